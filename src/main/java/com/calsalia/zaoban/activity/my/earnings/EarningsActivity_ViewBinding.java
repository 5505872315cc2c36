package com.calsalia.zaoban.activity.my.earnings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // Looks views up from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_protome, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.id_rv_protome = Utils.findRequiredViewAsType(source, R.id.id_rv_protome, "field 'id_rv_protome'", SwipeRecyclerView.class);
    target.tv_title_right_save = Utils.findRequiredViewAsType(source, R.id.tv_title_right_save, "field 'tv_title_right_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsRefreshLayout = null;
    target.id_rv_protome = null;
    target.tv_title_right_save = null;
  }
}
