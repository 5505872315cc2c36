package com.calsalia.zaoban.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.fragment.FindFragment;
import com.calsalia.zaoban.fragment.HomeFragment;
import com.calsalia.zaoban.fragment.MyFragment;
import com.calsalia.zaoban.nim.handler.NimMsgHandler;
import com.calsalia.zaoban.nim.handler.NimNotificationHandler;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabItem;
import com.calsalia.zaoban.tools.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Main screen: the Home, Find and My tabs above the bottom TabBar. A tab's fragment is added on
 * its first selection and afterwards only shown or hidden, so each keeps its state and gets
 * onHiddenChanged when switched.
 */
@Route(path = "/activity/MainActivity")
public class MainActivity extends BaseActivity {

    private static final String TAG_TAB = "main_tab_";
    private static final int TAB_COUNT = 3;

    private TabBar tabBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // 登录云信：冷启动时 NIMClient.init 已用保存的账号登录，刚登录的账号要在这里登录
        NIMClient.getService(AuthService.class).login(new LoginInfo(UserUtils.getYxLoginUid(), UserUtils.getYxLoginToken()));
        // 云信消息和自定义通知的弹窗监听
        NimMsgHandler.getInstance().init();
        NimNotificationHandler.getInstance().init();
        tabBar = findViewById(R.id.tab_bar);
        // setup() selects the first tab, so Home is shown at once through the callback.
        tabBar.add(new TabItem(R.drawable.tab_main_home, "首页"))
                .add(new TabItem(R.drawable.tab_main_find, "发现"))
                .add(new TabItem(R.drawable.tab_main_my, "我的"))
                .tabColorSelector(R.color.tab_main_text)
                .eventCallback(new TabBar.ClickEvent() {
                    @Override
                    public void onClick(View view, int position) {
                        showTab(position);
                    }
                })
                .setup();
    }

    @Override
    protected void regUIEvent() {

    }

    /**
     * 切换底部标签：0 首页，1 发现，2 我的。Selecting the current tab does nothing.
     */
    public void sellectBtn(int tab) {
        tabBar.click(tab);
    }

    private void showTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every other tab is hidden, including those the manager restored after a recreation.
        for (int i = 0; i < TAB_COUNT; i++) {
            Fragment other = manager.findFragmentByTag(TAG_TAB + i);
            if (i != position && other != null && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        Fragment fragment = manager.findFragmentByTag(TAG_TAB + position);
        if (fragment == null) {
            transaction.add(R.id.fl_main_content, newTab(position), TAG_TAB + position);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private Fragment newTab(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FindFragment();
            default:
                return new MyFragment();
        }
    }
}
