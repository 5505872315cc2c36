/*
 * Binds NationaActivity's three view fields to views found by id under a source view, which
 * defaults to the activity window's decor view, and clears those fields again on unbind. The
 * constructor must run before unbind, and a second unbind throws IllegalStateException because the
 * first one nulls target.
 */
package com.calsalia.zaoban.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.SlideView;

public class NationaActivity_ViewBinding implements Unbinder {
  private NationaActivity target;

  @UiThread
  public NationaActivity_ViewBinding(NationaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NationaActivity_ViewBinding(NationaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class; the
    // quoted field name is used in that error.
    target.rv_nation = Utils.findRequiredViewAsType(source, R.id.rv_nation, "field 'rv_nation'", RecyclerView.class);
    target.slide_nation = Utils.findRequiredViewAsType(source, R.id.slide_nation, "field 'slide_nation'", SlideView.class);
    target.et_nation_search = Utils.findRequiredViewAsType(source, R.id.et_nation_search, "field 'et_nation_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call reaches the throw
    // above.
    this.target = null;

    target.rv_nation = null;
    target.slide_nation = null;
    target.et_nation_search = null;
  }
}
