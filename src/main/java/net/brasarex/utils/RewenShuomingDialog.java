/*
 * Wraps a centered dialog built from one layout whose close area and OK text both just dismiss it.
 * The constructor builds the dialog at once, so show() and getDialog() work immediately.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;

public class RewenShuomingDialog {

    private LinearLayout ll_close;
    private TextView tv_ok;

    private Dialog dialog;
    private Context context;

    public RewenShuomingDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public Dialog getDialog(){
        return dialog;
    }

    private void initDialog() {

        // Only the constructor calls this method, so the guard holds on that call and the dialog
        // and its two listeners are created once per instance.
        if (dialog == null) {
            dialog = G.getCommonCenterDialog(context,R.layout.layout_rewen_dialog_shuoming);
            dialog.setCancelable(true);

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

                    dialog.dismiss();
                }
            });

        }
    }

    public void show(){

        dialog.show();
    }

}
