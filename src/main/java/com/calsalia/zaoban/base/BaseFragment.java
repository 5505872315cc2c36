package com.calsalia.zaoban.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsalia.zaoban.event.BaseEvent;
import com.xuyan.base.uiframework.activity.UIActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base page for fragments built from a layout resource. In onCreateView it inflates and binds the
 * layout, registers with EventBus, then hands over to initView and regUIEvent; onDestroyView
 * undoes the registration and the binding.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Registered with the view, like BaseActivity in onCreate, so subscribers never see unbound
        // views. The onEvent below gives every fragment a subscriber method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        regUIEvent();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * The inflated layout; set before initView runs.
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * Pager hosts report visibility through the user-visible hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mRootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /**
     * Hosts that show and hide fragments (the main tabs) report it here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onFragmentVisibleChange(!hidden);
    }

    /**
     * Called when the page becomes visible or hidden after its view exists.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void showProgress() {
        if (getActivity() instanceof UIActivity) {
            ((UIActivity) getActivity()).showProgress();
        }
    }

    public void dismissProgress() {
        if (getActivity() instanceof UIActivity) {
            ((UIActivity) getActivity()).dismissProgress();
        }
    }

    public void showShortToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private void toast(String msg, int duration) {
        // Null and empty strings show nothing, nor does a fragment that has left its activity.
        if (msg != null && !"".equals(msg) && getActivity() != null) {
            Toast.makeText(getActivity(), msg, duration).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {

    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void regUIEvent();
}
