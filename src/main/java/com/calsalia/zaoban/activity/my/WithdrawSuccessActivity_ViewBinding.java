/*
 * Connects the two buttons of the withdraw-success screen to the activity's itemClickListener and
 * detaches them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each required button, keeps a reference to it, and
 * gives it a debouncing click listener that forwards the clicked view. unbind may run only once;
 * it removes both listeners and drops every reference.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
    private WithdrawSuccessActivity target;

    /**
     * Held here, not on the activity, so that unbind can still reach these buttons to remove their
     * listeners.
     */
    private View btnWithdrawSuccessSure;
    private View btnWithdrawCheckOrder;

    @UiThread
    public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the quoted text names this
        // binding in that error message.
        view = Utils.findRequiredView(source, R.id.btn_withdraw_success_sure, "method 'itemClickListener'");
        btnWithdrawSuccessSure = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share this handler, and the clicked view is passed through to it.
                target.itemClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw_check_order, "method 'itemClickListener'");
        btnWithdrawCheckOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClickListener(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WithdrawSuccessActivity target = this.target;
        // A second unbind call fails here instead of acting on views that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        btnWithdrawSuccessSure.setOnClickListener(null);
        btnWithdrawSuccessSure = null;
        btnWithdrawCheckOrder.setOnClickListener(null);
        btnWithdrawCheckOrder = null;
    }
}
