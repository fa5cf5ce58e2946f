/*
 * Collects a written remark and uploaded images, then posts a report for the purchase id from the
 * intent. A text watcher keeps currentNum equal to the text length and updates the counter label.
 * The OK button rejects text over 100 characters and also rejects a report with no text and no
 * images. Otherwise it fills the request with the remark and the comma-split image URLs and hands
 * it to the presenter. postReportSucess returns RESULT_OK, which the first report screen forwards
 * to its own caller.
 */
package net.brasarex.activity.ddj.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.presenter.ReportPresenter;
import net.brasarex.activity.ddj.mine.view.IReportView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.uploadView.UploadImgView;
import net.brasarex.network.req.bean.ReqReportArrivalTicket;

public class DdjReportSecondActivity
		extends
			AbsActivity<IReportView, ReportPresenter>
		implements
			IReportView {

	ReportPresenter reportPresenter;
	long arrivalTicketPurchaseId;
	TextView tv_ok;
	UploadImgView uploadImgView;
	TextView tv_t_num;
	EditText et_content;
	/**
	 * The limit is checked only when OK is pressed. Typing past it is allowed, and the counter
	 * simply shows the larger number.
	 */
	private static final int MAXCONTENT = 100;
	public static final String KEY_INTENT_DDJ_ID  = "key.intent.ddj.id";
	/**
	 * Mirrors the length of et_content. afterTextChanged updates it, and it starts at 0 to match
	 * the empty field.
	 */
	int currentNum = 0;

	@Override
	protected void onViewCreate(Bundle savedInstanceState) {
		arrivalTicketPurchaseId = getIntent().getLongExtra(KEY_INTENT_DDJ_ID, 0);
		if (arrivalTicketPurchaseId <= 0) {
			finish();
			return;
		}
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, 101 characters are rejected with a toast, while exactly 100
				// characters pass.
				if (currentNum > MAXCONTENT) {
					UiUtil.showToast(getApplication(),"字数超过限制");
					return;
				}
				// Rejects the report only when there is no text and the upload data is also empty.
				// Images alone, or text alone, are enough.
				if (currentNum == 0 && TextUtils.isEmpty(uploadImgView.getUploadData().toString())) {
					UiUtil.showToast(getApplication(),"请填写内容");
					return;
				}
				ReqReportArrivalTicket reqReportArrivalTicket = new ReqReportArrivalTicket();
				reqReportArrivalTicket
						.setArrivalTicketPurchaseId(arrivalTicketPurchaseId);
				// The remark is set only when text was typed, so an images-only report leaves it
				// unset.
				if (currentNum > 0) {
					reqReportArrivalTicket
							.setReportRemark(et_content.getText().toString());
				}
				List<String> piclish = null;
				// uploaded image urls come back comma separated
				String uploadImgs = uploadImgView.getUploadData().toString();
				if (!TextUtils.isEmpty(uploadImgs)) {
					piclish = new ArrayList<String>();
					// For example, "u1,u2" becomes ["u1", "u2"]. An empty upload string skips this
					// block, so no URL list is set.
					String[] split = uploadImgs.split(",");
					for (String string : split) {
						piclish.add(string);
					}
					reqReportArrivalTicket.setReportPicUrls(piclish);
				}
				reportPresenter.postReport(reqReportArrivalTicket);
			}
		});
		uploadImgView.initData(this, savedInstanceState, 3, 5, null, true);
		// Shows the starting count of 0 before the user types anything.
		uploadTextNum();
		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i,
					int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1,
					int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				currentNum = et_content.getText().toString().length();
				uploadTextNum();
			}
		});
	}

	public void uploadTextNum() {
		tv_t_num.setText("" + currentNum);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every activity result to the upload view without checking the request code, so
		// image picks started by the upload view come back to it.
		uploadImgView.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void postReportSucess() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onErrorMsg(String msg) {

	}

	@Override
	public void noNetWork() {

	}

	@Override
	public void isEmpty() {

	}

	@Override
	public MyBasePresenter initPresenter() {
		// Keeps the presenter in reportPresenter so the OK handler can post the report through it.
		return reportPresenter = new ReportPresenter();
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_ddj_second_report;
	}

	@Override
	public void setConfig(List<DictionaryDataInfoBean> dictionaryDataInfoBean) {

	}
}
