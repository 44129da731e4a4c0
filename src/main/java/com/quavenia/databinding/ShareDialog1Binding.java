/*
 * Binds the share dialog layout by inflating R.layout.share_dialog1, or by wrapping an existing
 * root, and looking up its two required children. If either child is missing, no binding is
 * returned: bind throws a NullPointerException that names the first missing id.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Holds only references; it owns no listeners or adapters.
 */
public final class ShareDialog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView shareGridView;

  @NonNull
  public final TextView tvCance;

  private ShareDialog1Binding(@NonNull LinearLayout rootView, @NonNull GridView shareGridView,
      @NonNull TextView tvCance) {
    this.rootView = rootView;
    this.shareGridView = shareGridView;
    this.tvCance = tvCance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the same path serves both attached and detached use.
    View root = inflater.inflate(R.layout.share_dialog1, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialog1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names share_gridView, not tv_cance.
      id = R.id.share_gridView;
      GridView shareGridView = rootView.findViewById(id);
      if (shareGridView == null) {
        break missingId;
      }

      id = R.id.tv_cance;
      TextView tvCance = rootView.findViewById(id);
      if (tvCance == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ShareDialog1Binding((LinearLayout) rootView, shareGridView, tvCance);
    }
    // The message uses the resource name of the id that broke out, resolved through rootView's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
