/*
 * Shows the user's exchange records as a paged list that grows when the user pulls up and starts
 * over when the user pulls down. Each load posts the page number, a page size of 20 and the stored
 * user id. It parses "data.records" into ZxOrder items and hands the accumulated list to
 * DuiHuanAdapter. The page field is the shared state: onRefresh sets it to 1, onLoadMore raises it
 * and onError lowers it again, while loadOrders only reads it to choose between replacing and
 * appending. Every response path ends in finishLoading, so the refresh layout's spinners stop.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cc.activity.BaseActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ZxOrder;
import com.quavenia.databinding.FragmentNotificationsBinding;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.adapter.xingtu.DuiHuanAdapter;
import com.quavenia.ui.baseview.ScrollLinearLayoutManager;
import com.quavenia.ui.baseview.ToastHelper;
import com.quavenia.ui.notifications.NotificationsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class DuihuanActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private NotificationsViewModel notificationsViewModel;
    private FragmentNotificationsBinding binding;
    private DuiHuanAdapter adapter;
    /**
     * Records currently shown by the adapter; a first page replaces this reference with the parsed
     * list, and later pages append to it.
     */
    List<ZxOrder> orderList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * 1-based page number sent as "current"; it never drops below 1, because onError only
     * decrements it when it is above 1.
     */
    int page =1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duihuan_activity);

        refreshLayout = findViewById(R.id.refreshLayout);
        TextView tv_title = findViewById(R.id.tv_title);

        tv_title.setText("兑换记录");
        tv_title.setVisibility(View.VISIBLE);


        // Registers this activity for both pull-to-refresh and load-more callbacks; onRefresh resets to
        // page 1 and onLoadMore advances the page.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // bottom, not as soon as the end of the list scrolls into view.
        refreshLayout.setEnableAutoLoadMore(false);



        adapter = new DuiHuanAdapter(getApplicationContext(),orderList);
        // noMoreView has to be found before loadOrders runs at the end of onCreate, because
        // loadOrders sets its visibility on its first line.
        noMoreView = findViewById(R.id.nomore);

        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getApplicationContext());
        recyclerView = findViewById(R.id.creat_mater_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);


        ImageView iv_back = findViewById(R.id.iv_back);

        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadOrders();
    }
    TextView noMoreView;

    SmartRefreshLayout refreshLayout;
    /**
     * Stops both the refresh animation and the load-more animation, because either gesture may
     * have started the load.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadOrders() {
        // Hidden at the start of every load; only an empty first page, or an empty list, shows it
        // again.
        noMoreView.setVisibility(View.GONE);
        System.out.println(page+"url="+ ApiUrls.orderListUrl);
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.orderListUrl, RequestMethod.POST);
        request.add("current",page);
        request.add("size",20);
        request.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());

        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)) {
                        List<ZxOrder> list = json.getJSONObject("data").getJSONArray("records").toJavaList(ZxOrder.class);

                        // A page shorter than 20 only stops the load-more animation early; it does
                        // not mark the end of the data, so another pull-up still requests page+1.
                        if(list.size()<20){
                            refreshLayout.finishLoadMore();
                        }
                        // An empty later page with records already shown leaves the list unchanged
                        // and keeps the page advanced; for example, if page 3 comes back empty
                        // with 40 records shown, the next pull-up asks for page 4.
                        if(list.size()>0){
                            if(page==1) {
                                orderList.clear();
                                // Replaces the list object, so the adapter is handed the new list
                                // through setItems below rather than relying on the one passed to
                                // its constructor.
                                orderList = list;

                            }else{
                                orderList.addAll(list);
                                // The records have already been copied into orderList, so clearing
                                // the parsed list does not remove them from the display.
                                list.clear();
                            }

                            System.out.println("size=="+orderList.size());
                            adapter.setItems(orderList);
                        }else if(page==1||orderList.size()==0){
                            // An empty first page replaces the records listed before it.
                            orderList.clear();
                            adapter.setItems(orderList);
                            noMoreView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A response refused by checkResponse leaves the list unchanged and shows
                        // the server's message.
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                } catch (Exception e) {
                    // A parse failure or a missing field ends up here; the list keeps its previous
                    // contents, and finishLoading still runs after the catch.
                    e.printStackTrace();
                }
                finishLoading();
            }

            @Override
            public void onError(int what, Response<String> response) {
                if(page>1){
                    // The failed page is asked for again on the next load-more.
                    page--;
                }
                finishLoading();
            }
        }, false, false);
    }

    // 加载下一页
    @Override
    public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Advances before loading; onError rolls it back if the request fails, so the next
        // load-more asks for the same page again.
        page++;
        loadOrders();
    }

    // 从第一页重新加载
    @Override
    public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1, which makes the success handler replace the
        // list instead of appending to it.
        page=1;
        loadOrders();
    }
}
