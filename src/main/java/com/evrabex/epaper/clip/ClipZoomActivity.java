/*
 * Shows one saved clip image with its name in the toolbar and lets the user delete it. The clip
 * arrives as JSON in the "ClipedFile" extra, is parsed once in onCreate, and is kept for the
 * delete action.
 */
package com.evrabex.epaper.clip;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evrabex.epaper.R;
import com.google.gson.Gson;

import java.io.File;

/**
 * Shows one clip of the library; deleting it finishes with RESULT_OK so the library rescans.
 */
public class ClipZoomActivity extends AppCompatActivity {

    private ClipedFile clipedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_zoom);
        // The caller must pass the "ClipedFile" extra; without it Gson returns null and the
        // toolbar line below throws.
        clipedFile = new Gson().fromJson(getIntent().getStringExtra("ClipedFile"), ClipedFile.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(clipedFile.getName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Glide.with(this).load(new File(clipedFile.getLocalPath())).into((ImageView) findViewById(R.id.img_clip));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clip_zoom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_delete) {
            // RESULT_OK is set whatever delete returns.
            new File(clipedFile.getLocalPath()).delete();
            setResult(Activity.RESULT_OK);
            finish();
        }
        // Both handled items still fall through to the default handling, whose return value is
        // what the menu gets back.
        return super.onOptionsItemSelected(item);
    }
}
