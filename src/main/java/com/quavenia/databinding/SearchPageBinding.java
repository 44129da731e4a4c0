/*
 * Binds the search_page layout, whose LinearLayout root contains an EditText, several ImageViews,
 * a TagFlowLayout, a SmartRefreshLayout with an MRefreshHeader, a RecyclerView, a FrameLayout and
 * a RelativeLayout. inflate creates the view tree and calls bind. bind resolves twelve ids in a
 * fixed order and throws at the first one that is missing, so a returned binding has all twelve
 * views set. The binding only hands these references to callers and adds no behaviour of its own.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final MRefreshHeader header;

  @NonNull
  public final TagFlowLayout hotSearchFlowLayout;

  @NonNull
  public final LinearLayout hotwords;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchResult;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText searchEditText;

  /**
   * Several ids reach fields under other names: clear_text becomes clearIcon, ht_top_fdj
   * searchIcon, iv_back backIcon, nomore noMoreText, rv recyclerView, searchresult searchResult,
   * sousuo_liner searchBar and sousuo_text searchEditText. Arguments are positional, so their
   * order must match this list.
   */
  private SearchPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearText,
      @NonNull MRefreshHeader header, @NonNull TagFlowLayout hotSearchFlowLayout,
      @NonNull LinearLayout hotwords, @NonNull ImageView htTopFdj, @NonNull ImageView ivBack,
      @NonNull TextView nomore, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull FrameLayout searchresult,
      @NonNull RelativeLayout sousuoLiner, @NonNull EditText sousuoText) {
    this.rootView = rootView;
    this.clearIcon = clearText;
    this.header = header;
    this.hotSearchFlowLayout = hotSearchFlowLayout;
    this.hotwords = hotwords;
    this.searchIcon = htTopFdj;
    this.backIcon = ivBack;
    this.noMoreText = nomore;
    this.refreshLayout = refreshLayout;
    this.recyclerView = rv;
    this.searchResult = searchresult;
    this.searchBar = sousuoLiner;
    this.searchEditText = sousuoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching happens in addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // findViewById searches the root and all its descendants, so each id only needs to appear
    // somewhere in the tree, not as a direct child. If an id occurs more than once, a single match
    // is returned.
    missingId: {
      id = R.id.clear_text;
      ImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.header;
      MRefreshHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hot_search_flow_layout;
      TagFlowLayout hotSearchFlowLayout = rootView.findViewById(id);
      if (hotSearchFlowLayout == null) {
        break missingId;
      }

      id = R.id.hotwords;
      LinearLayout hotwords = rootView.findViewById(id);
      if (hotwords == null) {
        break missingId;
      }

      id = R.id.ht_top_fdj;
      ImageView htTopFdj = rootView.findViewById(id);
      if (htTopFdj == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nomore;
      TextView nomore = rootView.findViewById(id);
      if (nomore == null) {
        break missingId;
      }

      // This id is in camel case, unlike the underscored ids around it, and the lookup only
      // succeeds if the layout uses exactly that spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchresult;
      FrameLayout searchresult = rootView.findViewById(id);
      if (searchresult == null) {
        break missingId;
      }

      id = R.id.sousuo_liner;
      RelativeLayout sousuoLiner = rootView.findViewById(id);
      if (sousuoLiner == null) {
        break missingId;
      }

      id = R.id.sousuo_text;
      EditText sousuoText = rootView.findViewById(id);
      if (sousuoText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new SearchPageBinding((LinearLayout) rootView, clearText, header, hotSearchFlowLayout,
          hotwords, htTopFdj, ivBack, nomore, refreshLayout, rv, searchresult, sousuoLiner,
          sousuoText);
    }
    // For example, if sousuo_text alone is missing, the eleven earlier lookups succeed and id ends
    // as R.id.sousuo_text, the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
