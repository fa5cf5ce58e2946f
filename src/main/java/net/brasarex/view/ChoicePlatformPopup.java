/*
 * Shows a full-screen, half-transparent popup for choosing which kind of task to publish, with a
 * default panel of options and a second "more" panel. Each option is handled in onClick in one of
 * three ways. Most options start an activity through the private startActivity helper, which also
 * dismisses the popup. Two options pass a message code to the caller's Handler and then dismiss.
 * The more and back buttons swap the panels without dismissing. The inner handler field opens
 * FengChuang screens through the same helper, so those screens also close the popup.
 */
package net.brasarex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.ActivityCoverLaunchTask;
import net.brasarex.activity.ActivityFengCTask;
import net.brasarex.activity.ActivityFengclist;
import net.brasarex.activity.ActivityOrderReceiving;
import net.brasarex.activity.ActivityRedenvelopeTask;
import net.brasarex.activity.ActivityReleaseRecruitment;
import net.brasarex.activity.ActivityReleaseTask;
import net.brasarex.activity.AdListActivity;
import net.brasarex.activity.ConferenceTaskActivity;
import net.brasarex.entity.FengChuang;

public class ChoicePlatformPopup extends PopupWindow implements View.OnClickListener {

    private LayoutInflater inflater;

    private View radio_publish1;

    private View radio_publish;

    Activity mActivity;

    public View defaultView;

    /**
     * The caller's Handler. It receives what-codes 100 and 103 from two options, so it must be
     * non-null before those options are tapped.
     */
    private Handler hand;
    /**
     * tl_more and tl_default are the two option panels. The more and back buttons (and
     * initDefault) switch which one is visible.
     */
    private View tl_more;
    private View tl_default;
    private View btn_back;

    public ChoicePlatformPopup(Activity context, Handler hand) {
        super(context);

        this.hand = hand;
        initPopupWindow(context);
    }

