/*
 * Binds a loaded Facebook native ad into a RecyclerView row. Each bind inflates a new ad widget,
 * fills its texts, icon, AdChoices image and media view from the ad, and registers the text and
 * media views as clickable. A null or not-yet-loaded ad, or any exception while binding, is
 * reported through Utils.sendException and leaves the row without a new ad view.
 */
package com.evrabex.epaper.AdsUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.evrabex.epaper.R;
import com.evrabex.epaper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FBAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once in the constructor, then emptied and refilled on every bind.
     */
    private final LinearLayout adContainer;

    /**
     * Overwritten on each setAdData call.
     */
    private Context context;

    public FBAdViewHolder(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.adContainer);
    }

    public void setAdData(final Context context, final NativeAd nativeAd) {
        this.context = context;
        // Precondition: the ad must be loaded, otherwise nothing in the container is touched.
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            Utils.sendException(context, "FBAdViewHolder > setAdData() : nativeAd == null || !nativeAd.isAdLoaded()");
            return;
        }
        try {
            // Clearing first keeps a recycled row from showing an earlier ad's view next to the
            // new one.
            adContainer.removeAllViews();

            View adView = LayoutInflater.from(context).inflate(R.layout.tuple_ad_widget_item, null, false);
            TextView txt_title = adView.findViewById(R.id.txt_title);
            TextView txt_date = adView.findViewById(R.id.txt_date);
            TextView txt_read_more = adView.findViewById(R.id.txt_read_more);
            TextView txtSocialContext = adView.findViewById(R.id.txtSocialContext);
            TextView txtAdBody = adView.findViewById(R.id.txtAdBody);
            ImageView imageViewAdChoiceIcon = adView.findViewById(R.id.imageViewAdChoiceIcon);
            ImageView adIcon = adView.findViewById(R.id.icon);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

            NativeAd.Image adChoicesIcon = nativeAd.getAdChoicesIcon();
            // A missing AdChoices icon gives an empty URL rather than null; the same default
            // drawable is passed for both fallback arguments.
            String adChoiceIconUrl = adChoicesIcon == null ? "" : adChoicesIcon.getUrl();
            Utils.displayImage(context, adChoiceIconUrl, R.drawable.default_ad_choice_icon, R.drawable.default_ad_choice_icon, imageViewAdChoiceIcon);
            imageViewAdChoiceIcon.setVisibility(View.VISIBLE);

            nativeAd.getAdCoverImage();
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
            txt_title.setText(nativeAd.getAdTitle());
            txt_date.setText(nativeAd.getAdSubtitle());
            nativeAdMedia.setNativeAd(nativeAd);
            txtSocialContext.setText(nativeAd.getAdSocialContext());
            txtAdBody.setText(nativeAd.getAdBody());
            txt_read_more.setText(nativeAd.getAdCallToAction());

            // The AdChoices image and ad icon are left out, so they do not trigger the ad's own
            // click handling.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(txt_title);
            clickableViews.add(txt_date);
            clickableViews.add(txt_read_more);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(txtSocialContext);
            clickableViews.add(txtAdBody);

            // The AdChoices image instead opens the ad's AdChoices link with an ACTION_VIEW
            // intent, using the item view's context rather than the stored one.
            imageViewAdChoiceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                    itemView.getContext().startActivity(browserIntent);
                }
            });
            // The widget is attached to the container before the ad registers its views for
            // interaction.
            adContainer.addView(adView);
            nativeAd.registerViewForInteraction(adView, clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendException(context, e);
            Utils.sendException(context, "FBAdViewHolder > setAdData() : in catch" + e.getMessage());
        }
    }

}
