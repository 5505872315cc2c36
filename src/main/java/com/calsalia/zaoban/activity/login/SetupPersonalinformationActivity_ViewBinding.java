/*
 * Binds the views of SetupPersonalinformationActivity's layout to its fields with ButterKnife. A
 * constructor looks up each id under a source view, casts the view to the declared class and
 * stores it on the target; unbind later clears those same fields. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root it is given.
 * Binding must happen after the layout is inflated, and unbind may run only once per binding.
 */
package com.calsalia.zaoban.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RoundAngleImageView;

public class SetupPersonalinformationActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the bound fields; unbind sets it to null, which marks the
   * binding as used up.
   */
  private SetupPersonalinformationActivity target;

  @UiThread
  public SetupPersonalinformationActivity_ViewBinding(SetupPersonalinformationActivity target) {
    // Searches from the window's decor view, so every id in the activity's content can be found;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupPersonalinformationActivity_ViewBinding(SetupPersonalinformationActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // A missing view or a wrong type throws an IllegalStateException naming the quoted field, so
    // layout ids and field types must match.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.btn_perfect_to_index = Utils.findRequiredViewAsType(source, R.id.btn_perfect_to_index, "field 'btn_perfect_to_index'", Button.class);
    target.tv_pi_region = Utils.findRequiredViewAsType(source, R.id.tv_pi_region, "field 'tv_pi_region'", TextView.class);
    target.rl_perfect_identiy = Utils.findRequiredViewAsType(source, R.id.rl_perfect_identiy, "field 'rl_perfect_identiy'", RelativeLayout.class);
    target.rlLll = Utils.findRequiredViewAsType(source, R.id.rl_lll, "field 'rlLll'", RelativeLayout.class);
    target.rlPerfectHeader = Utils.findRequiredViewAsType(source, R.id.rl_perfect_header, "field 'rlPerfectHeader'", RelativeLayout.class);
    target.tvPerfectSexB = Utils.findRequiredViewAsType(source, R.id.tv_perfect_sex_b, "field 'tvPerfectSexB'", TextView.class);
    // The class argument decides the cast, not the field prefix: llPerfectSexB and llPerfectSexG
    // both hold RelativeLayouts.
    target.llPerfectSexB = Utils.findRequiredViewAsType(source, R.id.ll_perfect_sex_b, "field 'llPerfectSexB'", RelativeLayout.class);
    target.tvPerfectSexG = Utils.findRequiredViewAsType(source, R.id.tv_perfect_sex_g, "field 'tvPerfectSexG'", TextView.class);
    target.llPerfectSexG = Utils.findRequiredViewAsType(source, R.id.ll_perfect_sex_g, "field 'llPerfectSexG'", RelativeLayout.class);
    target.etPerfectNickname = Utils.findRequiredViewAsType(source, R.id.et_perfect_nickname, "field 'etPerfectNickname'", EditText.class);
    target.llPerfectChange = Utils.findRequiredViewAsType(source, R.id.ll_perfect_change, "field 'llPerfectChange'", LinearLayout.class);
    target.tvPerfectCity = Utils.findRequiredViewAsType(source, R.id.tv_perfect_city, "field 'tvPerfectCity'", TextView.class);
    // tvPerfectHeader is filled from the iv_perfect_header id as a RoundAngleImageView, so the
    // field name and the id name differ here.
    target.tvPerfectHeader = Utils.findRequiredViewAsType(source, R.id.iv_perfect_header, "field 'tvPerfectHeader'", RoundAngleImageView.class);
    target.tvPerfectBrithdy = Utils.findRequiredViewAsType(source, R.id.tv_perfect_brithdy, "field 'tvPerfectBrithdy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // second unbind call therefore fails the null check and throws instead of clearing again.
    SetupPersonalinformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor so the activity no longer holds its views; any
    // field added to the constructor needs a matching line here.
    target.ll_all = null;
    target.btn_perfect_to_index = null;
    target.tv_pi_region = null;
    target.rl_perfect_identiy = null;
    target.rlLll = null;
    target.rlPerfectHeader = null;
    target.tvPerfectSexB = null;
    target.llPerfectSexB = null;
    target.tvPerfectSexG = null;
    target.llPerfectSexG = null;
    target.etPerfectNickname = null;
    target.llPerfectChange = null;
    target.tvPerfectCity = null;
    target.tvPerfectHeader = null;
    target.tvPerfectBrithdy = null;
  }
}
