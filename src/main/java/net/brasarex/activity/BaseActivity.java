/*
 * Reports each screen's visible periods to two analytics SDKs, Umeng's MobclickAgent and Eguan's
 * monitor agent, from one activity base class that other activities extend. onResume resumes the
 * Eguan session and opens a Umeng page record keyed by the runtime subclass's simple name. onPause
 * closes both. Before closing Umeng, it runs that simple name through one long if/else chain to
 * pick a Chinese page label, which it sends to Eguan under the keys PN and CT. The resume and
 * pause calls must stay paired for each visible period, because both SDKs time the span between
 * them.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.ChatActivity;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.eguan.monitor.EguanMonitorAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses get the tracking only through the onResume and onPause bodies below, so any override
 * of those two has to call super. The framework already requires that super call for both
 * callbacks, and the call is what brings the analytics along. The page label depends only on the
 * subclass's simple name, so renaming a subclass changes what Eguan receives.
 */
public class BaseActivity extends FragmentActivity {
    protected String PN = ""; // Page Name.
    protected String CT = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the framework's own setup runs here. Nothing is tracked at creation time, since
        // page timing starts in onResume and ends in onPause.
        super.onCreate(savedInstanceState);

    }

    /**
     * This protected hook has an empty body, so calling it without an override has no effect.
     * Nothing in this class calls it, so when it runs, and whether it runs at all, is up to the
     * subclass that calls it.
     */
    protected void afterSetContentView() {

    }

    @Override
    protected void onResume() {
        // The framework's resume work finishes before either SDK is told about the page. The calls
        // below read only the class name and the activity reference.
        super.onResume();
        // The Eguan agent is a process-wide singleton, fetched again on every call. This onResume
        // is matched by the onPause call in the pause callback, so each visible period gives Eguan
        // one open and close pair.
        EguanMonitorAgent.getInstance().onResume();
        // Each subclass is sent under its own simple class name. onPageEnd in onPause must use
        // this exact string, or the page duration cannot be paired.
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
        // Takes the activity itself, so each subclass instance is tracked separately.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // The framework's pause runs first, then the SDK calls. None of the later steps touch
        // views or activity state beyond the class name and the activity reference.
        super.onPause();
        // This closes the Eguan period opened in onResume. The page label report follows it, so
        // every labelled pause sends the timing call before the pageInfo call.
        EguanMonitorAgent.getInstance().onPause();

        // A new map is built on every pause, so no label from an earlier pause can carry into this
        // one. A matching branch fills it with exactly two entries, PN and CT, both set to the
        // same label. If no branch matches, the map stays empty and pageInfo is not called for
        // this pause.
        Map<String, String> pageType = new HashMap<String, String>();

        // getSimpleName drops the package and names the runtime class, not BaseActivity. For
        // example, net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity yields
        // RechargeActivity, which matches the 在线充值 branch near the end. The trailing toString
        // returns the same string.
        String PageName = this.getClass().getSimpleName().toString();
        // getSimpleName gives an anonymous class an empty name, so an anonymous subclass skips all
        // Eguan labelling. The Umeng calls after this block still run, because they sit outside
        // the check.
        if (!PageName.equals("")) {
            // String.equals compares exactly and is case-sensitive, and the chain stops at the
            // first branch that matches. A subclass whose name appears in none of the conditions
            // drops out of Eguan labelling with no error. This first branch sends 关于我们, "about
            // us".
            if (PageName.equals("AboutActivity")) {
                pageType.put("PN", "关于我们");
                pageType.put("CT", "关于我们");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);
            } else if (PageName.equals("AccountSecurity")) {
                // 账号安全 means account security. As in every branch, PN and CT get one identical
                // string, so changing a label means editing both puts to keep the two keys equal.
                pageType.put("PN", "账号安全");
                pageType.put("CT", "账号安全");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);
            } else if (PageName.equals("ActivityAgainReleaseRecruitment")
                    || PageName.equals("ActivityEditorRecruitment")
                    || PageName.equals("ActivityReleaseRecruitment")) {
                // Three recruitment screens share the 招聘 label here, so Eguan sees them as a
                // single page. Umeng still tells them apart, because onPageStart and onPageEnd use
                // the raw class name.
                pageType.put("PN", "招聘");
                pageType.put("CT", "招聘");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);
            } else if (PageName.equals("ActivityAnchorReceipts")) {
                // A single anchor-receipts screen sends 网红主播, so this label belongs to one class
                // only.
                pageType.put("PN", "网红主播");
                pageType.put("CT", "网红主播");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityApproveHtml")
                    || PageName.equals("ActivityCamera")
                    || PageName.equals("ActivityResouceAuth")) {
                // Three names, including the camera screen, share the resource-authentication
                // label 资源认证. Any of them passes the condition on its own.
                pageType.put("PN", "资源认证");
                pageType.put("CT", "资源认证");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityChat")
                    || PageName.equals("activitychatlist")
                    || PageName.equals("ChatActivity")) {
                // activitychatlist is matched exactly as written, lowercase. A class named
                // ActivityChatList would not land here. ChatActivity, the class imported at the
                // top, also reaches this branch through its simple name.
                pageType.put("PN", "聊天");
                pageType.put("CT", "聊天");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityConfirm")
                    || PageName.equals("ActivityNewCoverLaunchPlatformConfirm")
                    || PageName.equals("NewInsaneSpread")
                    || PageName.equals("ActivityNewPlatformConfirm")
                    || PageName.equals("InsaneSpread")
                    || PageName.equals("ActivityPlatformConfirm")) {
                // Six order and spread screens all send the order-confirmation label 确认下单. To give
                // one of them its own label, remove it from this condition, since a branch placed
                // later for the same name is never reached.
                pageType.put("PN", "确认下单");
                pageType.put("CT", "确认下单");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityConfirmorders")) {
                // 支付完成 means payment completed. It is kept separate from the confirmation group
                // above, so Eguan can count the confirm step and the finish step on their own.
                pageType.put("PN", "支付完成");
                pageType.put("CT", "支付完成");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityCoverLaunchTask")
                    || PageName.equals("LaunchQtyActivity")) {
                // Two launch-quantity screens share 覆盖人数 ("number of people covered"), one by its
                // Activity prefix and one by its Activity suffix.
                pageType.put("PN", "覆盖人数");
                pageType.put("CT", "覆盖人数");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityDidiPay")) {
                pageType.put("PN", "滴滴未支付订单");
                pageType.put("CT", "滴滴未支付订单");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityDidiPay")) {
                pageType.put("PN", "滴滴未支付订单");
                pageType.put("CT", "滴滴未支付订单");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityFengclist")
                    || PageName.equals("ActivityFengCTask")
                    || PageName.equals("ActivityTopList")
                    || PageName.equals("FengchuanAnalysisNewActivity")
                    || PageName.equals("FengchuanAnalysisActivity")
                    || PageName.equals("ActivityToplistHtml")) {
                // Six screens share the 疯传任务 task label: list and task screens, two analysis
                // screens, and a top-list screen with Html in its name.
                pageType.put("PN", "疯传任务");
                pageType.put("CT", "疯传任务");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityJubao")) {
                // 举报详情 is the report-detail label. It differs from 用户举报, which BlameActivity sends
                // further down.
                pageType.put("PN", "举报详情");
                pageType.put("CT", "举报详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityLiveDetails")) {
                pageType.put("PN", "直播详情");
                pageType.put("CT", "直播详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityLiveDetails")) {
                pageType.put("PN", "滴滴出行定位支付");
                pageType.put("CT", "滴滴出行定位支付");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityNewPlatformPayconfirm")
                    || PageName.equals("ActivityPayconfirm")
                    || PageName.equals("ActivityPlatformPayconfirm")) {
                // Three pay-confirmation screens share the order-payment label 订单支付. This is
                // separate from the 确认下单 group earlier, even though those conditions contain
                // similar names.
                pageType.put("PN", "订单支付");
                pageType.put("CT", "订单支付");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityNewprojects")) {
                // 发布任务 means publish task. Only ActivityNewprojects sends it, matched with its
                // lowercase p.
                pageType.put("PN", "发布任务");
                pageType.put("CT", "发布任务");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityOpinion")) {
                pageType.put("PN", "帮助与反馈");
                pageType.put("CT", "帮助与反馈");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityOrderReceiving")
                    || PageName.equals("LaunchOlderActivity")) {
                // ActivityOrderReceiving and LaunchOlderActivity both send 接单人数 ("number of order
                // takers"). That pairs them the way the two screens for 覆盖人数 are paired above.
                pageType.put("PN", "接单人数");
                pageType.put("CT", "接单人数");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("Activityorders")
                    || PageName.equals("ActivityReleaseTask")) {
                // Activityorders, lowercase after the prefix, is compared exactly. It and
                // ActivityReleaseTask both send the voting label 投票.
                pageType.put("PN", "投票");
                pageType.put("CT", "投票");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityPersonalDetails")) {
                pageType.put("PN", "同城资源详情");
                pageType.put("CT", "同城资源详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityPingfenDetails")) {
                pageType.put("PN", "评分详情");
                pageType.put("CT", "评分详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityRedenvelopeTask")
                    || PageName.equals("ActivityRedTask")
                    || PageName.equals("ActivityReleasePlatform")) {
                // Three names share the red-envelope label 红包, including ActivityReleasePlatform,
                // even though its name does not mention red envelopes.
                pageType.put("PN", "红包");
                pageType.put("CT", "红包");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityResourcesDetails")
                    || PageName.equals("ActivityResourcesDetailsTwo")) {
                // The two resource-detail screens, one with a Two suffix, report as one page,
                // 资源详情.
                pageType.put("PN", "资源详情");
                pageType.put("CT", "资源详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityResourcesTypeTask")) {
                pageType.put("PN", "指定红人");
                pageType.put("CT", "指定红人");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityReward")) {
                pageType.put("PN", "悬赏");
                pageType.put("CT", "悬赏");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityTaskDemands")) {
                // ActivityTaskDemands sends 会场 here, and ConferenceTaskActivity sends the same
                // string further down. Eguan therefore merges two separate branches into one page
                // label.
                pageType.put("PN", "会场");
                pageType.put("CT", "会场");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivitySelectClaimResource")
                    || PageName.equals("ActivitySelectResource")) {
                // Selecting a claim resource and selecting a resource both report 选择资源, "select
                // resource".
                pageType.put("PN", "选择资源");
                pageType.put("CT", "选择资源");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivitySmsLogin")) {
                pageType.put("PN", "短信验证登录");
                pageType.put("CT", "短信验证登录");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityToufTaskTemp")
                    || PageName.equals("AdListActivity")) {
                // ActivityToufTaskTemp and AdListActivity share 展示点击 ("display and click"), so
                // their statistics are merged under one name in Eguan.
                pageType.put("PN", "展示点击");
                pageType.put("CT", "展示点击");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityTverSearch")) {
                pageType.put("PN", "直播搜索");
                pageType.put("CT", "直播搜索");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityUserEvaluation")) {
                pageType.put("PN", "用户评价");
                pageType.put("CT", "用户评价");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AddLiveTelecastActivity")) {
                // The Add...Activity branches from here on give each resource kind its own label:
                // live streams, news media, QQ, Weibo, WeChat Moments and WeChat official
                // accounts.
                pageType.put("PN", "直播资源");
                pageType.put("CT", "直播资源");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AddNewYorkActivity")) {
                pageType.put("PN", "新闻媒体资源");
                pageType.put("CT", "新闻媒体资源");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AddQQActivity")) {
                // Labels can mix ASCII and Chinese. This one begins with QQ and is sent to Eguan
                // exactly as written.
                pageType.put("PN", "QQ资源");
                pageType.put("CT", "QQ资源");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AddWbActivity")) {
                pageType.put("PN", "微博资源");
                pageType.put("CT", "微博资源");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AddWxActivity")) {
                pageType.put("PN", "朋友圈资源");
                pageType.put("CT", "朋友圈资源");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AddWxPublicActivity")) {
                pageType.put("PN", "微信公众号");
                pageType.put("CT", "微信公众号");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AdMyLableActivity")) {
                pageType.put("PN", "感兴趣的内容");
                pageType.put("CT", "感兴趣的内容");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AdvertisementActivity")) {
                // 广告效果分析 means ad-effect analysis. Only AdvertisementActivity sends it.
                pageType.put("PN", "广告效果分析");
                pageType.put("CT", "广告效果分析");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AlipayiDentityBinding")
                    || PageName.equals("AlipayiDentityBindingtwo")) {
                // Both Alipay binding screens, the base one and its two variant, report one Alipay
                // withdrawal label.
                pageType.put("PN", "支付宝提现");
                pageType.put("CT", "支付宝提现");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("CorporateBanking")
                    || PageName.equals("CorporateBankingTwo")) {
                // Unlike its neighbours, this branch has no marker comment before the call, but it
                // makes the same pageInfo call with the bank-card withdrawal label.
                pageType.put("PN", "银行卡提现");
                pageType.put("CT", "银行卡提现");
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AlternatePassword")
                    || PageName.equals("SettingWithdrawlsPasswd")
                    || PageName.equals("UpdateWithdrawlsPasswd")) {
                // Three names share 设置支付密码 ("set payment password"): an alternate-password screen
                // and the set and update screens for the withdrawal password.
                pageType.put("PN", "设置支付密码");
                pageType.put("CT", "设置支付密码");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AnchorScreeningList")) {
                pageType.put("PN", "场次设定");
                pageType.put("CT", "场次设定");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AppealDetailActivity")
                    || PageName.equals("RepresentationActivity")) {
                pageType.put("PN", "我要申诉");
                pageType.put("CT", "我要申诉");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ApplyforAptitudeActivity")) {
                pageType.put("PN", "申请资质");
                pageType.put("CT", "申请资质");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ApplyforMakeActivity")) {
                pageType.put("PN", "申请开票");
                pageType.put("CT", "申请开票");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("Authorization")) {
                pageType.put("PN", "FriShareSDK第三方授权登录");
                pageType.put("CT", "FriShareSDK第三方授权登录");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("AvoidPasswordActivity")) {
                // 小额免密设置 labels the small-amount password-free payment settings screen.
                pageType.put("PN", "小额免密设置");
                pageType.put("CT", "小额免密设置");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("bangdanNumberFragment")
                    || PageName.equals("HongRenNumberActivity")) {
                // bangdanNumberFragment starts with a lowercase letter and is compared exactly as
                // written. It shares the 红人榜单 ranking label with HongRenNumberActivity.
                pageType.put("PN", "红人榜单");
                pageType.put("CT", "红人榜单");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("BankList")) {
                pageType.put("PN", "银行列表");
                pageType.put("CT", "银行列表");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("BindingAlipay")
                    || PageName.equals("BindingAlipayed")) {
                // The binding screen and its -ed variant both send 绑定支付宝. The bank-card pair in
                // the next branch follows the same pattern.
                pageType.put("PN", "绑定支付宝");
                pageType.put("CT", "绑定支付宝");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("BindingBankCard")
                    || PageName.equals("BindingBankCarded")) {
                pageType.put("PN", "绑定银行卡");
                pageType.put("CT", "绑定银行卡");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("BlameActivity")) {
                pageType.put("PN", "用户举报");
                pageType.put("CT", "用户举报");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("CalendarSignActivity")) {
                pageType.put("PN", "积分等级");
                pageType.put("CT", "积分等级");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("CenterSetActivity")) {
                pageType.put("PN", "设置");
                pageType.put("CT", "设置");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("CityCenterList")
                    || PageName.equals("CtiyList")
                    || PageName.equals("FenList")) {
                // Three region pickers share 地区选择列表, including the spelling CtiyList, which must
                // match the subclass name character for character.
                pageType.put("PN", "地区选择列表");
                pageType.put("CT", "地区选择列表");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ConferenceTaskActivity")) {
                // This is the second branch sending 会场. Eguan counts ConferenceTaskActivity and
                // ActivityTaskDemands together.
                pageType.put("PN", "会场");
                pageType.put("CT", "会场");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("CourseActivity")) {
                // 新手教程 means beginner tutorial. It goes only to CourseActivity, separate from the
                // 新手奖励任务 label used for NewTaskActivity later on.
                pageType.put("PN", "新手教程");
                pageType.put("CT", "新手教程");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ExchangeRateActivity")) {
                pageType.put("PN", "兑换流量");
                pageType.put("CT", "兑换流量");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ExchangeRateActivity")
                    || PageName.equals("FastBindActivity")
                    || PageName.equals("FastLoggingActivity")) {
                pageType.put("PN", "快捷绑定");
                pageType.put("CT", "快捷绑定");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("FindPwdFirstActivity")
                    || PageName.equals("FindPwdSecondActivity")) {
                // The first and second steps of password recovery share one label, 找回密码. The next
                // branch does the same for the two steps of payment-password recovery.
                pageType.put("PN", "找回密码");
                pageType.put("CT", "找回密码");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("FindWithdrawlsPwdFirstActivity")
                    || PageName.equals("FindWithdrawlsPwdSecondActivity")) {
                pageType.put("PN", "找回支付密码");
                pageType.put("CT", "找回支付密码");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("FragmentAnchorList")) {
                pageType.put("PN", "已选主播列表");
                pageType.put("CT", "已选主播列表");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityCenterChangeInfo")) {
                pageType.put("PN", "修改个人资料");
                pageType.put("CT", "修改个人资料");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("FragmentShoppingCard")
                    || PageName.equals("ShoppingCardActivty")) {
                // FragmentShoppingCard and ShoppingCardActivty, spelled that way, both send the
                // shopping-cart label 红人购物车.
                pageType.put("PN", "红人购物车");
                pageType.put("CT", "红人购物车");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ActivityInviteFriends")
                    || PageName.equals("FragmentInviteFriends")) {
                // The invite activity and the invite fragment class share 好友邀请. The invited-list
                // screen in the next branch gets its own label.
                pageType.put("PN", "好友邀请");
                pageType.put("CT", "好友邀请");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("InvitedListActivity")) {
                pageType.put("PN", "好友列表");
                pageType.put("CT", "好友列表");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("InvoiceManageActivity")) {
                pageType.put("PN", "发票管理");
                pageType.put("CT", "发票管理");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("InvoiceParticularsActivity")) {
                pageType.put("PN", "发票详情");
                pageType.put("CT", "发票详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("LiveAuditActivity")
                    || PageName.equals("LivePerfectActivity")) {
                // Live audit and live perfect screens both send 直播资源描述 ("live resource
                // description").
                pageType.put("PN", "直播资源描述");
                pageType.put("CT", "直播资源描述");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("LiveOrderAuditActivity")) {
                pageType.put("PN", "直播审核任务");
                pageType.put("CT", "直播审核任务");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("LiveTaskActivity")) {
                pageType.put("PN", "直播任务详情");
                pageType.put("CT", "直播任务详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MessageCenterChirder")
                    || PageName.equals("MessageSetActivity")) {
                // Two message screens share 消息管理 ("message management"), while MessageCenterPager
                // in the next branch is labelled separately as the message center.
                pageType.put("PN", "消息管理");
                pageType.put("CT", "消息管理");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MessageCenterPager")) {
                pageType.put("PN", "消息中心");
                pageType.put("CT", "消息中心");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountLiveDatail")) {
                // The MyAccount...Datail branches give each income screen its own label, one per
                // source: live platforms, QQ Zone, Tencent WeChat, WeChat official accounts, Sina
                // Weibo, system rewards and news media.
                pageType.put("PN", "直播平台收益");
                pageType.put("CT", "直播平台收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountQqDatail")) {
                pageType.put("PN", "QQ空间收益");
                pageType.put("CT", "QQ空间收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountQqDatail")) {
                pageType.put("PN", "QQ空间收益");
                pageType.put("CT", "QQ空间收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountTxWxDatail")) {
                pageType.put("PN", "腾讯微信收益");
                pageType.put("CT", "腾讯微信收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountWithdrawals")) {
                // Three withdrawal screens are labelled apart: the withdrawal page, the withdrawal
                // list, and the bank (YinLian) withdrawal page. Each name needs its own branch,
                // because a prefix does not count as a match.
                pageType.put("PN", "提现界面");
                pageType.put("CT", "提现界面");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountWithdrawalsList")) {
                pageType.put("PN", "提现列表");
                pageType.put("CT", "提现列表");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountWithdrawalsYinLian")) {
                pageType.put("PN", "银行提现界面");
                pageType.put("CT", "银行提现界面");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountWXPublicDatail")) {
                pageType.put("PN", "微信公众号收益");
                pageType.put("CT", "微信公众号收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountXlWbDatail")) {
                pageType.put("PN", "新浪微博收益");
                pageType.put("CT", "新浪微博收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountXTJLDatail")) {
                pageType.put("PN", "系统奖励收益");
                pageType.put("CT", "系统奖励收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyAccountXWDatail")) {
                pageType.put("PN", "新闻媒体收益");
                pageType.put("CT", "新闻媒体收益");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyMesDetailActivity")) {
                // 消息详情 (message detail) for MyMesDetailActivity is separate from 我的消息 (my
                // messages) for MyMessageCenterChirder.
                pageType.put("PN", "消息详情");
                pageType.put("CT", "消息详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyMessageCenterChirder")) {
                pageType.put("PN", "我的消息");
                pageType.put("CT", "我的消息");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("MyOrderActivity")) {
                pageType.put("PN", "我的订单");
                pageType.put("CT", "我的订单");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("NewsDetailActivity")) {
                pageType.put("PN", "新闻媒体详情");
                pageType.put("CT", "新闻媒体详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("NewTaskActivity")) {
                pageType.put("PN", "新手奖励任务");
                pageType.put("CT", "新手奖励任务");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("NightImgUploadActivity")) {
                pageType.put("PN", "图片上传页面");
                pageType.put("CT", "图片上传页面");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("OrderDetailActivity")) {
                // 订单详情 (order detail) is separate from 订单资源及审核 (order resources and review) in the
                // next branch.
                pageType.put("PN", "订单详情");
                pageType.put("CT", "订单详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("OrderResourseCheckActivity")) {
                pageType.put("PN", "订单资源及审核");
                pageType.put("CT", "订单资源及审核");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("publicDetailActivity")) {
                // publicDetailActivity starts with a lowercase letter. Like bangdanNumberFragment,
                // it matches only when the subclass's simple name is written exactly that way.
                pageType.put("PN", "微信公众号详情");
                pageType.put("CT", "微信公众号详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("RealNameAuth")) {
                pageType.put("PN", "实名认证");
                pageType.put("CT", "实名认证");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("RechargeActivity")) {
                // RechargeActivity, the class imported at the top, reaches this branch by its
                // simple name alone. Its package plays no part, so any other subclass with the
                // same simple name would also send 在线充值.
                pageType.put("PN", "在线充值");
                pageType.put("CT", "在线充值");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("RechargeSeccessActivity")) {
                // The success screen, spelled RechargeSeccessActivity, gets its own label, 充值成功.
                // Recharge start and finish are therefore counted separately in Eguan.
                pageType.put("PN", "充值成功");
                pageType.put("CT", "充值成功");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("RegisterActivity")) {
                pageType.put("PN", "免费注册");
                pageType.put("CT", "免费注册");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("TaskDetailActivity")) {
                // The task detail, task list and my-task screens each get their own label, matched
                // exactly as they are named.
                pageType.put("PN", "任务详情");
                pageType.put("CT", "任务详情");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("TaskListActivity")) {
                pageType.put("PN", "任务列表");
                pageType.put("CT", "任务列表");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("TaskMenuActivity")) {
                pageType.put("PN", "我的任务");
                pageType.put("CT", "我的任务");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("TicklActivity")) {
                // TicklActivity sends 意见反馈 (feedback), a different string from 帮助与反馈 sent by
                // ActivityOpinion, so the two are counted as separate pages.
                pageType.put("PN", "意见反馈");
                pageType.put("CT", "意见反馈");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("ShouCangActivity")) {
                pageType.put("PN", "收藏夹");
                pageType.put("CT", "收藏夹");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("UdapterPassWord")) {
                // UdapterPassWord, spelled that way, sends 修改密码 (change password).
                pageType.put("PN", "修改密码");
                pageType.put("CT", "修改密码");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("PayChangjieActivity")) {
                pageType.put("PN", "畅捷支付");
                pageType.put("CT", "畅捷支付");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("PayChangjieActivity")
                    || PageName.equals("PayChangjieOrderActivity")) {
                pageType.put("PN", "畅捷支付");
                pageType.put("CT", "畅捷支付");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("PayYBActivity")
                    || PageName.equals("PayYBXDActivity")) {
                // The two YB payment screens share 易宝支付. No branch above contains either name.
                pageType.put("PN", "易宝支付");
                pageType.put("CT", "易宝支付");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("WebViewActivityZSJM")) {
                // The two WebView screens are told apart only by their suffixes, ZSJM and WHZBDY,
                // and each suffix needs its own branch.
                pageType.put("PN", "招商加盟");
                pageType.put("CT", "招商加盟");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            } else if (PageName.equals("WebViewActivityWHZBDY")) {
                // This is the last branch. A name that matches nothing above leaves the map empty,
                // and no pageInfo call is made for this pause.
                pageType.put("PN", "网红直播代言");
                pageType.put("CT", "网红直播代言");
                // 易观统计
                EguanMonitorAgent.getInstance()
                        .pageInfo(this, pageType);

            }
        }

        // This uses the same simple-name string that onPageStart received in onResume. That shared
        // key lets Umeng pair the start and end and measure how long the page was shown.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        // This closes the session opened by MobclickAgent.onResume(this). The order mirrors
        // onResume in reverse: there the session resumes before the page starts, and here the page
        // ends before the session pauses.
        MobclickAgent.onPause(this);
    }

    /**
     * Each activity instance gets its own Handler. It is built by the no-argument constructor
     * during instance construction, so it binds to the constructing thread's Looper. The field has
     * package access, so outside this class only code in net.brasarex.activity can reach it.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The switch has only a default case, so every message is handled the same way,
            // whatever its what code, and nothing is done with it.
            switch (msg.what) {

            default:
                break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Nothing is released here. Both analytics pairs were already closed in onPause, which
        // runs before an activity is destroyed.
        super.onDestroy();
    }

}
