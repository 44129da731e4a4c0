/*
 * Shows one category of goods in a two-column paged grid and lets the user redeem a tapped item
 * with points. A tap compares the stored point balance with the item's price. Enough points sends
 * an order. Too few opens a dialog whose button plays a rewarded video, and a granted reward posts
 * a point award whose reply updates the stored balance and shows the amount gained. Goods load in
 * pages of 20 that replace or extend the grid, driven by the page counter the refresh and
 * load-more gestures share.
 */
package com.quavenia.ui.home;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.applog.WhalerGameHelper;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ZxConfig;
import com.quavenia.bean.xingtu.ZxGoods;
import com.quavenia.bean.xingtu.ZxTaskBasics;
import com.quavenia.databinding.HomeChildBinding;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.adapter.xingtu.HomeItemAdapter;
import com.quavenia.ui.baseview.BannerDialog;
import com.quavenia.ui.baseview.DpUtils;
import com.quavenia.ui.baseview.RecyclerViewSpacesItemDecoration;
import com.quavenia.ui.baseview.ScrollGridLayoutManager;
import com.quavenia.ui.baseview.ToastHelper;
import com.quavenia.ui.fragment.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HomeChildFragment extends BaseFragment  implements OnRefreshLoadMoreListener, HomeItemAdapter.GoodsClickListener{

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    HomeItemAdapter adapter;
    /**
     * Backing list of the adapter; a page-1 reply replaces this reference.
     */
    private List<ZxGoods> goods = new ArrayList<>();
    /**
     * Goods type sent with each load. This default is kept only when neither the one-argument
     * constructor nor the saved arguments supply one.
     */
    String category = "签名";
    int page = 1;
    HomeChildBinding binding;
    /**
     * Item last tapped. exchangeGoods reads its id, so it must be set before that request is
     * built.
     */
    ZxGoods selectedGoods;
    /**
     * Set when a show was asked for while no ad was ready, so the next load callback shows it. It
     * is shared by every ad object that showRewardAd creates.
     */
    private boolean waitingForAd = false;
    /**
     * Each run of rewardIntegral replaces this with the stored init config, or sets a home video
     * reward of 100 when none is stored.
     */
    ZxConfig config = new ZxConfig();

    /**
     * No-argument constructor that the system uses when re-creating the fragment. The category is
     * then restored from the arguments in onCreateView.
     */
    public HomeChildFragment() {
    }

    public HomeChildFragment(String category) {
        this.category = category;
        // Kept in the arguments too, so a fragment the system re-creates gets its category back.
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    /**
     * Bound to the Looper of the thread that builds the fragment, and passed to the exchange
     * dialog.
     */
    Handler handler = new Handler();

    /**
     * Builds a new rewarded video ad on each call and registers its listener before showing or
     * loading it. If an ad is already ready, it is shown at once and an ad-show event is logged.
     * Otherwise loading starts and onRewardedVideoAdLoaded shows the ad later.
     */
    private void showRewardAd() {
        ATRewardVideoAd rewardAd = new ATRewardVideoAd(getActivity(), "YOUR_REWARD_PLACEMENT_ID");
        rewardAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Starts loading another ad once this one is closed.
                rewardAd.load();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                WhalerGameHelper.adShowEnd("激励视频","首页","奖励爱豆","success", null);
                rewardIntegral();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                WhalerGameHelper.adButtonClick("激励视频","首页","奖励爱豆", null);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // the ad was requested before it was ready; show it now that it has loaded
                if (waitingForAd) {
                    waitingForAd = false;
                    // Shows only when the ad reports ready. The waiting flag is cleared either
                    // way, so a load that is not ready shows nothing.
                    if (rewardAd.isAdReady()) {
                        rewardAd.show(getActivity());
                    }
                }
            }
        });
        if (rewardAd.isAdReady()) {
            rewardAd.show(getActivity());
            WhalerGameHelper.adShow("激励视频","首页","奖励爱豆", null);
        } else {
            waitingForAd = true;
            rewardAd.load();
        }
    }

    /**
     * Posts an order for selectedGoods under the stored user id. On success, the reply's data
     * value is stored as the new point balance. A failed request produces no message.
     */
    private void exchangeGoods() {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.saveOrderUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getContext()).getUserId());
        request.add("goodsId",selectedGoods.getGoodsId());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)){
                        ToastHelper.showCenterToast(context, "兑换成功");
                        UserInfoStore.getInstance(getContext()).setUserIntegral(json.getInteger("data"));
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {
            }
        }, false, false);
    }

    /**
     * Parses the stored task list JSON and returns the first task, in list order, whose title
     * contains the given text. Returns null when nothing is stored or nothing matches.
     */
    private ZxTaskBasics findVideoTask() {
        String basicsJson = UserInfoStore.getInstance(getContext()).getTask();
        if (!TextUtils.isEmpty(basicsJson)) {
            JSONArray basicsArray = JSON.parseArray(basicsJson);
            List<ZxTaskBasics> basicsList = basicsArray.toJavaList(ZxTaskBasics.class);
            for (ZxTaskBasics basics : basicsList) {
                if (basics.getTitle().contains("视频")) {
                    return basics;
                }
            }
        }
        return null;
    }

    /**
     * Opens a banner dialog with no message or button text. Its money button starts the rewarded
     * video, which is how a user short of points can earn more.
     */
    private void showExchangeDialog() {
        BannerDialog bannerDialog = new BannerDialog(getActivity(), null, null, handler);
        bannerDialog.setListener(new BannerDialog.BannerDialogListener() {
            @Override
            public void onBackClicked() {
            }

            @Override
            public void onMoneyClicked() {
                showRewardAd();
            }
        });
        bannerDialog.showDialog();
        bannerDialog.loadBannerAd("YOUR_BANNER_PLACEMENT_ID");
    }

    /**
     * Shows msg with a fixed button label and a banner ad. Both listener methods are empty, so the
     * dialog only informs.
     */
    private void showIntegralDialog(String msg) {
        BannerDialog bannerDialog = new BannerDialog(getActivity(), msg, "收下", null);
        bannerDialog.setListener(new BannerDialog.BannerDialogListener() {
            @Override
            public void onBackClicked() {
            }

            @Override
            public void onMoneyClicked() {
            }
        });
        bannerDialog.showDialog();
        bannerDialog.loadBannerAd("YOUR_BANNER_PLACEMENT_ID");
    }

    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Asks the server to award points for a watched video. The amount is the home video value from
     * the stored init config, or 100 when no config is stored. The reply's data carries the new
     * total (userIntegral), which is stored, and the amount added (addIntegral); for example, an
     * addIntegral of 100 shows a dialog whose text ends in X100.
     */
    private void rewardIntegral() {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.noTaskAwardIntegralUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getContext()).getUserId());
        String initJson = UserInfoStore.getInstance(getContext()).getInit();
        if (!TextUtils.isEmpty(initJson)) {
            JSONObject json = JSON.parseObject(initJson);
            config = json.toJavaObject(ZxConfig.class);
            request.add("integral",config.getHomeVideoIntegral());
        } else {
            config.setHomeVideoIntegral(100);
            request.add("integral",100);
        }
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)){
                        JSONObject data = json.getJSONObject("data");
                        UserInfoStore.getInstance(getContext()).setUserIntegral(data.getInteger("userIntegral"));
                        showIntegralDialog("恭喜获得爱豆X" + data.getInteger("addIntegral"));
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {

            }
        }, false, false);
    }

    /**
     * Posts the current page, a page size of 20 and the given category. The records replace the
     * grid on page 1 and extend it on later pages.
     */
    public void loadGoods(String category) {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.goodsListUrl, RequestMethod.POST);
        request.add("current",page);
        request.add("size",20);
        request.add("goodsType",category);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)){
                        JSONArray data = json.getJSONObject("data").getJSONArray("records");
                        List<ZxGoods> goodsList = data.toJavaList(ZxGoods.class);
                        // A short page, for example 5 items, closes the load-more indicator at
                        // once.
                        if(goodsList.size() < 20){
                            refreshLayout.finishLoadMore();

                        }
                        // An empty first page still replaces what was shown.
                        if (goodsList.size() > 0 || page == 1){
                            // Page 1 swaps in the reply list as the backing list. Later pages are
                            // appended, and the temporary list is then emptied without affecting
                            // the copied items.
                            if (page == 1) {
                                goods.clear();
                                goods = goodsList;
                            } else {
                                goods.addAll(goodsList);
                                goodsList.clear();
                            }
                            adapter.setItems(goods);
                        }
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                    finishRefreshing();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {
            finishRefreshing();
            }
        }, false, false);
    }

    @Override
    public void onGoodsClick(ZxGoods goods) {
        try {
            selectedGoods = goods;
            int integral = UserInfoStore.getInstance(getContext()).getUserIntegral();
            if (integral >= goods.getExchangeValue() && integral != 0) {
                exchangeGoods();
            } else {
                showExchangeDialog();
            }
        } catch (Exception ex) {
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Raises the page before loading so the request asks for the next page of this category.
        page = page + 1;
        loadGoods(category);
    }

    // refresh
    @Override
    public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Restarting from page 1 makes the reply replace the grid.
        page = 1;
        loadGoods(category);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Saved arguments take priority over the field, so a re-created fragment gets the category
        // stored by the one-argument constructor.
        if (getArguments() != null) {
            category = getArguments().getString("category", category);
        }
        binding = HomeChildBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        recyclerView = root.findViewById(R.id.rv);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // More goods load only on an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
        // Two-column grid whose layout manager has its own scrolling switched off.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 2);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(DpUtils.spacesOf(24, 8, 0, 0)));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeItemAdapter(getContext(), goods);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // Loads with the current page, which is 1 for a new fragment.
        loadGoods(category);
        return root;
    }
}
