/*
 * Binds the user page layout. It inflates R.layout.user_activity, or wraps an already inflated
 * root, and finds nine required child views by id, among them a CircleImageView and several
 * RelativeLayout rows, then keeps them in public final fields. Both inflate overloads delegate to
 * bind, which alone calls the private constructor. As a result, a binding exists only when all
 * nine views were found, and otherwise a NullPointerException names the first missing one.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.CircleImageView;

/**
 * Immutable: no field is reassigned after construction.
 */
public final class UserActivityBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this root is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bdText;

  @NonNull
  public final TextView bdText1;

  @NonNull
  public final RelativeLayout heandSeting;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RelativeLayout seting1;

  @NonNull
  public final RelativeLayout seting2;

  @NonNull
  public final CircleImageView setingHeand;

  private UserActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView bdText,
      @NonNull TextView bdText1, @NonNull RelativeLayout heandSeting, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView image3, @NonNull RelativeLayout seting1,
      @NonNull RelativeLayout seting2, @NonNull CircleImageView setingHeand) {
    this.rootView = rootView;
    this.bdText = bdText;
    this.bdText1 = bdText1;
    this.heandSeting = heandSeting;
    this.image = image;
    this.image1 = image1;
    this.image3 = image3;
    this.seting1 = seting1;
    this.seting2 = seting2;
    this.setingHeand = setingHeand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, if present, only supplies layout params.
    View root = inflater.inflate(R.layout.user_activity, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in declaration order, so the reported id is the earliest one missing;
    // with image1 and seting_heand both absent, image1 is named.
    missingId: {
      id = R.id.bd_text;
      // findViewById searches rootView and its descendants; if several views share an id, the
      // first one found is returned.
      TextView bdText = rootView.findViewById(id);
      if (bdText == null) {
        break missingId;
      }

      id = R.id.bd_text1;
      TextView bdText1 = rootView.findViewById(id);
      if (bdText1 == null) {
        break missingId;
      }

      id = R.id.heand_seting;
      RelativeLayout heandSeting = rootView.findViewById(id);
      if (heandSeting == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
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

      id = R.id.seting_heand;
      // A view with this id whose class is not CircleImageView throws ClassCastException on
      // assignment rather than being reported as missing.
      CircleImageView setingHeand = rootView.findViewById(id);
      if (setingHeand == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a LinearLayout root.
      return new UserActivityBinding((LinearLayout) rootView, bdText, bdText1, heandSeting, image,
          image1, image3, seting1, seting2, setingHeand);
    }
    // id holds the resource id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
