/*
 * Hosts the home screen: a toolbar, a banner ad, and a ViewPager with a TabLayout whose pages are
 * built from the category list that HomeActivityViewModel publishes. onCreate binds the views,
 * then subscribes to the view model's loader state, category list and force-update LiveData. Those
 * observers drive the progress dialog, the pager layout and the update prompt. setupCategoryView
 * picks the page layout from the category count and builds a SectionsPagerAdapter. That adapter
 * gives page 0 to a SandeshNewsFragment and, with two or more categories, page 1 to a
 * SupplementFragment holding the last category. Outside the currentcrime flavour an interstitial
 * ad is loaded in onCreate and shown on back press if it has loaded.
 */
package com.evrabex.epaper.home;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.evrabex.epaper.AdsUtil.AdConfig;
import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.BuildConfig;
import com.evrabex.epaper.R;
import com.evrabex.epaper.database.AdModel;
import com.evrabex.epaper.database.AppDatabase;
import com.evrabex.epaper.home.sandeshnewstab.SandeshNewsFragment;
import com.evrabex.epaper.home.supplementtab.SupplementFragment;
import com.evrabex.epaper.settings.SettingsActivity;
import com.evrabex.epaper.splash.Category;
import com.evrabex.epaper.splash.ForceUpdateModel;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.ui.WaitingDialog;
import com.evrabex.epaper.utils.CustomLoader;
import com.evrabex.epaper.utils.DialogUtils;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Both page fragments report back through onFragmentInteraction, which does nothing with the Uri
 * it receives.
 */
