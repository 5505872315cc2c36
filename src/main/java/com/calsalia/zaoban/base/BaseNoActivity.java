/*
 * Abstract base screen with the same lifecycle as BaseActivity but fewer helpers: onCreate injects
 * fields from the application component, registers on the default EventBus, sets the subclass
 * layout, binds views, runs initView and regUIEvent, then draws content under the status bar.
 * Unlike BaseActivity, binding runs even when the layout id is 0, and onDestroy unbinds before
 * unregistering. TitleBar helpers go through isHasTitleView, which finds and caches the bar once
 * and logs each miss. The status bar helpers here are private, so subclasses cannot call or
 * override them.
 */
package com.calsalia.zaoban.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNoActivity extends UIActivity {
    protected View rootView;
    public final int pageSize = 20;
    private static final String TAG = BaseNoActivity.class.getSimpleName();
    /**
     * Null until isHasTitleView finds the titlebar view; a miss leaves it null so the next call
     * looks again.
     */
    private TitleBar titlebar = null;

    TextView tv_title_head_name;
    private Unbinder mUnbinder;
    /**
     * Filled by the inject call at the start of onCreate, ahead of initView.
     */
    @Inject
    protected ARouter mARouter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // EventBus accepts the registration because onEvent below carries @Subscribe; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        if (rootView == null) {
            rootView = getRootView();
        }
        // A layout id of 0 skips setContentView only; binding below still runs against
        // getRootView.
        if (getLayoutResource() != 0) {
            setContentView(getLayoutResource());
        }
        mUnbinder =ButterKnife.bind(this, getRootView());
        // initView sees bound fields, and regUIEvent then attaches handlers to what it built.
        initView();
        regUIEvent();
        fullScreen(this, true);
        int stabarHeight = new Double(getStatusBarHeight(BaseNoActivity.this)).intValue(); //px
    }


    /**
     * 25 dp rounded up to whole pixels, e.g. density 3.0 gives 75.0; private, so subclasses cannot
     * replace it.
     */
    private double getStatusBarHeight(Context context) {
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
        // Falls back to setTitle(String) when v has no title view; otherwise v must also hold a
        // back view, which finishes the activity.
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
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // Sets the plain header text and the TitleBar whenever each exists; the TitleBar arrow
        // goes through back(), so an override of back() takes effect.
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
     * 设置标题，自定义左侧图标，点击关闭页面
     */
    public void setTitle(String title, int backImg) {
        // Leaves the plain header alone and wires the custom icon straight to finish(), bypassing
        // back().
        if (isHasTitleView()) {
            titlebar.setTitle(title);
            titlebar.setTitleColor(getResources().getColor(R.color.color_333333));
            titlebar.setLeftImageResource(backImg);
            titlebar.setLeftClickListener((v) -> finish());
        }
    }


    /**
     * 设置 标题内容 颜色、 背景，和 返回键的样式
     */
    public void setTitleBarTheme() {
        // White title and actions on the colored bar; a layout without a TitleBar is left
        // unchanged.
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
        View viewLine = findViewById(R.id.title_line);
        if (viewLine != null) {
            viewLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The callback receives the action's own label, so one MInterface can serve several actions.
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
     * For image actions the callback receives the drawable id instead of a label.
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
     * Once found the TitleBar stays cached; each miss logs under this class's tag and returns
     * false.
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
        // Shows the text when it is non-empty and right_text exists, else the image for a non-zero
        // resid; right_btn must exist and gets the listener either way.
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

    /**
     * Null and empty messages produce no toast.
     */
    public void toast(String text) {
        if (text != null && !"".equals(text))
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Releases view bindings, then leaves the bus that onCreate joined.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    // =============================== 接口 ===============================
    protected abstract void regUIEvent();

    protected abstract void initView();

    /**
     * Return 0 to keep the window's current content; view binding still runs.
     */
    protected abstract int getLayoutResource();



    /**
     * 沉浸式状态栏适配
     */
    private void fullScreen(Activity activity, boolean isLightColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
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
     * 复制文本到剪贴板
     *
     * @param content
     */
    public void copyTextToClipboard(final String content) {
        // The toast appears first; the copy runs on the UI thread under the fixed clip label
        // playerId.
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

    /**
     * Trimmed field text, e.g. " 12 " gives "12".
     */
    public String getEtitText(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {

    }
}
