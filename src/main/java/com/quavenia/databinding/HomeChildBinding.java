/*
 * Binds the home_child layout, a FrameLayout root holding a SmartRefreshLayout, an MRefreshHeader
 * and a RecyclerView found by id. inflate creates the tree and defers to bind, which checks
 * header, refreshLayout and rv in that order and throws a NullPointerException naming the first
 * missing id. Only when all three exist does bind cast the root and build the binding. The lookups
 * search the whole tree, so the header may sit inside the refresh layout rather than directly
 * under the root.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.MRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeChildBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as MRefreshHeader, so the view under R.id.header must be that class or a subclass, or
     * bind fails with a ClassCastException at its lookup.
     */
    @NonNull
    public final MRefreshHeader header;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private HomeChildBinding(@NonNull FrameLayout rootView, @NonNull MRefreshHeader header,
        @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            MRefreshHeader header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            return new HomeChildBinding((FrameLayout) rootView, header, refreshLayout, rv);
        }
        // The id saved before the failing lookup is turned into its resource name here; for
        // example, a missing rv reports the rv entry even if header and refreshLayout were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
