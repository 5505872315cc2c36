package com.calsalia.zaoban.qqlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ授权登录 through the QQ SDK. The openid of a successful sign-in is kept in the preferences, so
 * a later start can use it without asking QQ again. Results go to the QQLoginListener; the QQ
 * screen's result must be handed in through onActivityResultData.
 */
public class QQLoginManager {
    private static final String PREFS_NAME = "qq_login";
    private static final String KEY_OPEN_ID = "openid";
    private static final String SCOPE = "all";

    private static QQLoginManager instance;

    private Tencent mTencent;
    private Context mContext;
    private String mOpenId;
    private QQLoginListener mListener;

    private final IUiListener mUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
            String openId = json.optString("openid");
            if (TextUtils.isEmpty(openId)) {
                onError(new UiError(-1, "QQ登录失败", "no openid"));
                return;
            }
            mOpenId = openId;
            if (mContext != null) {
                mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                        .putString(KEY_OPEN_ID, openId).apply();
            }
            if (mListener != null) {
                mListener.onQQLoginSuccess(json);
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (mListener != null) {
                mListener.onQQLoginError(uiError);
            }
        }

        @Override
        public void onCancel() {
            if (mListener != null) {
                mListener.onQQLoginCancel();
            }
        }

        public void onWarning(int code) {
        }
    };

    public static QQLoginManager getInstance() {
        if (instance == null) {
            synchronized (QQLoginManager.class) {
                if (instance == null) {
                    instance = new QQLoginManager();
                }
            }
        }
        return instance;
    }

    private QQLoginManager() {
    }

    /**
     * Connects to the QQ SDK with the app id and reads the openid kept from an earlier sign-in.
     */
    public void init(Activity activity, String appId) {
        mContext = activity.getApplicationContext();
        mTencent = Tencent.createInstance(appId, mContext);
        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mOpenId = preferences.getString(KEY_OPEN_ID, null);
    }

    public void setQQLoginListener(QQLoginListener listener) {
        mListener = listener;
    }

    /**
     * Opens QQ's authorization screen. Without init, or when QQ is not installed, a toast says so
     * and the listener gets an error.
     */
    public void login(Activity activity) {
        if (mTencent == null) {
            Toast.makeText(activity, "QQ登录不可用", Toast.LENGTH_SHORT).show();
            mUiListener.onError(new UiError(-1, "QQ登录不可用", "not initialised"));
            return;
        }
        if (!mTencent.isQQInstalled(activity)) {
            Toast.makeText(activity, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
            mUiListener.onError(new UiError(-1, "您还没有安装QQ", null));
            return;
        }
        mTencent.login(activity, SCOPE, mUiListener);
    }

    /**
     * The openid of the last successful sign-in, or null.
     */
    public String getOpenId() {
        return mOpenId;
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mUiListener);
    }

    public interface QQLoginListener {
        void onQQLoginSuccess(JSONObject jsonObject);

        void onQQLoginCancel();

        void onQQLoginError(UiError uiError);
    }
}
