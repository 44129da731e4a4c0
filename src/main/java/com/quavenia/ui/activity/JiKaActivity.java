/*
 * Runs a card-collecting event screen where the user gathers nine letter cards by drawing,
 * sharing, watching a rewarded video and charging energy, then trades a full set for a chosen
 * gift. All progress lives in one UserCard that loadCardState reads from UserInfoStore; the click
 * and ad-reward handlers change it and write it back through saveUserCard, while refreshCards and
 * refreshTaskTexts redraw from it. Server calls made with sendRequest handle sign-in, task
 * progress, task completion and the gift exchange. loadCardState has to run after onCreate binds
 * the views, because it writes to them and starts the countdown to a stored one-week end time.
 */
package com.quavenia.ui.activity;

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.applog.WhalerGameHelper;
import com.cc.activity.BaseActivity;
import com.quavenia.App;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ItemCard;
import com.quavenia.bean.xingtu.UserCard;
import com.quavenia.bean.xingtu.ZxSignInHebdomad;
import com.quavenia.bean.xingtu.ZxSignInStatus;
import com.quavenia.bean.xingtu.ZxTaskBasics;
import com.quavenia.bean.xingtu.ZxUser;
import com.quavenia.network.ResponseCallback;
import com.quavenia.util.ApiUrls;
import com.quavenia.ui.adapter.xingtu.ShopAdapter;
import com.quavenia.ui.baseview.BannerDialog;
import com.quavenia.ui.baseview.ToastHelper;
import com.mob.MobSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

// Card collecting activity: draw, share, watch videos and sign in to collect the nine letter cards.
public class JiKaActivity extends BaseActivity {

    /**
     * Persisted card state for the current user, including card counts, daily counters, energy and
     * the three gift choices; loaded in loadCardState and saved after each change.
     */
    UserCard userCard;
    /**
     * Counts down to the stored event end time; it is recreated by every loadCardState call and
     * cancelled in onDestroy and after a successful exchange.
     */
    private CountDownTimer countDownTimer;
    ViewFlipper noticeFlipper;
    /**
     * Frame animation taken from gameImage's drawable in onCreate, which assumes the layout gives
     * that image an AnimationDrawable; it plays during the 1.5 s draw delay.
     */
    private AnimationDrawable luckyAnim;

    TextView countdownText;
    TextView ruleText;
    TextView select1Text;
    TextView select2Text;
    TextView select3Text;
    TextView lianChouText;
    TextView shareText;
    TextView videoText;
    TextView signText;

    GridView shopGrid;
    ShopAdapter shopAdapter;
    PopupWindow popupWindow;
    ImageView gameImage;
    ImageView select1Image;
    ImageView select2Image;
    ImageView select3Image;
    ImageView shareBtnImage;
    ImageView videoBtnImage;
    ImageView signBtnImage;

    ProgressBar energyBar;
    TextView energyPercentText;

    /**
     * Today's draw count, mirrored into userCard.lianChouNum; the daily reset zeroes it, and the
     * first draw of a day, at count 0, needs no ad.
     */
    int lianChouNum;

    /**
     * cardViewIds, cardImagesOn, cardImagesOff and cardLetters are parallel arrays over card index
     * 0..8, the same index that ItemCard.getIndex returns.
     */
    private int[] cardViewIds = {
            R.id.z1, R.id.z2, R.id.z3, R.id.z4, R.id.z5, R.id.z6, R.id.z7, R.id.z8, R.id.z9
    };
    private int[] cardImagesOn = {
            R.mipmap.z1, R.mipmap.z2, R.mipmap.z3, R.mipmap.z4, R.mipmap.z5, R.mipmap.z6, R.mipmap.z7, R.mipmap.z8, R.mipmap.z8
    };
    private int[] cardImagesOff = {
            R.mipmap.z1_1, R.mipmap.z2_1, R.mipmap.z3_1, R.mipmap.z4_1, R.mipmap.z5_1, R.mipmap.z6_1, R.mipmap.z7_1, R.mipmap.z8_1, R.mipmap.z8_1
    };
    /**
     * shopImages and shopNames are parallel over six gifts; the selection indexes kept in userCard
     * are 1-based into them, and 0 means nothing is chosen.
     */
    private int[] shopImages = {
            R.mipmap.j1, R.mipmap.j2, R.mipmap.j3, R.mipmap.j4, R.mipmap.j5, R.mipmap.j6
    };
    private String[] shopNames = {
            "拍立得相机", "新苹果ipad", "TNT抱枕礼包", "演唱会门票盲盒", "线下明星见面会", "与爱豆合照"
    };
    /**
     * Names shown in the scrolling notice flipper, one view each; there are eleven of them, more
     * than there are gift names.
     */
    private String[] noticeNames = {
            "你的眼里有星星", "源你会闪光", "嘟嘟立正", "京城少年", "小千",
            "虎牙", "小熊奶团", "小海螺的小海", "秋日轩轩", "气泡", "心心起飞"
    };

