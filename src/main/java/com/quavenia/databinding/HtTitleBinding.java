/*
 * Binds the ht_title layout, a LinearLayout bar with two ImageButtons and three TextViews. inflate
 * creates the tree and hands it to bind, which finds the child views by id and throws a
 * NullPointerException naming the first one missing. rlBar is not looked up: it is the root
 * itself, so rlBar and getRoot() return the same object.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class HtTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageButton ivRight;

    /**
     * Same object as rootView, so changes made through rlBar, such as padding or background, apply
     * to the root.
     */
    @NonNull
    public final LinearLayout rlBar;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private HtTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
        @NonNull ImageButton ivRight, @NonNull LinearLayout rlBar, @NonNull TextView tvLeftTitle,
        @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.rlBar = rlBar;
        this.tvLeftTitle = tvLeftTitle;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HtTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HtTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ht_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HtTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageButton ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageButton ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // No id lookup or null check is done for rlBar because the root was passed in
            // non-null; this cast throws ClassCastException if the root is not a LinearLayout,
            // before the three TextViews are searched.
            LinearLayout rlBar = (LinearLayout) rootView;

            id = R.id.tv_left_title;
            TextView tvLeftTitle = rootView.findViewById(id);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView; the cast for rlBar has already succeeded by
            // this point, so this one cannot fail.
            return new HtTitleBinding((LinearLayout) rootView, ivBack, ivRight, rlBar, tvLeftTitle,
                tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
