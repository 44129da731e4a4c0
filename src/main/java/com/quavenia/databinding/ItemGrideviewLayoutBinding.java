/*
 * Inflates the item_grideview_layout resource, or wraps a view already inflated from it, and
 * exposes its LinearLayout root and two ImageViews as final fields. Both inflate overloads finish
 * in bind, which finds each child by id and builds the object only after every lookup succeeds, so
 * no built instance holds a null view.
 */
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

public final class ItemGrideviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivGridViewItem;

  @NonNull
  public final ImageView ivGridViewItem2;

  /**
   * Reached only from bind once both lookups returned non-null views, which is what backs the
   * NonNull annotations on the fields.
   */
  private ItemGrideviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGridViewItem, @NonNull ImageView ivGridViewItem2) {
    this.root = rootView;
    this.ivGridViewItem = ivGridViewItem;
    this.ivGridViewItem2 = ivGridViewItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGrideviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrideviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_grideview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrideviewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still holding the failed
    // id, so if only the second image is absent the message names iv_gridView_item2.
    missingId: {
      id = R.id.iv_gridView_item;
      ImageView ivGridViewItem = rootView.findViewById(id);
      if (ivGridViewItem == null) {
        break missingId;
      }

      id = R.id.iv_gridView_item2;
      ImageView ivGridViewItem2 = rootView.findViewById(id);
      if (ivGridViewItem2 == null) {
        break missingId;
      }

      return new ItemGrideviewLayoutBinding((LinearLayout) rootView, ivGridViewItem,
          ivGridViewItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
