/*
 * Shows the account's invoice records in a pull-to-refresh list, with the remaining invoiceable
 * amount and the invoice type, and offers buttons to apply for an invoice or for VAT
 * qualification. Each load runs an ApplyForRecordTask with the current page number and the
 * handler. A what-1 reply clears the gathered records when the page is 1, appends the returned
 * page to listAll, updates the header views and advances the page counter; what 2 shows an error
 * toast. onStart reloads from page 1 each time the screen becomes visible, and pull-down refresh
 * also restarts at page 1.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.ApplicationRecordAdapter;
import net.brasarex.entity.BrasaRexTakeInvoice;
import net.brasarex.entity.Invoice;
import net.brasarex.task.ApplyForRecordTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * @Description : 开票管理界面
 */
public class InvoiceManageActivity extends BaseActivity implements
		View.OnClickListener, IXListViewRefreshListener, IXListViewLoadMore {


	/**
	 * Pull-up loading is re-enabled only when a returned page holds ten or more records.
	 */
	private XListView listView;

	/**
	 * Read from shared preferences in onCreate, defaulting to an empty string, and passed to every
	 * record request.
	 */
	private String accountId;

	/**
	 * Next page to request: getData and onRefresh reset it to 1, and the handler increments it
	 * after each what-1 reply, so onLoadMore asks for the page after the last one received.
	 */
	private int PAGE = 1;
	private ApplicationRecordAdapter adapter;
    /**
     * Set in initView and cleared in onDestroy.
     */
    public static InvoiceManageActivity instance;

	/**
	 * Holds only the most recently received page; listAll accumulates every page shown so far.
	 */
	private List<BrasaRexTakeInvoice> list;

	private Button btMakeInvoice; // 申请发票
	private Button btaddedValueTax; // 申请增值税资质
	private Invoice invoice;
	private LinearLayout noData;
	private TextView tv_msg; // 是否申请无记录提示
	private ImageView back;
	private TextView  tv_price;
	private TextView  tv_prices;
	/**
	 * Handed to the adapter when the adapter is created, then cleared and refilled in place, so
	 * the adapter keeps displaying this same list instance.
	 */
	private List<BrasaRexTakeInvoice> listAll = new ArrayList<BrasaRexTakeInvoice>();

	/**
	 * The Mhandler.
	 */
	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 carries an Invoice (possibly null) in obj; what 2 carries an error message
			// string.
			switch (msg.what) {
                case 1:
                //有数据返回情况
                    listView.setVisibility(View.VISIBLE);
                    // On a first-page reply, earlier records are dropped so a reload does not
                    // append the new page after the old result.
                    if (PAGE == 1) {
                    //清除数据
                        if (adapter != null) {
                            if (list != null && list.size() != 0) {
                                list.clear();
                            }
                            if (listAll != null && listAll.size() != 0) {
                                listAll.clear();
                            }
                            // Reached right after the clear, so listAll is empty here and the
                            // no-data view is shown; it is hidden again below if the reply carries
                            // a non-null record list.
                            if (listAll.size() != 0) {
                                noData.setVisibility(View.GONE);
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                listView.disablePullLoad();
                                tv_msg.setText("亲，没有开票记录，赶紧申请开票~");
                            }
                        }else {
                            // On the first reply the adapter is bound to listAll, which is still
                            // empty, so the no-data view shows until records are appended below.
                            adapter = new ApplicationRecordAdapter(listAll, InvoiceManageActivity.this);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                            if(listAll.size() != 0){
                                noData.setVisibility(View.GONE);
                            }else{
                                noData.setVisibility(View.VISIBLE);
                                listView.disablePullLoad();
                                tv_msg.setText("亲，没有开票记录，赶紧申请开票~");
                            }
                        }
                    }
                    // When obj is null, only the page counter advances and the views keep their
                    // current content.
                    invoice = (Invoice) msg.obj;
                    if (invoice != null) {
                        list = invoice.getList();//接收发票信息列表
                        //把账户剩余授信额度赋值
                        tv_price.setText( invoice.getMoney()+ "");
                        if (invoice.gettState() != null) {
                            // tState 1 switches the label to the special VAT invoice and the
                            // button to viewing the qualification; any other value, or null, shows
                            // the ordinary invoice label and the apply button.
                            if (invoice.gettState() == 1) {
                                tv_prices.setText("增值税专用发票");
                                btaddedValueTax.setText("查看资质");
                            } else {
                                tv_prices.setText("增值税普通发票");
                                btaddedValueTax.setText("申请增值税资质");
                            }
                        } else {
                            tv_prices.setText("增值税普通发票");
                            btaddedValueTax.setText("申请增值税资质");
                        }
                        if (list != null) {
							listAll.addAll(list);
							// A page shorter than ten records is treated as the last one: 7
							// records disables pull-up loading, while 10 keeps it enabled.
							if (list.size() < 10) {
                                listView.disablePullLoad();
                            } else {
                                listView.setPullLoadEnable(InvoiceManageActivity.this);
                            }
							adapter.notifyDataSetChanged();
							noData.setVisibility(View.GONE);
						}


                    }
                    // Advanced even when obj is null, so the next onLoadMore requests the
                    // following page.
                    PAGE++;
                    break;
                case 2:
                    String message = (String) msg.obj;
                    ToastUtil.show(InvoiceManageActivity.this, message);
                    // After an error, pull-up loading stays off until a refresh or a new getData
                    // brings a full page.
                    listView.disablePullLoad();
                    break;
            }

			// Runs for both message types, so the refresh and load-more indicators stop whatever
			// the outcome.
			onlod(); // 加载停止
		}

	};

	/**
	 * 初始化数据
	 *
	 * @see BaseActivity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_manage);
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");

		initView();
	}

	/**
	 * Initview.
	 */
	private void initView() {
		listView = (XListView) findViewById(R.id.xlv_record);
		btMakeInvoice = (Button) findViewById(R.id.btn_make_invoice);
		btaddedValueTax = (Button) findViewById(R.id.btn_added_value_tax);
		noData = (LinearLayout) findViewById(R.id.no_data);
		tv_msg = (TextView) findViewById(R.id.tv_msg);
		back = (ImageView) findViewById(R.id.btn_back);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_prices = (TextView) findViewById(R.id.tv_prices);


		btMakeInvoice.setOnClickListener(this);

		btaddedValueTax.setOnClickListener(this);
		back.setOnClickListener(this);
		// Registers this activity for both pull gestures; the first load comes from onStart
		// through getData.
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// onDestroy clears this reference only while it still points at this instance.
		instance = InvoiceManageActivity.this;
	}

	/**
	 * 获取数据
	 */

	public void getData() {
		PAGE = 1;
		// Hidden until the reply arrives; the what-1 branch makes the list visible again.
		listView.setVisibility(View.GONE);
		try {
			new ApplyForRecordTask(InvoiceManageActivity.this, accountId, PAGE, mhandler, "no").execute();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On start.
	 *
	 * @see BaseActivity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Runs every time the screen becomes visible, for example on returning from the
		// application screens, so the records and amount are fetched again from page 1.
		getData();
	}

	@Override
	protected void onDestroy() {
		// A newer instance may already have replaced the static reference, so only a reference to
		// this instance is cleared.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Onlod.
	 */
	// 下拉加载停止
	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();

	}

	/**
	 * On click.
	 *
	 * @param v
	 *            the v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_make_invoice: // 点击申请发票按钮
				// The application screen opens only when the displayed amount text is not exactly
				// "0"; that text comes from invoice.getMoney(), so the test depends on how that
				// amount is formatted.
				if(tv_price.getText().toString() != null && !tv_price.getText().toString().equals("0")){
					Intent intent = new Intent();
					intent.setClass(InvoiceManageActivity.this, ApplyforMakeActivity.class);
					startActivity(intent);
				}else{
					ToastUtil.show(InvoiceManageActivity.this, "对不起,您当前暂无开票金额。");
				}

				break;

			case R.id.btn_added_value_tax: // 点击申请增税资质按钮

				Intent intent = new Intent();
				// 点击跳转到增值税资质界面
				intent.setClass(InvoiceManageActivity.this,
						ApplyforAptitudeActivity.class);
				startActivity(intent);

				break;

			default:
				break;
		}
	}

	/**
	 * On refresh.
	 *
	 */
	@Override
	public void onRefresh() {
		// Resetting to page 1 makes the handler clear the gathered records before appending the
		// fresh page.
		PAGE = 1;
		try {
			new ApplyForRecordTask(InvoiceManageActivity.this, accountId, PAGE, mhandler, "").execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On load more.
	 *
	 */
	@Override
	public void onLoadMore() {
		// 加载下一页数据
		try {
			// PAGE is not changed here because the handler already moved it past the last page
			// received.
			new ApplyForRecordTask(InvoiceManageActivity.this, accountId, PAGE, mhandler, "").execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
