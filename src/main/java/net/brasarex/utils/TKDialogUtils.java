/*
 * Shows a centred dialog from tuikuan_dialog with three option rows. Tapping a row passes 1, 2 or
 * 3 to the ChooseDilogListener and then dismisses; the close row only dismisses. ShowView binds
 * the fields through ButterKnife before showDialog attaches the listeners. Each showDialog call
 * builds a new Dialog and rebinds the fields to its new views.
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

public class TKDialogUtils {

    public static String text="";
    TextView tvDetail;
    ImageView ivZfb;
    TextView tvTitle1;
    TextView tvDetails1;
    ImageView ivYlk;
    TextView tvTitle2;
    TextView tvDetails2;
    ImageView ivWx;
    TextView tvTitle3;
    TextView tvDetails3;
    ImageView ivClose;
    LinearLayout llClose;
    RelativeLayout llZfb;
    RelativeLayout llWx;
    RelativeLayout llYlk;
    /**
     * Must be non-null before any option row is tapped, since each row handler calls it without a
     * check.
     */
    private ChooseDilogListener listener;


    public TKDialogUtils(ChooseDilogListener listener) {
        this.listener = listener;
    }

    private View ShowView(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tuikuan_dialog,null);
        //绑定控件
        ButterKnife.bind(this,contentView);

        return contentView;
    }
    /**
     * 退款方式选择对话框
     *
     */
    public void showDialog(final Activity act) {
        // Declared final so the anonymous handlers can capture it; each handler dismisses the
        // dialog it was created with.
        final Dialog chooseDialog = new Dialog(act, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(act));
        Window w = chooseDialog.getWindow();
        w.setGravity(Gravity.CENTER);
        w.setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        chooseDialog.setCanceledOnTouchOutside(true);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.dismiss();
            }
        });
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is delivered before the dismiss, so the listener runs while the dialog
                // is still on screen.
                listener.getIntCode(1);
                chooseDialog.dismiss();
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getIntCode(2);
                chooseDialog.dismiss();
            }
        });
        llYlk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getIntCode(3);
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();
    }
}
