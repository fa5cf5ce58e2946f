/*
 * Dialog that shows a QR bitmap with its validity text and closes only through its close text,
 * built from dialog_qrcode in the constructor.
 */
package net.brasarex.framwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;

public class QrCodeDialog extends Dialog{
	Context mContext;
	View rootView;
	public QrCodeDialog(Context context,String validTime,Bitmap bitmap) {
		super(context, R.style.MyDialogStyle);
		mContext=context;
		rootView = View.inflate(mContext, R.layout.dialog_qrcode, null);
		TextView tv_vaild_time=(TextView) rootView.findViewById(R.id.tv_vaild_time);
		TextView tv_close=(TextView) rootView.findViewById(R.id.tv_close);
		ImageView iv_qrcode=(ImageView) rootView.findViewById(R.id.iv_qrcode);
		// validTime is appended to a fixed prefix without change, so the caller passes it already
		// formatted.
		tv_vaild_time.setText("有效期至："+validTime);
		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(rootView);
		iv_qrcode.setImageBitmap(bitmap);
		// Back press cannot cancel the dialog; the close text's listener is what dismisses it.
		setCancelable(false);
	}
}