public class HomeTabActivity extends AppCompatActivity
        implements SandeshNewsFragment.OnFragmentInteractionListener,
        SupplementFragment.OnFragmentInteractionListener {

    /**
     * Created lazily by showProgress and reused afterwards; null until the first SHOW_PROGRESS
     * state arrives.
     */
    private WaitingDialog progressDialog;
    private HomeActivityViewModel homeActivityViewModel;

    ArrayList<Category> categories;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Set by ButterKnife.bind in onCreate, so this and the other bound views are null before that
     * call.
     */
    @BindView(R.id.adView)
    BannerAdLayout adViewBanner;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    @BindView(R.id.container)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Stays null in the currentcrime flavour, and showInterstitial checks for that before showing.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tab);

        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout and throws if any of the four is missing.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Runs after binding because the observers write into mViewPager and tabLayout; LiveData
        // delivers any value it already holds once the activity is started.
        setupViewModel();

        // In the "currentcrime" flavour the interstitial ad is not set up.
        if (!BuildConfig.FLAVOR.equals("currentcrime")) {
            setupInterstitialAd();
        }

        // The ad list is read here only to log its size.
        List<AdModel> adModelList = AppDatabase.getAppDatabase(this).adModelDao().getAll();
        MyLog.e("Ad Model List Size: " + (adModelList == null ? "Null" : String.valueOf(adModelList.size())));


        // Passes the screen key "screen_home" to the banner layout's loader.
        if (adViewBanner != null)
            adViewBanner.loadAds("screen_home");
    }

    private void setupViewModel() {
        homeActivityViewModel = ViewModelProviders.of(HomeTabActivity.this).get(HomeActivityViewModel.class);

        // Maps each loader state to the progress dialog: show with the message, dismiss, or
        // dismiss and then toast the message; any other state is ignored.
        homeActivityViewModel.loaderState.observe(this, new Observer<CustomLoader>() {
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
                        Utils.showToast(HomeTabActivity.this, customLoader.getMsg());
                        break;
                }
            }
        });

        // Each new category list rebuilds the pager through setupCategoryView.
        homeActivityViewModel.getCategoryListLiveData().observe(this, new Observer<List<Category>>() {
            @Override
            public void onChanged(@Nullable List<Category> categories) {
                setupCategoryView(categories);
            }
        });

        // A null model is skipped; otherwise the versions are compared and a prompt may be shown.
        homeActivityViewModel.getForceUpdateDialogLiveData().observe(this, new Observer<ForceUpdateModel>() {
            @Override
            public void onChanged(@Nullable ForceUpdateModel forceUpdateResponse) {
                if (forceUpdateResponse == null) return;
                checkAndVerifyForceUpdateResponse(forceUpdateResponse);
            }
        });
    }


    /**
     * Shows an update prompt when the installed versionCode is lower than the store version. The
     * store value is parsed as a float, so a versionCode of 12 against "13" compares 12 < 13.0 and
     * prompts, while "12" does not. With the force flag equal to 1, the dialog has only the update
     * button and cannot be cancelled.
     */
    private void checkAndVerifyForceUpdateResponse(ForceUpdateModel forceUpdateResponse) {
        // Float.parseFloat throws NumberFormatException on a non-numeric version string, and
        // getAppInfo must return non-null.
        float newVersion = Float.parseFloat(forceUpdateResponse.getAppInfo().getAndroidVersion());
        boolean forceUpdate = forceUpdateResponse.getAppInfo().getForceUpdate() == 1;

        // If the package lookup fails the value stays 0, so any positive store version triggers
        // the prompt.
        int oldVersion = 0;

        try {
            oldVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        MyLog.e("Store app version: " + newVersion);
        MyLog.e("Current app version: " + oldVersion);

        if (oldVersion < newVersion) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting Dialog Title
            alertDialog.setTitle("Update Available");

            // Setting Dialog Message
            alertDialog.setMessage("A new version of " + getString(R.string.app_name) + " is available on Play Store. Do you want to update?");

            // Back press and outside taps cannot dismiss the dialog; it closes only through its
            // buttons.
            alertDialog.setCancelable(false);

            // On pressing update button
            alertDialog.setPositiveButton("Yes, update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Tries the market scheme first; if no activity handles it, the web store
                        // page opens instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                    // Closes the home screen after sending the user to the store.
                    finish();
                }
            });

            // Only optional updates get a dismiss button, and its handler does nothing beyond the
            // dialog closing.
            if (!forceUpdate) {
                // On pressing cancel button
                alertDialog.setNegativeButton("No, leave it!", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }

            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

            // Showing Alert Message
            alertDialog.show();
        }
    }


    /**
     * Page layout depends on the category count. Two or more give two tabbed pages (news plus the
     * last category as supplements). Exactly one gives a single page with the tabs hidden. No
     * categories end in the "No categories" dialog. A null list does nothing.
     */
    private void setupCategoryView(List<Category> categories) {

        if (categories != null) {
            if (categories.size() > 1) {

                // The cast requires the LiveData to carry an ArrayList; any other List type throws
                // ClassCastException here.
                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), (ArrayList<Category>) categories);

                // Set up the ViewPager with the sections adapter.
                mViewPager.setAdapter(mSectionsPagerAdapter);

                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // These two listeners keep tab selection and page swipes in sync in both
                // directions.
                mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
                // Tabs are shown only in this two-page case; the single-category paths hide them.
                tabLayout.setVisibility(View.VISIBLE);
            } else if (categories.size() == 1) {
                // With one category the layout depends on its subcategories: exactly one fetches
                // recent items, several are shown directly, none shows an alert, and null shows an
                // invalid-response alert.
                List<SubCategory> subCategories = categories.get(0).getSubCategories();


                if (subCategories != null) {
                    if (subCategories.size() == 1) {
                        // Fetches recent items for the sole subcategory's catId; the pager is
                        // built only when that LiveData emits.
                        homeActivityViewModel.getRecentCategoryModelLiveData(subCategories.get(0).getCatId()).observe(this, new Observer<List<SubCategory>>() {
                            @Override
                            public void onChanged(@Nullable List<SubCategory> data) {
                                MyLog.e("Success");

                                // Starts at index 1, so the first returned item is skipped. Each
                                // later item is copied into a new SubCategory stamped with this
                                // category's id and title and appended to the same list. With 4
                                // items returned, 3 are appended after the existing entry.
                                for (int i = 1; i < data.size(); i++) {
                                    SubCategory subCategory = new SubCategory();

                                    subCategory.setcatId(categories.get(0).getId());
                                    subCategory.setCatTitle(categories.get(0).getTitle());
                                    subCategory.setCategoryId(data.get(i).getCategoryId());
                                    subCategory.setId(data.get(i).getId());
                                    subCategory.setDate(data.get(i).getDate());
                                    subCategory.setImage(data.get(i).getImage());
                                    subCategory.setTitle(data.get(i).getTitle());

                                    subCategories.add(subCategory);
                                }

                                // Writes the grown list back; the cast needs getSubCategories to
                                // have returned an ArrayList.
                                categories.get(0).setSubCategories((ArrayList<SubCategory>) subCategories);

                                // The category count is 1 here, so the adapter shows a single
                                // SandeshNewsFragment page.
                                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), (ArrayList<Category>) categories);
                                mViewPager.setAdapter(mSectionsPagerAdapter);
                                tabLayout.setVisibility(View.GONE);
                            }
                        });
                    } else if (subCategories.size() > 1) {
                        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), (ArrayList<Category>) categories);

                        mViewPager.setAdapter(mSectionsPagerAdapter);
                        tabLayout.setVisibility(View.GONE);
                    } else {
                        // The listener does nothing on either button.
                        DialogUtils.showDialog(this, "Alert", "No category news are found", "Ok",
                                "", new DialogUtils.DialogListener() {
                                    @Override
                                    public void onNegativeButtonPressed() {

                                    }

                                    @Override
                                    public void onPositiveButtonPressed() {

                                    }
                                });
                    }
                } else {
                    // Reached when the single category has a null subcategory list.
                    DialogUtils.showDialog(this, "Alert",
                            "Server response is invalid. Please try again after some time or contact to HRIS team.", "Ok",
                            "", new DialogUtils.DialogListener() {
                                @Override
                                public void onNegativeButtonPressed() {

                                }

                                @Override
                                public void onPositiveButtonPressed() {

                                }
                            });
                }


            } else {
                // Reached for an empty category list.
                DialogUtils.showDialog(this, "Alert", "No categories are found", "Ok",
                        "", new DialogUtils.DialogListener() {
                            @Override
                            public void onNegativeButtonPressed() {

                            }

                            @Override
                            public void onPositiveButtonPressed() {

                            }
                        });
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home_tab, menu);
        return true;
    }

    /**
     * Share, rate and settings are handled here and consume the event; other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            Utils.shareApp(this);
            return true;
        } else if (id == R.id.action_rate) {
            Utils.rateApp(this);
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * This is the caller's list itself, not a copy; getItem(0) leaves it whole.
         */
        private ArrayList<Category> categories;
        /**
         * Set only with two or more categories; with one category it stays null and is never read,
         * because getCount then returns 1.
         */
        private Category supplements;

        public SectionsPagerAdapter(FragmentManager fm, ArrayList<Category> categories) {
            super(fm);
            this.categories = categories;

            if (this.categories.size() > 1) {

                // Supplement category is always last
                this.supplements = this.categories.get(this.categories.size() - 1);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            if (categories.size() > 1) {
                // Position 0 gets all but the last entry, as a copy. With 3 categories, the news
                // fragment gets the first 2 and position 1 gets the third through supplements.
                if (position == 0) {

                    // Sending last element to supplement fragment, so leave it out of the news list
                    return SandeshNewsFragment.newInstance(new ArrayList<>(categories.subList(0, categories.size() - 1)));
                } else {
                    // Page 1 gets the last category, picked in the constructor.
                    return SupplementFragment.newInstance(supplements);

                }
            } else {
                // With a single category the adapter's list is passed directly.
                return SandeshNewsFragment.newInstance(categories);
            }

        }

        /**
         * Two pages for two or more categories, else one; with 3 categories the news page holds 2
         * and the supplement page 1.
         */
        @Override
        public int getCount() {
            // Show total number of pages.
            return categories.size() > 1 ? 2 : 1;
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * An empty public constructor lets the fragment manager recreate the fragment from its
         * arguments after a configuration change.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_home_tab, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            // Reads back the number stored by newInstance and formats it with section_format;
            // getArguments is non-null only when the fragment was built through newInstance.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

    /**
     * Creates the interstitial, attaches a listener whose callbacks are empty, and starts loading
     * with the shared request from AdConfig; the result is kept in mInterstitialAd for
     * showInterstitial.
     */
    private void setupInterstitialAd() {
        // Create the InterstitialAd and set the adUnitId.
        InterstitialAd interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
            }
        });

        if (interstitialAd != null) {
            mInterstitialAd = interstitialAd;

            mInterstitialAd.loadAd(AdConfig.getAdRequest());
        }
    }

    /**
     * Shows a loaded interstitial first, then continues with the default back handling.
     */
    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
    }

    private void showInterstitial() {
        // Skips silently when the ad was never created, as in the currentcrime flavour, or has not
        // finished loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * The message is applied only when the dialog is first created; later calls show the same
     * dialog with its first message.
     */
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this);
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is not showing.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses any open progress dialog before the window goes away, so Android does not report a
     * leaked window.
     */
    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

}
