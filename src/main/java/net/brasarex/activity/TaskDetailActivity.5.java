package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.QianggouReceiveAdapter;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.common.ShareUtils;
import net.brasarex.config.ShareType;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.OrderSource;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.MyGridView;
import net.brasarex.view.NoScrollListview;

/**
 * Detail screen for one task. Most helpers take a FriendsOrder and a WeiboOrder. Exactly one of
 * them is expected to be non-null, and it picks which getters are read.
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        View.OnLongClickListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage,
        DialogListener, TaskDetailView, GestureDetector.OnGestureListener, View.OnTouchListener {
    private int states;
    private Myhandler mHandler;
    private Button btn_end;
    private TextView tv_complaint;
    private Button btn_commitAgain;

    private TextView isRandom_tv;
    private TextView isRandom1_tv;

    private TextView title, tv_more, time, pay, remarkContent, state, passReason, representation, tv_preview;
    private TextView midle1;
    private LinearLayout llreceive, ll_qianggou;
    private NoScrollListview list_task_receive;

    private EditText uploadLink;
    // 效果计费
    private View ll_fengchuan_jifei;

    private TextView platform;
    private TextView shareText_one;
    private TaskImageGridAdapter adapter2;
    private TaskImageGridUploadedAdapter adapter;
    private TaskImageGridAdapter adapter4;

    private List<String> listImages;

    // 取消按钮
    private TextView task_cancel_tv;

    private MyGridView taskImgs, uploadedImgs;

    private Button btn_AgainAudit, btn_update;
    private Button detailBtn;
    private TextView tv_totalnum, tv_shili;
    private TextView tv_Release;
    private int id;
    private int choose;
    private LinearLayout layoutUpload, layoutUploaded, lq_ll;
    private View ll_beizhu;
    private TextView Encryption;
    private FriendsOrder qqOrder;
    private int taskType;
    private String orderId;
    private int stateInt;
    private FriendsOrder weixinEntity;
    private WeiboOrder weiboOrder;
    private boolean initLoaded;
    private ArrayList<String> originImgs;
    private TextView copyContent, tv_copy;
    private long endTimeLimit;
    private long endTimeSpace;

    private String timeStr;

    private int reportMerchantsNum;

    /**
     * 剩余时间
     */
    private long remainingTime;

    /**
     * 总任务数
     */
    private int taskNum;

    /**
     * 完成任务数
     */
    private int completeTaskNum;

    private boolean task_state;

    /**
     * Receives every message this class sends: 22 (rush-task countdown), 23 (share result), 24
     * (end-time countdown) and 25 (time-limited task countdown).
     */
    Handler handler;

    /**
     * ShareSDK分享
     */
    private void initOnekeyShare1(ShareType shareType, final String ShareLink, final String ShareWord, String img,
                                  final String title) {
        // The WeChat Moments share goes through ShareUtils with its own listener, so the handler
        // gets no message 23 for it.
        if (shareType == ShareType.WEXIN) {
            ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, ShareLink, ShareWord, img, title,
                    new PlatformActionListener() {
                        @Override
                        public void onError(Platform arg0, int arg1, Throwable arg2) {
                        }

                        @Override
                        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                            Toast.makeText(getApplication(), "分享成功", 0).show();
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                        }
                    });
        } else {
            ShareSDK.initSDK(this);

            LogUtil.d("shareType :" + shareType + "ShareLink:" + ShareLink + "ShareWord  : " + ShareWord + "  img : " + img
                    + "  title:" + title);

            // The "[广告]" tag is stripped from the title and the text before sharing. Both must be
            // non-null here.
            final String s = title.replace("[广告]", "");
            final String s2 = ShareWord.replace("[广告]", "");
            try {
                // If decoding fails, img keeps the value it was passed in with.
                img = URLDecoder.decode(img, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Platform.ShareParams sp = new WechatMoments.ShareParams();
            sp.setTitle(s);
            sp.setShareType(1);

            sp.setShareType(4);
            sp.setTitleUrl(ShareLink); // 标题的超链接
            // text是分享文本，所有平台都需要这个字段
            sp.setText(s2 + "\n" + ShareLink);
            sp.setUrl(ShareLink);
            sp.setSite(getString(R.string.app_name));
            sp.setSiteUrl(ShareLink);
            sp.setImageUrl(img);
            Platform platform = null;
            // WEXIN is handled by the first branch, so this switch only sees the other types. Only
            // WEIBO and QQZONE set a platform; any other value leaves it null before the listener
            // is attached.
            switch (shareType) {
                case WEXIN:
                    platform = ShareSDK.getPlatform(TaskDetailActivity.this, WechatMoments.NAME);
                    break;
                case WEIBO:
                    platform = ShareSDK.getPlatform(TaskDetailActivity.this, SinaWeibo.NAME);
                    break;
                case QQZONE:
                    platform = ShareSDK.getPlatform(TaskDetailActivity.this, QZone.NAME);
                    break;
                default:
                    break;
            }

            // 监听
            platform.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onError(Platform platform, int arg1, Throwable arg2) {
                    // 失败的回调，arg:平台对象，arg1:表示当前的动作，arg2:异常信息
                    btn_end.setVisibility(View.VISIBLE);
                    Bundle bundle = new Bundle();
                    bundle.putString("platform", platform.getName());
                    // The message is obtained from mHandler but sent through handler. sendMessage
                    // retargets it, so handler is the one that receives what 23.
                    Message msg = mHandler.obtainMessage(23);
                    msg.setData(bundle);
                    msg.obj = "分享失败";
                    handler.sendMessage(msg);

                }

                @Override
                public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                    // 成功的回调
                    String platformName = platform.getName();

                    Bundle bundle = new Bundle();
                    bundle.putString("platform", platformName);
                    Message msg = mHandler.obtainMessage(23);
                    msg.setData(bundle);
                    // Platform names not listed here leave msg.obj null, and message 23 is still
                    // sent.
                    if (platformName.equals("SinaWeibo")) {
                        msg.obj = "新浪微博分享成功";
                    } else if (platformName.equals("Wechat")) {
                        msg.obj = "微信分享成功";
                    } else if (platformName.equals("WechatMoments")) {
                        msg.obj = "微信朋友圈分享成功";
                    } else if (platformName.equals("WechatFavorite")) {
                        msg.obj = "微信收藏成功";
                    } else if (platformName.equals("QZone")) {
                        msg.obj = "QQ空间分享成功";
                    } else if (platformName.equals("QQ")) {
                        msg.obj = "QQ分享成功";
                    }
                    handler.sendMessage(msg);

                }

                @Override
                public void onCancel(Platform platform, int arg1) {
                    // 取消分享
                    if (taskType != 8) {
                        btn_end.setVisibility(View.VISIBLE);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("platform", platform.getName());
                    Message msg = mHandler.obtainMessage(23);
                    msg.setData(bundle);
                    msg.obj = "取消分享";
                    handler.sendMessage(msg);
                }
            });
            // 执行图文分享
            platform.share(sp);

        }
    }

    /**
     * 是否显示
     */
    private void showRelease(int editNumber, int state, int isSubmit, String endTimeLimitS, int timeSpace, int taskType) {
        // Once states is above 5, the release and upload areas are hidden and neither countdown is
        // started.
        if (states > 5) {
            tv_Release.setVisibility(View.GONE);
            layoutUpload.setVisibility(View.GONE);
            layoutUploaded.setVisibility(View.GONE);
        } else {
            // 活动时间结束开始计算
            if (!(taskType == 6 || taskType == 8)
                    && (stateInt == 2 || (isSubmit == 1 && editNumber < 3 && state == 4))
                    && !(TextUtils.isEmpty(endTimeLimitS))) {
                // Negative limits are clamped, so "-5" becomes 0. A non-numeric string throws
                // NumberFormatException.
                endTimeLimit = (Long.parseLong(endTimeLimitS)) >= 0 ? (Long.parseLong(endTimeLimitS)) : 0;
                handler.sendEmptyMessage(24);
            }

            // 有时间限制的任务
            if (!(taskType == 6 || taskType == 8)
                    && choose == 1 && stateInt == 0 && timeSpace > 0 && !TextUtils.isEmpty(endTimeLimitS)) {
                // The countdown length comes from timeSpace, widened from int to long. It only
                // starts for chosen tasks (choose 1) that are still unclaimed (stateInt 0).
                endTimeSpace = timeSpace;
                handler.sendEmptyMessage(25);
            }
        }
    }

    /**
     * 活动倒计时
     */
    private void showTime(FriendsOrder quickDetailentity, WeiboOrder weiboDetailentity) {
        int taskType = quickDetailentity == null ? weiboDetailentity.getTaskType() : quickDetailentity.getTaskType();

        // A null count on the order leaves the earlier value of taskNum or completeTaskNum in
        // place.
        if (weiboDetailentity != null) {
            // 总共任务数
            if (weiboDetailentity.getTaskNum() != null)
                taskNum = weiboDetailentity.getTaskNum();
            // 完成任务数
            if (weiboDetailentity.getCompleteTasknum() != null)
                completeTaskNum = weiboDetailentity.getCompleteTasknum();
        } else {
            // 总共任务数
            if (quickDetailentity.getTaskNum() != null)
                taskNum = quickDetailentity.getTaskNum();
            // 完成任务数
            if (quickDetailentity.getCompleteTasknum() != null)
                completeTaskNum = quickDetailentity.getCompleteTasknum();
        }

        // 剩余时间
        remainingTime = Long.parseLong(
                quickDetailentity == null ? (TextUtils.isEmpty(weiboDetailentity.getRemainingTime()) ? "0" : weiboDetailentity
                        .getRemainingTime()) : (TextUtils.isEmpty(quickDetailentity.getRemainingTime()) ? "0" : quickDetailentity
                        .getRemainingTime()));

        /**
         * 5 抢购任务
         */
        if (taskType == 5 && remainingTime > 0 && completeTaskNum < taskNum) {
            // A rush task (type 5) with time left and slots still open has its button locked while
            // message 22 runs the countdown. An empty remaining time is read as "0", so it never
            // takes this path.
            detailBtn.setEnabled(false);
            detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
            handler.sendEmptyMessage(22);
        } else {
            // The text reads like "剩余：1天2小时30分" and is built from the day, hour and minute fields.
            if (quickDetailentity == null) {
                timeStr = "剩余：" + weiboDetailentity.getDay() + "天" + weiboDetailentity.getHour() + "小时" + weiboDetailentity.getMin()
                        + "分";
            } else {
                timeStr = "剩余：" + quickDetailentity.getDay() + "天" + quickDetailentity.getHour() + "小时" + quickDetailentity.getMin()
                        + "分";
            }
            time.setText(timeStr);
            time.setVisibility(View.GONE);
        }
    }

    /**
     * 任务是否显示取消按钮
     */
    private void isShowCancel(int isShow, int tasktype, int choose) {
        // Time-limited tasks (type 0, choose 1) show cancel only while unclaimed (states 0). All
        // others need states 1 or 2 and a type other than 6 or 8. In every case isShow must be 0.
        if (tasktype == 0 && choose == 1) {
            // 有时间限制类型的任务
            if (isShow == 0 && states == 0) {
                task_cancel_tv.setVisibility(View.VISIBLE);
            } else {
                task_cancel_tv.setVisibility(View.GONE);
            }
        } else {
            if (isShow == 0 && (states == 2 || states == 1)
                    && tasktype != 6 && tasktype != 8) {
                task_cancel_tv.setVisibility(View.VISIBLE);
            } else {
                task_cancel_tv.setVisibility(View.GONE);
            }
        }
    }

    private void initData(int reportNum, int choose, int activityType) {
        // The complaint count is only written when it is positive; otherwise the label keeps
        // whatever text it had.
        if (reportNum > 0) {
            tv_complaint.setText("（被投诉" + reportNum + "次)");
        }
        // 是否显示备注信息
        if (choose == 1) {
            lq_ll.setVisibility(View.GONE);
        }
        if (activityType != 0) {
            taskImgs.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQQData(FriendsOrder qqOrderEntiModel) {
        qqOrder = qqOrderEntiModel;
        id = qqOrderEntiModel.getId();
        choose = qqOrderEntiModel.getIsChoose();
        final FriendsOrder entity = qqOrderEntiModel;
        // qqOrder and weixinEntity refer to the same order object.
        this.weixinEntity = entity;
        initData(qqOrderEntiModel.getReportNum(), qqOrderEntiModel.getIsChoose(), qqOrderEntiModel.getActivityType());
        setClaim(qqOrder.getHeadImages());

        // 总共投诉次数
        reportMerchantsNum = qqOrder.getReportMerchantsNum();

        stateInt = qqOrderEntiModel.getState();
        // States above 2 mean something has already been submitted, so the uploaded-proof views
        // are filled first.
        if (stateInt > 2) {
            taskUploaded(qqOrderEntiModel, null);
        }
        showPublicCity(qqOrderEntiModel.getIsArea() == null ? 0 : qqOrderEntiModel.getIsArea(), qqOrderEntiModel.getCitys());
        layoutUploaded.setVisibility(View.VISIBLE);
        // A null appeal status is handled like "1". "0" leaves the re-audit views untouched.
        if (qqOrderEntiModel.getAppealStatus() != null) {
            if (qqOrderEntiModel.getAppealStatus().equals("1")) {
                showAuditAgain(qqOrderEntiModel, null);
            } else if (qqOrderEntiModel.getAppealStatus().equals("0")) {

            }
        } else {
            showAuditAgain(qqOrderEntiModel, null);
        }

        // showTime must run before showQianggou. The claimed-list header reads the completeTaskNum
        // that showTime sets.
        showTime(qqOrderEntiModel, null);

        // 设置去完成的显示隐藏
        if (stateInt < 0) {
            detailBtn.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
        } else {
            taskType = qqOrderEntiModel.getTaskType();
            setBtnState(stateInt, taskType, qqOrderEntiModel.getOrderId());
        }

        if (taskType == 8) {
            state.setText("[按效果计费]");
            ll_fengchuan_jifei.setVisibility(View.VISIBLE);
            ll_beizhu.setVisibility(View.GONE);
        }
        isShowCancel(qqOrderEntiModel.getIsShow(), qqOrderEntiModel.getTaskType(), qqOrderEntiModel.getIsChoose());
        // 是否显示上传截图和重新提交截图布局
        showRelease(qqOrderEntiModel.getEditNumber(), qqOrderEntiModel.getState(), qqOrderEntiModel.getIsSubmit(),
                qqOrderEntiModel.getEndTimeLimit(), qqOrderEntiModel.getTimeSpace(), qqOrderEntiModel.getTaskType());

        showQianggou(qqOrderEntiModel, null);
        jiedanrenci(qqOrderEntiModel, null);
        if (qqOrderEntiModel.getTaskType() == 7) {
            fugairenci(qqOrderEntiModel, null);
        }

        eachSpray(qqOrderEntiModel, null);
        if (qqOrderEntiModel.getIsChoose() == 2) {
            Encryption.setText(" / 会场任务");
        }
        setActivityType(qqOrderEntiModel.getActivityType(), qqOrderEntiModel.getLanguage(), qqOrderEntiModel.getTaskType(),
                qqOrderEntiModel.getIsRandomEnvelope(), qqOrderEntiModel.getMoney(), qqOrderEntiModel.getShareLinkHidden(), qqOrderEntiModel.getShareWord(),
                qqOrderEntiModel.getTpIsShare(), qqOrderEntiModel.getBatchOrderNum());
        // 判断是否是自由类型
        if (qqOrderEntiModel.getImgList().size() != 0 && qqOrderEntiModel.getActivityType() == 0) {
            taskImgs.setVisibility(View.VISIBLE);
            listImages = qqOrderEntiModel.getImgList();
            if (listImages != null) {
                adapter2 = new TaskImageGridAdapter(TaskDetailActivity.this, listImages);
                taskImgs.setAdapter(adapter2);
            }
        }
        List<String> listUploaded = qqOrderEntiModel.getSumbMitimgList();
        if (listUploaded != null) {
            // This appends, so each call to setQQData adds the same uploaded images again.
            originImgs.addAll(listUploaded);
        }
        // 判断是否是审核不通过
        if (stateInt == 3
                && !(qqOrderEntiModel.getActivityType() == 1 && qqOrderEntiModel.getTaskType() == 4)) {
            // 显示重新提交布局
            btn_commitAgain.setVisibility(View.VISIBLE);
            uploadLink.setEnabled(true);
            initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
            initLoaded = true;
        } else if (qqOrderEntiModel.getAppealStatus() != null && qqOrderEntiModel.getAppealStatus().toString().equals("1")
                && qqOrderEntiModel.getIsSubmit() == 1 && stateInt == 4) {
            initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
            initLoaded = true;
        } else if (listUploaded != null && listUploaded.size() != 0) {
            // 加载已经上传的图片
            uploadedImgs.setVisibility(View.VISIBLE);
            adapter4 = new TaskImageGridAdapter(TaskDetailActivity.this, listUploaded);
            uploadedImgs.setAdapter(adapter4);
            uploadedImgs.setOnItemClickListener(this);
        }
        if (taskType == 8) {
            title.setText(qqOrderEntiModel.getRewenArticleTitle());
        } else {
            title.setText(qqOrderEntiModel.getActivityName());
        }
        pay.setText("" + qqOrderEntiModel.getMoney());

        showStatu();
        // An empty remark shows "无". The remark must be non-null.
        if (qqOrderEntiModel.getRemark().equals("")) {
            remarkContent.setText("无");
        } else {
            remarkContent.setText(qqOrderEntiModel.getRemark());
        }
        taskNumber(null, qqOrderEntiModel);
        setBatchUserName(qqOrderEntiModel.getOrderUserName());
        // 显示代表信息
        if (qqOrderEntiModel.getRek() != null) {
            representation.setText(qqOrderEntiModel.getRek().toString());
            passReason.setText(qqOrderEntiModel.getRek().toString());
        }
        // substring(0, 2) needs at least two characters in shareText_one, or it throws
        // StringIndexOutOfBoundsException.
        if (shareText_one.getText().toString().substring(0, 2).equals("分享")) {
            tv_shili.setVisibility(View.GONE);
        } else {
            tv_shili.setVisibility(View.VISIBLE);
        }
        // task_state overrides the earlier unconditional show of the uploaded layout.
        if (task_state) {
            layoutUploaded.setVisibility(View.GONE);
        }
        isStateProceed();
    }

    // 是否显示复制标题和复制内容
    private void isStateProceed() {
        // States 5 to 8 hide both copy actions and the preview.
        if (stateInt >= 5 && stateInt <= 8) {
            copyContent.setVisibility(View.GONE);
            tv_copy.setVisibility(View.GONE);
            tv_preview.setVisibility(View.GONE);
        }
    }

    /**
     * 显示任务状态
     */
    private void showStatu() {
        TextView task_detail_statu = (TextView) findViewById(R.id.task_detail_statu);
        // Negative states get fixed labels. Every other value is mapped by Tools.setState.
        if (stateInt == -1) {
            task_detail_statu.setText("已认领");
        } else if (stateInt == -2) {
            task_detail_statu.setText("已过期");
        } else if (stateInt == -3) {
            task_detail_statu.setText("已领完");
        } else {
            task_detail_statu.setText(Tools.setState(stateInt));
        }
    }

    /**
     * 抢购任务领取列表
     */
    private void showQianggou(FriendsOrder qqQuickDetails, WeiboOrder weiOtails) {
        int taskType = qqQuickDetails == null ? weiOtails.getTaskType() : qqQuickDetails.getTaskType();
        // 商家详情
        String busdetail = qqQuickDetails == null ? weiOtails.getBusdetail() : qqQuickDetails.getBusdetail();

        // orderId is stored for every task type, not only rush tasks.
        orderId = qqQuickDetails == null ? weiOtails.getOrderId() : qqQuickDetails.getOrderId();

        int isClickTaks = qqQuickDetails == null ? weiOtails.getIsClickTaks() : qqQuickDetails.getIsClickTaks();
        if (taskType == 5) {

            float money = qqQuickDetails == null ? weiOtails.getMoney() : qqQuickDetails.getMoney();

            // 抢购任务
            state.setText("[抢购任务]");
            state.setTextColor(getResources().getColor(R.color.big_red));

            if (stateInt == 0) {
                // 待认领
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                midle1.setVisibility(View.GONE);

                isRandom_tv.setText("未认领");
                isRandom1_tv.setVisibility(View.GONE);
            } else {
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                pay.setText("" + money);
            }

            List<OrderSource> list = qqQuickDetails == null ? weiOtails.getOrderSourceList() : qqQuickDetails.getOrderSourceList();
            if (list != null && list.size() > 0) {
                // 总个数
                tv_totalnum.setText("已认领列表(总共" + completeTaskNum + "个)");
                // With 10 or fewer total tasks, the whole list is assumed to fit, so "more" is
                // hidden.
                if (taskNum <= 10) {
                    tv_more.setVisibility(View.GONE);
                }
                llreceive.setVisibility(View.VISIBLE);
                list_task_receive.setAdapter(new QianggouReceiveAdapter(this, list));

            }

            ll_qianggou = (LinearLayout) findViewById(R.id.ll_qianggou);
            ll_qianggou.setVisibility(View.VISIBLE);
            // 商家详情
            if (!(TextUtils.isEmpty(busdetail))) {

                // Html.fromHtml calls imgGetter on this thread for each image tag. The thread
                // policy set here only logs disk and network access. The VM policy kills the
                // process when a leaked SQLite object is detected.
                struct();
                TextView tv_merchant = (TextView) findViewById(R.id.tv_merchant);

                tv_merchant.setMovementMethod(ScrollingMovementMethod.getInstance());
                // This replaces the previous movement method. LinkMovementMethod extends
                // ScrollingMovementMethod, so the text still scrolls and its links become
                // clickable.
                tv_merchant.setMovementMethod(LinkMovementMethod.getInstance());
                tv_merchant.setText(Html.fromHtml(busdetail, imgGetter, null));
            }

            // The detail button only shows when the task was not clicked through (isClickTaks not
            // 1) and states is below 4.
            if (isClickTaks != 1 && states < 4) {
                detailBtn.setVisibility(View.VISIBLE);

            } else {
                detailBtn.setVisibility(View.GONE);
            }

        }
    }

    Html.ImageGetter imgGetter;

    public void struct() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
    }

    /**
     * 是否显示重新审核
     */
    private void showAuditAgain(FriendsOrder friendsOrderentity, WeiboOrder weiOtails) {
        // 判断是否是审核不通过（修改次数后再显示）
        int editNumber = friendsOrderentity == null ? weiOtails.getEditNumber() : friendsOrderentity.getEditNumber();
        int state = friendsOrderentity == null ? weiOtails.getState() : friendsOrderentity.getState();
        int isSubmit = friendsOrderentity == null ? weiOtails.getIsSubmit() : friendsOrderentity.getIsSubmit();
        // Re-audit needs a submitted task (isSubmit 1) in state 4 that has been edited fewer than
        // 3 times, so edit counts 0, 1 and 2 qualify. Only Weibo orders get the link field
        // re-enabled.
        if (isSubmit == 1 && editNumber < 3 && state == 4) {
            btn_AgainAudit.setVisibility(View.VISIBLE);
            if (weiOtails != null) {
                uploadLink.setVisibility(View.VISIBLE);
                uploadLink.setEnabled(true);
            }
        } else {
            // TYPE_NULL stops the soft keyboard from editing the link.
            uploadLink.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * Same rule as the overload above, but it checks the weiboOrder field instead of a parameter.
     */
    private void showAuditAgain(int editNumber, int state, int isSubmit) {
        // 判断是否是审核不通过（修改次数后再显示）
        if (isSubmit == 1 && editNumber < 3 && state == 4) {
            btn_AgainAudit.setVisibility(View.VISIBLE);
            if (weiboOrder != null) {
                uploadLink.setVisibility(View.VISIBLE);
                uploadLink.setEnabled(true);
            }
        } else {
            uploadLink.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * 更新已生成的view数据
     *
     */
    private void updateData(FriendsOrder quickDetailentity, WeiboOrder weiboDetailentity) {

        // Here the Weibo order is checked for null first. showTime checks the FriendsOrder first.
        // The result is the same as long as exactly one of them is non-null.
        float money = weiboDetailentity == null ? quickDetailentity.getMoney() : weiboDetailentity.getMoney();

        int tpIsShare = weiboDetailentity == null ? quickDetailentity.getTpIsShare() : weiboDetailentity.getTpIsShare();

        int isRandomEnvelope = weiboDetailentity == null ? quickDetailentity.getIsRandomEnvelope() : weiboDetailentity
                .getIsRandomEnvelope();

        showVote(money, tpIsShare);

        zhaopin(money);

        hongbao(isRandomEnvelope, money);
        // 活动详情包括：商家详情、活动要求、备注信息 应用抢购任务逻辑
        showQianggou(quickDetailentity, weiboDetailentity);

        // 接单人次
        jiedanrenci(quickDetailentity, weiboDetailentity);

        // 覆盖人次
        if ((quickDetailentity != null && quickDetailentity.getTaskType() == 7)
                || (weiboDetailentity != null && weiboDetailentity.getTaskType() == 7)) {
            fugairenci(quickDetailentity, weiboDetailentity);
        }

        // 按效果计费
        if (quickDetailentity != null) {
            // Effect-based billing is only shown for FriendsOrder tasks.
            fengChuan(quickDetailentity);
        }

    }
}
