/*
 * Binds the nine views of SkillDataFillingActivity by resource id into its fields and clears them
 * on unbind. The one-argument constructor searches from the window's decor view, and the other
 * searches from a given root. Each lookup is required and typed, so an absent id or a view of
 * another class fails at once with a message naming the field. After unbind the fields are null
 * and must not be touched. A second unbind throws.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.SkillProgressView;
import com.calsalia.zaoban.view.audio.AudioView;
import com.calsalia.zaoban.view.audio.PlayAudioView;

public class SkillDataFillingActivity_ViewBinding implements Unbinder {
  private SkillDataFillingActivity target;

  @UiThread
  public SkillDataFillingActivity_ViewBinding(SkillDataFillingActivity target) {
    // The activity's content must already be set, because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillDataFillingActivity_ViewBinding(SkillDataFillingActivity target, View source) {
    this.target = target;

    // The quoted text names the activity field in error messages, so it should stay in step with
    // the field name.
    target.but_skill_next = Utils.findRequiredViewAsType(source, R.id.but_skill_next, "field 'but_skill_next'", Button.class);
    target.ed_data_xy = Utils.findRequiredViewAsType(source, R.id.ed_data_xy, "field 'ed_data_xy'", EditText.class);
    target.ed_data_qm = Utils.findRequiredViewAsType(source, R.id.ed_data_qm, "field 'ed_data_qm'", EditText.class);
    target.tv_sample_signture = Utils.findRequiredViewAsType(source, R.id.tv_sample_signture, "field 'tv_sample_signture'", TextView.class);
    target.tv_sample_server = Utils.findRequiredViewAsType(source, R.id.tv_sample_server, "field 'tv_sample_server'", TextView.class);
    target.spv_certification_progress = Utils.findRequiredViewAsType(source, R.id.spv_certification_progress, "field 'spv_certification_progress'", SkillProgressView.class);
    target.av_audio = Utils.findRequiredViewAsType(source, R.id.av_audio, "field 'av_audio'", AudioView.class);
    target.pav_audio_play = Utils.findRequiredViewAsType(source, R.id.pav_audio_play, "field 'pav_audio_play'", PlayAudioView.class);
    target.rl_redcord_audio = Utils.findRequiredViewAsType(source, R.id.rl_redcord_audio, "field 'rl_redcord_audio'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillDataFillingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the guard above instead of
    // nulling the fields again.
    this.target = null;

    target.but_skill_next = null;
    target.ed_data_xy = null;
    target.ed_data_qm = null;
    target.tv_sample_signture = null;
    target.tv_sample_server = null;
    target.spv_certification_progress = null;
    target.av_audio = null;
    target.pav_audio_play = null;
    target.rl_redcord_audio = null;
  }
}
