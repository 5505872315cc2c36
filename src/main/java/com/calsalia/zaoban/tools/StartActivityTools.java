/*
 * Static helpers that open app screens through ARouter: each one builds a route from a path
 * string, adds extras under shared key names, and calls navigation(). Key meanings vary by
 * destination: KEY_INT and KEY_INT1 hold different ids on different screens, and KEY_STRING_PRE
 * holds either a value or an image. So each receiver must read the exact key and type sent here.
 * toSystemSetPermission chooses a permission settings screen by device brand. When a vendor screen
 * fails to start, it falls back to the system app-details page built by getAppDetailSettingIntent.
 */
package com.calsalia.zaoban.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ai.xuyan.lib_net.bean.CashWayAlipayBean;
import com.ai.xuyan.lib_net.bean.CashWayBank;
import com.ai.xuyan.lib_net.bean.CommentBean;
import com.ai.xuyan.lib_net.bean.CouponsBean;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.ai.xuyan.lib_net.request.OnlineFindRequest;
import com.ai.xuyan.lib_net.response.CashWayResponse;
import com.ai.xuyan.lib_net.response.ChatInfoResponse;
import com.ai.xuyan.lib_net.response.PromoteCenterResponse;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.activity.Order.OrderBean;
import com.calsalia.zaoban.application.CatLitterTrayApp;
import com.calsalia.zaoban.base.WebActivityBean;

public class StartActivityTools {

    /**
     * Every method builds its route the same way and calls navigation() with no Context argument,
     * so each route string must equal the path registered by its target activity.
     */
    public static void toLoginActivity() {
        ARouter.getInstance()
                .build("/activity/LoginActivity")
                .navigation();
    }

    /**
     * Same route as the no-argument overload; the login screen can tell the two apart by whether
     * KEY_STRING is present.
     */
    public static void toLoginActivity(String remake) {
        ARouter.getInstance()
                .build("/activity/LoginActivity")
                .withString("KEY_STRING", remake)
                .navigation();
    }

    public static void toMainActivity() {
        ARouter.getInstance()
                .build("/activity/MainActivity")
                .navigation();
    }

    /**
     * remake travels under KEY_STRING, the same key the login overload uses.
     */
    public static void toBindMobileNumberActivity(String remake) {
        ARouter.getInstance()
                .build("/activity/BindMobileNumberActivity")
                .withString("KEY_STRING", remake)
                .navigation();
    }

    /**
     * No extras are sent, so the screen gets only the route.
     */
    public static void toSetupPersonalinformationActivity() {
        ARouter.getInstance()
                .build("/activity/SetupPersonalinformationActivity")
                .navigation();
    }

    /**
     * 跳转技能玩转主页
     */
    public static void toPlayWithGodActivity() {
        // Like the two home-page routes after it, this sends no extras.
        ARouter.getInstance()
                .build("/activity/PlayWithGodActivity")
                .navigation();
    }

    /**
     * 跳转贵族主页
     */
    public static void toBeautyActivity() {
        ARouter.getInstance()
                .build("/activity/BeautyActivity")
                .navigation();
    }

    /**
     * 跳转游戏主页
     */
    public static void toPlayWithDataActivity(long uid) {
        // uid is sent as a long under KEY_LONG, so the receiver must read a long and not an int.
        ARouter.getInstance()
                .build("/activity/PlayWithDataActivity")
                .withLong("KEY_LONG", uid)
                .navigation();
    }

    /**
     * 确认订单
     */
    public static void toConfirmOrder(OrderBean orderBean) {
        // OrderBean goes under KEY_SERIALIZABLE and must be Serializable for withSerializable to
        // accept it.
        ARouter.getInstance()
                .build("/activity/ConfirmOrder")
                .withSerializable("KEY_SERIALIZABLE", orderBean)
                .navigation();
    }

    /**
     * 技能认证资料填写
     */
    public static void toSkillDataFillingActivity(GameApplyServiceRequest bean) {
        // The whole request goes under KEY_SERIALIZABLE; toSkillChangeAvatarActivity sends the
        // same request type under the same key.
        ARouter.getInstance()
                .build("/activity/certification/SkillDataFillingActivity")
                .withSerializable("KEY_SERIALIZABLE", bean)
                .navigation();
    }

