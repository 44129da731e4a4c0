/*
 * Binds the duihuan_activity layout: a RecyclerView, an MRefreshHeader, a nomore TextView and a
 * SmartRefreshLayout under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves the four ids in order and either returns the holder or throws for the first one not
 * found.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.MRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DuihuanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView creatMaterRecyclerview;

  @NonNull
  public final MRefreshHeader header;

  @NonNull
  public final TextView nomore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DuihuanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView creatMaterRecyclerview, @NonNull MRefreshHeader header,
      @NonNull TextView nomore, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.creatMaterRecyclerview = creatMaterRecyclerview;
    this.header = header;
    this.nomore = nomore;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuihuanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuihuanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines, so the returned root is always the inflated layout
    // root whether or not it is added to parent.
    View root = inflater.inflate(R.layout.duihuan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuihuanActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.creat_mater_recyclerview;
      RecyclerView creatMaterRecyclerview = rootView.findViewById(id);
      if (creatMaterRecyclerview == null) {
        break missingId;
      }

      id = R.id.header;
      // The view with id header must be an MRefreshHeader; any other widget type there throws
      // ClassCastException on this assignment.
      MRefreshHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nomore;
      TextView nomore = rootView.findViewById(id);
      if (nomore == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these four views may sit at any
      // depth in the layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DuihuanActivityBinding((LinearLayout) rootView, creatMaterRecyclerview, header,
          nomore, refreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this is
    // only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
