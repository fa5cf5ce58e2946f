// Stand-in for Android-PickerView view.TimePickerView: one NumberPicker per column enabled with
// setType (year, month, day, hour, minute, second). It opens on the last confirmed date, else
// setDate, else now; hidden columns keep that date's values; the confirmed date is kept inside
// setRangDate's range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    void addColumns(LinearLayout row) {
        if (current == null) current = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (i >= options.type.length || !options.type[i]) continue;
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker p = column(row);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            p.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], value)));
            pickers[i] = p;
        }
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[2] != null) pickers[2].setMaxValue(picked(1).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        if (pickers[0] != null) pickers[0].setOnValueChangedListener(fixDays);
        if (pickers[1] != null) pickers[1].setOnValueChangedListener(fixDays);
    }

    /** The date made of the first {@code upTo}+1 shown columns over the current date. */
    private Calendar picked(int upTo) {
        Calendar c = (Calendar) current.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i <= upTo && i < 6; i++) {
            if (pickers[i] == null) continue;
            int value = pickers[i].getValue() - (i == 1 ? 1 : 0);
            if (i == 2) value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], value);
        }
        if (pickers[2] == null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(current.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (options.startDate != null && c.before(options.startDate)) return (Calendar) options.startDate.clone();
        if (options.endDate != null && c.after(options.endDate)) return (Calendar) options.endDate.clone();
        return c;
    }

    @Override
    void submit(View clickView) {
        current = clamp(picked(5));
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
    }
}
