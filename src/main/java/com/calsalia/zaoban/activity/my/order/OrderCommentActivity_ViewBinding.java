/*
 * Binds the views of the order comment screen into fields of OrderCommentActivity and later
 * releases them. The two-argument constructor looks up each view by id in a given source tree and
 * stores it, checked against the expected class, in the matching activity field. The one-argument
 * constructor uses the activity window's decor view as that tree. unbind nulls the same fields and
 * can run only once per binding, because it drops the target reference before clearing anything.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.ContainsEmojiEditText;
import com.calsalia.zaoban.view.FlowLayout;
import com.calsalia.zaoban.view.RoundAngleImageView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a cleared binding
   * is recognised.
   */
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    target.rivCommentHeader = Utils.findRequiredViewAsType(source, R.id.riv_comment_header, "field 'rivCommentHeader'", RoundAngleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentPleased = Utils.findRequiredViewAsType(source, R.id.tv_comment_pleased, "field 'tvCommentPleased'", TextView.class);
    target.llCommentPleased = Utils.findRequiredViewAsType(source, R.id.ll_comment_pleased, "field 'llCommentPleased'", LinearLayout.class);
    target.tvCommentUnPleased = Utils.findRequiredViewAsType(source, R.id.tv_comment_unPleased, "field 'tvCommentUnPleased'", TextView.class);
    target.llCommentUnPleased = Utils.findRequiredViewAsType(source, R.id.ll_comment_unPleased, "field 'llCommentUnPleased'", LinearLayout.class);
    target.tflComment = Utils.findRequiredViewAsType(source, R.id.tfl_comment, "field 'tflComment'", FlowLayout.class);
    target.cbIsAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_is_anonymous, "field 'cbIsAnonymous'", CheckBox.class);
    target.btCommentSubmit = Utils.findRequiredViewAsType(source, R.id.bt_comment_submit, "field 'btCommentSubmit'", Button.class);
    target.edCommentContext = Utils.findRequiredViewAsType(source, R.id.ed_comment_context, "field 'edCommentContext'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivCommentHeader = null;
    target.tvCommentName = null;
    target.tvCommentPleased = null;
    target.llCommentPleased = null;
    target.tvCommentUnPleased = null;
    target.llCommentUnPleased = null;
    target.tflComment = null;
    target.cbIsAnonymous = null;
    target.btCommentSubmit = null;
    target.edCommentContext = null;
  }
}
