/*
 * Binds the header layout R.layout.srl_classics_header, which is inflated directly into a required
 * parent and then bound against that parent. The root is therefore the caller's container and is
 * typed as View. Five children are looked up by id in a fixed order, and the binding is built only
 * when all are present. Otherwise bind throws a NullPointerException naming the first missing
 * resource.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * There is no public constructor; inflate and bind are the only ways to obtain an instance.
 */
public final class SrlClassicsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final LinearLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  @NonNull
  public final TextView srlClassicsUpdate;

  private SrlClassicsHeaderBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
      @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
      @NonNull TextView srlClassicsTitle, @NonNull TextView srlClassicsUpdate) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
    this.srlClassicsUpdate = srlClassicsUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check guards against callers that ignore @NonNull; a null parent fails here
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated children to parent rather than
    // returning a detached view.
    inflater.inflate(R.layout.srl_classics_header, parent);
    // The result of inflate is ignored; bind searches parent, so a view in parent that already
    // carries one of these ids could be found instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static SrlClassicsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error only: with srl_classics_center and srl_classics_update both
      // absent, the message names srl_classics_center.
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = rootView.findViewById(id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      // If the view with this id is not a LinearLayout, the assignment throws ClassCastException
      // instead of breaking out.
      LinearLayout srlClassicsCenter = rootView.findViewById(id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = rootView.findViewById(id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = rootView.findViewById(id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      id = R.id.srl_classics_update;
      TextView srlClassicsUpdate = rootView.findViewById(id);
      if (srlClassicsUpdate == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, rootView is passed without a cast.
      return new SrlClassicsHeaderBinding(rootView, srlClassicsArrow, srlClassicsCenter,
          srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
