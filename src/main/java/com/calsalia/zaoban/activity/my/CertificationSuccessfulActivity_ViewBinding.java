/*
 * Looks up CertificationSuccessfulActivity's three views by id and assigns them to its fields,
 * then sets those fields back to null on unbind. The one-argument constructor uses the decor view
 * of the activity's window as the root for these lookups.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class CertificationSuccessfulActivity_ViewBinding implements Unbinder {
  private CertificationSuccessfulActivity target;

  @UiThread
  public CertificationSuccessfulActivity_ViewBinding(CertificationSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSuccessfulActivity_ViewBinding(CertificationSuccessfulActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not the declared
    // type. The quoted field name in the message shows which lookup failed.
    target.but_cf_skill = Utils.findRequiredViewAsType(source, R.id.but_cf_skill, "field 'but_cf_skill'", Button.class);
    target.tv_certification_name = Utils.findRequiredViewAsType(source, R.id.tv_certification_name, "field 'tv_certification_name'", TextView.class);
    target.tv_certification_numbr = Utils.findRequiredViewAsType(source, R.id.tv_certification_numbr, "field 'tv_certification_numbr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationSuccessfulActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.but_cf_skill = null;
    target.tv_certification_name = null;
    target.tv_certification_numbr = null;
  }
}
