/*
 * Binds the two view fields of ComersListActivity and later clears them. The one-argument
 * constructor searches the window's decor view. The two-argument constructor finds each view by id
 * under the given root and casts it to the field's type. unbind nulls both fields and drops the
 * target.
 */
package com.calsalia.zaoban.activity.my.comers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ComersListActivity_ViewBinding implements Unbinder {
  private ComersListActivity target;

  @UiThread
  public ComersListActivity_ViewBinding(ComersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComersListActivity_ViewBinding(ComersListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_comers, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_comers, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComersListActivity target = this.target;
    // Because target is nulled right after this check, unbind can succeed only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
