/*
 * Binds the three @BindView fields of DialogAgree by view id and clears them in unbind, which
 * fails if called a second time.
 */
package com.calsalia.zaoban.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.AutoLinkStyleTextView;

public class DialogAgree_ViewBinding implements Unbinder {
  private DialogAgree target;

  @UiThread
  public DialogAgree_ViewBinding(DialogAgree target) {
    // With no root given, the lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogAgree_ViewBinding(DialogAgree target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that message.
    target.tvDialogTips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tips, "field 'tvDialogTips'", AutoLinkStyleTextView.class);
    target.tvNotUser = Utils.findRequiredViewAsType(source, R.id.tv_not_user, "field 'tvNotUser'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAgree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvDialogTips = null;
    target.tvNotUser = null;
    target.tvAgree = null;
  }
}
