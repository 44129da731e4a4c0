/*
 * Gives typed handles to the yinyuan_item layout: a LinearLayout root holding two text views, a
 * RadiusImageWidget, a progress bar, a button and a title text view. inflate creates the tree and
 * passes it to bind. bind checks all six children by id in a set order and either returns a
 * binding holding them with the root or throws for the first one missing.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.RadiusImageWidget;

public final class YinyuanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerIndicatorText;

  @NonNull
  public final TextView bannerTitleText;

  /**
   * The view with id viewpager must be a RadiusImageWidget. The generic findViewById result is
   * cast on assignment in bind, so any other type throws ClassCastException.
   */
  @NonNull
  public final RadiusImageWidget viewPagerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  private YinyuanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerIndicator,
      @NonNull TextView bannerTitle, @NonNull RadiusImageWidget viewpager,
      @NonNull ProgressBar yingyuanbar, @NonNull Button yingyuanbtn,
      @NonNull TextView yingyuantitle) {
    this.rootView = rootView;
    this.bannerIndicatorText = bannerIndicator;
    this.bannerTitleText = bannerTitle;
    this.viewPagerImage = viewpager;
    this.progressBar = yingyuanbar;
    this.actionButton = yingyuanbtn;
    this.titleText = yingyuantitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinyuanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinyuanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get the parent's layout params. Attaching
    // is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yinyuan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinyuanItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step records its id before the lookup, so after a break id identifies the first missing
    // child. When all six are present, the block returns and the code after it does not run.
    missingId: {
      id = R.id.banner_indicator;
      TextView bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RadiusImageWidget viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.yingyuanbar;
      ProgressBar yingyuanbar = rootView.findViewById(id);
      if (yingyuanbar == null) {
        break missingId;
      }

      id = R.id.yingyuanbtn;
      Button yingyuanbtn = rootView.findViewById(id);
      if (yingyuanbtn == null) {
        break missingId;
      }

      id = R.id.yingyuantitle;
      TextView yingyuantitle = rootView.findViewById(id);
      if (yingyuantitle == null) {
        break missingId;
      }

      return new YinyuanItemBinding((LinearLayout) rootView, bannerIndicator, bannerTitle,
          viewpager, yingyuanbar, yingyuanbtn, yingyuantitle);
    }
    // getResourceName gives the package-qualified name. For example, a missing yingyuanbtn is
    // reported by its full resource name rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
