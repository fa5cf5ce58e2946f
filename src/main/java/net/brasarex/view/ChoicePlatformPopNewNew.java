/*
 * Builds a bottom popup menu from the pop_choice_platform_new_new layout. In it, each row either
 * opens an activity through the private startActivity helper, which also closes the popup, or
 * posts message 100 to the caller's Handler. Views are looked up through a private findViewById
 * that searches inside defaultView, so listeners can be attached only after setContentView has
 * run. The inner handler opens a list or task screen for messages 8801 and 8802 through the same
 * helper.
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
import android.widget.PopupWindow;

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

public class ChoicePlatformPopNewNew extends PopupWindow {
    public View defaultView;
    private LayoutInflater inflater;
    private Handler hand;
    /**
     * Host Activity, assigned in initPopupWindow before any listener is attached. The
     * startActivity helper checks it for null before using it.
     */
    Activity mActivity;

    public ChoicePlatformPopNewNew(Activity context, Handler hand) {
        super(context);
        this.hand = hand;
        initPopupWindow(context);
    }

    private void initPopupWindow(Activity context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mActivity = context;

        defaultView = inflater.inflate(R.layout.pop_choice_platform_new_new, null);
        setContentView(defaultView);

        // Full width, with the height taken from the inflated layout. A PopupWindow shows nothing
        // without an explicit size.
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb2000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Each row starts its activity through the helper below, which closes the popup
        // afterwards, so no listener calls dismiss itself.
        findViewById(R.id.rl_task_ajdr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ActivityOrderReceiving.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_task_afgr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ActivityCoverLaunchTask.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_task_azs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AdListActivity.class);
                startActivity(intent);
            }
        });
        // This is the one row that opens nothing here. It sends what=100 to the caller's Handler
        // and closes the popup on its own, because it does not go through startActivity.
        findViewById(R.id.rl_task_alx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand.sendMessage(hand.obtainMessage(100));
                dismiss();
            }
        });
        findViewById(R.id.rl_huic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent conferenceIntent = new Intent(mActivity,ConferenceTaskActivity.class);
                startActivity(conferenceIntent);
            }
        });

        findViewById(R.id.rl_zhaop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent recruitmentIntent = new Intent(mActivity, ActivityReleaseRecruitment.class);
                startActivity(recruitmentIntent);
            }
        });

        findViewById(R.id.rl_toup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent releaseTaskIntent = new Intent(mActivity, ActivityReleaseTask.class);
                startActivity(releaseTaskIntent);
            }
        });

        findViewById(R.id.rl_hongbao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent redEnvelopeIntent = new Intent(mActivity, ActivityRedenvelopeTask.class);
                startActivity(redEnvelopeIntent);
            }
        });

        // radio_publish only closes the popup.
        findViewById(R.id.radio_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        this.update();
    }


    /**
     * Searches inside the popup's own content view and returns null until defaultView is inflated.
     * Every call in initPopupWindow happens after the inflate.
     */
    private View findViewById(int res){
        if (defaultView != null){
            return defaultView.findViewById(res);
        }else return null;
    }

    /**
     * dismiss runs even when mActivity is null, so any entry routed through here always closes the
     * popup.
     */
    private void startActivity(Intent intent){
        if (mActivity != null){
            mActivity.startActivity(intent);
        }
        dismiss();
    }

    /**
     * Bound to the Looper of the constructing thread. Both cases open screens through
     * startActivity, so the popup is closed as well. For 8801, msg.obj must be an ArrayList of
     * FengChuang; for 8802, it must be a single FengChuang.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 8801:
                    ArrayList<FengChuang> datas = (ArrayList<FengChuang>) msg.obj;
                    Intent intenList = new Intent(mActivity,
                            ActivityFengclist.class);
                    intenList.putExtra("intent,key.data", datas);
                    startActivity(intenList);
                    break;
                case 8802: // 创建疯控任务成功
                    FengChuang data = (FengChuang) msg.obj;
                    Intent fengCTaskIntent = new Intent(mActivity,
                            ActivityFengCTask.class);
                    fengCTaskIntent.putExtra("key.intent.key", data);
                    startActivity(fengCTaskIntent);

                    break;
                default:
                    break;
            }

        };
    };

    public View getDefaultView() {
        return defaultView;
    }

}
