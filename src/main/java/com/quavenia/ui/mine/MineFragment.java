/*
 * Runs the "mine" tab: a header with the user's name, points and avatar, an optional carousel read
 * from cached init config, a task list, and links to other screens. onCreateView wires the views
 * and fills the task list and default avatar from cached data. onResume, pull-to-refresh and
 * load-more all call fetchTaskData, which stores the user and the server's task list and copies
 * server progress into the cached taskBasics. A tap on a task is routed by substrings of its
 * title; the video, share and full-card paths end in completeTask, which posts the completion, may
 * show a reward dialog and adds one to the local count. The sign-in button loads the week's
 * sign-in state into a popup whose button runs the sign-in task.
 */
package com.quavenia.ui.mine;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.WhalerGameHelper;
import com.cc.activity.MainActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.BannerItem;
import com.quavenia.bean.xingtu.ItemCard;
import com.quavenia.bean.xingtu.ZxConfig;
import com.quavenia.bean.xingtu.ZxSignInHebdomad;
import com.quavenia.bean.xingtu.ZxSignInStatus;
import com.quavenia.bean.xingtu.ZxTaskBasics;
import com.quavenia.bean.xingtu.ZxUser;
import com.quavenia.databinding.FragmentMineBinding;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.activity.DuihuanActivity;
import com.quavenia.ui.activity.FankuiActivity;
import com.quavenia.ui.activity.JiKaActivity;
import com.quavenia.ui.activity.MWebActivity;
import com.quavenia.ui.activity.SettingActivity;
import com.quavenia.ui.activity.UserSetActivity;
import com.quavenia.ui.adapter.xingtu.TaskItemAdapter;
import com.quavenia.ui.baseview.BannerDialog;
import com.quavenia.ui.baseview.CircleImageView;
import com.quavenia.ui.baseview.RadiusImageWidget;
import com.quavenia.ui.baseview.ScrollLinearLayoutManager;
import com.quavenia.ui.baseview.ToastHelper;
import com.quavenia.ui.fragment.BaseFragment;
import com.mob.MobSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.jetbrains.annotations.NotNull;

public class MineFragment extends BaseFragment implements OnRefreshLoadMoreListener, TaskItemAdapter.TaskClickListener {


    /**
     * Shows the avatar; its current drawable is also turned into PNG bytes for UserSetActivity.
     */
    CircleImageView avatarView;
    List<BannerItem> bannerItems;
    MZBannerView bannerView;
    /**
     * Task list restored from the cached task JSON; this is the list shown and the one whose num
     * values change. It stays null when nothing is cached, and then server progress is never
     * merged or shown.
     */
    List<ZxTaskBasics> taskBasics;
    /**
     * Task list from the last user-info reply; only its taskId and num values are read, in
     * mergeTaskProgress.
     */
    List<ZxTaskBasics> serverTasks;
    RecyclerView taskRecycler;
    /**
     * The adapter starts with this empty list; later updates go through setItems with taskBasics.
     */
    private List<ZxTaskBasics> tasks = new ArrayList<>();
    private TaskItemAdapter taskAdapter;
    private MineViewModel viewModel;
    private FragmentMineBinding binding;
    /**
     * Null until the first accepted user-info reply; the avatar and name clicks return early while
     * it is null.
     */
    ZxUser user;
    SmartRefreshLayout refreshLayout;
    private List<ZxSignInHebdomad> weekSignIns;
    /**
     * Read by position in showSignInPopup: index 0 to 6 map to day1 to day7.
     */
    private List<ZxSignInStatus> signInStatuses;
    PopupWindow signInPopup;
    /**
     * Set when a reward video is asked for but not ready; the next load callback clears it and
     * shows the ad. Every ad object made in showRewardVideo reads and writes this one field.
     */
    private boolean pendingAdShow = false;

    /**
     * Carousel page holder: createView inflates one banner view and keeps its image, and onBind
     * loads that item's image and opens its link on tap. It is an inner class so it can use the
     * fragment's getContext.
     */
    public class BannerViewHolder implements MZViewHolder<BannerItem> {

