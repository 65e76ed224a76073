/*
 * Shows a two-column grid of the sub-categories of one category, loaded through
 * NewsDetailActivityViewModel's LiveData, with native-ad placeholders mixed into the list.
 * onCreate observes the loader state to drive a waiting dialog and also observes the category
 * list. When a non-empty list arrives, onGetCategoryNewsSuccess copies it, records the ad slots
 * and inserts ads before building the adapter. Tapping an item opens a zoom view or
 * NewsDetailActivity. Ad insertion is retried on return, because it only happens once a native ad
 * has loaded.
 */
package com.evrabex.epaper.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.R;
import com.evrabex.epaper.home.BaseAdsInListActivity;
import com.evrabex.epaper.home.supplementtab.SupplementFragmentRecycleViewAdapter;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.ui.WaitingDialog;
import com.evrabex.epaper.utils.BaseRecycleMarginDecoration;
import com.evrabex.epaper.utils.CustomLoader;
import com.evrabex.epaper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecentNewListActivity extends BaseAdsInListActivity implements SupplementFragmentRecycleViewAdapter.ItemListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.adView)
    BannerAdLayout adViewBanner;

    /**
     * Supplies both the loader state and the category list observed in onCreate.
     */
    private NewsDetailActivityViewModel newsDetailActivityViewModel;

    private SupplementFragmentRecycleViewAdapter adapter;
    private WaitingDialog progressDialog;
    /**
     * The list the adapter displays: the received items plus any ad placeholders.
     */
    private List<SubCategory> subCategories;
    /**
     * The list as received, used only as the source that prepareAdPositionList copies from.
     */
    private List<SubCategory> tempSubCategories;

    /**
     * Set once the first list arrives; insertAdToList does nothing before then, because
     * subCategories does not exist yet.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching screen must put a SubCategory under key_subcategory; its category id
        // selects which list is loaded below.
        SubCategory categoryObj = (SubCategory) getIntent().getSerializableExtra("key_subcategory");

        newsDetailActivityViewModel = ViewModelProviders.of(this).get(NewsDetailActivityViewModel.class);
        newsDetailActivityViewModel.loaderState.observe(this, new Observer<CustomLoader>() {
            @Override
            public void onChanged(@Nullable CustomLoader customLoader) {

                switch (customLoader.getLoaderState()) {
                    case SHOW_PROGRESS:
                        showProgress(customLoader.getMsg());
                        break;
                    case DISMISS_PROGRSS:
                        dismissProgress();
                        break;
                    case DISMISS_PROGRSS_AND_SHOW_TOAST:
                        dismissProgress();
                        Utils.showToast(RecentNewListActivity.this, customLoader.getMsg());
                        break;
                }
            }
        });

        newsDetailActivityViewModel.getCategoryNewsLiveData(categoryObj.getCategoryId())
                .observe(this, new Observer<List<SubCategory>>() {
                    @Override
                    public void onChanged(@Nullable List<SubCategory> subCategories) {

                        // Null or empty lists are ignored, so the grid stays unbuilt until a
                        // non-empty list arrives.
                        if (subCategories != null && !subCategories.isEmpty()) {
                            onGetCategoryNewsSuccess(subCategories);
                        }

                    }
                });

        if (adViewBanner != null) {
            adViewBanner.loadAds("screen_list");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The message is set only when the dialog is first created; later calls reuse the dialog with
     * that first message.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog from outliving the activity's window.
        dismissProgress();
        super.onDestroy();
    }

    public void onGetCategoryNewsSuccess(List<SubCategory> subCategories) {
        this.tempSubCategories = subCategories;

        // Filled by prepareAdPositionList before insertAdToList adds placeholders into it, so this
        // order of calls must be kept.
        this.subCategories = new ArrayList<>();

        dataLoaded = true;
        prepareAdPositionList();
        insertAdToList();

        adapter = new SupplementFragmentRecycleViewAdapter(
                RecentNewListActivity.this, this.subCategories, this, true);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Items the adapter marks as categories span the whole row (span count 2); every other
        // item takes one of the two columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isCategory(position) ? manager.getSpanCount() : 1;
            }
        });

        rvNews.setLayoutManager(manager);
        rvNews.addItemDecoration(new BaseRecycleMarginDecoration(this));
        rvNews.setAdapter(adapter);
        rvNews.setNestedScrollingEnabled(false);
    }

    @Override
    public void onItemClick(SubCategory item, boolean isZoomPreview) {
        if (isZoomPreview) {
            Utils.loadZoomView(this, item);
        } else {
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("key_subcategory", item);
            intent.putExtra("key_category_id", item.getCatTitle());
            // onActivityResult below reacts to any return, whatever the request or result code.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A native ad may have loaded while the detail screen was open, so insertion is tried
        // again here.
        insertAdToList();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void insertAdToList() {

        // Insertion runs at most once and only after data exists: isAdInserted blocks repeats, and
        // dataLoaded blocks calls made before the list is built.
        if (isAdInserted || !dataLoaded) {
            return;
        }

        if (adPositionList.size() > 0) {
            // The fetched ad is only checked for being loaded; each placeholder is a new
            // SubCategory flagged with setAd(true).
            NativeAd nativeAd = AppControl.getInstance().nextNativeAd();
            if (nativeAd != null && nativeAd.isAdLoaded()) {

                // Positions are ascending and already count the earlier insertions, so inserting
                // in list order puts each placeholder at its intended slot.
                for (Integer index : adPositionList) {

                    SubCategory subCategory = new SubCategory();
                    subCategory.setAd(true);
                    subCategories.add(index, subCategory);
                    isAdInserted = true;
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void prepareAdPositionList() {
        // Reset on every call so positions from a previous load never carry over.
        adPositionList = new ArrayList<>();

        if (tempSubCategories == null) {
            return;
        }

        if (tempSubCategories.size() == 0) {
            return;
        }

        int index = 0;

        for (SubCategory subCategory : tempSubCategories) {

            subCategories.add(subCategory);

            index++;

            // After the increment, index is the 1-based count of copied items. A slot follows item
            // 2 and every multiple of 5, shifted by the number of slots already added. With 10
            // items the slots are 2+0=2, 5+1=6 and 10+2=12, and the last one lands at the end of
            // the 12-item list.
            if (index == 0 || (index == 2) || (index % 5 == 0)) {
                adPositionList.add(adPositionList.size() + index);
            }
        }
    }
}
