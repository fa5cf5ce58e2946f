// Stand-in for Android-PickerView listener.OnTimeSelectListener: told the confirmed date; v is
// the view passed to show(View, boolean), or null.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
