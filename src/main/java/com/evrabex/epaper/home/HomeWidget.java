/*
 * Shows a horizontal scrolling row of SubCategory cards under a title, with a spinner shown while
 * another page loads. Its child views and item list exist only after onFinishInflate, which runs
 * when the widget is inflated from XML. Scrolling toward the end calls the pagination listener
 * with a page number, and the caller answers with addData, which appends and hides the spinner.
 * Taps on a card reach onCategorySelected, which passes the item and the row's title to the
 * launcher listener.
 */
package com.evrabex.epaper.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrabex.epaper.R;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.ui.WaitingWheel;
import com.evrabex.epaper.utils.EndlessScrollListener;
import com.evrabex.epaper.utils.HomeItemsRecyclerViewMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeWidget extends LinearLayout implements HorizontalRecyclerAdapter.CategoryListItemSelectedListener {

    private Context context;
    private AttributeSet attrs;

    private RecyclerView recyclerView;
    private HorizontalRecyclerAdapter recyclerAdapter;
    private List<SubCategory> items;
    private TextView txtTitle;
    private WaitingWheel paginationProgress;

    /**
     * Optional; without it, scrolling to the end neither shows the spinner nor requests more.
     */
    private HomeWidgetPaginationListener homeWidgetPaginationListener;

    /**
     * Optional; without it, card taps are ignored.
     */
    private NewsLauncherListener newsLauncherListener;

    public HomeWidget(Context context) {
        super(context);
        this.context = context;
    }

    public HomeWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
    }

    public void setPaginationListener(HomeWidgetPaginationListener homeWidgetPaginationListener) {
        this.homeWidgetPaginationListener = homeWidgetPaginationListener;
    }

    public void setLauncherListener(NewsLauncherListener newsLauncherListener) {
        this.newsLauncherListener = newsLauncherListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        init();
    }

    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this LinearLayout, so its children become this widget's
        // children.
        View rootview = layoutInflater.inflate(R.layout.home_widget, this, true);

        txtTitle = rootview.findViewById(R.id.txt_title);

        recyclerView = rootview.findViewById(R.id.recyclerview_home_items);
        paginationProgress = rootview.findViewById(R.id.pagination_progress);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HomeItemsRecyclerViewMarginDecoration(context));


        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {

                // The spinner stays visible until addData hides it.
                if (homeWidgetPaginationListener != null) {
                    paginationProgress.setVisibility(View.VISIBLE);
                    homeWidgetPaginationListener.loadMoreVideos(HomeWidget.this, page);
                }
            }
        };

        recyclerView.addOnScrollListener(endlessScrollListener);

        // This same list object is handed to the adapter, so setData and addData change what the
        // adapter shows and only need notifyDataSetChanged.
        items = new ArrayList<>();
        recyclerAdapter = new HorizontalRecyclerAdapter(context, items, this);

        recyclerView.setAdapter(recyclerAdapter);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * Replaces the whole row and leaves the spinner as it is.
     */
    public void setData(ArrayList<SubCategory> items) {
        this.items.clear();
        this.items.addAll(items);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a loaded page; an empty list still hides the spinner.
     */
    public void addData(List<SubCategory> items) {
        this.items.addAll(items);
        recyclerAdapter.notifyDataSetChanged();

        paginationProgress.setVisibility(GONE);
    }

    /**
     * Forwards the tapped item with the row's current title.
     */
    @Override
    public void onCategorySelected(SubCategory category) {
        if (newsLauncherListener != null) {
            newsLauncherListener.launchNewsDetails(category, txtTitle.getText().toString());
        }
    }
}
