/*
 * Searches goods by keyword and handles exchanging them for the user's points (爱豆), with a
 * reward-video path for users who are short. A search starts from the keyboard's search action, a
 * hot-word tag, pull-to-refresh or load-more; each one sets pageNum and keyword and then calls
 * searchGoods, whose callback replaces or extends goodsList and hands it to the grid adapter.
 * Tapping a goods item runs onGoodsClick. If the balance covers the price, exchangeGoods posts an
 * order. Otherwise showWatchAdDialog leads to loadRewardVideo, a verified reward calls
 * grantIntegral, and a success dialog shows the points added.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cc.activity.BaseActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ZxConfig;
import com.quavenia.bean.xingtu.ZxGoods;
import com.quavenia.bean.xingtu.ZxTaskBasics;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.adapter.xingtu.HomeItemAdapter;
import com.quavenia.ui.baseview.BannerDialog;
import com.quavenia.ui.baseview.DpUtils;
import com.quavenia.ui.baseview.RecyclerViewSpacesItemDecoration;
import com.quavenia.ui.baseview.ScrollGridLayoutManager;
import com.quavenia.ui.baseview.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 搜索活动
 */
public class SearchActivity extends BaseActivity implements OnRefreshLoadMoreListener, HomeItemAdapter.GoodsClickListener {



    /**
     * Holds the search box text.
     */
    private EditText searchEdit;
    ImageView clearIcon;
    /**
     * Last submitted search term; refresh and load-more reuse it, so they repeat the current
     * search rather than reading the box again.
     */
    private String keyword;
    RecyclerView recyclerView;
    LinearLayout hotWordsLayout;
    HomeItemAdapter adapter;
    SmartRefreshLayout refreshLayout;
    TextView noMoreView;
    /**
     * Set by onGoodsClick just before exchangeGoods reads it, so exchangeGoods must only run after
     * a goods tap.
     */
    ZxGoods selectedGoods;
    private List<String> hotWords = new ArrayList<>();
    /**
     * Shared with the adapter through setItems; the first page of a search swaps in a new list
     * object, so always read the field rather than caching it.
     */
    private List<ZxGoods> goodsList = new ArrayList<>();
    // 默认热搜词
    String[] defaultWords = new String[]{"蔡徐坤","王一博","TFBOYS","肖战","德云社","blackpink","时代少年团"};
    // 当前页
    int pageNum = 1;
    // 固定参数
    ZxConfig config = new ZxConfig();

