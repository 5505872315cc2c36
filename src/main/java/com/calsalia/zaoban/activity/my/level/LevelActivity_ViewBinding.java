package com.calsalia.zaoban.activity.my.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RoundAngleImageView;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    // Looks views up from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.ivLevelHead = Utils.findRequiredViewAsType(source, R.id.iv_level_head, "field 'ivLevelHead'", RoundAngleImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlvLevelList = Utils.findRequiredViewAsType(source, R.id.rlv_level_list, "field 'rlvLevelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevelHead = null;
    target.tvLevelName = null;
    target.tvLevel = null;
    target.rlvLevelList = null;
  }
}
