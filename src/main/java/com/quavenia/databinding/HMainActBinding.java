/*
 * Binds the views of the h_main_act layout to typed fields so callers need no lookups of their
 * own. Either inflate builds the layout and hands its root to bind. bind finds the thirty-four
 * required child views by id in a fixed order, casts the root to LinearLayout and passes
 * everything to the private constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so a binding object exists only when every
 * field is filled.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class HMainActBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same view that bind searched, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is the view bind found under the R.id constant of the same name;
     * none is null once the constructor has run, because bind throws before construction when any
     * lookup fails.
     */
    @NonNull
    public final TextView baifengbitxt;

    @NonNull
    public final ImageView chongneng;

    @NonNull
    public final ImageView chouka;

    @NonNull
    public final TextView daojishi;

    @NonNull
    public final ImageView duihuanZIBtn;

    @NonNull
    public final ImageView game;

    @NonNull
    public final TextView guize;

    /**
     * le1 to le3, select1 to select3, stxt1 to stxt3 and tt1 to tt3 come in threes, and bind looks
     * each group up in its numeric order.
     */
    @NonNull
    public final ImageView le1;

    @NonNull
    public final ImageView le2;

    @NonNull
    public final ImageView le3;

    @NonNull
    public final TextView liannum;

    @NonNull
    public final ImageView select1;

    @NonNull
    public final ImageView select2;

    @NonNull
    public final ImageView select3;

    @NonNull
    public final TextView stxt1;

    @NonNull
    public final TextView stxt2;

    @NonNull
    public final TextView stxt3;

    @NonNull
    public final TextView tt1;

    @NonNull
    public final TextView tt2;

    @NonNull
    public final TextView tt3;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final ProgressBar yingyuanbar;

    /**
     * z1 to z9 are nine separate fields rather than an array, so code that walks them has to name
     * each one.
     */
    @NonNull
    public final ImageView z1;

    @NonNull
    public final ImageView z2;

    @NonNull
    public final ImageView z3;

    @NonNull
    public final ImageView z4;

    @NonNull
    public final ImageView z5;

    @NonNull
    public final ImageView z6;

    @NonNull
    public final ImageView z7;

    @NonNull
    public final ImageView z8;

    @NonNull
    public final ImageView z9;

    @NonNull
    public final ImageView ztbtn1;

    @NonNull
    public final ImageView ztbtn2;

    @NonNull
    public final ImageView ztbtn3;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * argument order must match the call in bind exactly, since many neighbouring parameters share
     * a type and a swap would still compile.
     */
    private HMainActBinding(@NonNull LinearLayout rootView, @NonNull TextView baifengbitxt,
        @NonNull ImageView chongneng, @NonNull ImageView chouka, @NonNull TextView daojishi,
        @NonNull ImageView duihuanZIBtn, @NonNull ImageView game, @NonNull TextView guize,
        @NonNull ImageView le1, @NonNull ImageView le2, @NonNull ImageView le3,
        @NonNull TextView liannum, @NonNull ImageView select1, @NonNull ImageView select2,
        @NonNull ImageView select3, @NonNull TextView stxt1, @NonNull TextView stxt2,
        @NonNull TextView stxt3, @NonNull TextView tt1, @NonNull TextView tt2, @NonNull TextView tt3,
        @NonNull ViewFlipper viewFlipper, @NonNull ProgressBar yingyuanbar, @NonNull ImageView z1,
        @NonNull ImageView z2, @NonNull ImageView z3, @NonNull ImageView z4, @NonNull ImageView z5,
        @NonNull ImageView z6, @NonNull ImageView z7, @NonNull ImageView z8, @NonNull ImageView z9,
        @NonNull ImageView ztbtn1, @NonNull ImageView ztbtn2, @NonNull ImageView ztbtn3) {
        this.rootView = rootView;
        this.baifengbitxt = baifengbitxt;
        this.chongneng = chongneng;
        this.chouka = chouka;
        this.daojishi = daojishi;
        this.duihuanZIBtn = duihuanZIBtn;
        this.game = game;
        this.guize = guize;
        this.le1 = le1;
        this.le2 = le2;
        this.le3 = le3;
        this.liannum = liannum;
        this.select1 = select1;
        this.select2 = select2;
        this.select3 = select3;
        this.stxt1 = stxt1;
        this.stxt2 = stxt2;
        this.stxt3 = stxt3;
        this.tt1 = tt1;
        this.tt2 = tt2;
        this.tt3 = tt3;
        this.viewFlipper = viewFlipper;
        this.yingyuanbar = yingyuanbar;
        this.z1 = z1;
        this.z2 = z2;
        this.z3 = z3;
        this.z4 = z4;
        this.z5 = z5;
        this.z6 = z6;
        this.z7 = z7;
        this.z8 = z8;
        this.z9 = z9;
        this.ztbtn1 = ztbtn1;
        this.ztbtn2 = ztbtn2;
        this.ztbtn3 = ztbtn3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
     * parameters; use the three-argument form when the parent is known.
     */
    @NonNull
    public static HMainActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root's layout parameters are built from it, always
     * with attachToRoot false, then adds the root itself when asked; attachToParent true with a
     * null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static HMainActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_main_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the inflated root, not from parent, so the lookups stay within
        // this layout even when the root was attached.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere; that root must be a LinearLayout and hold every
     * required id somewhere in its tree, because findViewById searches the root and all its
     * descendants.
     */
    @NonNull
    public static HMainActBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores the id before its lookup. For example, if chouka and z4 were both
        // absent, the search stops at chouka and only that name reaches the message.
        missingId: {
            id = R.id.baifengbitxt;
            // findViewById is generic, so its result is cast to the declared local type; a view
            // with this id but another class throws ClassCastException here instead of failing the
            // null check.
            TextView baifengbitxt = rootView.findViewById(id);
            if (baifengbitxt == null) {
                break missingId;
            }

            id = R.id.chongneng;
            ImageView chongneng = rootView.findViewById(id);
            if (chongneng == null) {
                break missingId;
            }

            id = R.id.chouka;
            ImageView chouka = rootView.findViewById(id);
            if (chouka == null) {
                break missingId;
            }

            id = R.id.daojishi;
            TextView daojishi = rootView.findViewById(id);
            if (daojishi == null) {
                break missingId;
            }

            id = R.id.duihuanZIBtn;
            ImageView duihuanZIBtn = rootView.findViewById(id);
            if (duihuanZIBtn == null) {
                break missingId;
            }

            id = R.id.game;
            ImageView game = rootView.findViewById(id);
            if (game == null) {
                break missingId;
            }

            id = R.id.guize;
            TextView guize = rootView.findViewById(id);
            if (guize == null) {
                break missingId;
            }

            id = R.id.le1;
            ImageView le1 = rootView.findViewById(id);
            if (le1 == null) {
                break missingId;
            }

            id = R.id.le2;
            ImageView le2 = rootView.findViewById(id);
            if (le2 == null) {
                break missingId;
            }

            id = R.id.le3;
            ImageView le3 = rootView.findViewById(id);
            if (le3 == null) {
                break missingId;
            }

            id = R.id.liannum;
            TextView liannum = rootView.findViewById(id);
            if (liannum == null) {
                break missingId;
            }

            id = R.id.select1;
            ImageView select1 = rootView.findViewById(id);
            if (select1 == null) {
                break missingId;
            }

            id = R.id.select2;
            ImageView select2 = rootView.findViewById(id);
            if (select2 == null) {
                break missingId;
            }

            id = R.id.select3;
            ImageView select3 = rootView.findViewById(id);
            if (select3 == null) {
                break missingId;
            }

            id = R.id.stxt1;
            TextView stxt1 = rootView.findViewById(id);
            if (stxt1 == null) {
                break missingId;
            }

            id = R.id.stxt2;
            TextView stxt2 = rootView.findViewById(id);
            if (stxt2 == null) {
                break missingId;
            }

            id = R.id.stxt3;
            TextView stxt3 = rootView.findViewById(id);
            if (stxt3 == null) {
                break missingId;
            }

            id = R.id.tt1;
            TextView tt1 = rootView.findViewById(id);
            if (tt1 == null) {
                break missingId;
            }

            id = R.id.tt2;
            TextView tt2 = rootView.findViewById(id);
            if (tt2 == null) {
                break missingId;
            }

            id = R.id.tt3;
            TextView tt3 = rootView.findViewById(id);
            if (tt3 == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = rootView.findViewById(id);
            if (viewFlipper == null) {
                break missingId;
            }

            id = R.id.yingyuanbar;
            ProgressBar yingyuanbar = rootView.findViewById(id);
            if (yingyuanbar == null) {
                break missingId;
            }

            id = R.id.z1;
            ImageView z1 = rootView.findViewById(id);
            if (z1 == null) {
                break missingId;
            }

            id = R.id.z2;
            ImageView z2 = rootView.findViewById(id);
            if (z2 == null) {
                break missingId;
            }

            id = R.id.z3;
            ImageView z3 = rootView.findViewById(id);
            if (z3 == null) {
                break missingId;
            }

            id = R.id.z4;
            ImageView z4 = rootView.findViewById(id);
            if (z4 == null) {
                break missingId;
            }

            id = R.id.z5;
            ImageView z5 = rootView.findViewById(id);
            if (z5 == null) {
                break missingId;
            }

            id = R.id.z6;
            ImageView z6 = rootView.findViewById(id);
            if (z6 == null) {
                break missingId;
            }

            id = R.id.z7;
            ImageView z7 = rootView.findViewById(id);
            if (z7 == null) {
                break missingId;
            }

            id = R.id.z8;
            ImageView z8 = rootView.findViewById(id);
            if (z8 == null) {
                break missingId;
            }

            id = R.id.z9;
            ImageView z9 = rootView.findViewById(id);
            if (z9 == null) {
                break missingId;
            }

            id = R.id.ztbtn1;
            ImageView ztbtn1 = rootView.findViewById(id);
            if (ztbtn1 == null) {
                break missingId;
            }

            id = R.id.ztbtn2;
            ImageView ztbtn2 = rootView.findViewById(id);
            if (ztbtn2 == null) {
                break missingId;
            }

            id = R.id.ztbtn3;
            ImageView ztbtn3 = rootView.findViewById(id);
            if (ztbtn3 == null) {
                break missingId;
            }

            // Reached only when all thirty-four lookups succeed; the root is cast here, after the
            // child checks, so a root of the wrong class fails with ClassCastException only once
            // every child has been found.
            return new HMainActBinding((LinearLayout) rootView, baifengbitxt, chongneng, chouka,
                daojishi, duihuanZIBtn, game, guize, le1, le2, le3, liannum, select1, select2,
                select3, stxt1, stxt2, stxt3, tt1, tt2, tt3, viewFlipper, yingyuanbar, z1, z2, z3,
                z4, z5, z6, z7, z8, z9, ztbtn1, ztbtn2, ztbtn3);
        }
        // getResourceName turns the stored integer id into its package:type/name form, so the
        // message names the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
