/*
 * Shows a non-cancelable centered dialog offering the new-user red bag. Its close control does not
 * simply dismiss: it hands off to OldUserRewardDialog. The claim control opens NewTaskActivity
 * instead.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.brasarex.R;
import net.brasarex.activity.newtask.NewTaskActivity;

public class OpenNewUserRedBagDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout ll_close;
    private ImageView ivlingqu;

    public OpenNewUserRedBagDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = G.getOpenCommonCenterDialog(context, R.layout.layout_open_red_bag_dialog);
            dialog.setCancelable(false);
            ll_close = (LinearLayout) dialog
                    .findViewById(R.id.ll_close);
            ivlingqu = (ImageView) dialog.findViewById(R.id.iv_lingqu);
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow-up dialog is created and shown before this one is dismissed, with
                    // the same context, so there is no moment with neither dialog on screen.
                    OldUserRewardDialog olduserReward = new OldUserRewardDialog(context);
                    olduserReward.show();
                    dialog.dismiss();
                }
            });


            ivlingqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    G.startActivity(context, NewTaskActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    public void show() {
        dialog.show();
    }
}
