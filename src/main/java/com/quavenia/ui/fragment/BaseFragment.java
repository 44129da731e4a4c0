/*
 * Base for the app's fragments, giving each instance its own request queue and a single cancel
 * tag. onAttach stores the hosting activity as context and creates the queue, so sendRequest can
 * be used from onCreateView onward. Every request sent through sendRequest carries the tag, and
 * onDestroy cancels all tagged requests and then stops the queue.
 */
package com.quavenia.ui.fragment;

import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.RequestQueue;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavenia.network.DialogRequestListener;
import com.quavenia.network.ResponseCallback;
import com.quavenia.ui.baseview.AdEventListener;
import com.quavenia.ui.baseview.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    protected View rootView;
    protected Context context;
    private String title;
    protected boolean visible = true;

    protected AdEventListener adEventListener;
    private ResultListener resultListener;
    private RequestQueue requestQueue;
    private List<String> requestTags = new ArrayList<>();
    private int retryCount;
    /**
     * One tag object per fragment instance, shared by every request that instance sends.
     */
    private Object requestTag = new Object();
    protected Resources resources;

    /**
     * Returns an empty string rather than null when no title was set or the title is empty.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    protected void initFragment(Bundle bundle) {
        // Keeps the hosting activity, not the context passed to onAttach, as the context
        // subclasses use.
        context = getActivity();
        requestQueue = RequestQueueFactory.newRequestQueue(3);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initFragment(getArguments());
        resources = context.getResources();
    }

    protected void onFirstShow() {
    }

    protected void onLazyInit() {
    }

    public boolean isAutoLoad() {
        return false;
    }

    @Override
    public void onDestroy() {
        requestQueue.cancelByTag(requestTag);
        requestQueue.stop();
        super.onDestroy();
    }

    public <T> void sendRequest(int what, Request<T> request, ResponseCallback<T> responseCallback, boolean cancelable, boolean showDialog) {
        // tag the request so that onDestroy can cancel everything this fragment sent
        request.setCancelTag(requestTag);
        // The callback is wrapped together with the activity and the cancelable and showDialog
        // flags before being queued under the given what code.
        requestQueue.add(what, request, new DialogRequestListener<>(getActivity(), request, responseCallback, cancelable, showDialog));
    }


    public void setTitle(String title) {
        this.title = title;
    }
}
