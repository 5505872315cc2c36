/*
 * Keeps app flags, the login token and whole objects in Android SharedPreferences. Typed setters
 * and getters each reopen the file and put or read a single key, and named helpers such as
 * saveToken, saveFirstEnter or saveTeenagers wrap them with the key constants below. Objects are
 * stored as strings in one of two ways: as JSON text through JSONTools, or through Java
 * serialization plus Base64 in setObj and getObj. Missing keys give fixed defaults: "" for
 * strings, 0 for ints, and false or true for booleans depending on which getter is used.
 */
package com.ai.xuyan.lib_net.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.ai.xuyan.lib_net.request.UnlockYouthRequest;
import com.ai.xuyan.lib_net.response.LoginResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every helper except the two *PreferFileName methods uses the private "zaoban" file. The static
 * setting field is reassigned on each call; each write uses its own editor. commit() writes
 * synchronously on the calling thread.
 */
public class PreferenceUtil {

    public static final String FIRST_ENTER_APP = "FIRST_ENTER_APP";
    public static final String INVENTION_MSG_SHOW = "INVENTION_MSG_SHOW";
    public static final String TOKEN = "token";
    public static final String ISLOGIN = "YX_ISLOGIN";
    public static final String USER_INFO = "user_info";
    public static final String UID = "YX_UID";
    public static final String SAVE_LOGIN_TOKEN = "SAVE_LOGIN_TOKEN";
    //保存少年模式信息
    public static final String SAVE_TEENAGERS = "SAVE_TEENAGERS";

    //app是否第一次启动
    public static void saveFirstEnter(Context context, boolean isNotFirst) {
        // The flag is stored exactly as passed, so a caller marking the app as already opened
        // passes true; until then getFirstEnter reads false through getBooleanValue's default.
        setBooleanValue(context, FIRST_ENTER_APP, isNotFirst);
    }

    //     app是否第一次启动
    public static boolean getFirstEnter(Context context) {
        return getBooleanValue(context, FIRST_ENTER_APP);
    }

    //保存消息显示标记
    public static void saveInventionMsgShow(Context context, boolean isShow) {
        setBooleanValue(context, INVENTION_MSG_SHOW, isShow);
    }

    //获取消息显示标记（默认显示）
    public static boolean getInventionMsgShow(Context context) {
        // Goes through getBooleanValue1, whose default is true, rather than getBooleanValue, so a
        // key that was never saved reads as true.
        return getBooleanValue1(context, INVENTION_MSG_SHOW);
    }

    //保存token
    public static void saveToken(Context context, String token) {
        setStringValue(context, TOKEN, token);
    }

    //取出token
    public static String getToken(Context context) {
        return getStringValue(context, TOKEN);
    }




    //保存少年模式信息
    public static void saveTeenagers(Context context, UnlockYouthRequest request) {
        // Stored under SAVE_TEENAGERS as the text JSONTools produces; getTeenagers hands whatever
        // string is there, "" if nothing was saved, to JSONTools.toClass.
        setStringValue(context, SAVE_TEENAGERS, JSONTools.jsonToString(request));
    }

    //获取少年模式信息
    public static UnlockYouthRequest getTeenagers(Context context) {
        String response = getStringValue(context, SAVE_TEENAGERS);
        UnlockYouthRequest request = JSONTools.toClass(response, UnlockYouthRequest.class);
        return request;
    }

    //保存用户信息
    public void saveUserInfo(Context context, LoginResponse data) {
        // Unlike the neighbouring helpers, these two are instance methods, so callers need a
        // PreferenceUtil object even though they touch only static state.
        setStringValue(context, USER_INFO, JSONTools.jsonToString(data));
    }

    //获取用户信息
    public LoginResponse getUserInfo(Context context) {
        String response = getStringValue(context, USER_INFO);
        LoginResponse loginResponse = JSONTools.toClass(response, LoginResponse.class);
        return loginResponse;
    }

    private static SharedPreferences setting;

    /**
     * 从json的preference文件中获得key对应的Json对象的子值key 对应的String
     */
    public static String getString_Json_Value(Context context, String key,
                                              String key2) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        String value = "";
        // The value under key must itself be JSON object text; for example, stored {"a":"x"} with
        // key2 "a" gives "x", while key2 "b", an absent key ("" fails to parse) or malformed text
        // all throw JSONException, which is caught, so "" comes back.
        try {
            JSONObject msg = new JSONObject(setting.getString(key, ""));
            value = msg.getString(key2);
        } catch (JSONException e) {

        }

