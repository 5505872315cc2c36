/*
 * Connects the views of a FindPeopleResultFragment layout to that fragment's fields, and
 * disconnects them again. The constructor fills six fields from the inflated view. unbind later
 * sets each field back to null, so the fragment holds no views once its view is gone.
 */
package com.calsalia.zaoban.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class FindPeopleResultFragment_ViewBinding implements Unbinder {
  private FindPeopleResultFragment target;

  @UiThread
  public FindPeopleResultFragment_ViewBinding(FindPeopleResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class.
    // The quoted text names the field in that error, so the layout must contain all six ids.
    target.rlLll = Utils.findRequiredViewAsType(source, R.id.rl_lll, "field 'rlLll'", RelativeLayout.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleHeadName = Utils.findRequiredViewAsType(source, R.id.tv_title_head_name, "field 'tvTitleHeadName'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPeopleResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of touching the fragment again.
    this.target = null;

    target.rlLll = null;
    target.ivTitleBack = null;
    target.tvTitleHeadName = null;
    target.tvReset = null;
    target.vp = null;
    target.tvCount = null;
  }
}
