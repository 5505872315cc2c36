package com.calsalia.zaoban.activity.my.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks views up from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.edConfirmEdd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_edd, "field 'edConfirmEdd'", EditText.class);
    target.setBtKaiqi = Utils.findRequiredViewAsType(source, R.id.set_bt_kaiqi, "field 'setBtKaiqi'", Button.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edConfirmEdd = null;
    target.setBtKaiqi = null;
    target.rvImages = null;
  }
}
