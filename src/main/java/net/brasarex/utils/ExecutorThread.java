package net.brasarex.utils;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.config.Config;
import net.brasarex.entity.ArticleDataInfo;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.entity.ComplainDetail;
import net.brasarex.entity.ComplainInfo;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.IntroduceListInfo;
import net.brasarex.entity.IntroduceObjectInfo;
import net.brasarex.entity.LiveTaskDetailBean;
import net.brasarex.entity.MyInformation;
import net.brasarex.entity.OrderFindSourceListInfo;
import net.brasarex.entity.RedQuestion;
import net.brasarex.entity.RedSign;
import net.brasarex.entity.ReportAppActionInfo;
import net.brasarex.entity.SuperrImageTaskInfo;
import net.brasarex.task.BaseTask;
import net.brasarex.task.IsAdvertisingTask;

/**
 * 旧版页面的接口入口：每个方法把参数表单POST到对应的.do接口(BaseTask)，
 * 成功时把data(按类型解析)以成功码发给handler，失败时把提示以失败码发出。
 */
public class ExecutorThread {
    private static ExecutorThread executorThread;

    public static ExecutorThread getExecutorThread() {
        if (executorThread == null) {
            executorThread = new ExecutorThread();
        }
        return executorThread;
    }

    private void post(Context context, Handler handler, String url, int ok, int fail,
                      final Map<String, ?> parms, final Type type, final Map<String, File> upload) {
        new BaseTask(context, handler, url, ok, fail) {
            {
                dataType = type;
                files = upload;
                if (parms != null) {
                    for (Map.Entry<String, ?> e : parms.entrySet()) {
                        put(e.getKey(), e.getValue());
                    }
                }
            }
        }.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    private void post(Context context, Handler handler, String url, int ok, int fail, Map<String, ?> parms, Type type) {
        post(context, handler, url, ok, fail, parms, type, null);
    }

    /** 底部广告：有广告85(地址)，无86 */
    public void IsAdvertising(Handler handler) {
        new IsAdvertisingTask(RedPeopleApp.getInstance(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    /** 微信/QQ任务详情：1(FriendsOrder)，失败2 */
    public void getWeiXinDetail(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.HOST + "redSkinTaskAction/taskDetailWeiXin.do", 1, 2, parms, FriendsOrder.class);
    }

    public void getCPSDetail(Map<String, String> parms, int ok, int fail, Handler handler) {
        post(null, handler, Config.URL_TASK_CPS, ok, fail, parms, CPSTaskDetailBean.class);
    }

    /** 分享CPS任务，成功时为分享链接 */
    public void shareCPSDetail(Map<String, String> parms, int ok, int fail, Handler handler) {
        post(null, handler, Config.URL_CPS_ORDER_ACTION, ok, fail, parms, null);
    }

    public void findSuperrImageTaskObeject(Context context, Map<String, String> parms, int ok, int fail, Handler handler) {
        post(context, handler, Config.URL_FIND_SUPERR_IMAGE_TASK_OBEJECT, ok, fail, parms, SuperrImageTaskInfo.class);
    }

    public void sharSuperImageTask(Context context, Map<String, String> parms, int ok, int fail, Handler handler) {
        post(context, handler, Config.URL_SHAR_SUPER_IMAGE_TASK, ok, fail, parms, null);
    }

    public void questionDetail(Context context, Map<String, String> parms, int ok, int fail, Handler handler) {
        post(context, handler, Config.URL_QUESTION_DETAIL, ok, fail, parms, RedQuestion.class);
    }

    /** 推荐任务详情：101(IntroduceObjectInfo)，失败2 */
    public void getFindIntroduce(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.URL_FIND_INTRODUCE, 101, 2, parms, IntroduceObjectInfo.class);
    }

    /** 推荐任务列表：1，失败2 */
    public void getFindIntroduceList(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.URL_FIND_INTRODUCE_LIST, 1, 2, parms, new TypeToken<List<IntroduceListInfo>>() {
        }.getType());
    }

    /** 提交推荐人信息：成功102，失败103 */
    public void submitIntroduceUserInfo(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.URL_SUBMIT_INTRODUCE_USER_INFO, 102, 103, parms, null);
    }

