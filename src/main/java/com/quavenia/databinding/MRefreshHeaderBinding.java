package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Inflates the m_refresh_header resource, or wraps a view inflated from it, and exposes its
 * LinearLayout root and one ImageView found under the loading_share id. The inflate overloads feed
 * bind, which is the single place the child is checked.
 */
public final class MRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView loadingShare;

  private MRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingShare) {
    this.root = rootView;
    this.loadingShare = loadingShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attachToParent true adds the view to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.m_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRefreshHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // One lookup only: if loading_share is absent the block exits and the exception names that id.
    missingId: {
      id = R.id.loading_share;
      ImageView loadingShare = rootView.findViewById(id);
      if (loadingShare == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, unlike LoadAnimationDialogBinding, which
      // binds the same loading_share id under a RelativeLayout root.
      return new MRefreshHeaderBinding((LinearLayout) rootView, loadingShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
