package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Inflates the modify_text resource, or wraps a view inflated from it, and exposes its
 * LinearLayout root and one TextInputEditText. The inflate overloads end in bind, which performs a
 * single lookup and throws with the id's name if it fails.
 */
public final class ModifyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextInputEditText input;

  private ModifyTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText input) {
    this.root = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModifyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the view through addView, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.modify_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The view is looked up under the id myinput but stored in the field input, so renaming one
      // does not rename the other.
      id = R.id.myinput;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here even though the input view was
      // found.
      return new ModifyTextBinding((LinearLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
