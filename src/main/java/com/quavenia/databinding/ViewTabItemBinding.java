/*
 * Gives typed access to the views of the view_tab_item layout. inflate builds the view tree from
 * that layout and hands it to bind, which looks up each required child by id and stores them, with
 * the root, in public final fields. Callers either inflate a new tree, optionally adding it to a
 * parent, or call bind on a tree already built from the same layout.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.RadiusImageWidget;

public final class ViewTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageWidget articleImage;

  @NonNull
  public final Button exchangeButton;

  @NonNull
  public final TextView ftl1Text;

  @NonNull
  public final TextView ftl2Text;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView: bind passes the cast root for both, so changes made through either
   * field affect one LinearLayout.
   */
  @NonNull
  public final LinearLayout tabView;

  private ViewTabItemBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageWidget articleImage,
      @NonNull Button duihuan, @NonNull TextView ftl1, @NonNull TextView ftl2,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewTabView) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.exchangeButton = duihuan;
    this.ftl1Text = ftl1;
    this.ftl2Text = ftl2;
    this.titleText = tvTitle;
    this.tabView = viewTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Adding is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first missing view.
    // For example, if article_image and duihuan are found but ftl1 is not, the message reports
    // ftl1's resource name.
    missingId: {
      id = R.id.article_image;
      RadiusImageWidget articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.duihuan;
      Button duihuan = rootView.findViewById(id);
      if (duihuan == null) {
        break missingId;
      }

      id = R.id.ftl1;
      TextView ftl1 = rootView.findViewById(id);
      if (ftl1 == null) {
        break missingId;
      }

      id = R.id.ftl2;
      TextView ftl2 = rootView.findViewById(id);
      if (ftl2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the tab view. The root must be a
      // LinearLayout, or this cast throws ClassCastException.
      LinearLayout viewTabView = (LinearLayout) rootView;

      return new ViewTabItemBinding((LinearLayout) rootView, articleImage, duihuan, ftl1, ftl2,
          tvTitle, viewTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
