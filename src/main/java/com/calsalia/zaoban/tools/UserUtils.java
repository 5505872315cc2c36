/*
 * Stores and reads login state in preferences through PreferenceUtil, always against the
 * application instance: the user token, phone and serialized login response, plus the YX chat
 * account, its token and a login flag. YX account strings are the uid prefixed with "chat", and
 * saveYxLoginInfo also hands that account to NimUserHandler. It also sets gender and level icons
 * on views passed in.
 */
package com.calsalia.zaoban.tools;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.UserLevelBean;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.ai.xuyan.lib_net.tools.PreferenceUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.application.CatLitterTrayApp;
import com.calsalia.zaoban.nim.handler.NimUserHandler;

public class UserUtils {
    /**
     * Preference keys for the app's own session.
     */
    public static class UserInfo {
        public static final String TOKEN = "token";
        public static final String USER = "user";
        public static final String PHONE = "phone";
    }

    /**
     * Preference keys for the YX chat session; UID holds the formatted account string, not the
     * bare number.
     */
    public static class YXImInfo {
        public static final String UID = "YX_UID";
        public static final String TOKEN = "YX_TOKEN";
        public static final String ISLOGIN = "YX_ISLOGIN";
    }

    public static String formatYxAccount(long uid) {
        return "chat" + uid;
    }
    /**
     * Reverses formatYxAccount by dropping the first four characters, so "chat42" gives 42; null,
     * empty, or strings without "chat" give 0.
     */
    public static long getYxUid (String account) {
        long uid = 0;
        if (!TextUtils.isEmpty(account)) {
            if (account.contains("chat")) {
                String accountUid = account.substring(4);
                uid = Long.parseLong(accountUid);
            }
        }
        return uid;
    }
    /**
     * Stores the formatted account, so getYxLoginUid returns "chat" + uid rather than the number.
     */
    public static void saveYxLoginInfo(long yxUid, String token) {
        PreferenceUtil.setStringValue(CatLitterTrayApp.getApp(), YXImInfo.UID, formatYxAccount(yxUid));
        PreferenceUtil.setStringValue(CatLitterTrayApp.getApp(), YXImInfo.TOKEN, token);
        NimUserHandler.getInstance().setMyAccount(formatYxAccount(yxUid));
    }
    public static String getYxLoginUid() {
        return PreferenceUtil.getStringValue(CatLitterTrayApp.getApp(), YXImInfo.UID);
    }
    public static String getYxLoginToken() {
        return PreferenceUtil.getStringValue(CatLitterTrayApp.getApp(), YXImInfo.TOKEN);
    }
    public static boolean getYxIsLogin() {
        return PreferenceUtil.getBooleanValue(CatLitterTrayApp.getApp(), YXImInfo.ISLOGIN);
    }
    public static void saveYxIsLogin(boolean islogin) {
        PreferenceUtil.setBooleanValue(CatLitterTrayApp.getApp(), YXImInfo.ISLOGIN, islogin);
    }
    /**
     * Writes the same token to three places: the "token" key read by getToken, PreferenceUtil's
     * own token slot, and the "SAVE_LOGIN_TOKEN" key.
     */
    public static void saveToken(String token) {
        PreferenceUtil.setStringValue(CatLitterTrayApp.getApp(), UserInfo.TOKEN, token);
        PreferenceUtil.saveToken(CatLitterTrayApp.getApp(), token);
        PreferenceUtil.setStringValue(CatLitterTrayApp.getApp(), "SAVE_LOGIN_TOKEN", token);
    }
    public static String getToken(){
        return PreferenceUtil.getStringValue(CatLitterTrayApp.getApp(), UserInfo.TOKEN);
    }
    public static void savePhone(String phone) {
        PreferenceUtil.setStringValue(CatLitterTrayApp.getApp(), UserInfo.PHONE, phone);
    }
    public static String getPhone() {
        return PreferenceUtil.getStringValue(CatLitterTrayApp.getApp(), UserInfo.PHONE);
    }

    /**
     * Logged in means a non-empty value under the "token" key; no server check is made.
     */
    public static boolean isLogin() {
        return TextUtils.isEmpty(getToken()) ? false : true;
    }

    /**
     * The whole response is stored under the "user" key and getLoginUser casts it back, so both
     * sides depend on it being a LoginResponse.
     */
    public static void saveLoginUser(LoginResponse loginResponse) {
        PreferenceUtil.setObj(CatLitterTrayApp.getApp(), UserInfo.USER, loginResponse);
    }

    public static LoginResponse getLoginUser() {
        return (LoginResponse) PreferenceUtil.getObj(CatLitterTrayApp.getApp(), UserInfo.USER);
    }

    public static void clear() {
        PreferenceUtil.clearAllPrefer(CatLitterTrayApp.getApp());
    }

    /**
     * Sets the boy or girl icon as the left compound drawable of textView, clearing any top, right
     * or bottom drawables; bounds are set first because setCompoundDrawables uses them as given.
     */
    public static void getGenderRes(boolean isMale, TextView textView) {
        Drawable drawable;
        if (isMale) {
            drawable = com.blankj.utilcode.util.Utils.getApp().getResources().getDrawable(R.mipmap.ic_gender_boy);
        } else {
            drawable = com.blankj.utilcode.util.Utils.getApp().getResources().getDrawable(R.mipmap.ic_gender_girl);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Levels 1 to 10 map to icons a through j; a null level or any other value leaves the image
     * view unchanged.
     */
    public static void getLevelRes(UserLevelBean level, ImageView imageView) {
        if (level != null) {
            switch (level.getLevel()) {
                case 1:
                    imageView.setImageResource(R.mipmap.ic_vip_a);
                    break;
                case 2:
                    imageView.setImageResource(R.mipmap.ic_vip_b);
                    break;
                case 3:
                    imageView.setImageResource(R.mipmap.ic_vip_c);
                    break;
                case 4:
                    imageView.setImageResource(R.mipmap.ic_vip_d);
                    break;
                case 5:
                    imageView.setImageResource(R.mipmap.ic_vip_e);
                    break;
                case 6:
                    imageView.setImageResource(R.mipmap.ic_vip_f);
                    break;
                case 7:
                    imageView.setImageResource(R.mipmap.ic_vip_g);
                    break;
                case 8:
                    imageView.setImageResource(R.mipmap.ic_vip_h);
                    break;
                case 9:
                    imageView.setImageResource(R.mipmap.ic_vip_i);
                    break;
                case 10:
                    imageView.setImageResource(R.mipmap.ic_vip_j);
                    break;
            }
        }
    }
}
