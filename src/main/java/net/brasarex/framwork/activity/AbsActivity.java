/*
 * Base activity that sets up shared screen parts before subclasses run: init locks portrait, makes
 * the status bar translucent, fills the optional title and wires the optional back view, then
 * calls onViewCreate. It also implements MyBaseView with a toast for failures and one reusable
 * loading dialog, and records whether onDestroy has run.
 */
package net.brasarex.framwork.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.framwork.MyBaseView;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.utils.C;

/**
 * activity 基类
 */
public abstract class AbsActivity<V, T extends BaseMvpPresenter<V>> extends BaseMvpActivity
		implements MyBaseView{
	TextView tv_title;
	DialogView dialogView;
	@Override
	protected void init() {

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		ButterKnife.bind(context);
		isDestory = false;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = AbsActivity.this;
		C.setStatusBarTrans(context);
		tv_title =  (TextView)findViewById(R.id.tv_title);
		View backView = findViewById(R.id.iv_back);
		// Title and back views are optional; layouts without them skip this wiring.
		if (tv_title!=null)
			tv_title.setText(getTitle());
		if (backView!=null)
			backView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					backOnClick();
				}
			});
		// Runs last so subclasses see the bound views and can replace the default title.
		onViewCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy so isDestory() reports true from here on; work finishing late
		// can check it before touching the screen.
		isDestory = true;
	}

	protected abstract void onViewCreate(Bundle savedInstanceState);
	/**
	 * Default back action closes the activity; subclasses override to change it.
	 */
	protected void backOnClick(){
		finish();
	}
	boolean isDestory ;
	protected boolean isDestory(){
		return isDestory;
	}
	/**
	 * Ignores null; expects R.id.tv_title in the layout, otherwise tv_title is null here.
	 */
	protected void setTitle(String title){
		if (title!=null)
			tv_title.setText(title);
	}
	protected TextView getRightTv(){
		return (TextView) findViewById(R.id.tv_right);
	}

	protected int getStatusBarColor() {
		return R.color.colorPrimary;
	};

	@Override
	public void noNetWork() {

	}

	@Override
	public void onErrorMsg(String error) {

	}

	@Override
	public void isEmpty() {

	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void vOnFail(String code, String msg,long time) {
		// Each listed code and the fallback show msg the same way, so code and time do not change
		// the result.
		if (TextUtils.equals("N100000", code)) {
			UiUtil.showToast(getApplication(), msg);
		} else if (TextUtils.equals("N100001", code)) {
			UiUtil.showToast(getApplication(), msg);
		} else if (TextUtils.equals("N100002", code)) {
			UiUtil.showToast(getApplication(), msg);
		} else if (TextUtils.equals("P100001", code)) {
			UiUtil.showToast(getApplication(), msg);
		} else if (TextUtils.equals("P100002", code)) {
			UiUtil.showToast(getApplication(), msg);
		} else if (TextUtils.equals("P100003", code)) {
			UiUtil.showToast(getApplication(), msg);
		} else if (TextUtils.equals("P100004", code)) {
			UiUtil.showToast(getApplication(), msg);
		} else {
			UiUtil.showToast(getApplication(), msg);
		}
	}

	@Override
	public void loading(String msg,long time) {
		// Built on first use and reused, so repeated calls only change the message.
		if (dialogView==null)
			dialogView=new DialogView(this);
		dialogView.show();
		dialogView.setMessage(msg);
	}

	@Override
	public void missLoad() {
		// Does nothing if loading has never run.
		if (dialogView!=null) {
			dialogView.close();
		}
	}
}
