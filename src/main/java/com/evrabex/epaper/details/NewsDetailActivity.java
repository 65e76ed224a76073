/*
 * Detail screen for one edition. It shows the edition's preview, title and date, a grid of up to
 * four recent editions from the same category, a banner ad, and a calendar menu for picking
 * another date. The edition arrives as an Intent extra. The ViewModel fetches the category list
 * once and posts date results into the same LiveData, and its loader state drives the waiting
 * dialog and the error toasts. The loadRecentNews flag decides whether a result rebuilds the grid
 * or only replaces the shown edition. After a date pick, the shown edition and the grid are saved
 * with the instance state and restored in onCreate.
 */
package com.evrabex.epaper.details;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.R;
import com.evrabex.epaper.constants.Constants;
import com.evrabex.epaper.home.supplementtab.SupplementFragmentRecycleViewAdapter;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.ui.WaitingDialog;
import com.evrabex.epaper.utils.BaseRecycleMarginDecoration;
import com.evrabex.epaper.utils.CustomLoader;
import com.evrabex.epaper.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class NewsDetailActivity extends AppCompatActivity implements CategoryNewsView, SupplementFragmentRecycleViewAdapter.ItemListener {

    @BindView(R.id.button_read)
    Button buttonRead;
    @BindView(R.id.tv_recent_papers)
    TextView tvRecentPapers;
    @BindView(R.id.button_view_all)
    Button buttonViewAll;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.adView)
    BannerAdLayout adViewBanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.tv_news_city)
    TextView tvNewsCity;
    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;
    @BindView(R.id.nestedscollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;

    /**
     * Created lazily on the first calendar tap and reused afterwards, so it always opens on the
     * date of that first tap.
     */
    private DatePickerDialog fromDatePickerDialog;
    private SubCategory selectedSubCategory;
    private SupplementFragmentRecycleViewAdapter recentNewsRecyclerAdapter;
    private WaitingDialog progressDialog;
    private List<SubCategory> recentNewsList;
    private NewsDetailActivityViewModel newsDetailActivityViewModel;
    /**
     * True until a date is picked. While it is true, results rebuild the recent grid and update
     * the header only when the first item equals the shown edition. While it is false, results
     * only replace the shown edition.
     */
    private boolean loadRecentNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_new);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ivPreview.getLayoutParams().height = Utils.getProportionalBannerHeight(this);
        // The launching Intent must carry a SubCategory under key_subcategory, because the next
        // lines dereference it without a check.
        selectedSubCategory = (SubCategory) getIntent().getSerializableExtra("key_subcategory");
        Utils.displayImage(this, selectedSubCategory.getImage(), R.drawable.placeholder, R.drawable.placeholder, ivPreview, progressBar3);
        tvNewsCity.setText(selectedSubCategory.getTitle());
        tvNewsDate.setText(Utils.formatDate(selectedSubCategory.getDate()));
        nestedScrollView.setNestedScrollingEnabled(true);
        loadRecentNews = true;
        // After a date pick, a recreated screen rebuilds the recent grid and shows the picked
        // edition from the saved state.
        if (savedInstanceState != null && savedInstanceState.containsKey("key_recent_news")) {
            // This call runs while loadRecentNews is still true, so the saved list rebuilds the
            // grid. The header changes only if the list's first item equals the current edition.
            onGetCategoryNewsSuccess((List<SubCategory>) savedInstanceState.getSerializable("key_recent_news"));
            loadRecentNews = false;
            // The flag is now false, so this second call only puts the saved edition in the header
            // and leaves the grid as it is.
            onGetCategoryNewsSuccess(Collections.singletonList((SubCategory) savedInstanceState.getSerializable("key_subcategory")));
        }
        // The ViewModel outlives configuration changes, so the fetch inside
        // getCategoryNewsLiveData runs only once per ViewModel.
        newsDetailActivityViewModel = ViewModelProviders.of(this).get(NewsDetailActivityViewModel.class);
        newsDetailActivityViewModel.loaderState.observe(this, new Observer<CustomLoader>() {
            @Override
            public void onChanged(@Nullable CustomLoader loader) {
                // loader is dereferenced without a null check; the ViewModel only posts non-null
                // CustomLoader values.
                switch (loader.getLoaderState()) {
                    case SHOW_PROGRESS:
                        NewsDetailActivity.this.showProgress(loader.getMsg());
                        break;
                    case DISMISS_PROGRSS:
                        NewsDetailActivity.this.dismissProgress();
                        break;
                    case DISMISS_PROGRSS_AND_SHOW_TOAST:
                        NewsDetailActivity.this.dismissProgress();
                        Utils.showToast(NewsDetailActivity.this, loader.getMsg());
                        break;
                }
            }
        });
        // The first call starts the fetch. A later observer, for example after rotation, receives
        // the last posted list again, including a list from a date pick.
        newsDetailActivityViewModel.getCategoryNewsLiveData(selectedSubCategory.getCategoryId()).observe(this, new Observer<List<SubCategory>>() {
            @Override
            public void onChanged(@Nullable List<SubCategory> categoryNewsList) {
                // Null or empty lists are skipped, because onGetCategoryNewsSuccess reads element
                // 0.
                if (categoryNewsList != null && !categoryNewsList.isEmpty()) {
                    NewsDetailActivity.this.onGetCategoryNewsSuccess(categoryNewsList);
                }
            }
        });
        if (adViewBanner != null) {
            adViewBanner.loadAds("screen_detail");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only after a date pick and once the grid list exists; otherwise onCreate
        // depends on the ViewModel's LiveData again.
        if (!loadRecentNews && recentNewsList != null) {
            outState.putSerializable("key_subcategory", selectedSubCategory);
            // The cast holds, because recentNewsList is only ever assigned a new ArrayList.
            outState.putSerializable("key_recent_news", (ArrayList<SubCategory>) recentNewsList);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the waiting dialog so it is not left attached to the window of a destroyed
        // activity.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_calendar) {
            if (fromDatePickerDialog == null) {
                final Calendar calendar = Calendar.getInstance();
                fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        loadEditionsByDate(year, month, dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            // The same menu action toggles the dialog, so a tap while it is open closes it.
            if (fromDatePickerDialog.isShowing()) {
                fromDatePickerDialog.dismiss();
            } else {
                fromDatePickerDialog.show();
            }
        }
        // Both handled branches still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void loadEditionsByDate(int year, int month, int dayOfMonth) {
        loadRecentNews = false;
        // Calendar months are zero-based, so month + 1 gives the month number, and no zero padding
        // is added: month 2 and day 5 become "<year>-3-5".
        newsDetailActivityViewModel.fetchCategoryNewsListForDate(selectedSubCategory.getCategoryId(), year + "-" + (month + 1) + "-" + dayOfMonth);
    }

    @OnClick({R.id.iv_preview, R.id.button_read, R.id.button_view_all})
    public void onClickReadButton(View view) {
        switch (view.getId()) {
            case R.id.iv_preview:
            case R.id.button_read:
                // The preview image and the Read button both open the zoom view for the edition
                // currently shown, which may have been replaced by a date pick.
                Utils.loadZoomView(this, selectedSubCategory);
                break;
            case R.id.button_view_all:
                Intent intent = new Intent(this, RecentNewListActivity.class);
                intent.putExtra("key_subcategory", selectedSubCategory);
                startActivityForResult(intent, Constants.REQUEST_CODE_RECENT_NEWS);
                break;
        }
    }

    @Override
    public void showProgress(String message) {
        // The dialog and its message are set only on first use, so later calls show the first
        // message again.
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onGetCategoryNewsSuccess(List<SubCategory> categoryNewsList) {
        // Needs a non-empty list. The LiveData observer filters out empty lists, but any direct
        // caller must do the same.
        SubCategory topNews = categoryNewsList.get(0);
        // The header updates after a date pick, or on a normal load only when the first result
        // equals the shown edition, using SubCategory's equals. For example, opening an older
        // edition keeps that edition in the header, while the grid still shows the latest four.
        if (!loadRecentNews || selectedSubCategory.equals(topNews)) {
            Utils.displayImage(this, topNews.getImage(), R.drawable.placeholder, R.drawable.placeholder, ivPreview, progressBar3);
            selectedSubCategory = topNews;
            tvNewsCity.setText(topNews.getTitle());
            tvNewsDate.setText(Utils.formatDate(topNews.getDate()));
        }
        if (loadRecentNews) {
            recentNewsList = new ArrayList<>();
            // Nested scrolling is turned off so the grid scrolls with the outer NestedScrollView
            // instead of on its own.
            rvNews.setNestedScrollingEnabled(false);
            // Caps the grid at four items: a list of 7 keeps items 0 to 3, and a list of 3 keeps
            // all 3. Copying into a new ArrayList detaches the result from the subList view.
            recentNewsList.addAll(categoryNewsList.size() > 4 ? categoryNewsList.subList(0, 4) : categoryNewsList);
            recentNewsRecyclerAdapter = new SupplementFragmentRecycleViewAdapter(NewsDetailActivity.this, recentNewsList, NewsDetailActivity.this, true);
            final GridLayoutManager manager = new GridLayoutManager(this, 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items the adapter marks as categories span both columns, and every other
                    // item takes one of the two.
                    return NewsDetailActivity.this.recentNewsRecyclerAdapter.isCategory(position) ? manager.getSpanCount() : 1;
                }
            });
            rvNews.setLayoutManager(manager);
            rvNews.addItemDecoration(new BaseRecycleMarginDecoration(this));
            rvNews.setAdapter(recentNewsRecyclerAdapter);
        }
    }

    @Override
    public void onGetCategoryNewsError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(SubCategory currentEditionResponseArticle, boolean isFeatured) {
        // Featured items open in the zoom view. Any other item starts a new detail screen for
        // itself and finishes this one, so only one detail screen stays on the back stack.
        if (isFeatured) {
            Utils.loadZoomView(this, currentEditionResponseArticle);
        } else {
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("key_subcategory", currentEditionResponseArticle);
            intent.putExtra("key_category_id", currentEditionResponseArticle.getCatTitle());
            startActivity(intent);
            finish();
        }
    }
}
