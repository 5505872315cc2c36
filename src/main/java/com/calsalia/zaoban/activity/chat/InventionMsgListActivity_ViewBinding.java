/*
 * Connects InventionMsgListActivity's view fields to its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and every lookup throws if the id is
 * missing or the view has another class, naming the field in the message.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class InventionMsgListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private InventionMsgListActivity target;

  @UiThread
  public InventionMsgListActivity_ViewBinding(InventionMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventionMsgListActivity_ViewBinding(InventionMsgListActivity target, View source) {
    this.target = target;

    target.ivInventionMsg = Utils.findRequiredViewAsType(source, R.id.iv_invention_msg, "field 'ivInventionMsg'", ImageView.class);
    target.rvInvention = Utils.findRequiredViewAsType(source, R.id.rv_invention, "field 'rvInvention'", SwipeRecyclerView.class);
    target.nrlInvention = Utils.findRequiredViewAsType(source, R.id.nrl_invention, "field 'nrlInvention'", NsRefreshLayout.class);
    target.ll_attention_msg_empty = Utils.findRequiredViewAsType(source, R.id.ll_attention_msg_empty, "field 'll_attention_msg_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventionMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these four views after this point, since each field becomes
    // null.
    target.ivInventionMsg = null;
    target.rvInvention = null;
    target.nrlInvention = null;
    target.ll_attention_msg_empty = null;
  }
}
