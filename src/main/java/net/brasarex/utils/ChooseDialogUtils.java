/*
 * Shows a bottom dialog with two options, labelled from the male and female string resources, plus
 * cancel. ShowView must run before the listeners are attached because it assigns the TextView
 * fields, and showDialog does this in that order. Tapping an option copies its label into the
 * static text field, passes it to listener.getText and closes the dialog.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.brasarex.R;

public class ChooseDialogUtils {
	TextView btnCancel, first, two;

	private ChooseDilogListener listener;

	public ChooseDialogUtils(ChooseDilogListener listener) {
		this.listener = listener;
	}

	/**
	 * Static, so it is shared by every instance and holds the label most recently picked in any of
	 * them.
	 */
	public static String text = "";

	private View ShowView(Activity activity) {
		View dialogContentView = LayoutInflater.from(activity).inflate(
				R.layout.layout_choose_dialog, null);
		first = (TextView) dialogContentView.findViewById(R.id.first);
		first.setText(activity.getResources().getString(R.string.male));
		two = (TextView) dialogContentView.findViewById(R.id.two);
		two.setText(activity.getResources().getString(R.string.female));
		btnCancel = (TextView) dialogContentView.findViewById(R.id.btn_cancel);

		return dialogContentView;
	}

	public void showDialog(Activity activity) {
		// Each call builds a new dialog and reassigns the view fields, so the listeners below
		// refer to the views of this dialog.
		final Dialog chooseDialog = new Dialog(activity, R.style.dialog_style);
		chooseDialog.setContentView(ShowView(activity));
		Window window = chooseDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		chooseDialog.setCanceledOnTouchOutside(true);
		first.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label shown, taken from resources, is what the listener receives, so a
				// change to the strings changes the value passed.
				text = first.getText().toString();
				listener.getText(text);
				chooseDialog.dismiss();

			}
		});
		two.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				text = two.getText().toString();
				listener.getText(text);
				chooseDialog.dismiss();

			}
		});
		// Cancel closes without notifying the listener.
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				 chooseDialog.dismiss();
			}
		});

		chooseDialog.show();
	}
}
