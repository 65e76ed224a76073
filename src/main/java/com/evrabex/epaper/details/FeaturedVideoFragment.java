/*
 * Inflates the fragment_featured_video layout and binds its thumbnail image view; nothing is
 * loaded into that image here.
 */
package com.evrabex.epaper.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrabex.epaper.R;

/**
 * A fragment that shows one thumbnail.
 */
public class FeaturedVideoFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    @BindView(R.id.img_thumbnail)
    ImageView imgThumbnail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_featured_video, container, false);
        // Must run after inflation, since it finds the view inside the returned layout.
        ButterKnife.bind(this, view);
        return view;
    }
}
