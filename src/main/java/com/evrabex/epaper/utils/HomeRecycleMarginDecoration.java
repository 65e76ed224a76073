/*
 * Adds nothing to the base decoration: every item gets the same 4 dp inset.
 */
package com.evrabex.epaper.utils;

import android.content.Context;

public class HomeRecycleMarginDecoration extends BaseRecycleMarginDecoration {

    public HomeRecycleMarginDecoration(Context context) {
        super(context);
    }
}
