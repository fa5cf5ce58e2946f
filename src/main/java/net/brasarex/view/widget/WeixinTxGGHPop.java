/*
 * Shows a full-screen popup that loads the image at qrlink into iv_qrcode and offers two buttons.
 * Each button reports through WeixinTxGGhListener and then closes the popup. The left button calls
 * gged, and the right button calls saveQrlink with the same qrlink given to the constructor. Both
 * buttons dismiss whether or not a listener was supplied. Taps on the root view reach onClick,
 * which takes no action.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;

public class WeixinTxGGHPop extends PopupWindow implements OnClickListener {
	Context mContext;
	View rootView;
	ImageView iv_qrcode;
	private ImageLoader imageLoader;
	/**
	 * May be null. Each button checks it before calling.
	 */
	WeixinTxGGhListener weixinTxGGhListener;

	public interface WeixinTxGGhListener {
		public void saveQrlink(View v, String qrlink);

		public void gged(View v);
	}

	/**
	 * qrlink is used as the image URI, and the same string is later handed unchanged to
	 * saveQrlink.
	 */
	public WeixinTxGGHPop(Context context, String qrlink, WeixinTxGGhListener weixinTxGGhListener) {
		this.mContext = context;
		this.weixinTxGGhListener = weixinTxGGhListener;
		this.init(context, qrlink);
	}

	private void init(Context mContext, final String qrlink) {
		imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config =
				ImageLoaderConfiguration.createDefault(mContext);
		imageLoader.init(config);
		rootView = LayoutInflater.from(mContext).inflate(
				R.layout.gz_ggh, null);
		iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
		// displayImage loads asynchronously, so the QR image may appear after the popup is already
		// showing. It relies on the loader having been initialised just above.
		imageLoader.displayImage(qrlink, iv_qrcode);
		// Routes taps on the whole root view to this class's onClick.
		rootView.setOnClickListener(this);
		findViewById(R.id.btn_dialog_left).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (weixinTxGGhListener != null) {
							weixinTxGGhListener.gged(v);
						}
						dismiss();
					}
				});
		findViewById(R.id.btn_dialog_right).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (weixinTxGGhListener != null) {
							// Passes the string captured at construction, not anything read back
							// from the ImageView.
							weixinTxGGhListener.saveQrlink(v, qrlink);
						}
						dismiss();
					}
				});

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setContentView(rootView);
		// 设置动画
		setAnimationStyle(R.style.mystyle);
		// 设置背景颜色
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 设置弹出窗体可点击,
		setFocusable(true);

		// 另外一种获取点击窗体外相应的方法
		setOutsideTouchable(true);
	}

	private View findViewById(int id) {
		return rootView.findViewById(id);
	}

	/**
	 * Both branches do nothing, so taps routed here from rootView have no effect.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_qrcode:
				break;

			default:
				break;
		}
	}

}
