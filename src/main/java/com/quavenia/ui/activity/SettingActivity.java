/*
 * Settings screen with a back arrow and a logout button. Logout posts to the server with the
 * session token. If the reply passes App.checkResponse, the stored token and user id are blanked
 * and FlashActivity starts as the only task. Any other reply shows the server's message.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cc.activity.BaseActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.baseview.ToastHelper;

/**
 * Settings page; its logout button ends the session on the server, forgets the stored token and
 * user id, and goes back to the splash screen, which logs in again.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("设置");
        tv_title.setVisibility(View.VISIBLE);
        View iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.loginout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
    }

    private void logOut() {
        // POST to the logout endpoint with no body parameters; the session is identified only by
        // the header below.
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.logOutUrl, RequestMethod.POST);
        // The token is read from UserInfoStore at click time, so it is the one stored when the
        // user taps logout.
        request.addHeader("X-API-Token", UserInfoStore.getInstance(getApplicationContext()).getToken());
        // Request code 0 comes back as `what` in the callback.
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    // A body that is not JSON, or a null parse result, throws into the catch
                    // below, and the page stays as it is.
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)) {
                        // setToken returns the store, so the user id is cleared through the same
                        // instance in one chain.
                        UserInfoStore.getInstance(getApplicationContext()).setToken("").setUserId("");
                        Intent intent = new Intent(getApplicationContext(), FlashActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops every activity of the current
                        // task, so Back from the splash screen cannot return to pages of the ended
                        // session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // Only the server's message field is shown; a missing field gives a null
                        // text.
                        ToastHelper.showCenterToast(context, json.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves the screen unchanged and shows no message.
            @Override
            public void onError(int what, Response<String> response) {
            }
        }, false, false);
    }
}
