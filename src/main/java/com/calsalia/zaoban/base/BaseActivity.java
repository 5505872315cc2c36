/*
 * Abstract base screen that, in onCreate, registers on the default EventBus, injects fields from
 * the application component, sets and binds the subclass layout, then lets the subclass build
 * views and attach UI handlers before drawing content under the status bar. Header helpers look
 * their views up by fixed ids on each call, while the TitleBar is found once and cached by
 * isHasTitleView, which each TitleBar helper calls first so a layout without one is skipped with a
 * log line. onDestroy undoes the bus registration and the view binding. Uri-to-path, toast,
 * trimming and clipboard utilities sit alongside.
 */
package com.calsalia.zaoban.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.application.ApplicationComponent;
import com.calsalia.zaoban.application.CatLitterTrayApp;
import com.calsalia.zaoban.event.BaseEvent;
import com.calsalia.zaoban.ui.titlebar.MInterface;
import com.calsalia.zaoban.ui.titlebar.TitleBar;
import com.xuyan.base.uiframework.activity.UIActivity;
import com.xuyan.base.util.StatusBarUtil;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends UIActivity {

    protected View rootView;
    public final int pageSize = 20;
    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set by isHasTitleView after the first successful lookup; it stays null while the layout has
     * no titlebar view, so the next call looks again.
     */
    private TitleBar titlebar = null;
    /**
     * The header view fields below are reassigned by their setters on every call, so each holds
     * only the latest lookup.
     */
    LinearLayout ll_set_time;
    TextView tv_title_head_name;
    RelativeLayout rl_title_online;
    LinearLayout rl_title_bg;
    LinearLayout ll_header_edit;
    ImageView iv_title_back;
    TextView tv_title_right_save;
    private Unbinder mUnbinder;
    /**
     * Filled by the application component's inject call in onCreate, which runs before initView,
     * so subclasses can use it from there on.
     */
    @Inject
    protected ARouter mARouter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first and unregistered in onDestroy; EventBus rejects a subscriber class with
        // no @Subscribe method, which the empty onEvent below supplies.
        EventBus.getDefault().register(this);
        getApplicationComponent().inject(this);
        // A rootView already set, for example by a subclass before it calls super.onCreate, is
        // kept.
        if (rootView == null) {
            rootView = getRootView();
        }
        // A layout id of 0 skips both setContentView and binding, leaving mUnbinder null so
        // onDestroy skips unbind; getLayoutResource is called twice and must return the same id
        // both times.
        if (getLayoutResource() != 0) {
            setContentView(getLayoutResource());
            mUnbinder =ButterKnife.bind(this, getRootView());
        }
        // Runs after binding so bound fields are filled when initView reads them; regUIEvent
        // follows so handlers attach to views initView has prepared.
        initView();
        regUIEvent();
        // 开启沉浸式状态栏
         fullScreen(this, true);
        int stabarHeight = new Double(getStatusBarHeight(BaseActivity.this)).intValue(); //px
    }

    /**
     * Estimates the status bar as 25 dp rounded up to whole pixels instead of reading the system
     * value: at density 2.75, 25 × 2.75 = 68.75, which ceil turns into 69.0.
     */
    protected double getStatusBarHeight(Context context) {
        return Math.ceil(25 * context.getResources().getDisplayMetrics().density);
    }

    protected ApplicationComponent getApplicationComponent() {
        return CatLitterTrayApp.getApp().getApplicationComponent();
    }

    /**
     * 设置标题
     *
     * @param v     ： v主要是从xml获取的标题布局
     * @param title 标题
     */
    public void setTitle(View v, String title) {
        // Looks for a title inside v and falls back to the activity-level setTitle(String) without
        // one; when v has a title it must also hold a back view, whose click finishes the
        // activity.
        TextView tv_title = v.findViewById(R.id.title);
        if (tv_title == null)
            setTitle(title);
        else {
            tv_title.setText(title);
            View back = v.findViewById(R.id.back);
            back.setOnClickListener((view) -> finish());
        }
    }


    /**
     * 设置右侧时间
     *
     * @param listener
     */
    public void setRightTime(View.OnClickListener listener) {
        // The layout must contain ll_set_time; it is always made visible, and a null listener
        // leaves any earlier click handler in place.
        ll_set_time = findViewById(R.id.ll_set_time);
        ll_set_time.setVisibility(View.VISIBLE);
        if (listener != null) {
            ll_set_time.setOnClickListener(listener);
        }
    }

    /**
     * 设置标题 和 标题颜色
     *
     * @param title 标题
     */
    public void setTitleAndColor(String title, int color) {
        // color is a packed ARGB value for setTextColor, not a color resource id; without the
        // header view the call does nothing.
        tv_title_head_name = findViewById(R.id.tv_title_head_name);
        if (tv_title_head_name != null) {
            tv_title_head_name.setText(title);
            tv_title_head_name.setTextColor(color);
        }
    }

    /**
     * 设置标题在线人数
     */
    public void setTitleOnline() {
        // A layout without the online view is skipped silently.
        rl_title_online = findViewById(R.id.rl_title_online);
        if (rl_title_online != null) {
            //设置在线人数
            rl_title_online.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // Sets the plain header text and the TitleBar whenever each exists, so a layout holding
        // both shows the title in both; the TitleBar arrow goes through back(), which subclasses
        // can override.
        tv_title_head_name = findViewById(R.id.tv_title_head_name);
        if (tv_title_head_name != null)
            tv_title_head_name.setText(title);
        if (isHasTitleView()) {
            titlebar.setTitle(title);
            titlebar.setTitleColor(getResources().getColor(R.color.color_333333));
            titlebar.setLeftImageResource(R.mipmap.back);
            titlebar.setLeftClickListener((v) -> back(v));
        }
    }

    /**
     * 设置标题背景透明
     */
    public void setTitleTransparent() {
        rl_title_bg = findViewById(R.id.rl_title_bg);
        rl_title_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setLeftImg(int resID) {
        //  设置左边返回键的图片
        iv_title_back = findViewById(R.id.iv_title_back);
        iv_title_back.setImageResource(resID);
    }

    /**
     * 设置右边保存
     *
     * @param listener
     */
    public void setRightSave(View.OnClickListener listener) {
        // Shows the save text only if the layout has it; a null listener here clears the click
        // handler instead of keeping it.
        tv_title_right_save = findViewById(R.id.tv_title_right_save);
        if (tv_title_right_save != null) {
            tv_title_right_save.setVisibility(View.VISIBLE);
            tv_title_right_save.setOnClickListener(listener);
        }
    }

    /**
     * 设置右侧编辑页面按钮
     *
     * @param listener
     */
    public void setEditBtn(View.OnClickListener listener) {
        // Same pattern as setRightTime: ll_header_edit must exist, is always shown, and a null
        // listener keeps the old handler.
        ll_header_edit = findViewById(R.id.ll_header_edit);
        ll_header_edit.setVisibility(View.VISIBLE);
        if (listener != null) {
            ll_header_edit.setOnClickListener(listener);
        }
    }

    /**
     * 设置标题，自定义左侧图标，点击关闭页面
     */
    public void setTitle(String title, int backImg) {
        // Unlike setTitle(String) it leaves the plain header text alone and its icon finishes the
        // activity directly, bypassing any back() override.
        if (isHasTitleView()) {
            titlebar.setTitle(title);
            titlebar.setTitleColor(getResources().getColor(R.color.color_333333));
            titlebar.setLeftImageResource(backImg);
            titlebar.setLeftClickListener((v) -> finish());
        }
    }

    /**
     * 设置状态栏透明
     */
    public void setTransparentImageBar(int color) {
        // setSystemUiVisibility replaces the whole flag set, so this drops the layout flags
        // fullScreen set and keeps only the light status bar flag.
        StatusBarUtil.setTranslucent(BaseActivity.this);
        StatusBarUtil.setColor(BaseActivity.this, color);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 设置状态栏黑色图标（显示内容是灰色的）
     */
    public void setDarkBar(int color) {
        StatusBarUtil.setColor(BaseActivity.this, color);
        StatusBarUtil.setDarkMode(BaseActivity.this);
    }

    /**
     * 设置状态栏白色图标（显示内容是白色的）
     */
    public void setLightkBar(int color) {
        StatusBarUtil.setColor(BaseActivity.this, color);
    }

    /**
     * 设置 标题内容 颜色、 背景，和 返回键的样式
     */
    public void setTitleBarTheme() {
        if (isHasTitleView()) {
            titlebar.setTitleColor(getResources().getColor(R.color.white));
            titlebar.setLeftImageResource(R.mipmap.back);
            titlebar.setBackgroundColor(getResources().getColor(R.color.color_00d8c1));
            titlebar.setActionTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 判断title是否有分割线
     *
     * @param isShow
     */
    public void setTitleBarLine(boolean isShow) {
        // title_line is optional; GONE rather than INVISIBLE frees its space when hidden.
        View viewLine = findViewById(R.id.title_line);
        if (viewLine != null) {
            viewLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The callback gets the same string that labels the action, so one MInterface can tell several
     * text actions apart.
     */
    public void addAction(String title, MInterface anInterface) {
        if (isHasTitleView()) {
            titlebar.addAction(new TitleBar.TextAction(title) {
                @Override
                public void performAction(View view) {
                    anInterface.callback(title);
                }
            });
        }
    }

    /**
     * Here the callback gets the drawable id, letting image and text actions share one handler.
     */
    public void addAction(int res, MInterface anInterface) {
        if (isHasTitleView()) {
            titlebar.addAction(new TitleBar.ImageAction(res) {
                @Override
                public void performAction(View view) {
                    anInterface.callback(res);
                }
            });
        }
    }

    public void removeAllActions() {
        if (isHasTitleView()) {
            titlebar.removeAllActions();
        }
    }

    public void removeActionAt(int i) {
        if (isHasTitleView()) {
            titlebar.removeActionAt(i);
        }
    }

    /**
     * Once found, the TitleBar is kept for the activity's life; every miss logs and returns false,
     * and the lookup repeats on the next call.
     */
    public boolean isHasTitleView() {
        boolean ishas = true;
        if (titlebar == null) {
            titlebar = (TitleBar) findViewById(R.id.titlebar);
        }
        if (titlebar == null) {
            CatLitterTrayApp.LogInfo(TAG, "titlebar not find");
            ishas = false;
        }
        return ishas;
    }


    /**
     * 根据标签设置 右上角显示
     *
     * @param webPage     缓存的view
     * @param text        文本内容
     * @param resid       图片内容
     * @param onClickLink 点击事件
     */
    public void setRightButtonVisible(View webPage, String text, int resid, View.OnClickListener onClickLink) {
        // Text wins: non-empty text with a right_text view shows only the text, else a non-zero
        // resid with a right_image view shows only the image, else neither appears; right_btn must
        // exist in webPage and always gets the listener.
        TextView tv_text = webPage.findViewById(R.id.right_text);
        ImageView iv = webPage.findViewById(R.id.right_image);
        if (!TextUtils.isEmpty(text) && tv_text != null) {
            tv_text.setText(text);
            tv_text.setVisibility(View.VISIBLE);
        } else if (resid != 0 && iv != null) {

            iv.setImageResource(resid);
            iv.setVisibility(View.VISIBLE);
        }
        webPage.findViewById(R.id.right_btn).
                setOnClickListener(onClickLink);
    }

    public void back(View v) {
        finish();
    }

    public void toast(String text) {
        if (text != null && !"".equals(text))
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirrors onCreate: leaves the bus and releases view bindings when a layout was bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Receives BaseEvent posts on the main thread; empty here, for subclasses to override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {


    }

    protected abstract void regUIEvent();

    protected abstract void initView();

    protected abstract int getLayoutResource();


    /**
     * 沉浸式状态栏适配
     */
    public void fullScreen(Activity activity, boolean isLightColor) {
        // From API 21 content is laid out under a transparent status bar, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for setStatusBarColor to take effect; API 19 and 20
        // use the translucent status flag, and older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                // The light status bar flag asks for dark icons; the platform honors it only from
                // API 23.
                if (isLightColor) {
                    option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }

    }


    /**
     * Returns the uri path for no scheme or file:, the DATA column of the first row for content:,
     * and null for a null uri, any other scheme, an empty cursor or a missing column; the cursor
     * is closed once queried.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            final String[] projection = new String[]{MediaStore.Images.Media.DATA};
            final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }

                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * 从uri中获取file
     *
     * @param mUri
     */
    public File uri2File(Uri mUri) {
        // Unlike getRealFilePath it returns a File, built from the uri path whenever no DATA value
        // is found.
        String img_path;
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity lifecycle, so it is not closed here. A null
        // cursor, no DATA column, no row or no path in it falls back to the uri path.
        Cursor actualimagecursor = managedQuery(mUri, proj, null, null, null);
        if (actualimagecursor == null) {
            img_path = mUri.getPath();
        } else {
            int actual_image_column_index = actualimagecursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            img_path = actual_image_column_index > -1 && actualimagecursor.moveToFirst()
                    ? actualimagecursor.getString(actual_image_column_index) : null;
        }
        File file = new File(img_path == null ? mUri.getPath() : img_path);
        return file;
    }

    /**
     * Returns the field's text without surrounding whitespace, e.g. "  ab " becomes "ab".
     */
    public String getEtitText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 复制文本到剪贴板
     *
     * @param content
     */
    public void copyTextToClipboard(final String content) {
        // The toast shows before the copy runs; runOnUiThread runs the copy at once on the UI
        // thread or posts it from another thread, and the clip carries the fixed label playerId.
        toast("复制成功");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText("playerId", content);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(clipData);
            }
        });
    }



}
