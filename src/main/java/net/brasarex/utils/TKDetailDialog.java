/*
 * Wraps a cancelable centred dialog that G.getCommonCenterDialog builds from layout_tk_detail. The
 * constructor creates it, show() displays it and getDialog exposes it for other setup.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;

public class TKDetailDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_close;
    private TextView tv_ok;
    private EditText edit_reason;
    private TextView tv_endtime;

    public TKDetailDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void initDialog() {
        // Returns early when the dialog exists, so running initDialog again builds no second
        // dialog.
        if (dialog != null) return;

        dialog = G.getCommonCenterDialog(context, R.layout.layout_tk_detail);
        dialog.setCancelable(true);
    }

    public void show(){
        dialog.show();
    }
}
