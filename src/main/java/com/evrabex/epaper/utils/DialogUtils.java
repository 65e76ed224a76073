/*
 * Builds and shows an AlertDialog from plain strings and reports button presses to a single
 * listener.
 */
package com.evrabex.epaper.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public class DialogUtils {

    /**
     * Shows a dialog that only its buttons close; there is no negative button when negative is
     * null or empty.
     */
    public static void showDialog(Context context, String title, String message, String positive, String negative,
                                  final DialogListener listener) {
        // Because of setCancelable(false), back and outside taps do nothing, so the listener
        // always hears from a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called on every press, so it must not be null; the
                        // dialog closes itself after the callback.
                        listener.onPositiveButtonPressed();
                    }
                });
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onNegativeButtonPressed();
                }
            });
        }
        // Has to run on the UI thread with an activity context that is still alive.
        builder.show();
    }

    /**
     * Both methods must be implemented even when only one button shows; SettingsActivity passes
     * empty bodies.
     */
    public interface DialogListener {
        void onPositiveButtonPressed();

        void onNegativeButtonPressed();
    }
}
