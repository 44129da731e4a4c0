/*
 * Binds the h_shoplist layout, whose LinearLayout root must contain a GridView under
 * R.id.grid_test. inflate builds the layout and calls bind, which looks up that single view and
 * throws a NullPointerException naming grid_test when it is absent, so gridTest is never null in a
 * constructed binding.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class HShoplistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView gridTest;

    private HShoplistBinding(@NonNull LinearLayout rootView, @NonNull GridView gridTest) {
        this.rootView = rootView;
        this.gridTest = gridTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HShoplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HShoplistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by addView below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.h_shoplist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HShoplistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.grid_test;
            GridView gridTest = rootView.findViewById(id);
            if (gridTest == null) {
                break missingId;
            }

            // The root is cast only after the grid is found, so a root that is not a LinearLayout
            // fails with ClassCastException.
            return new HShoplistBinding((LinearLayout) rootView, gridTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
