/*
 * Builds a bottom dialog laid out as a shareable product poster. It holds a square product
 * picture, the goods name led by an inline badge, a highlighted price line, the sharer's avatar
 * and nickname, and a QR code for a URL. showDialog inflates and binds the layout and stores the
 * context; each setter then pushes its value straight into the bound views, so the setters must be
 * called only after showDialog. getLlShareimage exposes the poster container to callers.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.ui.RoundImageView;

public class NewPinduoduoImageDialog {
	private Context context;
	private Dialog chooseDialog;
	private String url;
	public String getUrl() {
		return url;
	}

	/**
	 * Encodes the URL as a square QR bitmap 110 dp on each side converted to pixels, for example
	 * 330 px at density 3, and shows it.
	 */
	public void setUrl(String url) {
		this.url = url;
		Bitmap qrCodeBitmap = Utils.getQrCodeBitmap(url,
				UiUtil.dip2px(context, 110),
				UiUtil.dip2px(context, 110));
		ivQrcode.setImageBitmap(qrCodeBitmap);
	}

	public LinearLayout getLlShareimage() {
		return llShareimage;
	}

	public void setLlShareimage(LinearLayout llShareimage) {
		this.llShareimage = llShareimage;
	}

	@BindView(R.id.ll_shareimage)
	LinearLayout llShareimage;
	@BindView(R.id.tv_sharegoodsname)
	TextView tvSharegoodsname;
	@BindView(R.id.ll_top)
	LinearLayout llTop;
	@BindView(R.id.iv)
	ImageView iv;
	@BindView(R.id.iv_head)
	RoundImageView ivHead;
	@BindView(R.id.fl_head)
	FrameLayout flHead;
	@BindView(R.id.tv_nickname)
	TextView tvNickname;
	@BindView(R.id.tv_shareprice)
	TextView tvShareprice;
	@BindView(R.id.iv_qrcode)
	ImageView ivQrcode;
	@BindView(R.id.rl)
	RelativeLayout rl;

	private String image;
	private String icon;
	private String nickname;
	private String goodsName;
	private BigDecimal price;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		// Glide loads the picture asynchronously into the square image view sized in ShowView.
		this.image = image;
		Glide.with(context).load(image).into(iv);
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
		Glide.with(context).load(icon).into(ivHead);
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
		tvSharegoodsname.setText(goodsName);
		// Four leading spaces act as a placeholder that the badge image replaces.
		String s = "    " + goodsName;
		SpannableString spannableString = new SpannableString(s);
		Drawable drawable = context.getResources().getDrawable(R.mipmap.pre_pdd);

		// The badge is stretched to 1.2 times its natural width at natural height; for example, 40
		// px becomes 48 px.
		drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth()*1.2),
				drawable.getIntrinsicHeight());
		//第二个参数表示对齐方式
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

		//开始替换，注意第2和第3个参数表示从哪里开始替换到哪里替换结束（start<=X<end）
		spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// This replaces the plain text set above, so the view ends up showing the badge followed
		// by the name.
		tvSharegoodsname.setText(spannableString);
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {

		this.price = price;
		// A null price leaves the price line untouched.
		if(price!=null){
			// Rounds half up to two decimals; for example, 12.345 becomes 12.35.
			String content = "哇塞，这件商品只要" + price.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元，还包邮！！！限时抢购";
			// The styled range starts just after the character before the number and ends at the
			// currency character, so only the number is enlarged 1.5 times and colored.
			int spanablestart = content.indexOf("要");
			int spanableend = content.indexOf("元");
			SpanablestyleUtils.setSpanableColorBigSizeStyle(context, tvShareprice,
					content ,
					spanablestart + 1, spanableend,1.5f,R.color.colorPrimary);
		}
	}

	private View ShowView(Context context) {
		this.context = context;
		View baseView = LayoutInflater.from(context).inflate(R.layout.goods_images_qr, null);
		ButterKnife.bind(this, baseView);
		WindowManager wm = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);

		// The product picture is forced square at the screen width. The cast requires that the
		// view's parent is a FrameLayout.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
		layoutParams.width = wm.getDefaultDisplay().getWidth();
		layoutParams.height = wm.getDefaultDisplay().getWidth();
		iv.setLayoutParams(layoutParams);

		return baseView;
	}

	/**
	 * Returns the dialog already showing; the setters should be called after this.
	 */
	public Dialog showDialog(@NonNull Context context) {
		//创建自定义样式Dialog
		chooseDialog = new Dialog(context, R.style.dialog_style);
		chooseDialog.setContentView(ShowView(context));
		//设置窗口属性（位置，大小）
		Window dialogWin = chooseDialog.getWindow();
		dialogWin.setGravity(Gravity.BOTTOM);  //设置位置在底部
		dialogWin.setWindowAnimations(R.style.dialogWindowAnim);  //把动画添加上
		//设置Dialog大小为填满屏幕宽度   wrap_content则高度自动适应
		dialogWin.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		chooseDialog.setCanceledOnTouchOutside(true);

		chooseDialog.show();
		return chooseDialog;
	}

	/**
	 * Requires showDialog to have created the dialog first.
	 */
	public void dismiss(){
		chooseDialog.dismiss();
	}
}
