/*
 * RecyclerView adapter that shows SubCategory items as rows with a caption and a thumbnail, and
 * forwards a tap on a row's container to the listener. Every row is inflated from one layout, and
 * its views are bound through ButterKnife inside the ViewHolder. Images load through
 * Utils.displayImage, with the same placeholder drawable passed for both the loading state and the
 * error state.
 */
package com.evrabex.epaper.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrabex.epaper.R;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.utils.Utils;

import java.util.List;

public class CategoryNewsRecyclerAdapter extends RecyclerView.Adapter<CategoryNewsRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<SubCategory> mItems;
    private CategoryNewsListItemSelectedListener listener;

    public CategoryNewsRecyclerAdapter(Context context, List<SubCategory> items, CategoryNewsListItemSelectedListener listener) {
        this.context = context;
        this.mItems = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuple_home_widget_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SubCategory item = mItems.get(position);
        // The caption shows the item's date, not its title.
        holder.txtTitle.setText(item.getDate());
        // A null path is swapped for an empty string, so displayImage is never passed null.
        String imagePath = item.getImage() == null ? "" : item.getImage();
        Utils.displayImage(context, imagePath, R.drawable.placeholder, R.drawable.placeholder, holder.imgThumbnail);
        // A new click listener is set on every bind and replaces the one left by the row's
        // previous item, so a recycled row always reports the item it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCategoryNewsSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference and must not be null.
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;
        @BindView(R.id.container_video)
        View container;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback the hosting screen implements to receive the tapped item.
     */
    public interface CategoryNewsListItemSelectedListener {
        void onCategoryNewsSelected(SubCategory category);
    }
}
