/*
 * Binds the skill list RecyclerView and the add button of AccompanyingSkillsActivity to its fields
 * by view id. It releases them again in unbind(), which clears the target and may be called only
 * once.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class AccompanyingSkillsActivity_ViewBinding implements Unbinder {
  private AccompanyingSkillsActivity target;

  @UiThread
  public AccompanyingSkillsActivity_ViewBinding(AccompanyingSkillsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyingSkillsActivity_ViewBinding(AccompanyingSkillsActivity target, View source) {
    this.target = target;

    // Throws if either id is missing under source or the view has the wrong class.
    target.id_rv_accompanying_skills = Utils.findRequiredViewAsType(source, R.id.id_rv_accompanying_skills, "field 'id_rv_accompanying_skills'", RecyclerView.class);
    target.bt_skil_add = Utils.findRequiredViewAsType(source, R.id.bt_skil_add, "field 'bt_skil_add'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyingSkillsActivity target = this.target;
    // A repeated unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_rv_accompanying_skills = null;
    target.bt_skil_add = null;
  }
}
