/*
 * Binds the huodong_detail_act layout, a RelativeLayout root with four TextViews, a
 * RadiusImageWidget and a WebView found by id. inflate creates the tree and passes its root to
 * bind. bind checks a_num, a_time, content, h_banner, wb and y_title in that order, stops at the
 * first missing one and throws a NullPointerException with its resource name. Only when all six
 * are found is the root cast and the binding built, so every public field is non-null.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.RadiusImageWidget;

public final class HuodongDetailActBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aNum;

  @NonNull
  public final TextView aTime;

  @NonNull
  public final TextView content;

  /**
   * Declared as RadiusImageWidget, so the view under R.id.h_banner must be of that class, or bind
   * throws a ClassCastException at its lookup.
   */
  @NonNull
  public final RadiusImageWidget hBanner;

  @NonNull
  public final WebView wb;

  @NonNull
  public final TextView yTitle;

  /**
   * Private; the parameter order must match the call in bind, where three TextView arguments run
   * side by side and a swap would still compile.
   */
  private HuodongDetailActBinding(@NonNull RelativeLayout rootView, @NonNull TextView aNum,
      @NonNull TextView aTime, @NonNull TextView content, @NonNull RadiusImageWidget hBanner,
      @NonNull WebView wb, @NonNull TextView yTitle) {
    this.rootView = rootView;
    this.aNum = aNum;
    this.aTime = aTime;
    this.content = content;
    this.hBanner = hBanner;
    this.wb = wb;
    this.yTitle = yTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuodongDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuodongDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.huodong_detail_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuodongDetailActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.a_num;
      TextView aNum = rootView.findViewById(id);
      if (aNum == null) {
        break missingId;
      }

      id = R.id.a_time;
      TextView aTime = rootView.findViewById(id);
      if (aTime == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.h_banner;
      RadiusImageWidget hBanner = rootView.findViewById(id);
      if (hBanner == null) {
        break missingId;
      }

      id = R.id.wb;
      WebView wb = rootView.findViewById(id);
      if (wb == null) {
        break missingId;
      }

      id = R.id.y_title;
      TextView yTitle = rootView.findViewById(id);
      if (yTitle == null) {
        break missingId;
      }

      return new HuodongDetailActBinding((RelativeLayout) rootView, aNum, aTime, content, hBanner,
          wb, yTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
