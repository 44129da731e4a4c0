/*
 * Binds the school_article_item layout: a RadiusImageWidget, four TextViews and a LinearLayout,
 * all found under a LinearLayout root. inflate creates the view tree and passes it to bind, which
 * looks up six ids in turn and either builds the binding or throws at the first missing one. Three
 * fields have names unlike their ids, so this constructor is where ids and fields meet.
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

public final class SchoolArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageWidget articleImage;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final LinearLayout likeLayout;

  /**
   * Values from these lookups land in fields with other names: articlr_dz goes to likeText,
   * articlr_ll to readText and dz_liner to likeLayout. Searching the code by id will not find
   * those fields.
   */
  private SchoolArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageWidget articleImage, @NonNull TextView articleName,
      @NonNull TextView articleTime, @NonNull TextView articlrDz, @NonNull TextView articlrLl,
      @NonNull LinearLayout dzLiner) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.articleName = articleName;
    this.articleTime = articleTime;
    this.likeText = articlrDz;
    this.readText = articlrLl;
    this.likeLayout = dzLiner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.school_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolArticleItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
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

      // The ids are spelled articlr_dz and articlr_ll. A lookup under any other spelling finds
      // nothing and ends in the exception below.
      id = R.id.articlr_dz;
      TextView articlrDz = rootView.findViewById(id);
      if (articlrDz == null) {
        break missingId;
      }

      id = R.id.articlr_ll;
      TextView articlrLl = rootView.findViewById(id);
      if (articlrLl == null) {
        break missingId;
      }

      id = R.id.dz_liner;
      LinearLayout dzLiner = rootView.findViewById(id);
      if (dzLiner == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new SchoolArticleItemBinding((LinearLayout) rootView, articleImage, articleName,
          articleTime, articlrDz, articlrLl, dzLiner);
    }
    // For example, if only dz_liner is absent, the five earlier lookups succeed, id ends as
    // R.id.dz_liner, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
