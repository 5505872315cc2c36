/*
 * Connects `MyFragment`'s annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id under `source`, checks its type and assigns it to the
 * fragment's field. For each clickable id it installs a debouncing listener that forwards the view
 * to `itemClickListener`. Views that are clickable but have no fragment field are kept only in
 * this class's private fields, so that `unbind` can detach their listeners. `unbind` undoes both
 * steps and works once per instance.
 */
package com.calsalia.zaoban.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until `unbind`; null afterwards marks the bindings as already cleared.
   */
  private MyFragment target;

  /**
   * Each of these holds a view that got a click listener, kept only so `unbind` can remove that
   * listener later.
   */
  private View tvMyPerView;
  private View tvMyApplyForCompanyView;
  private View tvKfView;
  private View tvMyLeveView;
  private View llMyFollowView;
  private View llMyFansView;
  private View btnWithdrawView;
  private View tvMyOrderView;
  private View llMyFootView;
  private View llMyVisitorView;
  private View tvAccompanyingView;
  private View btMyRechargeView;
  private View tvRechargeBillView;
  private View tvMyFeedbookView;
  private View tvMyAboutUsView;
  private View tvMyCouponsView;
  private View tvPromoteView;
  private View tvMineRechargeBillView;
  private View btMineMyRechargeView;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing under `source`, and the
   * message carries the quoted description, so a layout without any of these ids fails here rather
   * than at the first click.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener.
    View view;
    // `findRequiredView` followed by `castView` is used where the same view must also get a
    // listener; `castView` throws if the view is not a `TextView`.
    view = Utils.findRequiredView(source, R.id.tv_my_per, "field 'tv_my_per' and method 'itemClickListener'");
    target.tv_my_per = Utils.castView(view, R.id.tv_my_per, "field 'tv_my_per'", TextView.class);
    tvMyPerView = view;
    // The debouncing listener drops further clicks until the main thread has run a re-enable step
    // it posts, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    // Views that only need a field use `findRequiredViewAsType`, which finds and type-checks in
    // one call and keeps no extra reference here.
    target.my_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'my_name'", TextView.class);
    target.tv_my_focus = Utils.findRequiredViewAsType(source, R.id.tv_my_focus, "field 'tv_my_focus'", TextView.class);
    target.tv_my_fans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tv_my_fans'", TextView.class);
    target.tv_my_footprints = Utils.findRequiredViewAsType(source, R.id.tv_my_footprints, "field 'tv_my_footprints'", TextView.class);
    target.tv_my_coin = Utils.findRequiredViewAsType(source, R.id.tv_my_coin, "field 'tv_my_coin'", TextView.class);
    target.tv_my_balance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tv_my_balance'", TextView.class);
    target.tv_my_total = Utils.findRequiredViewAsType(source, R.id.tv_my_total, "field 'tv_my_total'", TextView.class);
    target.tv_my_setting = Utils.findRequiredViewAsType(source, R.id.tv_my_setting, "field 'tv_my_setting'", TextView.class);
    // Same lookup-cast-listen sequence as `tv_my_per`, here for the apply-for-company entry.
    view = Utils.findRequiredView(source, R.id.tv_my_Apply_for_company, "field 'tv_my_Apply_for_company' and method 'itemClickListener'");
    target.tv_my_Apply_for_company = Utils.castView(view, R.id.tv_my_Apply_for_company, "field 'tv_my_Apply_for_company'", TextView.class);
    tvMyApplyForCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    target.iv_my_avatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'iv_my_avatar'", ImageView.class);
    target.iv_my_vip = Utils.findRequiredViewAsType(source, R.id.iv_my_vip, "field 'iv_my_vip'", ImageView.class);
    // The support entry is bound as a field and as a click source like the ones above.
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tv_kf' and method 'itemClickListener'");
    target.tv_kf = Utils.castView(view, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_leve, "field 'tv_my_leve' and method 'itemClickListener'");
    target.tv_my_leve = Utils.castView(view, R.id.tv_my_leve, "field 'tv_my_leve'", TextView.class);
    tvMyLeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    target.tv_my_id = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tv_my_id'", TextView.class);
    target.tv_my_visitors = Utils.findRequiredViewAsType(source, R.id.tv_my_visitors, "field 'tv_my_visitors'", TextView.class);
    // `ll_my_follow` is a `LinearLayout`, so the cast checks against that type instead of
    // `TextView`.
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "field 'll_my_follow' and method 'itemClickListener'");
    target.ll_my_follow = Utils.castView(view, R.id.ll_my_follow, "field 'll_my_follow'", LinearLayout.class);
    llMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    target.ll_my_age = Utils.findRequiredViewAsType(source, R.id.ll_my_age, "field 'll_my_age'", LinearLayout.class);
    target.iv_my_bg = Utils.findRequiredViewAsType(source, R.id.iv_my_bg, "field 'iv_my_bg'", ImageView.class);
    target.tv_my_age = Utils.findRequiredViewAsType(source, R.id.tv_my_age, "field 'tv_my_age'", TextView.class);
    target.ll_my_account = Utils.findRequiredViewAsType(source, R.id.ll_my_account, "field 'll_my_account'", LinearLayout.class);
    target.ll_my_peipei = Utils.findRequiredViewAsType(source, R.id.ll_my_peipei, "field 'll_my_peipei'", LinearLayout.class);
    // The field name `llMyFans` differs from the id `ll_my_fans`; the description uses the field
    // name so an error points at the Java member.
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "field 'llMyFans' and method 'itemClickListener'");
    target.llMyFans = Utils.castView(view, R.id.ll_my_fans, "field 'llMyFans'", LinearLayout.class);
    llMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    // These two bindings feed the coin text and the account panel that `myCenter` toggles by
    // account type.
    target.tvMineMyCoin = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_coin, "field 'tvMineMyCoin'", TextView.class);
    target.llMineMyAccount = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_account, "field 'llMineMyAccount'", LinearLayout.class);
    // `btn_withdraw` has no field on the fragment, so only the method is named in the description
    // and the view lives only in `btnWithdrawView`.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'itemClickListener'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    // Listener-only binding like `btn_withdraw`: the fragment never reads the order view, it only
    // receives its clicks.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'itemClickListener'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_foot, "method 'itemClickListener'");
    llMyFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_visitor, "method 'itemClickListener'");
    llMyVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accompanying, "method 'itemClickListener'");
    tvAccompanyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    // The two recharge buttons and the two recharge-bill entries are bound separately, but
    // `itemClickListener` sends each pair to the same screen.
    view = Utils.findRequiredView(source, R.id.bt_my_recharge, "method 'itemClickListener'");
    btMyRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_bill, "method 'itemClickListener'");
    tvRechargeBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_feedbook, "method 'itemClickListener'");
    tvMyFeedbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_about_us, "method 'itemClickListener'");
    tvMyAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupons, "method 'itemClickListener'");
    tvMyCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promote, "method 'itemClickListener'");
    tvPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    // The second recharge-bill entry follows the same listener-only pattern.
    view = Utils.findRequiredView(source, R.id.tv_mine_recharge_bill, "method 'itemClickListener'");
    tvMineRechargeBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
    // Last listener-only binding; after the constructor, every id in the fragment's `@OnClick`
    // list has a listener.
    view = Utils.findRequiredView(source, R.id.bt_mine_my_recharge, "method 'itemClickListener'");
    btMineMyRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickListener(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through, because this method both clears the
   * fragment's fields and detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds `target` already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below, so a later call hits the check above even if a reset
    // throws.
    this.target = null;

    // Every field the constructor assigned on the fragment is reset, so the fragment keeps no
    // references to these views.
    target.tv_my_per = null;
    target.my_name = null;
    target.tv_my_focus = null;
    target.tv_my_fans = null;
    target.tv_my_footprints = null;
    target.tv_my_coin = null;
    target.tv_my_balance = null;
    target.tv_my_total = null;
    target.tv_my_setting = null;
    target.tv_my_Apply_for_company = null;
    target.iv_my_avatar = null;
    target.iv_my_vip = null;
    target.tv_kf = null;
    target.tv_my_leve = null;
    target.tv_my_id = null;
    target.tv_my_visitors = null;
    target.ll_my_follow = null;
    target.ll_my_age = null;
    target.iv_my_bg = null;
    target.tv_my_age = null;
    target.ll_my_account = null;
    target.ll_my_peipei = null;
    target.llMyFans = null;
    target.tvMineMyCoin = null;
    target.llMineMyAccount = null;

    // Each listener is removed before its reference is dropped, so the view can no longer forward
    // clicks to the fragment after unbinding.
    tvMyPerView.setOnClickListener(null);
    tvMyPerView = null;
    tvMyApplyForCompanyView.setOnClickListener(null);
    tvMyApplyForCompanyView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    tvMyLeveView.setOnClickListener(null);
    tvMyLeveView = null;
    llMyFollowView.setOnClickListener(null);
    llMyFollowView = null;
    llMyFansView.setOnClickListener(null);
    llMyFansView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    llMyFootView.setOnClickListener(null);
    llMyFootView = null;
    llMyVisitorView.setOnClickListener(null);
    llMyVisitorView = null;
    tvAccompanyingView.setOnClickListener(null);
    tvAccompanyingView = null;
    btMyRechargeView.setOnClickListener(null);
    btMyRechargeView = null;
    tvRechargeBillView.setOnClickListener(null);
    tvRechargeBillView = null;
    tvMyFeedbookView.setOnClickListener(null);
    tvMyFeedbookView = null;
    tvMyAboutUsView.setOnClickListener(null);
    tvMyAboutUsView = null;
    tvMyCouponsView.setOnClickListener(null);
    tvMyCouponsView = null;
    tvPromoteView.setOnClickListener(null);
    tvPromoteView = null;
    tvMineRechargeBillView.setOnClickListener(null);
    tvMineRechargeBillView = null;
    // The last listener view is released, so the binding holds no views or fragment afterwards.
    btMineMyRechargeView.setOnClickListener(null);
    btMineMyRechargeView = null;
  }
}