    /**
     * 跳转技能认证主页
     */
    public static void toSkillCertificationActivity() {
        // The next three certification routes carry no extras.
        ARouter.getInstance()
                .build("/activity/certification/SkillCertificationActivity")
                .navigation();
    }

    /**
     * 跳转技能平台审核页
     */
    public static void toSkillPlatformAuditActivity() {
        ARouter.getInstance()
                .build("/activity/certification/SkillPlatformAuditActivity")
                .navigation();
    }

    /**
     * 跳转技能上架设置时间界面
     */
    public static void toSkillSetTimeActivity() {
        ARouter.getInstance()
                .build("/activity/certification/SkillSetTimeActivity")
                .navigation();
    }

    /**
     * 跳转陪玩技能上架认证
     */
    public static void toAccompanySkillCertificationActivity(int skId) {
        // skId goes under KEY_INT as an int.
        ARouter.getInstance()
                .build("/activity/certification/AccompanySkillCertificationActivity")
                .withInt("KEY_INT", skId)
                .navigation();
    }

    /**
     * 跳转技能魔法师换头像
     */
    public static void toSkillChangeAvatarActivity(GameApplyServiceRequest bean) {
        ARouter.getInstance()
                .build("/activity/certification/SkillChangeAvatarActivity")
                .withSerializable("KEY_SERIALIZABLE", bean)
                .navigation();
    }

    /**
     * 跳转我的主页
     */
    public static void toPersonalHomepageActivity() {
        // The next four screens (home page, feedback, help, about) open with no extras.
        ARouter.getInstance()
                .build("/activity/PersonalHomepageActivity")
                .navigation();
    }

    /**
     * 跳转意见反馈
     */
    public static void toFeedBookActivity() {
        ARouter.getInstance()
                .build("/activity/feedbook/FeedBackActivity")
                .navigation();
    }

    /**
     * 跳转帮助中心
     */
    public static void toHelpActivity() {
        ARouter.getInstance()
                .build("/activity/help/HelpActivity")
                .navigation();
    }

    /**
     * 跳转关于我们
     */
    public static void toAboutUsActivity() {
        ARouter.getInstance()
                .build("/activity/aboutus/AboutUsActivity")
                .navigation();
    }

    /**
     * 跳转技能主页英雄联盟主页
     */
    public static void toPlayWithGodLolDataActivity(int uid, int skId) {
        // Both arguments are ints, sent as uid under KEY_INT and skId under KEY_INT1; swapping
        // them at the call site would compile and give the screen the wrong ids.
        ARouter.getInstance()
                .build("/activity/PlayWithGodLolDataActivity")
                .withInt("KEY_INT", uid)
                .withInt("KEY_INT1", skId)
                .navigation();
    }

    /**
     * 跳转评论列表
     */
    public static void toCommentListActivity(int uid, int skId, CommentBean commentBean) {
        // Uses the same KEY_INT/KEY_INT1 pair as the skill page, plus the comment bean under
        // KEY_SERIALIZABLE.
        ARouter.getInstance()
                .build("/activity/comment/CommentListActivity")
                .withInt("KEY_INT", uid)
                .withInt("KEY_INT1", skId)
                .withSerializable("KEY_SERIALIZABLE", commentBean)
                .navigation();
    }

    /**
     * 跳转发现评论详情
     */
    public static void toFindCommentDetailsActivity(int uid, int ivid) {
        // Here KEY_INT1 holds ivid rather than a skill id.
        ARouter.getInstance()
                .build("/activity/find/FindCommentDetailsActivity")
                .withInt("KEY_INT", uid)
                .withInt("KEY_INT1", ivid)
                .navigation();
    }

    /**
     * 跳转设置密码
     */
    public static void toSetPasswordActivity(String remake, String value) {
        // remake goes under KEY_STRING and value under KEY_STRING_PRE; both are strings, so
        // argument order decides which key each lands in.
        ARouter.getInstance()
                .build("/activity/SetPasswordActivity")
                .withString("KEY_STRING", remake)
                .withString("KEY_STRING_PRE", value)
                .navigation();
    }

    /**
     * 跳转提现
     */
    public static void toWithdrawActivity(String value) {
        // The balance travels as a string under KEY_balance, a key that only the two withdraw
        // routes use.
        ARouter.getInstance()
                .build("/activity/my/WithdrawActivity")
                .withString("KEY_balance", value)
                .navigation();
    }

