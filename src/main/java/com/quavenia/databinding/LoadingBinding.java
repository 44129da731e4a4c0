package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Inflates the loading resource, or wraps a view inflated from it, and exposes its LinearLayout
 * root, a ProgressBar and a TextView. Both inflate overloads end in bind, which looks up pb_load
 * and then tv_load_dialog and throws with the missing id's resource name on the first one absent,
 * so any returned binding has both views present.
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadDialogText;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView loadDialogText) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.loadDialogText = loadDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the view is added by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The two lookups run in this order, so a layout missing both views reports pb_load.
    missingId: {
      id = R.id.pb_load;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_dialog;
      TextView loadDialogText = rootView.findViewById(id);
      if (loadDialogText == null) {
        break missingId;
      }

      // rootView itself becomes the root field and must be a LinearLayout, otherwise the cast
      // throws.
      return new LoadingBinding((LinearLayout) rootView, progressBar, loadDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
