/*
 * Builds an update prompt from an AppVersionInfo and shows its description. The update button
 * deletes any local APK with the same name and passes the download URL to the given UpdateService.
 * The close row is visible only when iscancelAble is false, and tapping it stores the offered
 * version number through OperateInfoSaver. Back press never dismisses the prompt.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import net.brasarex.R;
import net.brasarex.bean.AppVersionInfo;

public class UpdateVersionDialog {
	private Context context;
	private Dialog dialog;
	private TextView tv_versiondes, btn_update, tv_versionname;
	private LinearLayout ll_close;
	private AppVersionInfo bean;
	private UpdateService udpate;
	private boolean iscancelAble = true;// 窗口是否可取消

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public UpdateVersionDialog(Context context, AppVersionInfo bean, UpdateService udpate, boolean iscancelAble) {
		super();
		this.context = context;
		this.bean = bean;
		this.udpate = udpate;
		this.iscancelAble = iscancelAble;
		G.look("iscancelAble=" + iscancelAble);
		// Always resets the UpdateService progress dialog to cancelable, whatever iscancelAble is.
		udpate.setCanCancel(true);// 默认是可以取消的
		G.look("iscancelAble==" + iscancelAble);
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * initDialog:初始化弹窗. <br/>
	 * 
	 * @return void
	 */
	private void initDialog() {
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context, R.layout.udpateversion_dialog, iscancelAble);
			// This overrides the cancel setting passed in. Back press and outside taps cannot
			// dismiss the prompt, so only btn_update and, when shown, ll_close close it.
			dialog.setCancelable(false);
			tv_versiondes = (TextView) dialog.findViewById(R.id.tv_versiondes);
			btn_update = (TextView) dialog.findViewById(R.id.btn_update);
			ll_close = (LinearLayout) dialog.findViewById(R.id.ll_close);
			tv_versiondes.setText("" + bean.getDescription());
			if (iscancelAble) {
				ll_close.setVisibility(View.GONE);
			} else {
				ll_close.setVisibility(View.VISIBLE);
			}
			ll_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The version is stored only when it is non-null and passes G.isNum, so
					// Integer.parseInt receives checked input.
					if (bean.getVersionNo() != null && G.isNum(bean.getVersionNo())) {
						OperateInfoSaver.setVersionOnline(Integer.parseInt(bean.getVersionNo()));
					}
					dialog.dismiss();
				}
			});
			// 下载前先删掉本地同名文件
			btn_update.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Version 25 gives Redpeople_25.apk under external storage, the same name
					// UpdateService writes to and installs from.
					String fileName = "Redpeople_" + bean.getVersionNo() + ".apk"; // 本地文件名
					File file = new File(Environment.getExternalStorageDirectory(), fileName);
					if (file.exists()) {
						file.delete();
					}
					G.look("下载。。。。。。。。。。");
					// With a null download URL, downFile shows its no-resource toast after the
					// dialog is already gone.
					udpate.downFile(bean.getDownloadUrl(), fileName);
				}
			});
		}

	}

	/**
	 * show:显示弹窗. <br/>
	 * 
	 * @return void
	 */
	public void show() {
		dialog.show();
	}
}
