/*
 * Binds the public_bottom layout: a LinearLayout root holding four groups of a LinearLayout, an
 * ImageView and a TextView, told apart by the words one to four in their ids. inflate builds the
 * view tree and hands it to bind; bind can also be called directly on a view inflated elsewhere.
 * bind fetches all twelve children by id in a fixed order and either builds a binding with every
 * field set or throws at the first id it cannot find. An instance only holds these view references
 * and keeps no other state.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class PublicBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fourLayout;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final ImageView fourImage;

  @NonNull
  public final ImageView oneImage;

  @NonNull
  public final ImageView threeImage;

  @NonNull
  public final ImageView twoImage;

  @NonNull
  public final TextView fourText;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView twoText;

  /**
   * Parameters are positional and run four, one, three, two within each kind of view, the order in
   * which bind looks them up. Swapping two arguments of the same type would still compile but
   * would put views in the wrong fields.
   */
  private PublicBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinFour,
      @NonNull LinearLayout LinOne, @NonNull LinearLayout LinThree, @NonNull LinearLayout LinTwo,
      @NonNull ImageView imgFourBottom, @NonNull ImageView imgOneBottom,
      @NonNull ImageView imgThreeBottom, @NonNull ImageView imgTwoBottom,
      @NonNull TextView txtFourBottom, @NonNull TextView txtOneBottom,
      @NonNull TextView txtThreeBottom, @NonNull TextView txtTwoBottom) {
    this.rootView = rootView;
    this.fourLayout = LinFour;
    this.oneLayout = LinOne;
    this.threeLayout = LinThree;
    this.twoLayout = LinTwo;
    this.fourImage = imgFourBottom;
    this.oneImage = imgOneBottom;
    this.threeImage = imgThreeBottom;
    this.twoImage = imgTwoBottom;
    this.fourText = txtFourBottom;
    this.oneText = txtOneBottom;
    this.threeText = txtThreeBottom;
    this.twoText = txtTwoBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up the parent's layout params;
    // addView attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.public_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Lookups run layouts, then images, then texts, each in the order four, one, three, two. So if
    // both Lin_one and Lin_two are absent, Lin_one is checked first and is the id named in the
    // exception.
    missingId: {
      id = R.id.Lin_four;
      LinearLayout LinFour = rootView.findViewById(id);
      if (LinFour == null) {
        break missingId;
      }

      id = R.id.Lin_one;
      LinearLayout LinOne = rootView.findViewById(id);
      if (LinOne == null) {
        break missingId;
      }

      id = R.id.Lin_three;
      LinearLayout LinThree = rootView.findViewById(id);
      if (LinThree == null) {
        break missingId;
      }

      id = R.id.Lin_two;
      LinearLayout LinTwo = rootView.findViewById(id);
      if (LinTwo == null) {
        break missingId;
      }

      id = R.id.img_four_bottom;
      ImageView imgFourBottom = rootView.findViewById(id);
      if (imgFourBottom == null) {
        break missingId;
      }

      id = R.id.img_one_bottom;
      ImageView imgOneBottom = rootView.findViewById(id);
      if (imgOneBottom == null) {
        break missingId;
      }

      id = R.id.img_three_bottom;
      ImageView imgThreeBottom = rootView.findViewById(id);
      if (imgThreeBottom == null) {
        break missingId;
      }

      id = R.id.img_two_bottom;
      ImageView imgTwoBottom = rootView.findViewById(id);
      if (imgTwoBottom == null) {
        break missingId;
      }

      id = R.id.txt_four_bottom;
      TextView txtFourBottom = rootView.findViewById(id);
      if (txtFourBottom == null) {
        break missingId;
      }

      id = R.id.txt_one_bottom;
      TextView txtOneBottom = rootView.findViewById(id);
      if (txtOneBottom == null) {
        break missingId;
      }

      id = R.id.txt_three_bottom;
      TextView txtThreeBottom = rootView.findViewById(id);
      if (txtThreeBottom == null) {
        break missingId;
      }

      id = R.id.txt_two_bottom;
      TextView txtTwoBottom = rootView.findViewById(id);
      if (txtTwoBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new PublicBottomBinding((LinearLayout) rootView, LinFour, LinOne, LinThree, LinTwo,
          imgFourBottom, imgOneBottom, imgThreeBottom, imgTwoBottom, txtFourBottom, txtOneBottom,
          txtThreeBottom, txtTwoBottom);
    }
    // Because id is reassigned before every lookup, it still names the one that returned null, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
