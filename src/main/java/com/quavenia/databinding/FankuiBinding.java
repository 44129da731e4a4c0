/*
 * Binds the fankui layout, an EditText and a Button inside a LinearLayout root. inflate creates
 * the tree and passes it to bind, which requires both ids and throws naming the first absent one.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class FankuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button subFankui;

  /**
   * Parameter names are lower case while the fields are camel case; each parameter feeds the field
   * of the same letters.
   */
  private FankuiBinding(@NonNull LinearLayout rootView, @NonNull EditText inputtext,
      @NonNull Button subfankui) {
    this.rootView = rootView;
    this.inputText = inputtext;
    this.subFankui = subfankui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FankuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FankuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so the returned root is always the layout root; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fankui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FankuiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inputtext;
      EditText inputtext = rootView.findViewById(id);
      if (inputtext == null) {
        break missingId;
      }

      // Checked only after inputtext is found, so when both are missing the message names
      // inputtext.
      id = R.id.subfankui;
      Button subfankui = rootView.findViewById(id);
      if (subfankui == null) {
        break missingId;
      }

      return new FankuiBinding((LinearLayout) rootView, inputtext, subfankui);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
