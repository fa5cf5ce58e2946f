/*
 * Builds a non-cancelable centered reward dialog whose two controls both clear the stored red-bag
 * flag before dismissing. The constructor inflates and wires the dialog at once, so show can be
 * called right after construction. The claim control opens an in-app web page whose address
 * carries the user's invite code.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.user.login.bean.User;

public class OldUserRewardDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout ll_close;
    private ImageView ivlingqu;

    public OldUserRewardDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = G.getCommonCenterDialog(context, R.layout.layout_old_user_rewards_dialog);
            // Back presses do nothing, so only the two click listeners below can close the dialog.
            dialog.setCancelable(false);
            ll_close = (LinearLayout) dialog
                    .findViewById(R.id.ll_close);
            ivlingqu = (ImageView) dialog.findViewById(R.id.iv_lingqu);
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag here and in the claim listener means it is cleared
                    // whichever control the user presses.
                    UserInfoSaver.setshowRedBag(false);
                    dialog.dismiss();
                }
            });


            ivlingqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoSaver.setshowRedBag(false);
                    Intent intent = new Intent(context, H5JSNativeActivity.class);
                    String url = RedContant.kszq_url;
                    User user = UserInfoSaver.getUserInfo();
                    if (user != null) {
                        // Account types 2, 3 and 4 use the company invite code, and every other
                        // type gets the personal one. Example: with type 3 the URL becomes the
                        // base URL plus "?code=" and the company code. When no user is stored, the
                        // base URL is sent with no query.
                        if (user.getAccountType() == 2 || user.getAccountType() == 3 || user.getAccountType() == 4) {
                            url = url + "?code=" + user.getCompanyInviteCode();
                        } else {
                            url = url + "?code=" + user.getPersonalInviteCode();
                        }
                    }
                    intent.putExtra("url",
                            url);
                    intent.putExtra("title",
                            "快速赚钱");
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
    }

    public void show() {
        dialog.show();
    }
}
