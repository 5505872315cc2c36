/*
 * Looks up four views of ModifyWithdrawWaysActivity, two status TextViews and two RelativeLayout
 * rows, and stores them in its fields; unbind sets those fields back to null. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * root view given to it. Every lookup is required: a missing id or a view of another type fails in
 * the constructor instead of leaving a null field.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class ModifyWithdrawWaysActivity_ViewBinding implements Unbinder {
  private ModifyWithdrawWaysActivity target;

  @UiThread
  public ModifyWithdrawWaysActivity_ViewBinding(ModifyWithdrawWaysActivity target) {
    // The whole window is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWithdrawWaysActivity_ViewBinding(ModifyWithdrawWaysActivity target, View source) {
    this.target = target;

    target.tv_with_status_ban = Utils.findRequiredViewAsType(source, R.id.tv_with_status_ban, "field 'tv_with_status_ban'", TextView.class);
    target.tv_with_status_alipay = Utils.findRequiredViewAsType(source, R.id.tv_with_status_alipay, "field 'tv_with_status_alipay'", TextView.class);
    target.itemBankInfo = Utils.findRequiredViewAsType(source, R.id.itemBankInfo, "field 'itemBankInfo'", RelativeLayout.class);
    target.itemZhiFuBaoInfo = Utils.findRequiredViewAsType(source, R.id.itemZhiFuBaoInfo, "field 'itemZhiFuBaoInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyWithdrawWaysActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_with_status_ban = null;
    target.tv_with_status_alipay = null;
    target.itemBankInfo = null;
    target.itemZhiFuBaoInfo = null;
  }
}
