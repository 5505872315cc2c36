/*
 * Attaches HomeFragment's twelve bound view fields to the views found by ID in the inflated
 * layout, and clears them on unbind. Each lookup uses findRequiredViewAsType, which throws with
 * the field's description when a view is missing or has another type, so the layout must contain
 * every one of these IDs. The adapter, presenter, dialog and paging fields are not touched here.
 * After unbind the fields are null, and orderTakeSuccess checks llHomeOrder for exactly that case.
 */
package com.calsalia.zaoban.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.MyTextView;
import com.qfxl.view.banner.Banner;
import com.xlf.nrl.NsRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.otherBanner3 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'otherBanner3'", Banner.class);
    target.sc_home = Utils.findRequiredViewAsType(source, R.id.sc_home, "field 'sc_home'", NestedScrollView.class);
    target.iv_image_dashen = Utils.findRequiredViewAsType(source, R.id.iv_image_dashen, "field 'iv_image_dashen'", ImageView.class);
    target.iv_image_meinv = Utils.findRequiredViewAsType(source, R.id.iv_image_meinv, "field 'iv_image_meinv'", ImageView.class);
    target.id_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'id_recyclerview'", RecyclerView.class);
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'loginEdPhone'", TextView.class);
    target.settingInfoLlPhoto = Utils.findRequiredViewAsType(source, R.id.setting_info_ll_photo, "field 'settingInfoLlPhoto'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvHomeNotice = Utils.findRequiredViewAsType(source, R.id.tv_home_notice, "field 'tvHomeNotice'", MyTextView.class);
    target.tvHomeOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_home_order_num, "field 'tvHomeOrderNum'", TextView.class);
    target.llHomeOrder = Utils.findRequiredViewAsType(source, R.id.ll_home_order, "field 'llHomeOrder'", LinearLayout.class);
    target.nrlHome = Utils.findRequiredViewAsType(source, R.id.nrl_home, "field 'nrlHome'", NsRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment no longer holds the
    // views.
    target.otherBanner3 = null;
    target.sc_home = null;
    target.iv_image_dashen = null;
    target.iv_image_meinv = null;
    target.id_recyclerview = null;
    target.loginEdPhone = null;
    target.settingInfoLlPhoto = null;
    target.llSearch = null;
    target.tvHomeNotice = null;
    target.tvHomeOrderNum = null;
    target.llHomeOrder = null;
    target.nrlHome = null;
  }
}
