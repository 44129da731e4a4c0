/*
 * Binds the flow_layout_tv layout, which is a single TextView, so the root and commonTitleTv are
 * one view and bind performs no id lookups.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class FlowLayoutTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView commonTitleTv;

  private FlowLayoutTvBinding(@NonNull TextView rootView, @NonNull TextView commonTitleTv) {
    this.rootView = rootView;
    this.commonTitleTv = commonTitleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent from the one-argument inflate, the TextView's own layout width and height
    // attributes are not applied.
    View root = inflater.inflate(R.layout.flow_layout_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutTvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView; no other check is made on it.
    TextView commonTitleTv = (TextView) rootView;

    return new FlowLayoutTvBinding((TextView) rootView, commonTitleTv);
  }
}
