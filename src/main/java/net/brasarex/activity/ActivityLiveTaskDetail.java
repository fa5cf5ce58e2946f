/*
 * Shows one live-streaming task, fetched by its id, and lets the user claim it, submit proof of
 * completion (links, a remark and uploaded screenshots) or open the appeal screen. onCreate binds
 * the views, reads the intent extras and calls initData, which sends the detail request and the ad
 * request through ExecutorThread. Replies come back on mhandler, which stores the bean and calls
 * setBaseData. setBaseData fills the fields and calls getState; getState shows or hides the form
 * and submitted-content sections for the task state, and in two states it calls eachSpray to label
 * the appeal button. A successful claim, a successful submission or a return from the appeal
 * screen calls initData again, so the screen is rebuilt from fresh data.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.LiveTaskImageGridAdapter;
import net.brasarex.adapter.LiveTaskReasonAdapter;
import net.brasarex.entity.LiveTaskDetailBean;
import net.brasarex.entity.RedReply;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.MD5;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.framwork.widget.MyGridView;
import net.brasarex.view.TestListView;
import net.brasarex.html.widget.UploadImgView;

public class ActivityLiveTaskDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes passed to postSubmitTask, so the submission result arrives on mhandler with
     * one of these what values.
     */
    private static final int SUBMIT_SUCCEED_CODE = 101;
    private static final int SUBMIT_ERROR_CODE = 102;
    /**
     * Passed to getLiveTask so the detail reply reaches mhandler as what 1 (payload cast to
     * LiveTaskDetailBean) or what 2 (payload shown as a toast).
     */
    public static final int GET_DATA_SUCCEED = 1;
    public static final int GET_DATA_ERROR = 2;

    /**
     * Read from shared preferences, or empty if none is stored. It is sent as "accountId" in the
     * fetch and as "accid" in the submission.
     */
    private String accountId;

    TextView tv_replay, tv_tgmc, tv_rwlx, tv_rlzt, tv_fbr, tv_rwpt, tv_rlqk, tv_yjsy, tv_bbfs, tv_bbcs, tv_bbcc, tv_shfs, tv_rwnr;
    TextView tv_ok, tv_no;
    TextView tv_state, tv_shlj, tv_shsm;
    MyGridView gv_shjt;
    EditText et_link;
    EditText et_submit_remark;

    MyGridView gv_live_img;


    /**
     * Task id from the "id" extra, defaulting to 0; used in the fetch, the claim, the submission
     * and the appeal intent.
     */
    private int id;
    private ExecutorThread executorThread;
    private Context mContext;
    /**
     * 广告
     */
    FrameLayout frameLayout;
    ScrollView scrollView;
    /**
     * 布局
     */
    View ll_tjsh;
    View ll_shnr;
    TestListView lv_live_task_appeal;
    LiveTaskReasonAdapter reasonAdapter;
    UploadImgView uploadImgView;
    /**
     * Starts as the "State" extra, but setBaseData overwrites it with the fetched task state
     * before it is used for display.
     */
    private int states;
    /**
     * Copied from the fetched bean and only forwarded to the appeal screen.
     */
    private int reportMerchantsNum;
    /**
     * Count of replies whose type equals userType, set by eachSpray. It keeps its last value (0 at
     * first) in states where eachSpray does not run, and it is sent with the appeal intent.
     */
    int supplement;

    /**
     * Both this and choose come from extras and are only forwarded to TaskDetailTask when
     * claiming.
     */
    private int categoryid = 0;
    private int choose;

    /**
     * Compared with each reply's type in eachSpray; the value 1 switches the appeal button
     * wording.
     */
    int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        executorThread = ExecutorThread.getExecutorThread();
        // Read before any request is built, because initData at the end of onCreate needs it.
        accountId = SharedPreferencesDB.getInstance(mContext).getString("accountId", "");
        setContentView(R.layout.activity_live_task_detail);
        tv_tgmc = (TextView) findViewById(R.id.tv_tgmc);
        tv_rwlx = (TextView) findViewById(R.id.tv_rwlx);
        tv_rlzt = (TextView) findViewById(R.id.tv_rlzt);
        tv_fbr = (TextView) findViewById(R.id.tv_fbr);
        tv_rwpt = (TextView) findViewById(R.id.tv_rwpt);
        tv_rlqk = (TextView) findViewById(R.id.tv_rlqk);
        tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
        tv_bbfs = (TextView) findViewById(R.id.tv_bbfs);
        tv_bbcs = (TextView) findViewById(R.id.tv_bbcs);
        tv_bbcc = (TextView) findViewById(R.id.tv_bbcc);
        tv_shfs = (TextView) findViewById(R.id.tv_shfs);
        tv_rwnr = (TextView) findViewById(R.id.tv_rwnr);
        et_link = (EditText) findViewById(R.id.et_link);
        et_submit_remark = (EditText) findViewById(R.id.et_submit_remark);
        lv_live_task_appeal = (TestListView) findViewById(R.id.lv_live_task_appeal);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_state = (TextView) findViewById(R.id.tv_state);

        tv_no.setOnClickListener(this);

        tv_replay = (TextView) findViewById(R.id.tv_replay);
        tv_replay.setOnClickListener(this);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        gv_live_img = (MyGridView) findViewById(R.id.gv_live_img);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        states = intent.getExtras().getInt("State");
        categoryid = getIntent().getIntExtra("categoryid", 0);
        choose = getIntent().getIntExtra("choose", 0);
        // The fallback is the field itself, which is still 0 at this point.
        userType = getIntent().getIntExtra("userType", userType);

        ll_tjsh = findViewById(R.id.ll_tjsh);
        ll_shnr = findViewById(R.id.ll_shnr);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tv_shlj = (TextView) findViewById(R.id.tv_shlj);
        tv_shsm = (TextView) findViewById(R.id.tv_shsm);
        gv_shjt = (MyGridView) findViewById(R.id.gv_shjt);
        
        uploadImgView = (UploadImgView) findViewById(R.id.task_img_grid_upload);
        // The saved bundle is passed so picked images can be restored after recreation;
        // onSaveInstanceState and onActivityResult forward to this view so that restore and
        // picking both work.
        uploadImgView.initData(this, savedInstanceState, 9, 0, null, true, true);
        // Runs after every view is bound, because the handler callbacks write to these views.
        initData();
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Fills the static fields from a freshly fetched bean, then lets getState arrange the sections
     * for its state.
     */
    private void setBaseData(LiveTaskDetailBean liveTaskDetailBean) {
        tv_fbr.setText(liveTaskDetailBean.getBatchUserName());
        tv_tgmc.setText(liveTaskDetailBean.getZbTitle());
        tv_rwnr.setText(liveTaskDetailBean.getZbDesc());
        tv_bbfs.setText(liveTaskDetailBean.getBroadcastType());
        tv_bbcs.setText(liveTaskDetailBean.getLiveNum() + "");
        tv_bbcc.setText(liveTaskDetailBean.getZbTimes() + "");
        states = liveTaskDetailBean.getTaskState();
        tv_shfs.setText(liveTaskDetailBean.getAuditType());
        tv_yjsy.setText(liveTaskDetailBean.getMoney() + "");
        // Shows progress as completed over total; for example, 3 done of 10 gives "3/10".
        tv_rlqk.setText(liveTaskDetailBean.getCompleteTasknum() + "/" + liveTaskDetailBean.getTaskNum());
        List<String> images = liveTaskDetailBean.getImages();
        List<RedReply> redReplies = liveTaskDetailBean.getRedReplies();
        reportMerchantsNum = liveTaskDetailBean.getReportMerchantsNum();
        // getState reads the field liveTaskDetailBean rather than this parameter, so the handler
        // must assign the field before calling here.
        tv_rlzt.setText(getState(states));
        // The task image grid is only replaced when the new list has entries; an empty or null
        // list leaves the previous adapter in place.
        if (images != null && images.size() > 0) {
            int size = images.size();
            String[] imgs = images.toArray(new String[size]);
            LiveTaskImageGridAdapter imageAdapter = new LiveTaskImageGridAdapter(mContext, imgs, null, null);
            gv_live_img.setAdapter(imageAdapter);
        }
        // A new reason adapter is set for any non-null reply list, including an empty one.
        if (redReplies != null && redReplies.size() >= 0) {
            reasonAdapter = new LiveTaskReasonAdapter(redReplies, mContext);
            lv_live_task_appeal.setAdapter(reasonAdapter);
        }


    }

    /**
     * Counts the current user's own replies and, from that count, either hides the appeal button
     * or labels it with the count. For example, with userType 2 and reply types [2, 1, 2],
     * supplement becomes 2 and the label reads "我要申诉(2)". With userType 1 the label uses "我要陈述"
     * instead.
     */
    private void eachSpray(List<RedReply> redReplies) {
        supplement = 0;
        if (redReplies != null) {
            for (RedReply redReply : redReplies) {
                if (redReply.getReplyType() == userType) {
                    supplement++;
                }
            }
        }

        // Three or more own replies end further input: the button is hidden and the state text is
        // set to the appeal-in-progress label.
        if (supplement >= 3) {// 不能补充
            tv_state.setText("申诉中");
            tv_replay.setVisibility(View.GONE);
        } else {
            if (supplement == 0) {
                if (userType == 1) {
                    tv_replay.setText("我要陈述");
                } else {
                    tv_replay.setText("我要申诉");
                }
            } else {
                if (userType == 1) {
                    tv_replay.setText("我要陈述" + "(" + supplement + ")");
                } else {
                    tv_replay.setText("我要申诉" + "(" + supplement + ")");
                }
            }
            tv_replay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the display label for a task state and, as a side effect, sets which of the form
     * (ll_tjsh) and submitted-content (ll_shnr) sections are visible, plus the main button. An
     * unlisted state returns an empty label and leaves every view as it was. Several branches read
     * liveTaskDetailBean, so this method must not run before the field is set.
     */
    private String getState(int state) {

        String value = "";
        switch (state) {
            case -1:// 已取消

                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.GONE);
                tv_state.setText("已取消");
                tv_ok.setVisibility(View.GONE);
                value = "已取消";
                break;
            // States 1 and 2 both open the submission form and relabel the main button; onClick
            // sends either state to submitTask.
            case 1:// 已认领
                ll_tjsh.setVisibility(View.VISIBLE);
                ll_shnr.setVisibility(View.GONE);
                tv_ok.setVisibility(View.VISIBLE);
                tv_ok.setText("提交审核");
                value = "已认领";
                break;
            // Unclaimed: the main button becomes the claim action, which onClick routes to
            // TaskDetailTask.
            case 0:// 未认领
                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.GONE);
                tv_ok.setVisibility(View.VISIBLE);
                tv_ok.setText("认领任务");
                value = "未认领";
                break;
            case 2:// 执行中
                ll_tjsh.setVisibility(View.VISIBLE);
                ll_shnr.setVisibility(View.GONE);
                tv_ok.setVisibility(View.VISIBLE);
                tv_ok.setText("提交审核");
                value = "进行中";
                break;
            // States 3, 4, 6, 8 and 9 all show what was already submitted: the remark, the links
            // and the screenshot grid.
            case 3:// 审核中
                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.VISIBLE);
                tv_shsm.setText(liveTaskDetailBean.getSubmitRemark());
                List<String> submitLink = liveTaskDetailBean.getSubmitLink();

                if (submitLink != null && submitLink.size() > 0) {
                    String text = "";

                    // Links are joined with a trailing separator; for example, ["a", "b"] becomes
                    // "a;b;". If the list is empty or null, tv_shlj keeps its previous text.
                    for (String liveimg : submitLink) {
                        text += (liveimg + ";");
                    }
                    tv_shlj.setText(text);
                }
                List<String> imgList = liveTaskDetailBean.getImgList();
                if (imgList != null && imgList.size() > 0) {
                    int size = imgList.size();
                    String[] imgs = imgList.toArray(new String[size]);
                    LiveTaskImageGridAdapter imageAdapter = new LiveTaskImageGridAdapter(mContext, imgs, null, null);
                    gv_shjt.setAdapter(imageAdapter);
                }
                tv_state.setText("审核中");
                tv_ok.setVisibility(View.GONE);
                value = "审核中";
                break;
            case 4:// 驳回
                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.VISIBLE);
                tv_shsm.setText(liveTaskDetailBean.getSubmitRemark());
                List<String> submitLink1 = liveTaskDetailBean.getSubmitLink();

                if (submitLink1 != null && submitLink1.size() > 0) {
                    String text = "";

                    for (String liveimg : submitLink1) {
                        text += (liveimg + ";");
                    }
                    tv_shlj.setText(text);
                }

                List<String> imgList1 = liveTaskDetailBean.getImgList();
                if (imgList1 != null && imgList1.size() > 0) {
                    int size = imgList1.size();
                    String[] imgs = imgList1.toArray(new String[size]);
                    LiveTaskImageGridAdapter imageAdapter = new LiveTaskImageGridAdapter(mContext, imgs, null, null);
                    gv_shjt.setAdapter(imageAdapter);
                }
                tv_ok.setVisibility(View.GONE);
                tv_state.setText("审核未通过");
                // Only states 4 and 8 decide the appeal button. In every other state its
                // visibility stays as the layout or an earlier call left it.
                eachSpray(liveTaskDetailBean.getRedReplies());
                value = "审核未通过";
                break;
            case 5:// 未提交
                tv_state.setText("未提交");
                tv_ok.setVisibility(View.GONE);
                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.GONE);
                value = "未提交";
                break;
            case 6:// 完成
                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.VISIBLE);
                tv_shsm.setText(liveTaskDetailBean.getSubmitRemark());
                List<String> submitLink6 = liveTaskDetailBean.getSubmitLink();

                if (submitLink6 != null && submitLink6.size() > 0) {
                    String text = "";

                    for (String liveimg : submitLink6) {
                        text += (liveimg + ";");
                    }
                    tv_shlj.setText(text);
                }
                List<String> imgList6 = liveTaskDetailBean.getImgList();
                if (imgList6 != null && imgList6.size() > 0) {
                    int size = imgList6.size();
                    String[] imgs = imgList6.toArray(new String[size]);
                    LiveTaskImageGridAdapter imageAdapter = new LiveTaskImageGridAdapter(mContext, imgs, null, null);
                    gv_shjt.setAdapter(imageAdapter);
                }

                tv_state.setText("已完成");
                tv_ok.setVisibility(View.GONE);
                value = "已完成";
                break;
            case 7:// 取消
                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.GONE);
                tv_state.setText("取消认领");
                tv_ok.setVisibility(View.GONE);
                value = "取消认领";
                break;
            case 8:// 申诉中
                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.VISIBLE);
                tv_shsm.setText(liveTaskDetailBean.getSubmitRemark());
                List<String> submitLink8 = liveTaskDetailBean.getSubmitLink();

                if (submitLink8 != null && submitLink8.size() > 0) {
                    String text = "";

                    for (String liveimg : submitLink8) {
                        text += (liveimg + ";");
                    }
                    tv_shlj.setText(text);
                }

                List<String> imgList8 = liveTaskDetailBean.getImgList();
                if (imgList8 != null && imgList8.size() > 0) {
                    int size = imgList8.size();
                    String[] imgs = imgList8.toArray(new String[size]);
                    LiveTaskImageGridAdapter imageAdapter = new LiveTaskImageGridAdapter(mContext, imgs, null, null);
                    gv_shjt.setAdapter(imageAdapter);
                }

                // Here tv_state is set only when eachSpray finds three or more own replies;
                // otherwise it keeps its earlier text.
                eachSpray(liveTaskDetailBean.getRedReplies());
                tv_ok.setVisibility(View.GONE);
                value = "申诉中";
                break;
            case 9:// 申诉结果

                ll_tjsh.setVisibility(View.GONE);
                ll_shnr.setVisibility(View.VISIBLE);
                tv_shsm.setText(liveTaskDetailBean.getSubmitRemark());
                List<String> submitLink9 = liveTaskDetailBean.getSubmitLink();

                if (submitLink9 != null && submitLink9.size() > 0) {
                    String text = "";

                    for (String liveimg : submitLink9) {
                        text += (liveimg + ";");
                    }
                    tv_shlj.setText(text);
                }

                List<String> imgList2 = liveTaskDetailBean.getImgList();
                if (imgList2 != null && imgList2.size() > 0) {
                    int size = imgList2.size();
                    String[] imgs = imgList2.toArray(new String[size]);
                    LiveTaskImageGridAdapter imageAdapter = new LiveTaskImageGridAdapter(mContext, imgs, null, null);
                    gv_shjt.setAdapter(imageAdapter);
                }

                tv_state.setText("申诉未通过");
                tv_ok.setVisibility(View.GONE);
                value = "申诉未通过";
                break;

        }
        return value;
    }


    /**
     * Holds the last fetched detail. It is null until the first GET_DATA_SUCCEED, and onClick
     * ignores the main button while it is null.
     */
    LiveTaskDetailBean liveTaskDetailBean;

    /**
     * Sends two requests: the task detail, keyed by account and task id, and the ad lookup. Both
     * reply through mhandler.
     */
    private void initData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("accountId", accountId);
        parms.put("taskId", id + "");
        executorThread.getLiveTask(mContext, parms, mhandler, GET_DATA_SUCCEED, GET_DATA_ERROR);
        executorThread.IsAdvertising(mhandler);
    }

    /**
     * Created during field initialisation on the main thread, so every reply is handled on the UI
     * thread and can touch the views directly.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DATA_SUCCEED:
                    LogUtil.d("msg.obj : " + msg.obj);
                    // Assigned before setBaseData because getState reads this field.
                    liveTaskDetailBean = (LiveTaskDetailBean) msg.obj;
                    // Any successful load marks the result OK, so the caller sees RESULT_OK even
                    // when the user only viewed the task.
                    setResult(RESULT_OK);
                    setBaseData(liveTaskDetailBean);
                    break;
                case GET_DATA_ERROR:
                    Toast.makeText(mContext, msg.obj + "", Toast.LENGTH_SHORT).show();
                    break;
                // A string payload is handed to ViewUits to show the ad inside frameLayout
                // alongside scrollView.
                case 85:
                    ViewUits.showAdView(mContext, frameLayout, scrollView, msg.obj + "");
                    break;
                case 86://获取广告数据失败
                    frameLayout.setVisibility(View.GONE);
                    break;
                case SUBMIT_SUCCEED_CODE:
                    Toast.makeText(mContext, msg.obj + "", Toast.LENGTH_LONG).show();
                    // Reloads so the new task state redraws the sections and hides the submission
                    // form.
                    initData();
                    setResult(RESULT_OK);
                    break;
                case SUBMIT_ERROR_CODE:
                    Toast.makeText(mContext, msg.obj + "", Toast.LENGTH_SHORT).show();
                    break;
                // Per the existing comment, what 10 is the successful claim. The screen is
                // reloaded so state 0 gives way to the claimed layout.
                case 10://认领
                    Toast.makeText(mContext, "认领成功!", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    initData();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_replay:
                // Opens the appeal screen with request code 9; onActivityResult reloads the detail
                // whenever that code returns.
                Intent intent = new Intent(mContext, AppealDetailActivity.class);
                intent.putExtra("supplement", supplement);
                intent.putExtra("taskId", id);
                intent.putExtra("reportMerchantsNum", reportMerchantsNum);
                intent.putExtra("userType", userType);
                startActivityForResult(intent, 9);
                break;

            case R.id.tv_ok:
                // The branch is chosen by the fetched bean's state, not by the states field;
                // states other than 0, 1 and 2 do nothing here.
                if (liveTaskDetailBean != null && liveTaskDetailBean.getTaskState() == 0) {
                    try {
                        // Any exception thrown while creating or starting the claim task is
                        // printed and swallowed, so the click simply has no effect.
                        new TaskDetailTask(this, id + "", categoryid, choose, mhandler, 0).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if(liveTaskDetailBean != null && liveTaskDetailBean.getTaskState() == 1){//已经认领 提交任务
                    submitTask();
                }else if(liveTaskDetailBean != null && liveTaskDetailBean.getTaskState() == 2){//已经进行中
                    submitTask();
                }

                break;

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the upload view store its picked images in the same bundle that onCreate later
        // passes to initData.
        uploadImgView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request code 9 whatever the result code. Every result is then passed to the
        // upload view so its image picks are received.
        if (requestCode == 9) {
            initData();
        }
        uploadImgView.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 点击提交的方法
     */
    private void submitTask() {
            String link = et_link.getText().toString();
            if (TextUtils.isEmpty(link)) {
                ToastUtil.show(mContext, "最少填写一个视频地址!");
            } else if (et_submit_remark.getText().toString().isEmpty()) {
                ToastUtil.show(mContext, "请填写任务说明!");
            } else if (TextUtils.isEmpty(uploadImgView.getUploadData().toString())) {
                ToastUtil.show(mContext, "请上传视频截图!");
            } else if(!link.contains("http://") && !link.contains("https://")){
                ToastUtil.show(mContext, "请填写正确的地址");
            }else {
                Map<String, String> parms = new HashMap<>();
                parms.put("accid", accountId);
                parms.put("taskId", id + "");
                parms.put("images", uploadImgView.getUploadData().toString());
                parms.put("submitImg", link);
                parms.put("zbDetail", et_submit_remark.getText().toString());
                // The sign is the MD5 of today's date string followed by a fixed suffix, so its
                // value changes once per day.
                parms.put("sign", MD5.MD5(DatetimeUtil.getTodayDate2().toString() + "SIGN_SALT_PLACEHOLDER"));
                // The result arrives on mhandler as SUBMIT_SUCCEED_CODE, which reloads the screen,
                // or SUBMIT_ERROR_CODE, which shows the message.
                executorThread.postSubmitTask(mContext, parms, mhandler, SUBMIT_SUCCEED_CODE, SUBMIT_ERROR_CODE);

            }


    }


}
