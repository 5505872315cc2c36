/*
 * Butter Knife binder for the Alipay screen that fills its five view fields from the layout,
 * including two EditPayInfoView inputs, and nulls them in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument form searches any given root. After
 * unbind clears target, a second unbind throws.
 */
package com.calsalia.zaoban.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.EditPayInfoView;

public class BindZhiFuBaoActivity_ViewBinding implements Unbinder
{
    private BindZhiFuBaoActivity target;

    @UiThread
    public BindZhiFuBaoActivity_ViewBinding(BindZhiFuBaoActivity target)
    {
        // The decor view contains the whole inflated layout, so all five ids can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindZhiFuBaoActivity_ViewBinding(BindZhiFuBaoActivity target, View source)
    {
        this.target = target;

        target.et_zhifubao_code = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_code, "field 'et_zhifubao_code'", EditText.class);
        target.btn_zhifubao_get_code = Utils.findRequiredViewAsType(source, R.id.btn_zhifubao_get_code, "field 'btn_zhifubao_get_code'", Button.class);
        // The account and name inputs are looked up as EditPayInfoView; a view of another class
        // makes this lookup throw.
        target.ed_zfb_h = Utils.findRequiredViewAsType(source, R.id.ed_zfb_h, "field 'ed_zfb_h'", EditPayInfoView.class);
        target.ed_zfb_name = Utils.findRequiredViewAsType(source, R.id.ed_zfb_name, "field 'ed_zfb_name'", EditPayInfoView.class);
        target.btn_zhifubao_sure = Utils.findRequiredViewAsType(source, R.id.btn_zhifubao_sure, "field 'btn_zhifubao_sure'", Button.class);

    }

    @CallSuper
    @Override
    public void unbind()
    {
        BindZhiFuBaoActivity target = this.target;
        // A repeated unbind fails here because the first call already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_zhifubao_code = null;
        target.btn_zhifubao_get_code = null;
        target.ed_zfb_h = null;
        target.ed_zfb_name = null;
        target.btn_zhifubao_sure = null;
    }
}
