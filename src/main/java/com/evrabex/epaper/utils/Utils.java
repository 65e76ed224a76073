/*
 * Static helpers that the app's screens share: they send non-fatal exception hits to the
 * application's analytics tracker, load images with Glide while an optional progress bar shows,
 * and reformat API dates. They also turn a failed network call's cause into a user message, check
 * connectivity, show toasts, and open the zoom, share and store screens. None of the methods keeps
 * state between calls; each works only on the context and arguments it is given. loadZoomView and
 * ZoomImageActivity.onCreate must use the same extra key, because the activity reads the edition
 * back from it.
 */
package com.evrabex.epaper.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.R;
import com.evrabex.epaper.constants.Constants;
import com.evrabex.epaper.retrofit.NoConnectivityException;
import com.evrabex.epaper.retrofit.NullResponseError;
import com.evrabex.epaper.retrofit.ServerResponseError;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.zoom.ZoomImageActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    /**
     * Sends a non-fatal exception hit to analytics.
     */
    public static void sendException(Context context, String description) {
        ((AppControl) context.getApplicationContext()).getDefaultTracker()
                .send(new HitBuilders.ExceptionBuilder().setDescription(description).setFatal(false).build());
    }

    /**
     * The description is the exception's simple class name, a colon and its message, e.g.
     * "SocketTimeoutException: timeout"; a null message ends up as the text "null".
     */
    public static void sendException(Context context, Exception e) {
        sendException(context, e.getClass().getSimpleName() + ": " + e.getMessage());
    }

    public static void displayImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        // The same load without a progress bar; the null checks in the listener make the missing
        // bar a no-op.
        displayImage(context, url, placeholder, error, imageView, null);
    }

    /**
     * Loads url into imageView; the progress bar, when given, is hidden once the load ends either
     * way.
     */
    public static void displayImage(Context context, String url, int placeholder, int error, ImageView imageView,
                                    final ProgressBar progressBar) {
        // The bar is made visible before the request starts, and stays up until one of the two
        // callbacks below hides it.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).placeholder(placeholder).error(error)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, so Glide still does its own handling: on
                    // failure the error drawable is put on the view, on success the image is.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * "2026-01-07" becomes "07 Jan 2026"; text that is no such date is returned as it is.
     */
    public static String formatDate(String date) {
        // Null input gives an empty string instead of reaching parse.
        if (date == null) return "";
        try {
            // For example "2026-12-16" is parsed with yyyy-MM-dd and printed as "16 Dec 2026";
            // Locale.ENGLISH keeps the month abbreviation English whatever the device language is.
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Maps a failed call's cause to the message shown to the user.
     */
    public static String getErrorMessage(Throwable throwable) {
        // The order of the branches matters: SocketTimeoutException and ConnectException are both
        // IOExceptions, so they must be tested before the general IOException branch near the end,
        // or they would be reported as CONNECTION_ERROR.
        if (throwable instanceof NoConnectivityException) {
            return Constants.NETWORK_ERROR;
        } else if (throwable instanceof SocketTimeoutException) {
            return Constants.SERVER_TIMEOUT_ERROR;
        } else if (throwable instanceof ConnectException) {
            return Constants.SERVER_CONNECTION_ERROR;
        } else if (throwable instanceof JsonParseException || throwable instanceof IllegalStateException) {
            return Constants.SERVER_ERROR_JSON_EXCEPTION;
        } else if (throwable instanceof IOException && "Canceled".equalsIgnoreCase(throwable.getMessage())) {
            return Constants.USER_CANCELLED_ERROR;
        } else if (throwable instanceof ServerResponseError) {
            // The server's own text is shown as it is, with no fixed constant.
            return throwable.getMessage();
        } else if (throwable instanceof NullResponseError) {
            return Constants.SERVER_ERROR;
        } else if (throwable instanceof IOException) {
            return Constants.CONNECTION_ERROR;
        }
        // A null throwable also ends here, since instanceof is false for null.
        return Constants.APPLICATION_ERROR;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A missing connectivity service or no active network both give false; a network counts
        // only if it reports itself connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the pages of the given edition.
     */
    public static void loadZoomView(Context context, SubCategory subCategory) {
        Intent intent = new Intent(context, ZoomImageActivity.class);
        // The edition travels as a Serializable extra; ZoomImageActivity.onCreate reads it back
        // under this same key.
        intent.putExtra("key_subcategory", subCategory);
        context.startActivity(intent);
    }

    /**
     * Height of a preview that is as wide as the screen, in a 4:3 proportion.
     */
    public static int getProportionalBannerHeight(Context context) {
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 3 / 4 = 810, and 1081 also
        // gives 810 because the division truncates.
        return context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }

    /**
     * Opens the system chooser with the share text from resources.
     */
    public static void shareApp(Context context) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.app_share_message));

        // The chooser lets the user pick the receiving app each time instead of one default.
        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Same store-then-web fallback as the update dialog.
     */
    public static void rateApp(Context context) {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            // The market scheme is handled by an installed store app; if none can handle it,
            // startActivity throws ActivityNotFoundException and the store's web page is opened
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
