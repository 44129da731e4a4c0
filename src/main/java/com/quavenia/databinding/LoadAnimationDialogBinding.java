package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Inflates the load_animation_dialog resource, or wraps a view inflated from it, and exposes its
 * RelativeLayout root, a TextView and an ImageView. Both inflate overloads route through bind,
 * which checks load_text before loading_share and constructs the binding only when both are found,
 * so a missing child surfaces as an exception rather than as a null field.
 */
public final class LoadAnimationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final ImageView loadingShare;

  private LoadAnimationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadText, @NonNull ImageView loadingShare) {
    this.root = rootView;
    this.loadText = loadText;
    this.loadingShare = loadingShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadAnimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadAnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the manual addView below decides attachment; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.load_animation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadAnimationDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If both children are missing, load_text is reported, because it is looked up first and the
    // block exits on the first failure.
    missingId: {
      id = R.id.load_text;
      TextView loadText = rootView.findViewById(id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.loading_share;
      ImageView loadingShare = rootView.findViewById(id);
      if (loadingShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even though both
      // children were found.
      return new LoadAnimationDialogBinding((RelativeLayout) rootView, loadText, loadingShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
