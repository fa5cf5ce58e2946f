/*
 * Shows a cancelable centred dialog that collects a rejection reason and hands it to the
 * CheckNoPassListener given to the constructor. The constructor builds the dialog and wires its
 * close and confirm buttons, so show can follow directly. The confirm button does not dismiss the
 * dialog itself; closing is left to the listener or to the close button.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 输入不通过原因的对话框
 */
public class EnterNopassReasonDialog {


    private Dialog dialog;

    private Context context;
    private CheckNoPassListener listener;

    public EnterNopassReasonDialog(Context context, CheckNoPassListener listener) {
        this.context = context;
        this.listener=listener;
        initDialog();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private EditText edit_reason;
    private LinearLayout ll_close;
    private TextView tv_ok;

    private void initDialog() {
        if (dialog == null) {
            dialog = G.getCommonCenterDialog(context, R.layout.layout_checkwtg_dialog);
            dialog.setCancelable(true);

            edit_reason = (EditText) dialog.findViewById(R.id.edit_reason);
            ll_close = (LinearLayout) dialog.findViewById(R.id.ll_close);
            tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input shows a toast and keeps the dialog open instead of calling the
                    // listener.
                    if (!G.isEmpty(edit_reason)) {
                        listener.checkNoPass(edit_reason.getText().toString());
                    } else {
                        G.toast("请输入不通过原因");
                    }
                }
            });
        }
    }


    public void show() {
        dialog.show();
    }
}
