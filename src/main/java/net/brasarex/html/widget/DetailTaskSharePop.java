/*
 * Shows a full-screen share popup where a radio group picks between link, QR code and browser
 * sharing. Each choice sets the type, the hint and button text and whether the link text or QR
 * image is visible. The OK button hands the type, the link view, the popup and the QR bitmap (or
 * null) to the listener. The QR image is loaded by URL through the Universal Image Loader
 * singleton; dismiss swaps it for a transparent drawable and every show reloads it and resets the
 * choice to browser. Taps on rootView dismiss, while taps on rl_parent are swallowed.
 */
package net.brasarex.html.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;

public class DetailTaskSharePop extends PopupWindow implements View.OnClickListener {
	View rootView;
	/**
	 * Values passed to the listener as the share type; 0x64, 0x65 and 0x66 are 100, 101 and 102.
	 */
	public static final int SHARE_TYPE_LINK = 0x64;
	public static final int SHARE_TYPE_QRCODE = 0x65;
	public static final int SHARE_TYPE_BROWSER = 0x66;
	Button btn_ok;
	TextView tv_link, tv_notify;
	ImageView iv_qrCode;
	DetailTaskShareListener detailTaskShareListener;
	RadioGroup rg;
	/**
	 * Starts as link, but both show methods reset it to browser.
	 */
	int type = SHARE_TYPE_LINK;
	Context mContext;
	private ImageLoader imageLoader;
	/**
	 * Last non-null QR URL, kept so restoreQrCode can reload the image after dismiss cleared it.
	 */
	private String qrcodeUrl;

	public static interface DetailTaskShareListener {
		public void LinkOnClick(TextView tv_result);

		/**
		 * bitmap is null whenever the image view holds no BitmapDrawable, e.g. before loading
		 * finishes or after dismiss.
		 */
		public void onClick(int type, TextView tv_result, DetailTaskSharePop detailTaskSharePop, Bitmap bitmap);
	}

	public void setDetailTaskShareOkListener(DetailTaskShareListener detailTaskShareListener) {
		this.detailTaskShareListener = detailTaskShareListener;
	}

	public DetailTaskSharePop(Context context, String shareUrl, String qrcodeUrl) {
		super();
		mContext = context;
		init(context, shareUrl, qrcodeUrl);
	}

	/**
	 * shareUrl is always written; a null qrcodeUrl keeps the previous URL and image.
	 */
	public void setData(String shareUrl, String qrcodeUrl) {
		tv_link.setText(shareUrl);
		if (qrcodeUrl != null) {
			this.qrcodeUrl = qrcodeUrl;
			imageLoader.displayImage(qrcodeUrl, iv_qrCode);
		}
	}

	/**
	 * Reloads only when the view lacks a bitmap, such as after dismiss put a transparent
	 * ColorDrawable in its place.
	 */
	private void restoreQrCode() {
		if (qrcodeUrl != null && !(iv_qrCode.getDrawable() instanceof BitmapDrawable))
			imageLoader.displayImage(qrcodeUrl, iv_qrCode);
	}

	private void init(Context context, String shareUrl, String qrcodeUrl) {
		imageLoader = ImageLoader.getInstance();
		// The shared loader must be configured before setData below calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.detail_share_dialog_layout, null);
		// The private findViewById reads from rootView, so every lookup must follow the inflate.
		// Clicks on rl_parent reach onClick and do nothing, while clicks on rootView fall to its
		// default branch and dismiss.
		findViewById(R.id.rl_parent).setOnClickListener(this);
		rootView.setOnClickListener(this);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		tv_notify = (TextView) findViewById(R.id.tv_notify);
		tv_link = (TextView) findViewById(R.id.tv_link);
		iv_qrCode = (ImageView) findViewById(R.id.iv_qrcode);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		tv_link.setOnClickListener(new View.OnClickListener()

		{
			@Override
			public void onClick(View v) {
				if (detailTaskShareListener != null) {
					detailTaskShareListener.LinkOnClick((TextView) v);
				}
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (detailTaskShareListener != null) {
					// Only a BitmapDrawable yields a bitmap; a missing or other drawable, such as
					// the transparent one from dismiss, sends null.
					if (iv_qrCode.getDrawable() != null) {
						if (iv_qrCode.getDrawable() instanceof BitmapDrawable) {
							BitmapDrawable d = (BitmapDrawable) iv_qrCode.getDrawable();
							detailTaskShareListener.onClick(type, tv_link, DetailTaskSharePop.this, d.getBitmap());
						} else {
							detailTaskShareListener.onClick(type, tv_link, DetailTaskSharePop.this, null);
						}
					} else {
						detailTaskShareListener.onClick(type, tv_link, DetailTaskSharePop.this, null);
					}
				}
			}
		});
		rg = (RadioGroup) findViewById(R.id.rg_gg_option);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_gg_option_link:
					type = SHARE_TYPE_LINK;
					tv_notify.setText(R.string.detail_share_link_noty);
					btn_ok.setText(R.string.detail_share_link_btn);
					UiUtil.shwoViewGone(tv_link, true);
					UiUtil.shwoViewGone(iv_qrCode, false);
					break;
				case R.id.rb_gg_option_pic:
					tv_notify.setText(R.string.detail_share_qrcode_noty);
					btn_ok.setText(R.string.detail_share_qrcode_btn);
					type = SHARE_TYPE_QRCODE;
					UiUtil.shwoViewGone(tv_link, false);
					UiUtil.shwoViewGone(iv_qrCode, true);
					break;
				case R.id.rb_browser_share:
					tv_notify.setText(R.string.detail_share_browser_noty);
					btn_ok.setText(R.string.detail_share_browser_btn);
					type = SHARE_TYPE_BROWSER;
					UiUtil.shwoViewGone(tv_link, false);
					UiUtil.shwoViewGone(iv_qrCode, false);
				}
			}
		});
		// Runs after the views are found and the loader is set up, since it writes to tv_link and
		// iv_qrCode.
		setData(shareUrl, qrcodeUrl);
		this.setContentView(rootView);
		this.setAnimationStyle(R.style.mystyle); // 设置动画
		// Translucent black backdrop filling the full-screen popup.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// release the QR code bitmap and clear the image
		if (iv_qrCode.getDrawable() instanceof BitmapDrawable) {
			BitmapDrawable d = (BitmapDrawable) iv_qrCode.getDrawable();
			d.setCallback(null);
			iv_qrCode.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	private View findViewById(int id) {
		return rootView.findViewById(id);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		restoreQrCode();
		type = SHARE_TYPE_BROWSER;
		rg.check(R.id.rb_browser_share);
		btn_ok.setText(R.string.detail_share_browser_btn);
	}

	/**
	 * Runs the same steps as showAtLocation and does not change tv_notify's visibility.
	 */
	public void showAtLocationGoneBottomNoty(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		restoreQrCode();
		type = SHARE_TYPE_BROWSER;
		rg.check(R.id.rb_browser_share);
		btn_ok.setText(R.string.detail_share_browser_btn);
	}

	@Override
	public void onClick(View v) {
		// Any registered view other than rl_parent, here only rootView, dismisses the popup.
		switch (v.getId()) {
		case R.id.rl_parent: {
			break;
		}
		default:
			dismiss();
		}
	}
}
