/*
 * Wraps the fragment_dashboard layout. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up six required child views by ID and stores them, with the root, in
 * final fields of one object. Callers read the public fields directly and use getRoot as the
 * fragment's view. If any lookup finds nothing, binding stops at once with an exception naming
 * that ID, so a constructed instance always holds every view.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.MRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView creatMaterRecyclerview;

  @NonNull
  public final MRefreshHeader header;

  @NonNull
  public final ImageView htTopFdj;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout sousuoLiner;

  @NonNull
  public final TextView sousuoText;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView creatMaterRecyclerview, @NonNull MRefreshHeader header,
      @NonNull ImageView htTopFdj, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout sousuoLiner, @NonNull TextView sousuoText) {
    this.rootView = rootView;
    this.creatMaterRecyclerview = creatMaterRecyclerview;
    this.header = header;
    this.htTopFdj = htTopFdj;
    this.refreshLayout = refreshLayout;
    this.sousuoLiner = sousuoLiner;
    this.sousuoText = sousuoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, if given, only supplies layout params,
    // and the addView below does the attaching, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this labeled block leaves id
    // holding the ID that was not found; if header is absent, id is R.id.header when control
    // reaches the throw below.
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

      id = R.id.ht_top_fdj;
      ImageView htTopFdj = rootView.findViewById(id);
      if (htTopFdj == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sousuo_liner;
      RelativeLayout sousuoLiner = rootView.findViewById(id);
      if (sousuoLiner == null) {
        break missingId;
      }

      id = R.id.sousuo_text;
      TextView sousuoText = rootView.findViewById(id);
      if (sousuoText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type fails
      // here with a ClassCastException.
      return new FragmentDashboardBinding((LinearLayout) rootView, creatMaterRecyclerview, header,
          htTopFdj, refreshLayout, sousuoLiner, sousuoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
