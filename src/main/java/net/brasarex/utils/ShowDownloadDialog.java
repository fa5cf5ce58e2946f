/*
 * Wraps a centered confirm dialog that is built once and cannot be cancelled. The no button only
 * dismisses it. The yes button calls listener.downLoad and then dismisses. Callers show it through
 * show or getDialog.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.brasarex.R;

public class ShowDownloadDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout ll_yes;
    private CheckDownLoadListener listener;

    public ShowDownloadDialog(Context context, CheckDownLoadListener listener){
        this.context = context;
        this.listener = listener;
        initDialog();
    }
    public Dialog getDialog(){
        return dialog;
    }
    private void initDialog(){
        // initDialog is called only from the constructor, so dialog is always null here and each
        // instance builds its own.
        if(dialog == null){
            dialog = G.getCommonCenterDialog(context,  R.layout.show_download_ok_or_no);
            // The back key cannot close it, so only ll_no and ll_yes can.
            dialog.setCancelable(false);
            ll_yes = (LinearLayout) dialog.findViewById(R.id.ll_yes);
            dialog.findViewById(R.id.ll_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ll_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener must be non-null, and downLoad runs before the dialog closes.
                    listener.downLoad();
                    dialog.dismiss();
                }
            });
        }
    }
    public void show(){
        dialog.show();
    }
}
