/*
 * Shows a bottom-anchored dialog holding a screen-wide square image and a QR code, and reports
 * image load results to an ImageLoadListener. showDialog inflates the layout through ShowView,
 * which stores the context and binds iv, ivCode and fl through ButterKnife. setImage and setUrl
 * then fill those views, so both must be called only after showDialog. setImage loads through
 * Glide and calls the listener's onFail or onSuccess, and dismiss closes the dialog that
 * showDialog built.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.brasarex.R;
import net.brasarex.utils.qrtools.QRCode;

public class InvationImageDialog {

    private Dialog chooseDialog;
    private ImageLoadListener listener;
    private Context context;
    /**
     * Package-private rather than private so the matching _ViewBinding class in this package can
     * assign it during ButterKnife.bind.
     */
    ImageView iv;
    ImageView ivCode;
    FrameLayout fl;
    private String image;
    private String url;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only the listener is known here; the context and the bound views arrive later, when
     * showDialog runs ShowView.
     */
    public InvationImageDialog(ImageLoadListener listener) {
        this.listener = listener;
    }

    public FrameLayout getFl() {
        return fl;
    }

    public void setFl(FrameLayout fl) {
        this.fl = fl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // context and ivCode stay null until showDialog has run, so this method needs showDialog
        // first; the decoded launcher icon is passed as the logo bitmap together with url and the
        // size 110.
        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.rdicon);
        Bitmap bitmap = QRCode.createQRCodeWithLogo(url, 110, mBitmap);
        ivCode.setImageBitmap(bitmap);
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        Glide.with(context).load(image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onFail();
                // Returning false from either callback lets Glide go on with its normal handling,
                // so the error placeholder or the loaded drawable is still applied to iv.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onSuccess();
                return false;
            }
        }).into(iv);
    }

    private View ShowView(Context mContext) {
        context = mContext;
        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.yqhy_image_item, null);
        ButterKnife.bind(this, dialog_view);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The cast holds only while iv sits inside a FrameLayout in the inflated layout. Width and
        // height both take the display width, so on a 1080-pixel-wide screen the image becomes
        // 1080 by 1080.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = windowManager.getDefaultDisplay().getWidth();
        layoutParams.height = windowManager.getDefaultDisplay().getWidth();
        iv.setLayoutParams(layoutParams);
        return dialog_view;
    }

    public Dialog showDialog(Context context) {
        chooseDialog = new Dialog(context, R.style.newdialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        // The dialog sits at the bottom, full width and as tall as its content; show is called
        // here, so the returned Dialog is already visible.
        window.setGravity(Gravity.BOTTOM);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 触摸弹框之外关闭
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.show();
        return chooseDialog;
    }


    public void dismiss() {
        chooseDialog.dismiss();
    }
}
