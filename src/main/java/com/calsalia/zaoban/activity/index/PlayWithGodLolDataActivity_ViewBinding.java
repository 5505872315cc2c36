/*
 * Connects the activity's annotated view fields to views found by id under a given root view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * root. The two-argument constructor does the lookups, and each lookup fails with an exception
 * naming the field if its view is missing or of another class. unbind sets every field it filled
 * back to null and rejects a second call.
 */
package com.calsalia.zaoban.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.FlowLayout;
import com.calsalia.zaoban.view.audio.PlayAudioView;

/**
 * The activity whose fields are filled; it becomes null once unbind has run, which is how a
 * repeated unbind is detected.
 */
public class PlayWithGodLolDataActivity_ViewBinding implements Unbinder {
  private PlayWithGodLolDataActivity target;

  /**
   * Searches the whole window, so it has to run after the activity's layout has been set, or the
   * required lookups fail.
   */
  @UiThread
  public PlayWithGodLolDataActivity_ViewBinding(PlayWithGodLolDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class stops binding with an
   * exception whose message includes the quoted field description.
   */
  @UiThread
  public PlayWithGodLolDataActivity_ViewBinding(PlayWithGodLolDataActivity target, View source) {
    this.target = target;

    // Each line pairs one layout id with one activity field and the class that field declares.
    // Changing a field's type in the activity needs the same class here, or the cast check fails
    // at runtime.
    target.id_personal_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_personal_recyclerview, "field 'id_personal_recyclerview'", RecyclerView.class);
    target.tv_dashen_areas = Utils.findRequiredViewAsType(source, R.id.tv_dashen_areas, "field 'tv_dashen_areas'", TextView.class);
    target.tv_dashen_name = Utils.findRequiredViewAsType(source, R.id.tv_dashen_name, "field 'tv_dashen_name'", TextView.class);
    target.tv_dashen_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_dashen_user_nickname, "field 'tv_dashen_user_nickname'", TextView.class);
    target.tv_dashen_user_nickname_head = Utils.findRequiredViewAsType(source, R.id.tv_dashen_user_nickname_head, "field 'tv_dashen_user_nickname_head'", TextView.class);
    target.tv_dashen_introduce = Utils.findRequiredViewAsType(source, R.id.tv_dashen_introduce, "field 'tv_dashen_introduce'", TextView.class);
    target.tv_dashen_vow = Utils.findRequiredViewAsType(source, R.id.tv_dashen_vow, "field 'tv_dashen_vow'", TextView.class);
    target.tv_dashen_order_time = Utils.findRequiredViewAsType(source, R.id.tv_dashen_order_time, "field 'tv_dashen_order_time'", TextView.class);
    target.tv_dashen_heros = Utils.findRequiredViewAsType(source, R.id.tv_dashen_heros, "field 'tv_dashen_heros'", TextView.class);
    target.tv_dashen_gender = Utils.findRequiredViewAsType(source, R.id.tv_dashen_gender, "field 'tv_dashen_gender'", TextView.class);
    target.tv_dashen_gender_num = Utils.findRequiredViewAsType(source, R.id.tv_dashen_gender_num, "field 'tv_dashen_gender_num'", TextView.class);
    target.tv_dashen_locations = Utils.findRequiredViewAsType(source, R.id.tv_dashen_locations, "field 'tv_dashen_locations'", TextView.class);
    target.tv_dashen_price = Utils.findRequiredViewAsType(source, R.id.tv_dashen_price, "field 'tv_dashen_price'", TextView.class);
    target.tv_dashen_rate = Utils.findRequiredViewAsType(source, R.id.tv_dashen_rate, "field 'tv_dashen_rate'", TextView.class);
    target.tv_dashen_comment = Utils.findRequiredViewAsType(source, R.id.tv_dashen_comment, "field 'tv_dashen_comment'", TextView.class);
    target.tv_dashen_total = Utils.findRequiredViewAsType(source, R.id.tv_dashen_total, "field 'tv_dashen_total'", TextView.class);
    target.tv_dashen_uid = Utils.findRequiredViewAsType(source, R.id.tv_dashen_uid, "field 'tv_dashen_uid'", TextView.class);
    target.iv_dashen_avatar = Utils.findRequiredViewAsType(source, R.id.iv_dashen_avatar, "field 'iv_dashen_avatar'", ImageView.class);
    target.iv_dashen_avatar_head = Utils.findRequiredViewAsType(source, R.id.iv_dashen_avatar_head, "field 'iv_dashen_avatar_head'", ImageView.class);
    target.iv_dashen_rightbg = Utils.findRequiredViewAsType(source, R.id.iv_dashen_rightbg, "field 'iv_dashen_rightbg'", ImageView.class);
    target.rl_dashen_jineng_xq = Utils.findRequiredViewAsType(source, R.id.rl_dashen_jineng_xq, "field 'rl_dashen_jineng_xq'", RelativeLayout.class);
    target.rl_chat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rl_chat'", RelativeLayout.class);
    target.iv_skill_detail_god = Utils.findRequiredViewAsType(source, R.id.iv_skill_detail_god, "field 'iv_skill_detail_god'", ImageView.class);
    target.btn_focus_on = Utils.findRequiredViewAsType(source, R.id.btn_focus_on, "field 'btn_focus_on'", Button.class);
    target.tv_viewer_cmment = Utils.findRequiredViewAsType(source, R.id.tv_viewer_cmment, "field 'tv_viewer_cmment'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // The app's own PlayAudioView and FlowLayout are found and class-checked the same way as the
    // platform widgets.
    target.pav_audio_play = Utils.findRequiredViewAsType(source, R.id.pav_audio_play, "field 'pav_audio_play'", PlayAudioView.class);
    target.ll_audio_intro = Utils.findRequiredViewAsType(source, R.id.ll_audio_intro, "field 'll_audio_intro'", LinearLayout.class);
    target.tfl_dasheng_tag = Utils.findRequiredViewAsType(source, R.id.tfl_dasheng_tag, "field 'tfl_dasheng_tag'", FlowLayout.class);
  }

  /**
   * Must run at most once: the target is read and cleared first, so a second call finds null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayWithGodLolDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the references into the view tree and lets null checks,
    // such as those in skillDetailSuccess and onDestroy, see that the views are gone.
    target.id_personal_recyclerview = null;
    target.tv_dashen_areas = null;
    target.tv_dashen_name = null;
    target.tv_dashen_user_nickname = null;
    target.tv_dashen_user_nickname_head = null;
    target.tv_dashen_introduce = null;
    target.tv_dashen_vow = null;
    target.tv_dashen_order_time = null;
    target.tv_dashen_heros = null;
    target.tv_dashen_gender = null;
    target.tv_dashen_gender_num = null;
    target.tv_dashen_locations = null;
    target.tv_dashen_price = null;
    target.tv_dashen_rate = null;
    target.tv_dashen_comment = null;
    target.tv_dashen_total = null;
    target.tv_dashen_uid = null;
    target.iv_dashen_avatar = null;
    target.iv_dashen_avatar_head = null;
    target.iv_dashen_rightbg = null;
    target.rl_dashen_jineng_xq = null;
    target.rl_chat = null;
    target.iv_skill_detail_god = null;
    target.btn_focus_on = null;
    target.tv_viewer_cmment = null;
    target.tv_level = null;
    target.pav_audio_play = null;
    target.ll_audio_intro = null;
    target.tfl_dasheng_tag = null;
  }
}
