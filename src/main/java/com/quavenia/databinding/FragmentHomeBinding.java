/*
 * Wraps fragment_home. inflate creates the view tree, then bind checks for eight required children
 * in a fixed order. Only when all eight exist does it pack them, with the LinearLayout root, into
 * one object of final fields. Any absent child aborts binding with a NullPointerException carrying
 * the resource name of the first ID not found, so callers never receive a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavenia.R;
import com.quavenia.ui.baseview.RadiusImageWidget;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageWidget bannerImage;

  @NonNull
  public final TextView htSouquan;

  @NonNull
  public final ImageView htTopFdj;

  @NonNull
  public final LinearLayout searchlayout;

  @NonNull
  public final RelativeLayout sousuoLiner;

  @NonNull
  public final TextView sousuoText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters tablayout and viewpager are lowercase, matching their IDs, but are stored in
   * the camel-case fields tabLayout and viewPager.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageWidget bannerImage, @NonNull TextView htSouquan,
      @NonNull ImageView htTopFdj, @NonNull LinearLayout searchlayout,
      @NonNull RelativeLayout sousuoLiner, @NonNull TextView sousuoText,
      @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.htSouquan = htSouquan;
    this.htTopFdj = htTopFdj;
    this.searchlayout = searchlayout;
    this.sousuoLiner = sousuoLiner;
    this.sousuoText = sousuoText;
    this.tabLayout = tablayout;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // addView below does the attaching; attachToParent may be true only when parent is non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order and stop at the first null, so when several views are
    // absent only the earliest is reported; for example, banner_image is reported before
    // tablayout.
    missingId: {
      id = R.id.banner_image;
      RadiusImageWidget bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ht_souquan;
      TextView htSouquan = rootView.findViewById(id);
      if (htSouquan == null) {
        break missingId;
      }

      id = R.id.ht_top_fdj;
      ImageView htTopFdj = rootView.findViewById(id);
      if (htTopFdj == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      LinearLayout searchlayout = rootView.findViewById(id);
      if (searchlayout == null) {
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

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, bannerImage, htSouquan, htTopFdj,
          searchlayout, sousuoLiner, sousuoText, tablayout, viewpager);
    }
    // Labels and local variables live in separate namespaces, so this string can share the name
    // missingId with the block label. getResourceName turns the int id into a readable
    // package:type/name string, such as one ending in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
