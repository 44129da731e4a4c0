package com.quavenia.ui.baseview;

import android.content.res.Resources;

import java.util.HashMap;

/**
 * dp helpers for item spacing.
 */
public class DpUtils {

    private static int dpToPx(int dp) {
        // Uses the system display density, not the density of a context; 3 dp at density 2.75
        // gives 8.25, which rounds to 8 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Spacing map for RecyclerViewSpacesItemDecoration, from values in dp: top, bottom, left, right.
     */
    public static HashMap<String, Integer> spacesOf(int top, int bottom, int left, int right) {
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put(RecyclerViewSpacesItemDecoration.TOP_DECORATION, dpToPx(top));
        spaces.put(RecyclerViewSpacesItemDecoration.BOTTOM_DECORATION, dpToPx(bottom));
        spaces.put(RecyclerViewSpacesItemDecoration.LEFT_DECORATION, dpToPx(left));
        spaces.put(RecyclerViewSpacesItemDecoration.RIGHT_DECORATION, dpToPx(right));
        return spaces;
    }
}
