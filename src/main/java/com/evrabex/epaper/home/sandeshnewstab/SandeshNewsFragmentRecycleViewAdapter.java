/*
 * Renders the fragment's flat list as three kinds of row: category headers from String entries,
 * and news tiles and native ad slots from SubCategory entries, told apart by their ad flag.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. The list belongs to the caller, so entries the fragment inserts show
 * up after it calls notifyDataSetChanged. Tile taps go to ItemListener together with a detail
 * flag.
 */
package com.evrabex.epaper.home.sandeshnewstab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.evrabex.epaper.AdsUtil.FBAdViewHolder;
import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.R;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SandeshNewsFragmentRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int CATEGORY_TYPE = 0;
    private static final int SUBCATEGORY_TYPE = 1;
    private static final int VIEW_TYPE_AD = 2;
    private Context mContext;
    private List list = new ArrayList();
    protected ItemListener mListener;
    /**
     * Passed to onItemClick as isDetail when a tile's container is tapped.
     */
    private boolean fromDetail;

    public SandeshNewsFragmentRecycleViewAdapter(Context mContext, ArrayList<SubCategory> subCategories, ItemListener listener, boolean fromDetail) {
        this.mContext = mContext;
        this.mListener = listener;
        this.fromDetail = fromDetail;
        // Keeps a reference, not a copy, so the fragment's later ad insertions are seen here.
        this.list = subCategories;
    }

    /**
     * Linear scan of the given positions; returns true only when position appears among them.
     */
    private boolean isAdPosition(int position, ArrayList<Integer> adPositionList) {
        for (int pos : adPositionList)
            if (pos == position) return true;
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than header or ad gets the news tile layout.
        if (viewType == CATEGORY_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_category, parent, false);
            return new ViewHolderCategory(view);
        } else if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fb_ad_layout, parent, false);
            return new FBAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tuple_home_widget_item, parent, false);
            return new ViewHolderSubCategory(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two checks are independent; an entry that is neither a String nor a SubCategory is
        // left unbound.
        if (isCategory(position)) {
            ViewHolderCategory viewHolderCategory = (ViewHolderCategory) holder;
            viewHolderCategory.txtTitle.setText((String) list.get(position));
        }
        if (isSubCategory(position)) {
            SubCategory subCategory = (SubCategory) list.get(position);
            if (subCategory.isAd()) {
                FBAdViewHolder adViewHolder = (FBAdViewHolder) holder;
                // A native ad is requested from AppControl on every bind of an ad row, rebinds
                // after scrolling included.
                NativeAd nativeAd = AppControl.getInstance().nextNativeAd();
                adViewHolder.setAdData(mContext, nativeAd);
            } else {
                ViewHolderSubCategory viewHolderSubCategory = (ViewHolderSubCategory) holder;
                viewHolderSubCategory.setData(subCategory);
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a String is cast to SubCategory, so an entry of another type
        // throws ClassCastException here.
        if (list.get(position) instanceof String) {
            return CATEGORY_TYPE;
        } else {
            if (((SubCategory) list.get(position)).isAd())
                return VIEW_TYPE_AD;
            else
                return SUBCATEGORY_TYPE;
        }
    }

    public boolean isAdPosition(int position) {
        // Headers are never ads; any other entry reports its own ad flag.
        if (isCategory(position))
            return false;
        else
            return ((SubCategory) list.get(position)).isAd();
    }

    public boolean isCategory(int position) {
        return list.get(position) instanceof String;
    }

    public boolean isSubCategory(int position) {
        return list.get(position) instanceof SubCategory;
    }

    public interface ItemListener {
        void onItemClick(SubCategory item, boolean isDetail);
    }

    public class ViewHolderCategory extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView txtTitle;

        ViewHolderCategory(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * onBindViewHolder sets the header text straight from the String entry rather than calling
         * this.
         */
        public void setData(SubCategory subCategory) {
            this.txtTitle.setText(subCategory.getTitle());
        }
    }


    public class ViewHolderSubCategory extends RecyclerView.ViewHolder {
        SubCategory item;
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
        @BindView(R.id.progressBar4)
        ProgressBar progressBar4;
        @BindView(R.id.imageViewAdChoiceIcon)
        ImageView imageViewAdChoiceIcon;

        ViewHolderSubCategory(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Listeners are set again on every bind, so a recycled holder reports the item it now
         * shows.
         */
        public void setData(final SubCategory item) {
            this.item = item;
            this.txtTitle.setText(item.getTitle());

            this.txtDate.setText(Utils.formatDate(item.getDate()));
            // A null image URL becomes an empty string, and the placeholder drawable is used.
            Utils.displayImage(mContext, item.getImage() == null ? "" : item.getImage(),
                    R.drawable.placeholder, R.drawable.placeholder,
                    imgThumbnail, progressBar4);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SandeshNewsFragmentRecycleViewAdapter.this.mListener != null) {
                        SandeshNewsFragmentRecycleViewAdapter.this.mListener.onItemClick(item, fromDetail);
                    }
                }
            });
            // Read more always asks for the detail view, whatever fromDetail is; the fragment
            // answers that with Utils.loadZoomView.
            txtReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SandeshNewsFragmentRecycleViewAdapter.this.mListener != null) {
                        SandeshNewsFragmentRecycleViewAdapter.this.mListener.onItemClick(item, true);
                    }
                }
            });

            // Hides the ad choice icon and shows the container, both of which setAdData may have
            // changed on this holder.
            imageViewAdChoiceIcon.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }

        public void setAdData(SubCategory item, final NativeAd nativeAd) {
            // With no ad, the whole tile container is hidden.
            if (nativeAd == null) {
                container.setVisibility(View.GONE);
                return;
            }
            container.setVisibility(View.VISIBLE);
            NativeAd.Image icon = nativeAd.getAdChoicesIcon();
            Utils.displayImage(mContext, icon == null ? "" : icon.getUrl(), R.drawable.default_ad_choice_icon,
                    R.drawable.default_ad_choice_icon, imageViewAdChoiceIcon);

            imageViewAdChoiceIcon.setVisibility(View.VISIBLE);

            NativeAd.Image coverImage = nativeAd.getAdCoverImage();
            Utils.displayImage(mContext, coverImage == null ? "" : coverImage.getUrl(), R.drawable.placeholder,
                    R.drawable.placeholder, imgThumbnail, progressBar4);
            this.txtTitle.setText(nativeAd.getAdTitle());

            // The text is set, but the date view is then hidden, so the label does not show.
            this.txtDate.setText("Ad");
            txtDate.setVisibility(View.GONE);
            this.txtReadMore.setText(nativeAd.getAdCallToAction());

            this.item = item;
            // registerViewForInteraction lets the ad SDK handle taps on itemView and on these
            // child views.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(txtTitle);
            clickableViews.add(txtDate);
            clickableViews.add(txtReadMore);
            clickableViews.add(imgThumbnail);
            //Required to make native ads clickable
            nativeAd.registerViewForInteraction(this.itemView, clickableViews);

            imageViewAdChoiceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad choice icon opens the ad's choices link in whatever app handles
                    // ACTION_VIEW.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                    itemView.getContext().startActivity(browserIntent);
                }
            });

        }
    }

}
