/*
 * Shows a centered dialog offering three size choices. It reports the chosen one to a
 * ChooseDilogListener as "big", "middle" or "small", then closes. Each showDialog call inflates a
 * fresh layout, rebinds the view fields through ButterKnife and builds a new Dialog, so nothing
 * from an earlier call is reused. The close area dismisses without calling the listener.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;

public class SaveQrDialogUtils {
    ImageView ivWx;
    ImageView ivZfb;
    ImageView ivYlk;
    TextView tvTitle1,tvTitle2,tvTitle3;
    TextView tvDetails1,tvDetails2,tvDetails3,tvDetail;
    RelativeLayout rlBig,rlMiddle,rlSmall;
    LinearLayout ll_close;
    public static String text = "";
    private ChooseDilogListener listener;
    /**
     * The listener is stored as given and called on every size tap, so it must be non-null by
     * then.
     */
    public SaveQrDialogUtils(ChooseDilogListener listener) {
        this.listener = listener;
    }
    private View ShowView(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.erweima_dialog, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
    public void showDialog(Activity activity) {
        // Final so the anonymous click handlers below can dismiss this particular dialog instance.
        final Dialog chooseDialog = new Dialog(activity, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(activity));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim); //添加动画 (如果需要添加动画)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置窗口高度为包裹内容
        chooseDialog.setCanceledOnTouchOutside(true); //设置触摸对话框意外的地方取消对话框
        rlBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and dismiss second; all three size rows follow this
                // order.
                listener.getText("big");
                chooseDialog.dismiss();
            }
        });
        rlMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getText("middle");
                chooseDialog.dismiss();
            }
        });
        rlSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getText("small");
                chooseDialog.dismiss();
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        // Unlike PostShareDialogUtils.showDialog, this method shows the dialog itself and returns
        // nothing.
        chooseDialog.show();
    }
}
