/*
 * Lists the clips saved in the app's private images folder and opens one at full size when it is
 * tapped. onCreate wires a two-column grid to an adapter that shares clipPathList, then starts
 * LoadImageTask. That task empties the list, reads each image's EXIF user comment as JSON on a
 * worker thread, and hands each parsed clip to the UI thread, where it is appended and the grid
 * refreshed. Tapping a clip sends it as JSON to ClipZoomActivity. A RESULT_OK reply reloads the
 * list, and an empty result shows a dialog whose Close button ends the activity.
 */
package com.evrabex.epaper.clip;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.media.ExifInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.R;
import com.evrabex.epaper.utils.DialogUtils;
import com.evrabex.epaper.utils.HomeRecycleMarginDecoration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewClipsActivity extends AppCompatActivity implements ViewClipRecycleViewAdapter.ItemListener {

    private static final int CLIP_SOURCE_REQUEST = 132;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.adView)
    BannerAdLayout adViewBanner;
    List<ClipedFile> clipPathList;
    private ViewClipRecycleViewAdapter viewClipRecycleViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewclip);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        clipPathList = new ArrayList<>();
        // The adapter receives this same list object, so later clear and add calls on clipPathList
        // change what it displays once notifyDataSetChanged is called.
        viewClipRecycleViewAdapter = new ViewClipRecycleViewAdapter(this, clipPathList, this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        // Every item takes one of the two spans, so cells are laid out two per row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });


        recyclerView.setLayoutManager(mLayoutManager);
        //adds padding to list items content
        recyclerView.addItemDecoration(new HomeRecycleMarginDecoration(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(viewClipRecycleViewAdapter);
        randerClipList();
        // The banner is asked to load only when the ad view is present.
        if (adViewBanner != null) {
            adViewBanner.loadAds("screen_clip");

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        if (id == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(ClipedFile category) {

        Intent intent = new Intent(ViewClipsActivity.this, ClipZoomActivity.class);
        Gson gson = new Gson();
        // Gson turns the whole clip, including its local path, into a JSON string carried under
        // the extra key ClipedFile.
        String categoryStr = gson.toJson(category);
        intent.putExtra("ClipedFile", categoryStr);
        startActivityForResult(intent, CLIP_SOURCE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this screen's own request code triggers a reload; any other
        // reply leaves the grid as it is.
        if (requestCode == CLIP_SOURCE_REQUEST && resultCode == Activity.RESULT_OK) {
            randerClipList();
        }

    }

    /**
     * Each call starts a new task that first empties the list and then refills it from disk.
     */
    private void randerClipList() {
        new LoadImageTask().execute();
    }


    class LoadImageTask extends AsyncTask<Void, ClipedFile, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the UI thread before doInBackground, so the grid is emptied before any
            // new clip is published.
            if (clipPathList != null) clipPathList.clear();

        }

        @Override
        protected void onProgressUpdate(ClipedFile... values) {
            super.onProgressUpdate(values);
            ClipedFile clip = values[0];
            // Only the UI thread changes the shared list; the worker thread hands clips over
            // through publishProgress.
            clipPathList.add(clip);
            viewClipRecycleViewAdapter.notifyDataSetChanged();
        }

        @Override
        protected Void doInBackground(Void... params) {
            File file = new File(getFilesDir(), "images");
            // listFiles returns null when the folder does not exist or cannot be read, and the
            // check below treats that like an empty folder.
            File[] listFile = file.listFiles();

            if (listFile != null && listFile.length > 0) {
                for (int i = 0; i < listFile.length; i++) {
                    File f = listFile[i];
                    ExifInterface exif = null;
                    try {
                        // If the file cannot be read as an image, exif stays null, so its caption
                        // is null and no clip is produced.
                        exif = new ExifInterface(f.getCanonicalPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // clip metadata is stored as JSON in the image's user comment
                    String imgCaption = exif != null ? exif.getAttribute(ExifInterface.TAG_USER_COMMENT) : null;
                    // Gson returns null for a null caption, so files without this metadata are
                    // skipped.
                    ClipedFile clip = new Gson().fromJson(imgCaption, ClipedFile.class);
                    if (clip != null) {
                        // The path comes from the file on disk rather than from the JSON; the
                        // adapter uses it to build the thumbnail Uri.
                        clip.setLocalPath(f.getPath());
                        publishProgress(clip);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The empty-library dialog can appear only after every file has been scanned and no
            // clip was published; Close finishes the activity.
            if (clipPathList != null && clipPathList.size() == 0) {
                DialogUtils.showDialog(ViewClipsActivity.this, "", "Empty Library", "Close", null, new DialogUtils.DialogListener() {
                    @Override
                    public void onPositiveButtonPressed() {
                        finish();
                    }

                    @Override
                    public void onNegativeButtonPressed() {

                    }
                });
            }
        }
    }

}
