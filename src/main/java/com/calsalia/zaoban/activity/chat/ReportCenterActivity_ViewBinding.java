/*
 * Binds the report screen's five views by looking each one up by resource ID and storing it in a
 * field on the activity. unbind() sets those same fields to null. It can be unbound only once.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class ReportCenterActivity_ViewBinding implements Unbinder {
  private ReportCenterActivity target;

  @UiThread
  public ReportCenterActivity_ViewBinding(ReportCenterActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCenterActivity_ViewBinding(ReportCenterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the ID is missing or the view has
    // a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'mRecyclerView'", RecyclerView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCenterActivity target = this.target;
    // Throws if bindings were already cleared; `target` is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etDesc = null;
    target.tvSubmit = null;
    target.mRvImg = null;
    target.tvLength = null;
  }
}
