/*
 * Binds the search page layout by inflating R.layout.search_yingyuan_page, or by wrapping a root
 * that is already inflated, and then finding ten required child views by id. It keeps them as
 * public final fields so callers do not have to look them up again. Both inflate overloads end in
 * bind, the only caller of the private constructor, so every instance has all fields non-null. If
 * a view is absent, bind throws a NullPointerException naming the missing resource instead of
 * returning a partial binding.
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

/**
 * Instances are immutable: each field is assigned once in the constructor and never reassigned.
 */
public final class SearchYingyuanPageBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of any other class fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final MRefreshHeader header;

  @NonNull
  public final ImageView htTopFdj;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nomore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout searchresult;

  @NonNull
  public final RelativeLayout sousuoLiner;

  @NonNull
  public final EditText sousuoText;

  private SearchYingyuanPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearText,
      @NonNull MRefreshHeader header, @NonNull ImageView htTopFdj, @NonNull ImageView ivBack,
      @NonNull TextView nomore, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull FrameLayout searchresult, @NonNull RelativeLayout sousuoLiner,
      @NonNull EditText sousuoText) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.header = header;
    this.htTopFdj = htTopFdj;
    this.ivBack = ivBack;
    this.nomore = nomore;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.searchresult = searchresult;
    this.sousuoLiner = sousuoLiner;
    this.sousuoText = sousuoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchYingyuanPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchYingyuanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the root gets layout params
    // generated from it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.search_yingyuan_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchYingyuanPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById searches rootView and its descendants in the fixed order below, so when several
    // views are missing only the earliest is reported; for example, missing both header and
    // refreshLayout reports header.
    missingId: {
      id = R.id.clear_text;
      ImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.header;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id but an incompatible class throws ClassCastException here rather than counting as
      // missing.
      MRefreshHeader header = rootView.findViewById(id);
      if (header == null) {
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

      // Reached only when all ten lookups succeeded.
      return new SearchYingyuanPageBinding((LinearLayout) rootView, clearText, header, htTopFdj,
          ivBack, nomore, refreshLayout, rv, searchresult, sousuoLiner, sousuoText);
    }
    // getResourceName gives the package:type/entry form, so the message names the resource instead
    // of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
