/*
 * Connects the four views of AppealDetailsActivity to its fields by resource id and releases them
 * again. The one-argument constructor searches the activity window's decor view. Each lookup uses
 * findRequiredViewAsType, which throws when the id is missing or the view is of another type.
 * unbind clears the target and all four fields.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.ContainsEmojiEditText;

public class AppealDetailsActivity_ViewBinding implements Unbinder {
    private AppealDetailsActivity target;

    @UiThread
    public AppealDetailsActivity_ViewBinding(AppealDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppealDetailsActivity_ViewBinding(AppealDetailsActivity target, View source) {
        this.target = target;

        target.ed_order_refund_edd = Utils.findRequiredViewAsType(source, R.id.ed_order_refund_edd, "field 'ed_order_refund_edd'", ContainsEmojiEditText.class);
        target.btn_order_refund = Utils.findRequiredViewAsType(source, R.id.btn_order_refund, "field 'btn_order_refund'", Button.class);
        target.rl_appela_yy = Utils.findRequiredViewAsType(source, R.id.rl_appela_yy, "field 'rl_appela_yy'", RelativeLayout.class);
        target.tv_appeal_a = Utils.findRequiredViewAsType(source, R.id.tv_appeal_a, "field 'tv_appeal_a'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppealDetailsActivity target = this.target;
        // Because target is nulled before the fields, unbind works only once; a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_order_refund_edd = null;
        target.btn_order_refund = null;
        target.rl_appela_yy = null;
        target.tv_appeal_a = null;
    }
}
