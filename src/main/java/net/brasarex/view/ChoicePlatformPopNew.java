/*
 * Builds a bottom popup menu of task types from the pop_choice_platform_new layout and routes each
 * tap to one of three outcomes: start an activity on the host Activity, run FengKCreatTask whose
 * results come back through the inner handler, or forward message 100 to the caller's Handler. On
 * construction it shows two totals computed from a ResouceStatistics. These are read from
 * SharedPreferencesDB when they were cached under today's date; otherwise ReleaseCountTask fetches
 * them and posts what=1 to the inner handler, which caches and displays them. Every click goes
 * through BtnClickListener, which closes the popup at the end if it is still showing.
 */
package net.brasarex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.ActivityFengCTask;
import net.brasarex.activity.ActivityFengclist;
import net.brasarex.activity.ActivityRedenvelopeTask;
import net.brasarex.activity.ActivityReleaseRecruitment;
import net.brasarex.activity.ActivityReleaseTask;
import net.brasarex.activity.ConferenceTaskActivity;
import net.brasarex.activity.ShareTaskActivity;
import net.brasarex.activity.StraightTaskActivity;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.ResouceStatistics;
import net.brasarex.task.FengKCreatTask;
import net.brasarex.task.ReleaseCountTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.Tools;

/**
 * Callers create it with an Activity and a Handler, show it with the usual PopupWindow calls, and
 * get message 100 back when the tv_appoint_task entry is tapped.
 */
public class ChoicePlatformPopNew extends PopupWindow {
    public View defaultView;
    private LayoutInflater inflater;
    /**
     * Host Activity. It is used both as the Context for starting activities and for
     * SharedPreferencesDB, so a plain Context would not do.
     */
    private Activity context = null;
    /**
     * Caller's Handler. This class only ever sends it message 100 and never reads from it.
     */
    private Handler hand;

    private RelativeLayout fl_cancle;
    private TextView tv_hongbao, tv_fengc_task, tv_fenx_task, tv_zhif_task,
            tv_huichang, tv_toupiao, tv_zhaopin, tv_appoint_task;
    /**
     * The tip2 and tip4 views. loaddata writes the summed statistics into them.
     */
    private TextView total_resource, total_member;
    RadioButton radio_publish ;

    public ChoicePlatformPopNew(Activity context, Handler hand) {
        super(context);
        this.context = context;
        this.hand = hand;
        initPopupWindow(context);
    }

