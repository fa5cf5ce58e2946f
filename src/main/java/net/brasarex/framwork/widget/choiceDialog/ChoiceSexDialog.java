/*
 * Sex picker with two buttons, where GAY is the unset state: reset selects it and it highlights
 * neither button. show(Sex) applies a preselection and then displays the dialog. Tapping boy or
 * girl moves the highlight, the left button resets to GAY, and the right button dismisses the
 * dialog and reports mSex. The base constructor rebinds the cancel, left and right views after
 * setViewOnClickListener, so onClick here only ever handles tv_boy and tv_girl.
 */
package net.brasarex.framwork.widget.choiceDialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;

public class ChoiceSexDialog extends AbsChoiceDialog implements View.OnClickListener {

	private static final int SEX_GAY = 0;
	private static final int SEX_BOY = 1;
	private static final int SEX_GIRL = 2;

	public ChoiceSexDialog(Context context, OnSexSaveListener onSaveListener) {
		super(context);
		// Assigned after super(); none of the construction hooks read it.
		this.onSaveListener = onSaveListener;
	}

	TextView tv_boy;
	TextView tv_girl;

	@Override
	public void bindView() {
		// The base constructor repeats these four lookups after this hook returns.
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
		tv_left_btn = (TextView) findViewById(R.id.tv_left_btn);
		tv_right_btn = (TextView) findViewById(R.id.tv_right_btn);
		tv_boy = (TextView) findViewById(R.id.tv_boy);
		tv_girl = (TextView) findViewById(R.id.tv_girl);
	}

	@Override
	public void setViewOnClickListener() {
		// The base constructor later replaces the first three listeners, so those views trigger
		// dismiss, reset and save rather than onClick.
		iv_cancel.setOnClickListener(this);
		tv_left_btn.setOnClickListener(this);
		tv_right_btn.setOnClickListener(this);
		tv_boy.setOnClickListener(this);
		tv_girl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.tv_boy :
				selectChange(Sex.BOY);
				break;
			case R.id.tv_girl :
				selectChange(Sex.GIRL);
				break;
		}
	}

	/**
	 * This initializer runs after super(), so every new dialog starts at GAY.
	 */
	Sex mSex = Sex.GAY;

	public void selectChange(Sex mSex) {
		// Choosing the current value restyles nothing. For example, show(Sex.GAY) on a new dialog
		// leaves both views as the layout drew them.
		if (this.mSex == mSex) {
			return;
		}
		this.mSex = mSex;
		switch (mSex) {
			case GIRL :
				tv_girl.setTextColor(Color.WHITE);
				tv_girl.setBackgroundResource(R.drawable.dialog_item_on);
				tv_boy.setTextColor(getResources().getColor(R.color.color9b));
				tv_boy.setBackgroundResource(R.drawable.dialog_item_off);
				break;
			case BOY :
				tv_boy.setTextColor(Color.WHITE);
				tv_boy.setBackgroundResource(R.drawable.dialog_item_on);
				tv_girl.setTextColor(getResources().getColor(R.color.color9b));
				tv_girl.setBackgroundResource(R.drawable.dialog_item_off);
				break;
			case GAY :
				tv_boy.setTextColor(getResources().getColor(R.color.color9b));
				tv_boy.setBackgroundResource(R.drawable.dialog_item_off);
				tv_girl.setTextColor(getResources().getColor(R.color.color9b));
				tv_girl.setBackgroundResource(R.drawable.dialog_item_off);
				break;
		}
	}

	/**
	 * The selection is applied before showing, so the dialog opens with it highlighted.
	 */
	public void show(Sex mSex) {
		selectChange(mSex);
		super.show();
	}

	@Override
	public void reset() {
		selectChange(Sex.GAY);
	}

	OnSexSaveListener onSaveListener;

	@Override
	public void save() {
		dismiss();
		this.onSaveListener.onSave(mSex, this);
	}

	@Override
	int getLayoutId() {
		return R.layout.dialog_choice_sex;
	}

	public void initData() {

	}

	@Override
	String getTitle() {
		return "性别选择";
	}

	public interface OnSexSaveListener {
		void onSave(Sex mSex, ChoiceSexDialog dialog);
	}

	/**
	 * Each constant carries a numeric id and a display label. The setters change the single shared
	 * enum constant, so the change is seen everywhere it is used.
	 */
	public enum Sex {
		GAY(0, "不限"), BOY(1, "男"), GIRL(2, "女");

		private int sex_id;
		private String sex;

		Sex(int sex_id, String sex) {
			this.sex_id = sex_id;
			this.sex = sex;
		}

		public int getSex_id() {
			return sex_id;
		}

		public void setSex_id(int sex_id) {
			this.sex_id = sex_id;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}
	}

}
