/*
 * Shows the user's personal center: `myCenter` fetches a profile summary and writes it into the
 * bound views, and it runs from `initView`, on every resume, when the fragment becomes visible and
 * on each `UserCashEvent`. The response also refreshes the cached login user's auth flag and keeps
 * `puid` and `balance` in fields, which the setting and withdraw clicks read later.
 * `MyFragment_ViewBinding` fills the view fields and sends the annotated clicks to
 * `itemClickListener`, which maps each id to a screen. A token-overtime error logs the user out of
 * NIM, clears stored user data, opens login and finishes all activities.
 */
package com.calsalia.zaoban.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.ai.xuyan.lib_net.response.MyCenterResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.FollowActivity;
import com.calsalia.zaoban.activity.my.FootprintActivity;
import com.calsalia.zaoban.activity.my.certification.AccompanyingSkillsActivity;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.event.UserCashEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {


	@BindView(R.id.iv_my_avatar)
	ImageView iv_my_avatar;
	@BindView(R.id.iv_my_bg)
	ImageView iv_my_bg;
	@BindView(R.id.iv_my_vip)
	ImageView iv_my_vip;
	@BindView(R.id.ll_my_age)
	LinearLayout ll_my_age;

	@BindView(R.id.ll_my_account)
	LinearLayout ll_my_account;
	@BindView(R.id.ll_my_peipei)
	LinearLayout ll_my_peipei;

	@BindView(R.id.tv_my_per)
	TextView tv_my_per;
	@BindView(R.id.my_name)
	TextView my_name;
	@BindView(R.id.tv_my_focus)
	TextView tv_my_focus;
	@BindView(R.id.tv_my_fans)
	TextView tv_my_fans;
	@BindView(R.id.tv_my_footprints)
	TextView tv_my_footprints;
	@BindView(R.id.tv_my_coin)
	TextView tv_my_coin;
	@BindView(R.id.tv_my_balance)
	TextView tv_my_balance;
	@BindView(R.id.tv_my_total)
	TextView tv_my_total;

	@BindView(R.id.tv_my_setting)
	TextView tv_my_setting;
	@BindView(R.id.tv_my_Apply_for_company)
	TextView tv_my_Apply_for_company;

	@BindView(R.id.tv_kf)
	TextView tv_kf;

	@BindView(R.id.tv_my_leve)
	TextView tv_my_leve;

	@BindView(R.id.tv_my_id)
	TextView tv_my_id;

	@BindView(R.id.tv_my_visitors)
	TextView tv_my_visitors;

	@BindView(R.id.ll_my_follow)
	LinearLayout ll_my_follow;
	@BindView(R.id.tv_my_age)
	TextView tv_my_age;

	@BindView(R.id.ll_my_fans)
	LinearLayout llMyFans;

	@BindView(R.id.tv_mine_my_coin)
	TextView tvMineMyCoin;

	@BindView(R.id.ll_mine_my_account)
	LinearLayout llMineMyAccount;

	/**
	 * Copied from the last successful `myCenter` response; it stays at the int default 0 until one
	 * arrives, and the setting click passes whatever value it holds at click time.
	 */
	private int puid;
	/**
	 * String form of the last loaded balance, handed to the withdraw screen; it is null until the
	 * first successful response.
	 */
	private String balance;

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_my_page;
	}

	/**
	 * Receives the clicked view from the binding's listeners and picks the destination by its id;
	 * every id listed here has a case below.
	 */
	@OnClick({R.id.tv_my_per, R.id.tv_my_order, R.id.tv_my_leve, R.id.tv_my_coupons, R.id.tv_my_feedbook,
			R.id.tv_my_about_us, R.id.ll_my_follow, R.id.tv_my_Apply_for_company, R.id.tv_kf, R.id.ll_my_foot,
			R.id.ll_my_visitor, R.id.ll_my_fans,R.id.tv_accompanying,R.id.bt_my_recharge,R.id.tv_recharge_bill,R.id.btn_withdraw,
			R.id.tv_promote, R.id.tv_mine_recharge_bill, R.id.bt_mine_my_recharge})
	void itemClickListener(View view) {
		// Only the branches that build an explicit Intent for a local activity use this; the
		// others go through `StartActivityTools`.
		Intent intent = null;
		switch (view.getId()) {
			case R.id.tv_accompanying: //陪聊技能
					intent = new Intent(getActivity(), AccompanyingSkillsActivity.class);
					startActivity(intent);
				break;
			case R.id.tv_my_per: // 个人主页
				StartActivityTools.toPersonalHomepageActivity();
				break;
			case R.id.tv_my_order:
				StartActivityTools.toOrderActivity();
				break;

			case R.id.tv_my_leve: // 会员/vip
				StartActivityTools.toLevelActivity();
				break;

			case R.id.tv_my_coupons:
				StartActivityTools.toComersListActivity();
				break;

			case R.id.tv_my_feedbook:
				StartActivityTools.toHelpActivity();
				break;
			case R.id.tv_my_about_us:
				StartActivityTools.toAboutUsActivity();
				break;
			case R.id.tv_my_Apply_for_company://申请入驻
				// The auth flag is read from the cached login user, which `myCenter` updates on
				// each response, so the choice follows the last saved value: 1 opens skill
				// certification, anything else opens the apply flow.
				LoginResponse user=UserUtils.getLoginUser();
				if(user.getAuth()==1){
					StartActivityTools.toSkillCertificationActivity();
				}else{
					StartActivityTools.toApplyForCompanyActivity();
				}
				break;
			case R.id.tv_kf: // 在线客服
				// The support-chat target also comes from the cached login user, not from the
				// `myCenter` response.
				StartActivityTools.toKFChatActivity(UserUtils.getLoginUser().getKefu());
				break;
			case R.id.ll_my_foot://足迹
				intent = new Intent(getActivity(), FootprintActivity.class);
				// Footprints and visitors share one activity, told apart by the "tage" extra: "2"
				// here, "1" for visitors; note the key differs from the "tag" used for
				// `FollowActivity`.
				intent.putExtra("tage", "2");
				startActivity(intent);
				break;
			case R.id.ll_my_visitor://访客
				intent = new Intent(getActivity(), FootprintActivity.class);
				intent.putExtra("tage", "1");
				startActivity(intent);
				break;
			case R.id.ll_my_fans:
				intent = new Intent(getActivity(), FollowActivity.class);
				// `FollowActivity` gets "tag" "1" for fans and "0" for follows.
				intent.putExtra("tag", "1");
				startActivity(intent);
				break;
			case R.id.ll_my_follow://关注
				intent = new Intent(getActivity(), FollowActivity.class);
				intent.putExtra("tag", "0");
				startActivity(intent);
				break;
			case R.id.tv_promote://推广赚钱
				StartActivityTools.toEarningsActivity();
				break;
			case R.id.bt_mine_my_recharge://我的充值
			// Both recharge button ids fall through to the same screen, as do the two
			// recharge-bill ids below.
			case R.id.bt_my_recharge://我的充值
				StartActivityTools.toRechargeActivity();
				break;
			case R.id.tv_recharge_bill: //充值账单
			case R.id.tv_mine_recharge_bill: //充值账单
				StartActivityTools.toRechargeRecordActivity();
				break;
			case R.id.btn_withdraw:
				// Passes the cached balance string, so the value shown is whatever the last
				// `myCenter` response returned.
				StartActivityTools.toWithdrawActivity(balance);
				break;
		}
	}

	@Override
	protected void initView() {
		/**
		 * 个人中心
		 */
		myCenter();
	}

	@Override
	protected void regUIEvent() {
		// The setting click is wired by hand rather than through the annotation, and it reads
		// `puid` inside the listener, so it uses the value current at click time.
		tv_my_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StartActivityTools.toSettingActivity(puid);
			}
		});
	}

	/**
	 * 个人中心
	 */
	private void myCenter() {
		// Asynchronous: the callback writes into the bound views and fields when the response
		// arrives, and every trigger starts a new request whose result overwrites the previous
		// one.
		UserNetFactory.getInstence(getActivity()).myCenter(new HttpCallBack<BaseResponse<MyCenterResponse>>() {
			@Override
			public void onNext(BaseResponse<MyCenterResponse> baseResponse) {

				if (baseResponse != null) {
					MyCenterResponse response = baseResponse.getData();

					// The auth value is merged into the saved login user so the apply-for-company
					// click sees the server's latest state without a separate request.
					LoginResponse loginResponse = UserUtils.getLoginUser();
					loginResponse.setAuth(response.getAuth());
					UserUtils.saveLoginUser(loginResponse);
					tv_my_id.setText("id: " + response.getUid());
					my_name.setText(response.getNickname());
					tv_my_focus.setText(String.valueOf(response.getFocus()));
					tv_my_fans.setText(String.valueOf(response.getFans()));
					tv_my_footprints.setText(String.valueOf(response.getFootprints()));
					tv_my_coin.setText(String.valueOf(response.getCoin()));
					tvMineMyCoin.setText(String.valueOf(response.getCoin()));
					tv_my_balance.setText(String.valueOf(response.getBalance()));
					tv_my_total.setText(String.valueOf(response.getTotal()));
					// Kept alongside the text view because the withdraw click needs the value, and
					// it is stored with the same `String.valueOf` formatting as the text.
					balance = String.valueOf(response.getBalance());
					tv_my_visitors.setText(String.valueOf(response.getVisitors()));

					// 用户头像
					Glide.with(getActivity()).load(Constants.IMG_PATH + response.getAvatar()).into(iv_my_avatar);
					// A null level hides the VIP badge entirely; otherwise the badge is shown and
					// loaded from `IMG_PATH` plus the level's image path, like the avatar above.
					if (response.getLevel() != null) {
						// vip 标志
						iv_my_vip.setVisibility(View.VISIBLE);
						Glide.with(getActivity()).load(Constants.IMG_PATH + response.getLevel().getImg()).into(iv_my_vip);
					} else {

						iv_my_vip.setVisibility(View.GONE);
					}
					tv_my_age.setText(String.valueOf(response.getAge()));
					// Only gender 1 gets the boy styling; any other value, including 0 or an
					// unknown code, gets the girl background and image.
					if (response.getGender() == 1) {
						ll_my_age.setBackgroundResource(R.drawable.login_boy);
						iv_my_bg.setImageResource(R.mipmap.ic_gender_boy);
					} else {
						ll_my_age.setBackgroundResource(R.drawable.login_zl);
						iv_my_bg.setImageResource(R.mipmap.ic_gender_girl);
					}
					puid = response.getPuid();
					// Type 1 shows the `llMineMyAccount` panel and hides both `ll_my_account` and
					// `ll_my_peipei`; any other type shows those two and hides `llMineMyAccount`.
					if(response.getType()==1){
						ll_my_account.setVisibility(View.GONE);
						llMineMyAccount.setVisibility(View.VISIBLE);
						ll_my_peipei.setVisibility(View.GONE);
					}else{
						ll_my_account.setVisibility(View.VISIBLE);
						llMineMyAccount.setVisibility(View.GONE);
						ll_my_peipei.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}

			@Override
			public void onErr(int code, String msg) {
				// Errors other than token overtime only show the server's message; token overtime
				// gets a fixed toast instead, so the server text is never shown twice.
				if (code != ResultCode.ERR_TOKEN_OVERTIME) {
					showShortToast(msg);
				}
				if (code == ResultCode.ERR_TOKEN_OVERTIME) {
					showShortToast("登录失效");
					// Logout runs in this order: sign out of NIM, clear stored user data, start
					// the login screen, then finish all tracked activities.
					NIMClient.getService(AuthService.class).logout();
					UserUtils.clear();
					StartActivityTools.toLoginActivity();
					ActivityUtils.finishAllActivities();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// With `onFragmentVisibleChange` and `initView` also calling `myCenter`, a single
		// appearance may start more than one request.
		myCenter();
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		if (isVisible) {
			myCenter();
		}
	}

	/**
	 * Delivered on the main thread, so `myCenter` and its view updates start there; it reloads the
	 * whole summary rather than applying the event's contents.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UserCashEvent event) {
		myCenter();
	}
}