    /**
     * 跳转提现状态
     */
    public static void toWithdrawStatusActivity(String value) {
        ARouter.getInstance()
                .build("/activity/my/WithdrawStatusActivity")
                .withString("KEY_balance", value)
                .navigation();
    }

    /**
     * 跳转修改提现账号
     */
    public static void toModifyWithdrawWaysActivity(CashWayResponse response, int b) {
        // Of the two overloads for this route, only this one sends KEY_SERIALIZABLE; both send b
        // under KEY_INT.
        ARouter.getInstance()
                .build("/activity/my/ModifyWithdrawWaysActivity")
                .withSerializable("KEY_SERIALIZABLE", response)
                .withInt("KEY_INT", b)
                .navigation();
    }

    public static void toModifyWithdrawWaysActivity(int b) {
        ARouter.getInstance()
                .build("/activity/my/ModifyWithdrawWaysActivity")
                .withInt("KEY_INT", b)
                .navigation();
    }

    /**
     * 跳转绑定支付宝
     */
    public static void toBindZhiFuBaoActivity() {
        ARouter.getInstance()
                .build("/activity/my/BindZhiFuBaoActivity")
                .navigation();
    }

    /**
     * Overload of the same route: with a bean, the bean is sent under KEY_SERIALIZABLE; the other
     * overload sends nothing.
     */
    public static void toBindZhiFuBaoActivity(CashWayAlipayBean alipayBean) {
        ARouter.getInstance()
                .build("/activity/my/BindZhiFuBaoActivity")
                .withSerializable("KEY_SERIALIZABLE", alipayBean)
                .navigation();
    }

    /**
     * 跳转绑定银行卡
     */
    public static void toBindBankActivity() {
        ARouter.getInstance()
                .build("/activity/my/BindBankActivity")
                .navigation();
    }

    /**
     * 重新绑定银行卡
     */
    public static void toBindBankActivity(CashWayBank data) {
        // Same pattern as the bind-account overloads above: the bank data under KEY_SERIALIZABLE
        // sets up a rebind, and the other overload sends nothing.
        ARouter.getInstance()
                .build("/activity/my/BindBankActivity")
                .withSerializable("KEY_SERIALIZABLE", data)
                .navigation();
    }

    /**
     * 跳转提现成功
     */
    public static void toWithdrawSuccessActivity() {
        // This and the next three wallet and order routes take no extras.
        ARouter.getInstance()
                .build("/activity/my/WithdrawSuccessActivity")
                .navigation();
    }

    /**
     * 跳转提现详情
     */
    public static void toWithdrawDetailsActivity() {
        ARouter.getInstance()
                .build("/activity/my/WithdrawDetailsActivity")
                .navigation();
    }

    /**
     * 跳转交易详情
     */
    public static void toTransactionDetailsActivity() {
        ARouter.getInstance()
                .build("/activity/my/TransactionDetailsActivity")
                .navigation();
    }

    /**
     * 跳转订单管理
     */
    public static void toOrderActivity() {
        ARouter.getInstance()
                .build("/activity/my/OrderActivity")
                .navigation();
    }

    /**
     * 跳转设置页面
     */
    public static void toSettingActivity(int puid) {
        // puid goes under KEY_INT.
        ARouter.getInstance()
                .build("/activity/my/SettingActivity")
                .withInt("KEY_INT", puid)
                .navigation();
    }

    /**
     * 跳转绑定新手机号
     */
    public static void toBindNewMobileNumberActivity() {
        // The old-number and new-number binding screens take no extras.
        ARouter.getInstance()
                .build("/activity/my/BindNewMobileNumberActivity")
                .navigation();
    }

    /**
     * 跳转绑定老手机号
     */
    public static void toBindOldMobileNumberActivity() {
        ARouter.getInstance()
                .build("/activity/my/BindOldMobileNumberActivity")
                .navigation();
    }


    /**
     * 跳转青少年模式输入界面
     */
    public static void toTeenagersShuruActivity() {
        // The teenager-mode input and main screens take no extras.
        ARouter.getInstance()
                .build("/activity/my/TeenagersShuruActivity")
                .navigation();
    }


    /**
     * 跳转青少年模式界面
     */
    public static void toTeenagersActivity() {
        ARouter.getInstance()
                .build("/activity/my/TeenagersActivity")
                .navigation();
    }

