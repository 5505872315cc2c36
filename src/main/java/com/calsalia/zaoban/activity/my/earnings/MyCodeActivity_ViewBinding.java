/*
 * Binds MyCodeActivity's ten @BindView fields by view id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * under a given root and casts each view to its field's type. unbind clears target first, so a
 * second call throws.
 */
package com.calsalia.zaoban.activity.my.earnings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.tools.MyCircleImageView;

public class MyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are cleared.
   */
  private MyCodeActivity target;

  @UiThread
  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    // The decor view covers the whole window content, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has a different type, and names the
    // quoted field in its message.
    target.civCodeAvatar = Utils.findRequiredViewAsType(source, R.id.civ_code_avatar, "field 'civCodeAvatar'", MyCircleImageView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.ivCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_code_img, "field 'ivCodeImg'", ImageView.class);
    target.llShareWx = Utils.findRequiredViewAsType(source, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
    target.llShareF = Utils.findRequiredViewAsType(source, R.id.ll_share_f, "field 'llShareF'", LinearLayout.class);
    target.llShareQq = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    target.rlMyCode = Utils.findRequiredViewAsType(source, R.id.rl_my_code, "field 'rlMyCode'", RelativeLayout.class);
    target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    target.iv_my_code_back = Utils.findRequiredViewAsType(source, R.id.iv_my_code_back, "field 'iv_my_code_back'", ImageView.class);
    target.tvMyCopyCode = Utils.findRequiredViewAsType(source, R.id.tv_code_copy, "field 'tvMyCopyCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCodeActivity target = this.target;
    // Stops a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's references to these views.
    target.civCodeAvatar = null;
    target.tvCodeName = null;
    target.ivCodeImg = null;
    target.llShareWx = null;
    target.llShareF = null;
    target.llShareQq = null;
    target.rlMyCode = null;
    target.tvMyCode = null;
    target.iv_my_code_back = null;
    target.tvMyCopyCode = null;
  }
}
