/*
 * Binds the qiandao layout: a LinearLayout root holding seven LinearLayouts with ids day1 to day7,
 * plus one Button stored as signButton. inflate turns the layout resource into views and delegates
 * to bind, which resolves each child by id and returns a binding only when all eight were found.
 * The fields are final and set once in the private constructor, so a binding keeps pointing at the
 * view tree it was built from.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class QiandaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout day1Layout;

  @NonNull
  public final LinearLayout day2Layout;

  @NonNull
  public final LinearLayout day3Layout;

  @NonNull
  public final LinearLayout day4Layout;

  @NonNull
  public final LinearLayout day5Layout;

  @NonNull
  public final LinearLayout day6Layout;

  @NonNull
  public final LinearLayout day7Layout;

  @NonNull
  public final Button signButton;

  /**
   * The seven day arguments map in order onto day1Layout through day7Layout. The fields, this
   * constructor and the lookups in bind must change together, or a view lands in the wrong field.
   */
  private QiandaoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout day1,
      @NonNull LinearLayout day2, @NonNull LinearLayout day3, @NonNull LinearLayout day4,
      @NonNull LinearLayout day5, @NonNull LinearLayout day6, @NonNull LinearLayout day7,
      @NonNull Button qiandaobutton) {
    this.rootView = rootView;
    this.day1Layout = day1;
    this.day2Layout = day2;
    this.day3Layout = day3;
    this.day4Layout = day4;
    this.day5Layout = day5;
    this.day6Layout = day6;
    this.day7Layout = day7;
    this.signButton = qiandaobutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QiandaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QiandaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching happens only in addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.qiandao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QiandaoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Days are checked in ascending order before the button. If day3 and day5 are both missing,
    // the break happens at day3 and that id is reported; day5 is never looked up.
    missingId: {
      id = R.id.day1;
      LinearLayout day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      LinearLayout day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      LinearLayout day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      LinearLayout day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      LinearLayout day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      LinearLayout day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      LinearLayout day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.qiandaobutton;
      Button qiandaobutton = rootView.findViewById(id);
      if (qiandaobutton == null) {
        break missingId;
      }

      // The cast here means a layout whose root is some other type fails with ClassCastException,
      // not with the missing-view exception.
      return new QiandaoBinding((LinearLayout) rootView, day1, day2, day3, day4, day5, day6, day7,
          qiandaobutton);
    }
    // id still holds the id of the failed lookup, which getResourceName expands into the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
