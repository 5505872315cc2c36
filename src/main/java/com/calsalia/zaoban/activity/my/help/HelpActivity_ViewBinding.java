package com.calsalia.zaoban.activity.my.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.MyRecyclerView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Looks views up from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.rlvHelpRules = Utils.findRequiredViewAsType(source, R.id.rlv_help_rules, "field 'rlvHelpRules'", RecyclerView.class);
    target.rlvHelpClause = Utils.findRequiredViewAsType(source, R.id.rlv_help_clause, "field 'rlvHelpClause'", RecyclerView.class);
    target.rvHelpRuleKind = Utils.findRequiredViewAsType(source, R.id.rv_help_rule_kind, "field 'rvHelpRuleKind'", MyRecyclerView.class);
    target.setBtKaiqi = Utils.findRequiredViewAsType(source, R.id.set_bt_kaiqi, "field 'setBtKaiqi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvHelpRules = null;
    target.rlvHelpClause = null;
    target.rvHelpRuleKind = null;
    target.setBtKaiqi = null;
  }
}
