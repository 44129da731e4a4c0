/*
 * Runs the splash screen's startup sequence: consent, permission, SDK setup, guest login and then
 * MainActivity. onCreate shows the agreement dialog only while no task list is stored; agreeing,
 * or a stored task list, leads to the phone-state permission request, and both grant and denial
 * call initSdks. On a background thread, initSdks makes sure a device uuid is stored, sets up the
 * analytics, ad and crash SDKs, then fires fetchTasks, fetchAppConfig and guestLogin. guestLogin
 * stores the token and user id that fetchUserInfo sends, and only a successful fetchUserInfo opens
 * MainActivity and closes this screen.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.cc.activity.BaseActivity;
import com.cc.activity.MainActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ZxUser;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.util.ToastUtils;
import com.quavenia.ui.baseview.ColorClickableSpan;
import com.quavenia.ui.baseview.ConfirmDialog;
import com.quavenia.ui.baseview.ToastHelper;
import com.quavenia.util2.DeviceUtils;
import com.quametix.premission.PermissionManager;
import com.quametix.premission.callback.PermissionCallback;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class FlashActivity extends BaseActivity {
    /**
     * Default channel; initSdks replaces it with HumeSDK.getChannel before initAppLog and
     * ATSDK.setChannel read it.
     */
    private String channel = "toutiao001";
    /**
     * Set by initSdks only on the launch that first stores a uuid; fetchUserInfo then reports a
     * guest registration event.
     */
    boolean isNewGuest = false;

    // 给协议文字中的《用户协议》和《隐私政策》添加点击链接
    private SpannableString buildAgreementText(String text) {
        // 需要变色的文字内容
        SpannableString spanStr = new SpannableString(text);
        // Each search starts after the previous match, so every occurrence gets its own span and
        // the loop never finds the same match twice. With the text from showAgreementDialog each
        // title occurs once, so each loop adds one span and ends on its second search.
        int startIndex = 0;
        while (true) {
            String target = "《用户协议》";// 需要设置效果的文字
            int index = text.indexOf(target, startIndex);
            // When nothing is found, index is -1 and this endIndex goes unused, because the loop
            // breaks first.
            int endIndex = index + target.length();
            if (index <= -1) {// 如果比0小，说明找不到文件中需要的特定字符串
                break;
            } else {
                startIndex = endIndex;
            }
            ColorClickableSpan clickableSpan = new ColorClickableSpan(getResources().getColor(R.color.default_color_primary), getResources().getColor(R.color.default_color_primary), getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClicked(View widget) {
                    Intent intent = new Intent(context, MWebActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url", "file:///android_asset/user.html");
                    intent.putExtra("share", false);
                    context.startActivity(intent);

                }
            };
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not
            // over text inserted at its end.
            spanStr.setSpan(clickableSpan, index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        startIndex = 0;
        while (true) {
            String target = "《隐私政策》";// 需要设置效果的文字
            int index = text.indexOf(target, startIndex);
            int endIndex = index + target.length();
            if (index <= -1) {// 如果比0小，说明找不到文件中需要的特定字符串
                break;
            } else {
                startIndex = endIndex;
            }
            // Opens the bundled privacy.html with sharing off, in the same way the user agreement
            // span above opens user.html.
            ColorClickableSpan clickableSpan = new ColorClickableSpan(getResources().getColor(R.color.default_color_primary), getResources().getColor(R.color.default_color_primary), getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClicked(View widget) {
                    Intent intent = new Intent(context, MWebActivity.class);
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("url", "file:///android_asset/privacy.html");
                    intent.putExtra("share", false);
                    context.startActivity(intent);

                }
            };
            spanStr.setSpan(clickableSpan, index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }

    /**
     * Reads the whole stream as UTF-8 text line by line and ends every line, the last one
     * included, with \n; for example "a\r\nb" comes back as "a\nb\n". An IOException partway
     * through returns the text read up to that point.
     */
    public static String readStream(InputStream is) {
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufferedReader = new BufferedReader(isr);
        String line = "";
        StringBuffer sb = new StringBuffer(line);
        try {
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    Dialog
            dialog;
    /**
     * Final step of startup. It needs the token saved by guestLogin, and it opens MainActivity
     * only when the response passes checkResponse, so a failed check leaves the splash screen
     * showing, with the server's message.
     */
    private void fetchUserInfo() {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.zxUserInfoUrl, RequestMethod.POST);
        request.addHeader("X-API-Token", UserInfoStore.getInstance(getApplicationContext()).getToken());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    String body = response.get();
                    // The registration event is reported before the body is checked, so it is sent
                    // even when checkResponse fails.
                    if(isNewGuest){
                        GameReportHelper.onEventRegister("游客", true);
                    }
                    JSONObject json = JSON.parseObject(body);
                    if (App.checkResponse(json)) {
                        ZxUser zxUser = json.getJSONObject("data").getJSONObject("user").toJavaObject(ZxUser.class);
                        // Only the integral is saved from the parsed user object.
                        UserInfoStore.getInstance(getApplication()).setUserIntegral(zxUser.getUserIntegral());

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        //给intent设置标志位，注意：这个是在Activity外启动Activity的时候才需要用的
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //启动Activity
                        getApplication().startActivity(intent);
                        finish();
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed, or that lacks data.user, leaves the splash
                    // screen up with a network error toast.
                    e.printStackTrace();
                    ToastUtils.showStringToast(context, R.string.error_please_check_network);
                }
            }

            // A request failure shows nothing and leaves the splash screen up.
            @Override
            public void onError(int what, Response<String> response) {
            }
        }, false, false);
    }
    /**
     * Stores the server's "data" object as a JSON string through setInit, with no checkResponse
     * test; a failed parse or missing data leaves the stored value as it was.
     */
    private void fetchAppConfig() {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.configInitUrl, RequestMethod.POST);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    UserInfoStore.getInstance(getApplication()).setInit(json.getJSONObject("data").toJSONString());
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
     * Stores the "data" array through setTask; onCreate tests that stored value on later launches
     * to decide whether the agreement dialog is needed.
     */
    private void fetchTasks() {
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.getTaskUrl, RequestMethod.POST);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    UserInfoStore.getInstance(getApplication()).setTask(json.getJSONArray("data").toJSONString());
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
     * Both outcomes call initSdks, so startup goes on whether READ_PHONE_STATE is granted or not.
     */
    private void requestPhonePermission() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        PermissionManager.with(this)
                .rationale("需要访问相册权限", 1, permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        initSdks();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        ToastHelper.showCenterToast(getApplicationContext(), "拒绝权限，部分功能受限，很遗憾");
                        initSdks();
                    }
                }).request();
    }


    /**
     * 初始化
     */
    private void initAppLog() {

        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", channel);
        config.setUriConfig(0);
        config.setAutoActive(true);
        config.setAbEnable(true);
        // AppLog's log lines go to standard output, prefixed with the device id that AppLog
        // reports.
        config.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable e) {
                System.out.println(AppLog.getDid()+"初始化"+msg);
            }
        });
        config.setEnablePlay(true);
        config.setAutoStart(true);

        // Runs on initSdks's background thread, after channel has been set.
        AppLog.init(this,config);

    }

    private void initSdks() {
        // The SDK setup and request calls run on a new thread, so the permission callback returns
        // at once.
        new Thread(){
            @Override
            public void run(){
                // A uuid is created once: the device id if one comes back, otherwise a random
                // number. The stored value is reused on later launches as the guest login id.
                if(UserInfoStore.getInstance(getApplication()).getUuid().isEmpty()){
                    String uuid = DeviceUtils.getDeviceId(getApplication());
                    if (TextUtils.isEmpty(uuid)){
                          uuid = App.generateRandomNumber();
                    }
                    UserInfoStore.getInstance(getApplication()).setUuid(uuid);
                    isNewGuest = true;
                }
                // The channel must be read before initAppLog and ATSDK.setChannel, because both use the field.
                channel = HumeSDK.getChannel(getApplicationContext());
                initAppLog();
                ATSDK.setNetworkLogDebug(false);
                TTATInitManager.getInstance().setIsOpenDirectDownload(false);//关闭sdk自动下载
                ATSDK.integrationChecking(getApplicationContext());
                ATSDK.init(getApplicationContext(), "YOUR_ANYTHINK_APP_ID", "YOUR_ANYTHINK_APP_KEY");
                ATSDK.setChannel(channel);
                ATSDK.setSubChannel("001");
                Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                fetchTasks();
                fetchAppConfig();

                // Starts the chain guestLogin → fetchUserInfo → MainActivity. fetchTasks and
                // fetchAppConfig run in parallel with it and are not awaited.
                guestLogin();
                // Starts loading four rewarded video placements ahead of use; the ad objects are
                // not kept in fields here.
                new ATRewardVideoAd(FlashActivity.this, "YOUR_PLACEMENT_ID_1").load();
                new ATRewardVideoAd(FlashActivity.this, "YOUR_PLACEMENT_ID_2").load();
                new ATRewardVideoAd(FlashActivity.this, "YOUR_PLACEMENT_ID_3").load();
                new ATRewardVideoAd(FlashActivity.this, "YOUR_PLACEMENT_ID_4").load();

                // Reports the privacy policy to MobSDK as accepted; this line is reached only
                // through requestPhonePermission, which follows agreement or a skipped dialog.
                MobSDK.submitPolicyGrantResult(true, null);
            }
        }.start();
    }

    private void guestLogin(){
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.sightseerUrl, RequestMethod.POST);
        // The stored uuid serves as the guest id, so the same device logs in as the same guest on
        // every launch for as long as the uuid is kept.
        request.add("sightseerId", UserInfoStore.getInstance(getApplication()).getUuid());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    // There is no checkResponse test here: a body without data makes the next line
                    // throw, and the catch shows the network error toast.
                    JSONObject data = json.getJSONObject("data");
                    String token = data.getString("token");
                    String userId = data.getString("userId");
                    // Token and user id are saved before fetchUserInfo runs, because it reads the
                    // token back from UserInfoStore for its header.
                    UserInfoStore.getInstance(getApplication()).setToken(token);
                    UserInfoStore.getInstance(getApplication()).setUserId(userId);
                    fetchUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showStringToast(context, R.string.error_please_check_network);
                }
            }

            @Override
            public void onError(int what, Response<String> response) {
            }
        }, false, false);
    }

    private void showAgreementDialog() {
        CharSequence agreementText = "感谢您信任并使用饭饭圈，请你务必仔细阅读《用户协议》和《隐私政策》中的各条款。包括但不限于：为了向您提供及时通讯，内容分享等服务，我们需要收集您的个人信息，操作日志等个人信息。如您同意，请单击同意开始接受我们的服务。";
        // The text goes through buildAgreementText, so the two bracketed titles become tappable
        // links inside the dialog.
        ConfirmDialog dialog = new ConfirmDialog(this, buildAgreementText(agreementText.toString()), null, "服务协议和隐私政策");
        dialog.setButtons("同意", "不同意");

        dialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree moves on to the permission request; disagree closes the splash screen, so
                // startup goes no further.
                switch (v.getId()) {
                    case R.id.tv_dialog_ok:
                        requestPhonePermission();
                        break;
                    case R.id.tv_dialog_no:
                        finish();
                        break;
                }
            }
        });
        dialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_activity);

        // An empty stored task list means fetchTasks has not saved one yet, as on a first launch,
        // so consent is asked first; otherwise the dialog is skipped.
        if (UserInfoStore.getInstance(getApplication()).getTask().isEmpty()) {
            showAgreementDialog();
        }else{
            requestPhonePermission();
        }
    }

    /**
     * Returns the asset's text through readStream, or null if the asset cannot be opened;
     * try-with-resources closes the stream either way.
     */
    public String readAsset(String fileName) {
        String content = null;
        try (InputStream is = getAssets().open(fileName)) {
            content = readStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Leads on to requestPhonePermission, the same step the dialog's agree button takes.
     */
    public void onClickAgree(View v) {
        dialog.dismiss();
        requestPhonePermission();
    }

    /**
     * Closes the splash screen, as the dialog's disagree button does.
     */
    public void onClickDisagree(View v) {
        finish();
    }
}
