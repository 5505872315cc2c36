/*
 * Binds WithdrawActivity's balance text view and its three buttons under a root view. Each button
 * click is sent to itemClickListener through ButterKnife's DebouncingOnClickListener, which drops
 * a click that follows another too closely. unbind reverses this: it clears the bound field,
 * detaches each listener and drops the target. It may run only once.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Each button is kept in a field so that unbind can detach its listener later.
   */
  private View view2131296368;

  private View view2131296367;

  private View view2131296363;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no root given, the search uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if no view with this id is found under source or if it is not a TextView, so a
    // layout mismatch shows up at bind time.
    target.tv_withdraw_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tv_withdraw_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_status, "method 'itemClickListener'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_details, "method 'itemClickListener'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transaction_details, "method 'itemClickListener'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_withdraw_balance = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity after
    // unbinding.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
