/*
 * Fills the comment-details activity's view fields from its layout and clears them again. The
 * one-argument constructor passes the window's decor view as the root, and the two-argument
 * constructor resolves each id under that root with Utils.findRequiredViewAsType. That call throws
 * when an id is missing or the found view is not of the requested class, so every field is
 * non-null after construction. unbind nulls the same fields and works once: a second call throws
 * IllegalStateException.
 */
package com.calsalia.zaoban.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.video.SampleCoverVideo;
import com.calsalia.zaoban.view.ContainsEmojiEditText;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.xlf.nrl.NsRefreshLayout;

public class FindCommentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is what marks
     * the binding as cleared.
     */
    private FindCommentDetailsActivity target;

    @UiThread
    public FindCommentDetailsActivity_ViewBinding(FindCommentDetailsActivity target) {
        // Using the decor view as root searches the whole window content, so views anywhere in the
        // activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindCommentDetailsActivity_ViewBinding(FindCommentDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is independent, and the quoted text names the target field for the exception
        // message when the id is absent or the view has another class.
        target.ivFindDetailAgeBg = Utils.findRequiredViewAsType(source, R.id.iv_find_detail_age_bg, "field 'ivFindDetailAgeBg'", ImageView.class);
        target.tvFindDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_find_detail_age, "field 'tvFindDetailAge'", TextView.class);
        target.llFindDetailAge = Utils.findRequiredViewAsType(source, R.id.ll_find_detail_age, "field 'llFindDetailAge'", LinearLayout.class);
        target.ivFindDetailLevel = Utils.findRequiredViewAsType(source, R.id.iv_find_detail_level, "field 'ivFindDetailLevel'", ImageView.class);
        target.etFindDetailContent = Utils.findRequiredViewAsType(source, R.id.et_find_detail_content, "field 'etFindDetailContent'", ContainsEmojiEditText.class);
        target.btnFindPlay = Utils.findRequiredViewAsType(source, R.id.btn_find_play, "field 'btnFindPlay'", Button.class);
        target.ivDetailImage = Utils.findRequiredViewAsType(source, R.id.iv_detail_image, "field 'ivDetailImage'", RoundAngleImageView.class);
        // The id and the field name differ here, and the message quotes the field name
        // nsRefreshLayout rather than the id.
        target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_find_xq, "field 'nsRefreshLayout'", NsRefreshLayout.class);
        target.rv_find_xq_pl = Utils.findRequiredViewAsType(source, R.id.rv_find_xq_pl, "field 'rv_find_xq_pl'", RecyclerView.class);
        target.rv_find_xq = Utils.findRequiredViewAsType(source, R.id.rv_find_xq, "field 'rv_find_xq'", RecyclerView.class);
        target.iv_find_comment_avatar = Utils.findRequiredViewAsType(source, R.id.iv_find_comment_avatar, "field 'iv_find_comment_avatar'", ImageView.class);
        target.iv_find_comment_name = Utils.findRequiredViewAsType(source, R.id.iv_find_comment_name, "field 'iv_find_comment_name'", TextView.class);
        target.iv_find_comment_content = Utils.findRequiredViewAsType(source, R.id.iv_find_comment_content, "field 'iv_find_comment_content'", TextView.class);
        target.iv_find_comment_diff_time = Utils.findRequiredViewAsType(source, R.id.iv_find_comment_diff_time, "field 'iv_find_comment_diff_time'", TextView.class);
        target.tv_find_comment_um = Utils.findRequiredViewAsType(source, R.id.tv_find_comment_um, "field 'tv_find_comment_um'", TextView.class);
        target.bt_find_comment_gz = Utils.findRequiredViewAsType(source, R.id.bt_find_comment_gz, "field 'bt_find_comment_gz'", Button.class);
        target.video_find_player = Utils.findRequiredViewAsType(source, R.id.video_find_player, "field 'video_find_player'", SampleCoverVideo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the member cleared before the fields are touched, so
        // a repeated unbind fails fast on the null check.
        FindCommentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they are not
        // reached through the activity after unbind.
        target.ivFindDetailAgeBg = null;
        target.tvFindDetailAge = null;
        target.llFindDetailAge = null;
        target.ivFindDetailLevel = null;
        target.etFindDetailContent = null;
        target.btnFindPlay = null;
        target.ivDetailImage = null;
        target.nsRefreshLayout = null;
        target.rv_find_xq_pl = null;
        target.rv_find_xq = null;
        target.iv_find_comment_avatar = null;
        target.iv_find_comment_name = null;
        target.iv_find_comment_content = null;
        target.iv_find_comment_diff_time = null;
        target.tv_find_comment_um = null;
        target.bt_find_comment_gz = null;
        target.video_find_player = null;
    }
}
