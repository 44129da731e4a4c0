package com.quavenia.ui.baseview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Gives every item the same spacing on each side, read from a map keyed by the constants below
 * (values in px; a missing key means 0). DpUtils.spacesOf builds such a map.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    /**
     * The map is kept as given, not copied, so later changes to it apply at the next layout.
     */
    private HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int spaceOf(String key) {
        Integer space = spaces.get(key);
        return space == null ? 0 : space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets all four sides, so neighbours add up: a top of 4 and a bottom of 4 leave
        // an 8 px gap between rows.
        outRect.top = spaceOf(TOP_DECORATION);
        outRect.bottom = spaceOf(BOTTOM_DECORATION);
        outRect.left = spaceOf(LEFT_DECORATION);
        outRect.right = spaceOf(RIGHT_DECORATION);
    }
}
