/*
 * Binds WithdrawStatusActivity's amount field, three labels and the cash-way label, plus three
 * clickable views, under a root view. Every click is sent to itemClickListener through
 * ButterKnife's DebouncingOnClickListener, which ignores a click that comes too soon after the
 * previous one. unbind clears every bound field, detaches the three listeners and drops the
 * target, and it may be called only once.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class WithdrawStatusActivity_ViewBinding implements Unbinder {
  private WithdrawStatusActivity target;

  /**
   * The clickable views are kept in fields only so that unbind can remove their listeners.
   */
  private View view2131296593;

  private View view2131296365;

  private View view2131296431;

  @UiThread
  public WithdrawStatusActivity_ViewBinding(WithdrawStatusActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawStatusActivity_ViewBinding(final WithdrawStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails right away if the id is absent under source or the view has a different
    // type, so a layout mismatch surfaces at bind time rather than later.
    target.ed_withdraw_sttus_balance = Utils.findRequiredViewAsType(source, R.id.ed_withdraw_sttus_balance, "field 'ed_withdraw_sttus_balance'", EditText.class);
    target.tv_with_status_cashnum = Utils.findRequiredViewAsType(source, R.id.tv_with_status_cashnum, "field 'tv_with_status_cashnum'", TextView.class);
    target.tv_with_status_balance = Utils.findRequiredViewAsType(source, R.id.tv_with_status_balance, "field 'tv_with_status_balance'", TextView.class);
    target.tv_with_content = Utils.findRequiredViewAsType(source, R.id.tv_with_content, "field 'tv_with_content'", TextView.class);
    target.tv_with_status_cashWay = Utils.findRequiredViewAsType(source, R.id.tv_with_status_cashWay, "field 'tv_with_status_cashWay'", TextView.class);
    // All three click targets share one handler, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.itemModifyWithdrawWays, "method 'itemClickListener'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_apply, "method 'itemClickListener'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_edit_cash_info, "method 'itemClickListener'");
    view2131296431 = view;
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
    WithdrawStatusActivity target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are cleared first, then listeners, so the activity keeps no references into the
    // released layout.
    target.ed_withdraw_sttus_balance = null;
    target.tv_with_status_cashnum = null;
    target.tv_with_status_balance = null;
    target.tv_with_content = null;
    target.tv_with_status_cashWay = null;

    // Removing the listeners breaks the reference each view holds back to the activity.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
