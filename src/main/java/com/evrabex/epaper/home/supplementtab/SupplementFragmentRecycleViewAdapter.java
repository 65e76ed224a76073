/*
 * Feeds a RecyclerView from one mixed list in which String entries are section headers and
 * SubCategory entries are either news rows or ad slots. getItemViewType sorts each position into
 * one of three view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back to that type and fills it. News rows report taps to an ItemListener, and
 * ad rows draw a native ad from the app-wide AppControl each time they are bound. The list is held
 * by reference rather than copied, so changes to it show only after the caller notifies the
 * adapter.
 */
package com.evrabex.epaper.home.supplementtab;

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

public class SupplementFragmentRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw List because it mixes String headers with SubCategory items, though the constructor's
     * parameter type names only SubCategory.
     */
    private List list;
    protected ItemListener mListener;
    /**
     * Passed unchanged to onItemClick when a row's container is tapped.
     */
    private boolean fromDetail;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct.
     */
    private static final int CATEGORY_TYPE = 0, SUBCATEGORY_TYPE = 1, VIEW_TYPE_AD = 2;
    Context mContext;

    public SupplementFragmentRecycleViewAdapter(Context context, List<SubCategory> myResultList, ItemListener itemListener, boolean fromDetail) {
        this.list = myResultList;
        mContext = context;
        this.mListener = itemListener;
        this.fromDetail = fromDetail;
    }


    private boolean isAdPosition(int position, ArrayList<Integer> rows) {
        for (Integer row : rows) {
            if (row == position)
                return true;
        }
        return false;
    }

    /**
     * Headers are never ads; any other entry is cast to SubCategory, so an entry of a third type
     * would throw ClassCastException here.
     */
    public boolean isAdPosition(int position) {
        if (isCategory(position)) {
            return false;
        } else return ((SubCategory) list.get(position)).isAd();
    }

    public boolean isCategory(int position) {
        return list.get(position) instanceof String;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first because only non-String entries can be cast; for example
        // ["Sports", newsItem, adItem] gives types 0, 1, 2.
        if (list.get(position) instanceof String) {
            return CATEGORY_TYPE;
        } else {
            if (((SubCategory) list.get(position)).isAd()) {
                return VIEW_TYPE_AD;
            } else return SUBCATEGORY_TYPE;

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CATEGORY_TYPE) {
            return new ViewHolderCategory(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_category,
                    parent, false));
        } else if (viewType == VIEW_TYPE_AD) {
            return new FBAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fb_ad_layout, parent, false));
        } else {
            return new ViewHolderSubCategory(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuple_home_widget_item,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on getItemViewType having chosen this holder class for the same
        // position; changing the list without notifying the adapter can break that match.
        if (isCategory(position)) {
            ViewHolderCategory categoryHolder = (ViewHolderCategory) holder;
            categoryHolder.txtTitle.setText((String) list.get(position));
        }
        // A separate if rather than else: entries that are neither String nor SubCategory are left
        // unbound here.
        if (isSubCategory(position)) {
            SubCategory singleItem = (SubCategory) list.get(position);
            if (singleItem.isAd()) {
                FBAdViewHolder adViewHolder = (FBAdViewHolder) holder;
                // A new ad is requested on every bind, so an ad row that is rebound after
                // scrolling can show a different ad than before.
                NativeAd nativeAd = AppControl.getInstance().nextNativeAd();
                adViewHolder.setAdData(mContext, nativeAd);
            } else {
                ViewHolderSubCategory view = (ViewHolderSubCategory) holder;
                view.setData(singleItem);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public boolean isSubCategory(int position) {
        return list.get(position) instanceof SubCategory;
    }

    /**
     * Receives the tapped item and a flag; a container tap sends the adapter's fromDetail and a
     * read-more tap always sends true.
     */
    public interface ItemListener {
        void onItemClick(SubCategory item, boolean fromDetail);
    }

    public class ViewHolderCategory extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView txtTitle;

        ViewHolderCategory(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SubCategory item) {
            this.txtTitle.setText(item.getTitle());
        }
    }

    /**
     * Holds one news row's views; item records the SubCategory last passed to setData.
     */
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

        ViewHolderSubCategory(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final SubCategory item) {
            this.item = item;
            this.txtTitle.setText(item.getTitle());
            // A null image URL becomes an empty string before it reaches displayImage, which also
            // receives progressBar4 along with the thumbnail.
            this.txtDate.setText(Utils.formatDate(item.getDate()));
            Utils.displayImage(mContext, item.getImage() == null ? "" : item.getImage(), R.drawable.placeholder,
                    R.drawable.placeholder, imgThumbnail, progressBar4);
            // Listeners are replaced on every bind, so a recycled holder never reports the item it
            // showed before; the anonymous classes capture the final item parameter.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(item, fromDetail);
                    }
                }
            });
            txtReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(item, true);
                    }
                }
            });
            // Holders are reused across positions, so the visibility of these two views is reset
            // on every bind to the content state.
            imageViewAdChoiceIcon.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }


        public void setAdData(final SubCategory item, final NativeAd nativeAd) {
            if (nativeAd == null) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                NativeAd.Image adChoicesIcon = nativeAd.getAdChoicesIcon();
                Utils.displayImage(mContext, adChoicesIcon == null ? "" : adChoicesIcon.getUrl(),
                        R.drawable.default_ad_choice_icon, R.drawable.default_ad_choice_icon, imageViewAdChoiceIcon);
                imageViewAdChoiceIcon.setVisibility(View.VISIBLE);
                NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
                Utils.displayImage(mContext, adCoverImage == null ? "" : adCoverImage.getUrl(),
                        R.drawable.placeholder, R.drawable.placeholder, imgThumbnail, progressBar4);
                txtTitle.setText(nativeAd.getAdTitle());
                txtDate.setText("Ad");
                txtDate.setVisibility(View.GONE);
                txtReadMore.setText(nativeAd.getAdCallToAction());
                this.item = item;
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(txtTitle);
                clickableViews.add(txtDate);
                clickableViews.add(txtReadMore);
                clickableViews.add(imgThumbnail);
                nativeAd.registerViewForInteraction(itemView, clickableViews);
                imageViewAdChoiceIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                        itemView.getContext().startActivity(intent);
                    }
                });
            }
        }
    }
}
