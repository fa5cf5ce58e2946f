/*
 * Shows one task's detail page. On create it starts JhDetailTask with the task id from
 * INTENT_TASK_ID, and the reply on mhandler loads the share link into the web view and fills in
 * the share count, the like count and the rebate text. The like button runs JhDzTask, and the
 * share button either shares at once or first runs JhShareTask; both reply through the same
 * handler with the what codes declared below. jhDetail is set only by the detail reply, and every
 * later click and reply reads it, so both buttons do nothing until it has arrived.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.entity.JhDetail;
import net.brasarex.task.JhDetailTask;
import net.brasarex.task.JhDzTask;
import net.brasarex.task.JhShareTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.view.MyWebView;
import net.brasarex.view.widget.YxsJHCustomDialog;

public class ActivityJh extends BaseActivity {

    public static final String INTENT_TASK_ID = "intent.task.id";
    /**
     * Result codes handed to the tasks; the handler switches only on the success codes, so a reply
     * carrying an error code changes nothing.
     */
    private static final int GET_DETAIL_SUCESS = 102;
    private static final int GET_DETAIL_ERROR = 103;

    // 点赞
    private static final int DZ_SUCESS = 105;
    private static final int DZ_ERROR = 106;

    // 分享
    private static final int SHARE_SUCESS = 108;
    private static final int SHARE_ERROR = 109;


    public static final String INTENT_KEY_TASK_TYPE = "intent.key.task.type";

    MyWebView wb;
    TextView tv_rwsm, tv_dz, tv_fx, tv_money;
    private ExecutorThread executorThread;
    /**
     * Null until the detail reply arrives; the click handlers check it before starting any task.
     */
    private JhDetail jhDetail;
    /**
     * Built with the no-argument constructor while the activity is created, so it binds to that
     * thread's looper and task replies are handled where the views may be touched.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DETAIL_SUCESS:
                    jhDetail = (JhDetail) msg.obj;
                    wb.loadUrl(jhDetail.getShare_link());
                    tv_rwsm.setVisibility(View.VISIBLE);
                    tv_fx.setText(jhDetail.getShare_num() + "");
                    // An is_dz of 1 shows the on icon and the exact rebate; any other value shows
                    // the off icon and the rebate with a "minimum" prefix.
                    if (jhDetail.getIs_dz() == 1) {  // 已点赞
                        tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dz_on, 0, 0, 0);
                        tv_dz.setText(jhDetail.getClick_num() + "");
                        tv_money.setText("每单返佣" + "¥" + jhDetail.getRebate().toString());
                    } else {
                        tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dz_off, 0, 0, 0);
                        tv_dz.setText(jhDetail.getClick_num() + "");
                        tv_money.setText("每单返佣" + "最少¥" + jhDetail.getRebate().toString()); // 未点赞
                    }

                    // Set inside the reply rather than in onCreate because the dialog needs the
                    // total income value from the loaded detail.
                    tv_rwsm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YxsJHCustomDialog yxsJHCustomDialog = new YxsJHCustomDialog(ActivityJh.this,
                                    jhDetail.getIncome_total_money().toString());
                            yxsJHCustomDialog.showAtLocation(ActivityJh.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    });
                    break;
                case DZ_SUCESS:
                    // msg.obj carries the new like count as a String and is shown as is.
                    tv_dz.setText((String) msg.obj);
                    // The local flag is flipped to mirror the toggle, and the icon and rebate
                    // wording are redrawn; e.g. is_dz 1 becomes 0, with the off icon and the
                    // "minimum" text.
                    if (jhDetail.getIs_dz() == 1) {
                        jhDetail.setIs_dz(0);
                        tv_money.setText("每单返佣最少¥" + jhDetail.getRebate().toString());
                        tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dz_off, 0, 0, 0);
                    } else {
                        jhDetail.setIs_dz(1);
                        tv_money.setText("每单返佣¥" + jhDetail.getRebate().toString());
                        tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dz_on, 0, 0, 0);
                    }
                    break;
                case SHARE_SUCESS:
                    // Reached only after JhShareTask reports success for a detail whose is_share
                    // was not 1.
                    sharePop(ActivityJh.this, jhDetail.getShare_link(), jhDetail.getImage_url(), jhDetail.getTitle());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jh);
        executorThread = ExecutorThread.getExecutorThread();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_dz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jhDetail != null) {
                    JhDzTask jhDzTask = new JhDzTask(ActivityJh.this, getIntent()
                            .getStringExtra(INTENT_TASK_ID), mhandler, DZ_SUCESS, DZ_ERROR);
                    jhDzTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
                }
            }
        });
        findViewById(R.id.rl_tj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jhDetail != null) {
                    // When is_share is 1 the share sheet opens directly, with no server call.
                    if (jhDetail.getIs_share() == 1) { // 已分享

                        sharePop(ActivityJh.this, jhDetail.getShare_link(), jhDetail.getImage_url(), jhDetail.getTitle());
                    } else { // 未分享
                        JhShareTask jhShareTask = new JhShareTask(ActivityJh.this, getIntent()
                                .getStringExtra(INTENT_TASK_ID), mhandler, SHARE_SUCESS, SHARE_ERROR);
                        jhShareTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
                    }
                }
            }
        });
        wb = (MyWebView) findViewById(R.id.wb);
        tv_rwsm = (TextView) findViewById(R.id.tv_rwsm);
        tv_dz = (TextView) findViewById(R.id.tv_dz);
        tv_fx = (TextView) findViewById(R.id.tv_fx);
        tv_money = (TextView) findViewById(R.id.tv_money);
        // Runs after the view lookups, so every field the handler writes to is set before any
        // reply is processed.
        initData();
    }

    private void initData() {
        JhDetailTask jhDetailTask = new JhDetailTask(this, getIntent()
                .getStringExtra(INTENT_TASK_ID),
                mhandler, GET_DETAIL_SUCESS, GET_DETAIL_ERROR);
        jhDetailTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it passes title twice, after url and
     * again after img, to the moments share type, and its listener callbacks are empty, so the
     * share outcome is not reported back.
     */
    public void sharePop(final Activity mContext, String url, String img, String title) {
        if (!mContext.isFinishing()) {
            ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, url, title, img,
                    title, new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });

        }
    }
}
