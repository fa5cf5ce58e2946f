/*
 * Applies background-task replies to CalendarSignActivity on the handler's thread by writing
 * directly into its package-private fields. Message 1 stores the current and previous month's
 * records, updates the progress bar, builds the coloured summary, reward text and avatar, then
 * replaces signed and rebuilds the calendar. Message 85 shows the ad frame with msg.obj as text
 * and 86 hides it. Every path returns false, so Handler also runs its own handleMessage.
 */
package net.brasarex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.brasarex.entity.RedSign;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ViewUits;

class CalendarSignHandlerCallback implements Handler.Callback {
    private final CalendarSignActivity activity;

    CalendarSignHandlerCallback(CalendarSignActivity activivity) {
        this.activity = activivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1: {
            RedSign[] reds = (RedSign[]) msg.obj;
            activity.curRedSign = reds[0];
            activity.preRedSign = reds[1];
            int continuoustimes = activity.curRedSign.getContinuouTimes();
            // The bar changes only when a target count is present; the Integer is unboxed into an
            // int.
            if (activity.curRedSign.getContinuouFlag() != null) {
                int maxContinuoustimes = activity.curRedSign.getContinuouFlag();
                activity.text_progressbar.setProgress(continuoustimes);
                // For example, with a target of 7 and one day signed, progress is 1 of a maximum
                // of 6 while the text still reads "1/7".
                if(continuoustimes==1) {
                    activity.text_progressbar.setMax(maxContinuoustimes - 1);
                } else {
                    activity.text_progressbar.setMax(maxContinuoustimes);
                }
                activity.text_progressbar.setProgressText(new StringBuilder().append(continuoustimes).append("/")
                        .append(maxContinuoustimes).toString());
            }
            // Ordered text segments for StringUtil.getSpannableStringFromList; items with a
            // "color" entry hold the colour value 0xffdf2321.
            List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

            HashMap<String, Object> item1 = new HashMap<String, Object>();
            item1.put("string", "本月签到");
            data.add(item1);

            HashMap<String, Object> item2 = new HashMap<String, Object>();
            item2.put("string", "\b" + activity.curRedSign.getContinuouTimes() + "\b");
            item2.put("color", new Integer(0xffdf2321));
            data.add(item2);

            HashMap<String, Object> item3 = new HashMap<String, Object>();
            item3.put("string", "天 \b\b\b\b获得奖励");
            data.add(item3);

            HashMap<String, Object> item4 = new HashMap<String, Object>();
            item4.put("string", "\b" + activity.curRedSign.getSignAward().floatValue() + "\b");
            item4.put("color", new Integer(0xffdf2321));
            data.add(item4);

            HashMap<String, Object> item5 = new HashMap<String, Object>();
            item5.put("string", "元");
            data.add(item5);
            activity.tv_sign_content.setText(StringUtil.getSpannableStringFromList(data));
            activity.tv_reward.setText(activity.curRedSign.getSignAward().intValue() + "元");
            activity.imageLoader.displayImage(activity.curRedSign.getAppPictureurl(), activity.iv_head, activity.options);
            String allDay = activity.curRedSign.getAllDay();
            // Replaces the signed dates with the current month's list and rebuilds the grid at the
            // present jumpMonth.
            activity.signed = Arrays.asList(allDay.split(","));
            activity.updateCalendar();
        }
            break;
        case 85:
            activity.frameLayout.setVisibility(View.VISIBLE);
            ViewUits.showAdView(activity, activity.frameLayout, null, msg.obj + "");
            break;
        case 86:
            if (activity.frameLayout != null)
                activity.frameLayout.setVisibility(View.GONE);
            break;
        default:
            break;
        }
        return false;
    }
}
