package net.brasarex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 授权提示对话框
 */
public class AuthorizationDialogView2 extends Dialog {

	/**
	 * default theme for the dialog
	 */
	public static final int DEFAULT_STYLE = R.style.Translucent2;
	/** The text view to display the process text */
	private TextView textView;
	Context context;

	public AuthorizationDialogView2(Context context) {
		this(context, DEFAULT_STYLE);
	}

	public AuthorizationDialogView2(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Touching outside the dialog does not dismiss it. The code closes it through close().
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is inflated only in onCreate, so textView stays null until the dialog is
		// first created or shown.
		setContentView(R.layout.dialog_loading2);
		textView = (TextView) findViewById(R.id.text_message);
	}

	/**
	 * method to close the current dialog
	 */
	public void close() {
		// Only dismisses while showing, so calling it again, or before show(), does nothing.
		if (this != null && this.isShowing()) {
			this.dismiss();
		}
	}

}