    /** 推荐任务分享链接：成功104(链接)，失败105 */
    public void getShareLink(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.URL_FIND_SHAR_LINK, 104, 105, parms, null);
    }

    /** 我的申诉列表：1，失败2 */
    public void getComplainList(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.URL_COMPLAIN_LIST, 1, 2, parms, new TypeToken<List<ComplainInfo>>() {
        }.getType());
    }

    public void getComplainDetail(Map<String, String> parms, Handler handler, int ok, int fail) {
        post(null, handler, Config.URL_COMPALIN_DETAIL, ok, fail, parms, ComplainDetail.class);
    }

    /** 已通过订单的资源列表：1，失败2 */
    public void getPassOrderFindSourceList(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.URL_PASS_ORDER_FIND_SOURCE_LIST, 1, 2, parms, new TypeToken<List<OrderFindSourceListInfo>>() {
        }.getType());
    }

    /** 领取资源数(领取状态)：成功104(状态)，失败105 */
    public void getSumReceiveResource(Map<String, String> parms, Handler handler) {
        post(null, handler, Config.URL_SumReceiveResource, 104, 105, parms, null);
    }

    public void getLiveTask(Context context, Map<String, String> parms, Handler handler, int ok, int fail) {
        post(context, handler, Config.URL_GET_LIVE_TASK, ok, fail, parms, LiveTaskDetailBean.class);
    }

    public void postSubmitTask(Context context, Map<String, String> parms, Handler handler, int ok, int fail) {
        post(context, handler, Config.URL_TASK_SUBMIT, ok, fail, parms, null);
    }

    /** 签到：成功1(RedSign)，失败3(提示) */
    public void getSignData(Map<String, String> parms, Handler handler, Context context) {
        post(context, handler, Config.URL_SIGN_ACTION, 1, 3, parms, RedSign.class);
    }

    /** 个人中心信息 */
    public void getMyCenter(Context context, String accountId, int ok, int fail, Handler handler) {
        post(context, handler, Config.HOST + "accountSystemAction/center.do", ok, fail,
                java.util.Collections.singletonMap("accountId", accountId), MyInformation.class);
    }

    public void getReportInfo(Context context, Map<String, String> parms, int ok, int fail, Handler handler) {
        post(context, handler, Config.URL_FIND_REPORT_INFO, ok, fail, parms, new TypeToken<List<ReportAppActionInfo>>() {
        }.getType());
    }

    public void postReplyInfo(Context context, Map<String, String> parms, int ok, int fail, Handler handler) {
        post(context, handler, Config.URL_ADD_REPLY_INFO, ok, fail, parms, null);
    }

    /** 提交申诉(补充材料时supplement为1) */
    public void SubmitRepresentationTask(Context context, Map<String, String> parms, int ok, int fail, Handler handler,
                                         int supplement, int userType) {
        parms.put("supplement", String.valueOf(supplement));
        parms.put("userType", String.valueOf(userType));
        post(context, handler, Config.URL_TASK_SUBMIT_APPEAL, ok, fail, parms, null);
    }

    public void getArticleList(Context context, Map<String, String> parms, Handler handler, int ok, int fail) {
        post(context, handler, Config.URL_GET_ARTICLE_DATA_LIST, ok, fail, parms, new TypeToken<List<ArticleDataInfo>>() {
        }.getType());
    }

    /** 上传一张图片：成功时为图片地址 */
    public void ImageUploadTask(Context context, Map<String, String> parms, Map<String, File> filMap, int ok, int fail,
                                Handler handler, int index) {
        post(context, handler, Config.URL_TASK_UPLOAD, ok, fail, parms, null, filMap);
    }
}
