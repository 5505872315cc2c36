/*
 * Connects each annotated view field of CommentListActivity to its view in the layout, and sets
 * those fields back to null on unbind. The one-argument constructor looks up the views under the
 * activity's decor view. The two-argument constructor fills every field from the source view, so
 * the layout must contain each id with a matching view type. unbind can run only once.
 */
package com.calsalia.zaoban.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.FlowLayout;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set
   * when this runs.
   */
  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not of
    // the stated class; the quoted field name is used in that failure message.
    target.tvDashenRate = Utils.findRequiredViewAsType(source, R.id.tv_dashen_rate, "field 'tvDashenRate'", TextView.class);
    target.tvDashenTotal = Utils.findRequiredViewAsType(source, R.id.tv_dashen_total, "field 'tvDashenTotal'", TextView.class);
    target.tflTag = Utils.findRequiredViewAsType(source, R.id.tfl_tag, "field 'tflTag'", FlowLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.ll_look_more = Utils.findRequiredViewAsType(source, R.id.ll_look_more, "field 'll_look_more'", LinearLayout.class);
    target.ivPulldown = Utils.findRequiredViewAsType(source, R.id.iv_pulldown, "field 'ivPulldown'", ImageView.class);
    target.rlvCommentList = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlvCommentList'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_comment_list, "field 'nsRefreshLayout'", NsRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDashenRate = null;
    target.tvDashenTotal = null;
    target.tflTag = null;
    target.tvLookMore = null;
    target.ll_look_more = null;
    target.ivPulldown = null;
    target.rlvCommentList = null;
    target.nsRefreshLayout = null;
  }
}
