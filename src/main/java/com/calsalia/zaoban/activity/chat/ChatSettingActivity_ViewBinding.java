/*
 * Connects ChatSettingActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set; the two-argument form takes any root. Each lookup throws if the id is missing or the
 * view is not of the named class, and the quoted field name goes into that error message.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RoundAngleImageView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ChatSettingActivity target;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
    this.target = target;

    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.rlLll = Utils.findRequiredViewAsType(source, R.id.rl_lll, "field 'rlLll'", RelativeLayout.class);
    target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_head_picture, "field 'ivHeadPicture'", RoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGenderAge = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tvGenderAge'", TextView.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.ivLh = Utils.findRequiredViewAsType(source, R.id.iv_lh, "field 'ivLh'", ImageView.class);
    target.llJb = Utils.findRequiredViewAsType(source, R.id.ll_jb, "field 'llJb'", LinearLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so using them after unbind gives a
    // NullPointerException.
    target.ivTitleBack = null;
    target.rlLll = null;
    target.ivHeadPicture = null;
    target.tvName = null;
    target.tvGenderAge = null;
    target.tvHomepage = null;
    target.ivLh = null;
    target.llJb = null;
    target.ivLevel = null;
  }
}
