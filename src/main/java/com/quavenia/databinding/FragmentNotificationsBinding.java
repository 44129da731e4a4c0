/*
 * Wraps fragment_notifications, whose root is a RelativeLayout rather than the LinearLayout used
 * by the other layouts here. inflate builds the tree, and bind fetches three required children:
 * the RecyclerView, the MRefreshHeader and the SmartRefreshLayout. These go into final fields. If
 * any is absent, binding throws with that view's resource name instead of returning.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.MRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView creatMaterRecyclerview;

  @NonNull
  public final MRefreshHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView creatMaterRecyclerview, @NonNull MRefreshHeader header,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.creatMaterRecyclerview = creatMaterRecyclerview;
    this.header = header;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // If refreshLayout alone is missing, both earlier lookups pass and id is R.id.refreshLayout at
    // the throw, so the message ends with id/refreshLayout.
    missingId: {
      id = R.id.creat_mater_recyclerview;
      RecyclerView creatMaterRecyclerview = rootView.findViewById(id);
      if (creatMaterRecyclerview == null) {
        break missingId;
      }

      id = R.id.header;
      MRefreshHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a view tree rooted in a LinearLayout
      // would fail here with a ClassCastException.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, creatMaterRecyclerview,
          header, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