    // 广告
    Handler dialogHandler = new Handler();
    // 热词列表
    private TagFlowLayout hotTagLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_page);

        searchEdit = findViewById(R.id.sousuo_text);
        clearIcon = findViewById(R.id.clear_text);
        // Arrays.asList gives a fixed-size list backed by the cloned array, so hot words can be
        // read by position but not added or removed.
        hotWords = Arrays.asList(defaultWords.clone());
        hotTagLayout = findViewById(R.id.hot_search_flow_layout);
        hotWordsLayout = findViewById(R.id.hotwords);
        recyclerView = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        // Two-column grid with its own scrolling turned off, so the refresh layout drives
        // scrolling and paging.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(context, 2);
        manager.setScrollEnabled(false);
        recyclerView.setLayoutManager(manager);
        // Spacing values go through DpUtils.spacesOf; their order is defined there.
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(DpUtils.spacesOf(24, 8, 0, 0)));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeItemAdapter(SearchActivity.this, goodsList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        noMoreView = findViewById(R.id.nomore);
        ImageView backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing returns the screen to the hot-word state: it empties the keyword, the box and
        // the result list, and hides the no-more hint.
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = "";
                // Setting empty text also fires the TextWatcher below, which hides the clear icon
                // too.
                searchEdit.setText(keyword);
                hotWordsLayout.setVisibility(View.VISIBLE);
                goodsList.clear();
                noMoreView.setVisibility(View.GONE);
                adapter.setItems(goodsList);
                clearIcon.setVisibility(View.GONE);
            }
        });

        // Each tag is inflated from flow_layout_tv with 10dp padding on every side and gets a new
        // random text colour whenever the view is built.
        hotTagLayout.setAdapter(new TagAdapter(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View v = View.inflate(getApplication(), R.layout.flow_layout_tv,null);
                TextView tv = v.findViewById(R.id.common_title_tv);
                int padding = dpToPx(10);
                tv.setPadding(padding,padding,padding,padding);
                tv.setText(hotWords.get(position));
                //随机生成颜色
                tv.setTextColor(randomColor());
                return v;
            }
        });
        //搜索框文字监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the box contents on every keystroke, so it is visible
                // exactly while the box is non-empty.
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
                // Only the IME search action starts a query; returning true consumes it, and false
                // leaves any other action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    hideKeyboard();
                    keyword = searchEdit.getText().toString();
                    // A new search always starts from page 1 so that the callback replaces the old
                    // results instead of appending to them.
                    pageNum = 1;
                    searchGoods(keyword);
                    return true;
                }
                return false;
            }
        });

        // Tapping a tag searches immediately without the keyboard action; setText also shows the
        // clear icon through the watcher.
        hotTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 点击热词后直接搜索
                hotWordsLayout.setVisibility(View.GONE);
                pageNum = 1;
                keyword = hotWords.get(position);
                searchEdit.setText(keyword);
                searchGoods(keyword);
                return true;
            }
        });
    }

    private void hideKeyboard() {
        // peekDecorView returns null if the window has no decor yet, so the keyboard is only
        // hidden once there is a window token to pass.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void exchangeGoods() {
        // Posts userId and the selected goods id; the server returns the new balance in "data".
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.saveOrderUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(this).getUserId());
        request.add("goodsId", selectedGoods.getGoodsId());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    // Parse or field errors are caught and only printed, so a malformed reply
                    // leaves the stored balance unchanged.
                    JSONObject res = JSON.parseObject(response.get());
                    if (App.checkResponse(res)) {
                        ToastHelper.showCenterToast(context, "兑换成功");
                        // 更新用户爱豆
                        UserInfoStore userInfoStore = UserInfoStore.getInstance(SearchActivity.this);
                        // The reply's data is taken as the user's whole new balance, not an amount
                        // to subtract.
                        userInfoStore.setUserIntegral(res.getInteger("data"));
                    } else {
                        ToastHelper.showCenterToast(context, res.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {

            }
        }, false, false);

    }


    /**
     * 查询视频类型的任务
     * @return ZxTaskBasics
     */
    private ZxTaskBasics getVideoTask() {
        // Reads the cached task list JSON and returns the first task whose title contains 视频, or
        // null when the cache is empty or no title matches.
        UserInfoStore userInfoStore = UserInfoStore.getInstance(SearchActivity.this);
        String taskList = userInfoStore.getTask();
        if (!TextUtils.isEmpty(taskList)) {
            List<ZxTaskBasics> taskOneList = JSON.parseArray(taskList).toJavaList(ZxTaskBasics.class);
            for (ZxTaskBasics t : taskOneList) {
                if (t.getTitle().contains("视频")) {
                    return t;
                }
            }

        }
        return null;
    }

    private void showWatchAdDialog() {
        // The ad-prompt dialog gets this activity's dialogHandler and no message or button text;
        // its money button chains into the reward video.
        BannerDialog bannerDialog = new BannerDialog(SearchActivity.this, null, null, dialogHandler);
        bannerDialog.setListener(new BannerDialog.BannerDialogListener() {
            @Override
            public void onMoneyClicked() {
                loadRewardVideo();
            }

            @Override
            public void onBackClicked() {

            }
        });
        bannerDialog.showDialog();
        bannerDialog.loadBannerAd("YOUR_BANNER_PLACEMENT_ID");
    }

    private void showRewardDialog(String msg) {
        // Shows msg with a 收下 button and no handler; both buttons have no extra action here.
        BannerDialog bannerDialog = new BannerDialog(SearchActivity.this, msg, "收下", null);
        bannerDialog.setListener(new BannerDialog.BannerDialogListener() {
            @Override
            public void onMoneyClicked() {

            }

            @Override
            public void onBackClicked() {

            }
        });
        bannerDialog.showDialog();
        bannerDialog.loadBannerAd("YOUR_BANNER_PLACEMENT_ID");
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        // Both are ended because the same search callback serves pull-to-refresh and load-more,
        // and it does not track which one started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 发放积分
     */
    private void grantIntegral() {
        // Asks the server to add points after a verified reward video, sending the amount from
        // cached config.
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.noTaskAwardIntegralUrl, RequestMethod.POST);
        UserInfoStore userInfoStore = UserInfoStore.getInstance(getApplicationContext());
        request.add("userId", userInfoStore.getUserId());

        // 从缓存中读取配置
        String initJson = userInfoStore.getInit();
        // With cached init JSON the whole config field is replaced and its homeVideoIntegral is
        // sent; without it 100 is sent and stored in config, so config always has an amount
        // afterwards.
        if (!TextUtils.isEmpty(initJson)) {
            JSONObject configJson = JSON.parseObject(initJson);
            config = configJson.toJavaObject(ZxConfig.class);
            request.add("integral", config.getHomeVideoIntegral());
        } else {
            config.setHomeVideoIntegral(100);
            request.add("integral", 100);
        }

        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject res = JSON.parseObject(response.get());
                    if (App.checkResponse(res)) {
                        // On success data carries userIntegral (the new total, stored locally) and
                        // addIntegral (the amount shown in the dialog); for example addIntegral
                        // 100 shows 恭喜获得爱豆X100.
                        JSONObject data = res.getJSONObject("data");
                        // 更新用户爱豆
                        UserInfoStore userInfoStore = UserInfoStore.getInstance(SearchActivity.this);
                        userInfoStore.setUserIntegral(data.getInteger("userIntegral"));
                        showRewardDialog("恭喜获得爱豆X" + data.getInteger("addIntegral"));
                    } else {
                        ToastHelper.showCenterToast(context, res.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {

            }
        }, false, false);
    }

    private void loadRewardVideo() {
        // Creates an ad loader on the application context for each request.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
        // 给一个固定值
        final String codeId = "YOUR_REWARD_VIDEO_CODE_ID";
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1) //竖屏
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println(code + " message=" + message);
            }

            // The interaction listener is attached before showRewardVideoAd so that no callback
            // from the showing ad is missed.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                //展示广告
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        System.out.println("onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        System.out.println("onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        System.out.println("onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        System.out.println("onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        System.out.println("onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Points are granted only when the SDK reports the reward as verified; a
                        // closed, skipped or failed video grants nothing.
                        if (rewardVerify) {
                            // 发放积分
                            grantIntegral();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }


                });
                rewardVideoAd.showRewardVideoAd(SearchActivity.this);
            }

            @Override
            public void onRewardVideoCached() {
                //广告缓存完毕
                System.out.println("onRewardVideoCached");
            }
        });
    }

    /**
     * 加载广告
     */
    public void loadBannerAd(String codeId) {
        // Requests one express banner with an accepted size of 600x150; the loader is bound to
        // this activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(600,150) //期望模板广告view的size
                .build();
        //请求广告，结果通过Listener回调
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                System.out.println("onNativeExpressAdLoad");
                // Takes the first ad of the single requested; slide interval 30*1000 is 30000 ms,
                // that is 30 seconds between rotations.
                TTNativeExpressAd ad = list.get(0);
                ad.setSlideIntervalTime(30*1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        System.out.println(i);
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        System.out.println("");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        System.out.println(msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        System.out.println(width);
                    }
                });
                // Rendering is asynchronous; its outcome only reaches onRenderSuccess or
                // onRenderFail, which print it.
                ad.render();
            }
        });
    }

    /**
     * Each channel is nextInt(151) + 50, so it falls in 50..200, avoiding near-black and
     * near-white; for example draws of 0, 75 and 150 give rgb(50, 125, 200).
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
     * Adds 0.5 before truncating so the result rounds to nearest; for example 10dp at density 2.75
     * gives 27.5 + 0.5 = 28.0, so 28px.
     */
    public int dpToPx(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 爱豆兑换
     * @param goods
     */
    @Override
    public void onGoodsClick(ZxGoods goods) {
        // Stored first because exchangeGoods reads selectedGoods instead of taking a parameter.
        this.selectedGoods = goods;
        UserInfoStore userInfoStore = UserInfoStore.getInstance(getApplicationContext());
        // 用户持有爱豆
        int integral = userInfoStore.getUserIntegral();
        // Exchange needs a non-zero balance that covers the price; for example a balance of 0 with
        // a price of 0 still goes to the ad path, and a balance of 300 with a price of 200
        // exchanges.
        if (integral >= goods.getExchangeValue().intValue() && integral != 0) {
            // 爱豆够了，可以兑换
            exchangeGoods();
        } else {
            // 爱豆不够，看广告
            showWatchAdDialog();

            // Besides the dialog's own banner, this activity also requests a banner with a
            // different code id.
            loadBannerAd("YOUR_BANNER_CODE_ID");
        }
    }

    public void searchGoods(String keyword) {
        // Hides the hint and the hot words before the request, so a search never shows them while
        // results load.
        noMoreView.setVisibility(View.GONE);
        hotWordsLayout.setVisibility(View.GONE);
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.goodsListUrl, RequestMethod.POST);
        // 第几页
        request.add("current", pageNum);
        // 每页展示数量
        request.add("size", 20);
        // 商品名称
        request.add("goodsName", keyword);
        // The page size of 20 sent here must match the 20 that the callback below compares
        // against.
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject res = JSON.parseObject(response.get());
                    if (App.checkResponse(res)) {
                        // 分页查询
                        List<ZxGoods> newGoodsList = res.getJSONObject("data").getJSONArray("records").toJavaList(ZxGoods.class);
                        // 不足一页时没有更多了
                        if (newGoodsList.size() < 20) {
                            refreshLayout.finishLoadMore();
                        }
                        if (newGoodsList.size() > 0) {
                            // 第一页替换数据，其余页追加
                            if (pageNum == 1) {
                                goodsList.clear();
                                // The first page takes the parsed list object itself, so later
                                // pages append to that same list.
                                goodsList = newGoodsList;
                            } else {
                                goodsList.addAll(newGoodsList);
                                // Safe to clear because addAll already copied the elements into
                                // goodsList.
                                newGoodsList.clear();
                            }
                            System.out.println("gsize==" + goodsList.size());
                            adapter.setItems(goodsList);
                        } else {
                            // 查询不到数据
                            if (pageNum == 1) {
                                // 第一页为空也替换数据，不留上一个关键词的结果
                                goodsList.clear();
                                adapter.setItems(goodsList);
                            }
                            // An empty page after page 1 keeps the earlier results, and the hint
                            // shows only when nothing is listed at all.
                            if (goodsList.size() == 0) {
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
                // Undoes the increment made by onLoadMore, so a failed page 3 sets pageNum back to
                // 2 and the next load-more asks for page 3 again.
                if (pageNum > 1) {
                    // 加载失败的页下次重新请求
                    pageNum -= 1;
                }
                finishRefresh();
            }
        }, false, false);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Increments before the request so the callback knows to append; onError rolls it back on
        // failure.
        pageNum += 1;
        searchGoods(keyword);
    }

    @Override
    public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Page 1 makes the callback replace the list, so refreshing never duplicates items.
        pageNum = 1;
        searchGoods(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
