/*
 * Connects FindPeopleOnlineActivity's annotated fields to views found by id under a root view,
 * wires the find button's click to onFindClick, and undoes all of it in unbind. The one-argument
 * constructor uses the activity window's decor view as that root. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time, with the field name in the message.
 */
package com.calsalia.zaoban.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class FindPeopleOnlineActivity_ViewBinding implements Unbinder {
  private FindPeopleOnlineActivity target;

  /**
   * Kept so unbind can still remove the click listener after it clears the target's tvFind field.
   */
  private View tvFindView;

  @UiThread
  public FindPeopleOnlineActivity_ViewBinding(FindPeopleOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPeopleOnlineActivity_ViewBinding(final FindPeopleOnlineActivity target,
      View source) {
    this.target = target;

    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.rlLll = Utils.findRequiredViewAsType(source, R.id.rl_lll, "field 'rlLll'", RelativeLayout.class);
    target.rvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'rvGames'", RecyclerView.class);
    target.rvGender = Utils.findRequiredViewAsType(source, R.id.rv_gender, "field 'rvGender'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onFindClick'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    tvFindView = view;
    // The debouncing listener forwards clicks to onFindClick and drops clicks that come too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindClick();
      }
    });
    target.tvFindNum = Utils.findRequiredViewAsType(source, R.id.tv_find_num, "field 'tvFindNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPeopleOnlineActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.rlLll = null;
    target.rvGames = null;
    target.rvGender = null;
    target.rvTag = null;
    target.rvPrice = null;
    target.rvArea = null;
    target.tvFind = null;
    target.tvFindNum = null;

    tvFindView.setOnClickListener(null);
    tvFindView = null;
  }
}
