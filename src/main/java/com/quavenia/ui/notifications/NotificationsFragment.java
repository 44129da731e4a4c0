/*
 * Paged list of activity articles. onResume and pull-to-refresh set page to 1, and pull-up adds
 * one. Each case calls loadActivities, which posts the page number and size. On a non-empty page,
 * the reply either replaces the shared list (page 1) or is appended to it, and the list is then
 * given to the adapter. Both refresh indicators are stopped after every reply.
 */
package com.quavenia.ui.notifications;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavenia.App;
import com.quavenia.bean.xingtu.ZxActivity;
import com.quavenia.databinding.FragmentNotificationsBinding;
import com.quavenia.network.ResponseCallback;
import com.quavenia.ui.activity.HuodongActivity;
import com.quavenia.ui.adapter.xingtu.ActivityArticleAdapter;
import com.quavenia.ui.baseview.ScrollLinearLayoutManager;
import com.quavenia.ui.baseview.ToastHelper;
import com.quavenia.ui.fragment.BaseFragment;
import com.quavenia.util.ApiUrls;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动 tab: pages of activity articles (20 a page); a tap opens HuodongActivity with the article.
 */
public class NotificationsFragment extends BaseFragment implements OnRefreshLoadMoreListener, ActivityArticleAdapter.ActivityClickListener {

    private NotificationsViewModel viewModel;
    private FragmentNotificationsBinding binding;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private ActivityArticleAdapter adapter;
    /**
     * The adapter is built with this list. Page 1 then points the field at the freshly parsed
     * list, and later pages append to that list.
     */
    private List<ZxActivity> activities = new ArrayList<>();
    /**
     * One-based page number, sent as the "current" parameter.
     */
    int page = 1;

    /**
     * Both indicators are stopped together, because the same load serves refresh and load-more and
     * the caller is not tracked.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadActivities() {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.activityListUrl, RequestMethod.POST);
        request.add("current", page);
        request.add("size", 20);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)) {
                        // Records are read from data.records. A missing data or records field
                        // throws, the catch below handles it, and the list is left unchanged.
                        List<ZxActivity> list = json.getJSONObject("data").getJSONArray("records").toJavaList(ZxActivity.class);
                        // An empty page leaves the shown list as it was.
                        if (list.size() > 0) {
                            if (page == 1) {
                                activities.clear();
                                activities = list;
                            } else {
                                activities.addAll(list);
                            }
                            // The adapter receives the list the field now refers to, so later
                            // appends go to the same object.
                            adapter.setItems(activities);
                        }
                    } else {
                        // A rejected reply shows the server's message and keeps the current list.
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Runs after success, rejection or a parse failure, so no indicator stays
                // spinning.
                finishRefreshing();
            }

            @Override
            public void onError(int what, Response<String> response) {
                // Network errors stop the indicators and show no message.
                finishRefreshing();
            }
        }, false, false);
    }

    @Override
    public void onArticleClick(ZxActivity item, byte[] image) {
        try {
            // The first three time parts are joined with hyphens for the intent. A list with fewer
            // than three parts, or a null list, throws into the catch, and no page opens.
            List<String> time = item.getActivityTime();
            Intent intent = new Intent(getContext(), HuodongActivity.class);
            intent.putExtra("activityId", item.getActivityId());
            intent.putExtra("activityTitle", item.getActivityTitle());
            intent.putExtra("activityTime", time.get(0) + "-" + time.get(1) + "-" + time.get(2));
            intent.putExtra("showNum", item.getShowNum());
            intent.putExtra("content", item.getContent());
            intent.putExtra("imgurl", item.getActivityImage());
            // The image bytes come from the adapter along with the item, so the detail page can
            // show the image without loading it again.
            intent.putExtra("activityImage", image);
            getContext().startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull-up asks for the next page, which is appended on success.
        page = page + 1;
        loadActivities();
    }

    // refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down refresh starts again from page 1, so the reply replaces the list.
        page = 1;
        loadActivities();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With auto load-more off, the next page loads only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        adapter = new ActivityArticleAdapter(getContext(), activities);
        adapter.setListener(this);
        recyclerView = binding.creatMaterRecyclerview;
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
        // Nested scrolling is turned off, so the list hands its scroll gestures to the surrounding
        // refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view. refreshLayout and recyclerView still refer to the
        // old views until onCreateView runs again.
        binding = null;
    }

    // 每次回到本页都从第一页重新加载（首次显示也由这里加载）
    @Override
    public void onResume() {
        super.onResume();
        // page is reset before loading, so the reply replaces the list instead of being appended
        // to it.
        page = 1;
        loadActivities();
    }
}
