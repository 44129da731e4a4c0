/*
 * Binds the yingyuan_detail_act layout, whose RelativeLayout root holds nine required children:
 * several text views, a banner image, a button and a progress bar. inflate creates the tree and
 * always ends in bind, which resolves each child by id and fails on the first absent one.
 * Otherwise bind returns an instance whose public final fields stay fixed. bind can also be used
 * on a tree inflated elsewhere, as long as it has these ids and this root type.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class YingyuanDetailActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerIndicatorText;

  @NonNull
  public final TextView bannerIndicator2Text;

  @NonNull
  public final TextView bannerTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Button cheerButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView yTitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has checked that each argument was found in
   * the tree. The parameter order matches the order of the lookups there.
   */
  private YingyuanDetailActBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerIndicator, @NonNull TextView bannerIndicator2,
      @NonNull TextView bannerTitle, @NonNull TextView content, @NonNull ImageView hBanner,
      @NonNull Button nowcheerbtn, @NonNull TextView time, @NonNull TextView yTitle,
      @NonNull ProgressBar yingyuanbar) {
    this.rootView = rootView;
    this.bannerIndicatorText = bannerIndicator;
    this.bannerIndicator2Text = bannerIndicator2;
    this.bannerTitleText = bannerTitle;
    this.contentText = content;
    this.bannerImage = hBanner;
    this.cheerButton = nowcheerbtn;
    this.timeText = time;
    this.yTitleText = yTitle;
    this.progressBar = yingyuanbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingyuanDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingyuanDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached and only then added, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.yingyuan_detail_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingyuanDetailActBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // There are nine lookups, and each stores its id first. If, for example, h_banner is absent
    // after the four text views were found, the break leaves id set to h_banner and the exception
    // names it.
    missingId: {
      id = R.id.banner_indicator;
      TextView bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_indicator2;
      TextView bannerIndicator2 = rootView.findViewById(id);
      if (bannerIndicator2 == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.h_banner;
      ImageView hBanner = rootView.findViewById(id);
      if (hBanner == null) {
        break missingId;
      }

      id = R.id.nowcheerbtn;
      Button nowcheerbtn = rootView.findViewById(id);
      if (nowcheerbtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.y_title;
      TextView yTitle = rootView.findViewById(id);
      if (yTitle == null) {
        break missingId;
      }

      id = R.id.yingyuanbar;
      ProgressBar yingyuanbar = rootView.findViewById(id);
      if (yingyuanbar == null) {
        break missingId;
      }

      // The root is not looked up but cast directly. A root of any type other than RelativeLayout
      // therefore throws ClassCastException instead of the missing-view error.
      return new YingyuanDetailActBinding((RelativeLayout) rootView, bannerIndicator,
          bannerIndicator2, bannerTitle, content, hBanner, nowcheerbtn, time, yTitle, yingyuanbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
