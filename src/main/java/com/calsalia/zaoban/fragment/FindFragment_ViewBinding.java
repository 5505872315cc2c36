/*
 * Butter Knife binding for FindFragment: the constructor resolves eight views by ID from source
 * and assigns them to the fragment's fields, and unbind sets the same fields back to null so the
 * fragment keeps no view references. Utils.findRequiredViewAsType throws when an ID is absent or
 * its view has another type, naming the field in its message.
 */
package com.calsalia.zaoban.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup pairs a layout ID with the field it fills; the names do not always match, as
    // with srl_faxian filling nsRefreshLayout.
    target.id_faxian_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_faxian_recyclerview, "field 'id_faxian_recyclerview'", SwipeRecyclerView.class);
    target.nsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_faxian, "field 'nsRefreshLayout'", NsRefreshLayout.class);
    target.tv_find_fabu = Utils.findRequiredViewAsType(source, R.id.tv_find_fabu, "field 'tv_find_fabu'", TextView.class);
    target.rl__find_gc = Utils.findRequiredViewAsType(source, R.id.rl__find_gc, "field 'rl__find_gc'", RelativeLayout.class);
    target.rl__find_gc_b = Utils.findRequiredViewAsType(source, R.id.rl__find_gc_b, "field 'rl__find_gc_b'", RelativeLayout.class);
    target.rl_find_gz = Utils.findRequiredViewAsType(source, R.id.rl_find_gz, "field 'rl_find_gz'", RelativeLayout.class);
    target.rl_find_gz_b = Utils.findRequiredViewAsType(source, R.id.rl_find_gz_b, "field 'rl_find_gz_b'", RelativeLayout.class);
    target.ll_attention_empty = Utils.findRequiredViewAsType(source, R.id.ll_attention_empty, "field 'll_attention_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the eight fields set in the constructor; a view bound there needs a matching
    // line here.
    target.id_faxian_recyclerview = null;
    target.nsRefreshLayout = null;
    target.tv_find_fabu = null;
    target.rl__find_gc = null;
    target.rl__find_gc_b = null;
    target.rl_find_gz = null;
    target.rl_find_gz_b = null;
    target.ll_attention_empty = null;
  }
}
