/*
 * Binds the settings layout: inflates R.layout.setting_activity or accepts an existing root, finds
 * five required child views by id and holds them in final fields. Every inflate path ends in bind,
 * so no instance is created unless all five views were found.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Immutable once constructed; the constructor is private, so instances come only from bind.
 */
public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final Button loginout;

  @NonNull
  public final RelativeLayout seting1;

  @NonNull
  public final RelativeLayout seting2;

  @NonNull
  public final TextView text1;

  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView image3,
      @NonNull Button loginout, @NonNull RelativeLayout seting1, @NonNull RelativeLayout seting2,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.image3 = image3;
    this.loginout = loginout;
    this.seting1 = seting1;
    this.seting2 = seting2;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it to parent yet.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order, so the reported id is the earliest missing one; if image3 and
    // text1 are both absent, the message names image3.
    missingId: {
      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.loginout;
      // A view with this id whose class is not Button fails with ClassCastException on this
      // assignment.
      Button loginout = rootView.findViewById(id);
      if (loginout == null) {
        break missingId;
      }

      id = R.id.seting1;
      RelativeLayout seting1 = rootView.findViewById(id);
      if (seting1 == null) {
        break missingId;
      }

      id = R.id.seting2;
      RelativeLayout seting2 = rootView.findViewById(id);
      if (seting2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; bind called on any other view class
      // throws ClassCastException.
      return new SettingActivityBinding((LinearLayout) rootView, image3, loginout, seting1, seting2,
          text1);
    }
    // Only reached through a break, so id holds the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
