/*
 * Binds the duihuan_item layout, one LinearLayout with an image and three text views. inflate
 * builds the row and passes it to bind. bind checks four ids in order and returns an immutable
 * holder or throws naming the first missing id.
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
import com.quavenia.ui.baseview.RadiusImageWidget;

public final class DuihuanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageWidget articleImage;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final TextView articlrLl;

  private DuihuanItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageWidget articleImage, @NonNull TextView articleName,
      @NonNull TextView articleTime, @NonNull TextView articlrLl) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.articleName = articleName;
    this.articleTime = articleTime;
    this.articlrLl = articlrLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuihuanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout width and height attributes are not applied; use the three-argument overload when
    // they must be.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuihuanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duihuan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuihuanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.article_image;
      RadiusImageWidget articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_name;
      TextView articleName = rootView.findViewById(id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.article_time;
      TextView articleTime = rootView.findViewById(id);
      if (articleTime == null) {
        break missingId;
      }

      // articlr_ll is bound as a TextView, so the layout must declare a TextView or subclass under
      // that id.
      id = R.id.articlr_ll;
      TextView articlrLl = rootView.findViewById(id);
      if (articlrLl == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a different root throws ClassCastException.
      return new DuihuanItemBinding((LinearLayout) rootView, articleImage, articleName, articleTime,
          articlrLl);
    }
    // id holds whichever lookup failed, e.g. article_time when the image and name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
