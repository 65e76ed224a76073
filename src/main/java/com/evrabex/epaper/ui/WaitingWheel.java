package com.evrabex.epaper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The small spinner shown while a list loads its next page.
 */
public class WaitingWheel extends ProgressBar {

    public WaitingWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
