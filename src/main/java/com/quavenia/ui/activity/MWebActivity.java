/*
 * Shows a web page in a WebView, using the "url" and "title" intent extras, and sends payment and
 * other non-http links on to outside apps. Pages call back into the activity through JsBridge,
 * registered as "android": the share call fills the share fields and opens ShareDialog, and
 * setYinYuanItem starts the cheer flow. That flow runs loadFreeCheerCount, then showCheerDialog,
 * then either a rewarded ad followed by postCheer, or queryIntegralAndCheer,
 * submitIntegralAlteration and a rewarded ad. Both branches end in queryTarget and
 * updateProgressUrl, which rewrites the url field's query and rebuilds the WebView through
 * initWebView. The callbacks share the fields cheerId, url, the share fields and the two
 * pending-ad flags.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.cc.activity.BaseActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ZxConfig;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.baseview.BannerDialog;
import com.quavenia.ui.baseview.ShareDialog;
import com.quavenia.ui.baseview.ToastHelper;
import com.mob.MobSDK;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class MWebActivity extends BaseActivity{
    WebView wb;
    ImageButton back, right;
    LinearLayout mweb;
    TextView title_name;
    /**
     * Written by JsBridge.setYinYuanItem and read later by the dialog and ad callbacks, so each
     * step of one cheer flow uses the id most recently set by the page.
     */
    String cheerId;//应援
    private String vip_flag = "";
    private String baseurl = "";
    private String shareUrl = "";
    private String zxUrl = "";
    private String title = "";
    private String shareImageUrl = "";
    private String shareContent = "";
    private String sharetype = "1";
    private boolean isshare = true;
    /**
     * Holds the starting page from the intent; updateProgressUrl replaces it with a rebuilt query
     * before the WebView is recreated.
     */
    private String url = "";
    private ShareDialog shareDialog;
    /**
     * 供网页js调用的接口
     */
    public class JsBridge {
        /**
         * js调用app的分享（VIP专用）
         */
        @JavascriptInterface
        public void VipShopShare(String shareImgUrl, String shareTitle, String shareContent, String shareUrl) {
            // The four share fields are replaced only when every argument is non-empty; otherwise
            // the dialog opens with the values already stored. A null argument throws here, so the
            // dialog never opens.
            if (!shareImgUrl.equals("") && !shareTitle.equals("") && !shareContent.equals("") && !shareUrl.equals("")) {
                MWebActivity.this.shareUrl = shareUrl;
                title = shareTitle;
                MWebActivity.this.shareContent = shareContent;
                shareImageUrl = shareImgUrl;
            }
            // JavaScript interface methods run off the main thread, so showing the dialog is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareDialog.showDialog();
                }
            });
        }
        @JavascriptInterface
        public void zeroAndroid(String goodsId, String type, String retuenMoney, String zero) {
            Bundle b = new Bundle();
            b.putString("type", type);
            b.putString("goods_id", goodsId);
            b.putString("retuenMoney", retuenMoney);
            b.putString("zero", zero);
        }
        @JavascriptInterface
        public void setYinYuanItem(final String cheerId){
            // The id is stored even when it is empty, but only a non-empty id starts the
            // free-count query that leads to the cheer dialog.
            MWebActivity.this.cheerId = cheerId;
            if(!cheerId.equals("")) loadFreeCheerCount();
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // onCreate sets isshare to false before the first call, so on every pass through this
        // method the right button is hidden.
        if (isshare) {
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }
        vip_flag = "vip";
        URL parsedUrl = null;
        // On a malformed url the exception is swallowed, and baseurl keeps its previous value,
        // which is empty on the first call.
        try {
            parsedUrl = new URL(url);
            String host = parsedUrl.getHost();
            baseurl = parsedUrl.getProtocol()+"://"+host;
        } catch (MalformedURLException e) {
        }

            back.setVisibility(View.VISIBLE);
            title_name.setVisibility(View.VISIBLE);
            title_name.setText(title);
        // Back closes the activity itself rather than going back in the WebView history.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        wb.getSettings().setDomStorageEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings()
                .setCacheMode(WebSettings.LOAD_DEFAULT);// 按照优先级进行加载，网络正常则从网络加载最新的数据；若网络异常则加载本地数据，此模式适用于正常情况下的web加载
        wb.getSettings().setBuiltInZoomControls(false);// 不显示缩放控件
        wb.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小
        wb.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wb.getSettings().setAllowFileAccess(true); // 允许访问文件
        wb.getSettings().setSupportZoom(true);
        wb.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        wb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setLoadsImagesAutomatically(true);
        wb.getSettings().setDefaultTextEncodingName("utf-8");// 设置编码格式
        wb.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, http content inside https pages is blocked.
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wb.getSettings().setDomStorageEnabled(true);
        wb.setWebChromeClient(new WebChromeClient());
        wb.getSettings().setGeolocationEnabled(true); // 启用地理定位
        wb.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // toastText comes from the intent and is shown after every finished page load,
                // including later navigations; TextUtils.isEmpty also treats a missing extra
                // (null) as empty.
                if (!TextUtils.isEmpty(toastText)) {
                    ToastHelper.showCenterToast(getApplicationContext()
                            , toastText);
                }
                // The page url is compared with the field url, so any page other than the starting
                // one makes sure back is visible.
                if (!url.equals(MWebActivity.this.url)) {
                    back.setVisibility(View.VISIBLE);
                }
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            };
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling the handler stops any page whose certificate fails to check; no
                // prompt is shown.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment pages with this marker are loaded in place with baseurl as the Referer
                // header and are not passed to the default handling.
                if (url.contains("wx.tenpay")) {
                    // 微信支付页需要带上来源页
                    HashMap map = new HashMap();
                    map.put("Referer", baseurl);
                    view.loadUrl(url, map);

                    return true;
                } else {
                    // This payment scheme is handed to whatever app handles it through
                    // ACTION_VIEW. If no app handles it, startActivity throws, and nothing here
                    // catches that.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        // When no app can open the scheme, startActivity throws. The catch then
                        // offers to open the download page in a browser, and the link is consumed
                        // either way.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                        return true;
                    } else if (!url.startsWith("http") && !url.startsWith("https")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                        }
                    }
                }
                // Ordinary http(s) links stay inside this WebView; returning true means the load
                // is done here and not by the default handling.
                view.loadUrl(url);
                return true;
            }
        });
        // Pages reach JsBridge as window.android; it must be added before loadUrl so the first
        // page can call it.
        wb.addJavascriptInterface(new JsBridge(), "android");
        wb.loadUrl(url);//网络
        // Runs after every initWebView, including the rebuild done by updateProgressUrl, so an
        // interstitial can be offered again after a refresh.
        loadActivityAd();
    }

    /**
     * 显示应援确认弹窗
     */
    private void showCheerDialog(int cishu){
        BannerDialog dialog;
        // cishu is the free-cheer count from the server. A positive count offers a free cheer;
        // zero or less offers to buy one with points instead.
        if(cishu > 0) {//是否有免费应援次数
            dialog = new BannerDialog(MWebActivity.this,"今日还有"+cishu+"次免费应援机会","应援",new Handler());
        }else{
            // The exchange price is read from the stored init JSON, mapped onto ZxConfig; if
            // parsing fails, the exception leaves this method before any dialog is shown.
            String initJson = UserInfoStore.getInstance(getApplicationContext()).getInit();
            JSONObject o= JSON.parseObject(initJson);
            ZxConfig config = o.toJavaObject(ZxConfig.class);
            dialog = new BannerDialog(MWebActivity.this,"免费次数用完啦，是否花费"+config.getCheerExchangeIntegral()+"增加一次应援次机会","确定",new Handler());
        }
        dialog.setListener(new BannerDialog.BannerDialogListener() {
            @Override
            public void onBackClicked() {
            }

            @Override
            public void onMoneyClicked() {
                // The confirm button sends free cheers to the rewarded ad with the count.
                // Otherwise it starts the points exchange, which ends by showing the ad with cishu
                // 0.
                if(cishu > 0){//有免费应援次数
                    loadRewardAd(cishu);
                }else {
                    queryIntegralAndCheer(cheerId);
                }
            }
        });
        dialog.showDialog();
        dialog.loadBannerAd("YOUR_BANNER_PLACEMENT_ID");

    }
    /**
     * 激励广告
     */
    private void loadRewardAd(final int cishu) {
        // A new ad object and listener are made on each call, so the cishu captured in the
        // listener belongs to this dialog only.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(MWebActivity.this, "YOUR_REWARD_PLACEMENT_ID");
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Reloading after close prepares the next ad for this object.
                rewardVideoAd.load();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {//可以发放奖励
                //有免费应援次数，直接调用增加应援接口
                if(cishu > 0){
                    postCheer(cheerId, cishu);
                }else{//积分已兑换应援次数，提示成功后重新查询目标
                    ToastHelper.showCenterToast(context, "应援成功");
                    queryTarget(cheerId);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                //之前未就绪时，加载完成后再播放
                if (rewardPending) {
                    rewardPending = false;
                    rewardVideoAd.show(MWebActivity.this);
                }
            }
        });
        // An ad that is ready is shown at once; otherwise the flag is set and the load callback
        // shows it.
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(MWebActivity.this);
        } else {
            rewardPending = true;
            rewardVideoAd.load();
        }
    }
    private boolean rewardPending = false;//激励广告未就绪，加载完成后播放

    /**
     * Returns the value for name from the url's query, "" for a key given without a value, and
     * null when the key is absent.
     */
    public static String getUrlParam(String url, String name){
        Map<String, String> map = parseParams(url);
        return map.get(name);
    }

    /**
     * 查询今日免费应援次数
     */
    private void loadFreeCheerCount(){
        // Asks the server for today's free cheer count for the stored user id; the dialog opens
        // only when the response passes App.checkResponse.
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.cheerTimeUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> result) {
                try {
                    JSONObject o = JSON.parseObject(result.get());
                    if (App.checkResponse(o)) {
                        // Both branches open the same dialog; showCheerDialog itself chooses
                        // between the free and points wording from this number. A missing data
                        // value fails on unboxing and is caught below.
                        final int freeCishu = o.getInteger("data");
                        if(freeCishu <= 0){
                            //银元兑换
                            showCheerDialog(freeCishu);
                        }else{//有免费次数
                            showCheerDialog(freeCishu);
                        }
                    } else {
                        ToastHelper.showCenterToast(context, o.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int what, Response<String> result) {

            }

        }, false, false);
    }
    /**
     * 用积分兑换应援次数
     */
    private void queryIntegralAndCheer(final String id){
        // Asks the server to exchange points for one cheer; the data returned is the id of the
        // exchange record, which is passed on with the cheer id.
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.saveExchangeUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> result) {
                try {
                    JSONObject o = JSON.parseObject(result.get());
                    if (App.checkResponse(o)) {
                        int integralAlterationId = o.getInteger("data");
                        submitIntegralAlteration(id, integralAlterationId);

                    } else {
                        ToastHelper.showCenterToast(context, o.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int what, Response<String> result) {

            }

        }, false, false);
    }

    /**
     * For "p?a=1&b=&c" this gives a=1, b="" and c="". For "a=1=2" only "1" is kept, a repeated key
     * keeps its last value, and the map's iteration order is not the query order.
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> mappedParams = new HashMap<>();
        String queryStr = extractQuery(url);
        if(queryStr==null)
            return mappedParams;
        String[] params = queryStr.split("[&]");
        for (String param : params) {
            String[] keyAndValue = param.split("[=]");
            if (keyAndValue.length > 1) {
                mappedParams.put(keyAndValue[0], keyAndValue[1]);
            }else{
                // A bare key such as "c" is kept with an empty value, while an empty piece from
                // "&&" or a trailing "&" is skipped.
                if(!keyAndValue[0].isEmpty())
                    mappedParams.put(keyAndValue[0],"");
            }
        }
        return mappedParams;
    }
    /**
     * Splits on every '?' and keeps the last piece, so "p?a=1?b=2" yields "b=2". No '?', or
     * nothing after it as in "p?", yields null, and parseParams then returns an empty map.
     */
    private static String extractQuery(String url) {
        url = url.trim();
        String[] paramStr = url.split("[?]");
        String queryStr =null;
        if (url.length() > 1  && paramStr.length>1) {
            queryStr = "";
            for (int i = 1; i < paramStr.length; i++) {
                queryStr = paramStr[i];
            }
        }
        return queryStr;
    }
    /**
     * 查询应援目标值
     */
    private void queryTarget(final String cheerId){
        // Fetches the cheer's current progress value thisTarget and passes it on. Exceptions
        // thrown inside updateProgressUrl are also caught by the catch below.
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.cheerDetailsListUrl, RequestMethod.POST);
        request.add("cheerId", cheerId);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> result) {
                try {
                    JSONObject o = JSON.parseObject(result.get());

                    if (App.checkResponse(o)) {
                        JSONObject data = o.getJSONObject("data");
                        int thisTarget = data.getInteger("thisTarget");
                        updateProgressUrl(thisTarget);
                    } else {
                        ToastHelper.showCenterToast(context, o.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int what, Response<String> result) {

            }

        }, false, false);
    }
    /**
     * 更新url
     * @param now 服务器返回的当前目标值
     */
    private void updateProgressUrl(int now){
        // Example: with htarget=500 and now=250, finiesd becomes 250*100/500 = 50, perfert becomes
        // 250/100 = 2 (integer division) and mtarget becomes "250/500". A missing htarget or an
        // htarget of 0 throws, and queryTarget's catch absorbs it.
        String mUrl = this.url;
        Map<String, String> map = parseParams(mUrl);
        // The prefix keeps everything up to and including the first '?'. With no '?', indexOf
        // returns -1, so the prefix is empty.
        String urlPrefix = mUrl.substring(0, mUrl.indexOf("?")+1);
        int htarget = Integer.parseInt(map.get("htarget"));
        int percent = now * 100 / htarget;
        map.put("perfert", now/100+"");
        map.put("finiesd", percent+"");
        map.put("mtarget", now+"/"+htarget);
        StringBuffer newUrl = new StringBuffer();
        newUrl.append(urlPrefix);
        // The query is rebuilt in HashMap order, so parameter order can change; values are written
        // back exactly as parsed, with no encoding.
        for(String key : map.keySet()){
            newUrl.append(key);
            newUrl.append("=");
            newUrl.append(map.get(key));
            newUrl.append("&");
        }
        // Drops the '&' added after the last pair.
        mUrl = newUrl.toString().substring(0, newUrl.toString().length()-1);
        System.out.println(mUrl);
        url = mUrl;
        // The old WebView is removed and destroyed rather than reloaded, and a fresh one is
        // appended to mweb. initWebView then applies all settings, the client and the bridge to it
        // and loads the new url.
        mweb.removeView(wb);

        wb.removeAllViews();
        wb.destroy();
        wb = new WebView(MWebActivity.this);
        mweb.addView(wb);
        initWebView();
    }
    /**
     * 用兑换到的次数提交应援
     */
    private void submitIntegralAlteration(String id,int integralAlterationId){
        // Records the cheer using the exchange record id from queryIntegralAndCheer; on success
        // the rewarded ad is shown with cishu 0, and its reward callback only confirms and
        // refreshes.
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.userCheerUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        request.add("cheerId", id);
        request.add("integralAlterationId", integralAlterationId);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> result) {
                try {
                    JSONObject o = JSON.parseObject(result.get());
                    if (App.checkResponse(o)) {


                        loadRewardAd(0);//固定值
                    } else {
                        ToastHelper.showCenterToast(context, o.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int what, Response<String> result) {

            }

        }, false, false);
    }
    /**
     * 提交应援
     */
    private void postCheer(String id, int integralAlterationId){
        // Records a free cheer: -1 is sent as integralAlterationId instead of an exchange record
        // id.
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.userCheerUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        request.add("cheerId", id);
        request.add("integralAlterationId", -1);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> result) {
                try {
                    JSONObject o = JSON.parseObject(result.get());

                    if (App.checkResponse(o)) {
                        ToastHelper.showCenterToast(context, "应援成功");
                        // On success the progress is fetched again, which rebuilds the page with
                        // the new values.
                        queryTarget(id);
                    } else {
                        ToastHelper.showCenterToast(context, o.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int what, Response<String> result) {

            }

        }, false, false);
    }
    /**
     * Set from the "toasttile" extra and shown after each page load by onPageFinished.
     */
    String toastText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mweb);
        wb = findViewById(R.id.wb);
        mweb = findViewById(R.id.mweb);
        back = findViewById(R.id.iv_back);
        right = findViewById(R.id.iv_right);
        title_name = findViewById(R.id.tv_title);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // These extras must be read before initWebView, which uses url and title.
        toastText = intent.getStringExtra("toasttile");
        System.out.println(this.url);
        isshare = intent.getBooleanExtra("share", false);
        isshare = false;
        // Each item selection builds a new share from whatever share fields are current at that
        // moment, so values set by the bridge after onCreate are still used.
        shareDialog = new ShareDialog(this);
        shareDialog.setListener(new ShareDialog.ShareItemListener() {
            @Override
            public void onItemSelected(int position) {
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(title);
                oks.setTitleUrl(shareUrl);
                oks.setText(shareContent);
                oks.setImageUrl(shareImageUrl);
                oks.setUrl(shareUrl);
                oks.show(MobSDK.getContext());
            }
        });
        // Done last, because initWebView needs the views, url, title and share dialog already set
        // up.
        initWebView();
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity is torn down; after updateProgressUrl this
        // is the replacement instance.
        wb.destroy();
        super.onDestroy();
    }

    private String resumeUrl = "";
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads resumeUrl on every resume when it is non-empty.
        if (!TextUtils.isEmpty(resumeUrl)) {
            wb.loadUrl(resumeUrl);
        }
    }
    /**
     * js调用app的分享（原生app专用）
     * @param imageUrl:分享图片的链接，值可以为空
     */
    @JavascriptInterface
    public void AppRedShare(String imageUrl) {
        // An empty imageUrl keeps the previously stored share image; a null one throws before the
        // dialog opens.
        if (!imageUrl.equals("")) {
            shareImageUrl = imageUrl;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // sharetype is set to "2" on the UI thread just before the dialog opens.
                sharetype = "2";
                shareDialog.showDialog();
            }
        });
    }
    private void loadActivityAd(){
        // No interstitial is loaded unless App.hasAdConfig() is true and the page title contains
        // "活动".
        if(!App.hasAdConfig()){
            return;
        }
        if(title.contains("活动")){
            final ATInterstitial interstitialAd = new ATInterstitial(MWebActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Reloading after close prepares the next ad on this object.
                    interstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {

                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdLoaded() {
                    //之前未就绪时，加载完成后再展示
                    if(adPending){
                        adPending = false;
                        // Readiness is checked again before showing, because the load callback
                        // alone does not mean the ad can be shown.
                        if(interstitialAd.isAdReady()){
                            interstitialAd.show(MWebActivity.this);

                        }
                    }
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }
            });
            // A ready ad is shown at once; otherwise the flag is set and the load callback shows
            // it.
            if (interstitialAd.isAdReady()) {
                interstitialAd.show(MWebActivity.this);
            } else {
                adPending = true;
                interstitialAd.load();
            }
        }
    }
    private boolean adPending = false;//广告未就绪，等待加载完成后展示
}
