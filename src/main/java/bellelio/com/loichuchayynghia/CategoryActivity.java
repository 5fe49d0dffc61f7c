/*
 * Lists the categories under one root id, with a banner ad and a background chosen by that id.
 * onCreate reads the root id and title from the launching intent, asks DatabaseHelper for matching
 * categories and gives them to CategoryAdapter. Each row tap in that adapter opens
 * ArticlesActivity for one category. The banner follows the activity lifecycle through onPause,
 * onResume and onDestroy, and the up arrow finishes the screen.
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

import java.util.List;

public class CategoryActivity extends AppCompatActivity {
    LinearLayout layoutCategory;
    ListView listView;
    DatabaseHelper databaseHelper;
    private AdView mAdView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // Starts the ads library with an empty listener; the banner below loads without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutCategory = findViewById(R.id.layoutCategory);
        listView = findViewById(R.id.listView);
        databaseHelper = new DatabaseHelper(this);

        // Extras are dereferenced directly, so this screen must be started with them; a missing
        // rootId reads as 0 and matches no background branch.
        Bundle extras = getIntent().getExtras();
        int rootId = extras.getInt("rootId");
        this.setTitle(extras.getString("title"));

        // Building the helper just above has already replaced its database with the bundled copy;
        // this call opens, queries and closes its own handle.
        List<Category> categoryList = databaseHelper.getListCategory(rootId);
        // Each category carries its own root id, which the adapter uses for text color and passes
        // on to ArticlesActivity.
        listView.setAdapter(new CategoryAdapter(CategoryActivity.this, R.layout.list_category, categoryList));

        // Ids outside 1 to 16 keep the layout's background. Root ids 6, 9 and 11 get different
        // drawables here than on the article list screen; the other ids match it.
        if(rootId == 1)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_happy_birthday);
        }else if(rootId == 2)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_good_night);
        }else if(rootId == 3)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_happywomenday);
        }else if(rootId == 4)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_merry_chrismas2);
        }else if(rootId == 5)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_happy_new_year);
        }else if(rootId == 6)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_20_11);
        }else if(rootId == 7)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_fa_day_detail);
        }else if(rootId == 8)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_valentine2);
        }else if(rootId == 9)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_08_03);
        }else if(rootId == 11)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_fathers_day);
        }else if(rootId == 10)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_mother_day);
        }else if(rootId == 12)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_ngay_gd_vn);
        }else if(rootId == 13)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_ngay_quoc_te_hp);
        }else if(rootId == 15)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_valentine_trang);
        }
        else if(rootId == 16)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_ngay_thay_thuoc);
        }
        else if(rootId == 14)
        {
            layoutCategory.setBackgroundResource(R.drawable.bg_category_ngay_qt_thieu_nhi);
        }
    }
    /**
     * Pausing before the superclass call and resuming after it keeps the banner active only while
     * this screen is in front.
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
        // Frees the banner before the activity is destroyed; the null check covers a layout
        // without the ad view.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the up arrow is handled here; every other item goes to the superclass.
        if(id == android.R.id.home)
        {
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