    String[] cardLetters = {"我", "为", "爱", "豆", "打", "C", "A", "L", "L"};
    /**
     * Weekly sign-in entries and day statuses from the sign-in response; showSignInPopup reads
     * signStatuses by position as days one to seven.
     */
    private List<ZxSignInHebdomad> signHebdomads;
    private List<ZxSignInStatus> signStatuses;
    /**
     * Set by doSignIn just before it requests the sign-in ad, so that the reward handler for type
     * 3 can complete this task.
     */
    ZxTaskBasics signTask;

    /**
     * taskList is parsed from the cached task string in onCreate and stays null when that string
     * is empty; userTaskList comes from the server and carries the user's progress, which
     * syncTaskProgress copies into taskList by taskId.
     */
    List<ZxTaskBasics> taskList;
    List<ZxTaskBasics> userTaskList;

    /**
     * Created during activity construction on the main thread, so the posted runnables run on the
     * UI thread and may touch views.
     */
    Handler delayHandler = new Handler();

    /**
     * Picks a card index from 0 to 8, adds one to the user's count for it, grants the extra
     * index-8 card on the tenth draw of the day, saves, shows a reward dialog and returns the
     * index. lianChouNum has already been incremented by startDrawAnimation, so a value of 10
     * means this is the tenth draw.
     */
    private int drawCard() {
        Random random = new Random();
        int cardIndex = random.nextInt(9);

        // Cards 2 and 6 are rare: they are kept only on a 1-in-10000 roll
        if ((cardIndex == 2 || cardIndex == 6)) {
            // Any roll except 8888 moves the pick to the next card up: a rolled 2 becomes 3 and a
            // rolled 6 becomes 7, so the other cards absorb almost all of those odds.
            if (new Random().nextInt(10000) != 8888) {
                cardIndex = cardIndex + 1;
            }
        }

        List<ItemCard> cardList = userCard.getCardList();
        ItemCard drawnCard = null;
        ItemCard bonusCard = null;

        // With an existing list, the first entry whose index matches gets its count raised; an
        // index that has no entry is added below with count 1.
        if (cardList != null) {
            for (ItemCard card : cardList) {
                if (card.getIndex() == cardIndex) {
                    drawnCard = card;
                    card.setNum(card.getNum() + 1);
                    break;
                }
            }
            if (lianChouNum == 10) {
                for (ItemCard card : cardList) {
                    if (card.getIndex() == 8) {
                        bonusCard = card;
                        card.setNum(card.getNum() + 1);
                        break;
                    }
                }
            }
        } else {
            // A null list is replaced by an empty one so that the entries created below can be
            // appended and stored through setCardList.
            cardList = new ArrayList<>();
        }

        if (drawnCard == null) {
            drawnCard = new ItemCard();
            drawnCard.setIndex(cardIndex);
            drawnCard.setNum(1);
            cardList.add(drawnCard);
        }

        // Adds the bonus entry for index 8 only when the list had none; if the draw itself was
        // index 8, the entry just created above already covers that index, so no second entry with
        // the same index is added.
        if (lianChouNum == 10 && bonusCard == null && cardIndex != 8) {
            ItemCard lCard = new ItemCard();
            lCard.setIndex(8);
            lCard.setNum(1);
            cardList.add(lCard);
        }

        userCard.setCardList(cardList);
        saveUserCard();

        if (lianChouNum == 10) {
            // cardIndex is still valid for cardLetters here because the rare-card shift can only
            // move 2 or 6 up by one, so the index never exceeds 8.
            showRewardDialog("恭喜获得'" + cardLetters[cardIndex] + "'字卡X1,额外奖励'L'卡X1");
        } else {
            showRewardDialog("恭喜获得'" + cardLetters[cardIndex] + "'字卡X1");
        }

        return cardIndex;
    }