    /**
     * 跳转青少年模式确认界面
     */
    public static void toTeenagersQuerenActivity(String value) {
        // The one-argument overload leaves KEY_INT unset; the two-argument one adds type.
        ARouter.getInstance()
                .build("/activity/my/TeenagersQuerenActivity")
                .withString("KEY_STRING", value)
                .navigation();
    }

    public static void toTeenagersQuerenActivity(String value, int type) {
        ARouter.getInstance()
                .build("/activity/my/TeenagersQuerenActivity")
                .withString("KEY_STRING", value)
                .withInt("KEY_INT", type)
                .navigation();
    }

    /**
     * 跳转申请企业版界面
     */
    public static void toApplyForCompanyActivity() {
        // The routes from here to the online search take no extras.
        ARouter.getInstance()
                .build("/activity/my/ApplyForCompanyActivity")
                .navigation();
    }

    /**
     * 跳转发布需求界面
     */
    public static void toFindFabuActivity() {
        ARouter.getInstance()
                .build("/activity/find/FindFabuActivity")
                .navigation();
    }

    /**
     * 跳转单聊天界面
     */
    public static void toP2PChatActivity(long uid) {
        // uid goes under KEY_LONG; toKFChatActivity uses the same route and key and adds KEY_BOOL.
        ARouter.getInstance()
                .build("/activity/chat/P2PChatActivity")
                .withLong("KEY_LONG", uid)
                .navigation();
    }

    /**
     * 跳转搜索界面
     */
    public static void toSearchActivity() {
        ARouter.getInstance()
                .build("/activity/chat/SearchActivity")
                .navigation();
    }

    /**
     * 跳转查找线上界面
     */
    public static void toFindPeopleOnlineActivity() {
        ARouter.getInstance()
                .build("/activity/find/FindPeopleOnlineActivity")
                .navigation();
    }

    /**
     * 跳转雷达定位
     */
    public static void toFindPeopleRadarActivity(OnlineFindRequest req) {
        // The request goes under KEY_PARCELABLE, not KEY_SERIALIZABLE, so OnlineFindRequest must
        // be Parcelable.
        ARouter.getInstance()
                .build("/activity/find/FindPeopleRadarActivity")
                .withParcelable("KEY_PARCELABLE", req)
                .navigation();
    }

    /**
     * 跳转系统通知
     */
    public static void toSysNoticeActivity() {
        // The system and order notice screens take no extras.
        ARouter.getInstance()
                .build("/activity/chat/SysNoticeActivity")
                .navigation();
    }

    /**
     * 跳转订单通知
     */
    public static void toOrderNoticeActivity() {
        ARouter.getInstance()
                .build("/activity/chat/OrderNoticeActivity")
                .navigation();
    }

    /**
     * 跳转聊天设置界面
     */
    public static void toChatSettingActivity(ChatInfoResponse response) {
        // The chat info response goes under KEY_PARCELABLE, as with the radar request.
        ARouter.getInstance()
                .build("/activity/chat/ChatSettingActivity")
                .withParcelable("KEY_PARCELABLE", response)
                .navigation();
    }

    /**
     * 跳转举报中心界面
     */
    public static void toReportCenterActivity(long uid) {
        // The reported user's id goes as a long under KEY_LONG.
        ARouter.getInstance()
                .build("/activity/chat/ReportCenterActivity")
                .withLong("KEY_LONG", uid)
                .navigation();
    }

    /**
     * 跳转互动消息列表界面
     */
    public static void toInventionMsgListActivity() {
        // The routes from here to the blacklist take no extras.
        ARouter.getInstance()
                .build("/activity/chat/InventionMsgListActivity")
                .navigation();
    }

    /**
     * 跳转充值
     */
    public static void toRechargeActivity() {
        ARouter.getInstance()
                .build("/activity/my/RechargeActivity")
                .navigation();
    }

    /**
     * 跳转充值记录
     */
    public static void toRechargeRecordActivity() {
        ARouter.getInstance()
                .build("/activity/my/RechargeRecordActivity")
                .navigation();
    }

    /***
     * 跳转会员等级
     */
    public static void toLevelActivity() {
        ARouter.getInstance()
                .build("/activity/my/LevelActivity")
                .navigation();
    }

