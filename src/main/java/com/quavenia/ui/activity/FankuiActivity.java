/*
 * Collects feedback text typed by the user and posts it, with the stored user id, to the feedback
 * endpoint, then answers with a toast. The submit button reads the field at click time and passes
 * the string to submitFeedback, which refuses empty input before any request is built.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class FankuiActivity extends BaseActivity {
    EditText inputText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fankui);
        TextView tv_title = findViewById(R.id.tv_title);
        inputText = findViewById(R.id.inputtext);
        tv_title.setText("意见反馈");
        tv_title.setVisibility(View.VISIBLE);

        View iv_back = findViewById(R.id.iv_back);

        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.subfankui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read on every click, and the field is not cleared after a successful
                // send, so a second tap posts the same text again.
                submitFeedback(inputText.getText().toString());
            }
        });
    }

    private void submitFeedback(String content) {
        // Only a zero-length string is refused; text made only of spaces passes this check and is
        // sent.
        if (TextUtils.isEmpty(content)){
            ToastHelper.showCenterToast(context,"请先输入吐槽内容");
            return;
        }
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.saveFeedbackUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        request.add("content", content);
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    // A response that cannot be parsed skips both toasts; a refused one shows the
                    // server's message.
                    JSONObject res = JSON.parseObject(response.get());
                    if (App.checkResponse(res)) {
                        // The activity stays open after success; the user leaves it with the back
                        // button.
                        ToastHelper.showCenterToast(context,"提交成功，感谢您的反馈");
                    } else {
                        ToastHelper.showCenterToast(context, res.getString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure shows nothing to the user and leaves the typed text in place.
            @Override
            public void onError(int what, Response<String> response) {
            }
        }, false, false);


    }
}
