/*
 * Wraps a notice_item layout whose root is a LinearLayout and exposes one CircleImageView and two
 * TextViews from it as final fields. inflate builds the view tree from the layout resource and
 * passes it to bind; bind can also take a view inflated elsewhere. bind looks up each child by id
 * and either returns a binding with every field set or throws, so a returned instance never holds
 * a null view.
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
import com.quavenia.ui.baseview.CircleImageView;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView articleImage;

  @NonNull
  public final TextView jianpinText;

  @NonNull
  public final TextView mdText;

  private NoticeItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView articleImage,
      @NonNull TextView jianpinText, @NonNull TextView mdText) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.jianpinText = jianpinText;
    this.mdText = mdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.article_image;
      CircleImageView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.jianpintxt;
      TextView jianpinText = rootView.findViewById(id);
      if (jianpinText == null) {
        break missingId;
      }

      id = R.id.mdtxt;
      TextView mdText = rootView.findViewById(id);
      if (mdText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children were found.
      return new NoticeItemBinding((LinearLayout) rootView, articleImage, jianpinText, mdText);
    }
    // id holds the value set just before the failing lookup: for example, R.id.jianpintxt when
    // article_image is found but jianpintxt is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
