/*
 * Binds the twelve @BindView fields of DialogCommentDetail to views found by id and clears them
 * again in unbind. Until a constructor runs, those fields are null. After unbind each field is
 * null again and target is cleared, so a second unbind throws instead of clearing twice.
 */
package com.calsalia.zaoban.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.ContainsEmojiEditText;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.xlf.nrl.NsRefreshLayout;

public class DialogCommentDetail_ViewBinding implements Unbinder {
  private DialogCommentDetail target;

  @UiThread
  public DialogCommentDetail_ViewBinding(DialogCommentDetail target) {
    // With no root given, the lookups search the dialog window's decor view, so the window must
    // already hold the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCommentDetail_ViewBinding(DialogCommentDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. A layout change that drops one of these ids therefore fails here rather than
    // later.
    target.ivFindAvatar = Utils.findRequiredViewAsType(source, R.id.iv_find_avatar, "field 'ivFindAvatar'", RoundAngleImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemDiffTime = Utils.findRequiredViewAsType(source, R.id.tv_item_diff_time, "field 'tvItemDiffTime'", TextView.class);
    target.ivItemFindLevel = Utils.findRequiredViewAsType(source, R.id.iv_item_find_level, "field 'ivItemFindLevel'", ImageView.class);
    target.ivItemLike = Utils.findRequiredViewAsType(source, R.id.iv_item_like, "field 'ivItemLike'", ImageView.class);
    target.tvItemLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_item_like_num, "field 'tvItemLikeNum'", TextView.class);
    target.tvItemFindContext = Utils.findRequiredViewAsType(source, R.id.tv_item_find_context, "field 'tvItemFindContext'", TextView.class);
    // The refresh layout comes from id srl_dialog_comment, whose name differs from the field.
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_dialog_comment, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.rv_comment_detail, "field 'rvCommentDetail'", RecyclerView.class);
    target.etDialogDetailContent = Utils.findRequiredViewAsType(source, R.id.et_dialog_detail_content, "field 'etDialogDetailContent'", ContainsEmojiEditText.class);
    target.btnDialogDetailPlay = Utils.findRequiredViewAsType(source, R.id.btn_dialog_detail_play, "field 'btnDialogDetailPlay'", Button.class);
    target.ivCommentDetailClose = Utils.findRequiredViewAsType(source, R.id.iv_comment_detail_close, "field 'ivCommentDetailClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCommentDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Every field bound in the constructor is reset here, so adding a @BindView field means adding
    // it in both places.
    target.ivFindAvatar = null;
    target.tvItemName = null;
    target.tvItemDiffTime = null;
    target.ivItemFindLevel = null;
    target.ivItemLike = null;
    target.tvItemLikeNum = null;
    target.tvItemFindContext = null;
    target.nsRefreshLayout = null;
    target.rvCommentDetail = null;
    target.etDialogDetailContent = null;
    target.btnDialogDetailPlay = null;
    target.ivCommentDetailClose = null;
  }
}