    /**
     * 跳转黑名单
     */
    public static void toBlackActivity() {
        ARouter.getInstance()
                .build("/activity/my/BlackActivity")
                .navigation();
    }

    /**
     * 跳转客服聊天
     */
    public static void toKFChatActivity(long uid) {
        // Reuses the one-to-one chat route with KEY_BOOL set to true; toP2PChatActivity sends no
        // KEY_BOOL, so the screen tells the two cases apart by this flag.
        ARouter.getInstance()
                .build("/activity/chat/P2PChatActivity")
                .withLong("KEY_LONG", uid)
                .withBoolean("KEY_BOOL", true)
                .navigation();
    }

    /**
     * 跳转web加载界面
     */
    public static void toWebActivity(WebActivityBean bean) {
        // toArticleDetailActivity sends the same bean type under the same key, but to a different
        // route.
        ARouter.getInstance().build("/activity/WebActivity")
                .withSerializable("KEY_SERIALIZABLE", bean)
                .navigation();
    }

    /**
     * 跳转文章详情界面
     */
    public static void toArticleDetailActivity(WebActivityBean bean) {
        ARouter.getInstance().build("/activity/my/ArticleDetailActivity")
                .withSerializable("KEY_SERIALIZABLE", bean)
                .navigation();
    }

    /**
     * 跳转个人信息编辑界面
     */
    public static void toPersonalInfoEditActivity() {
        // No extras are sent.
        ARouter.getInstance().build("/activity/personal/PersonalInfoEditActivity")
                .navigation();
    }

    /**
     * 跳转退款详情界面
     */
    public static void toRefundDetailsActivity(int oid, int orid) {
        // oid goes under KEY_INT and orid under KEY_INT1; toAppealDetailsActivity puts orid under
        // KEY_INT instead.
        ARouter.getInstance().build("/activity/order/RefundDetailsActivity")
                .withInt("KEY_INT", oid)
                .withInt("KEY_INT1", orid)
                .navigation();
    }

    /**
     * 跳转取消订单详情
     */
    public static void toOrderDetailsCancelActivity(int oid) {
        // Each order-detail route below sends the order id oid under KEY_INT.
        ARouter.getInstance().build("/activity/order/OrderDetailsCancelActivity")
                .withInt("KEY_INT", oid)
                .navigation();
    }

    /**
     * 跳转退款订单详情界面
     */
    public static void toOrderDetailsRefundActivity(int oid) {
        ARouter.getInstance().build("/activity/order/OrderDetailsRefundActivity")
                .withInt("KEY_INT", oid)
                .navigation();
    }

    /**
     * 跳转售后详情界面
     */
    public static void toOrderAfterSalesDetailsActivity(int oid, int orid) {
        // Same key layout as the refund-details route: oid, then orid.
        ARouter.getInstance().build("/activity/order/OrderAfterSalesDetailsActivity")
                .withInt("KEY_INT", oid)
                .withInt("KEY_INT1", orid)
                .navigation();
    }

    /**
     * 跳转订单详情
     */
    public static void toOrderDetailsActivity(int oid) {
        ARouter.getInstance().build("/activity/order/OrderDetailsActivity")
                .withInt("KEY_INT", oid)
                .navigation();
    }

    /**
     * 跳转陪玩订单详情
     */
    public static void toOrderAccompanyDetailsActivity(int oid) {
        ARouter.getInstance().build("/activity/order/OrderAccompanyDetailsActivity")
                .withInt("KEY_INT", oid)
                .navigation();
    }

    /**
     * 跳转申述详情
     */
    public static void toAppealDetailsActivity(int orid) {
        // Here KEY_INT carries orid, not an order id.
        ARouter.getInstance().build("/activity/order/AppealDetailsActivity")
                .withInt("KEY_INT", orid)
                .navigation();
    }

    /**
     * 跳转拒绝退单
     */
    public static void toRefuseRefundActivity(int oid) {
        // oid goes under KEY_INT.
        ARouter.getInstance().build("/activity/order/RefuseRefundActivity")
                .withInt("KEY_INT", oid)
                .navigation();
    }

