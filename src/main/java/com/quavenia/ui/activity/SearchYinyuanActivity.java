/*
 * Searches cheer (应援) items by title in a paged list and opens YinyuanActivity for a tapped item.
 * The keyboard search action, pull-to-refresh and load-more all set pageNum and keyword and then
 * call searchCheers. The callback replaces cheerList for page 1, appends for later pages and
 * passes the list to the adapter. onCheerClick builds a time-range string from the cheer's start
 * and end times and sends the cheer fields and image bytes to the detail activity as intent
 * extras.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cc.activity.BaseActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.bean.xingtu.ZxCheer;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.adapter.xingtu.YinyuanItemAdapter;
import com.quavenia.ui.baseview.ScrollLinearLayoutManager;
import com.quavenia.ui.baseview.ToastHelper;
import com.quavenia.util2.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 搜索活动
 */
public class SearchYinyuanActivity extends BaseActivity implements OnRefreshLoadMoreListener, YinyuanItemAdapter.CheerClickListener {



    private EditText searchEdit;
    ImageView clearIcon;
    /**
     * Last submitted title filter; refresh and load-more reuse it rather than reading the box
     * again.
     */
    private String keyword;
    RecyclerView recyclerView;
    private YinyuanItemAdapter adapter;
    SmartRefreshLayout refreshLayout;
    TextView noMoreView;
    ZxCheer selectedCheer;
    /**
     * Shared with the adapter through setItems; page 1 swaps in a new list object, so read the
     * field rather than caching it.
     */
    private List<ZxCheer> cheerList = new ArrayList<>();
    // 当前页
    int pageNum = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_yingyuan_page);

        searchEdit = findViewById(R.id.sousuo_text);
        clearIcon = findViewById(R.id.clear_text);
        // The adapter gets the application context and this activity as its click listener.
        adapter = new YinyuanItemAdapter(getApplicationContext(), cheerList);
        adapter.setListener(this);
        recyclerView = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setAdapter(adapter);
        noMoreView = findViewById(R.id.nomore);
        ImageView backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing empties the keyword, the box and the list and hides the no-more hint; setText
        // also fires the watcher, which hides the icon.
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = "";
                searchEdit.setText(keyword);
                cheerList.clear();
                noMoreView.setVisibility(View.GONE);
                adapter.setItems(cheerList);
                clearIcon.setVisibility(View.GONE);
            }
        });

        //搜索框文字监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the box is non-empty.
                if (s.length() > 0) {
                    //有文字展示清除按钮,没有文字不显示按钮
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query, always from page 1; returning true
                // consumes it, and false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    hideKeyboard();
                    keyword = searchEdit.getText().toString();
                    pageNum = 1;
                    searchCheers(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    private void hideKeyboard() {
        // peekDecorView returns null before the window has a decor, so the keyboard is hidden only
        // when a window token exists.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Joins the first five parts as "p0-p1-p2 p3:p4:" and then the sixth part or "0"; for example
     * ["1","2","3","4","5"] gives "1-2-3 4:5:0". Fewer than five parts throws
     * IndexOutOfBoundsException.
     */
    private String formatDateTime(List<String> dateTimes) {
        StringBuffer dateTime = new StringBuffer();
        dateTime.append(dateTimes.get(0)).append("-");
        dateTime.append(dateTimes.get(1)).append("-");
        dateTime.append(dateTimes.get(2)).append(" ");
        dateTime.append(dateTimes.get(3)).append(":");
        dateTime.append(dateTimes.get(4)).append(":");
        if (dateTimes.size() > 5) {
            dateTime.append(dateTimes.get(5));
        } else {
            dateTime.append("0");
        }
        return dateTime.toString();
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        // Both indicators are ended because one callback serves refresh and load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Each channel is nextInt(151) + 50, so it falls in 50..200.
     */
    public int randomColor() {
        //创建随机实例
        Random random = new Random();
        //定义红色的随机值
        int red = random.nextInt(151) + 50;
        //定义绿色的随机值
        int green = random.nextInt(151) + 50;
        //定义蓝色的随机值
        int blue = random.nextInt(151) + 50;
        //创建随机颜色
        return Color.rgb(red,green,blue);
    }

    /**
     * Adds 0.5 before truncating to round to nearest; for example 10dp at density 3.0 gives 30.
     */
    public int dpToPx(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void searchCheers(String keyword) {
        noMoreView.setVisibility(View.GONE);
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.cheerListUrl, RequestMethod.POST);
        // 第几页
        request.add("current", pageNum);
        // 每页展示数量
        request.add("size", 20);
        // The keyword is sent as the cheer title filter, 20 results per page.
        request.add("cheerTitle", keyword);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject res = JSON.parseObject(response.get());
                    if (App.checkResponse(res)) {
                        // 分页查询
                        List<ZxCheer> newCheerList = res.getJSONObject("data").getJSONArray("records").toJavaList(ZxCheer.class);
                        // 不足一页时没有更多了
                        if (newCheerList.size() < 20) {
                            refreshLayout.finishLoadMore();
                        }
                        if (newCheerList.size() > 0) {
                            // 第一页替换数据，其余页追加
                            if (pageNum == 1) {
                                cheerList.clear();
                                // Page 1 takes the parsed list object itself, and later pages
                                // append to it.
                                cheerList = newCheerList;
                            } else {
                                cheerList.addAll(newCheerList);
                                // Safe to clear because addAll already copied the elements into
                                // cheerList.
                                newCheerList.clear();
                            }
                            System.out.println("gsize==" + cheerList.size());
                            adapter.setItems(cheerList);
                        } else {
                            // 查询不到数据
                            if (pageNum == 1) {
                                // 第一页为空也替换数据，不留上一个关键词的结果
                                cheerList.clear();
                                adapter.setItems(cheerList);
                            }
                            // An empty later page keeps earlier results; the hint shows only when
                            // nothing is listed at all.
                            if (cheerList.size() == 0) {
                                noMoreView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastHelper.showCenterToast(context, res.getString("message"));
                    }
                    finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    finishRefresh();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {
                // Undoes onLoadMore's increment so the failed page is asked for again on the next
                // load-more.
                if (pageNum > 1) {
                    // 加载失败的页下次重新请求
                    pageNum -= 1;
                }
                finishRefresh();
            }
        }, false, false);
    }

    @Override
    public void onCheerClick(ZxCheer cheer, byte[] image) {
        try {
            StringBuffer timeRange = new StringBuffer();
            // Formats start and end with AppUtils.formatDateTime rather than the local helper and
            // joins them with "-"; the whole range goes into the "startTime" extra.
            timeRange.append(AppUtils.formatDateTime(cheer.getStartTime())).append("-");
            timeRange.append(AppUtils.formatDateTime(cheer.getEndTime()));

            Intent yinyuanItemIntent = new Intent(context, YinyuanActivity.class);
            // 把应援信息传给下个页面
            yinyuanItemIntent.putExtra("cheerId", cheer.getCheerId());
            yinyuanItemIntent.putExtra("cheerTitle", cheer.getCheerTitle());
            yinyuanItemIntent.putExtra("target", cheer.getTarget());
            yinyuanItemIntent.putExtra("thisTarget", cheer.getThisTarget());
            yinyuanItemIntent.putExtra("author", cheer.getAuthor());
            yinyuanItemIntent.putExtra("startTime", timeRange.toString());
            yinyuanItemIntent.putExtra("itemStatus", cheer.isItemStatus());
            yinyuanItemIntent.putExtra("cheerImage", image);
            context.startActivity(yinyuanItemIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Increments before the request so the callback appends; onError rolls it back on failure.
        pageNum += 1;
        searchCheers(keyword);
    }

    @Override
    public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Page 1 makes the callback replace the list rather than append.
        pageNum = 1;
        searchCheers(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
