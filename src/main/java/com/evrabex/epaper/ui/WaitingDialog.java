/*
 * A dialog with the WaitingDialog style and the dialog_waiting layout, whose message line can be
 * set from text or from a string resource.
 */
package com.evrabex.epaper.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrabex.epaper.R;

public class WaitingDialog extends Dialog {


    public WaitingDialog(Context context) {
        // The layout is set in the constructor, so setMessage can find the message view even
        // before the dialog is shown.
        super(context, R.style.WaitingDialog);

        setContentView(R.layout.dialog_waiting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setMessage(CharSequence msg) {
        ((TextView) findViewById(R.id.message)).setText(msg);
        // Each setter also makes the message view visible, whatever visibility the layout gives
        // it.
        findViewById(R.id.message).setVisibility(View.VISIBLE);
    }

    public void setMessage(int resId) {
        ((TextView) findViewById(R.id.message)).setText(resId);
        findViewById(R.id.message).setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();

    }
}
