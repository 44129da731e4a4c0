/*
 * Shows one activity's details taken from Intent extras: a rounded banner image loaded with Glide,
 * the title, time and show count, and the body in a WebView as either a URL or inline HTML.
 * onCreate then starts three asynchronous flows that do not depend on each other. It posts a join
 * report, fetches the user's tasks to maybe claim a browsing reward, and loads an interstitial ad.
 * The reward flow runs loadActiveTasks, then findActiveTask, then claimTaskReward, and can end in
 * showRewardDialog. The showAdWhenLoaded flag is shared between loadInterstitialAd and its ad
 * listener.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cc.activity.BaseActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ZxTaskBasics;
import com.quavenia.bean.xingtu.ZxUser;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.baseview.BannerDialog;
import com.quavenia.ui.baseview.RadiusImageWidget;
import com.quavenia.ui.baseview.ToastHelper;

import java.util.List;

public class HuodongActivity extends BaseActivity {
    ImageButton backButton;
    TextView titleView;

    private Integer activityId;
    private String activityTitle;
    private String activityTime;
    private Integer showNum;
    TextView showNumView;

    private String content;

    /**
     * Set only when the first ad was not ready at start, and cleared the first time an ad loads,
     * so an ad reloaded after a close is never shown automatically.
     */
    private boolean showAdWhenLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huodong_detail_act);
        RadiusImageWidget headImg = findViewById(R.id.h_banner);

        String imagePath;
        byte[] imageByteArray;
        WebView wb = findViewById(R.id.wb);
        backButton = this.findViewById(R.id.iv_back);
        titleView = this.findViewById(R.id.tv_title);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("活动详情");


        // getIntExtra falls back to 0 when the extra is absent, so an activityId of 0 is what gets
        // posted in that case.
        activityId = getIntent().getIntExtra("activityId", 0);
        activityTime = getIntent().getStringExtra("activityTime");

        showNum = getIntent().getIntExtra("showNum", 0);


        content = getIntent().getStringExtra("content");
        activityTitle = getIntent().getStringExtra("activityTitle");

        imagePath = getIntent().getStringExtra("imgurl");

        imageByteArray = getIntent().getByteArrayExtra("activityImage");
        BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

        headImg.setRadius(10f,10f,10f,10f);


        // The placeholder is shown until the image arrives, memory caching stays on, and AUTOMATIC
        // lets Glide choose what to keep on disk.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.placeholder(R.drawable.pre_default); //占位图
        options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // thumbnail(0.2f) first shows a copy at 20% of the full size while the full image loads.
        Glide.with(this).load(imagePath).thumbnail(0.2f).apply(options).into(headImg);

        TextView title = findViewById(R.id.y_title);
        title.setText(activityTitle);

        TextView day = findViewById(R.id.a_time);
        day.setText(activityTime);

        showNumView = findViewById(R.id.a_num);
        // Concatenating with an empty string turns the count into text, because
        // TextView.setText(int) would treat the number as a string resource id.
        showNumView.setText(""+showNum);

        wb.getSettings();
        // JavaScript and DOM storage are enabled for the page, while file access is turned off
        // below.
        wb.getSettings().setDomStorageEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb.getSettings().setBuiltInZoomControls(false);
        wb.getSettings().setUseWideViewPort(true);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setAllowFileAccess(false);
        wb.getSettings().setSupportZoom(true);
        wb.getSettings().setTextSize(WebSettings.TextSize.NORMAL);  //设置字体大小
        wb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        wb.getSettings().setDefaultTextEncodingName("utf-8");
        wb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wb.getSettings().setDomStorageEnabled(true);

        // Any value that starts with "http", https included, is loaded as a page. Anything else is
        // treated as raw HTML with a null base URL, and the view with id content is hidden only in
        // that case.
        if (content.startsWith("http")) {
            wb.loadUrl(content);
        }
        else
        {
            findViewById(R.id.content).setVisibility(View.GONE);
            wb.loadDataWithBaseURL(null, content, "text/html", "utf-8",null);
        }

        //report join
        joinActivity(activityId);


        loadActiveTasks();
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        ((WebView) findViewById(R.id.wb)).destroy();
        super.onDestroy();
    }



    /**
     * 加入活动
     */
    private void joinActivity(int activityId)
    {
        // The activityId is posted to the show-count endpoint as fire-and-forget. Both callbacks
        // are empty, so success and failure change nothing on screen.
        Request request;

        request = RequestQueueFactory.createStringRequest(ApiUrls.addShowNumUrl,  RequestMethod.POST);
        request.add("activityId", activityId);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
            }

            @Override
            public void onError(int what, Response<String> response) {
            }
        }, false, false);
    }

    /**
     * The request is authenticated by the stored token in the X-API-Token header. On success the
     * stored integral is refreshed from data.user before any reward is attempted. A failed
     * App.checkResponse shows the server's message as a centred toast. Parse errors and missing
     * fields are caught and only printed, which simply ends the flow.
     */
    private void loadActiveTasks() {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.zxUserInfoUrl, RequestMethod.POST);
        request.addHeader("X-API-Token", UserInfoStore.getInstance(getApplicationContext()).getToken());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    if (App.checkResponse(jsonObject)) {
                        List<ZxTaskBasics> taskArray = jsonObject.getJSONObject("data").getJSONArray("task").toJavaList(ZxTaskBasics.class);
                        ZxUser userData = jsonObject.getJSONObject("data").getJSONObject("user").toJavaObject(ZxUser.class);
                        UserInfoStore.getInstance(context).setUserIntegral(userData.getUserIntegral());
                        ZxTaskBasics filterdTask = findActiveTask(taskArray);
                        if(filterdTask!=null)
                        {
                            claimTaskReward(filterdTask);
                        }
                    } else {
                        ToastHelper.showCenterToast(context, jsonObject.getString("message"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override
            public void onError(int what, Response<String> response) {

            }
        }, false, false);
    }

    /**
     * Walks the locally stored task settings in their stored order and matches each one against
     * the server tasks by taskId. Each match copies the server's progress count into the setting.
     * The first matched setting whose title contains the character 览 decides the result, and the
     * search stops there even if later settings would match. That setting is returned while num <
     * target. For example, num 2 with target 5 returns it, while num 5 with target 5 returns null.
     * Matches whose titles lack that character keep the loops going. An empty stored string or any
     * parse error gives null.
     */
    private ZxTaskBasics findActiveTask(List<ZxTaskBasics> taskArray)
    {
        try
        {
            String taskString = UserInfoStore.getInstance(getApplicationContext()).getTask();
            if (!TextUtils.isEmpty(taskString)) {
                // The setting object is what gets returned, so title, target and rewardType come
                // from local storage while num comes from the server.
                List<ZxTaskBasics> taskSettingArray = JSON.parseArray(taskString).toJavaList(ZxTaskBasics.class);
                for (ZxTaskBasics taskSetting : taskSettingArray)
                {
                    for (ZxTaskBasics task : taskArray)
                    {
                        if (task.getTaskId().equals(taskSetting.getTaskId())) {
                            taskSetting.setNum(task.getNum());
                            if (taskSetting.getTitle().contains("览")) {
                                if (taskSetting.getNum() < taskSetting.getTarget()) {
                                    return taskSetting;
                                }
                                return null;
                            }
                        }
                    }
                }

            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns at once when there is no ad configuration. Each call builds a new ATInterstitial,
     * which is shown immediately if it is already ready. Otherwise the code raises
     * showAdWhenLoaded and starts a load.
     */
    private void loadInterstitialAd() {
        if (!App.hasAdConfig()) {
            return;
        }
        final ATInterstitial interstitialAd = new ATInterstitial(this, "YOUR_REWARD_PLACEMENT_ID");
        interstitialAd.setAdListener(new ATInterstitialListener() {
                 @Override
                 public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                     // Closing an ad loads the next one, but because the flag was already cleared
                     // it stays hidden until shown elsewhere.
                     interstitialAd.load();
                 }
                 @Override
                 public void onInterstitialAdLoaded() {
                     // Only the load requested from onCreate is shown, and clearing the flag first
                     // makes that happen at most once.
                     if (showAdWhenLoaded) {
                         showAdWhenLoaded = false;
                         if (interstitialAd.isAdReady()) {
                             interstitialAd.show(HuodongActivity.this);
                         }
                     }
                 }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }
        });
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(this);
        }
        else {
            showAdWhenLoaded = true;
            interstitialAd.load();
        }
    }

    /**
     * Shows a BannerDialog with the given text and a single accept label, then loads a banner ad
     * into it after it is displayed. Both listener callbacks do nothing, so the dialog only
     * dismisses.
     */
    private void showRewardDialog(String txt)
    {
        BannerDialog dlg = new BannerDialog(this, txt, "收下", null);
        dlg.setListener(new BannerDialog.BannerDialogListener() {
            @Override
            public void onBackClicked() {
            }
            @Override
            public void onMoneyClicked() {
            }
        });
        dlg.showDialog();
        dlg.loadBannerAd("YOUR_BANNER_PLACEMENT_ID");
    }

    /**
     * Posts the stored userId and the task's taskId to the accomplish endpoint. For rewardType 1
     * the stored integral is updated silently. For any other type the dialog and integral update
     * happen only when this claim is the one that reaches the target, since num is the count from
     * before the claim. For example, with target 3, num 2 shows a dialog with addIntegral, while
     * num 1 stores nothing.
     */
    private void claimTaskReward(ZxTaskBasics filterdTask) {
        Request queueRequest = RequestQueueFactory.createStringRequest(ApiUrls.accomplishUrl, RequestMethod.POST);
        queueRequest.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        queueRequest.add("taskId", filterdTask.getTaskId());
        sendRequest(0, queueRequest, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    if (App.checkResponse(jsonObject)) {
                        JSONObject userData = jsonObject.getJSONObject("data");
                        if (filterdTask.getRewardType() ==1) {
                            UserInfoStore.getInstance(getApplicationContext()).setUserIntegral(userData.getInteger("userIntegral"));
                        } else {
                            if (filterdTask.getNum() == filterdTask.getTarget() - 1)
                            {
                                showRewardDialog("恭喜获得爱豆X" + userData.getInteger("addIntegral"));
                                UserInfoStore.getInstance(getApplicationContext()).setUserIntegral(userData.getInteger("userIntegral"));
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {

            }
        }, false, false);

    }
}