    /**
     * Posts the exchange of a full set for the gift in the given slot; the caller passes
     * userCard.getSelect1Index, so the value sent is the 1-based gift choice. On success the
     * card-collecting task is completed with fromExchange set, which leads to the success dialog
     * that restarts the event window.
     */
    private void exchangeGift(final int shopIndex) {
        Request req = RequestQueueFactory.createStringRequest(ApiUrls.cardExchangeUrl, RequestMethod.POST);
        req.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        req.add("exchangeId", shopIndex);

        sendRequest(0, req, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    // A parse failure or missing field is caught below and only printed, so the
                    // user sees no message in that case; server errors are shown as a toast built
                    // from the "message" field.
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)) {
                        completeTask(findCardTask(), true);
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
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
     * Writes the whole UserCard back to UserInfoStore; each mutation in this class calls it so
     * that progress survives a restart. It does nothing while userCard is null.
     */
    private void saveUserCard() {
        if (userCard != null) {
            UserInfoStore.getInstance(this).setUserCard(userCard);
        }
    }

    /**
     * Opens the share sheet with fixed title, text, image and links; the reward is given only in
     * onComplete, so a cancelled or failed share changes nothing.
     */
    private void share() {
        OnekeyShare share = new OnekeyShare();
        share.setTitle("粉丝追星必备的福利神器");
        share.setTitleUrl("http://web.sample.example:18005/#/home");
        share.setText("免费获取爱豆签名照及限量周边，为爱豆获得百万曝光资源位，下载饭饭圈，参与应援");
        share.setImageUrl("https://img.sample.example/res/ic_launcher.png");
        share.setUrl("http://web.sample.example:18005/#/home");
        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                try {
                    shareBtnImage.setImageResource(R.mipmap.hgbtn5);
                    // Marks today's share as done, which the share button checks to refuse further
                    // shares until the daily reset sets it back to 0.
                    userCard.setShareNum(1);
                    refreshTaskTexts();

                    List<ItemCard> cardList = userCard.getCardList();
                    ItemCard foundCard = null;
                    if (cardList != null) {
                        for (ItemCard card : cardList) {
                            if (card.getIndex() == 0) {
                                foundCard = card;
                                break;
                            }
                        }
                    }

                    // Adds card index 0 only when the user has no entry for it yet; an existing
                    // entry is left as it is, so this path never raises a count above what it
                    // already holds.
                    if (foundCard == null) {
                        if (cardList == null) {
                            cardList = new ArrayList<>();
                        }
                        ItemCard newCard = new ItemCard();
                        newCard.setIndex(0);
                        newCard.setNum(1);
                        cardList.add(newCard);
                        userCard.setCardList(cardList);
                    }

                    refreshCards();
                    saveUserCard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }
        });
        share.show(MobSDK.getContext());
    }

    /**
     * Shows a one-button dialog with the given text. Its confirm handler tells the
     * exchange-success message apart by looking for a substring, and only that message restarts
     * the event.
     */
    private void showRewardDialog(final String message) {
        BannerDialog dialog = new BannerDialog(this, message, "收下", null);
        dialog.setListener(new BannerDialog.BannerDialogListener() {
            @Override
            public void onMoneyClicked() {
                if (message.contains("集卡兑换成功")) {
                    // Storing the current time as the end time makes loadCardState, which runs
                    // next, treat the window as over once the clock has moved past it and open a
                    // new one-week window; the old timer is cancelled first because loadCardState
                    // creates a new one.
                    UserInfoStore.getInstance(JiKaActivity.this.getApplicationContext()).setActivityEndTime(System.currentTimeMillis());
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    loadCardState();
                }
            }

            @Override
            public void onBackClicked() {
            }
        });
        dialog.showDialog();
    }

    /**
     * Counts the draw and saves it before playing the animation, then after 1500 ms stops the
     * animation, draws and redraws the cards. Because the count is saved first, a draw whose
     * delayed step never runs is still counted for the day.
     */
    private void startDrawAnimation() {
        ++lianChouNum;
        lianChouText.setText("" + lianChouNum);
        userCard.setLianChouNum(lianChouNum);
        saveUserCard();
        luckyAnim.start();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                luckyAnim.stop();
                drawCard();
                refreshCards();
            }
        }, 1500L);
    }

    /**
     * Reports one completion of the task to the server and shows the integral it returns; a null
     * task, for example when no cached task title matches, sends nothing.
     */
    private void completeTask(final ZxTaskBasics task, final boolean fromExchange) {
        if (task == null) return;

        Request req = RequestQueueFactory.createStringRequest(ApiUrls.accomplishUrl, RequestMethod.POST);
        req.add("userId", UserInfoStore.getInstance(getApplicationContext()).getUserId());
        req.add("taskId", task.getTaskId());

        sendRequest(0, req, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)) {
                        JSONObject data = json.getJSONObject("data");
                        // Reward type 1 always shows the reward. For other tasks the dialog
                        // appears only when the local count is one short of the target, meaning
                        // this completion reaches it; with target 3 and num 2 the reward is shown,
                        // with num 1 nothing is shown.
                        if (task.getRewardType().intValue() == 1) {
                            if (fromExchange) {
                                showRewardDialog("集卡兑换成功！恭喜获得爱豆X" + data.getInteger("addIntegral"));
                            } else {
                                // Only the non-exchange path of completeTask is sign-in, through
                                // the type 3 ad reward, so the sign button is switched to its done
                                // image here.
                                signBtnImage.setImageResource(R.mipmap.hgbtn5);
                                showRewardDialog("恭喜获得爱豆X" + data.getInteger("addIntegral"));
                            }
                            UserInfoStore.getInstance(getApplicationContext()).setUserIntegral(data.getInteger("userIntegral"));
                        } else if (task.getNum().intValue() == task.getTarget().intValue() - 1) {
                            UserInfoStore.getInstance(getApplicationContext()).setUserIntegral(data.getInteger("userIntegral"));
                            showRewardDialog("恭喜获得爱豆X" + data.getInteger("addIntegral"));
                        }
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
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
     * Sets each of the nine slot images to its lit or dim picture, taking from the list every
     * entry whose index matches the slot. If one index has several entries, the last one in the
     * list decides the picture. An empty or null list returns at once and leaves the slot images
     * unchanged.
     */
    private void refreshCards() {
        List<ItemCard> cardList = userCard.getCardList();
        if (cardList == null || cardList.size() <= 0) return;

        for (int i = 0; i < cardViewIds.length; i++) {
            for (ItemCard card : cardList) {
                if (card.getIndex() == i) {
                    ImageView cardView = findViewById(cardViewIds[i]);
                    if (card.getNum() > 0) {
                        cardView.setImageResource(cardImagesOn[i]);
                    } else {
                        cardView.setImageResource(cardImagesOff[i]);
                    }
                }
            }
        }
    }

    /**
     * Compares the stored date, formatted yyyy-MM-dd, with today's date in the device time zone.
     * On a new day it clears the share, video, sign-in and draw counters, while energy, cards and
     * gift choices carry over. A missing date is only stamped, and nothing else is reset.
     */
    private UserCard checkDailyReset() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(date);

        if (!TextUtils.isEmpty(userCard.getCurrDate())) {
            if (!userCard.getCurrDate().equals(today)) {
                userCard.setShareNum(0);
                userCard.setSign(false);
                userCard.setVideoNum(0);
                userCard.setLianChouNum(0);
                userCard.setCurrDate(today);
                saveUserCard();
            }
        } else {
            userCard.setCurrDate(today);
            saveUserCard();
        }
        return userCard;
    }

    /**
     * Rebuilds the three task captions from userCard; each shows done out of 1, and sign-in maps
     * the boolean to 1 or 0.
     */
    private void refreshTaskTexts() {
        shareText.setText("分享(" + userCard.getShareNum() + "/1)");
        videoText.setText("看视频(" + userCard.getVideoNum() + "/1)");
        signText.setText("签到(" + (userCard.isSign() ? "1" : "0") + "/1)");
    }

    /**
     * Copies the user's progress into the matching cached tasks by taskId. A sign-in task that has
     * reached its target marks today as signed. It is called only after userTaskList is assigned,
     * and it does nothing when taskList is null.
     */
    private void syncTaskProgress() {
        if (taskList != null) {
            for (ZxTaskBasics task : taskList) {
                for (ZxTaskBasics userTask : userTaskList) {
                    if (userTask.getTaskId().equals(task.getTaskId())) {
                        task.setNum(userTask.getNum());
                        if (task.getNum().intValue() >= userTask.getTarget().intValue() && task.getTitle().contains("签到")) {
                            signBtnImage.setImageResource(R.mipmap.hgbtn5);
                            userCard.setSign(true);
                            saveUserCard();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows a rewarded video and then grants the reward picked by rewardType: 0 draw, 1 daily
     * video card, 2 energy charge, 3 sign-in, 4 and 5 choose the gift for slot 2 or 3. Each call
     * builds a new ad object with its own listener. If no ad is ready, pendingAd is set and a load
     * is started, and the loaded callback then shows the ad.
     */
    private void showRewardAd(final int rewardType) {
        final ATRewardVideoAd rewardAd = new ATRewardVideoAd(this, "YOUR_PLACEMENT_ID");
        rewardAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // Loads another ad after the close so that a later view is more likely to find one
                // ready; pendingAd is normally false at this point, so that load does not show
                // itself.
                rewardAd.load();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                String adType = "";

                if (rewardType == 0) {
                    startDrawAnimation();
                    adType = "抽卡";
                } else if (rewardType == 1) {
                    // The video counter goes up before the card is granted; the video button
                    // refuses new plays while it is above 0, so this reward is once a day.
                    int videos = userCard.getVideoNum() + 1;
                    userCard.setVideoNum(videos);
                    refreshTaskTexts();
                    showRewardDialog("恭喜获得‘为’字卡X1");

                    List<ItemCard> cardList = userCard.getCardList();
                    ItemCard videoCard = null;
                    if (cardList != null) {
                        for (ItemCard c : cardList) {
                            if (c.getIndex() == 1) {
                                videoCard = c;
                                break;
                            }
                        }
                    }

                    // Card index 1 is added only when absent, matching the "为" card named in the
                    // dialog; an existing entry keeps its count.
                    if (videoCard == null) {
                        if (cardList == null) {
                            cardList = new ArrayList<>();
                        }
                        ItemCard newCard = new ItemCard();
                        newCard.setIndex(1);
                        newCard.setNum(1);
                        cardList.add(newCard);
                        userCard.setCardList(cardList);
                    }

                    refreshCards();
                    saveUserCard();
                    videoBtnImage.setImageResource(R.mipmap.hgbtn5);
                    adType = "视频";
                } else if (rewardType == 2) {
                    // The energy counter is never reset by the daily reset, so charges add up
                    // across days; the bonus card is given only when the count reaches exactly 50.
                    int chongNengNum = userCard.getChongNengNum() + 1;
                    userCard.setChongNengNum(chongNengNum);

                    if (chongNengNum == 50) {
                        List<ItemCard> cardList = userCard.getCardList();
                        int idx2 = 0;
                        if (cardList != null) {
                            for (ItemCard c : cardList) {
                                if (c.getIndex() == 2) {
                                    idx2 = c.getIndex();
                                }
                            }
                        } else {
                            cardList = new ArrayList<>();
                        }
                        ItemCard bonusCard = new ItemCard();
                        bonusCard.setIndex(idx2 == 0 ? 2 : 6); // the missing rare card: 2 if absent, else 6
                        bonusCard.setNum(1);
                        cardList.add(bonusCard);
                        userCard.setCardList(cardList);
                        refreshCards();
                        showRewardDialog("恭喜获得万能卡X1，已经自动帮您转化为缺失的卡");
                    }
                    saveUserCard();

                    // The bar's maximum is 11 up to 10 charges, then count + 1 below 50, then 50.
                    // For example, 5 charges give 5*100/11 = 45%, 30 give 30*100/31 = 96%, and 50
                    // give 100%, so the percentage stays under 100 until the 50th charge.
                    int maxEnergy = userCard.getChongNengNum() <= 10 ? 11 : (userCard.getChongNengNum() < 50 ? userCard.getChongNengNum() + 1 : 50);
                    int percent = chongNengNum * 100 / maxEnergy;
                    energyPercentText.setText(percent + "%");
                    // The progress is set before the new maximum, so the bar may first clamp the
                    // value to the old maximum.
                    energyBar.setProgress(chongNengNum);
                    energyBar.setMax(maxEnergy);
                    adType = "充能";
                } else if (rewardType == 3) {
                    // signTask was stored by doSignIn before it requested this ad; the server
                    // completion runs only when that lookup found a task, but the local sign flag
                    // is set in either case.
                    if (signTask != null) {
                        completeTask(signTask, false);
                    }
                    userCard.setSign(true);
                    refreshTaskTexts();
                    saveUserCard();
                    adType = "签到";
                } else if (rewardType == 4) {
                    showShopPopup(select2Image, 2);
                    adType = "选择商品2";
                } else if (rewardType == 5) {
                    showShopPopup(select3Image, 3);
                    adType = "选择商品3";
                }

                // Reports the finished ad and the reward kind to WhalerGameHelper on every granted
                // reward, including types that changed nothing.
                WhalerGameHelper.adShowEnd("激励视频", "卡片", adType, "success", null);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                WhalerGameHelper.adButtonClick("激励视频", "卡片", "集卡", null);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // pendingAd is a single field shared by every ad object this activity creates, so
                // whichever ad loads first while it is set is the one shown.
                if (pendingAd) {
                    pendingAd = false;
                    if (rewardAd.isAdReady()) {
                        rewardAd.show(JiKaActivity.this);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            }
        });

        // An ad that is already ready is shown at once and the button click is logged here;
        // otherwise the click is only logged later by onRewardedVideoAdPlayClicked.
        if (rewardAd.isAdReady()) {
            rewardAd.show(this);
            WhalerGameHelper.adButtonClick("激励视频", "卡片", "集卡", null);
        } else {
            pendingAd = true;
            rewardAd.load();
        }
    }

    private boolean pendingAd = false;

    /**
     * Renders a drawable into a new bitmap at its intrinsic size, using RGB_565 when the drawable
     * reports itself opaque and ARGB_8888 otherwise, so that transparency is kept.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Asks the server for the weekly sign-in state and opens the sign-in popup, anchored to the
     * tapped view, only when both the week entries and the day statuses come back non-empty; a day
     * already signed gives a toast without any request.
     */
    private void loadSignIn(final View view) {
        if (userCard.isSign()) {
            ToastHelper.showCenterToast(getApplicationContext(), "今日已经签到，请明日准备来哦");
        } else {
            Request req = RequestQueueFactory.createStringRequest(ApiUrls.signInUrl, RequestMethod.POST);
            req.add("userID", UserInfoStore.getInstance(getApplicationContext()).getUserId());

            sendRequest(0, req, new ResponseCallback<String>() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject json = JSON.parseObject(response.get());
                        if (App.checkResponse(json)) {
                            signHebdomads = json.getJSONObject("data").getJSONArray("zxSignInHebdomads").toJavaList(ZxSignInHebdomad.class);
                            signStatuses = json.getJSONObject("data").getJSONArray("isSignln").toJavaList(ZxSignInStatus.class);
                            if (signHebdomads != null && signHebdomads.size() > 0 && signStatuses != null && signStatuses.size() > 0) {
                                showSignInPopup(view);
                            }
                        } else {
                            ToastHelper.showCenterToast(context, json.getString("message"));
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
    }

    /**
     * Fetches the user's task progress and integral with the stored token in a header, saves the
     * integral and then syncs the progress into taskList; loadCardState calls it only when today
     * is not yet marked as signed.
     */
    private void loadUserTasks() {
        Request req = RequestQueueFactory.createStringRequest(ApiUrls.zxUserInfoUrl, RequestMethod.POST);
        req.addHeader("X-API-Token", UserInfoStore.getInstance(getApplicationContext()).getToken());

        sendRequest(0, req, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject json = JSON.parseObject(response.get());
                    if (App.checkResponse(json)) {
                        userTaskList = json.getJSONObject("data").getJSONArray("task").toJavaList(ZxTaskBasics.class);
                        ZxUser user = json.getJSONObject("data").getJSONObject("user").toJavaObject(ZxUser.class);
                        UserInfoStore.getInstance(context).setUserIntegral(user.getUserIntegral());
                        syncTaskProgress();
                    } else {
                        ToastHelper.showCenterToast(context, json.getString("message"));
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
     * Loads or starts the event window, reloads the card state, applies the daily reset and
     * repaints every widget from it, then starts the countdown. It runs from onCreate and again
     * after a successful exchange. A stored end time of 0 or one in the past starts a new window
     * ending one week from now.
     */
    private void loadCardState() {
        long endTime = UserInfoStore.getInstance(this).getActivityEndTime();
        long now = System.currentTimeMillis();

        if (endTime == 0 || now > endTime) {
            endTime = now + DateUtils.WEEK_IN_MILLIS;
            UserInfoStore.getInstance(this).setActivityEndTime(endTime);
        }

        // userCard is read fresh from the store here, so any unsaved in-memory change is replaced;
        // checkDailyReset must run after this assignment because it works on the field.
        userCard = UserInfoStore.getInstance(this).getUserCard();
        userCard = checkDailyReset();
        lianChouNum = userCard.getLianChouNum();
        lianChouText.setText("" + lianChouNum);

        energyBar.setProgress(userCard.getChongNengNum());
        // Same maximum rule as in the charge reward; for example 12 charges give a maximum of 13
        // and 12*100/13 = 92%.
        int maxEnergy = userCard.getChongNengNum() <= 10 ? 11 : (userCard.getChongNengNum() < 50 ? userCard.getChongNengNum() + 1 : 50);
        energyPercentText.setText(userCard.getChongNengNum() * 100 / maxEnergy + "%");

        if (userCard.getVideoNum() > 0) {
            videoBtnImage.setImageResource(R.mipmap.hgbtn5);
        }
        if (userCard.getShareNum() > 0) {
            shareBtnImage.setImageResource(R.mipmap.hgbtn5);
        }
        if (!userCard.isSign()) {
            loadUserTasks();
        } else {
            signBtnImage.setImageResource(R.mipmap.hgbtn5);
        }

        refreshCards();
        refreshTaskTexts();

        // The duration is taken from the stored end time read again at this point, so it matches
        // the window set or kept above; after a successful exchange that is a full week.
        countDownTimer = new CountDownTimer(UserInfoStore.getInstance(this).getActivityEndTime() - System.currentTimeMillis(), 1000L) {
            @Override
            public void onFinish() {
                countdownText.setText("00:00后活动结束");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(formatTime(millisUntilFinished) + "后活动结束");
            }
        };
        countDownTimer.start();

        // The 100 ms delay lets the gift popup open after the activity window is attached, which
        // showAtLocation needs for its anchor. With no first gift chosen, the user is asked to
        // pick one; otherwise each stored 1-based choice is shown using index - 1.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (userCard.getSelect1Index() == 0) {
                    showShopPopup(select1Image, 1);
                } else {
                    int select1Index = userCard.getSelect1Index();
                    int select2Index = userCard.getSelect2Index();
                    int select3Index = userCard.getSelect3Index();

                    if (select1Index > 0) {
                        select1Image.setImageResource(shopImages[select1Index - 1]);
                        select1Text.setText(shopNames[select1Index - 1]);
                    }
                    if (select2Index > 0) {
                        select2Image.setImageResource(shopImages[select2Index - 1]);
                        select2Text.setText(shopNames[select2Index - 1]);
                    }
                    if (select3Index > 0) {
                        select3Image.setImageResource(shopImages[select3Index - 1]);
                        select3Text.setText(shopNames[select3Index - 1]);
                    }
                }
            }
        }, 100L);
    }

    /**
     * Returns the first cached task whose title contains the card-collecting keyword, or null when
     * taskList is null or no title matches; completeTask ignores a null result.
     */
    private ZxTaskBasics findCardTask() {
        if (taskList != null) {
            for (ZxTaskBasics task : taskList) {
                if (task.getTitle().contains("集卡")) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup for the sign-in keyword, used by doSignIn to decide whether the sign-in ad may
     * be offered.
     */
    private ZxTaskBasics findSignTask() {
        if (taskList != null) {
            for (ZxTaskBasics task : taskList) {
                if (task.getTitle().contains("签到")) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Opens a full-screen white popup with the gift grid. The tapped position, which is 0-based,
     * is stored as position + 1 in the slot named by shopIndex (1, 2 or 3), shown on that slot,
     * saved, and the popup is then closed. The popupWindow field is replaced on each call and so
     * refers to the newest popup.
     */
    private void showShopPopup(View anchor, final int shopIndex) {
        LinearLayout container = new LinearLayout(this);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setBackgroundColor(getResources().getColor(R.color.white));
        container.setGravity(Gravity.CENTER);

        View popupView = LayoutInflater.from(this).inflate(R.layout.h_shoplist, null);
        popupWindow = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        container.addView(popupView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

        shopGrid = popupView.findViewById(R.id.grid_test);
        shopAdapter = new ShopAdapter(this);
        shopGrid.setAdapter(shopAdapter);

        shopAdapter.setOnItemListener(new ShopAdapter.ShopItemListener() {
            @Override
            public void onItemSelected(int position) {
                if (shopIndex == 1) {
                    userCard.setSelect1Index(position + 1);
                    select1Image.setImageResource(shopImages[position]);
                    select1Text.setText(shopNames[position]);
                } else if (shopIndex == 2) {
                    userCard.setSelect2Index(position + 1);
                    select2Image.setImageResource(shopImages[position]);
                    select2Text.setText(shopNames[position]);
                } else if (shopIndex == 3) {
                    userCard.setSelect3Index(position + 1);
                    select3Image.setImageResource(shopImages[position]);
                    select3Text.setText(shopNames[position]);
                }
                saveUserCard();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens a full-screen, semi-transparent popup with the seven-day sign-in card. The days marked
     * OK are highlighted, and the button shows its claimed image when the current day is one of
     * them. Tapping the button closes the popup and starts doSignIn.
     */
    private void showSignInPopup(final View anchor) {
        LinearLayout container = new LinearLayout(getApplicationContext());
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.harf_trastrant));
        container.setGravity(Gravity.CENTER);

        View popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.qiandao, null);
        popupWindow = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        container.addView(popupView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ColorDrawable bgDrawable = new ColorDrawable();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

        Button signButton = popupView.findViewById(R.id.qiandaobutton);
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                doSignIn();
            }
        });

        // Status positions 0 to 6 map to views day1 to day7; any further entries match no branch
        // and are ignored.
        for (int i = 0; i < signStatuses.size(); i++) {
            if (i == 0) {
                if (signStatuses.get(i).isOk()) {
                    popupView.findViewById(R.id.day1).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.daybgs2));
                    if (signStatuses.get(i).isCurrDay()) {
                        signButton.setBackground(getApplicationContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }
            } else if (i == 1) {
                if (signStatuses.get(i).isOk()) {
                    popupView.findViewById(R.id.day2).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.daybgs2));
                    if (signStatuses.get(i).isCurrDay()) {
                        signButton.setBackground(getApplicationContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }
            } else if (i == 2) {
                if (signStatuses.get(i).isOk()) {
                    popupView.findViewById(R.id.day3).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.daybgs2));
                    if (signStatuses.get(i).isCurrDay()) {
                        signButton.setBackground(getApplicationContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }
            } else if (i == 3) {
                if (signStatuses.get(i).isOk()) {
                    popupView.findViewById(R.id.day4).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.daybgs2));
                    if (signStatuses.get(i).isCurrDay()) {
                        signButton.setBackground(getApplicationContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }
            } else if (i == 4) {
                if (signStatuses.get(i).isOk()) {
                    popupView.findViewById(R.id.day5).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.daybgs2));
                    if (signStatuses.get(i).isCurrDay()) {
                        signButton.setBackground(getApplicationContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }
            } else if (i == 5) {
                if (signStatuses.get(i).isOk()) {
                    popupView.findViewById(R.id.day6).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.daybgs2));
                    if (signStatuses.get(i).isCurrDay()) {
                        signButton.setBackground(getApplicationContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }
            } else if (i == 6) {
                if (signStatuses.get(i).isOk()) {
                    popupView.findViewById(R.id.day7).setBackground(getApplicationContext().getResources().getDrawable(R.drawable.daybgs2));
                    if (signStatuses.get(i).isCurrDay()) {
                        signButton.setBackground(getApplicationContext().getResources().getDrawable(R.mipmap.lqok2));
                    }
                }
            }
        }

        // Consuming every touch on the content view stops taps on the card from reaching the views
        // beneath it; only the button, which has its own listener, responds.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Looks up the sign-in task, keeps it in signTask for the ad reward and offers the sign-in ad
     * while its count is below the target; for example, target 1 with num 0 gets the ad and num 1
     * gets the toast. Nothing happens when no cached task matches.
     */
    private void doSignIn() {
        ZxTaskBasics task = findSignTask();
        signTask = task;
        if (task == null) return;

        if (signTask.getNum().intValue() == 0 || !(signTask.getNum().intValue() >= signTask.getTarget().intValue())) {
            showRewardAd(3);
        } else {
            ToastHelper.showCenterToast(getApplicationContext(), "今日已经完成签到，请明天准时来哦");
        }
    }

    /**
     * Both methods act on the timer created by loadCardState. CountDownTimer.start begins again
     * from the full duration given at construction, so resuming restarts from that length rather
     * than from where it paused.
     */
    public void pauseCountDown() {
        countDownTimer.cancel();
    }

    public void resumeCountDown() {
        countDownTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_main_act);

        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("活动");

        noticeFlipper = findViewById(R.id.viewFlipper);
        gameImage = findViewById(R.id.game);
        ruleText = findViewById(R.id.guize);
        countdownText = findViewById(R.id.daojishi);
        energyBar = findViewById(R.id.yingyuanbar);
        energyPercentText = findViewById(R.id.baifengbitxt);
        select1Text = findViewById(R.id.stxt1);
        select2Text = findViewById(R.id.stxt2);
        select3Text = findViewById(R.id.stxt3);
        shareBtnImage = findViewById(R.id.ztbtn1);
        videoBtnImage = findViewById(R.id.ztbtn2);
        signBtnImage = findViewById(R.id.ztbtn3);
        shareText = findViewById(R.id.tt1);
        videoText = findViewById(R.id.tt2);
        signText = findViewById(R.id.tt3);
        select1Image = findViewById(R.id.select1);
        select2Image = findViewById(R.id.select2);
        select3Image = findViewById(R.id.select3);
        lianChouText = findViewById(R.id.liannum);

        luckyAnim = (AnimationDrawable) gameImage.getDrawable();

        // The task list comes from the string cached in UserInfoStore; when it is empty taskList
        // stays null, and findCardTask and findSignTask then return null.
        String userTaskStr = UserInfoStore.getInstance(this).getTask();
        if (!TextUtils.isEmpty(userTaskStr)) {
            taskList = JSON.parseArray(userTaskStr).toJavaList(ZxTaskBasics.class);
        }

        for (int i = 0; i < noticeNames.length; i++) {
            View noticeView = LayoutInflater.from(this).inflate(R.layout.notice_item, null);
            ((TextView) noticeView.findViewById(R.id.mdtxt)).setText("恭喜" + noticeNames[i] + "合成");
            TextView gift = noticeView.findViewById(R.id.jianpintxt);
            // There are more notice names than gift names, so entries from index 6 on reuse the
            // first gift; for example, name 7 is shown with the camera gift.
            gift.setText(i >= shopNames.length ? shopNames[0] : shopNames[i]);
            noticeFlipper.addView(noticeView);
        }

        noticeFlipper.setInAnimation(this, R.anim.fliper_in);
        noticeFlipper.setOutAnimation(this, R.anim.fliper_out);
        noticeFlipper.setFlipInterval(2000);
        noticeFlipper.setAutoStart(true);
        noticeFlipper.isAutoStart();

        select1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShopPopup(v, 1);
            }
        });

        // The second and third gift slots open their picker only through the rewarded video
        // reward, types 4 and 5, while the first slot opens it directly.
        select2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAd(4);
            }
        });

        select3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAd(5);
            }
        });

        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerDialog dialog = new BannerDialog(JiKaActivity.this, "1：积满“我为爱豆打CALL”即可兑换心动礼物\n2：最多可以选择3个礼品，选择越多，难度越大\n3：“万能卡”可以直接补充你剩下所缺失卡片\n4：完成集卡活的请主动联系客服QQ领取礼品", "确定", null);
                dialog.setListener(new BannerDialog.BannerDialogListener() {
                    @Override
                    public void onMoneyClicked() {
                    }

                    @Override
                    public void onBackClicked() {
                    }
                });
                dialog.showDialog();
            }
        });

        findViewById(R.id.duihuanZIBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts distinct card indexes with a positive count, so duplicate entries for one
                // index count once; all nine indexes 0 to 8 must be present before the exchange is
                // sent for the first gift slot.
                Set<Integer> collected = new HashSet<>();
                List<ItemCard> cardList = userCard.getCardList();
                if (cardList != null) {
                    for (ItemCard card : cardList) {
                        if (card.getNum() > 0) {
                            collected.add(card.getIndex());
                        }
                    }
                }
                if (collected.size() == 9) {
                    exchangeGift(userCard.getSelect1Index());
                } else {
                    ToastHelper.showCenterToast(getApplicationContext(), "请先集齐所有卡片");
                }
            }
        });

        shareBtnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share and video buttons each refuse a second use on the same day by checking
                // the counters that checkDailyReset clears on a new date.
                if (userCard.getShareNum() > 0) {
                    ToastHelper.showCenterToast(getApplicationContext(), "明天再来");
                } else {
                    share();
                }
            }
        });

        videoBtnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userCard.getVideoNum() > 0) {
                    ToastHelper.showCenterToast(getApplicationContext(), "明天再来");
                } else {
                    showRewardAd(1);
                }
            }
        });

        signBtnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(v);
            }
        });

        findViewById(R.id.chouka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first draw of the day is free; from the second on, each draw needs a
                // rewarded video, whose type 0 reward runs startDrawAnimation.
                if (lianChouNum < 1) {
                    startDrawAnimation();
                } else {
                    showRewardAd(0);
                }
            }
        });

        findViewById(R.id.chongneng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAd(2);
            }
        });

        // Runs last, because it writes to the views bound above and relies on the listeners
        // already being in place.
        loadCardState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and the flipper so that neither keeps ticking or animating on the
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (noticeFlipper != null) {
            noticeFlipper.stopFlipping();
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds and pads only minutes and seconds
     * to two digits. For example, 90061000 ms is 90061 s, which gives 1 second, 1501 minutes, 1
     * minute, 25 hours, 1 hour and 1 day, formatted as "1天 1:01:01".
     */
    public String formatTime(long millisUntilFinished) {
        long totalSeconds = millisUntilFinished / 1000L;
        long totalMinutes = totalSeconds / 60L;
        int secs = (int) (totalSeconds % 60L);
        int mins = (int) (totalMinutes % 60L);
        long totalHours = totalMinutes / 60L;
        int hours = (int) (totalHours % 24L);
        int days = (int) (totalHours / 24L);

        if (mins < 10) {
            if (secs < 10) {
                return days + "天 " + hours + ":0" + mins + ":0" + secs;
            }
            return days + "天 " + hours + ":0" + mins + ":" + secs;
        } else if (secs < 10) {
            return days + "天 " + hours + ":" + mins + ":0" + secs;
        } else {
            return days + "天 " + hours + ":" + mins + ":" + secs;
        }
    }
}
