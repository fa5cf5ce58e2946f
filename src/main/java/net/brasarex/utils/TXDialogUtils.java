/*
 * Shows a centred dialog from tixian_dialog with four option rows and a close row. Tapping
 * tvTitle1 through tvTitle4 passes 1 to 4 to the ChooseDilogListener and then dismisses; the close
 * row dismisses with no callback. ShowView stores the Activity and binds the fields, which
 * showDialog then uses to attach the handlers.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;

public class TXDialogUtils {

    public static String text="";
    TextView tvDetail;
    TextView tvTitle1;
    TextView tvTitle2;
    TextView tvTitle3;
    TextView tvTitle4;
    ImageView ivClose;
    LinearLayout llClose;
    /**
     * Replaced on each ShowView call and used only to inflate the layout.
     */
    private Activity activity;
    /**
     * Must be non-null before a title row is tapped, because each handler calls it directly.
     */
    private ChooseDilogListener listener;


    public TXDialogUtils(ChooseDilogListener listener) {
        this.listener = listener;
    }

    private View ShowView(Activity act) {
        activity=act;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tixian_dialog,null);
        //绑定控件
        ButterKnife.bind(this,contentView);

        return contentView;


    }
    /**
     * 提现方式选择对话框
     *
     */
    public void showDialog(final Activity act) {
        // Declared final so the handlers can capture it; a new dialog and a new set of bound views
        // are made on every call.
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
        tvTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is sent before the dismiss, so the listener can act while the dialog is
                // still showing.
                listener.getIntCode(1);
                chooseDialog.dismiss();
            }
        });
        tvTitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getIntCode(2);
                chooseDialog.dismiss();
            }
        });
        tvTitle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getIntCode(3);
                chooseDialog.dismiss();
            }
        });
        tvTitle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getIntCode(4);
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();
    }
}
