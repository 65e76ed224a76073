/*
 * Builds the supplement tab's grid from the Category passed in its arguments and mixes ad rows
 * into it. onCreateView copies the category's editions into subCategories while planning ad
 * positions in adPositionList, then tries insertAdToList before the adapter exists. The adapter
 * and this fragment share that one list, so a later insert from onActivityResult shows once
 * notifyDataSetChanged runs. Clicks come back through onItemClick, which opens either the zoom
 * view or the detail screen.
 */
package com.evrabex.epaper.home.supplementtab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.R;
import com.evrabex.epaper.details.NewsDetailActivity;
import com.evrabex.epaper.home.BaseHomeFragment;
import com.evrabex.epaper.splash.Category;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.utils.HomeRecycleMarginDecoration;
import com.evrabex.epaper.utils.Utils;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The supplements tab: the editions of the supplement category in a two-column grid, with native
 * ad rows once an ad has loaded.
 */
public class SupplementFragment extends BaseHomeFragment implements SupplementFragmentRecycleViewAdapter.ItemListener {
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_CATEGORY = "category";

    private OnFragmentInteractionListener mListener;
    /**
     * Read from the arguments in onCreate; its editions are the grid's source.
     */
    private Category category;
    /**
     * The list the adapter shows, editions plus any ad rows; a new list is made on each
     * onCreateView.
     */
    private List<SubCategory> subCategories;
    private SupplementFragmentRecycleViewAdapter adapter;

    public static SupplementFragment newInstance(Category category) {
        SupplementFragment fragment = new SupplementFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws unless the fragment was made through newInstance, since getArguments would then
        // be null or hold no Category.
        category = (Category) getArguments().getSerializable(ARG_CATEGORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sandesh_news, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Order matters: the list must exist before prepareAdPositionList fills it, and insertion
        // runs before the adapter is made, so on this first try the null check skips the notify.
        subCategories = new ArrayList<>();
        prepareAdPositionList();
        insertAdToList();
        adapter = new SupplementFragmentRecycleViewAdapter(getContext(), subCategories, this, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new HomeRecycleMarginDecoration(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity without the listener interface makes attaching fail at once.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemClick(SubCategory item, boolean isDetail) {
        // An ad row has no id, so a click that reaches here for one shows this toast instead of
        // opening anything.
        if (TextUtils.isEmpty(item.getId())) {
            Toast.makeText(getActivity(), "News not available!", Toast.LENGTH_SHORT).show();
        } else if (isDetail) {
            Utils.loadZoomView(getActivity(), item);
        } else {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            // The whole edition goes as a Serializable extra; key_category_id carries the category
            // title copied in by prepareAdPositionList.
            intent.putExtra("key_subcategory", item);
            intent.putExtra("key_category_id", item.getCatTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives insertion another chance when a result returns, since a native ad may have loaded
        // after the view was built.
        insertAdToList();
    }

    /**
     * Fills the list with the category's editions and plans an ad after the 2nd and every 5th
     * edition, counting the ads planned before it.
     */
    @Override
    public void prepareAdPositionList() {
        // Positions are indexes in the final list, ads included: each is the edition count so far
        // plus the number of ads planned before it.
        adPositionList = new ArrayList<>();
        int count = 0;
        for (SubCategory subCategory : category.getSubCategories()) {
            // Each edition is tagged with its parent's id and title, which onItemClick later
            // passes on.
            subCategory.setcatId(category.getId());
            subCategory.setCatTitle(category.getTitle());
            subCategories.add(subCategory);
            count++;
            if (count == 2 || count % 5 == 0) {
                // Worked example with 10 editions: count 2 gives 0 + 2 = 2, count 5 gives 1 + 5 =
                // 6, count 10 gives 2 + 10 = 12, so adPositionList is [2, 6, 12].
                adPositionList.add(adPositionList.size() + count);
            }
        }
    }

    /**
     * Inserts the planned ad rows once, when an ad is loaded; an ad never ends the list.
     */
    @Override
    public void insertAdToList() {
        if (isAdInserted) return;
        // An ad is asked for only when there is somewhere to put it, and its loaded state decides
        // whether any rows go in.
        NativeAd nativeAd = adPositionList.isEmpty() ? null : AppControl.getInstance().nextNativeAd();
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            for (int pos : adPositionList) {
                // A row goes in only if at least two items would follow it. Continuing the
                // example: the size is 10, so pos 2 goes in (size 11), pos 6 goes in after the
                // fifth edition (size 12), and pos 12 fails 12 < 11 and is skipped.
                if (pos < subCategories.size() - 1) {
                    SubCategory ad = new SubCategory();
                    ad.setAd(true);
                    subCategories.add(pos, ad);
                    // Set only when a row actually goes in, so if an ad is loaded but no position
                    // fits, later calls can still try again.
                    isAdInserted = true;
                }
            }
        }
        // Runs even when nothing changed, so the grid redraws on every call once the adapter
        // exists.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
