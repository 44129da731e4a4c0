package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Inflates the mweb resource, or wraps a view inflated from it, and exposes its LinearLayout root
 * twice, as root and as webLayout, plus the WebView found under the wb id. Both inflate overloads
 * end in bind, the only place the WebView lookup is checked.
 */
public final class MwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout webLayout;

  @NonNull
  public final WebView webView;

  /**
   * Parameter mweb is stored in webLayout and wb in webView; bind passes the root for both
   * rootView and mweb.
   */
  private MwebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mweb,
      @NonNull WebView wb) {
    this.root = rootView;
    this.webLayout = mweb;
    this.webView = wb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attachment happens only through the explicit addView, which needs
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MwebBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when wb exists.
    LinearLayout mweb = (LinearLayout) rootView;
    missingId: {
      id = R.id.wb;
      WebView wb = rootView.findViewById(id);
      if (wb == null) {
        break missingId;
      }

      // root and webLayout end up holding the same LinearLayout instance.
      return new MwebBinding((LinearLayout) rootView, mweb, wb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
