/*
 * Wraps fragment_mine, the largest of these layouts. inflate builds the tree, and bind collects
 * fourteen required child views, from article_image through yijianfankui, storing them with the
 * LinearLayout root in final public fields. Binding is all-or-nothing: the first lookup that
 * returns null breaks out of the labeled block and throws with that ID's resource name. After a
 * successful bind, the fields are final and cannot be reassigned.
 */
package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;
import com.quavenia.ui.baseview.CircleImageView;
import com.quavenia.ui.baseview.MRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView articleImage;

  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final LinearLayout duihuanrecord;

  @NonNull
  public final TextView ftl2;

  @NonNull
  public final TextView ftvalue;

  @NonNull
  public final MRefreshHeader header;

  @NonNull
  public final LinearLayout linerRecycler;

  @NonNull
  public final Button qiandao;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchresult;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final LinearLayout yaoqing;

  @NonNull
  public final LinearLayout yijianfankui;

  /**
   * Arguments arrive in the same order as the lookups in bind, which is alphabetical by ID.
   * Swapping two arguments of the same type, such as two of the LinearLayouts, would still compile
   * but store views in the wrong fields.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView articleImage,
      @NonNull MZBannerView banner, @NonNull LinearLayout duihuanrecord, @NonNull TextView ftl2,
      @NonNull TextView ftvalue, @NonNull MRefreshHeader header, @NonNull LinearLayout linerRecycler,
      @NonNull Button qiandao, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout searchresult, @NonNull LinearLayout setting,
      @NonNull RecyclerView taskRecycler, @NonNull LinearLayout yaoqing,
      @NonNull LinearLayout yijianfankui) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.banner = banner;
    this.duihuanrecord = duihuanrecord;
    this.ftl2 = ftl2;
    this.ftvalue = ftvalue;
    this.header = header;
    this.linerRecycler = linerRecycler;
    this.qiandao = qiandao;
    this.refreshLayout = refreshLayout;
    this.searchresult = searchresult;
    this.setting = setting;
    this.taskRecycler = taskRecycler;
    this.yaoqing = yaoqing;
    this.yijianfankui = yijianfankui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView rather than by the inflater, so requesting
    // attachment with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // For each of the fourteen views, id is set before findViewById so that, on a break, it still
    // names the missing view. For example, if only task_recycler is absent, the eleven earlier
    // lookups succeed and id is R.id.task_recycler at the throw.
    missingId: {
      id = R.id.article_image;
      CircleImageView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.banner;
      MZBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.duihuanrecord;
      LinearLayout duihuanrecord = rootView.findViewById(id);
      if (duihuanrecord == null) {
        break missingId;
      }

      id = R.id.ftl2;
      TextView ftl2 = rootView.findViewById(id);
      if (ftl2 == null) {
        break missingId;
      }

      id = R.id.ftvalue;
      TextView ftvalue = rootView.findViewById(id);
      if (ftvalue == null) {
        break missingId;
      }

      id = R.id.header;
      MRefreshHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.liner_recycler;
      LinearLayout linerRecycler = rootView.findViewById(id);
      if (linerRecycler == null) {
        break missingId;
      }

      id = R.id.qiandao;
      Button qiandao = rootView.findViewById(id);
      if (qiandao == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchresult;
      FrameLayout searchresult = rootView.findViewById(id);
      if (searchresult == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.yaoqing;
      LinearLayout yaoqing = rootView.findViewById(id);
      if (yaoqing == null) {
        break missingId;
      }

      id = R.id.yijianfankui;
      LinearLayout yijianfankui = rootView.findViewById(id);
      if (yijianfankui == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, articleImage, banner, duihuanrecord,
          ftl2, ftvalue, header, linerRecycler, qiandao, refreshLayout, searchresult, setting,
          taskRecycler, yaoqing, yijianfankui);
    }
    // The resource name is looked up only on the failure path, so a successful bind never calls
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
