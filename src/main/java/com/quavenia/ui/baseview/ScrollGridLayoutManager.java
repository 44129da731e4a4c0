package com.quavenia.ui.baseview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose own scrolling can be switched off, for grids placed inside another
 * scrolling parent.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is gated; when disabled, the grid does not scroll itself.
        return scrollEnabled && super.canScrollVertically();
    }
}
