/*
 * Links each view field of the profile activity to its view in the inflated layout, then clears
 * those links again. The constructor looks up each id under a root view, checks its type and
 * assigns it to the matching field. unbind drops the activity reference and nulls every field, and
 * it can run only once per binding.
 */
package com.calsalia.zaoban.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.ViewPagerForScrollView;
import com.calsalia.zaoban.view.audio.PlayAudioView;
import com.qfxl.view.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity between binding and unbinding; a null target marks the binding as cleared.
 */
public class PlayWithDataActivity_ViewBinding implements Unbinder {
  private PlayWithDataActivity target;

  @UiThread
  public PlayWithDataActivity_ViewBinding(PlayWithDataActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayWithDataActivity_ViewBinding(PlayWithDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.otherBanner3 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'otherBanner3'", Banner.class);
    target.sc_play_with = Utils.findRequiredViewAsType(source, R.id.sc_play_with, "field 'sc_play_with'", ScrollView.class);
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
    target.ll_user_info = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    target.ll_data_sc = Utils.findRequiredViewAsType(source, R.id.ll_data_sc, "field 'll_data_sc'", LinearLayout.class);
    target.pav_audio_play = Utils.findRequiredViewAsType(source, R.id.pav_audio_play, "field 'pav_audio_play'", PlayAudioView.class);
    target.ll_audio_intro = Utils.findRequiredViewAsType(source, R.id.ll_audio_intro, "field 'll_audio_intro'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    // The layout must declare this custom pager subclass, since the field type is checked here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerForScrollView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayWithDataActivity target = this.target;
    // A second call fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity after this
    // call.
    this.target = null;

    // From here on the activity's view fields are null, which is the case its onDestroy and
    // onResume null checks handle.
    target.otherBanner3 = null;
    target.sc_play_with = null;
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
    target.ll_user_info = null;
    target.ll_data_sc = null;
    target.pav_audio_play = null;
    target.ll_audio_intro = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.llChat = null;
  }
}
