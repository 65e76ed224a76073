/*
 * Feeds a RecyclerView with one card per SubCategory, showing its title, formatted date and
 * thumbnail. The item list is the caller's own list, so the caller changes it and calls a notify
 * method to refresh the row. Tapping a card or its read-more text hands the item to the
 * CategoryListItemSelectedListener.
 */
package com.evrabex.epaper.home;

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

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ViewHolder> {
    /**
     * Held by reference; HomeWidget passes its own items list here.
     */
    private List<SubCategory> mItems;
    private Context context;
    private CategoryListItemSelectedListener listener;


    public HorizontalRecyclerAdapter(Context context, List<SubCategory> items, CategoryListItemSelectedListener listener) {
        this.context = context;
        this.mItems = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tuple_home_widget_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the click listeners below capture this row's item.
        final SubCategory item = mItems.get(position);

        holder.txtTitle.setText(item.getTitle());
        holder.txtDate.setText(Utils.formatDate(item.getDate()));

        // A null image URL is replaced by an empty string before loading into the thumbnail.
        Utils.displayImage(context, item.getImage() == null ? "" : item.getImage(), R.drawable.placeholder, R.drawable.placeholder, holder.imgThumbnail);


        // apply click events
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCategorySelected(item);
            }
        });


        holder.txtReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategorySelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so the count reflects the caller's changes after a notify.
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;

        @BindView(R.id.txt_read_more)
        TextView txtReadMore;

        @BindView(R.id.container_video)
        View container;

        /**
         * Fills the five annotated fields from the row view.
         */
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Implemented by HomeWidget to learn which card was tapped.
     */
    public interface CategoryListItemSelectedListener {

        void onCategorySelected(SubCategory item);
    }
}
