/*
 * Activity that shows the detail of a complaint. It requests the detail through ExecutorThread
 * with the account id plus the appeal id and type taken from the launching Intent. On the success
 * code the handler stores the ComplainDetail and passes it to setData. setData fills the rejection
 * text, rebuilds one ComplainView per reply inside ll_content, and then either hides btn_go or
 * wires it to open RepresentationActivity. When that screen returns RESULT_OK, getData runs again
 * and the reply views are rebuilt.
 */
package net.brasarex.activity;

import android.app.Activity;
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

/** 投诉 */
public class MerchantsDetailActivity extends BaseActivity
{
	private ExecutorThread executorThread;
	/**
	 * Codes that ExecutorThread uses to report its outcome to handler; only the success code is
	 * acted on here.
	 */
	public static final int HANDLER_WHAT_SUCESS = 0x123;
	public static final int HANDLER_WHAT_ERROR = 0x124;
	/**
	 * Intent extra keys: the type and the rep id are read as ints defaulting to 0, and the item id
	 * is read as a string.
	 */
	public static final String INTENT_COMPLAIN_TYPE = "intent.complain.type";
	public static final String INTENT_COMPLAIN_REP_ITEM_ID = "intent.complain.rep.item.id";
	public static final String INTENT_COMPLAIN_REP_ID = "intent.complain.rep.id";

	LinearLayout ll_content;
	Button btn_go;
	String complain_item_id;
	/**
	 * Views added for the current replies, kept so the next setData removes exactly those before
	 * adding new ones.
	 */
	View[] views;

	TextView noPassMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comlain_detail);
		executorThread = ExecutorThread.getExecutorThread();
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		noPassMessage = (TextView) findViewById(R.id.tv_content1);
		btn_go = (Button) findViewById(R.id.btn_go);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		// Read once, then forwarded to RepresentationActivity as intent.jsf.rep.id.
		complain_item_id = getIntent().getStringExtra(
				MerchantsDetailActivity.INTENT_COMPLAIN_REP_ITEM_ID);
		getData();
	}

	private void getData()
	{
		Map<String, String> parms = new HashMap<String, String>();
		// accountId falls back to an empty string when none is stored, and ids absent from the
		// Intent are sent as "0".
		parms.put(
				"accountId",
				SharedPreferencesDB.getInstance(MerchantsDetailActivity.this).getString(
						"accountId", ""));
		parms.put("appealId", "" + getIntent().getIntExtra(INTENT_COMPLAIN_REP_ID, 0));
		parms.put("applalType", "" + getIntent().getIntExtra(INTENT_COMPLAIN_TYPE, 0));
		executorThread.getComplainDetail(parms, handler, HANDLER_WHAT_SUCESS,
				HANDLER_WHAT_ERROR);
	}

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Only the success code is handled; an error reply leaves the screen as it is.
			switch(msg.what){
			case HANDLER_WHAT_SUCESS:
				complainDetail = (ComplainDetail) msg.obj;
				setData(complainDetail);
				LogUtils.logd("complainDetail  :" + complainDetail.toString());
				break;
			}
			
		}
	};

	ComplainDetail complainDetail;
	public void setData(final ComplainDetail complainDetail)
	{
		noPassMessage.setText(complainDetail.getNoPassMessage());
		List<ComplainRep> complainReps = complainDetail.getRedReplie();
		// Removes the previous load's reply views, so a reload after onActivityResult does not
		// show replies twice.
		if (views != null)
		{
			for (View v : views)
			{
				ll_content.removeView(v);
			}
		}
		// With a null or empty reply list nothing is added, so ll_content ends up without reply
		// entries.
		if (complainReps != null && complainReps.size() > 0)
		{
			views = new View[complainReps.size()];
			int i = 0;
			for (ComplainRep complainRep : complainReps)
			{
				ComplainView complainView = new ComplainView(this);
				views[i] = complainView;
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ll_content.addView(complainView, lp);
				complainView.setData(complainRep);
				i++;
			}
		}

		// Any non-zero isSubmitAppeal hides the button; zero keeps it and attaches the listener
		// that launches RepresentationActivity.
		if (complainDetail.getIsSubmitAppeal() != 0)
		{
			btn_go.setVisibility(View.GONE);
		} else
		{
			btn_go.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent();
					intent.setClass(MerchantsDetailActivity.this, RepresentationActivity.class);
					// Ids are passed as strings built by concatenation, along with fixed ints:
					// replyType 1, reportMerchantsNum 1 and supplement 3.
					intent.putExtra("intent.jsf.task.id", ""+complainDetail.getOrderSourceAppId());
					intent.putExtra("intent.jsf.rep.id", "" + complain_item_id);
					intent.putExtra("replyType", 1);
					intent.putExtra("reportMerchantsNum", 1);
					intent.putExtra("supplement", 3);
					startActivityForResult(intent,
							RepresentationActivity.START_REQUEST_CODE);
				}
			});
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Reloads only when RepresentationActivity reports success under its own request code.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == RepresentationActivity.START_REQUEST_CODE)
		{
			getData();
		}
	}
}