        private RadiusImageWidget imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final BannerItem item) {

            // Shows the placeholder until the image arrives, keeps the memory cache on and lets
            // Glide pick the disk caching.
            com.bumptech.glide.request.BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.pre_default);
            options.skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
            imageView.setRadius(5, 5, 5, 5);
            // The thumbnail call first shows a copy at 20% of full size while the full image
            // loads.
            Glide.with(context).load(item.getImage()).thumbnail(0.2f).apply(options).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception while building or starting the intent is caught and ignored,
                    // so a failing item does nothing.
                    try {
                        Intent intent = new Intent(getContext(), MWebActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("share",true);
                        intent.putExtra("url", item.getClick());
                        // Only items with a non-empty click link open the web page; for others the
                        // intent is built and dropped.
                        if (!TextUtils.isEmpty(item.getClick()))
                        getContext().startActivity(intent);
                    }catch (Exception e){

                    }
                }
            });

        }
    }

    /**
     * Shows a rewarded video for the task and completes the task only when the ad reports a
     * reward. A new ad object is made on each call; if it is not ready yet, pendingAdShow is set
     * and a load starts, and the load callback shows it.
     */
    private void showRewardVideo(final ZxTaskBasics task){
        final ATRewardVideoAd rewardAd = new ATRewardVideoAd(getActivity(), "YOUR_REWARD_VIDEO_PLACEMENT_ID");//开发者把自己的Placemend ID填在这里

        rewardAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Preloads again on the same object after closing; since pendingAdShow is then
                // false unless another call set it, that load does not show the ad by itself.
                rewardAd.load();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Only a load that a call is waiting for shows the ad; a preload after closing
                // stays hidden.
                if(pendingAdShow) {
                    pendingAdShow = false;
                    if(rewardAd.isAdReady()) {
                        rewardAd.show(getActivity());
                    }
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                WhalerGameHelper.adButtonClick("激励视频", "任务", "奖励爱豆", null);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }


            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The reward callback is the only path that completes the task; closing or failing
                // before it leaves the task unchanged.
                WhalerGameHelper.adShowEnd("激励视频", "任务", "奖励爱豆", "success", null);

                completeTask(task);
            }
        });

        // The show event is logged only on this immediate path, not when the ad is shown later
        // from the load callback.
        if (rewardAd.isAdReady()) {
            rewardAd.show(getActivity());
            WhalerGameHelper.adShow("激励视频", "任务", "奖励爱豆", null);
        } else {
            pendingAdShow = true;
            rewardAd.load();
        }
    }

    /**
     * Encodes the bitmap as PNG for an intent extra; PNG is lossless so the quality value is
     * ignored. A null bitmap gives null, so the extra is then null.
     */
    private byte[] bitmapToBytes(Bitmap bm){
        if(bm == null){
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }

    /**
     * Draws the drawable onto a new bitmap of its own intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable){
        // No image yet (still loading, or failed) or one without a size: there is nothing to copy.
        if(drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0){
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height=drawable.getIntrinsicHeight();
        // Any drawable that is not fully opaque gets ARGB_8888 so alpha is kept; an opaque one
        // uses RGB_565 at 2 bytes per pixel, e.g. 200x200 takes 80,000 bytes instead of 160,000.
        Bitmap bitmap=Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas=new Canvas(bitmap);
        // A drawable paints only inside its bounds, so without this the canvas could stay empty.
        drawable.setBounds(0,0, width,height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Posts the user id to the sign-in endpoint and, on an accepted reply, stores the week's
     * entries and the daily status list. The popup opens only when both lists are non-empty;
     * parent is the tapped view, used as the popup's anchor.
     */
    private void requestSignIn(final View parent){
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.signInUrl, RequestMethod.POST);
        request.add("userID", UserInfoStore.getInstance(getContext()).getUserId());

        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject resp = JSON.parseObject(response.get());
                    if(App.checkResponse(resp)){
                        JSONObject data = resp.getJSONObject("data");
                        // A missing array makes this line throw; the catch logs it and no popup
                        // appears.
                        weekSignIns = data.getJSONArray("zxSignInHebdomads").toJavaList(ZxSignInHebdomad.class);
                        signInStatuses = data.getJSONArray("isSignln").toJavaList(ZxSignInStatus.class);
                        if(weekSignIns!=null&&weekSignIns.size()>0&&signInStatuses!=null&&signInStatuses.size()>0) {
                            showSignInPopup(parent);

                        }
                    }else{
                        // A rejected reply shows the server's message instead of the popup.
                        ToastHelper.showCenterToast(context, resp.getString("message"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Ends any refresh or load-more animation after success or a caught exception;
                // onError does not reach it.
                finishRefresh();
            }

            @Override
            public void onError(int what, Response<String> response) {

            }
        }, false, false);
    }

    /**
     * Fills the task list from the cached task string and, when cached init data exists, sets the
     * launcher icon as the avatar. Must run after taskAdapter and avatarView are set, as it uses
     * both.
     */
    private void loadCachedData(){
        String tasksData = UserInfoStore.getInstance(getContext()).getTask();
        if(!TextUtils.isEmpty(tasksData)){
            taskBasics = JSON.parseArray(tasksData).toJavaList(ZxTaskBasics.class);
            taskAdapter.setItems(taskBasics);
        }
        String initData = UserInfoStore.getInstance(getContext()).getInit();
        if (!TextUtils.isEmpty(initData)){
            JSONObject jsonObject = JSON.parseObject(initData);
            ZxConfig config = jsonObject.toJavaObject(ZxConfig.class);
            // This default stays until updateUserInfo loads a non-empty header image.
            Glide.with(getContext()).load(R.mipmap.ic_launcher).into(avatarView);
        }
    }

    /**
     * Posts the stored token as a header to the user-info endpoint. On an accepted reply it stores
     * the user and server tasks, redraws the header, saves the points and merges progress.
     * finishRefresh runs after success, rejection, a caught exception or onError, so the refresh
     * spinner always stops.
     */
    private void fetchTaskData(){
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.zxUserInfoUrl, RequestMethod.POST);
        request.addHeader("X-API-Token", UserInfoStore.getInstance(getContext()).getToken());
        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {

                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    if(App.checkResponse(jsonObject)){
                        JSONObject data = jsonObject.getJSONObject("data");
                        serverTasks = data.getJSONArray("task").toJavaList(ZxTaskBasics.class);
                        user =  data.getJSONObject("user").toJavaObject(ZxUser.class);
                        updateUserInfo(user);
                        // Saved to the store because incrementTaskNum reads the points back from
                        // there to redraw the header.
                        UserInfoStore.getInstance(context).setUserIntegral(user.getUserIntegral());
                        // Runs after serverTasks is set, since the merge reads it.
                        mergeTaskProgress();
                    }else{
                        ToastHelper.showCenterToast(context, jsonObject.getString("message"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                finishRefresh();
            }

            @Override
            public void onError(int what, Response<String> response) {
                finishRefresh();
            }
        }, false, false);
    }

    /**
     * Returns the first cached task whose title contains "签到", or null when there is no cached
     * list or no match.
     */
    private ZxTaskBasics findSignInTask(){
        if(taskBasics!=null){
            for (ZxTaskBasics task : taskBasics){
                if(task.getTitle().contains("签到")){
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Sets the share title, text, image and links. A completed share posts the task only when a
     * task is given; the invite button passes null, so its shares complete nothing.
     */
    private OnekeyShare buildShare(final ZxTaskBasics task){
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("粉丝追星必备的福利神器");
        oks.setTitleUrl("http://web.share.example:18005/#/home");
        oks.setText("免费获取爱豆签名照及限量周边，为爱豆获得百万曝光资源位，下载饭饭圈，参与应援");
        //网络图片的url
        oks.setImageUrl("https://img.cdn.example/res/ic_launcher.png");
        oks.setUrl("http://web.share.example:18005/#/home");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                if(task!=null)
                completeTask(task);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        return oks;
    }

    /**
     * Builds a full-screen focusable popup: a container with a translucent background that centers
     * the inflated sign-in card. The card's button closes the popup and runs the sign-in task;
     * finished days and today's state are then drawn from signInStatuses.
     */
    private void showSignInPopup(View parent){
        LinearLayout fragment_qiandao = new LinearLayout(getContext());
        LinearLayout.LayoutParams view_qiandao = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        fragment_qiandao.setLayoutParams(view_qiandao);
        fragment_qiandao.setBackgroundColor(getContext().getResources().getColor(R.color.harf_trastrant));
        fragment_qiandao.setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.qiandao, null);
        // The popup's content is the outer container, so the translucent layer covers the whole
        // screen.
        signInPopup = new PopupWindow(fragment_qiandao, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        fragment_qiandao.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ColorDrawable dw = new ColorDrawable();
        signInPopup.setFocusable(true);
        // 设置允许在外点击消失
        signInPopup.setOutsideTouchable(true);

        // Shown before the day markers are set; the markers are applied to the views afterwards.
        signInPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        Button btn = view.findViewById(R.id.qiandaobutton);

        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, so the reward video or toast from doSignIn appears without the
                // popup over it.
                signInPopup.dismiss();
                doSignIn();
            }
        });

        // 标记已签到的天数，今天已签到时切换按钮背景
        for(int i = 0;i<signInStatuses.size();i++){
            // Index i colours day(i+1), and entries past index 6 are ignored. For example,
            // statuses [ok, ok, ok and current day] mark day1 to day3 and give the button the
            // claimed image, because today's entry is done.
            if(i==0){
                if(signInStatuses.get(i).isOk()){
                    view.findViewById(R.id.day1).setBackground(getContext().getResources().getDrawable(R.drawable.daybgs2));
                    if(signInStatuses.get(i).isCurrDay()){
                        btn.setBackground(getContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }


            }else if(i==1){
                if(signInStatuses.get(i).isOk()){
                    view.findViewById(R.id.day2).setBackground(getContext().getResources().getDrawable(R.drawable.daybgs2));
                    if(signInStatuses.get(i).isCurrDay()){
                        btn.setBackground(getContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }


            }else if(i==2){
                if(signInStatuses.get(i).isOk()){
                    view.findViewById(R.id.day3).setBackground(getContext().getResources().getDrawable(R.drawable.daybgs2));
                    if(signInStatuses.get(i).isCurrDay()){
                        btn.setBackground(getContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }


            }else if(i==3){
                if(signInStatuses.get(i).isOk()) {
                    view.findViewById(R.id.day4).setBackground(getContext().getResources().getDrawable(R.drawable.daybgs2));
                    if(signInStatuses.get(i).isCurrDay()){
                        btn.setBackground(getContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }


            }else if(i==4){
                if(signInStatuses.get(i).isOk()){
                    view.findViewById(R.id.day5).setBackground(getContext().getResources().getDrawable(R.drawable.daybgs2));
                    if(signInStatuses.get(i).isCurrDay()){
                        btn.setBackground(getContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }


            }else if(i==5){
                if(signInStatuses.get(i).isOk()){
                    view.findViewById(R.id.day6).setBackground(getContext().getResources().getDrawable(R.drawable.daybgs2));
                    if(signInStatuses.get(i).isCurrDay()){
                        btn.setBackground(getContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }


            }else if(i==6){
                if(signInStatuses.get(i).isOk()){
                    view.findViewById(R.id.day7).setBackground(getContext().getResources().getDrawable(R.drawable.daybgs2));
                    if(signInStatuses.get(i).isCurrDay()){
                        btn.setBackground(getContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }


            }
        }

        // Consumes every touch on the card itself, so taps inside it are not passed to the
        // container behind it.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        signInPopup.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {


            }
        });

    }

    /**
     * Runs the sign-in task through onTaskClick, so it gets the same target check and reward video
     * as a tap in the list; when no cached task matches, null is passed and onTaskClick returns at
     * once.
     */
    private void doSignIn(){
        ZxTaskBasics signinTask = findSignInTask();
        onTaskClick(signinTask);
    }

    /**
     * A null task shares without posting any completion.
     */
    private void shareApp(final ZxTaskBasics task){
        OnekeyShare sp = buildShare(task);
        sp.show(MobSDK.getContext());
    }

    /**
     * Shows a dialog with the reward text and a "收下" button, then loads a banner ad into it; both
     * listener callbacks do nothing, so closing is left to the dialog.
     */
    private void showRewardDialog(String text){
        BannerDialog bannerDialog = new BannerDialog(getActivity(), text, "收下", null);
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

    /**
     * Ends both states because refresh and load-more each trigger fetchTaskData.
     */
    private void finishRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Posts the user id and task id as one completion. On an accepted reply, reward type 1 shows
     * the reward and saves the new points on every completion; other types do so only when this
     * completion reaches the target. Either way the local count then goes up by one.
     */
    private void completeTask(final ZxTaskBasics task){
        Request request = RequestQueueFactory.createStringRequest(ApiUrls.accomplishUrl, RequestMethod.POST);
        request.add("userId", UserInfoStore.getInstance(getContext()).getUserId());
        request.add("taskId", task.getTaskId());

        sendRequest(0, request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    if(App.checkResponse(jsonObject)){
                        JSONObject data = jsonObject.getJSONObject("data");
                        if(task.getRewardType()==1){
                            showRewardDialog("恭喜获得爱豆X"+data.getInteger("addIntegral"));
                            UserInfoStore.getInstance(getContext()).setUserIntegral(data.getInteger("userIntegral"));
                        } else{
                            // num is still the value before this completion. With target 3: num 2
                            // means this one reaches 3, so the reward is shown and points saved;
                            // num 0 or 1 only adds to the count.
                            if(task.getNum()== task.getTarget()-1) {
                                UserInfoStore.getInstance(getContext()).setUserIntegral(data.getInteger("userIntegral"));
                                showRewardDialog("恭喜获得爱豆X"+data.getInteger("addIntegral"));

                            }
                        }
                        // Runs for every accepted completion, rewarded or not; without a reward
                        // the stored points are unchanged, so the header shows the same value.
                        incrementTaskNum(task.getTaskId());
                    }else{
                        ToastHelper.showCenterToast(context, jsonObject.getString("message"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int what, Response<String> response) {

            }
        }, false, false);
    }

    /**
     * Puts the name and points into the header; the avatar is loaded only for a non-empty image
     * URL, so otherwise the launcher default stays.
     */
    private void updateUserInfo(ZxUser user){
        View root = binding.getRoot();
        ((TextView)root.findViewById(R.id.ftl2)).setText(user.getName());
        ((TextView)root.findViewById(R.id.ftvalue)).setText(""+user.getUserIntegral());
        if(!TextUtils.isEmpty(user.getUserHeaderImage())) {
            Glide.with(getContext()).load( user.getUserHeaderImage()).into(avatarView);
        }
    }

    /**
     * For each cached task, copies num from the first server task with an equal taskId; cached
     * tasks with no match keep their count. Does nothing when no tasks are cached.
     */
    private void mergeTaskProgress(){
        if(taskBasics!=null){
            // 用服务端返回的进度更新本地任务列表
            for(ZxTaskBasics task1 : taskBasics){
                for(ZxTaskBasics task2 : serverTasks){
                    if(task2.getTaskId().equals(task1.getTaskId())){
                        task1.setNum(task2.getNum());
                        break;
                    }
                }
            }
            // The adapter is refreshed only when there is a cached list.
            taskAdapter.setItems(taskBasics);
        }
    }

    /**
     * Adds one to the first cached task with this id, then redraws the points from the store and
     * refreshes the list.
     */
    private void incrementTaskNum(int taskId){
        for(ZxTaskBasics task1 : taskBasics){
            if(task1.getTaskId() == taskId){
                task1.setNum(task1.getNum()+1);
                break;
            }
        }
        View root = binding.getRoot();

        ((TextView)root.findViewById(R.id.ftvalue)).setText(""+ UserInfoStore.getInstance(getContext()).getUserIntegral());
        taskAdapter.setItems(taskBasics);
    }

    /**
     * Acts on a task while it is below its target, or at zero. Titles are checked in order and the
     * first match wins: "签到" and "视频" both show a reward video, "览" switches the main activity's
     * tab without posting anything, "分享" shares, and "集卡" checks the collected cards. A task at or
     * past a non-zero target only shows a toast.
     */
    @Override
    public void onTaskClick(ZxTaskBasics task) {
        if(task == null){
            return;
        }

        try {
            // num 0 passes even when target is 0; with target 1 and num 1 neither test holds, so
            // the else branch runs.
            if(task.getNum() == 0 || task.getNum() < task.getTarget()) {
                if (task.getTitle().contains("签到")) {
                    showRewardVideo(task);
                } else if (task.getTitle().contains("视频")) {
                    showRewardVideo(task);
                } else if (task.getTitle().contains("览")) {
                    ((MainActivity) getActivity()).showFragment(MainActivity.TAB_NOTIFICATIONS);
                } else if (task.getTitle().contains("分享")) {
                    shareApp(task);
                } else if (task.getTitle().contains("集卡")) {
                    // Counts distinct card indexes with at least one copy; duplicates of one index
                    // count once.
                    List<ItemCard> cards = UserInfoStore.getInstance(getContext()).getUserCard().getCardList();
                    Set<Integer> collectedIndexes = new HashSet<>();
                    for (ItemCard card : cards) {
                        if (card.getNum() > 0)
                            collectedIndexes.add(card.getIndex());
                    }
                    // Exactly 9 distinct indexes, e.g. indexes 0 to 8 each with num at least 1,
                    // post the completion and reset the card date to now; any other count opens
                    // the card screen.
                    if (collectedIndexes.size() == 9) {
                        completeTask(task);
                        UserInfoStore.getInstance(getContext()).resetCardsDate(System.currentTimeMillis());
                    } else {
                        Intent intent = new Intent(getContext(), JiKaActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            }else{
                if(task.getNum() >= task.getTarget()) {
                    ToastHelper.showCenterToast(getContext(), "今天已经完成任务，明天记得准时来哦");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Android needs a public no-argument constructor to recreate a fragment.
     */
    public MineFragment() {
    }

    /**
     * Load-more does a full reload; there are no further pages.
     */
    @Override
    public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fetchTaskData();
    }

    /**
     * Pull-to-refresh reloads the user and task progress.
     */
    @Override
    public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fetchTaskData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Wires the header, refresh layout, task list and carousel, then sets every click handler.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
         viewModel =
                new ViewModelProvider(this).get(MineViewModel.class);
        binding = FragmentMineBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        avatarView = root.findViewById(R.id.article_image);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With auto load-more off, load-more fires only on an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
        taskAdapter = new TaskItemAdapter(getContext(),tasks);
        taskAdapter.setListener(this);
        taskRecycler = root.findViewById(R.id.task_recycler);
        ScrollLinearLayoutManager layoutManager=new ScrollLinearLayoutManager(getContext());
        taskRecycler.setLayoutManager(layoutManager);
        taskRecycler.setAdapter(taskAdapter);
        // Nested scrolling is off so the list moves with the outer scrolling view.
        taskRecycler.setNestedScrollingEnabled(false);

        // Needs taskAdapter and avatarView, so it must come after both are set.
        loadCachedData();

        bannerView = root.findViewById(R.id.banner);
        // The carousel is hidden when there is no cached init data or its carousel string is
        // empty.
        String initData = UserInfoStore.getInstance(getContext()).getInit();
        if(!TextUtils.isEmpty(initData)) {
            JSONObject jsonObject = JSON.parseObject(initData);
            ZxConfig config = jsonObject.toJavaObject(ZxConfig.class);
            String carouselStr = config.getCarousel();
            if (!TextUtils.isEmpty(carouselStr)) {
                bannerItems = JSON.parseArray(carouselStr, BannerItem.class);
                bannerView.setPages(bannerItems, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
            }else {
                bannerView.setVisibility(View.GONE);
            }
        }else {
            bannerView.setVisibility(View.GONE);
        }
        // The tapped view is passed on as the popup anchor.
        root.findViewById(R.id.qiandao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSignIn(view);
            }
        });

        // Opens user settings with the name, phone and the current avatar as PNG bytes; the bytes
        // are null when the avatar has no drawable or no size.
        root.findViewById(R.id.article_image).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user == null){
                    return;
                }
                Intent intent = new Intent(getContext(), UserSetActivity.class);
                Bitmap bm = drawableToBitmap(avatarView.getDrawable());

                byte[] bytes = bitmapToBytes(bm);
                intent.putExtra("name", user.getName());
                intent.putExtra("phone", user.getPhone());
                intent.putExtra("headimg", bytes);
                getContext().startActivity(intent);
            }
        });

        // Same action as the avatar click, from the name text.
        root.findViewById(R.id.ftl2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user == null){
                    return;
                }
                Intent intent = new Intent(getContext(), UserSetActivity.class);
                Bitmap bm = drawableToBitmap(avatarView.getDrawable());
                byte[] bytes = bitmapToBytes(bm);
                intent.putExtra("name", user.getName());
                intent.putExtra("phone", user.getPhone());
                intent.putExtra("headimg", bytes);
                getContext().startActivity(intent);
            }
        });

        // Invite shares with a null task, so it completes nothing.
        root.findViewById(R.id.yaoqing).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(null);
            }
        });

        root.findViewById(R.id.yijianfankui).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), FankuiActivity.class);
                getContext().startActivity(intent);
            }
        });

        root.findViewById(R.id.duihuanrecord).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DuihuanActivity.class);
                getContext().startActivity(intent);
            }
        });

        root.findViewById(R.id.setting).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                getContext().startActivity(intent);
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads on every resume, so progress is current after returning from an ad, share or card
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchTaskData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
