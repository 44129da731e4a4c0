/*
 * Binds a tab item layout with a single required view. It inflates R.layout.tab_itm, or wraps an
 * existing LinearLayout root, then finds text1 by id. It returns a binding holding both, or throws
 * a NullPointerException naming text1 when it is absent.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Immutable and created only through bind.
 */
public final class TabItmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  private TabItmBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; attaching is done manually below.
    View root = inflater.inflate(R.layout.tab_itm, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new TabItmBinding((LinearLayout) rootView, text1);
    }
    // Reached only when text1 was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
