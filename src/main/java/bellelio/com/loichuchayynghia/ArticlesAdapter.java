/*
 * Turns a list of articles into tappable rows for ArticlesActivity. Each row shows the article
 * text cut to 100 characters, colored by the single root id the adapter was built with. A tap
 * records the position and bumps a counter in ArticlesActivity's static fields. It then opens
 * DetailActivity with the article id plus the title, category id and root id, so the detail screen
 * keeps the same context.
 */
package bellelio.com.loichuchayynghia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

public class ArticlesAdapter extends ArrayAdapter<Articles> {

    /**
     * The same list handed to the superclass; getView and viewDetail read rows from it by
     * position.
     */
    private List<Articles> articles;
    private Context context;
    private String title;
    private int categoryId;
    private int rootId;
    /**
     * Stored from the constructor; ArticlesActivity passes null here.
     */
    private InterstitialAd mInterstitialAd;
    private ArticlesActivity articlesActivity;

    public ArticlesAdapter(Context context, int resource, List<Articles> objects, String title, int categoryId, int rootId, InterstitialAd mInterstitialAd,ArticlesActivity articlesActivity) {
        super(context, resource, objects);
        this.articles = objects;
        this.context = context;
        this.title = title;
        this.categoryId = categoryId;
        this.rootId = rootId;
        this.mInterstitialAd = mInterstitialAd;
        this.articlesActivity = articlesActivity;

    }

    /**
     * A fresh row is inflated for every position and convertView is not reused, so each call
     * builds a new view and a new click listener.
     */
    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_articles, parent, false);

        TextView articlesName = view.findViewById(R.id.articlesName);

        // One root id applies to every row of this adapter; ids 1 to 16 each have a branch, and
        // any other value leaves the layout's text color.
        if (rootId == 1)
        {
            articlesName.setTextColor(Color.parseColor("#802c1a"));
        }else if(rootId == 2)
        {
            articlesName.setTextColor(Color.parseColor("#222222"));
        }else if(rootId == 3)
        {
            articlesName.setTextColor(Color.parseColor("#4c4c4c"));
        }else if(rootId == 4)
        {
            articlesName.setTextColor(Color.parseColor("#DC143C"));
        }else if(rootId == 5)
        {
            articlesName.setTextColor(Color.parseColor("#FFD700"));
        }else if(rootId == 6)
        {
            articlesName.setTextColor(Color.parseColor("#DC143C"));
        }else if(rootId == 7)
        {
            articlesName.setTextColor(Color.parseColor("#FEFEFE"));
        }else if(rootId == 8)
        {
            articlesName.setTextColor(Color.parseColor("#ba151b"));
        }else if(rootId == 9)
        {
            articlesName.setTextColor(Color.parseColor("#d01d24"));
        }else if(rootId == 11)
        {
            articlesName.setTextColor(Color.parseColor("#ffffff"));
        }else if(rootId == 10)
        {
            articlesName.setTextColor(Color.parseColor("#cf2349"));
        }else if(rootId == 12)
        {
            articlesName.setTextColor(Color.parseColor("#cf2349"));
        }else if(rootId == 13)
        {
            articlesName.setTextColor(Color.parseColor("#fefefe"));
        }else if(rootId == 15)
        {
            articlesName.setTextColor(Color.parseColor("#cd060b"));
        }
        else if(rootId == 16)
        {
            articlesName.setTextColor(Color.parseColor("#cd060b"));
        }
        else if(rootId == 14)
        {
            articlesName.setTextColor(Color.parseColor("#f034b0"));
        }
        // Text longer than 100 characters is cut to its first 100 plus " ...": a 150-character
        // wish shows as 104 characters, while one of exactly 100 is shown whole. Null content
        // skips the length check and reaches setText as null.
        String articlesContent = articles.get(pos).getContent();
        articlesContent = articlesContent != null && articlesContent.length() > 100 ? articles.get(pos).getContent().substring(0, 100) + " ..."
                : articles.get(pos).getContent();
        articlesName.setText(articlesContent);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos is final so each listener captures its own row's position; both static
                // fields are written before the detail screen starts.
                ArticlesActivity.currentPos = pos;
                ArticlesActivity.currentNextAds++;

                showInterstitial(pos);
            }
        });
        return view;
    }
    private void showInterstitial(int pos) {
        viewDetail(pos);
    }

    private void viewDetail(int pos) {
        // articlesId is the database id of the tapped article, not its list position; title,
        // categoryId and rootId are passed on unchanged from ArticlesActivity.
        Intent intent = new Intent(this.context, DetailActivity.class);
        intent.putExtra("articlesId", articles.get(pos).getId());
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("rootId", rootId);
        // The context is ArticlesActivity, an Activity, so no FLAG_ACTIVITY_NEW_TASK is needed.
        context.startActivity(intent);
    }
}
