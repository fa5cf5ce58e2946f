/*
 * Base for modal choice dialogs. The constructor inflates the subclass layout and then calls the
 * hooks bindView, initData and setViewOnClickListener in that order. It then looks up the shared
 * title, cancel, left and right views and wires them to dismiss, reset and save. The hooks run
 * inside super(), before subclass field initializers and constructor bodies, so they must not
 * depend on subclass fields set there. Every layout must contain tv_title, iv_cancel, tv_left_btn
 * and tv_right_btn.
 */
package net.brasarex.framwork.widget.choiceDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;

public abstract class AbsChoiceDialog extends Dialog {
	View rootView;
	protected TextView tv_title;
	ImageView iv_cancel;
	TextView tv_left_btn;
	TextView tv_right_btn;

	public AbsChoiceDialog(Context context) {
		super(context, R.style.MyDialogStyle);
		// rootView is assigned before any hook runs because the findViewById override below reads
		// it.
		setContentView(rootView = View.inflate(context, getLayoutId(), null));
		// Back and outside taps do not close the dialog; only the cancel icon or save dismisses
		// it.
		setCancelable(false);
		bindView();
		initData();
		setViewOnClickListener();

		// These lookups and the listeners below run after the hooks, so they replace whatever a
		// subclass set on these four views in bindView or setViewOnClickListener.
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
		tv_left_btn = (TextView) findViewById(R.id.tv_left_btn);
		tv_right_btn = (TextView) findViewById(R.id.tv_right_btn);

		tv_title.setText(getTitle());
		iv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		tv_left_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reset();
			}
		});
		tv_right_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	abstract String getTitle();

	abstract void reset();

	abstract void save();

	abstract int getLayoutId();

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public Resources getResources() {
		return getContext().getResources();
	}

	@Override
	public View findViewById(int id) {
		return rootView.findViewById(id);
	}

	abstract void setViewOnClickListener();

	abstract void bindView();

	abstract void initData();
}
