/*
 * Binds the public_titile layout and exposes two ImageButtons, two TextViews and the title bar
 * layout. inflate produces the view tree and passes it to bind, which fetches the four children by
 * id and throws at the first one that is absent. The title bar is not looked up: bind reuses the
 * root, so titleBar and getRoot return the same LinearLayout.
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

public final class PublicTitileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView leftTitleText;

  @NonNull
  public final TextView titleText;

  private PublicTitileBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull ImageButton ivRight, @NonNull LinearLayout rlBar, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = ivBack;
    this.rightButton = ivRight;
    // Same object as rootView, so a change made through titleBar, such as its padding or
    // background, also shows on the view getRoot returns.
    this.titleBar = rlBar;
    this.leftTitleText = tvLeftTitle;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_titile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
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

      // The title bar is the root layout itself.
      LinearLayout rlBar = (LinearLayout) rootView;

      id = R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PublicTitileBinding((LinearLayout) rootView, ivBack, ivRight, rlBar, tvLeftTitle,
          tvTitle);
    }
    // id is whatever was last assigned. For example, it is R.id.tv_left_title if both buttons were
    // found and that text view was not. The root-bar step assigns no id, so it can never be the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
