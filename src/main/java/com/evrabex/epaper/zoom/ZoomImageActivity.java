/*
 * Shows the page images of one edition in a ViewPager. The edition arrives as an intent extra, and
 * its id is used to ask the view model for the page list. Two LiveData observers drive the screen:
 * one shows or hides a waiting dialog and toasts, the other refills the shared pages list and
 * rebuilds the pager. The arrows, the indicator and saveClip all read the same pages list and the
 * pager's current item. Each page is a pinch-zoomable image view tagged with its position, so that
 * the page now shown can be found and saved as a JPEG clip.
 */
package com.evrabex.epaper.zoom;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.AdsUtil.BannerType;
import com.evrabex.epaper.R;
import com.evrabex.epaper.clip.ClipedFile;
import com.evrabex.epaper.clip.ViewClipsActivity;
import com.evrabex.epaper.details.News;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.ui.WaitingDialog;
import com.evrabex.epaper.utils.CustomLoader;
import com.evrabex.epaper.utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * The pages of one edition, one per swipe or arrow tap; a page can be pinched to zoom and saved
 * as a clip.
 */
public class ZoomImageActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, which has to run after
     * setContentView.
     */
    @BindView(R.id.viewpager_news)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.arrowLeft)
    ImageButton arrowLeft;
    @BindView(R.id.arrowRight)
    ImageButton arrowRight;
    @BindView(R.id.arrowContainer)
    RelativeLayout arrowContainer;
    @BindView(R.id.adView)
    BannerAdLayout adViewBanner;

    /**
     * The one list that the adapter, the arrows and saveClip read; the news observer replaces its
     * contents in place, so the adapter keeps the same reference.
     */
    private final List<News> pages = new ArrayList<>();
    private SubCategory subCategory;
    /**
     * Created lazily by showProgress and kept until the activity ends.
     */
    private WaitingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        ButterKnife.bind(this);
        // Put there by Utils.loadZoomView; the toolbar title and the news request both depend on
        // it.
        subCategory = (SubCategory) getIntent().getSerializableExtra("key_subcategory");
        toolbar.setTitle(subCategory.getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is attached while pages is still empty; the updateArrows call below hides
        // the arrows until data arrives.
        viewPager.setAdapter(new PagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateArrows();
            }
        });
        updateArrows();

        ZoomImageActivityViewModel viewModel = ViewModelProviders.of(this).get(ZoomImageActivityViewModel.class);
        viewModel.loaderState.observe(this, new Observer<CustomLoader>() {
            @Override
            public void onChanged(@Nullable CustomLoader loader) {
                // Only these three loader states change the screen; any other state is ignored.
                switch (loader.getLoaderState()) {
                    case SHOW_PROGRESS:
                        showProgress(loader.getMsg());
                        break;
                    case DISMISS_PROGRSS:
                        dismissProgress();
                        break;
                    case DISMISS_PROGRSS_AND_SHOW_TOAST:
                        dismissProgress();
                        Utils.showToast(ZoomImageActivity.this, loader.getMsg());
                        break;
                }
            }
        });
        viewModel.getNewsDetails(subCategory.getId()).observe(this, new Observer<List<News>>() {
            @Override
            public void onChanged(@Nullable List<News> newsList) {
                // A null list leaves the current pages as they are.
                if (newsList == null) return;
                pages.clear();
                pages.addAll(newsList);
                // Because the adapter answers POSITION_NONE, this rebuilds every page from the new
                // list.
                viewPager.getAdapter().notifyDataSetChanged();
                // The indicator is bound again after the data changes, so its dots follow the new
                // page count.
                circleIndicator.setViewPager(viewPager);
                updateArrows();
            }
        });
        adViewBanner.loadAds(BannerType.SCREEN_ZOOM);
    }

    public void onViewClicked(View view) {
        // The left arrow steps back one page and any other view steps forward; updateArrows hides
        // an arrow at either end, and ViewPager itself keeps the item within range.
        int step = view.getId() == R.id.arrowLeft ? -1 : 1;
        viewPager.setCurrentItem(viewPager.getCurrentItem() + step);
    }

    /**
     * Each arrow shows only where there is a page to go to.
     */
    private void updateArrows() {
        // With 3 pages, at item 0 the left arrow is hidden and the right is shown; at item 2 it is
        // the reverse. INVISIBLE, unlike GONE, keeps the hidden arrow's space, so the other arrow
        // does not move. With 0 or 1 page the whole container is GONE.
        int current = viewPager.getCurrentItem();
        arrowContainer.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        arrowLeft.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        arrowRight.setVisibility(current < pages.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zoom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_save_clip) {
            saveClip();
        } else if (item.getItemId() == R.id.action_view_clips) {
            startActivity(new Intent(this, ViewClipsActivity.class));
        }
        // Every item also goes to the superclass, and its answer is what is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the current page as it is shown into files/images as a JPEG whose EXIF user comment
     * holds the clip's name and date.
     */
    private void saveClip() {
        View page = null;
        // ViewPager keeps neighbouring pages as children too, so the page on screen is picked by
        // the position tag set in instantiateItem. Integer.valueOf boxes the position so that
        // equals can match the boxed tag.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (Integer.valueOf(viewPager.getCurrentItem()).equals(viewPager.getChildAt(i).getTag(R.id.viewpager_news))) {
                page = viewPager.getChildAt(i);
            }
        }
        // A page that has not been laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height.
        if (page == null || page.getWidth() == 0 || page.getHeight() == 0) {
            Utils.showToast(this, "The page is not shown yet");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        File folder = new File(getFilesDir(), "images");
        // The file name carries the save time in milliseconds.
        File file = new File(folder, "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream below throws an IOException into the catch.
            folder.mkdirs();
            // try-with-resources closes the stream, so the whole JPEG is written before
            // ExifInterface reads the file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ExifInterface exif = new ExifInterface(file.getPath());
            ClipedFile clip = new ClipedFile(subCategory.getTitle(), subCategory.getDate(), file.getPath());
            // The clip's title, date and path are stored as JSON in the user-comment tag;
            // saveAttributes writes them back into the same file.
            exif.setAttribute(ExifInterface.TAG_USER_COMMENT, new Gson().toJson(clip));
            exif.saveAttributes();
            Utils.showToast(this, "Clip saved");
        } catch (IOException e) {
            // A partly written file is removed, so a failed save leaves no broken clip behind.
            file.delete();
            Utils.showToast(this, "The clip could not be saved");
        }
    }

    public void showProgress(String message) {
        // The dialog and its message are set up only on the first call; later calls show that same
        // dialog again.
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window does not outlive the
        // activity.
        dismissProgress();
        super.onDestroy();
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call makes a new view; the position tag is what saveClip matches against the
            // current item. The placeholder drawable also serves as the error image.
            PageView pageView = new PageView(ZoomImageActivity.this);
            pageView.setTag(R.id.viewpager_news, position);
            Utils.displayImage(ZoomImageActivity.this, pages.get(position).getImage(), R.drawable.placeholder,
                    R.drawable.placeholder, pageView);
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged,
            // so new data never shows in old views.
            return POSITION_NONE;
        }
    }

    /**
     * A page image that the user can pinch to zoom between its own size and four times that.
     */
    private static class PageView extends ImageView {
        private final ScaleGestureDetector scaleDetector;

        PageView(Context context) {
            super(context);
            // FIT_CENTER shows the whole page at scale 1.
            setScaleType(ScaleType.FIT_CENTER);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The scale is clamped to 1..4: at scale 3.5 a factor of 1.5 gives 5.25, which
                    // becomes 4; at scale 1 a factor of 0.8 gives 0.8, which becomes 1. The X and
                    // Y scales stay equal.
                    float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true claims every touch, so the detector sees the whole gesture and the
            // view does nothing else with touches.
            scaleDetector.onTouchEvent(event);
            return true;
        }
    }
}
