/*
 * Renders categories as grid cells, each with a Glide-loaded image and a title, and opens the
 * category's brand screen on tap. getView inflates the cell once, keeps root, image and title in a
 * holder stored in the view tag, and rebinds them for each position. The categories list and
 * context are package-visible so CategoryClickListener can read them when a cell is tapped.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.SortsBean.DatasBean.CategoryBeanX;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public final class CategoryGridAdapter extends BaseAdapter {

    /**
     * Stays null until setCategories is called, and getCount reports that as zero cells.
     */
    List<CategoryBeanX> categories;

    final Context context;
    private final String TAG = getClass().getSimpleName();

    public CategoryGridAdapter(Context context, int screenWidth) {
        this.context = context;
    }

    public final void setCategories(List<CategoryBeanX> categories) {
        this.categories = categories;
    }

    @Override public final int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override public final Object getItem(int position) {
        return null;
    }

    @Override public final long getItemId(int position) {
        return 0;
    }

    @Override public final View getView(int position, View view, ViewGroup parent) {
        CategoryViewHolder holder;

        if (view == null) {
            holder = new CategoryViewHolder();

            // Passing the parent with attach set to false lets the XML layout parameters apply,
            // while the grid attaches the cell itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_sorts_gridview, parent,false);
            holder.root = (LinearLayout) view.findViewById(R.id.ll_root);
            holder.image = (ImageView) view.findViewById(R.id.item_iv_imageView);
            holder.title = (TextView) view.findViewById(R.id.item_tv_desc);
            view.setTag(holder);
        }else {
            holder = (CategoryViewHolder) view.getTag();
        }

        Glide.with(context).load(categories.get(position).getImgurl())
                .apply(AppUtils.getImageOptions())
                .into(holder.image);
        holder.title.setText(categories.get(position).getTitle());

        // The listener is rebuilt on each bind, so a recycled cell opens the category it shows
        // now, not the one it showed before.
        holder.root.setOnClickListener(new CategoryClickListener(this,position));
        return view;
    }


    final class CategoryViewHolder {
        LinearLayout root;
        ImageView image;
        TextView title;
    }

}
