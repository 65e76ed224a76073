/*
 * Applies the base decoration's 4 dp margin on every side, unchanged.
 */
package com.evrabex.epaper.utils;

import android.content.Context;

public class HomeItemsRecyclerViewMarginDecoration extends BaseRecycleMarginDecoration {

    public HomeItemsRecyclerViewMarginDecoration(Context context) {
        super(context);
    }
}
