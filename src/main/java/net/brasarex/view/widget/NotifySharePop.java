/*
 * Activity that shares a link passed in the starting intent by copying it, showing it as a QR
 * image, or opening it in a browser. The radio group sets type and swaps the prompt, the button
 * label and which of tv_link and iv_qrCode is visible; btn_ok then acts according to type. setData
 * fills tv_link and loads the image through the Universal Image Loader singleton.
 */
package net.brasarex.view.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;

public class NotifySharePop extends Activity implements View.OnClickListener {

	/**
	 * Intent extra holding the link. Without it, shareLink is null and setData loads no image.
	 */
	public static final String INTENT_KEY_SHARE_LINK = "intent.key.share.link";

	ClipboardManager clipboardManager;
	View rootView;
	TextView tv_notify;
	TextView tv_link;
	ImageView iv_qrCode;
	RadioGroup rg;
	int type = SHARE_TYPE_LINK;
	String shareLink;
	Button btn_ok;

	Context mContext;
	public static final int SHARE_TYPE_LINK = 100; // 复制链接到剪贴板
	public static final int SHARE_TYPE_QRCODE = 101; // 二维码
	public static final int SHARE_TYPE_BROWSER = 102; // 浏览器打开

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notify_share_dialog_layout);
		mContext = this;
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		shareLink = getIntent().getStringExtra(INTENT_KEY_SHARE_LINK);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		rootView = LayoutInflater.from(this).inflate(R.layout.detail_share_dialog_layout, null);
		findViewById(R.id.rl_parent).setOnClickListener(this);
		rootView.setOnClickListener(this);
		tv_notify = (TextView) findViewById(R.id.tv_notify);
		tv_link = (TextView) findViewById(R.id.tv_link);
		iv_qrCode = (ImageView) findViewById(R.id.iv_qrcode);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		tv_link.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the link and browser types trigger an action; for SHARE_TYPE_QRCODE the
				// button does nothing.
				if (type == SHARE_TYPE_LINK) {
					// Copies the text currently in tv_link rather than shareLink. It then opens
					// the launch activity of a fixed package if that package is installed;
					// getLaunchIntentForPackage returns null when it is not, and then only the
					// copy and the toast happen.
					clipboardManager.setText(tv_link.getText().toString());
					ToastUtil.show(mContext, "保存成功!");

					// 直接跳转到微信 首页
					Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
					if (intent != null) {
						mContext.startActivity(intent);
					}
				} else if (type == SHARE_TYPE_BROWSER) {
					// 调用浏览器
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					// The link must pass StringUtil.IspanUrl before it is parsed into a Uri and
					// sent as an ACTION_VIEW intent; otherwise only a toast is shown.
					if (!StringUtil.IspanUrl(tv_link.getText().toString())) {
						ToastUtil.show(mContext, "链接格式不正确!");
					} else {
						Uri content_url = Uri.parse(tv_link.getText().toString());
						intent.setData(content_url);
						mContext.startActivity(intent);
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

					break;
				default:
					break;
				}

			}
		});

		// The same link serves both as the displayed text and as the image URL given to the image
		// loader.
		setData(shareLink, shareLink);
	}

	// 二维码生成的
	public void setData(String link, String qrCodeUrl) {
		tv_link.setText(link);
		if (qrCodeUrl != null) {
			imageLoader.displayImage(qrCodeUrl, iv_qrCode);
		}

	}

	private ImageLoader imageLoader;

	@Override
	public void onClick(View v) {

	}
}
