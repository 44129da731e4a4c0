/*
 * Binds the activity_main2 layout into one holder with typed references to its frame, included
 * bottom section and plain view. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required id once, in order, and either returns the holder or throws
 * naming the first absent id.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final PublicBottomBinding include;

  @NonNull
  public final View view;

  private ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull PublicBottomBinding include,
      @NonNull View view) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.include = include;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and the
    // root is added below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included root is handed to its own binding class, and the holder keeps that binding
      // rather than the raw view.
      PublicBottomBinding binding_include = PublicBottomBinding.bind(include);

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityMain2Binding((RelativeLayout) rootView, fragmentContent, binding_include,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
