/*
 * Shows a paged list of cheer items fetched from the server and opens a detail screen for a tapped
 * item. The page counter drives every fetch. onRefresh and onResume reset it to 1 before loading,
 * onLoadMore raises it first, and onCreateView loads with whatever value it holds. loadCheers
 * sends it as "current" with a size of 20. A reply replaces the list on page 1 or extends it on
 * later pages, and the result goes to the adapter. Both success and error replies close the
 * refresh layout's indicators.
 */
package com.quavenia.ui.dashboard;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.bean.xingtu.ZxCheer;
import com.quavenia.databinding.FragmentDashboardBinding;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.activity.SearchYinyuanActivity;
import com.quavenia.ui.activity.YinyuanActivity;
import com.quavenia.ui.adapter.xingtu.YinyuanItemAdapter;
import com.quavenia.ui.baseview.ScrollLinearLayoutManager;
import com.quavenia.ui.baseview.ToastHelper;
import com.quavenia.ui.fragment.BaseFragment;
import com.quavenia.util2.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends BaseFragment  implements OnRefreshLoadMoreListener, YinyuanItemAdapter.CheerClickListener{

    private DashboardViewModel viewModel;
    private FragmentDashboardBinding binding;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private YinyuanItemAdapter adapter;
    /**
     * List the adapter shows. A page-1 reply swaps in a new list object, so setItems must be
     * called again after any change to this reference.
     */
    private List<ZxCheer> cheers = new ArrayList<>();
    /**
     * 1-based page number shared by every load path. A reply is read against the value page holds
     * when the reply arrives, not when the request was sent.
     */
    int page = 1;

    /**
     * Ends both the pull-to-refresh and load-more indicators, since either gesture may have
     * started the request.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Posts the current page and a fixed page size of 20. The reply's data.records array is mapped
     * to ZxCheer items.
     */
    private void loadCheers() {
        System.out.println(page +"url="+ ApiUrls.cheerListUrl);
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.cheerListUrl, RequestMethod.POST);
        request.add("current",page);
        request.add("size",20);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    // When App.checkResponse rejects the reply, the server's message is toasted
                    // and the list stays as it was.
                    if (App.checkResponse(json)){
                        JSONArray data = json.getJSONObject("data").getJSONArray("records");
                        List<ZxCheer> cheerList = data.toJavaList(ZxCheer.class);
                        // A short page closes the load-more indicator at once; for example, 7
                        // records on page 3 end it here, before the common close at the end.
                        if(cheerList.size() < 20){
                           refreshLayout.finishLoadMore();

                        }
                        // An empty first page still replaces what was shown.
                        if (cheerList.size() > 0 || page == 1){
                            // On page 1 the reply list becomes the backing list. On later pages
                            // its items are appended, and the temporary list is then emptied,
                            // which leaves the copied items in cheers untouched.
                            if (page == 1) {
                                cheers.clear();
                                cheers = cheerList;
                            } else {
                                cheers.addAll(cheerList);
                                cheerList.clear();
                            }
                            System.out.println("size=="+cheers.size());
                            adapter.setItems(cheers);
                        }
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Runs on both the success path and the parse-failure path, because the catch
                // above swallows any exception.
                finishRefreshing();
            }

            @Override
            public void onError(int what, Response<String> response) {
                // Page 1 is never decremented, so the counter stays at 1 or above.
                if (page > 1) {
                    // The failed page is asked for again on the next load-more.
                    page--;
                }
                finishRefreshing();
            }
        },false, false);
    }

    @Override
    public void onCheerClick(ZxCheer cheer,byte[] image) {
        try {
            StringBuffer timeBuffer = new StringBuffer();
            timeBuffer.append(AppUtils.formatDateTime(cheer.getStartTime())).append("-")
                    .append(AppUtils.formatDateTime(cheer.getEndTime()));
            Intent intent = new Intent(getContext(), YinyuanActivity.class);
            intent.putExtra("cheerId",cheer.getCheerId());
            intent.putExtra("cheerTitle",cheer.getCheerTitle());
            intent.putExtra("target",cheer.getTarget());
            intent.putExtra("thisTarget",cheer.getThisTarget());
            intent.putExtra("author",cheer.getAuthor());
            intent.putExtra("startTime",timeBuffer.toString());
            intent.putExtra("itemStatus",cheer.isItemStatus());
            intent.putExtra("cheerImage", image);
            getContext().startActivity(intent);
        } catch (Exception ex) {
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Raises the page before loading so that loadCheers asks for the next one. onError undoes
        // this step when the request fails.
        page = page + 1;
        loadCheers();
    }

    // refresh
    @Override
    public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Restarting from page 1 makes the reply replace the whole list rather than extend it.
        page = 1;
        loadCheers();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // More items load only on an explicit pull-up, not automatically when the list reaches its
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        // The adapter starts on the same list object as cheers. Page-1 replies later hand it a new
        // list through setItems.
        adapter = new YinyuanItemAdapter(getContext(), cheers);
        adapter.setListener(this);
        root.findViewById(R.id.sousuo_liner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchYinyuanActivity.class);
                getContext().startActivity(intent);
            }
        });
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getContext());
        recyclerView = root.findViewById(R.id.creat_mater_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // The first fetch uses page as it stands, which is 1 for a new fragment.
        loadCheers();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the view so the binding does not outlive it.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so coming back from the detail or search screen shows a
        // fresh first page. On first display this load follows the one started in onCreateView.
        page = 1;
        loadCheers();
    }
}
