/*
 * Shows a status dialog from dialog_red_state with a caller-supplied background, message and
 * button label. It cannot be cancelled, so the button is the only way out, and the button
 * dismisses the dialog before it tells the listener.
 */
package net.brasarex.framwork.widget.uploadView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 审核状态弹窗
 */
public class RedStateDialog extends Dialog {
    View rootView;
    Context mContext;
    public RedStateDialog(final Context context,int bg_resid,String state,String ok,RedStateDialogOkListener redStateDialogOkListener) {
        super(context, R.style.Mydialog);
        mContext=context;
        rootView = View.inflate(context, R.layout.dialog_red_state, null);
        View rl_root = rootView.findViewById(R.id.rl_root);
        TextView tvState = rootView.findViewById(R.id.tv_state);
        tvState.setText(state);
        Button btnOk = rootView.findViewById(R.id.btn_ok);
        btnOk.setText(ok);
        rl_root.setBackgroundResource(bg_resid);
        // The listener is called on every tap and must be non-null, or the click throws after the
        // dialog has already closed.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                redStateDialogOkListener.stateOk();
            }
        });
        setContentView(rootView);
        setCancelable(false);
    }
    public interface RedStateDialogOkListener{
        void stateOk();
    }
}
