package net.brasarex.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 年-月-日-时-分滚轮：在传入的视图里放五个WheelView，getTime返回"yyyy-MM-dd HH:mm"。
 */
public class WheelMain {
    private static final int START_YEAR = 1990, END_YEAR = 2100;
    private View view;
    private WheelView wvYear, wvMonth, wvDay, wvHours, wvMins;
    public int screenheight;
    private int type;

    public WheelMain(View view, int type) {
        this.view = view;
        this.type = type;
    }

    /** month从0开始(同Calendar) */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        wvYear = wheel(START_YEAR, END_YEAR, year, "%d");
        wvMonth = wheel(1, 12, month + 1, "%02d");
        wvDay = wheel(1, 31, day, "%02d");
        wvHours = wheel(0, 23, h, "%02d");
        wvMins = wheel(0, 59, m, "%02d");
        OnWheelChangedListener dayLimit = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wvYear.addChangingListener(dayLimit);
        wvMonth.addChangingListener(dayLimit);
        updateDays();
        if (view instanceof ViewGroup) {
            LinearLayout row = new LinearLayout(view.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (WheelView w : new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMins}) {
                row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            ((ViewGroup) view).addView(row, 0);
        }
    }

    private WheelView wheel(final int min, int max, int current, final String format) {
        WheelView w = new WheelView(view.getContext());
        final int count = max - min + 1;
        w.setAdapter(new WheelAdapter() {
            public int getItemsCount() {
                return count;
            }

            public String getItem(int index) {
                return String.format(format, min + index);
            }

            public int getMaximumLength() {
                return 4;
            }
        });
        w.setCurrentItem(Math.max(0, Math.min(count - 1, current - min)));
        return w;
    }

    /** 按年月限制天数 */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setMaxValue(max - 1);
    }

    public View getView() {
        return view;
    }

    public String getTime() {
        return (START_YEAR + wvYear.getCurrentItem()) + "-" + wvMonth.getAdapter().getItem(wvMonth.getCurrentItem())
                + "-" + wvDay.getAdapter().getItem(wvDay.getCurrentItem())
                + " " + wvHours.getAdapter().getItem(wvHours.getCurrentItem())
                + ":" + wvMins.getAdapter().getItem(wvMins.getCurrentItem());
    }
}
