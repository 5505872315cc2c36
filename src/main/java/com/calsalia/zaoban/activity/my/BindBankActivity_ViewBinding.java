/*
 * Connects the nine annotated fields of the bank screen to their layout views and releases them on
 * unbind. Four of these fields are EditPayInfoView inputs.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.EditPayInfoView;

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the layout must
    // supply all nine views, including the custom EditPayInfoView type.
    target.tv_bink_get_code_phone = Utils.findRequiredViewAsType(source, R.id.tv_bink_get_code_phone, "field 'tv_bink_get_code_phone'", TextView.class);
    target.btn_bank_get_code = Utils.findRequiredViewAsType(source, R.id.btn_bank_get_code, "field 'btn_bank_get_code'", Button.class);
    target.et_bank_code = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'et_bank_code'", EditText.class);
    target.ed_bind_name = Utils.findRequiredViewAsType(source, R.id.ed_bind_name, "field 'ed_bind_name'", EditPayInfoView.class);
    target.ed_bind_card = Utils.findRequiredViewAsType(source, R.id.ed_bind_card, "field 'ed_bind_card'", EditPayInfoView.class);
    target.ed_bind_bank = Utils.findRequiredViewAsType(source, R.id.ed_bind_bank, "field 'ed_bind_bank'", EditPayInfoView.class);
    target.ed_bind_branch = Utils.findRequiredViewAsType(source, R.id.ed_bind_branch, "field 'ed_bind_branch'", EditPayInfoView.class);
    target.btn_bank_sure = Utils.findRequiredViewAsType(source, R.id.btn_bank_sure, "field 'btn_bank_sure'", Button.class);
    target.tv_ban_h = Utils.findRequiredViewAsType(source, R.id.tv_ban_h, "field 'tv_ban_h'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, which is why onOver and onTick check btn_bank_get_code
    // before touching it.
    target.tv_bink_get_code_phone = null;
    target.btn_bank_get_code = null;
    target.et_bank_code = null;
    target.ed_bind_name = null;
    target.ed_bind_card = null;
    target.ed_bind_bank = null;
    target.ed_bind_branch = null;
    target.btn_bank_sure = null;
    target.tv_ban_h = null;
  }
}
