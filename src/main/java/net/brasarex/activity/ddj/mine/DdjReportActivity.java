/*
 * Lets the user pick one report reason from a list and submit a report for the purchase id passed
 * in the intent, or move to a second screen for a written report. onViewCreate reads the id, wires
 * the two buttons and asks the presenter for the reason list. When setConfig receives that list,
 * each entry becomes an unselected ChoiceM row in the grid. Tapping a row selects only that row,
 * and the OK button sends its dictionary id. A successful post, or a RESULT_OK from the second
 * screen, closes this screen with RESULT_OK.
 */
package net.brasarex.activity.ddj.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.presenter.ReportPresenter;
import net.brasarex.activity.ddj.mine.view.IReportView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.choiceDialog.model.ChoiceM;
import net.brasarex.network.req.bean.ReqReportArrivalTicket;

public class DdjReportActivity extends AbsActivity<IReportView, ReportPresenter>
		implements IReportView {

	ReportPresenter reportPresenter;
	TextView tv_ok;
	TextView tv_tag2;
	GridView mygv;
	long arrivalTicketPurchaseId;
	/**
	 * Starts empty, so pressing OK before the reason list arrives finds no selection and only
	 * shows the prompt toast. setConfig replaces the whole list.
	 */
	List<ChoiceM> choiceMs = new ArrayList<ChoiceM>();
	MyAdapter myAdapter;

	public static final String KEY_INTENT_DDJ_ID = "key.intent.ddj.id";

	@Override
	protected void onViewCreate(Bundle savedInstanceState) {
		arrivalTicketPurchaseId = getIntent().getLongExtra(KEY_INTENT_DDJ_ID, 0);
		// A missing extra defaults to 0, so a missing id or any id that is not positive closes the
		// screen before any listener is set or any request is made.
		if (arrivalTicketPurchaseId <= 0) {
			finish();
			return;
		}
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChoiceM selectedChoice = null;
				// Keeps the last selected entry it finds. The grid's click handler leaves at most
				// one entry selected, so this is the single chosen reason.
				for (ChoiceM choiceM : choiceMs) {
					if (choiceM.isSelect()) {
						selectedChoice = choiceM;
					}
				}
				if (selectedChoice == null) {
					UiUtil.showToast(getApplication(),"请选择举报原因");
					return;
				}

				ReqReportArrivalTicket reqReportArrivalTicket = new ReqReportArrivalTicket();
				reqReportArrivalTicket
						.setArrivalTicketPurchaseId(arrivalTicketPurchaseId);
				// The reason sent to the server is the dictionary id of the chosen entry, not its
				// display name.
				reqReportArrivalTicket.setReportReason(selectedChoice
						.getDictionaryDataInfoBean().getDicId());
				reportPresenter.postReport(reqReportArrivalTicket);

			}
		});
		tv_tag2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DdjReportActivity.this,
						DdjReportSecondActivity.class);
				intent.putExtra(DdjReportSecondActivity.KEY_INTENT_DDJ_ID,
						arrivalTicketPurchaseId);
				// Request code 1000 is the one onActivityResult checks to forward the second
				// screen's success.
				startActivityForResult(intent, 1000);
			}
		});

		getConfig();
	}

	public void getConfig() {
		reportPresenter.getDdjReportConfig();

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
		// Stores the new presenter in reportPresenter as well as returning it. The click handlers
		// and getConfig call the presenter through that field.
		return reportPresenter = new ReportPresenter();
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_ddj_report;
	}

	@Override
	public void setConfig(List<DictionaryDataInfoBean> dictionaryDataInfoBean) {
		// A null list leaves the current choices and adapter as they are. An empty list produces
		// an empty grid with nothing to select.
		if (dictionaryDataInfoBean != null) {
			choiceMs = new ArrayList<ChoiceM>();
			for (DictionaryDataInfoBean dictionaryDataInfoBean2 : dictionaryDataInfoBean) {
				choiceMs.add(new ChoiceM(false, dictionaryDataInfoBean2));
			}

			myAdapter = new MyAdapter();
			mygv.setAdapter(myAdapter);
			LogUtils.logd("setConfig");
			mygv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
						int i, long l) {
					// single choice: only the tapped reason stays selected
					for (ChoiceM choiceM : choiceMs) {
						choiceM.setSelect(false);
					}
					// The grid position i indexes choiceMs directly because the adapter's getCount
					// is choiceMs.size().
					choiceMs.get(i).setSelect(true);
					myAdapter.notifyDataSetChanged();
				}

			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful second screen also ends this one with RESULT_OK, so the caller gets a
		// single success result on either path. Any other result keeps this screen open.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();

		}
	}

	@Override
	public void postReportSucess() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	/**
	 * Reads the activity's choiceMs directly. getItem returns null and getItemId returns 0, so
	 * nothing should depend on them.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return choiceMs.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ChoiceM choiceM = choiceMs.get(i);
			// Inflates a fresh row on every call and ignores the recycled view, so each
			// notifyDataSetChanged redraws every row's selected state from scratch.
			View inflate = View.inflate(DdjReportActivity.this,
					R.layout.item_ddj_report, null);
			View vv = inflate.findViewById(R.id.v);
			TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
			tv_name.setText(choiceM.getDictionaryDataInfoBean().getName());
			// A selected row gets the "on" background with white text. An unselected row gets grey
			// text on the "off" background.
			if (choiceM.isSelect()) {
				vv.setBackgroundResource(R.drawable.item_report_on);
				tv_name.setTextColor(Color.parseColor("#ffffff"));
			} else {
				tv_name.setTextColor(Color.parseColor("#9B9B9B"));
				vv.setBackgroundResource(R.drawable.item_report_off);
			}
			return inflate;
		}
	}
}