    private void initPopupWindow(Activity context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // It is inflated with a null parent, so the root's layout params are dropped; the size
        // comes from the setWidth and setHeight calls below instead.
        defaultView = inflater.inflate(R.layout.pop_choice_platform_new, null);
        setContentView(defaultView);

        tv_appoint_task = (TextView) defaultView.findViewById(R.id.tv_appoint_task);
        tv_fengc_task = (TextView) defaultView.findViewById(R.id.tv_fengc_task);
        tv_zhif_task = (TextView) defaultView.findViewById(R.id.tv_zhif_task);
        tv_fenx_task = (TextView) defaultView.findViewById(R.id.tv_fenx_task);
        tv_hongbao = (TextView) defaultView.findViewById(R.id.tv_hongbao);
        tv_toupiao = (TextView) defaultView.findViewById(R.id.tv_toupiao);
        tv_huichang = (TextView) defaultView.findViewById(R.id.tv_huichang);
        tv_zhaopin = (TextView) defaultView.findViewById(R.id.tv_zhaopin);
        fl_cancle = (RelativeLayout) defaultView.findViewById(R.id.fl_cancle);
        total_resource = (TextView) defaultView.findViewById(R.id.tip2);
        total_member = (TextView) defaultView.findViewById(R.id.tip4);
        radio_publish = (RadioButton) defaultView.findViewById(R.id.radio_publish);

        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.dialog_enter1);
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.dialog_enter2);
        Animation animation3 = AnimationUtils.loadAnimation(context, R.anim.dialog_enter3);
        Animation animation4 = AnimationUtils.loadAnimation(context, R.anim.dialog_enter4);
        Animation animation5 = AnimationUtils.loadAnimation(context, R.anim.dialog_enter5);
        Animation animation6 = AnimationUtils.loadAnimation(context, R.anim.dialog_enter6);
        Animation animation8 = AnimationUtils.loadAnimation(context, R.anim.dialog_enter_scale);

        tv_appoint_task.setAnimation(animation8);
        tv_zhif_task.setAnimation(animation1);
        tv_fenx_task.setAnimation(animation2);
        tv_hongbao.setAnimation(animation3);
        tv_toupiao.setAnimation(animation4);
        tv_zhaopin.setAnimation(animation5);
        tv_huichang.setAnimation(animation6);

        // Every clickable view gets a separate BtnClickListener, but all of them dispatch on the
        // view id, so a new entry needs both a listener here and a case in onClick.
        tv_fengc_task.setOnClickListener(new BtnClickListener());
        fl_cancle.setOnClickListener(new BtnClickListener());
        tv_zhif_task.setOnClickListener(new BtnClickListener());
        tv_fenx_task.setOnClickListener(new BtnClickListener());
        tv_huichang.setOnClickListener(new BtnClickListener());
        tv_toupiao.setOnClickListener(new BtnClickListener());
        tv_zhaopin.setOnClickListener(new BtnClickListener());
        tv_hongbao.setOnClickListener(new BtnClickListener());
        tv_appoint_task.setOnClickListener(new BtnClickListener());
        radio_publish.setOnClickListener(new BtnClickListener());


        // A PopupWindow does not size itself: it spans the full width, and its height follows the
        // inflated content.
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xe6000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // init must run after total_resource and total_member are found, because loaddata writes
        // into them straight away on a cache hit.
        init();
        this.update();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the popup.
     * Background tasks receive this handler and post their results here, so the UI updates and
     * activity starts run on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Stores today's yyyy-MM-dd date alongside the statistics, so that any later popup
                // built on the same day skips the network task in init. For example, if the stored
                // date is from yesterday, init refetches.
                case 1:
                    ResouceStatistics resourceCount = (ResouceStatistics) msg.obj;
                    SharedPreferencesDB sharedDB = SharedPreferencesDB
                            .getInstance(context);
                    String date = Tools.formatDate(new Date(System
                            .currentTimeMillis()), "yyyy-MM-dd");
                    sharedDB.setString("date", date);
                    sharedDB.savaObject("resourceCount", resourceCount);
                    loaddata(resourceCount);
                    break;
                case 8801:
                    // msg.obj must really be an ArrayList of FengChuang, or the cast fails here or
                    // later. The list goes into the Intent as a Serializable extra.
                    ArrayList<FengChuang> datas = (ArrayList<FengChuang>) msg.obj;
                    Intent intenList = new Intent(context,
                            ActivityFengclist.class);
                    intenList.putExtra("intent,key.data", datas);
                    context.startActivity(intenList);
                    break;
                case 8802: // 创建疯控任务成功
                    // msg.obj must be a single FengChuang. It is handed to ActivityFengCTask under
                    // the key "key.intent.key", which that activity must read with the same key.
                    FengChuang data = (FengChuang) msg.obj;
                    Intent fengCTaskIntent = new Intent(context,
                            ActivityFengCTask.class);
                    fengCTaskIntent.putExtra("key.intent.key", data);
                    context.startActivity(fengCTaskIntent);

                    break;
                default:
                    break;
            }

        }

        ;
    };

    /**
     * The resource total adds the three long counts directly. The member total parses the three
     * cover strings with Long.valueOf first; for example, "10", "20" and "5" give 35. A null
     * statistics object leaves both texts as the layout set them.
     */
    public void loaddata(ResouceStatistics resourceCount) {
        if (resourceCount != null) {
            long resource = resourceCount.getFriendsCount()
                    + resourceCount.getWeiboCount() + resourceCount.getQqCount();
            long member = Long.valueOf(resourceCount.getFriendsCover())
                    + Long.valueOf(resourceCount.getWeiboCover())
                    + Long.valueOf(resourceCount.getQqCover());
            total_resource.setText(resource + "");
            total_member.setText(member + "");

        }
    }

    /**
     * A cache hit needs a non-empty stored date equal to today's. The first run stores no date, so
     * it falls through to the network task. If starting the task throws, the exception is only
     * printed and the totals stay blank.
     */
    private void init() {
        SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(context);
        String date = sharedDB.getString("date", "");
        String today = Tools.formatDate(new Date(System.currentTimeMillis()),
                "yyyy-MM-dd");
        if (!TextUtils.isEmpty(date) && date.equals(today)) {
            ResouceStatistics resourceCount = (ResouceStatistics) sharedDB
                    .getObject("resourceCount");
            loaddata(resourceCount);
        } else {
            try {
                // The result comes back asynchronously as what=1 on handler, which caches it and
                // then calls loaddata.
                new ReleaseCountTask(context, handler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getDefaultView() {
        return defaultView;
    }

    /**
     * Shared click handler for all ten wired views. Each case either closes the popup, starts an
     * activity, runs a task, or messages the caller.
     */
    private class BtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.radio_publish:
                	dismiss();
                	break;
                case R.id.fl_cancle:// 取消
                    dismiss();
                    break;
                case R.id.tv_hongbao:// 红包任务
                    Intent redEnvelopeIntent = new Intent(context, ActivityRedenvelopeTask.class);
                    context.startActivity(redEnvelopeIntent);
                    break;
                case R.id.tv_toupiao:// 问卷任务
                    Intent releaseTaskIntent = new Intent(context, ActivityReleaseTask.class);
                    context.startActivity(releaseTaskIntent);
                    break;
                case R.id.tv_zhaopin:// 招聘信息发布
                    Intent recruitmentIntent = new Intent(context, ActivityReleaseRecruitment.class);
                    context.startActivity(recruitmentIntent);
                    break;
                case R.id.tv_appoint_task:// 指定任务
                    // The popup does not act on this itself; it only tells the caller's Handler
                    // with what=100, and the caller decides what to show.
                    hand.sendMessage(hand.obtainMessage(100));
                    break;
                case R.id.tv_fengc_task:// 疯控任务
                    // The task is given the inner handler. The 8801 and 8802 cases there open the
                    // list screen or the task screen once it completes, even though the popup is
                    // dismissed below before then.
                    new FengKCreatTask(context, handler).execute();
                    break;
                case R.id.tv_zhif_task:// 直发任务
                    Intent straightTaskIntent = new Intent(context, StraightTaskActivity.class);
                    context.startActivity(straightTaskIntent);
                    break;
                case R.id.tv_fenx_task:// 疯传任务
                    Intent shareTaskIntent = new Intent(context, ShareTaskActivity.class);
                    context.startActivity(shareTaskIntent);
                    break;
                case R.id.tv_huichang:// 会场现场
                    Intent conferenceIntent = new Intent(context,ConferenceTaskActivity.class);
                    context.startActivity(conferenceIntent);
                    break;
                default:
                    break;
            }
            // Reached after every case, so the popup closes once any entry is tapped. For the two
            // cases that already called dismiss, isShowing is false here.
            if (isShowing())
                dismiss();
        }
    }
}
