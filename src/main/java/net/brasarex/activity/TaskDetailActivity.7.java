package net.brasarex.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.DialogView;
import net.brasarex.view.MyGridView;

/**
 * Task detail screen. setWeiboData fills it from a WeiboOrder, and fengChuan and taskNumber also
 * accept a FriendsOrder. Most sections are shown or hidden by task type, activity type and the
 * task state held in stateInt.
 */
public class TaskDetailActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener,
        TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage,
        DialogListener, TaskDetailView,
        GestureDetector.OnGestureListener, View.OnTouchListener {

    private TextView midle1;

    private ClipboardManager clipboardManager;

    private Context mContext;

    private Button detailBtn;

    private String shareLinkHidden = "";

    private int index;

    private WeiboOrder weiboOrder;

    private boolean initLoaded;

    private int taskType;

    private LinearLayout layoutLink;

    private LinearLayout layoutUploadLink;

    private EditText uploadLink;

    private LinearLayout layoutUpload;

    private LinearLayout layoutUploaded;

    private TaskImageGridAdapter adapter2;

    private TaskImageGridUploadedAdapter adapter;

    private TaskImageGridAdapter adapter4;

    private LinearLayout lltbz;

    private int choose;

    private TextView type;

    private TextView link;

    private TextView shareText_one;

    private TextView share_text_two;

    private TextView shareContent;

    private TextView remarkContent;

    private TextView copyContent;

    private TextView pay;

    private TextView title;

    private TextView platform;

    private TextView tv_completeTasknum;

    private TextView tv_link;

    private TextView tv_copy;

    private View ll_fengchuan_jifei, ll_beizhu;

    private TextView tv_taskNum;

    private TextView tv_shili;

    private TextView tv_shili_fen;

    private MyGridView taskImgs;

    private MyGridView doTashImgs;

    private TextView state;

    private TextView tv_lingqu;

    private TextView tv_indent_num;

    private TextView Encryption;

    private TextView representation;

    private TextView passReason;

    private WeiboOrder weiboEntity;


    private View ll_send_or_share;

    private List<String> listImages;

    private Button btn_update;

    /**
     * 重新提交按钮；
     */
    private Button btn_commitAgain;

    private boolean task_state;

    private int categoryid;

    private Thread saveThread;

    SaveHanlder saveHanlder;

    private ArrayList<String> originImgs;

    private int stateInt;

    private int id;

    private int reportMerchantsNum;

    private int isEnvelope;

    private boolean isSave;

    DialogView saveDialog;

    /**
     * Acts only for task types 6 and 8, which are billed by effect. It swaps the price and count
     * rows for order amount and consumption, and hides the upload section.
     */
    private void fengChuan(FriendsOrder friendsOrder) {
        int tasktype = friendsOrder.getTaskType();
        if (friendsOrder != null
                && (tasktype == 6 || tasktype == 8)) {
            tv_shili_fen.setVisibility(View.GONE);
            String sum = "" + friendsOrder.getOrderPrice().toString();
            String price = "投放金额：" + sum + "元";
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    price);
            // The red span covers only the amount. For sum "12.5" in "投放金额：12.5元", start is 5 and
            // the end is 9.
            int start = price.indexOf(sum);
            builder.setSpan(
                    new ForegroundColorSpan(Color.RED), start, start
                            + sum.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            state.setText(price);

            findViewById(R.id.ll_beizhu).setVisibility(View.GONE);
            findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_fengchuan_shuoming).setVisibility(
                    View.VISIBLE);
            lltbz.setVisibility(View.GONE);
            findViewById(R.id.ll_beizhu).setVisibility(View.GONE);

            if (tasktype == 6)
                findViewById(R.id.ll_send_or_share).setVisibility(View.GONE);
            else if (tasktype == 8)
                ll_send_or_share.setVisibility(View.VISIBLE);

             layoutUpload.setVisibility(View.GONE);
            tv_copy.setVisibility(View.GONE);

            state.setTextColor(getResources().getColor(R.color.big_red));

            findViewById(R.id.limi).setVisibility(View.INVISIBLE);
            findViewById(R.id.l_price).setVisibility(View.GONE);

            // State 2, or state 1 on a type 8 task, shows the estimated income rows. State 0 shows
            // the task as unclaimed.
            if (friendsOrder.getState() == 2
                    || (tasktype == 8 && friendsOrder.getState() == 1)) {
                ((TextView) findViewById(R.id.isRandom_tv)).setText("预收益");
                ((TextView) findViewById(R.id.isRandom_tv))
                        .setTextColor(Color.BLACK);
                findViewById(R.id.isRandom1_tv).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.isRandom1_tv)).setText(friendsOrder
                        .getIncomeTotalMoney().toString());

                ((TextView) findViewById(R.id.tv_preview_income))
                        .setText("预计收益合计：" + friendsOrder.getIncomeTotalMoney().toString() + "元");


                //浏览
                String tv_prview1 = friendsOrder.getBrowseCount().toString();
                friendsOrder.getBrowsePrice().toString();
                // One colour per string piece passed to setSpannableString: grey label, red count,
                // grey unit. The array length must match the three-piece arrays below.
                int[] colors = {Color.parseColor("#999999"), Color.RED, Color.parseColor("#999999")};
                TextView tv_pre1 = (TextView) findViewById(R.id.tv_preIncome1);

                StringUtil.setSpannableString(new String[]{"浏览次数：", tv_prview1, "次;"}, colors, tv_pre1);

                String tv_preview2 = friendsOrder.getClickCount().toString();
                friendsOrder.getClickPrice().toString();
                TextView tv_pre2 = (TextView) findViewById(R.id.tv_preIncome2);
                StringUtil.setSpannableString(new String[]{"点击次数：", tv_preview2, "次;"}, colors, tv_pre2);

                String tv_preIncome1 = friendsOrder.getShareCount().toString();
                friendsOrder.getSharePrice().toString();
                String tv_preIncome = "转发次数：" + tv_preIncome1 + "次;";
                SpannableStringBuilder builder_preIncome = new SpannableStringBuilder(
                        tv_preIncome);
                int start2 = tv_preIncome.indexOf(tv_preIncome1 + "次");
                builder_preIncome.setSpan(
                        new ForegroundColorSpan(Color.RED), start2, start2
                                + tv_preIncome1.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            } else if (friendsOrder.getState() == 0) {
                // 如果任务未认领
                detailBtn.setTag(1);

                // 设置中间文字

                midle1.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
                findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
                findViewById(R.id.ll_preview_income).setVisibility(
                        View.GONE);

                // stateInt is the field set from a WeiboOrder in setWeiboData, not
                // friendsOrder.getState(). The update button needs type 8, that field at 0 and
                // getReWenType 1.
                if (tasktype == 8 && stateInt == 0
                        && friendsOrder.getReWenType() == 1) {
                    btn_update.setVisibility(View.VISIBLE);
                } else {
                    btn_update.setVisibility(View.GONE);
                }
            }

            state.setText("[按效果计费]");
            ll_send_or_share.setVisibility(View.VISIBLE);
            ll_fengchuan_jifei.setVisibility(View.VISIBLE);
            ll_beizhu.setVisibility(View.GONE);
            findViewById(R.id.ll_fengchuan_jifei).setVisibility(View.VISIBLE);
            TextView tv_shoufei = (TextView) findViewById(R.id.tv_shoufei);
            tv_shoufei.setText("浏览：" + friendsOrder.getBrowseMoney() + "元/次；点击："
                    + friendsOrder.getClickMoney() + "元/次；");

            // These two rows hold money here, not counts. taskNumber writes only into empty views,
            // so running this first keeps these amounts.
            tv_lingqu.setText("订单消耗：");
            tv_completeTasknum.setText(friendsOrder.getConsumePrice()
                    .toString() + "元");

            // 任务数
            tv_taskNum.setText(friendsOrder.getOrderPrice().toString() + "元");
        }
    }

    // 普通红包， 随机红包；
    private void hongbao(int isRandomEnvelope, float money2) {
        // Reads the taskType field, not a parameter. setWeiboData sets it before calling
        // setActivityType, but only when stateInt is 0 or above.
        if (taskType == 4) {
            isEnvelope = 1;

            if (isRandomEnvelope == 0) {
                type.setText("普通红包");
            } else {
                type.setText("随机红包");
            }

            // The stateInt == 0 check below sets hongbao_ll and l_price again for every state, so
            // its result is what remains on screen.
            if (stateInt < 3) {
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                if (isRandomEnvelope == 0)
                    ((TextView) findViewById(R.id.isRandom_tv)).setText("普通");
            } else {
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
            }
            state.setText("[红包任务]");
            state.setTextColor(getResources().getColor(R.color.big_red));

            // An unclaimed task shows the "未认领" label. Any other state shows the paid amount in
            // place of the envelope block.
            if (stateInt == 0) {
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                // 设置中间文字
                midle1.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
                findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.GONE);
            } else {
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                pay.setText("" + money2);
            }
        }
    }

    /**
     * Acts only for taskType 2. categoryid 68, 69 and 88 pick the platform named in the type
     * label, and tpIsShare 0 means voting alone, with no share step.
     */
    private void showVote(float money2, int tpIsShare) {
        if (taskType == 2) {
            ll_send_or_share.setVisibility(View.VISIBLE);

            platform.setVisibility(View.GONE);
            findViewById(R.id.midle).setVisibility(View.GONE);
            StringBuilder builder = null;
            switch (categoryid) {
                case 68:
                    if (tpIsShare == 0)
                        builder = new StringBuilder(
                                "投票任务/仅需投票");
                    else {
                        builder = new StringBuilder("投票任务/");
                        builder.append("新浪微博/");
                        builder.append("分享链接");
                    }
                    break;
                case 69:
                    if (tpIsShare == 0)
                        builder = new StringBuilder(
                                "投票任务/仅需投票");
                    else {
                        builder = new StringBuilder("投票任务/");
                        builder.append("微信朋友圈/");
                        builder.append("分享链接");
                    }
                    break;
                case 88:
                    if (tpIsShare == 0)
                        builder = new StringBuilder(
                                "投票任务/仅需投票");
                    else {
                        builder = new StringBuilder("投票任务/");
                        builder.append("QQ空间/");
                        builder.append("分享链接");
                    }
                    break;
            }

            type.setText(builder.toString());
            tv_link.setText("投票网址：");
            tv_shili_fen.setVisibility(View.GONE);
            shareText_one.setVisibility(View.VISIBLE);
            share_text_two.setVisibility(View.GONE);
            copyContent.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.systip1_tv))
                    .setText("1、完成任务需上传投票成功的截图；");
            ((TextView) findViewById(R.id.systip2_tv))
                    .setText("2、完成任务需上传分享到朋友圈，并对所有好友可见的截图；");
            state.setText("[投票任务]");
            state.setTextColor(getResources().getColor(R.color.big_red));

            if (stateInt == 0) {
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                // 设置中间文字
                midle1.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
                findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
            } else {
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                pay.setText("" + money2);
            }

        }
    }

    private void showIWantComplaint(LinearLayout layout, TextView tv) {
        layout.setVisibility(View.VISIBLE);
    }


    /**
     * activityType 0 is a text and image share, and 1 is a link share. Any other value changes
     * only the order-count text. The task-type helpers called here read the taskType field, while
     * the taskType parameter only picks which one to call.
     */
    public void setActivityType(int activityType, String language, int taskType,
                                int isRandomEnvelope, float money, String shareLinkHidden1,
                                String shareWord, int tpIsShare, int batchOrderNum) {
        tv_indent_num.setText(batchOrderNum + "人次");
        if (activityType == 0) {
            layoutLink.setVisibility(View.GONE);
            shareText_one.setText("直发语与任务图片");
            share_text_two.setText("（复制下面内容发送到朋友圈）");
            share_text_two.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(language)) {
                findViewById(R.id.tv_copy2).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_copy2).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(shareContent.getText())) {
                                    // Removes the "[广告]" marker from the copied text only; the
                                    // displayed text keeps it.
                                    String content = shareContent.getText().toString().replace("[广告]", "");
                                    clipboardManager.setText(content);
                                    ToastUtil.show(TaskDetailActivity.this, "直发语已复制");
                                }
                            }
                        });
            }

            if (listImages != null && listImages.size() > 0) {
                findViewById(R.id.tv_save2).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_save2).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        saveDialog = new DialogView(TaskDetailActivity.this);
                        saveDialog.show();
                        saveDialog.setMessage(R.string.text_loading);
                        saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface arg0) {
                                if (saveThread != null) {
                                    ToastUtil.show(mContext, "保存取消！");
                                    saveThread.isInterrupted();
                                    isSave = false;
                                }
                            }
                        });
                        ViewUits.saveOnlyPicture(listImages, isSave,
                                TaskDetailActivity.this, saveHanlder);
                    }
                });

            }

            // An empty or null share text shows "无".
            shareContent.setText(TextUtils.isEmpty(language) ? "无" : language);
            copyContent.setVisibility(View.GONE);

            if (taskType == 4) {
                hongbao(isRandomEnvelope, money);

            } else {
                type.setText("分享图文任务");
            }

        } else if (activityType == 1) {
            // 链接
            layoutLink.setVisibility(View.VISIBLE);
            // The link is kept in shareLinkHidden as well as shown, so it outlives this call.
            link.setText(shareLinkHidden1);
            shareLinkHidden = shareLinkHidden1;
            copyContent.setVisibility(View.VISIBLE);
            link.setOnLongClickListener(this);
            shareText_one.setText("分享语");
            share_text_two.setText("");
            shareContent.setText(TextUtils.isEmpty(shareWord) ? "无"
                    : shareWord);

            if (taskType == 2) {
                showVote(money, tpIsShare);
            } else if (taskType == 3) {
                zhaopin(money);
            } else if (taskType == 4) {
                hongbao(isRandomEnvelope, money);
            } else {
                type.setText("分享链接任务");
                tv_link.setText("分享链接");
            }
        }
    }

    @Override
    public void setWeiboData(WeiboOrder weiboOrder2) {
        // Order matters here. stateInt and taskType must be set before setBtnState and
        // setActivityType, because hongbao and showVote read both fields.
        choose = weiboOrder2.getIsChoose();
        id = weiboOrder2.getId();
        weiboOrder = weiboOrder2;
        weiboEntity = weiboOrder2;
        initData(weiboOrder2.getReportNum(), weiboOrder2.getIsChoose(), weiboOrder2.getActivityType());
        reportMerchantsNum = weiboOrder.getReportMerchantsNum();
        setClaim(weiboOrder2.getHeadImages());
        stateInt = weiboOrder2.getState();

        // States above 2 carry submitted work, so the uploaded link or "无" and the uploaded
        // section are shown.
        if (stateInt > 2) {
            uploadLink.setText(TextUtils.isEmpty(weiboOrder2.getTaskImg()) ? "无"
                    : weiboOrder2.getTaskImg());
            taskUploaded(null, weiboOrder2);
        }
        showTime(null, weiboOrder2);

        // A negative state hides both action buttons and leaves the taskType field unchanged.
        if (stateInt < 0) {
            detailBtn.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
        } else {
            taskType = weiboOrder2.getTaskType();
            setBtnState(stateInt, taskType, weiboOrder2.getOrderId());
        }

        showPublicCity(weiboOrder2.getIsArea() == null ? 0 : weiboOrder2.getIsArea(), weiboOrder2.getCitys());

        isShowCancel(weiboOrder2.getIsShow(), weiboOrder2.getTaskType(), choose);

        showRelease(weiboOrder.getEditNumber(), weiboOrder.getState(),
                weiboOrder.getIsSubmit(), weiboOrder.getEndTimeLimit(),
                weiboOrder.getTimeSpace(), 0);

        showQianggou(null, weiboOrder2);
        jiedanrenci(null, weiboOrder2);

        if (weiboOrder2.getTaskType() == 7) {
            fugairenci(null, weiboOrder2);
        }

        eachSpray(null, weiboOrder2);

        if (weiboOrder2.getIsChoose() == 2) {
            Encryption.setText(" / 会场任务");
        }
        share_text_two.setText("（复制下面内容发送到微博）");
        copyContent.setVisibility(View.VISIBLE);

        setActivityType(weiboOrder2.getActivityType(), weiboOrder2.getLanguage(),
                weiboOrder2.getTaskType(), weiboOrder2.getIsRandomEnvelope(), weiboOrder2.getMoney(),
                weiboOrder2.getShareLinkHidden(), weiboOrder2.getZflanguage(), weiboOrder2.getTpIsShare(),
                weiboOrder2.getBatchOrderNum());

        // getImgList must not be null, since size() is called on it. The task images are shown
        // only for activityType 0.
        if (weiboOrder2.getImgList().size() != 0) {
            if (weiboOrder2.getActivityType() == 0) {
                if (weiboOrder2.getActivityType() == 0) {
                    listImages = weiboOrder2.getImgList();
                    if (listImages != null) {
                        taskImgs.setVisibility(View.VISIBLE);
                        adapter2 = new TaskImageGridAdapter(this, listImages);
                        taskImgs.setAdapter(adapter2);
                    }
                }
            }
        }

        List<String> images = weiboOrder2.getSumbMitimgList();

        // originImgs must already exist. Submitted images are appended to it, not replacing what
        // it holds.
        if (images != null)
            originImgs.addAll(images);

        // An appeal status of "1" on a submitted state 4 task shows the uploaded images without
        // editing (last argument false). State 3 reopens upload and resubmit (true). initLoaded is
        // passed in and then set, so the adapter can tell the first load from later ones.
        if (weiboOrder2.getAppealStatus() != null
                && weiboOrder2.getAppealStatus().toString().equals("1")
                && weiboOrder2.getIsSubmit() == 1 && stateInt == 4) {
            initLoadedAdapter(images, adapter, doTashImgs, initLoaded, false);
            initLoaded = true;
        } else if (stateInt == 3 && (weiboOrder2.getActivityType() != 1
                || weiboOrder2.getTaskType() != 4)) {
            // 重新开放上传与提交
            btn_commitAgain.setVisibility(View.VISIBLE);
            uploadLink.setEnabled(true);
            initLoadedAdapter(images, adapter, doTashImgs, initLoaded, true);
            initLoaded = true;
        } else if (stateInt == 8 && images == null) {
            layoutUploadLink.setVisibility(View.GONE);
        } else {
            if (images != null && images.size() != 0) {
                doTashImgs.setVisibility(View.VISIBLE);
                adapter4 = new TaskImageGridAdapter(this, images);
                doTashImgs.setAdapter(adapter4);
                doTashImgs.setOnItemClickListener(this);
            }

        }

        // showAuditAgain runs when the appeal status is "1" or null. Status "0" shows nothing
        // extra.
        if (weiboOrder2.getAppealStatus() != null) {
            if (weiboOrder2.getAppealStatus().equals("1")) {
                showAuditAgain(null, weiboOrder2);
            } else if (weiboOrder2.getAppealStatus().equals("0")) {
            }
        } else {
            showAuditAgain(null, weiboOrder2);
        }

        title.setText(weiboOrder2.getActivityName());
        pay.setText("" + weiboOrder2.getMoney());
        showStatu();
        // getRemark must not be null. An empty remark shows "无".
        if (weiboOrder2.getRemark().equals("")) {
            remarkContent.setText("无");
        } else {
            remarkContent.setText(weiboOrder2.getRemark());
        }

        taskNumber(weiboOrder2, null);

        setBatchUserName(weiboOrder2.getOrderUserName());

        representation.setText(weiboOrder2.getRek());
        passReason.setText(weiboOrder2.getRek());

        // shareText_one must hold at least two characters, or substring throws. setActivityType
        // sets it to "直发语…" for activityType 0, which shows the example, and to "分享语" for 1, which
        // hides it.
        if (shareText_one.getText().toString().substring(0, 2).equals("分享")) {
            tv_shili.setVisibility(View.GONE);
        } else {
            tv_shili.setVisibility(View.VISIBLE);
        }

        if (task_state) {
            layoutUploaded.setVisibility(View.GONE);
        }

        isStateProceed();

    }

    /**
     * Uses weiboOrder when it is non-null; otherwise entity must be non-null. A null count leaves
     * an empty string. Views that already hold text, such as the amounts set in fengChuan, are
     * left alone.
     */
    private void taskNumber(WeiboOrder weiboOrder, FriendsOrder entity) {

        String taskNum = "";
        String completeTasknum = "";
        if (weiboOrder != null) {
            if (weiboOrder.getTaskNum() != null) {
                taskNum = weiboOrder.getTaskNum().toString();
            }
            if (weiboOrder.getCompleteTasknum() != null) {
                completeTasknum = weiboOrder.getCompleteTasknum().toString();
            }
        } else {
            if (entity.getTaskNum() != null) {
                taskNum = entity.getTaskNum().toString();
            }
            if (entity.getCompleteTasknum() != null) {
                completeTasknum = entity.getCompleteTasknum().toString();
            }
        }
        // 任务数
        if (tv_taskNum.getText().toString().isEmpty()) {
            tv_taskNum.setText(taskNum);
        }
        // 已完成任务数
        if (tv_completeTasknum.getText().toString().isEmpty()) {
            tv_completeTasknum.setText(completeTasknum);
        }

        // For an unclaimed task (stateInt 0) whose completed count equals the task count as text,
        // the claim button is disabled. This check is skipped when choose is 1 or either count is
        // missing.
        if (choose != 1 && !TextUtils.isEmpty(taskNum)
                && !TextUtils.isEmpty(completeTasknum) && stateInt == 0) {
            if (taskNum.equals(completeTasknum)) {
                detailBtn.setEnabled(false);
                detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
            }
        }
    }

}
