/*
 * Keeps session and user data as key-value pairs in one private SharedPreferences file, behind a
 * lazily built singleton. Getters return a default when a key is missing (an empty string, 0, or
 * an empty UserCard). Setters write with a blocking commit and return the store, so calls chain.
 * Each getter and setter re-fetches the preferences from the kept context, while
 * removeKeysContaining uses whatever the field last held. The UserCard is stored as fastjson text
 * under cardsdate and rebuilt on read.
 */
package com.quavenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavenia.bean.xingtu.UserCard;

import java.util.Map;

public class UserInfoStore {

    // 定义偏好设置的名称
    private static final String PREFS_NAME = "user_info";

    // SharedPreferences对象
    private SharedPreferences prefs;

    /**
     * The context given to the first getInstance call; it is kept for the singleton's whole life,
     * and the contexts of later callers are ignored.
     */
    private  Context context;

    /**
     * 移除 SharedPreferences 里所有包含特定字符串的键。
     *
     * @param substring 要匹配的字符串
     */
    public void removeKeysContaining(String substring) {
        // 获取 SharedPreferences 中所有键
        Map<String, ?> allKeys = prefs.getAll();
        // 遍历所有键，如果键中包含指定字符串则删除
        for (String key : allKeys.keySet()) {
            // contains is case-sensitive and matches anywhere in a key, so an empty substring
            // removes every key and a null one throws NullPointerException. Each removal is its
            // own commit.
            if (key.contains(substring)) {
                prefs.edit().remove(key).commit();
            }
        }
    }

    public String getTask() {
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        return prefs.getString("task", "");
    }

    public  long getActivityEndTime() {
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // 0 when no end time was ever saved.
        return prefs.getLong("hendtime", 0);
    }

    public  String getInit() {
        // 获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        return prefs.getString("init", "");
    }

    public  String getToken() {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        return prefs.getString("token", "");
    }

    public  UserCard getUserCard() {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        String cardsJson = prefs.getString("cardsdate", "");
        // Missing or empty text yields a new UserCard with default fields, never null.
        if(TextUtils.isEmpty(cardsJson )){
            return new UserCard();
        }
        // Text that is not valid JSON makes fastjson throw here rather than return a default.
        return JSON.parseObject(cardsJson).toJavaObject(UserCard.class);
    }

    public  Integer getUserIntegral() {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        return prefs.getInt("userIntegral", 0);
    }

    public  String getUserId() {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        return prefs.getString("userid", "");
    }

    public  String getUuid() {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        return prefs.getString("uuid", "");
    }

    public void resetCardsDate(long nextTime) {
        // Drops every key containing cardsdate, then saves the new end time under hendtime. The
        // two steps commit separately, not as one edit.
        removeKeysContaining("cardsdate");
        setActivityEndTime(nextTime);
    }

    public  UserInfoStore setTask(String task) {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("task", task).commit();
        return  this;
    }

    public  UserInfoStore setActivityEndTime(long activityEndTime) {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        prefs.edit().putLong("hendtime", activityEndTime).commit();
        return  this;
    }

    public  UserInfoStore setInit(String appInit) {
        // 获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("init", appInit).commit();
        return  this;
    }

    public  UserInfoStore setToken(String token) {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("token", token).commit();
        return  this;
    }

    public  UserInfoStore setUserCard(UserCard userCard) {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // toJSON turns the bean into a JSONObject; its text is what getUserCard parses back.
        JSON json = (JSON) JSON.toJSON(userCard);
        String cardsJson = json.toJSONString();//转json字符串到sharedPreferences
        prefs.edit().putString("cardsdate", cardsJson).commit();
        return  this;
    }

    public  UserInfoStore setUserIntegral(Integer userIntegral) {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // A null Integer fails here when it is unboxed for putInt.
        prefs.edit().putInt("userIntegral", userIntegral).commit();
        return  this;
    }

    public  UserInfoStore setUserId(String userId) {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("userid", userId).commit();
        return  this;
    }

    public  UserInfoStore setUuid(String uuid) {
        //获取SharedPreferences对象
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("uuid", uuid).commit();
        return  this;
    }


    // 私有构造函数
    private UserInfoStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
    }


    // 单例模式，保证全局只有一个实例
    public static UserInfoStore getInstance(Context context) {
        // Double-checked locking. The unlocked test skips the lock once the instance exists, and
        // the second test inside the lock stops two threads that both saw null from each building
        // one. The field is volatile, so the finished object is visible to other threads.
        if (instance == null) {
            synchronized (UserInfoStore.class) {
                if (instance == null) {
                    instance = new UserInfoStore(context);
                }
            }
        }
        return instance;
    }

    // 单例模式实例
    public static volatile UserInfoStore instance;
}
