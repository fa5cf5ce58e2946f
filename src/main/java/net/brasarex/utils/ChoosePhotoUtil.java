/*
 * Shows a bottom dialog with pick-from-photos, take-photo and cancel buttons. The context and
 * listener are fixed when the object is built. Each showDialog call inflates a fresh layout,
 * rebinds the three TextView fields and creates a new Dialog. Each option passes its own displayed
 * label to listener.getText, so callers tell the choices apart by label text rather than by an id
 * or code.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.brasarex.R;

public class ChoosePhotoUtil {
	private TextView fromPic, takePhoto, cancel;
	private Dialog chooseDialog;
	/**
	 * mContext is per instance, so each instance's showDialog uses the context it was
	 * constructed with.
	 */
	private Context mContext;
	private ChooseDilogListener listener;

	public ChoosePhotoUtil(Context context, ChooseDilogListener chooseDilogListener) {
		mContext = context;
		listener = chooseDilogListener;
	}

	private View ShowView(Context context) {
		View dialogContentView = LayoutInflater.from(context).inflate(
				R.layout.layout_getphoto_dialog, null);
		fromPic = (TextView) dialogContentView.findViewById(R.id.fromphoto);
		takePhoto = (TextView) dialogContentView.findViewById(R.id.takephoto);
		cancel = (TextView) dialogContentView.findViewById(R.id.btn_cancel);
		return dialogContentView;
	}

	public void showDialog() {
		// Overwrites chooseDialog, so a dialog from an earlier call can no longer be reached
		// through this field.
		chooseDialog = new Dialog(mContext, R.style.dialog_style);
		chooseDialog.setContentView(ShowView(mContext));
		Window window = chooseDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		chooseDialog.setCanceledOnTouchOutside(true);

		fromPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The label comes from the clicked view itself, so whatever text the layout shows
				// is the value reported.
				TextView  tv=(TextView) view;
				listener.getText(tv.getText().toString());
				chooseDialog.dismiss();
			}
		});

		takePhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				TextView  tv=(TextView) view;
				listener.getText(tv.getText().toString());

				chooseDialog.dismiss();
			}
		});

		// Cancel only dismisses and never calls the listener.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView tv=(TextView) view;
				chooseDialog.dismiss();
			}
		});

		chooseDialog.show();
	}


}
