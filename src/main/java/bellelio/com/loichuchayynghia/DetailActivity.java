/*
 * Shows one stored message full-screen. onCreate reads the article id, title and root id from the
 * launching Intent's extras. It themes the background and text colour by root id, then loads the
 * article through DatabaseHelper and fills the content and optional translation views. The send
 * button goes through showInterstitial to shareIt, which hands the displayed content text to the
 * system share chooser. The banner ad is loaded once in onCreate and is paused, resumed and
 * destroyed with the activity; the action-bar home arrow closes the screen.
 */
package bellelio.com.loichuchayynghia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class DetailActivity extends AppCompatActivity {
    //Define Layout
    RelativeLayout layoutDetail;
    TextView articlesContent;
    TextView articlesTranslate;
    Button btnGuiBanBe;
    private AdView mAdView;

    //Define parameter
    int articlesId;
    String title;
    int categoryId;
    /**
     * Chooses the background and content colour below; a value with no branch keeps the layout's
     * own background and colour, including 0, which Bundle.getInt returns when the key is absent.
     */
    int rootId;

    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Starts the ads SDK with an empty completion listener, so nothing waits for it and the
        // banner request below is issued straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Show Ads
        AdRequest adRequest = new AdRequest.Builder().build();


        // The banner view exists only after setContentView has inflated the layout, so this lookup
        // must follow it.
        mAdView = findViewById(R.id.ad_view);
        mAdView.loadAd(adRequest);

        //Set Back Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutDetail = findViewById(R.id.layoutDetail);
        articlesContent = findViewById(R.id.articlesContent);
        articlesTranslate = findViewById(R.id.articlesTranslate);
        btnGuiBanBe = findViewById(R.id.btnGuiBanBe);

        //Get params from intent
        Bundle extras = getIntent().getExtras();
        // Values are read by key; a missing int key yields 0 and a missing title yields null,
        // which setTitle then receives.
        articlesId = extras.getInt("articlesId");
        title = extras.getString("title");
        categoryId = extras.getInt("categoryId");
        rootId = extras.getInt("rootId");

        setTitle(title);
        // Each root id pairs a drawable with a content text colour. Branches test equality, so
        // their order (11 before 10) changes nothing. Only articlesContent is recoloured;
        // articlesTranslate keeps its layout colour.
        if (rootId == 1){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_happy_birthday);
            articlesContent.setTextColor(Color.parseColor("#802c1a"));
        } else if(rootId == 2){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_good_night);
            articlesContent.setTextColor(Color.parseColor("#222222"));
        } else if(rootId == 3){
            layoutDetail.setBackgroundResource(R.drawable.bg_happywomenday);
            articlesContent.setTextColor(Color.parseColor("#4c4c4c"));
        } else if(rootId == 4){
            layoutDetail.setBackgroundResource(R.drawable.bg_merry_chrismas3);
            articlesContent.setTextColor(Color.parseColor("#DC143C"));
        } else if(rootId == 5){
            layoutDetail.setBackgroundResource(R.drawable.bg_happy_new_year);
            articlesContent.setTextColor(Color.parseColor("#FFD700"));
        } else if(rootId == 6){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_20_11_detail);
            articlesContent.setTextColor(Color.parseColor("#DC143C"));
        } else if(rootId == 7){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_fa_day_detail);
            articlesContent.setTextColor(Color.parseColor("#FEFEFE"));
        } else if(rootId == 8){
            layoutDetail.setBackgroundResource(R.drawable.bg_valentine2);
            articlesContent.setTextColor(Color.parseColor("#ba151b"));
        } else if(rootId == 9){
            layoutDetail.setBackgroundResource(R.drawable.bg_08_03_v2);
            articlesContent.setTextColor(Color.parseColor("#d01d24"));
        } else if(rootId == 11){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_fathers_day_main);
            articlesContent.setTextColor(Color.parseColor("#ffffff"));
        } else if(rootId == 10){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_mother_day);
            articlesContent.setTextColor(Color.parseColor("#cf2349"));
        } else if(rootId == 12){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_ngay_gd_vn);
            articlesContent.setTextColor(Color.parseColor("#cf2349"));
        } else if(rootId == 13){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_ngay_quoc_te_hp);
            articlesContent.setTextColor(Color.parseColor("#fefefe"));
        } else if(rootId == 15){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_valentine_trang);
            articlesContent.setTextColor(Color.parseColor("#cd060b"));
        } else if(rootId == 16){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_ngay_thay_thuoc);
            articlesContent.setTextColor(Color.parseColor("#cd060b"));
        } else if(rootId == 14){
            layoutDetail.setBackgroundResource(R.drawable.bg_category_ngay_qt_thieu_nhi);
            articlesContent.setTextColor(Color.parseColor("#f034b0"));
        }

        //Get and show detail articles by ID
        databaseHelper = new DatabaseHelper(this);
        // The article is looked up by the id from the Intent, and the content set here is the same
        // text the send button later shares.
        Articles articles = databaseHelper.getDetailArticles(articlesId);
        articlesContent.setText(articles.getContent());
        // The translation view is filled only for a non-null, non-empty translation; otherwise it
        // keeps the text it has from the layout.
        if(articles.getTranslate() != null && !articles.getTranslate().equals("") ){
            articlesTranslate.setText(articles.getTranslate());
        }

        // Share the message when the send button is clicked
        btnGuiBanBe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the text currently shown in articlesContent.
                showInterstitial();
            }
        });
    }

    /* Copy text to clip board */
    private void copyMessageToClipBoard( Context context, String text) {
        // Puts the text on the system clipboard under the label "Text Copied" and confirms with a
        // short toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text Copied", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Message Copied", Toast.LENGTH_SHORT).show();
    }

    /* Share message to other apps */
    private void shareIt(String strMessage) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // A plain-text ACTION_SEND lets any app that accepts text receive the message; wrapping it
        // in a chooser shows the app picker on every share.
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, strMessage);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /* Back to previous activity */
    private void back(){
        finish();
    }

    /* Share the shown message */
    private void showInterstitial() {
        // Reads the view rather than the Articles object, so the shared text is exactly what is on
        // screen.
        shareIt(articlesContent.getText().toString());
    }

    @Override
    /** Called when leaving the activity */
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, mirroring each
        // other.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    /** Called when returning to the activity */
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    /** Called before the activity is destroyed */
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen,
        // returning to the previous one; any other item gets the default handling.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
