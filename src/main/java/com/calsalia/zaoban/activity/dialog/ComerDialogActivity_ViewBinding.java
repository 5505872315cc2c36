/*
 * Connects ComerDialogActivity's close icon, tab strip and pager fields to their layout views, and
 * sets them back to null on unbind. Each lookup fails at bind time if the id is missing or the
 * view has another type. The one-argument constructor searches the activity's decor view. unbind
 * clears the stored target first, so a second call throws.
 */
package com.calsalia.zaoban.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ComerDialogActivity_ViewBinding implements Unbinder {
  private ComerDialogActivity target;

  @UiThread
  public ComerDialogActivity_ViewBinding(ComerDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComerDialogActivity_ViewBinding(ComerDialogActivity target, View source) {
    this.target = target;

    target.ivDialogDis = Utils.findRequiredViewAsType(source, R.id.iv_dialog_dis, "field 'ivDialogDis'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_dialog_indicator_comers, "field 'magicIndicator'", MagicIndicator.class);
    // The pager must be found here before initView sets its adapter and binds the indicator to it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_dialog_pager_comers, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComerDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogDis = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
