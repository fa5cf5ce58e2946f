/*
 * Shows a pull-to-refresh list of FengChuang records, starting from the list passed in the intent,
 * and lets the user open, edit, create or delete records. Most actions run a task that is given
 * mHandler and a message code, and the result comes back through handleMessage, which fills the
 * adapter or starts the next screen. Paging state lives in page: load-more raises it before the
 * request, refresh resets it to 1, and a failed request takes it back. onStop and onStart together
 * reload the first page whenever the screen comes back into view.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.MyAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.FengChuang;
import net.brasarex.task.FengCDeleteTask;
import net.brasarex.task.FengCDetailTask;
import net.brasarex.task.FengCGetInfoTask;
import net.brasarex.task.FengGetIdTask;
import net.brasarex.task.FengKCreatTask;
import net.brasarex.task.FengKListTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivityFengclist extends BaseActivity implements
		IXListViewRefreshListener, IXListViewLoadMore {

	/**
	 * Message codes passed to the tasks and matched in mHandler; each must differ from the others
	 * and from the literal codes 8801 and 8802 also handled there.
	 */
	private static final int HANDLER_WHAT_GET_FENGC_S = 1001;
	private static final int HANDLER_WHAT_DELEAT_FENGC_S = 1002;
	private static final int HANDLER_WHAT_GET_INFO = 1003;
	private static final int HANDLER_WHAT_GET_FENGC_REFREASH_LIST = 1004;
	private static final int HANDLER_WHAT_GET_FENGC_LOAD_MORE_LIST = 1005;
	private static final int HANDLER_WHAT_ERROR_GET_LSIT = 1006;

	private static final int HANDLER_WHAT_GET_ID_SUCESS = 1007;// 获取id成功
	private static final int HANDLER_WHAT_GET_ID_ERROR = 1008;// 获取id失败
	/**
	 * Intent extra key for the initial list, read as a serializable ArrayList; the starter may
	 * leave it out.
	 */
	public static final String INTENT_KEY_DATA = "intent,key.data";
	private ImageLoader imageLoader;
	XListView listView;
	MyAdapter myAdapter;
	/**
	 * Holds the rows of the latest response only; each handler case replaces it, so after a
	 * load-more it has just the last page while the adapter has all rows.
	 */
	ArrayList<FengChuang> datas = null;
	/**
	 * One-based number of the page last requested.
	 */
	private int page = 1;
	/**
	 * Set by onStop and cleared by onStart once it has triggered a refresh.
	 */
	public boolean onStop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		// Initialises the shared ImageLoader with default settings before any row calls
		// displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplication()));
		setContentView(R.layout.activity_fengc_list);
		listView = (XListView) findViewById(R.id.lv);
		// Null when the starter passes no list; the check below then leaves load-more off.
		datas = (ArrayList<FengChuang>) getIntent().getSerializableExtra(
				INTENT_KEY_DATA);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Load-more is turned on only when the first page has at least 10 rows; e.g. 7 rows mean
		// nothing further is fetched, 10 mean another page may exist.
		if (datas != null && datas.size() >= 10) {
			listView.setPullLoadEnable(this);
		}
		listView.NotRefreshAtBegin();
		myAdapter = new MyAdapter(this, datas) {

			// getView reads rows through getData() rather than through these two overrides.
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
				MyViewHodler myViewHodler;
				final FengChuang fengChuang = (FengChuang) getData().get(i);
				// Child views are looked up once per inflated row; recycled rows take the holder
				// back from the tag.
				if (view == null) {
					view = View.inflate(ActivityFengclist.this,
							R.layout.feng_list_item, null);
					myViewHodler = new MyViewHodler();
					myViewHodler.iv_gg_top_icon = (ImageView) view
							.findViewById(R.id.iv_gg_top_icon);
					myViewHodler.iv_temp = (ImageView) view
							.findViewById(R.id.iv_temp);
					myViewHodler.tv_gg_top_title = (TextView) view
							.findViewById(R.id.tv_gg_top_title);
					myViewHodler.tv_gg_top_content = (TextView) view
							.findViewById(R.id.tv_gg_top_content);
					myViewHodler.tv_update = (TextView) view
							.findViewById(R.id.tv_update);
					myViewHodler.tv_delate = (TextView) view
							.findViewById(R.id.tv_delate);
					myViewHodler.tv_inster = (TextView) view
							.findViewById(R.id.tv_inster);
					view.setTag(myViewHodler);
				} else {
					myViewHodler = (MyViewHodler) view.getTag();
				}
				imageLoader.displayImage(fengChuang.getHeadImgUrl(),
						myViewHodler.iv_gg_top_icon);
				// Listeners are set on every bind, not just on inflate, so a recycled row's
				// buttons act on the record it now shows rather than the one it held before.
				myViewHodler.tv_inster.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The id goes as a decimal string; the answer arrives as
						// HANDLER_WHAT_GET_ID_SUCESS or HANDLER_WHAT_GET_ID_ERROR.
						new FengGetIdTask(ActivityFengclist.this, mHandler,
								fengChuang.getId().intValue() + "",
								HANDLER_WHAT_GET_ID_SUCESS,
								HANDLER_WHAT_GET_ID_ERROR).execute();
					}
				});
				myViewHodler.tv_update.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both the edit text and the template icon fetch the full record;
						// HANDLER_WHAT_GET_FENGC_S then opens it in edit mode.
						new FengCDetailTask(ActivityFengclist.this, mHandler,
								String.valueOf(fengChuang.getId()),
								HANDLER_WHAT_GET_FENGC_S).execute();
					}
				});
				myViewHodler.iv_temp.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new FengCDetailTask(ActivityFengclist.this, mHandler,
								String.valueOf(fengChuang.getId()),
								HANDLER_WHAT_GET_FENGC_S).execute();
					}
				});
				myViewHodler.tv_delate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete task runs only from the positive button; the negative button
						// has no listener.
						DialogUtil.createDialog(ActivityFengclist.this, -1,
								"温馨提示", "您确定删除吗?", "确定", "取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										new FengCDeleteTask(
												ActivityFengclist.this,
												mHandler, String
														.valueOf(fengChuang
																.getId()),
												HANDLER_WHAT_DELEAT_FENGC_S)
												.execute();
										dialog.dismiss();
									}
								}, null);
					}
				});
				// Case 1 clears the content text and hides the icon so a recycled row does not
				// keep another row's values. Types outside 1 to 4 leave the recycled row's title,
				// content and icon as they were. A null type is drawn as 4, as the edit screen takes it.
				switch (fengChuang.getTemplateType() == null ? 4 : fengChuang.getTemplateType()) {
				case 1:
					myViewHodler.tv_gg_top_title.setText("自定义模版");
					myViewHodler.tv_gg_top_content.setText("");
					myViewHodler.iv_temp.setVisibility(View.GONE);
					break;
				case 2:
					myViewHodler.iv_temp.setVisibility(View.VISIBLE);
					myViewHodler.iv_temp
							.setImageResource(R.drawable.ic_template_gz);
					myViewHodler.tv_gg_top_title.setText(fengChuang.getTitle());
					myViewHodler.tv_gg_top_content.setText((fengChuang
							.getContent()));
					break;
				case 3:
					myViewHodler.iv_temp.setVisibility(View.VISIBLE);
					myViewHodler.iv_temp
							.setImageResource(R.drawable.ic_template_xz);
					myViewHodler.tv_gg_top_title.setText(fengChuang.getTitle());
					myViewHodler.tv_gg_top_content.setText((fengChuang
							.getContent()));
					break;
				case 4:
					myViewHodler.iv_temp.setVisibility(View.VISIBLE);
					myViewHodler.iv_temp
							.setImageResource(R.drawable.ic_template_xq);
					myViewHodler.tv_gg_top_title.setText(fengChuang.getTitle());
					myViewHodler.tv_gg_top_content.setText((fengChuang
							.getContent()));
					break;
				}
				return view;
			}
		};
		listView.setAdapter(myAdapter);

		findViewById(R.id.iv_creat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fetches a starting record for a new entry; HANDLER_WHAT_GET_INFO opens it
				// without the edit flag.
				new FengCGetInfoTask(ActivityFengclist.this, mHandler,
						HANDLER_WHAT_GET_INFO).execute();
			}
		});
		findViewById(R.id.btn_approve_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Skips the first start, where the intent list is already shown, and refreshes on each
		// return after onStop, e.g. coming back from the edit screen.
		if (onStop) {
			onRefresh();
			onStop = false;
		}
	}

	@Override
	public void onLoadMore() {
		// Advances before the request; the error case undoes it so the same page is asked for
		// again.
		page++;
		loadData(HANDLER_WHAT_GET_FENGC_LOAD_MORE_LIST);
	}

	@Override
	public void onRefresh() {
		loadData(HANDLER_WHAT_GET_FENGC_REFREASH_LIST);
	}

	public void loadData(int handler_what) {
		// A refresh restarts from page 1; load-more keeps the page set by onLoadMore.
		if (handler_what == HANDLER_WHAT_GET_FENGC_REFREASH_LIST) {
			page = 1;
		}
		new FengKListTask(ActivityFengclist.this, mHandler, page, handler_what,
				HANDLER_WHAT_ERROR_GET_LSIT).execute();
	}

	/**
	 * Created during activity construction on the main thread, so its cases run there and may
	 * touch views directly.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_WHAT_GET_ID_SUCESS:
				Object fengcId = msg.obj;
				// A null id counts as a failed request and only shows a toast.
				if (fengcId == null) {
					UiUtil.Toast(getApplicationContext(),
							"亲，您的手机请求服务器没成功，您再试试！");
				} else {
					LogUtils.logd("getFengcId:" + fengcId.toString());
					Intent intent = new Intent(ActivityFengclist.this,
							ActivityTopList.class);
					// The id is parsed again from its text; a non-numeric value throws
					// NumberFormatException here.
					intent.putExtra("key.intent.feng.c.id",new Integer(fengcId.toString()).intValue());
					startActivity(intent);
				}

				break;

			// Nothing is shown for this failure.
			case HANDLER_WHAT_GET_ID_ERROR:
				break;

			// Replaces the adapter's rows with the list in msg.obj and redraws.
			case 8801:
				// 更新列表
				datas = (ArrayList<FengChuang>) msg.obj;
				myAdapter.setData(datas);
				myAdapter.notifyDataSetChanged();
				break;
			// Empties the current list in place and redraws.
			case 8802:
				datas.clear();
				myAdapter.setData(datas);
				myAdapter.notifyDataSetChanged();
				break;

			// Opens the editor with the fetched record and the edit flag set.
			case HANDLER_WHAT_GET_FENGC_S:
				Intent intent = new Intent(ActivityFengclist.this,
						ActivityFengCTask.class);
				FengChuang data = (FengChuang) msg.obj;
				intent.putExtra("key.intent.key", data);
				intent.putExtra("key.intent.isedit", true);
				startActivity(intent);
				break;

			case HANDLER_WHAT_DELEAT_FENGC_S:
				Toast.makeText(getApplication(), "删除成功", Toast.LENGTH_SHORT)
						.show();
				// FengKCreatTask gets no message code, and this case does not reload the list
				// itself.
				new FengKCreatTask(ActivityFengclist.this, mHandler).execute();
				break;
			case HANDLER_WHAT_GET_INFO:
				FengChuang fengChuang = (FengChuang) msg.obj;
				LogUtils.logd("HANDLER_WHAT_GET_INFO fengChuang:" + fengChuang);
				intent = new Intent(ActivityFengclist.this,
						ActivityFengCTask.class);
				intent.putExtra("key.intent.key", fengChuang);
				startActivity(intent);
				break;

			case HANDLER_WHAT_GET_FENGC_REFREASH_LIST:
				datas = (ArrayList<FengChuang>) msg.obj;
				LogUtils.logd("HANDLER_WHAT_GET_FENGC_REFREASH_LIST size:"
						+ (datas == null ? 0 : datas.size()));
				// A full first page turns load-more on; a short one leaves it in whatever state it
				// had, unlike the load-more case below.
				if (datas != null && datas.size() >= 10) {
					listView.setPullLoadEnable(ActivityFengclist.this);
				}
				// Both indicators are stopped because either one may be showing.
				myAdapter.setData(datas);
				listView.stopLoadMore();
				listView.stopRefresh();
				break;

			case HANDLER_WHAT_GET_FENGC_LOAD_MORE_LIST:
				datas = (ArrayList<FengChuang>) msg.obj;
				LogUtils.logd("HANDLER_WHAT_GET_FENGC_LOAD_MORE_LIST size:"
						+ (datas == null ? 0 : datas.size()));
				// A page under 10 rows counts as the last and turns load-more off; e.g. 4 rows on
				// page 3 end paging.
				if (datas != null && datas.size() >= 10) {
					listView.setPullLoadEnable(ActivityFengclist.this);
				} else {
					listView.disablePullLoad();
				}
				// Appends this page to the rows the adapter already holds.
				myAdapter.addData(datas);
				listView.stopLoadMore();
				listView.stopRefresh();
				break;

			case HANDLER_WHAT_ERROR_GET_LSIT:
				// Undoes onLoadMore's increment; e.g. a failed page 3 sets page to 2, so the next
				// load-more asks for 3 again, while a failure on page 1 leaves it at 1.
				if (page > 1) {
					page--;
				}
				listView.stopLoadMore();
				listView.stopRefresh();
				break;
			}
		}
	};

	/**
	 * Holds a row's child views so getView finds them once per inflated row.
	 */
	static class MyViewHodler {
		ImageView iv_banner;
		ImageView iv_gg_top_icon;
		TextView tv_gg_top_title;
		ImageView iv_temp;
		TextView tv_gg_top_content;
		TextView tv_inster;
		TextView tv_update;
		TextView tv_delate;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Marks that the screen left view, so the next onStart reloads page 1.
		onStop = true;
	}
}
