/*
 * Holds the navigation path for each screen as a string constant, so callers pass a shared
 * constant instead of retyping the path. The class has no methods or state; every member is a
 * public static final String with a literal value, and each value starts with /activity/. Some
 * values sit directly under /activity/, others under a subfolder such as chat, order, my,
 * certification, comers or find, which groups related screens. No two values in the list are
 * equal, so each path picks out one screen.
 */
package com.calsalia.zaoban.tools;

/**
 * Because every value is a compile-time constant, the Java compiler copies the string into each
 * class that reads it; after changing a value, recompile every caller or those classes keep the
 * old path.
 */
public class ARoutePath {
    //首页
    public static final String SetMainActivity = "/activity/MainActivity";
    public static final String PersonalHomepageActivity = "/activity/PersonalHomepageActivity";//个人主页
    public static final String WebActivity = "/activity/WebActivity";//webactivity
    public static final String AboutUsActivity = "/activity/aboutus/AboutUsActivity";//关于我们
    /**
     * The field name and the last path segment differ here (FeedBook versus FeedBack); only the
     * string is used at run time, so renaming the field leaves the path unchanged, while editing
     * the string changes it.
     */
    public static final String FeedBookActivity = "/activity/feedbook/FeedBackActivity";//问题反馈
    public static final String LoginActivity = "/activity/LoginActivity";//登录
    public static final String NationaActivity = "/activity/login/NationaActivity";//国籍列表
    public static final String SetPasswordActivity = "/activity/SetPasswordActivity";//设置密码
    public static final String BindMobileNumberActivity = "/activity/BindMobileNumberActivity";//绑定手机号码
    public static final String ClipHeaderActivity = "/activity/headclip/ClipHeaderActivity";//剪切头像
    public static final String P2PChatActivity = "/activity/chat/P2PChatActivity";//单聊
    public static final String ChatSettingActivity = "/activity/chat/ChatSettingActivity";//聊天设置
    public static final String SearchActivity = "/activity/chat/SearchActivity";//搜索
    public static final String SysNoticeActivity = "/activity/chat/SysNoticeActivity";//通知
    public static final String InventionMsgListActivity = "/activity/chat/InventionMsgListActivity";//引荐
    public static final String OrderNoticeActivity = "/activity/chat/OrderNoticeActivity";//订单通知
    public static final String ReportCenterActivity = "/activity/chat/ReportCenterActivity";//举报
    /**
     * The last segment here has no Activity suffix, unlike every other value, so this path cannot
     * be rebuilt from a screen name by appending that word.
     */
    public static final String ConfirmOrder = "/activity/ConfirmOrder";//确认订单
    public static final String PlayWithDataActivity = "/activity/PlayWithDataActivity";
    public static final String CommentListActivity = "/activity/comment/CommentListActivity";//评论列表
    public static final String AppealDetailsActivity = "/activity/order/AppealDetailsActivity";//申诉详情
    public static final String OrderAccompanyDetailsActivity = "/activity/order/OrderAccompanyDetailsActivity";//用户陪诉师订单详情
    public static final String RefundDetailsActivity = "/activity/order/RefundDetailsActivity";//退款详情
    public static final String OrderAfterSalesDetailsActivity = "/activity/order/OrderAfterSalesDetailsActivity";//售后详情
    public static final String OrderDetailsActivity = "/activity/order/OrderDetailsActivity";//订单详情--各种状态
    public static final String OrderCommentActivity = "/activity/order/OrderCommentActivity";//订单评价
    public static final String OrderDetailsCancelActivity = "/activity/order/OrderDetailsCancelActivity";//订单详情--取消
    public static final String OrderDetailsRefundActivity = "/activity/order/OrderDetailsRefundActivity";//订单详情--退款
    public static final String PersonalInfoEditActivity = "/activity/personal/PersonalInfoEditActivity";//个人信息编辑
    /**
     * The field carries a Set prefix that the path lacks; the path ends in PlayWithGodActivity,
     * which is close to but distinct from the PlayWithGodLolDataActivity path on the next line.
     */
    public static final String SetPlayWithGodActivity = "/activity/PlayWithGodActivity";//我想当陪诉师---用户角色首页
    public static final String PlayWithGodLolDataActivity = "/activity/PlayWithGodLolDataActivity";//我想当陪诉师
    /**
     * The certification folder collects the skill application steps listed through
     * SkillSetTimeActivity; a new step placed under /activity/certification/ stays grouped with
     * them.
     */
    public static final String AccompanySkillCertificationActivity = "/activity/certification/AccompanySkillCertificationActivity";//用户申请陪诉师认证
    public static final String AccompanyingSkillsActivity = "/activity/certification/AccompanyingSkillsActivity";//陪诉师--列表
    public static final String SkillCertificationActivity = "/activity/certification/SkillCertificationActivity";//技能申请--首页
    public static final String SkillChangeAvatarActivity = "/activity/certification/SkillChangeAvatarActivity";//头像相关认证
    public static final String SkillDataFillingActivity = "/activity/certification/SkillDataFillingActivity";//个人资料
    public static final String SkillPlatformAuditActivity = "/activity/certification/SkillPlatformAuditActivity";//平台审核
    public static final String SkillSetTimeActivity = "/activity/certification/SkillSetTimeActivity";//时间设置
    /**
     * Placed in the order folder with the other refund and appeal screens even though it is
     * declared after the certification group; declaration order has no effect on the values.
     */
    public static final String RefuseRefundActivity = "/activity/order/RefuseRefundActivity";//拒绝退款
    public static final String HelpActivity = "/activity/help/HelpActivity";//帮助与反馈
    public static final String ComersListActivity = "/activity/comers/ComersListActivity";//我的推广
    public static final String MyTeamActivity = "/activity/comers/MyTeamActivity";//我的团队
    public static final String MyCodeActivity = "/activity/comers/MyCodeActivity";//获取我的邀请码
    public static final String EarningsActivity = "/activity/comers/EarningsActivity";//我的收益
    public static final String ComerDialogActivity = "/activity/comers/ComerDialogActivity";//绑定邀请码
    public static final String BeautyActivity = "/activity/BeautyActivity";//美女们
    public static final String ArticleDetailActivity = "/activity/my/ArticleDetailActivity";//帮助中心文章详情
    public static final String ModifyWithdrawWaysActivity = "/activity/my/ModifyWithdrawWaysActivity";//提现路径修改
    public static final String BindNewMobileNumberActivity = "/activity/my/BindNewMobileNumberActivity";//绑定新手机号码
    public static final String BindOldMobileNumberActivity = "/activity/my/BindOldMobileNumberActivity";//绑定旧手机号码
    /**
     * Both binding screens share the my folder with the withdraw screens below, so they all sit
     * under one path prefix.
     */
    public static final String BindZhiFuBaoActivity = "/activity/my/BindZhiFuBaoActivity";//绑定支付宝
    public static final String BindBankActivity = "/activity/my/BindBankActivity";//绑定银行卡
    public static final String TeenagersActivity = "/activity/my/TeenagersActivity";//青少年模式
    public static final String TeenagersQuerenActivity = "/activity/my/TeenagersQuerenActivity";//青少年模式确认手机号
    public static final String TeenagersShuruActivity = "/activity/my/TeenagersShuruActivity";//青少年模式输入密码
    public static final String OrderActivity = "/activity/my/OrderActivity";//订单
    public static final String RechargeActivity = "/activity/my/RechargeActivity";//充值
    public static final String WithdrawActivity = "/activity/my/WithdrawActivity";//提现
    public static final String WithdrawDetailsActivity = "/activity/my/WithdrawDetailsActivity";//提现记录详情
    public static final String WithdrawStatusActivity = "/activity/my/WithdrawStatusActivity";//提现失败
    public static final String WithdrawSuccessActivity = "/activity/my/WithdrawSuccessActivity";//提现成功
    public static final String ApplyForCompanyActivity = "/activity/my/ApplyForCompanyActivity";//登记入驻
    public static final String LevelActivity = "/activity/my/LevelActivity";//妙币等级
    public static final String TransactionDetailsActivity = "/activity/my/TransactionDetailsActivity";//交易详情
    public static final String SettingActivity = "/activity/my/SettingActivity";//设置
    public static final String RechargeRecordActivity = "/activity/my/RechargeRecordActivity";//充值记录
    /**
     * Like the login, password and phone binding screens, this one sits directly under /activity/
     * rather than in the personal or my folders.
     */
    public static final String SetupPersonalinformationActivity= "/activity/SetupPersonalinformationActivity";//设置个人信息
    public static final String BlackActivity= "/activity/my/BlackActivity";//黑名单
    /**
     * The find folder holds the last four values; a screen added there should use the
     * /activity/find/ prefix so it stays with them.
     */
    public static final String FindPeopleRadarActivity= "/activity/find/FindPeopleRadarActivity";//雷达
    public static final String FindFabuActivity= "/activity/find/FindFabuActivity";//发布
    public static final String FindCommentDetailsActivity= "/activity/find/FindCommentDetailsActivity";//评论详情
    public static final String FindPeopleOnlineActivity= "/activity/find/FindPeopleOnlineActivity";//人的详情
}
