/*
 * Shows a full-screen dialog with an image, a URL text, a QR-code view and a bottom bar that is
 * hidden once the dialog is shown. showDialog inflates the layout, binds the views through
 * ShowView, sets up the window and shows it. setUrl and getFlBottom rely on those bound views, so
 * they work only after showDialog.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;

public class LiebianTongImageDialog {

    private Dialog chooseDialog;
    private Context context;
    ImageView image;
    TextView tvUrl;
    ImageView ivQrcode;
    FrameLayout flBottom;
    private TextView tv;

    public FrameLayout getFlBottom() {
        return flBottom;
    }

    public void setFlBottom(FrameLayout flBottom) {
        this.flBottom = flBottom;
    }

    public void setUrl(String url) {
        // Builds a bitmap from url at 500 by 500 through CreateCodeUtil and puts it in ivQrcode.
        Bitmap bitmap = CreateCodeUtil.createQRImageNologo(url, 500, 500);
        ivQrcode.setImageBitmap(bitmap);
    }

    private View ShowView(Context mContext) {
        context = mContext;
        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.activity_show_leibian_image, null);
        ButterKnife.bind(this, dialog_view);
        return dialog_view;
    }

    public Dialog showDialog(Context context) {
        chooseDialog = new Dialog(context, R.style.newdialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // 触摸弹框之外关闭
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.show();
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout while hidden; it
        // runs after show, when ShowView has already bound flBottom.
        flBottom.setVisibility(View.INVISIBLE);
        return chooseDialog;
    }


    public void dismiss() {
        chooseDialog.dismiss();
    }
}