    private void initPopupWindow(Activity context) {
        initAnimation();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mActivity = context;
        defaultView = inflater.inflate(R.layout.pop_choice_platform_new_task, null);
        setContentView(defaultView);
        // Full-screen size lets the translucent background cover the whole window under the
        // panels.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // ARGB colour: alpha 0x80 is about half opacity over a light grey.
        setBackgroundDrawable(new ColorDrawable(0x80F1F1F1));
        // Focusable lets the popup take key input, so the back key reaches the popup instead of
        // the activity underneath.
        setFocusable(true);
        setOutsideTouchable(true);

        tl_more = defaultView.findViewById(R.id.tl_more);
        tl_default = defaultView.findViewById(R.id.tl_default);
        // 微信公众号
        defaultView.findViewById(R.id.rl_gzh).setOnClickListener(this);
        // 新闻媒体
        defaultView.findViewById(R.id.rl_xwmt).setOnClickListener(this);

        // 更多
        defaultView.findViewById(R.id.tv_task_more).setOnClickListener(this);
        defaultView.findViewById(R.id.rl_task_ajdr).setOnClickListener(this);
        // 安覆盖任务
        defaultView.findViewById(R.id.rl_task_afgr).setOnClickListener(this);
        // 红包推广
        defaultView.findViewById(R.id.rl_hongbao).setOnClickListener(this);
        defaultView.findViewById(R.id.rl_task_azs).setOnClickListener(this);
        defaultView.findViewById(R.id.rl_task_alx).setOnClickListener(this);
        // 活动会场
        defaultView.findViewById(R.id.rl_huic).setOnClickListener(this);
        // 招聘推广
        defaultView.findViewById(R.id.rl_zhaop).setOnClickListener(this);
        defaultView.findViewById(R.id.rl_toup).setOnClickListener(this);
        // 直播推广
        defaultView.findViewById(R.id.rl_task_live).setOnClickListener(this);

        radio_publish = defaultView.findViewById(R.id.radio_publish);
        radio_publish.setOnClickListener(this);
        radio_publish1 = defaultView.findViewById(R.id.radio_publish1);
        radio_publish1.setOnClickListener(this);
        btn_back = defaultView.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // Posted to a Handler created on the constructing thread, so the constructor must run on a
        // thread with a Looper, normally the UI thread. The default panel becomes visible and
        // slides in 300 ms after construction.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                tl_default.startAnimation(mShowAction);
                tl_default.setVisibility(View.VISIBLE);

            }
        }, 300);
        // Applies the size, focus and touch settings above to the window if the popup is already
        // showing. Otherwise they take effect when it is shown.
        update();
    }

    private View findViewById(int res) {
        return defaultView != null ? defaultView.findViewById(res) : null;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int viewId = v.getId();

        switch (viewId) {
            // 微信公众号
            case R.id.rl_gzh:
                intent = new Intent(mActivity, CaptureActivity.class);
                // Both scanner options open CaptureActivity and differ only in the int under
                // intent.key.scan.type: 4 here, 3 for the news option.
                intent.putExtra("intent.key.scan.type", 4);
                startActivity(intent);
                break;
            // 新闻媒体
            case R.id.rl_xwmt:

                intent = new Intent(mActivity, CaptureActivity.class);
                intent.putExtra("intent.key.scan.type", 3);
                startActivity(intent);
                break;
            // 更多
            case R.id.tv_task_more:
                // Reveals the more panel with the same slide-up and hides the default one. The
                // close control switches from radio_publish1 to radio_publish, and the back button
                // appears.
                tl_more.startAnimation(mShowAction);
                tl_more.setVisibility(View.VISIBLE);
                tl_default.setVisibility(View.GONE);
                radio_publish1.setVisibility(View.INVISIBLE);
                radio_publish.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_task_ajdr:
                intent = new Intent(mActivity, ActivityOrderReceiving.class);
                startActivity(intent);
                break;
            // 安覆盖任务
            case R.id.rl_task_afgr:
                intent = new Intent(mActivity, ActivityCoverLaunchTask.class);
                startActivity(intent);
                break;
            // 红包推广
            case R.id.rl_hongbao:
                intent = new Intent(mActivity, ActivityRedenvelopeTask.class);
                startActivity(intent);
                break;
            case R.id.rl_task_azs:
                intent = new Intent(mActivity, AdListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_task_alx:
                // No activity is started here. The caller's Handler gets what = 100 and decides
                // what follows, then the popup closes. The live option does the same with 103.
                hand.sendMessage(hand.obtainMessage(100));
                dismiss();
                break;
            // 直播推广
            case R.id.rl_task_live:
                hand.sendMessage(hand.obtainMessage(103));
                dismiss();
                break;
            // 活动会场
            case R.id.rl_huic:
                intent = new Intent(mActivity, ConferenceTaskActivity.class);
                startActivity(intent);
                break;
            // 招聘推广
            case R.id.rl_zhaop:
                intent = new Intent(mActivity, ActivityReleaseRecruitment.class);
                startActivity(intent);
                break;
            case R.id.rl_toup:
                intent = new Intent(mActivity, ActivityReleaseTask.class);
                startActivity(intent);
                break;
            case R.id.btn_back:
                // Restores the default-panel state; initDefault repeats exactly these steps.
                tl_default.startAnimation(mShowAction);
                tl_more.setVisibility(View.GONE);
                btn_back.setVisibility(View.INVISIBLE);
                radio_publish1.setVisibility(View.VISIBLE);
                radio_publish.setVisibility(View.INVISIBLE);
                tl_default.setVisibility(View.VISIBLE);
                break;
            // 发布
            case R.id.radio_publish:
                // Clearing defaultView makes getDefaultView and the private findViewById return
                // null from then on. The views already wired up keep working.
                defaultView = null;
                dismiss();
                break;
            case R.id.radio_publish1:
                defaultView = null;
                dismiss();
                break;

        }

    }

    /**
     * Starts the intent from the host activity and always dismisses the popup, even when mActivity
     * is null and nothing is started.
     */
    private void startActivity(Intent intent) {
        if (mActivity != null) {
            mActivity.startActivity(intent);
        }

        dismiss();
    }

    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;

    /**
     * Public reset to the default panel, the same steps as the back button. It relies on views
     * that the constructor always looks up.
     */
    public void initDefault() {
        tl_default.startAnimation(mShowAction);
        tl_more.setVisibility(View.GONE);
        btn_back.setVisibility(View.INVISIBLE);
        radio_publish1.setVisibility(View.VISIBLE);
        radio_publish.setVisibility(View.INVISIBLE);
        tl_default.setVisibility(View.VISIBLE);
    }

    private void initAnimation() {
        // Y moves from 2f (twice the view's own height below its place) to 0 over 500 ms. A 200 px
        // panel starts 400 px lower and slides up into position.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(500);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0f);
        mHiddenAction.setDuration(500);
    }

    /**
     * Handler bound to the constructing thread. what 8801 carries a list of FengChuang and opens
     * the list screen; 8802 carries one FengChuang and opens the task screen. Both go through
     * startActivity, so the popup is dismissed as well.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8801:
                    // msg.obj must be an ArrayList or the cast throws. The cast does not check the
                    // element type.
                    ArrayList<FengChuang> datas = (ArrayList<FengChuang>) msg.obj;
                    Intent fengCListIntent = new Intent(mActivity, ActivityFengclist.class);
                    // The ArrayList is passed through the Serializable overload of putExtra.
                    fengCListIntent.putExtra("intent,key.data", datas);
                    startActivity(fengCListIntent);

                    break;
                case 8802: {
                    FengChuang data = (FengChuang) msg.obj;

                    Intent fengCTaskIntent = new Intent(mActivity, ActivityFengCTask.class);
                    fengCTaskIntent.putExtra("key.intent.key", data);

                    startActivity(fengCTaskIntent);
                    break;
                }
            }
        }
    };

    /**
     * Returns null once either publish button has been tapped.
     */
    public View getDefaultView() {
        return defaultView;
    }
}
