/*
 * Binds categories to rows for CategoryActivity. Each row shows the category name and takes a text
 * color from that category's own root id. On tap it starts ArticlesActivity with the category id,
 * name and root id, using the same keys ArticlesActivity reads from its extras.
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

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<Category> {
    /**
     * Kept alongside the superclass copy so getView and the click listener can read the category
     * at a position.
     */
    private List<Category> categories;
    private Context context;

    public CategoryAdapter(Context context, int resource, List<Category> objects) {
        super(context, resource, objects);
        this.categories = objects;
        this.context = context;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call; convertView is not reused.
        View view = inflater.inflate(R.layout.list_category, parent, false);

        TextView categoryName = view.findViewById(R.id.categoryName);
        categoryName.setText(categories.get(pos).getCategoryName());

        // The color follows each category's own root id rather than one id for the whole list.
        // Root id 3 has no branch here, so those rows keep the layout's color, as do any ids
        // outside 1 to 16.
        if (categories.get(pos).getRootId() == 1)
        {
            categoryName.setTextColor(Color.parseColor("#802c1a"));
        }else if(categories.get(pos).getRootId() == 2)
        {
            categoryName.setTextColor(Color.parseColor("#222222"));
        }else if(categories.get(pos).getRootId() == 4)
        {
            categoryName.setTextColor(Color.parseColor("#DC143C"));
        }else if(categories.get(pos).getRootId() == 5)
        {
            categoryName.setTextColor(Color.parseColor("#FFD700"));
        }else if(categories.get(pos).getRootId() == 6)
        {
            categoryName.setTextColor(Color.parseColor("#DC143C"));
        }else if(categories.get(pos).getRootId() == 7)
        {
            categoryName.setTextColor(Color.parseColor("#FEFEFE"));
        }else if(categories.get(pos).getRootId() == 8)
        {
            categoryName.setTextColor(Color.parseColor("#ba151b"));
        }else if(categories.get(pos).getRootId() == 9)
        {
            categoryName.setTextColor(Color.parseColor("#d01d24"));
        }else if(categories.get(pos).getRootId() == 11)
        {
            categoryName.setTextColor(Color.parseColor("#ffffff"));
        }else if(categories.get(pos).getRootId() == 10)
        {
            categoryName.setTextColor(Color.parseColor("#cf2349"));
        }else if(categories.get(pos).getRootId() == 12)
        {
            categoryName.setTextColor(Color.parseColor("#cf2349"));
        }else if(categories.get(pos).getRootId() == 13)
        {
            categoryName.setTextColor(Color.parseColor("#fefefe"));
        }else if(categories.get(pos).getRootId() == 15)
        {
            categoryName.setTextColor(Color.parseColor("#cd060b"));
        }
        else if(categories.get(pos).getRootId() == 16)
        {
            categoryName.setTextColor(Color.parseColor("#cd060b"));
        }
        else if(categories.get(pos).getRootId() == 14)
        {
            categoryName.setTextColor(Color.parseColor("#f034b0"));
        }
        // pos is final so each listener opens the category of its own row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category name becomes the title of the article list screen, and its id
                // selects which articles that screen loads.
                Intent intent = new Intent(context, ArticlesActivity.class);
                intent.putExtra("categoryId", categories.get(pos).getId());
                intent.putExtra("title", categories.get(pos).getCategoryName());
                intent.putExtra("rootId", categories.get(pos).getRootId());
                context.startActivity(intent);
            }
        });


        return view;
    }
}
