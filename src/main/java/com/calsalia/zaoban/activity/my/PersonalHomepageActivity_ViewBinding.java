/*
 * Finds twenty views of PersonalHomepageActivity's layout by id, casts each to its field's type,
 * and assigns it to the activity's matching package-visible field; unbind sets every field back to
 * null. The one-argument constructor uses the activity window's decor view as the search root, and
 * the two-argument form accepts any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a wrong view type stops construction instead of
 * leaving a null field. The activity's code reads these fields, for example in homePageSuccess,
 * and guards some with null checks because unbind clears them.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.audio.PlayAudioView;
import com.qfxl.view.banner.Banner;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  private PersonalHomepageActivity target;

  @UiThread
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // The decor view spans the whole window, so setContentView must already have run for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target, View source) {
    // The target is kept so that unbind can find the fields to clear and can detect a second call.
    this.target = target;

    target.id_personal_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_personal_recyclerview, "field 'id_personal_recyclerview'", SwipeRecyclerView.class);
    target.tv_with_name = Utils.findRequiredViewAsType(source, R.id.tv_with_name, "field 'tv_with_name'", TextView.class);
    target.iv_with_vip = Utils.findRequiredViewAsType(source, R.id.iv_with_vip, "field 'iv_with_vip'", ImageView.class);
    target.iv_play_with_age_bg = Utils.findRequiredViewAsType(source, R.id.iv_play_with_age_bg, "field 'iv_play_with_age_bg'", ImageView.class);
    target.iv_with_real = Utils.findRequiredViewAsType(source, R.id.iv_with_real, "field 'iv_with_real'", ImageView.class);
    target.tv_with_age = Utils.findRequiredViewAsType(source, R.id.tv_with_age, "field 'tv_with_age'", TextView.class);
    target.tv_with_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_with_fans_num, "field 'tv_with_fans_num'", TextView.class);
    target.tv_with_like_num = Utils.findRequiredViewAsType(source, R.id.tv_with_like_num, "field 'tv_with_like_num'", TextView.class);
    target.tv_with_id = Utils.findRequiredViewAsType(source, R.id.tv_with_id, "field 'tv_with_id'", TextView.class);
    target.ll_play_with_age = Utils.findRequiredViewAsType(source, R.id.ll_play_with_age, "field 'll_play_with_age'", LinearLayout.class);
    target.tv_with_address = Utils.findRequiredViewAsType(source, R.id.tv_with_address, "field 'tv_with_address'", TextView.class);
    target.tv_with_title = Utils.findRequiredViewAsType(source, R.id.tv_with_title, "field 'tv_with_title'", TextView.class);
    target.btn_fabu_sure = Utils.findRequiredViewAsType(source, R.id.btn_fabu_sure, "field 'btn_fabu_sure'", Button.class);
    target.pav_audio_play = Utils.findRequiredViewAsType(source, R.id.pav_audio_play, "field 'pav_audio_play'", PlayAudioView.class);
    target.tv_home_invention_num = Utils.findRequiredViewAsType(source, R.id.tv_home_invention_num, "field 'tv_home_invention_num'", TextView.class);
    target.ll_audio_intro = Utils.findRequiredViewAsType(source, R.id.ll_audio_intro, "field 'll_audio_intro'", LinearLayout.class);
    // The layout id is banner, while the field is named otherBanner3; the description string
    // passed along names the field.
    target.otherBanner3 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'otherBanner3'", Banner.class);
    target.sc_play_with = Utils.findRequiredViewAsType(source, R.id.sc_play_with, "field 'sc_play_with'", ScrollView.class);
    target.ll_personal_sc = Utils.findRequiredViewAsType(source, R.id.ll_personal_sc, "field 'll_personal_sc'", LinearLayout.class);
    target.ll_invention_empty = Utils.findRequiredViewAsType(source, R.id.ll_invention_empty, "field 'll_invention_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, any later use of them in the activity, such as in onDestroy or
    // onResume, must check for null first.
    target.id_personal_recyclerview = null;
    target.tv_with_name = null;
    target.iv_with_vip = null;
    target.iv_play_with_age_bg = null;
    target.iv_with_real = null;
    target.tv_with_age = null;
    target.tv_with_fans_num = null;
    target.tv_with_like_num = null;
    target.tv_with_id = null;
    target.ll_play_with_age = null;
    target.tv_with_address = null;
    target.tv_with_title = null;
    target.btn_fabu_sure = null;
    target.pav_audio_play = null;
    target.tv_home_invention_num = null;
    target.ll_audio_intro = null;
    target.otherBanner3 = null;
    target.sc_play_with = null;
    target.ll_personal_sc = null;
    target.ll_invention_empty = null;
  }
}
