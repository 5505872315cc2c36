/*
 * Binds the views of the skill certification screen to fields of
 * AccompanySkillCertificationActivity, and later releases them. A constructor looks up each view
 * by id under a root view and assigns it to the matching activity field. unbind() sets those
 * fields and the stored target back to null. Binding must happen after the activity's layout is in
 * place, and unbind may run only once per binding.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.calsalia.zaoban.view.audio.AudioView;
import com.calsalia.zaoban.view.audio.PlayAudioView;

public class AccompanySkillCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind() has run; unbind() uses the null value to detect a
   * second call.
   */
  private AccompanySkillCertificationActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  @UiThread
  public AccompanySkillCertificationActivity_ViewBinding(
      AccompanySkillCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through findRequiredViewAsType, which throws if the id is missing under
   * source or the view is not of the given class. The quoted field name is used only to word that
   * error.
   */
  @UiThread
  public AccompanySkillCertificationActivity_ViewBinding(
      AccompanySkillCertificationActivity target, View source) {
    this.target = target;

    // Fields are assigned directly on the target, so in AccompanySkillCertificationActivity they
    // must be visible to this package (not private) and have compatible types.
    target.tvSkillDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_price, "field 'tvSkillDetailPrice'", TextView.class);
    target.tvSkillDetailLevel = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_level, "field 'tvSkillDetailLevel'", TextView.class);
    target.rlSkillLevel = Utils.findRequiredViewAsType(source, R.id.rl_skill_level, "field 'rlSkillLevel'", RelativeLayout.class);
    target.tvSkillDetailArea = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_area, "field 'tvSkillDetailArea'", TextView.class);
    target.rlGameClothes = Utils.findRequiredViewAsType(source, R.id.rl_game_clothes, "field 'rlGameClothes'", RelativeLayout.class);
    target.tvSkillDetailHero = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_hero, "field 'tvSkillDetailHero'", TextView.class);
    target.rlSkillHero = Utils.findRequiredViewAsType(source, R.id.rl_skill_hero, "field 'rlSkillHero'", RelativeLayout.class);
    target.tvSkillDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_location, "field 'tvSkillDetailLocation'", TextView.class);
    target.rlSkillLocation = Utils.findRequiredViewAsType(source, R.id.rl_skill_location, "field 'rlSkillLocation'", RelativeLayout.class);
    target.tvOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_details_number, "field 'tvOrderDetailsNumber'", TextView.class);
    target.rlSkillDetailSelect = Utils.findRequiredViewAsType(source, R.id.rl_skill_detail_select, "field 'rlSkillDetailSelect'", RelativeLayout.class);
    // The lookup casts to the custom RoundAngleImageView, so the layout must use that class or a
    // subclass at this id.
    target.ivImageSkill = Utils.findRequiredViewAsType(source, R.id.iv_image_skill, "field 'ivImageSkill'", RoundAngleImageView.class);
    target.tvSkillDetailSampleServer = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_sample_server, "field 'tvSkillDetailSampleServer'", TextView.class);
    target.edSkillDetailServer = Utils.findRequiredViewAsType(source, R.id.ed_skill_detail_server, "field 'edSkillDetailServer'", EditText.class);
    target.tvSkillDetailSampleSginture = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_sample_sginture, "field 'tvSkillDetailSampleSginture'", TextView.class);
    target.edSkillDetailSginture = Utils.findRequiredViewAsType(source, R.id.ed_skill_detail_sginture, "field 'edSkillDetailSginture'", EditText.class);
    target.rlSkillDetaillVoice = Utils.findRequiredViewAsType(source, R.id.rl_skill_detaill_voice, "field 'rlSkillDetaillVoice'", RelativeLayout.class);
    target.btSkillDetail = Utils.findRequiredViewAsType(source, R.id.bt_skill_detail, "field 'btSkillDetail'", Button.class);
    target.tvSkillDetailName = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_name, "field 'tvSkillDetailName'", TextView.class);
    target.ivSkillDetailLevel = Utils.findRequiredViewAsType(source, R.id.iv_skill_detail_level, "field 'ivSkillDetailLevel'", ImageView.class);
    target.tvSkillDetailUnit = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_unit, "field 'tvSkillDetailUnit'", TextView.class);
    target.ivPriceExplain = Utils.findRequiredViewAsType(source, R.id.iv_price_explain, "field 'ivPriceExplain'", ImageView.class);
    // This field is looked up as a LinearLayout, so the view with this id must be a LinearLayout
    // or a subclass of it, whatever its prefix suggests.
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", LinearLayout.class);
    // Both audio widgets are custom classes from the audio view package; as with the others, a
    // wrong class in the layout makes binding throw.
    target.pavAudioPlay = Utils.findRequiredViewAsType(source, R.id.pav_audio_play, "field 'pavAudioPlay'", PlayAudioView.class);
    target.avAudio = Utils.findRequiredViewAsType(source, R.id.av_audio, "field 'avAudio'", AudioView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanySkillCertificationActivity target = this.target;
    // A second unbind, or unbind after the target was cleared, ends here with an
    // IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call is caught by the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to the views; after this the activity
    // must not use any of these fields.
    target.tvSkillDetailPrice = null;
    target.tvSkillDetailLevel = null;
    target.rlSkillLevel = null;
    target.tvSkillDetailArea = null;
    target.rlGameClothes = null;
    target.tvSkillDetailHero = null;
    target.rlSkillHero = null;
    target.tvSkillDetailLocation = null;
    target.rlSkillLocation = null;
    target.tvOrderDetailsNumber = null;
    target.rlSkillDetailSelect = null;
    target.ivImageSkill = null;
    target.tvSkillDetailSampleServer = null;
    target.edSkillDetailServer = null;
    target.tvSkillDetailSampleSginture = null;
    target.edSkillDetailSginture = null;
    target.rlSkillDetaillVoice = null;
    target.btSkillDetail = null;
    target.tvSkillDetailName = null;
    target.ivSkillDetailLevel = null;
    target.tvSkillDetailUnit = null;
    target.ivPriceExplain = null;
    target.rlTitleBg = null;
    target.pavAudioPlay = null;
    target.avAudio = null;
  }
}
