/*
 * Binds the chat screen's views by looking each one up by resource ID under a root view and
 * storing it in a field on the activity. unbind() later sets each of those fields back to null.
 * The binding keeps the activity in `target` only until it is unbound, and that field also tells
 * unbind() whether it has already run.
 */
package com.calsalia.zaoban.activity.chat;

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
import com.calsalia.zaoban.nim.view.ChatInputLayout;
import com.calsalia.zaoban.nim.view.MsgRecyclerView;
import com.qfxl.view.banner.Banner;

public class P2PChatActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; null afterwards, which is how a second unbind() is
   * detected.
   */
  private P2PChatActivity target;

  @UiThread
  public P2PChatActivity_ViewBinding(P2PChatActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P2PChatActivity_ViewBinding(P2PChatActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.tv_title_head_name = Utils.findRequiredViewAsType(source, R.id.tv_title_head_name, "field 'tv_title_head_name'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_msg_list, "field 'mRecyclerView'", MsgRecyclerView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", ChatInputLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.rl_chat_order = Utils.findRequiredViewAsType(source, R.id.rl_chat_order, "field 'rl_chat_order'", RelativeLayout.class);
    target.ll_chat_banner = Utils.findRequiredViewAsType(source, R.id.ll_chat_banner, "field 'll_chat_banner'", LinearLayout.class);
    target.iv_chat_header = Utils.findRequiredViewAsType(source, R.id.iv_chat_header, "field 'iv_chat_header'", ImageView.class);
    target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
    target.tv_order_chat_price = Utils.findRequiredViewAsType(source, R.id.tv_order_chat_price, "field 'tv_order_chat_price'", TextView.class);
    target.tv_order_stutas = Utils.findRequiredViewAsType(source, R.id.tv_order_stutas, "field 'tv_order_stutas'", TextView.class);
    target.tv_order_btn = Utils.findRequiredViewAsType(source, R.id.tv_order_btn, "field 'tv_order_btn'", TextView.class);
    target.tv_order_right = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'tv_order_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    P2PChatActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the activity, even before its fields
    // are nulled.
    this.target = null;

    // Each bound field gets null, so the activity stops referring to views from the layout it was
    // bound to.
    target.ivBackBtn = null;
    target.tv_title_head_name = null;
    target.tvSubtitle = null;
    target.tvRight = null;
    target.titleLayout = null;
    target.mRecyclerView = null;
    target.mInputLayout = null;
    target.banner = null;
    target.ivStatus = null;
    target.rl_chat_order = null;
    target.ll_chat_banner = null;
    target.iv_chat_header = null;
    target.tv_order_title = null;
    target.tv_order_chat_price = null;
    target.tv_order_stutas = null;
    target.tv_order_btn = null;
    target.tv_order_right = null;
  }
}
