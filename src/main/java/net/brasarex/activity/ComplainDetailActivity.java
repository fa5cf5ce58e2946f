/*
 * Shows one appeal's details: the rejection message, one ComplainView per reply, and a button to
 * appeal again. onCreate finds the views and calls getData. getData asks ExecutorThread for the
 * detail, using accountId from SharedPreferencesDB and the appeal id and type from the Intent. A
 * reply with HANDLER_WHAT_SUCESS reaches handler, which calls setData to render it. The button
 * opens RepresentationActivity for a result; an OK result calls getData again, so setData may run
 * more than once on the same layout.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.ComplainDetail;
import net.brasarex.entity.ComplainRep;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.widget.ComplainView;

public class ComplainDetailActivity extends BaseActivity {

	private ExecutorThread executorThread;
	public static final String INTENT_COMPLAIN_REP_ID = "intent.complain.rep.id";
	public static final String INTENT_COMPLAIN_REP_ITEM_ID = "intent.complain.rep.item.id";
	public static final String INTENT_COMPLAIN_TYPE = "intent.complain.type";
	public static final int HANDLER_WHAT_SUCESS = 291;
	public static final int HANDLER_WHAT_ERROR = 292;
	LinearLayout ll_content;
	TextView noPassMessage;
	Button btn_go;
	ComplainDetail complainDetail;

	/**
	 * Reply views added by the last setData, kept so the next call can take them out of ll_content
	 * first.
	 */
	View[] views;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_WHAT_SUCESS:
				complainDetail = (ComplainDetail) msg.obj;
				setData(complainDetail);
				LogUtils.logd("complainDetail  :"
						+ complainDetail.toString());
				break;
			}
		}
	};

	String complain_item_id;

	public void setData(final ComplainDetail complainDetail) {
		noPassMessage.setText(complainDetail.getNoPassMessage());
		List<ComplainRep> complainReps = complainDetail.getRedReplie();
		// Without this removal, a second render after an appeal would add the replies a second
		// time.
		if (views != null) {
			for (View v : views){
				ll_content.removeView(v);
			}
		}
		if (complainReps != null && complainReps.size() > 0) {
			// Each reply gets a full-width, wrap-height ComplainView appended to ll_content in
			// list order; e.g. 3 replies give 3 views at indexes 0 to 2.
			views = new View[complainReps.size()];
			int i = 0;
			for (ComplainRep complainRep : complainReps) {
				ComplainView complainView = new ComplainView(this);
				views[i] = complainView;
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				ll_content.addView(complainView, lp);
				complainView.setData(complainRep);
				i++;
			}
		}

		// Any non-zero value hides the button; with 0 the click listener is set and the button
		// stays as laid out.
		if (complainDetail.getIsSubmitAppeal() != 0) {// 1已经提交申诉过
			btn_go.setVisibility(View.GONE);
		} else {
			btn_go.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(ComplainDetailActivity.this,
							RepresentationActivity.class);
					// The task id is the order source app id from the detail, and the rep id is
					// the item id from this screen's Intent; concatenation turns a missing item id
					// into "null".
					intent.putExtra("intent.jsf.task.id", "" + complainDetail.getOrderSourceAppId());
					intent.putExtra("intent.jsf.rep.id",
							"" + complain_item_id);
					intent.putExtra("supplement", 3);
					startActivityForResult(intent,
							RepresentationActivity.START_REQUEST_CODE);
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comlain_detail);
		executorThread = ExecutorThread.getExecutorThread();
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		noPassMessage = (TextView) findViewById(R.id.tv_content1);
		btn_go = (Button) findViewById(R.id.btn_go);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		complain_item_id = getIntent().getStringExtra(
				INTENT_COMPLAIN_REP_ITEM_ID);

		getData();
	}

	private void getData() {
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("accountId",
				SharedPreferencesDB.getInstance(this).getString("accountId", ""));
		// Both ints are 0 when the extra is missing and are sent as "0".
		parms.put("appealId", "" + getIntent().getIntExtra(INTENT_COMPLAIN_REP_ID, 0));
		parms.put("applalType", ""+getIntent().getIntExtra(INTENT_COMPLAIN_TYPE, 0));

		executorThread.getComplainDetail(parms, handler, HANDLER_WHAT_SUCESS,
				HANDLER_WHAT_ERROR);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK
				&& requestCode == RepresentationActivity.START_REQUEST_CODE) {
			getData();
		}

	}

}
