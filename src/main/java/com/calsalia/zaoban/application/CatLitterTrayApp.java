/*
 * An Application subclass that sets up process-wide services in onCreate and exposes some of them
 * through static accessors. onCreate stores the instance and context in statics and copies
 * BuildConfig.DEBUG into the logging flags. It then registers with WeChat, builds the Dagger
 * component, pulls ARouter from it and sets up Bugly. After that it starts the NetEase IM client
 * with any stored credentials and routes Glide URL loads through an OkHttp client carrying
 * HostInterceptor. It also keeps two separate activity lists, each with its own add and finish
 * methods.
 */
package com.calsalia.zaoban.application;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.ai.xuyan.lib_net.net.base.HostInterceptor;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.calsalia.zaoban.BuildConfig;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.nim.extension.CustomAttachParser;
import com.calsalia.zaoban.nim.handler.NimUserHandler;
import com.calsalia.zaoban.tools.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuyan.base.component.log.UtilLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class CatLitterTrayApp extends MultiDexApplication {

    private static final String TAG = "CatLitterTrayApp";



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that classes in secondary dex files can
        // load before onCreate runs.
        MultiDex.install(this);
    }


    private ApplicationComponent mApplicationComponent;
    //微信
    private IWXAPI api;


    /**
     * This is assigned in onCreate, so getWindowWidth and getWindowHeight throw
     * NullPointerException if they are called earlier.
     */
    WindowManager wm ;


    public int getWindowWidth(){
        return wm.getDefaultDisplay().getWidth();
    }
    public int getWindowHeight(){
        return wm.getDefaultDisplay().getHeight();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // app and context are assigned first, so getApp() and the static context are already set
        // for everything onCreate calls after this.
        app=this;
        context = getApplicationContext();
        // Both debug flags are set before intBugLy runs, because intBugLy passes IS_DEBUG to Bugly
        // as its debug switch.
        UtilLog.DEBUG_MODE=BuildConfig.DEBUG;
        IS_DEBUG=BuildConfig.DEBUG;
        regToWx();
        // getApplicationComponent() returns null until this build has run.
        mApplicationComponent=DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // 路由初始化（ApplicationModule.provideARouter 登记路由表并 init）
        mApplicationComponent.aRouter();
        //BugLy初始化
        intBugLy();
        initQQlogion();



        //网易云信
        NIMClient.init(this, loginInfo(), options());
        // NIMClient.init runs in every process of the app, but the custom attachment parser is
        // registered only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        }
        Utils.init(app);
        //图片也走 OkHttp（HostInterceptor）
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build()));


    }






    private void initQQlogion() {
    }

    /**
     * Reads the stored IM uid and token. Only when both are non-empty does it build LoginInfo and
     * record the account in NimUserHandler; otherwise it returns null and leaves the handler
     * untouched.
     */
    private LoginInfo loginInfo() {
        String account = UserUtils.getYxLoginUid();
        String token = UserUtils.getYxLoginToken();

        LoginInfo info = null;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            info = new LoginInfo(account, token);
            NimUserHandler.getInstance().setMyAccount(account);
            Log.e("APP", "getLoginInfo---account=" + account);
        }


        return info;


    }


    /**
     * The SDK stores its data under Constants.APP_CACHE_PATH and takes user info from UserService.
     * It preloads attachments, and its status-bar notifications ring, vibrate and open
     * MainActivity when tapped.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        String sdkPath = Constants.APP_CACHE_PATH; // 可以不设置，那么将采用默认路径

        File file = new File(sdkPath);
        if (!file.exists()) {
        }

        options.sdkStorageRootPath = sdkPath;
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return NIMClient.getService(UserService.class).getUserInfo(account);
            }

            /**
             * 用来根据消息来源显示提醒的名称
             * @param account
             * @param sessionId
             * @param sessionType
             * @return
             */
            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {

                // When UserService has no info for the account, the notifier shows an empty name
                // instead of throwing.
                return NIMClient.getService(UserService.class).getUserInfo(account) != null ? NIMClient.getService(UserService.class).getUserInfo(account).getName() : "";

            }

            /**
             * 用来根据消息来源显示提醒头像
             * @param sessionType
             * @param account
             * @return
             */
            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
                // Every notification uses the app logo, whatever the session type or account.
                return BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
            }
        };

        options.preloadAttach = true;

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = true;
        config.notificationEntrance = MainActivity.class; // 点击通知需要跳转到的界面
        config.vibrate = true;
        options.statusBarNotificationConfig = config;
        return options;
    }


    private static CatLitterTrayApp app;

    /**
     * This defaults to true, but onCreate overwrites it with BuildConfig.DEBUG; it gates LogInfo
     * and Bugly's debug mode.
     */
    private static boolean IS_DEBUG = true;

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    private void intBugLy() {
        Context context = getApplicationContext();
// 获取当前包名
        String packageName = context.getPackageName();
// 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
// 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from the process whose name equals the package name; if the
        // name could not be read (null), this process uploads as well.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
// 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", IS_DEBUG, strategy);
    }


    /**
     * Returns the first line of /proc/<pid>/cmdline, trimmed, or null on an empty file or read
     * error. cmdline ends in a NUL byte, and trim() strips it: "com.calsalia.zaoban\0" becomes
     * "com.calsalia.zaoban".
     */
    private static String getProcessName(int paramInt) {
        BufferedReader localBufferedReader = null;
// 读取进程名文件
        try {
            localBufferedReader = new BufferedReader(new FileReader("/proc/" + paramInt + "/cmdline"));
            String str = localBufferedReader.readLine();
// 去除空白符
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
            // Returning here still runs the finally block, so the reader is closed on success.
            return str;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }

            }
        }

        // This is reached only when opening or reading the file threw.
        return null;
    }

    /**
     * 日志输出
     *
     * @param TAG
     * @param string
     */
    public static void LogInfo(String TAG, String string) {
        // Logs at error level only when IS_DEBUG is true, and skips the call entirely if the tag
        // or message is null.
        if (!IS_DEBUG || TAG == null || string == null) {
            return;
        }
        Log.e(TAG, string);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public static CatLitterTrayApp getApp() {
        return app;
    }

    /**
     * uiList and mActivitys are independent. Activities added with addActivity are finished only
     * by finishUi, and those added with addActivitys only by finishActivity.
     */
    private List<Activity> uiList =new ArrayList<>();

    public void addActivity(Activity mActivity){
        uiList.add(mActivity);
    }
    /**
     * Finishes every activity in uiList and then removes them from the list.
     */
    public void finishUi(Context mActivity){
        // The list is cleared after the loop rather than inside it, so it is never modified while
        // being iterated. The method does not use its argument.
        for (Activity item:uiList){
            item.finish();
        }
        uiList.clear();
    }






    /**
     * This holds the application context assigned in onCreate; it is null before then.
     */
    public static Context context;
    //存放所有的activity
    private List<Activity> mActivitys = new ArrayList<Activity>();



    public void addActivitys(Activity mActivity){
        mActivitys.add(mActivity);
    }



    //清除所有的activity
    public void clearActivity(){
        // Only drops the references; the activities themselves are not finished.
        mActivitys.clear();
    }


    public void finishActivity() {
        // Finishes each tracked activity but leaves it in the list, so a second call finishes the
        // same activities again unless clearActivity runs in between.
        for (int i=0;i<mActivitys.size();i++){
            Activity mActivity = mActivitys.get(i);
            mActivity.finish();
        }
    }



        /**
         * Creates the WeChat API handle and registers the app ID once now. It registers again each
         * time the ACTION_REFRESH_WXAPP broadcast arrives, via a receiver tied to the application
         * context.
         */
        private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


}
