/*
 * Binds the ht_vip_fragment layout, whose LinearLayout root must hold a WebView with id wb.
 * inflate creates the tree and calls bind, which finds the WebView and throws a
 * NullPointerException naming wb if it is absent; otherwise it builds the binding around the cast
 * root.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class HtVipFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The WebView is held as found; this class changes no settings and loads no page into it.
     */
    @NonNull
    public final WebView wb;

    private HtVipFragmentBinding(@NonNull LinearLayout rootView, @NonNull WebView wb) {
        this.rootView = rootView;
        this.wb = wb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HtVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HtVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ht_vip_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HtVipFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.wb;
            WebView wb = rootView.findViewById(id);
            if (wb == null) {
                break missingId;
            }

            // Reached only after wb was found; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new HtVipFragmentBinding((LinearLayout) rootView, wb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
