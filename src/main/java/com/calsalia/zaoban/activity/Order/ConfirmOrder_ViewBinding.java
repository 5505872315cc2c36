/*
 * Finds each view that ConfirmOrder marks with BindView inside a root view and assigns it to the
 * matching field, and unbind clears those fields again. The one-argument constructor uses the
 * activity window's decor view as that root, so the layout must already be in place when binding
 * runs.
 */
package com.calsalia.zaoban.activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class ConfirmOrder_ViewBinding implements Unbinder {
  private ConfirmOrder target;

  @UiThread
  public ConfirmOrder_ViewBinding(ConfirmOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrder_ViewBinding(ConfirmOrder target, View source) {
    this.target = target;

    // Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent from
    // the root or the view is not of the given class. The quoted field name is used in that error
    // message.
    target.iv_confirm_tou = Utils.findRequiredViewAsType(source, R.id.iv_confirm_tou, "field 'iv_confirm_tou'", ImageView.class);
    target.iv_confirm_gname = Utils.findRequiredViewAsType(source, R.id.iv_confirm_gname, "field 'iv_confirm_gname'", ImageView.class);
    target.tv_confirm_name = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'tv_confirm_name'", TextView.class);
    target.tv_confirm_pic = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pic, "field 'tv_confirm_pic'", TextView.class);
    target.tv_confirm_zhpic = Utils.findRequiredViewAsType(source, R.id.tv_confirm_zhpic, "field 'tv_confirm_zhpic'", TextView.class);
    target.ed_confirm_edd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_edd, "field 'ed_confirm_edd'", EditText.class);
    target.tv_confirm_zzz = Utils.findRequiredViewAsType(source, R.id.tv_confirm_zzz, "field 'tv_confirm_zzz'", TextView.class);
    target.tv_confirm_num = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tv_confirm_num'", TextView.class);
    target.tv_confirm_gamename = Utils.findRequiredViewAsType(source, R.id.tv_confirm_gamename, "field 'tv_confirm_gamename'", TextView.class);
    target.rl_confirm_order_cut = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_cut, "field 'rl_confirm_order_cut'", RelativeLayout.class);
    target.rl_confirm_order_add = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_add, "field 'rl_confirm_order_add'", RelativeLayout.class);
    target.bt_confirm_zf = Utils.findRequiredViewAsType(source, R.id.bt_confirm_zf, "field 'bt_confirm_zf'", Button.class);
    target.ll_confirm_user = Utils.findRequiredViewAsType(source, R.id.ll_confirm_user, "field 'll_confirm_user'", LinearLayout.class);
    target.tvOrderComers = Utils.findRequiredViewAsType(source, R.id.tv_order_comers, "field 'tvOrderComers'", TextView.class);
    target.tv_comers_price = Utils.findRequiredViewAsType(source, R.id.tv_comers_price, "field 'tv_comers_price'", TextView.class);
    target.rlOrderComers = Utils.findRequiredViewAsType(source, R.id.rl_order_comers, "field 'rlOrderComers'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any code that touches them
    // after unbind sees null.
    target.iv_confirm_tou = null;
    target.iv_confirm_gname = null;
    target.tv_confirm_name = null;
    target.tv_confirm_pic = null;
    target.tv_confirm_zhpic = null;
    target.ed_confirm_edd = null;
    target.tv_confirm_zzz = null;
    target.tv_confirm_num = null;
    target.tv_confirm_gamename = null;
    target.rl_confirm_order_cut = null;
    target.rl_confirm_order_add = null;
    target.bt_confirm_zf = null;
    target.ll_confirm_user = null;
    target.tvOrderComers = null;
    target.tv_comers_price = null;
    target.rlOrderComers = null;
  }
}
