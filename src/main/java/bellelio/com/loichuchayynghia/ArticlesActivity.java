/*
 * Shows the wishes in one category as a list under a banner ad. onCreate reads the category id,
 * title and root id from the launching intent. It loads that category's articles through
 * DatabaseHelper, hands them to ArticlesAdapter and picks a background by root id. On each row
 * click the adapter writes the static currentPos and currentNextAds fields, then opens
 * DetailActivity. The banner's pause, resume and destroy calls follow the activity lifecycle.
 */
package bellelio.com.loichuchayynghia;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class ArticlesActivity extends AppCompatActivity {
    LinearLayout layoutArticles;
    ListView listView;
    DatabaseHelper databaseHelper;
    List<Articles> articlesList = new ArrayList<>();
    String title =  "";
    private AdView mAdView ;
    int categoryId = 0;
    int rootId = 0;
    /**
     * Static so the adapter's click handler can update it without an instance: each row click adds
     * one, and the count lasts across instances of this screen for the life of the process.
     */
    public static int currentNextAds = 0;
    /**
     * Position of the last row tapped, set by the adapter just before the detail screen opens.
     */
    public static int currentPos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);
        // banner
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = findViewById(R.id.ad_view);
        mAdView.loadAd(adRequest);

        // The up arrow shown here is handled in onOptionsItemSelected, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutArticles = findViewById(R.id.layoutArticles);
        listView = findViewById(R.id.listView);
        databaseHelper = new DatabaseHelper(this);

        // The extras come from CategoryAdapter's click intent and are dereferenced directly, so
        // the activity must be started with them; getInt gives 0 for a missing key, which matches
        // no background branch below.
        Bundle extras = getIntent().getExtras();
        categoryId = extras.getInt("categoryId");
        title = extras.getString("title");
        rootId = extras.getInt("rootId");

        this.setTitle(title);

        // The helper opens and closes its own handle inside this call, so nothing stays open once
        // the list is built.
        articlesList = databaseHelper.getListArticles(categoryId);

        // No interstitial is passed; this activity is given both as the adapter's context and as
        // its activity reference.
        listView.setAdapter(new ArticlesAdapter(ArticlesActivity.this, R.layout.list_articles, articlesList, title, categoryId, rootId, null, this));

        // Root ids are distinct, so branch order does not matter; any id outside 1 to 16 keeps the
        // layout's own background.
        if(rootId == 1)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_happy_birthday);
        }else if(rootId == 2)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_good_night);
        }else if(rootId == 3)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_happywomenday);
        }else if(rootId == 4)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_merry_chrismas2);
        }else if(rootId == 5)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_happy_new_year);
        }else if(rootId == 6)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_20_11_detail);
        }else if(rootId == 7)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_fa_day_detail);
        }else if(rootId == 8)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_valentine2);
        }else if(rootId == 9)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_08_03_v2);
        }else if(rootId == 11)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_fathers_day_main);
        }
        else if(rootId == 10)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_mother_day);
        }
        else if(rootId == 12)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_ngay_gd_vn);
        }
        else if(rootId == 13)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_ngay_quoc_te_hp);
        }
        else if(rootId == 15)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_valentine_trang);
        }else if(rootId == 16)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_ngay_thay_thuoc);
        }
        else if(rootId == 14)
        {
            layoutArticles.setBackgroundResource(R.drawable.bg_category_ngay_qt_thieu_nhi);
        }
    }
    /**
     * The banner is paused before the superclass call and resumed after it in onResume, so it runs
     * only while this screen is in front.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away; the null check skips this if the ad
        // view was never found.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Finishing returns to the screen below instead of starting a new one.
        if(id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
