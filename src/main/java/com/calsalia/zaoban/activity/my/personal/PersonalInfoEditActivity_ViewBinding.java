/*
 * Fills the activity's view fields by looking up each id under a root view, and on unbind sets the
 * fields back to null. Each lookup requires the view to exist with the expected class, so a
 * missing or mismatched view makes binding fail at once.
 */
package com.calsalia.zaoban.activity.my.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.calsalia.zaoban.view.audio.AudioView;
import com.calsalia.zaoban.view.audio.PlayAudioView;

public class PersonalInfoEditActivity_ViewBinding implements Unbinder {
  private PersonalInfoEditActivity target;

  @UiThread
  public PersonalInfoEditActivity_ViewBinding(PersonalInfoEditActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoEditActivity_ViewBinding(PersonalInfoEditActivity target, View source) {
    // The target is kept so unbind can later clear its fields.
    this.target = target;

    // The quoted description names the field in the failure message when a lookup fails.
    target.ivPersonalHeader = Utils.findRequiredViewAsType(source, R.id.iv_personal_header, "field 'ivPersonalHeader'", RoundAngleImageView.class);
    target.rlPersonalHeader = Utils.findRequiredViewAsType(source, R.id.rl_personal_header, "field 'rlPersonalHeader'", RelativeLayout.class);
    target.rvPersonalPic = Utils.findRequiredViewAsType(source, R.id.rv_personal_pic, "field 'rvPersonalPic'", RecyclerView.class);
    target.tvPersonalNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_nickname, "field 'tvPersonalNickname'", TextView.class);
    target.rlPerfectIdentiy = Utils.findRequiredViewAsType(source, R.id.rl_perfect_identiy, "field 'rlPerfectIdentiy'", RelativeLayout.class);
    target.tvPersonalAge = Utils.findRequiredViewAsType(source, R.id.tv_personal_age, "field 'tvPersonalAge'", TextView.class);
    target.tvPersonalSignature = Utils.findRequiredViewAsType(source, R.id.tv_personal_signature, "field 'tvPersonalSignature'", TextView.class);
    target.edPersonalSingature = Utils.findRequiredViewAsType(source, R.id.ed_personal_singature, "field 'edPersonalSingature'", EditText.class);
    target.tvPersonalRecord = Utils.findRequiredViewAsType(source, R.id.tv_personal_record, "field 'tvPersonalRecord'", TextView.class);
    target.av_audio = Utils.findRequiredViewAsType(source, R.id.av_audio, "field 'av_audio'", AudioView.class);
    target.pav_audio_play = Utils.findRequiredViewAsType(source, R.id.pav_audio_play, "field 'pav_audio_play'", PlayAudioView.class);
    target.rl_redcord_audio = Utils.findRequiredViewAsType(source, R.id.rl_redcord_audio, "field 'rl_redcord_audio'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoEditActivity target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.ivPersonalHeader = null;
    target.rlPersonalHeader = null;
    target.rvPersonalPic = null;
    target.tvPersonalNickname = null;
    target.rlPerfectIdentiy = null;
    target.tvPersonalAge = null;
    target.tvPersonalSignature = null;
    target.edPersonalSingature = null;
    target.tvPersonalRecord = null;
    target.av_audio = null;
    target.pav_audio_play = null;
    target.rl_redcord_audio = null;
  }
}
