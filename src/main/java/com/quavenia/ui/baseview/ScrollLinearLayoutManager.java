package com.quavenia.ui.baseview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager used by the app's lists; see ScrollGridLayoutManager for the grid
 * whose scrolling can be switched off.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * This constructor gives a vertical, non-reversed layout.
     */
    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
