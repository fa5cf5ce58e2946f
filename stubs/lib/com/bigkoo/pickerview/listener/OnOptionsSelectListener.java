// Stand-in for Android-PickerView listener.OnOptionsSelectListener: told the confirmed index in
// each column (0 for absent columns); v is the view passed to show(View, boolean), or null.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
