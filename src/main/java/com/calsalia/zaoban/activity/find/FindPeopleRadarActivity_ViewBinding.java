/*
 * Connects FindPeopleRadarActivity's three view fields to views found by id, using the window's
 * decor view as the default root, and clears them in unbind. A missing or wrongly typed view fails
 * at bind time, with the field name in the message.
 */
package com.calsalia.zaoban.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RadarRandomView;

public class FindPeopleRadarActivity_ViewBinding implements Unbinder {
  private FindPeopleRadarActivity target;

  @UiThread
  public FindPeopleRadarActivity_ViewBinding(FindPeopleRadarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPeopleRadarActivity_ViewBinding(FindPeopleRadarActivity target, View source) {
    this.target = target;

    target.rlLll = Utils.findRequiredViewAsType(source, R.id.rl_lll, "field 'rlLll'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rrv = Utils.findRequiredViewAsType(source, R.id.rrv, "field 'rrv'", RadarRandomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPeopleRadarActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLll = null;
    target.ivHead = null;
    target.rrv = null;
  }
}