        return value;
    }

    /**
     * 往preference文件中设置文件值
     */

    public static void setStringValue(Context context, String key,
                                      String value) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        SharedPreferences.Editor pen = setting.edit();
        pen.putString(key, value);
        // Every string helper in this class, including setObj, ends up here, so it replaces
        // whatever was stored under the same key.
        pen.commit();
    }

    /**
     * 清除所有值
     */
    public static void clearAllPrefer(Context context) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        SharedPreferences.Editor pen = setting.edit();
        // Empties only the "zaoban" file, dropping the token, user info and every flag at once;
        // files written through setPrefersetbyPreferFileName under other names are left alone.
        pen.clear();
        pen.commit();
    }

    /**
     * 从preference文件中获得key对应的String
     */
    public static String getStringValue(Context context, String key) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        return setting.getString(key, "");
    }

    /**
     * 往preference文件中设置文件值
     */
    public static void setIntValue(Context context, String key, int value) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        SharedPreferences.Editor pen = setting.edit();
        pen.putInt(key, value);
        pen.commit();
    }

    /**
     * 从preference文件中获得key对应的int
     */
    public static int getIntValue(Context context, String key) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        // An absent key reads as 0, so a stored 0 and a missing key look the same.
        return setting.getInt(key, 0);
    }

    /**
     * 往preference文件中设置文件值
     */
    public static void setBooleanValue(Context context, String key,
                                       boolean value) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        SharedPreferences.Editor pen = setting.edit();
        pen.putBoolean(key, value);
        pen.commit();
    }

    public static void clearJsonValue(Context context, String key,
                                      boolean value) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        SharedPreferences.Editor pen = setting.edit();
        // Removes the key whatever type its value was written with, so later reads fall back to
        // their getter's default.
        pen.remove(key);
        pen.commit();
    }

    /**
     * 从preference文件中获得key对应的boolean标记位
     */
    public static boolean getBooleanValue(Context context, String key) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        return setting.getBoolean(key, false);
    }

    /**
     * 从preference文件中获得key对应的boolean标记位
     */
    public static boolean getBooleanValue1(Context context, String key) {
        setting = context.getSharedPreferences("zaoban", Context.MODE_PRIVATE);
        return setting.getBoolean(key, true);
    }

    /**
     * 从preference文件中获得key对应的标记
     */
    public static String getPrefersetbyPreferFileName(Context mContext,
                                                      String PrefersetFileName, String Prefersetkey) {
        SharedPreferences pref = mContext.getSharedPreferences(
                PrefersetFileName, Context.MODE_PRIVATE);
        // Reads from a caller-named file, and a missing key returns the literal "zaoban" rather
        // than "" as the other string getters do.
        return pref.getString(Prefersetkey, "zaoban");

    }

    /**
     * 向preference文件中设置一个key对应的标记
     */
    public static void setPrefersetbyPreferFileName(Context mContext,
                                                    String PrefersetFileName, String Prefersetkey,
                                                    String PrefersetkeyValue) {

        SharedPreferences prference = mContext.getSharedPreferences(
                PrefersetFileName, Context.MODE_PRIVATE);
        prference.edit().putString(Prefersetkey, PrefersetkeyValue).commit();
    }

    public static void setImg(Context context, String Prefersetkey,
                              String Bitmap64) {

        SharedPreferences prference = context.getSharedPreferences("zaoban",
                Context.MODE_PRIVATE);

        prference.edit().clear();
        // Stores the Base64 text under the given key in "zaoban"; getImg reads it back with a ""
        // default, just as getStringValue does.
        prference.edit().putString(Prefersetkey, Bitmap64).commit();

    }

    public static String getImg(Context context, String Prefersetkey) {

        SharedPreferences sp = context.getSharedPreferences("zaoban",
                Context.MODE_PRIVATE);

        String s = sp.getString(Prefersetkey, "");

        return s;
    }

    public static void setObj(Context context, String key, Object obj) {
        try {

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(os);
            // obj must be Serializable, or writeObject throws; the catch below only prints the
            // trace, and the old value under key stays.
            out.writeObject(obj);
            byte[] b = os.toByteArray();
            String value = new String(Base64.encode(b, Base64.DEFAULT));
            setStringValue(context, key, value);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> T getObj(Context context, String key) {
        Object obj = null;
        try {
            String value = getStringValue(context, key);
            // A missing key reads as "", so nothing is decoded and null is returned.
            if (!TextUtils.isEmpty(value)) {
                byte[] buf = Base64.decode(value, Base64.DEFAULT);
                ByteArrayInputStream bais = new ByteArrayInputStream(buf);
                ObjectInputStream ois = new ObjectInputStream(bais);
                obj = ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Because of erasure, no type check happens here; a stored object of another class fails
        // with ClassCastException at the caller's assignment, while decode or deserialization
        // errors are caught and give null.
        return (T) obj;
    }
}
