/*
 * Shows the categories passed through newInstance as a two-column grid of news tiles under
 * full-width category headers, with native ad slots mixed in. onCreateView flattens the categories
 * into one list of title Strings and SubCategory items and records where ads should go. It then
 * tries to insert ad placeholders and hands that same list to the adapter. Insertion is tried
 * again from onActivityResult. onResume registers the inherited adLoadReceiver for the "adload"
 * action. Taps come back through onItemClick, which opens either a zoom view or the detail screen.
 */
package com.evrabex.epaper.home.sandeshnewstab;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.R;
import com.evrabex.epaper.details.NewsDetailActivity;
import com.evrabex.epaper.home.BaseHomeFragment;
import com.evrabex.epaper.splash.Category;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.utils.HomeRecycleMarginDecoration;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SandeshNewsFragment extends BaseHomeFragment implements SandeshNewsFragmentRecycleViewAdapter.ItemListener {
    /**
     * Bundle key under which newInstance stores the category list and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String TAG = "SandeshNewsFragment";


    private OnFragmentInteractionListener mListener;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<Category> categories;
    private SandeshNewsFragmentRecycleViewAdapter adapter;
    /**
     * Raw list shared with the adapter, so it can hold category titles as String, SubCategory
     * items and the ad placeholders inserted later.
     */
    private List list;

    public SandeshNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Categories travel as a Serializable argument so they are restored with the fragment. Use
     * this rather than the bare constructor, because prepareAdPositionList iterates categories and
     * throws if it is null.
     */
    public static SandeshNewsFragment newInstance(ArrayList<Category> param1) {
        SandeshNewsFragment fragment = new SandeshNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categories = (ArrayList<Category>) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sandesh_news, container, false);
        ButterKnife.bind(this, view);
        // The order matters: ad positions are computed from the plain list before any ad is
        // inserted, and the adapter is created last over the same list.
        list = new ArrayList<>();
        prepareAdPositionList();
        insertAdToList();
        // The cast is unchecked and erased at runtime, so the mixed list passes as is; the adapter
        // tells entries apart with instanceof.
        adapter = new SandeshNewsFragmentRecycleViewAdapter(getContext(), (ArrayList<SubCategory>) list, this,false);
        GridLayoutManager layoutManager = new GridLayoutManager(
                getActivity(), 2);
        // Header rows take both spans so each category title sits on its own line; tiles and ads
        // take one column each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isCategory(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HomeRecycleMarginDecoration(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // mContext and adLoadReceiver are inherited from BaseHomeFragment; the receiver is
        // registered for the "adload" broadcast action.
        mContext.registerReceiver(adLoadReceiver, new IntentFilter("adload"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemClick(SubCategory item, boolean isDetail) {
        // Items with a null or empty id are not opened; the user gets a toast instead.
        if (TextUtils.isEmpty(item.getId())) {
            Toast.makeText(getActivity(), "News not available!", Toast.LENGTH_SHORT).show();
            return;
        }
        // isDetail is true from the read-more link, or from the tile when the adapter was built
        // with fromDetail set. This fragment builds it with false, so a tile tap opens
        // NewsDetailActivity, with the category title sent under the "key_category_id" extra.
        if (isDetail)
            Utils.loadZoomView(getActivity(), item);
        else {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("key_subcategory", item);
            intent.putExtra("key_category_id", item.getCatTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gives ad insertion another chance after returning from another screen; it does nothing
        // once an ad has been placed.
        insertAdToList();

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        // For example, 8 dp on a screen with density 2.0 gives 16 px, rounded to the nearest
        // pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void prepareAdPositionList() {
        // count numbers the entries added so far, headers included. A slot is recorded after the
        // 2nd entry and after every 5th. Adding adPositionList.size() shifts each slot by the ads
        // queued before it, because each insert moves later entries down by one. Example: count 2
        // gives slot 2, count 5 gives 1+5=6, and count 10 gives 2+10=12.
        adPositionList = new ArrayList<>();
        int count = 0;
        for (Category category : categories) {
            list.add(category.getTitle());
            count++;
            if (count != 0 && count == 2) {
                adPositionList.add(adPositionList.size() + count);
            } else if (count % 5 == 0) {
                adPositionList.add(adPositionList.size() + count);
            }
            for (SubCategory subCategory : category.getSubCategories()) {
                // Stamps each subcategory with its parent's id and title; onItemClick later reads
                // that title for the detail screen. This changes the objects held in the
                // arguments.
                subCategory.setcatId(category.getId());
                subCategory.setCatTitle(category.getTitle());
                list.add(subCategory);
                count++;
                if (count != 0 && count == 2) {
                    adPositionList.add(adPositionList.size() + count);
                } else if (count % 5 == 0) {
                    adPositionList.add(adPositionList.size() + count);
                }
            }
        }
    }

    @Override
    public void insertAdToList() {
        // isAdInserted is inherited and is set only when a placeholder is actually added. Calls
        // that found no loaded ad therefore leave later calls free to retry.
        if (isAdInserted) return;
        MyLog.e(TAG, "Receiver");
        if (adPositionList.size() > 0) {
            NativeAd nativeAd = AppControl.getInstance().nextNativeAd();
            // The fetched ad only decides whether insertion happens; the adapter asks AppControl
            // for an ad again when it binds each placeholder.
            if (nativeAd != null && nativeAd.isAdLoaded()) {
                for (int pos : adPositionList) {
                    // list.size() grows with each insert, so later slots are checked against the
                    // larger list. A slot at or past the last index is skipped, keeping the final
                    // entry a news item. Example: with 12 entries, slots 11 and 12 are dropped.
                    if (pos < list.size() - 1) {// Last Home News can not be ad
                        Object o = list.get(pos);
                        // A placeholder goes in front of a header or a tile alike, and it has only
                        // its ad flag set.
                        if (o instanceof String) {
                            SubCategory subCategory = new SubCategory();
                            subCategory.setAd(true);
                            list.add(pos, subCategory);
                            isAdInserted = true;
                        } else if (o instanceof SubCategory) {
                            SubCategory subCategory = new SubCategory();
                            subCategory.setAd(true);
                            list.add(pos, subCategory);
                            isAdInserted = true;
                        }
                    }
                }
            }
        }

        // adapter is still null during the first call from onCreateView, hence the check.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Spaces items evenly across spanCount columns, taking the column as position % spanCount.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 2 and spacing 10: column 0 gets left 10 and right 5,
                // column 1 gets left 5 and right 10. The outer edges and the middle gap are
                // therefore all 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges and with the same numbers, column 0 gets left 0 and right 5, and
                // column 1 gets left 5 and right 0. Only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