    /**
     * 跳转订单评论
     */
    public static void toOrderCommentActivity(int oid, String name, String img) {
        // name goes under KEY_STRING and img under KEY_STRING_PRE, the same keys
        // toSetPasswordActivity uses for other values.
        ARouter.getInstance().build("/activity/order/OrderCommentActivity")
                .withInt("KEY_INT", oid)
                .withString("KEY_STRING", name)
                .withString("KEY_STRING_PRE", img)
                .navigation();
    }

    /**
     * 跳转挣钱界面
     */
    public static void toComersListActivity() {
        // The earnings-related list, income and team screens take no extras.
        ARouter.getInstance().build("/activity/comers/ComersListActivity")
                .navigation();
    }

    /**
     * 跳转收益界面
     */
    public static void toEarningsActivity() {
        ARouter.getInstance().build("/activity/comers/EarningsActivity")
                .navigation();
    }

    /**
     * 跳转我的团队界面
     */
    public static void toMyTeamActivity() {
        ARouter.getInstance().build("/activity/comers/MyTeamActivity")
                .navigation();
    }

    /**
     * 跳转我的邀请码
     */
    public static void toMyCodeActivity(PromoteCenterResponse response) {
        // The promote-center response goes under KEY_SERIALIZABLE.
        ARouter.getInstance().build("/activity/comers/MyCodeActivity")
                .withSerializable("KEY_SERIALIZABLE", response)
                .navigation();
    }

    /**
     * 跳转弹框页
     */
    public static void toComerDialogActivity(CouponsBean couponsBean) {
        // The coupons bean goes under KEY_SERIALIZABLE.
        ARouter.getInstance().build("/activity/comers/ComerDialogActivity")
                .withSerializable("KEY_SERIALIZABLE", couponsBean)
                .navigation();
    }

    /**
     * Chooses a screen by lowercased Build.BRAND: redmi or xiaomi, meizu, and huawei or honor each
     * get a vendor screen, and any other brand gets app details. For example, a BRAND of "HONOR"
     * becomes honor and goes to gotoHuaweiPermission.
     */
    public static void toSystemSetPermission(Context context) {
        String sdkVersion = Build.VERSION.SDK;
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        String manufacturer = Build.BRAND;
        if (TextUtils.equals(manufacturer.toLowerCase(), "redmi") || TextUtils.equals(manufacturer.toLowerCase(), "xiaomi")) {
            gotoMiuiPermission(context);
        } else if (TextUtils.equals(manufacturer.toLowerCase(), "meizu")) {
            gotoMeizuPermission();
        } else if (TextUtils.equals(manufacturer.toLowerCase(), "huawei")
                || TextUtils.equals(manufacturer.toLowerCase(), "honor")) {
            gotoHuaweiPermission();
        } else {
            ActivityUtils.startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * 小米手机
     */
    private static void gotoMiuiPermission(Context context) {
        // Tries two editor activities in order, then app details; when the named component is
        // missing, startActivity throws and control moves to the next step.
        try {
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            localIntent.setComponent(componentName);
            // extra_pkgname carries this app's package name, taken from the context.
            localIntent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(localIntent);
        } catch (Exception e) {
            try {
                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                ComponentName componentName = new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                localIntent.setComponent(componentName);
                localIntent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(localIntent);
            } catch (Exception e1) {
                // 否则跳转到应用详情
                ActivityUtils.startActivity(getAppDetailSettingIntent());

            }
        }
    }

    /**
     * 魅族手机
     */
    private static void gotoMeizuPermission() {
        try {
            // The package name here is a literal rather than one read from a context, so it has to
            // match the installed app's package.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", "com.calsalia.zaoban");
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ActivityUtils.startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * 华为手机
     */
    private static void gotoHuaweiPermission() {
        // The component is named directly and no package extra is added; if startActivity throws,
        // app details open instead.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ActivityUtils.startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * 获取应用详情页面intent
     */
    private static Intent getAppDetailSettingIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The branches cover every SDK level (9 and up, 8 and below), so the returned intent
        // always has an action.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Uri.fromParts("package", name, null) yields "package:" followed by the name, for
            // example package:com.calsalia.zaoban. This URI tells the settings screen which app to
            // show.
            localIntent.setData(Uri.fromParts("package", CatLitterTrayApp.getApp().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            // The older screen is addressed by class name and gets the package through its own
            // extra key.
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", CatLitterTrayApp.getApp().getPackageName());
        }
        return localIntent;
    }
}
