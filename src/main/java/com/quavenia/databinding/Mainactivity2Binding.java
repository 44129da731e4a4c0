package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Inflates the mainactivity2 resource, or wraps a view inflated from it, and exposes its
 * RelativeLayout root plus fifteen child views as final fields: four RelativeLayouts, a
 * FrameLayout, five ImageViews, a LinearLayout and four TextViews. Both inflate overloads end in
 * bind, which looks up the fifteen ids one after another and stops at the first absent one,
 * throwing with its resource name. Only when all fifteen are found does bind call the private
 * constructor, so every public field of a built instance refers to a view inside the root's tree.
 */
public final class Mainactivity2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout linFour;

  @NonNull
  public final RelativeLayout linOne;

  @NonNull
  public final RelativeLayout linThree;

  @NonNull
  public final RelativeLayout linTwo;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView imgFourBottom;

  @NonNull
  public final ImageView imgOneBottom;

  @NonNull
  public final ImageView imgThreeBottom;

  @NonNull
  public final ImageView imgThreeBottom2;

  @NonNull
  public final ImageView imgTwoBottom;

  @NonNull
  public final LinearLayout include;

  @NonNull
  public final TextView txtFourBottom;

  @NonNull
  public final TextView txtOneBottom;

  @NonNull
  public final TextView txtThreeBottom;

  @NonNull
  public final TextView txtTwoBottom;

  /**
   * Parameters arrive in the order bind passes them, and each capitalised Lin parameter is stored
   * in the lower-case field of the same name, for example LinFour into linFour; reordering
   * parameters here means reordering the argument list in bind too.
   */
  private Mainactivity2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout LinFour,
      @NonNull RelativeLayout LinOne, @NonNull RelativeLayout LinThree,
      @NonNull RelativeLayout LinTwo, @NonNull FrameLayout fragmentContent,
      @NonNull ImageView imgFourBottom, @NonNull ImageView imgOneBottom,
      @NonNull ImageView imgThreeBottom, @NonNull ImageView imgThreeBottom2,
      @NonNull ImageView imgTwoBottom, @NonNull LinearLayout include,
      @NonNull TextView txtFourBottom, @NonNull TextView txtOneBottom,
      @NonNull TextView txtThreeBottom, @NonNull TextView txtTwoBottom) {
    this.root = rootView;
    this.linFour = LinFour;
    this.linOne = LinOne;
    this.linThree = LinThree;
    this.linTwo = LinTwo;
    this.fragmentContent = fragmentContent;
    this.imgFourBottom = imgFourBottom;
    this.imgOneBottom = imgOneBottom;
    this.imgThreeBottom = imgThreeBottom;
    this.imgThreeBottom2 = imgThreeBottom2;
    this.imgTwoBottom = imgTwoBottom;
    this.include = include;
    this.txtFourBottom = txtFourBottom;
    this.txtOneBottom = txtOneBottom;
    this.txtThreeBottom = txtThreeBottom;
    this.txtTwoBottom = txtTwoBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static Mainactivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mainactivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from parent while the explicit addView
    // below controls attachment; a null parent combined with attachToParent true reaches addView
    // on null.
    View root = inflater.inflate(R.layout.mainactivity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mainactivity2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup below writes id before calling findViewById, so whichever check breaks out
    // leaves id naming exactly the view that was absent.
    missingId: {
      // The four RelativeLayouts are checked as Lin_four, Lin_one, Lin_three, Lin_two, so if
      // Lin_one and Lin_two are both missing the message names Lin_one.
      id = R.id.Lin_four;
      RelativeLayout LinFour = rootView.findViewById(id);
      if (LinFour == null) {
        break missingId;
      }

      id = R.id.Lin_one;
      RelativeLayout LinOne = rootView.findViewById(id);
      if (LinOne == null) {
        break missingId;
      }

      id = R.id.Lin_three;
      RelativeLayout LinThree = rootView.findViewById(id);
      if (LinThree == null) {
        break missingId;
      }

      id = R.id.Lin_two;
      RelativeLayout LinTwo = rootView.findViewById(id);
      if (LinTwo == null) {
        break missingId;
      }

      // The FrameLayout is checked only after all four RelativeLayouts were found.
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      // The five ImageView ids follow, with img_three_bottom2 checked between img_three_bottom and
      // img_two_bottom.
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

      id = R.id.img_three_bottom2;
      ImageView imgThreeBottom2 = rootView.findViewById(id);
      if (imgThreeBottom2 == null) {
        break missingId;
      }

      id = R.id.img_two_bottom;
      ImageView imgTwoBottom = rootView.findViewById(id);
      if (imgTwoBottom == null) {
        break missingId;
      }

      // The id include must resolve to a LinearLayout, since that is the declared type of the
      // field.
      id = R.id.include;
      LinearLayout include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }

      // The four TextViews are the last lookups, so a missing TextView is reported only after
      // every earlier view was found.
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

      // The argument order here must match the constructor's parameter order exactly; several
      // neighbouring parameters share a type, so a swap would still compile and silently bind the
      // wrong view to a field.
      return new Mainactivity2Binding((RelativeLayout) rootView, LinFour, LinOne, LinThree, LinTwo,
          fragmentContent, imgFourBottom, imgOneBottom, imgThreeBottom, imgThreeBottom2, imgTwoBottom,
          include, txtFourBottom, txtOneBottom, txtThreeBottom, txtTwoBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
