/*
 * Shows a full-screen popup that requests a code through WeixinTxAuthCodeTask as soon as it is
 * built, then lets the user copy that code and calls Utils.startWechatIntent. The task runs on the
 * thread-pool executor and reports back through mHandler using the two what codes declared below.
 * Only the success code changes the views: it fills tv_auth_code and reveals the copy button. The
 * right button sends the same request again, and the left button only closes the popup. init must
 * inflate rootView before any findViewById call, because every lookup goes through it.
 */
package net.brasarex.view.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.framwork.util.Utils;
import net.brasarex.task.WeixinTxAuthCodeTask;
import net.brasarex.utils.ToastUtil;

public class WeixinGzhCodePop extends PopupWindow implements OnClickListener {

	/** 微信腾讯获取验证码返回校验成功的handler消息 **/
	private static final int HANDLER_WHAT_TX_AUTH_CODE_SUCESS = 14;
	/** 微信腾讯获取验证码失败的handler消息 **/
	private static final int HANDLER_WHAT_TX_AUTH_CODE_ERROR = 15;
	/**
	 * Passed to the task, to the toast and to Utils.startWechatIntent.
	 */
	Activity mContext;
	private ClipboardManager clipboardManager;
	View rootView;
	TextView tv_auth_code;
    TextView tv_auth_code_copy;
	private ImageLoader imageLoader;

	public WeixinGzhCodePop(Activity context) {
		this.mContext = context;
		this.init(context);
	}

	private void init(Context context) {
		// Configures the shared ImageLoader instance with default settings for this context.
		imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(context);
		imageLoader.init(config);
		rootView = LayoutInflater.from(context).inflate(
				R.layout.code_bind_gzh, null);
        // Fetched before the copy listener is attached, because that listener writes to this
        // clipboard.
        clipboardManager  = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		tv_auth_code = (TextView) findViewById(R.id.tv_auth_code);
        tv_auth_code_copy = (TextView) findViewById(R.id.tv_auth_code_copy);
		findViewById(R.id.btn_dialog_left).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});

		findViewById(R.id.btn_dialog_right).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						getCode();
					}
				});

        tv_auth_code_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever tv_auth_code currently shows. The copy button only becomes
                // visible after a successful reply, so this is normally the fetched code.
                clipboardManager.setText(tv_auth_code.getText().toString());
                ToastUtil.show(mContext, "复制成功!");
				Utils.startWechatIntent(mContext);
				dismiss();
            }
        });

		// The request starts before the window is sized or given its content. The handler only
		// touches views that already exist in rootView, so an early reply is still applied.
		getCode();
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

	private void getCode() {
		new WeixinTxAuthCodeTask(mContext, mHandler,
				HANDLER_WHAT_TX_AUTH_CODE_SUCESS,
				HANDLER_WHAT_TX_AUTH_CODE_ERROR).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR);

	}

	/**
	 * An anonymous Handler bound to the Looper of the thread that builds the popup, so the task's
	 * replies are handled on that thread. Messages with the error code, or any other code, match
	 * no case and change nothing.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case HANDLER_WHAT_TX_AUTH_CODE_SUCESS:
					// msg.obj is cast to String, so the task must attach the code as a String when
					// it sends the success message.
					tv_auth_code.setText((String) msg.obj);
                    tv_auth_code_copy.setVisibility(View.VISIBLE);//展示复制按钮
					break;
			}
		};
	};

	/**
	 * Lookups resolve against the inflated layout, not the window itself.
	 */
	private View findViewById(int id) {
		return rootView.findViewById(id);
	}

	/**
	 * Every branch returns without doing anything.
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
