/*
 * Shows saved clips as a grid of cells, one per ClipedFile in the list it is given. Every position
 * reports the same view type and inflates the same layout, so each holder is a
 * ViewHolderImageClip. Binding fills the title, the formatted date and the thumbnail. Taps on the
 * whole cell or on its read label go to the same ItemListener. The adapter keeps a reference to
 * the caller's list, so the owner must call a notify method after it changes that list.
 */
package com.evrabex.epaper.clip;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrabex.epaper.R;
import com.evrabex.epaper.utils.Utils;

import java.io.File;
import java.util.List;

/*
    RecycleViewAdapter to hold ViewClip details
 */
public class ViewClipRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CATEGORY_TYPE = 0;
    private static final int SUBCATEGORY_TYPE = 1;
    private static final int VIEW_TYPE_AD = 2;
    protected ItemListener mListener;
    private Context mContext;
    private List<ClipedFile> clipPathList;

    /**
     * The list is stored by reference, and getItemCount and onBindViewHolder read it live; it must
     * not be null.
     */
    public ViewClipRecycleViewAdapter(Context context, List<ClipedFile> clipPathList, ItemListener clickListener) {
        this.clipPathList = clipPathList;
        this.mContext = context;
        this.mListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // viewType is not consulted, because getItemViewType returns SUBCATEGORY_TYPE for every
        // position.
        return new ViewHolderImageClip(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuple_clip_widget_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolderImageClip viewHolderImageClip = (ViewHolderImageClip) holder;
        // clipedFile is captured by both click listeners below, so a tap reports the item that was
        // bound here, whatever position the holder has later.
        ClipedFile clipedFile = clipPathList.get(position);
        viewHolderImageClip.setData(clipedFile);
        viewHolderImageClip.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(clipedFile);
            }
        });
        // Tapping the read label gives the same callback as tapping the cell, so both paths open
        // the same clip.
        viewHolderImageClip.txtRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(clipedFile);
            }
        });
    }

    @Override
    public int getItemCount() {
        return clipPathList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return SUBCATEGORY_TYPE;
    }

    /**
     * Interface for handling clicks on clips.
     */
    public interface ItemListener {
        /**
         * Called when the user clicks on a clip.
         *
         * @param category The clip that was clicked.
         */
        void onItemClick(ClipedFile category);
    }

    /*
               ViewHolderImageClip ViewBinding for  recyclerView item
               */
    public class ViewHolderImageClip extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txtTitle;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;

        @BindView(R.id.txt_read)
        TextView txtRead;

        @BindView(R.id.progressBar4)
        ProgressBar progressBar4;


        ViewHolderImageClip(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void setData(ClipedFile clipPath) {
            txtTitle.setText(clipPath.getName());
            txtDate.setText(Utils.formatDate(clipPath.getDate()));
            // The local image file is turned into a content Uri through FileProvider, under the
            // authority named here. That authority must match a provider the app declares, and the
            // file must lie in a path that provider shares. Glide then loads the Uri into the
            // thumbnail view.
            Uri imageUri = FileProvider.getUriForFile(mContext, "com.currentcrime.epaper.fileprovider", new File(clipPath.getLocalPath()));
            Glide.with(mContext).load(imageUri).into(imgThumbnail);
        }


    }
}
