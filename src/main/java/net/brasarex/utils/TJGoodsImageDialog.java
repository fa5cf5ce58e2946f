/*
 * Builds a full-screen dialog holding a square picture, an avatar, a nickname, the goods title, a
 * price line and a QR code. showDialog must run before any setter. It stores the context and,
 * through ShowView, lets ButterKnife fill the view fields that every setter writes into. setImage
 * reports the Glide load result to the ImageLoadListener given to the constructor. Unlike the
 * other dialogs here, showDialog also shows it.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.ui.RoundImageView;

public class TJGoodsImageDialog {
    ImageView iv;
    RoundImageView ivHead;
    FrameLayout flHead;
    TextView tvNickname;
    TextView tvSharegoodsname;
    TextView tvShareprice;
    ImageView ivQrcode;
    LinearLayout llShareimage;
    private Context context;
    private String image;
    private Dialog chooseDialog;
    private String url;
    private String icon;
    private String nickname;
    private String goodsName;
    private BigDecimal price;
    private ImageLoadListener listener;

    /**
     * listener must be non-null before setImage is called, because both Glide callbacks call it.
     */
    public TJGoodsImageDialog(ImageLoadListener listener){
        this.listener = listener;
    }
    public String getUrl( ) {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // The QR code is square, 115dp turned into pixels for the current screen density, and it
        // encodes the url exactly as passed.
        Bitmap mBitmap= CreateCodeUtil.createQRImageNologo(url,DensityUtil.dip2px(context,115),DensityUtil.dip2px(context,115));

        ivQrcode.setImageBitmap(mBitmap);
    }

    public LinearLayout getLlShareimage() {
        return llShareimage;
    }

    public void setLlShareimage(LinearLayout llShareimage) {
        this.llShareimage = llShareimage;
    }

    public String getImage( ) {
        return image;
    }

    public void setImage(String image) {
        this.image = image;

        // Both callbacks return false, so Glide still sets the drawable into iv after telling the
        // listener.
        Glide.with(context).load(image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onFail();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onSuccess();
                return false;
            }
        }).into(iv);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        // An empty or missing icon falls back to RedContant.appicon, so the avatar is never left
        // unset by this method.
        if(!G.isEmpty(icon)){
            Glide.with(context).load(icon).into(ivHead);
            G.look("icon="+icon);
        }else {
            Glide.with(context).load(RedContant.appicon).into(ivHead);
        }
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        tvNickname.setText(nickname);
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        // The four leading spaces are placeholders that the ImageSpan over 0..4 replaces with the
        // pre_pdd drawable. For goodsName "Tea", the content is "    Tea", and the image is drawn
        // before "Tea".
        String content="    "+goodsName;
        SpannableString ss = new SpannableString(content);

        Drawable d = context.getResources().getDrawable(R.mipmap.pre_pdd);
        // The drawable is 1.2 times its natural width and keeps its height, so it stretches
        // sideways.
        d.setBounds(0, 0, (int) (d.getIntrinsicWidth()*1.2),d.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(d,ImageSpan.ALIGN_BASELINE);
        ss.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSharegoodsname.setText(ss);
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
        // A null price leaves tvShareprice as it was.
        if(price!=null){
            // Rounds half up to two places: 9.995 becomes "10.00" and 9.9 becomes "9.90".
            String desstr = "哇塞，这件商品只要"+price.setScale( 2, BigDecimal.ROUND_HALF_UP)+"元，还包邮！！！";
            int strat = desstr.indexOf("要");
            int end = desstr.indexOf("元");
            // The range begins one past "要" and ends at "元", which is exclusive, so only the
            // number, such as "9.90", is colored colorPrimary and shown at 1.5 times size.
            SpanablestyleUtils.setSpanableColorBigSizeStyle(context,tvShareprice,desstr,strat+1 ,end,1.5f,R.color.colorPrimary);
        }
    }

    private View ShowView(Context context) {
        this.context=context;
        View view = LayoutInflater.from(context).inflate(
                R.layout.goods_images_qr, null);
        ButterKnife.bind(this, view);
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        FrameLayout.LayoutParams mParams =(FrameLayout.LayoutParams)iv.getLayoutParams();

        //设置图片宽高为屏幕宽度
        mParams.width = wm.getDefaultDisplay().getWidth();
        // Width and height both equal the screen width, which keeps the picture square at full
        // width.
        mParams.height = wm.getDefaultDisplay().getWidth();

        //设置ImageView布局属性
        iv.setLayoutParams(mParams);

        return view;
    }

    public Dialog showDialog(Context context) {
        chooseDialog = new Dialog(context, R.style.newdialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // MATCH_PARENT on both sides fills the screen, so the bottom gravity has no visible
        // effect.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.show();
        return chooseDialog;
    }
    public void  dismiss(){
        // This requires showDialog to have run first, or chooseDialog is null.
        chooseDialog.dismiss();
    }
}
