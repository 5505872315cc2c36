/*
 * Binds twelve views of RechargeActivity's layout to its fields by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches whichever root it is given. Each lookup fails if the id is missing or the view has
 * another type. unbind may run once per binding.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RoundAngleImageView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the expected class, and
    // the quoted field name appears in the message.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", RoundAngleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'etInputNum'", EditText.class);
    target.tvPayAgreement = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
    target.rv_recharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rv_recharge'", RecyclerView.class);
    target.bt_pay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'bt_pay'", Button.class);
    target.rl_pay_wx = Utils.findRequiredViewAsType(source, R.id.rl_pay_wx, "field 'rl_pay_wx'", RelativeLayout.class);
    target.rl_pay_zfb = Utils.findRequiredViewAsType(source, R.id.rl_pay_zfb, "field 'rl_pay_zfb'", RelativeLayout.class);
    target.iv_recharge_wx = Utils.findRequiredViewAsType(source, R.id.iv_recharge_wx, "field 'iv_recharge_wx'", ImageView.class);
    target.iv_recharge_zfb = Utils.findRequiredViewAsType(source, R.id.iv_recharge_zfb, "field 'iv_recharge_zfb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is cleared first so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds references to the views.
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvUserBalance = null;
    target.etInputNum = null;
    target.tvPayAgreement = null;
    target.rv_recharge = null;
    target.bt_pay = null;
    target.rl_pay_wx = null;
    target.rl_pay_zfb = null;
    target.iv_recharge_wx = null;
    target.iv_recharge_zfb = null;
  }
}
