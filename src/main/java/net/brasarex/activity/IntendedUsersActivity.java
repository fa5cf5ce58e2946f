/*
 * Shows one order's intended users as a paged, filterable list under a row of summary counters,
 * and lets the user change a user's status. onCreate reads accountId from SharedPreferencesDB and
 * orderId from the intent, then starts IntroduceGroupByTask. Its 620 reply fills the counters and
 * requests the first page through getData and IntendedUserTask, whose replies come back as 685 or
 * 686. Radio buttons, the status popup, the query button and pull-to-refresh all reset PAGE to 1
 * and reload, while load-more requests the current PAGE. Tapping a row leads through dialogs to
 * UserComitTask, and its 567 reply updates the counters and reloads. Every task reports to the one
 * shared handler, so PAGE, state, keyWord and the counters are shared by all these paths.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.IntendedUsersAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.GroupByBean;
import net.brasarex.entity.UserBean;
import net.brasarex.task.IntendedUserTask;
import net.brasarex.task.IntroduceGroupByTask;
import net.brasarex.task.UserComitTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

//意向用户
public class IntendedUsersActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener ,IXListViewRefreshListener ,IXListViewLoadMore{
	private ImageView back, query;
	private Button btn_instructions;
	/**
	 * Holds the latest page delivered to the handler, not the whole list. It is replaced on every
	 * 685 message, and the 686 case reads its size to judge whether the previous page was full.
	 */
	private List<UserBean> data;
	private LinearLayout layout_intention;// 布局
	private TextView ycj_numeber;// 已成交数目
	private CircularProgressBar progressBar;
	private TextView dlx_numeber;// 待联系的
	private TextView sb_numeber;// 失败的
	private TextView ss_numeber;// 申诉中
	private TextView gj_number;// 共计
	private RadioButton rb_user_all;
	private RadioButton rb_user_to_submit;
	private RadioButton rb_user_ed_submit;
	private RadioButton rb_user_failure;
	private RadioGroup group;
	private TextView tv_order;
	private AdvertListOrderAdapter typeAdapter;
	private List<String> listState;
	private ListPopupWindowOrder popup1;
	private XListView listView;
	private ClearEditText et_user;
	private String accountId;
	private String orderId;
	/**
	 * Kept equal to the trimmed text of et_user by the text watcher. Editing alone never reloads;
	 * the text is only sent with the next reload or load-more.
	 */
	private String keyWord = "";
	/**
	 * The ListView position of the last tapped row. onItemClick indexes the adapter list at one
	 * less than this value.
	 */
	private int position;
	private ImageView img_arrow;
	private SharedPreferencesDB sharedDB;
	/**
	 * Status filter passed to IntendedUserTask. The radio buttons set "", "0", "1" or "2", and the
	 * popup sets "3", "6" or "5". It stays null until a filter is picked, so refresh and load-more
	 * before that send null.
	 */
	private String state;
	private IntendedUsersAdapter adapter;
	/**
	 * Page number for the next request. Every reload sets it back to 1, and each 685 message
	 * raises it by one, whether or not that message carried rows.
	 */
	private int PAGE = 1;
	private LinearLayout noData;
	private GroupByBean groupBy;
	/**
	 * Given to IntendedUsersAdapter when the adapter is created, and indexed by onItemClick to
	 * find the tapped row's id.
	 */
	private List<UserBean> dataAll = new ArrayList<UserBean>();
	/**
	 * The three counters are seeded from the 620 group-by result, changed locally when a status
	 * change is confirmed, and written to the labels in the 567 case.
	 */
	private int isStatus=0;//已成交的个数
	private int isStatusCj=0;//失败的个数
	private int isStatusDlx=0;//待联系的个数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intended_users);
		data = new ArrayList<>();
		group = (RadioGroup) findViewById(R.id.rg_user);
		btn_instructions = (Button) findViewById(R.id.btn_instructions);
		sharedDB=SharedPreferencesDB.getInstance(this);
		accountId=sharedDB.getString("accountId", "");
		orderId=getIntent().getStringExtra("orderId");
		listView = (XListView) findViewById(R.id.lv_user);
		back = (ImageView) findViewById(R.id.btn_back);
		layout_intention = (LinearLayout) findViewById(R.id.layout_intention);
		ycj_numeber = (TextView) findViewById(R.id.ycj_numeber);// 已经成交
		gj_number = (TextView) findViewById(R.id.gj_numeber);// 共计
		dlx_numeber = (TextView) findViewById(R.id.dlx_numeber);// 待联系的
		sb_numeber = (TextView) findViewById(R.id.sb_numeber);// 失败的
		ss_numeber = (TextView) findViewById(R.id.ss_numeber);// 申诉中
		img_arrow = (ImageView) findViewById(R.id.img_arrow);
		tv_order = (TextView) findViewById(R.id.tv_order);
		rb_user_all = (RadioButton) findViewById(R.id.rb_user_all);// 全部
		rb_user_to_submit = (RadioButton) findViewById(R.id.rb_user_to_submit);// 待提交
		rb_user_ed_submit = (RadioButton) findViewById(R.id.rb_user_ed_submit);// 已提交
		rb_user_failure = (RadioButton) findViewById(R.id.rb_user_failure);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		noData = (LinearLayout) findViewById(R.id.no_data);
		query = (ImageView) findViewById(R.id.bt_user_query);
		et_user = (ClearEditText) findViewById(R.id.et_user);
		// Builds popup1 before the click listeners are attached, because the layout_intention
		// click calls popup1.showAsDropDown.
		getIntention();
			
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		layout_intention.setOnClickListener(this);
		rb_user_all.setOnClickListener(this);
		rb_user_to_submit.setOnClickListener(this);
		rb_user_ed_submit.setOnClickListener(this);
		rb_user_failure.setOnClickListener(this);
		btn_instructions.setOnClickListener(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 取消listview底部绿色
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		et_user.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				String s=editable.toString().trim();
				keyWord=s;
			}
		});
		back.setOnClickListener(this);
		query.setOnClickListener(this);
		// Only the group-by request starts here; the first list load is chained from the 620 case
		// once the counters arrive.
		try {
			 new IntroduceGroupByTask(this,accountId,orderId,handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	//显示说明对话框
		public void showinputPassdialogNew() {
			// Shows the instructions layout in a dialog 90% of the screen width, closed by its
			// iv_xx image.
			View view = getLayoutInflater().inflate(R.layout.instructions, null);
			ImageView iv_xx=(ImageView) view.findViewById(R.id.iv_xx);
			WindowManager wm = getWindowManager();
			int width = wm.getDefaultDisplay().getWidth();
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.getWindow().setWindowAnimations(R.style.mystyle1);
			// AlertDialog sets up its own layout when it is first shown, so the custom view and
			// the width are applied to the window only after show().
			dialog.show();
			dialog.getWindow().setContentView(view);
			dialog.getWindow().setLayout((int)(width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
			iv_xx.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
		}
	/**
	 * Action chooser for a tapped row. radio1 confirms status "1", radio2 opens the reason dialog,
	 * and radio3 only closes. radio4 confirms status "6" and is only reachable when tool is true;
	 * onItemClick passes false for rows whose state text contains "跟进中".
	 */
	public void choiceUser(boolean tool) {
		View view = LayoutInflater.from(this).inflate(R.layout.choice_user_dialog, null);
		LinearLayout linearLayout=(LinearLayout) view.findViewById(R.id.ll_radio4);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
		Button radio2 = (Button) view.findViewById(R.id.radio2);
		Button radio3 = (Button) view.findViewById(R.id.radio3);
		Button radio4 = (Button) view.findViewById(R.id.radio4);
		final AlertDialog builder = new AlertDialog.Builder(this).create();
		if(tool){
			linearLayout.setVisibility(View.VISIBLE);
		}else{
			linearLayout.setVisibility(View.GONE);
		}
		radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				operationInverseYES("1");
				builder.dismiss();
			}
		});
		radio2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				operationInverseNo();
				builder.dismiss();
			}
		});
		radio3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
		radio4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				operationInverseYES("6");
				builder.dismiss();
			}
		});
		// 拿到Window对象
		Window w = builder.getWindow();
		w.setWindowAnimations(net.brasarex.R.style.mystyle1);
		builder.show();
		builder.getWindow().setContentView(view);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		// Width is 87% of the display width; for example, a 1080-pixel-wide display gives
		// (int)(1080 * 0.87) = 939.
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);
	}

	// 正常进行的操作
	public void operationInverseYES(final String authState) {
		// Confirmation dialog for authState. It is not cancelable, so only its two buttons close
		// it.
		View view = LayoutInflater.from(this).inflate(R.layout.operation_inverse_yes, null);
		Button radio1 = (Button) view.findViewById(R.id.btn_yes);
		Button radio2= (Button) view.findViewById(R.id.btn_no);
		final AlertDialog builder = new AlertDialog.Builder(this).create();
		radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The counters change as soon as the request is started, before any reply. With
				// authState "1" and isStatusDlx 3, isStatus grows by one and isStatusDlx drops to
				// 2. With "6", neither counter changes.
				getIntroduceData(authState,"");
				if (authState.equals("1")) {
					isStatus=isStatus+1;
				}		
				// The isStatusDlx > 0 check keeps the pending count from going below zero.
				if(isStatusDlx>0&&!authState.equals("6")){
					isStatusDlx=isStatusDlx-1;
				}
				builder.dismiss();
			}
		});
		radio2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});

		// 拿到Window对象
		Window w = builder.getWindow();
		w.setWindowAnimations(net.brasarex.R.style.mystyle1);
		builder.setCancelable(false);
		builder.setCanceledOnTouchOutside(false);
		builder.show();
		builder.getWindow().setContentView(view);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = (int) (display.getWidth() * 0.87);
		builder.getWindow().setAttributes(lp);
	}

	// 操作不成功
	public void operationInverseNo() {
		 
		
		// Reason dialog for a failed contact. The OK button submits status "2" only when the
		// trimmed remark is not empty. Otherwise it shows a toast and leaves the dialog open.
		final Dialog dialog = new Dialog(this, R.style.CustomDialog);  
		dialog.setContentView(R.layout.operation_inverse_no);
		
		Button okBtn=(Button)dialog.findViewById(R.id.btn_yes);
		Button canclebtn=(Button)dialog.findViewById(R.id.btn_no);
		final EditText editText=(EditText)dialog.findViewById(R.id.et_remark);
		
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.getWindow().setLayout((int)(width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
		
		
		okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(editText.getText().toString().trim())){
					ToastUtil.show(IntendedUsersActivity.this, "请您输入不通过的原因！");
				}else{
					
					getIntroduceData("2",editText.getText().toString().trim());
					// Adds one to the failed count and lowers the pending count, stopping at zero,
					// the same way operationInverseYES does.
					isStatusCj=isStatusCj+1;
					if(isStatusDlx>0){
						isStatusDlx=isStatusDlx-1;
					}
					dialog.dismiss();
				}		
			}
		});
		canclebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		

		
	}

	/**
	 * Single handler for every task started here; msg.what selects the reply type.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 685:    //加载获取数据成功 
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// On page 1 the old rows are cleared before the new page is added. The first time
				// through, the adapter is created around dataAll instead.
				if (PAGE == 1) {
					if (adapter != null) {
						if((null != data) && data.size()!=0)
							data.clear();
						if((null!=dataAll)&&dataAll.size()!=0)
							dataAll.clear();
						
					} else {
						adapter = new IntendedUsersAdapter(IntendedUsersActivity.this, dataAll);
						listView.setAdapter(adapter);
						listView.setVisibility(View.VISIBLE);
					}
				}		
				if (msg.obj != null) {
					data = (List<UserBean>) msg.obj;	
					if (null != data){		
						// A page with fewer than 10 rows is treated as the last one. For example,
						// 7 rows disable pull-to-load, while exactly 10 keep it enabled.
						if (data.size() < 10){
							listView.disablePullLoad();
						}
						else{ 
							listView.setPullLoadEnable(IntendedUsersActivity.this);
						} 
						adapter.addData(data);
					}
				}	
				// Stops both the refresh and load-more indicators, whichever one started this
				// request.
				onlod();
				PAGE++;		
				break;	
			case 686:// 失败
				progressBar.setVisibility(View.GONE);
				// A failure on page 1 means no results, so the empty view replaces the list. On a
				// later page the list stays and load-more is turned off.
				if (PAGE == 1) {
					if (adapter != null) {
						data.clear();
						adapter.notifyDataSetChanged();	
					}
					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					// data still holds the previous page here. The toast is shown only when that
					// page was full (10 rows), because a short page has already disabled
					// load-more.
					if (data.size() == 10) {
						ToastUtil.show(IntendedUsersActivity.this, "没有更多数据");
					}
					listView.disablePullLoad();	
					listView.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
				}
				onlod();
				break;
			case 567: // 处理成功后在调用获取数据接口
				String returnStatus=(String) msg.obj;				
				// Only nonzero counters are written, so a counter that falls to zero keeps its
				// previous label text.
				if(isStatus!=0){
					ycj_numeber.setText("已成交:" + isStatus);
				}				
				if(isStatusCj!=0){
					sb_numeber.setText("未成交:" +isStatusCj);
				}
				if(isStatusDlx!=0){
					dlx_numeber.setText("待联系:" + isStatusDlx);
				}
				// After a status change, page 1 is reloaded with the current keyword and filter.
				PAGE = 1;
				try {
					getData(PAGE + "", keyWord, state);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 620:
				// Seeds the local counters from the server totals and writes all five labels. It
				// then loads the first page with an empty keyword and filter.
				groupBy=(GroupByBean) msg.obj;
				isStatus=groupBy.getDearCount();
				isStatusCj=groupBy.getFailCount();
				isStatusDlx=groupBy.getContactedCount();
				ycj_numeber.setText("已成交:" + groupBy.getDearCount());
				dlx_numeber.setText("待联系:" + groupBy.getContactedCount());
				sb_numeber.setText("未成交:" + groupBy.getFailCount());
				ss_numeber.setText("申诉中:" + groupBy.getRepresentationsCount());
				gj_number.setText("共计:" + groupBy.getAllCount());
				getData(PAGE + "", "","");
				break;
			case 621:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				noData.setVisibility(View.VISIBLE);
				break;
			}
			
		}
		
	};
	 /**
	  * Id of the row last tapped, set in onItemClick. getIntroduceData sends it, so a row must be
	  * tapped before any status dialog submits.
	  */
	 public String introduceId;
	/**
	 * 反向操作接口
	 */
	public void getIntroduceData(String authState,String reason) {
		try {
			 new UserComitTask(this,introduceId,authState,reason,handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public void onLoadMore() {
		try {
			 new IntendedUserTask(this,accountId,orderId,PAGE+"",keyWord,state,handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	@Override
	public void onRefresh() {
		// Unlike load-more, this goes through getData, which hides the list and shows the progress
		// bar until the handler replies.
		PAGE=1;
		try {
			getData(PAGE + "", keyWord, state);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_instructions:
			showinputPassdialogNew();
			break;
		case R.id.bt_user_query:
			// Searches with the current keyWord and filter, starting again from page 1.
			PAGE = 1;
			getData(PAGE + "", keyWord, state);
			break;
		case R.id.rb_user_all:
			// Each radio case resets the popup label, sets its state code and reloads page 1. It
			// then checks only its own button and makes that button non-clickable, so tapping the
			// active filter again does not reload it.
			only();
			state = "";
			PAGE = 1;
			getData(PAGE + "", keyWord, state);
			rb_user_to_submit.setChecked(false);
			rb_user_all.setChecked(true);
			rb_user_ed_submit.setChecked(false);
			rb_user_failure.setChecked(false);
			rb_user_to_submit.setClickable(true);
			rb_user_all.setClickable(false);
			rb_user_ed_submit.setClickable(true);
			rb_user_failure.setClickable(true);
			break;
		case R.id.rb_user_to_submit:
			only();
			state = "0";
			PAGE = 1;
			getData(PAGE + "", keyWord, state);
			rb_user_to_submit.setChecked(true);
			rb_user_all.setChecked(false);
			rb_user_ed_submit.setChecked(false);
			rb_user_failure.setChecked(false);
			rb_user_to_submit.setClickable(false);
			rb_user_all.setClickable(true);
			rb_user_ed_submit.setClickable(true);
			rb_user_failure.setClickable(true);
			break;
		case R.id.rb_user_ed_submit:
			only();
			state = "1";
			PAGE = 1;
			getData(PAGE + "", keyWord, state);
			rb_user_to_submit.setChecked(false);
			rb_user_all.setChecked(false);
			rb_user_ed_submit.setChecked(true);
			rb_user_failure.setChecked(false);
			rb_user_to_submit.setClickable(true);
			rb_user_all.setClickable(true);
			rb_user_ed_submit.setClickable(false);
			rb_user_failure.setClickable(true);
			break;
		case R.id.rb_user_failure:
			only();
			state = "2";
			PAGE = 1;
			getData(PAGE + "", keyWord, state);
			rb_user_to_submit.setChecked(false);
			rb_user_all.setChecked(false);
			rb_user_ed_submit.setChecked(false);
			rb_user_failure.setChecked(true);
			rb_user_to_submit.setClickable(true);
			rb_user_all.setClickable(true);
			rb_user_ed_submit.setClickable(true);
			rb_user_failure.setClickable(false);
			break;
		case R.id.layout_intention:
			// Shows the open-state arrow; the popup's dismiss listener puts the closed-state arrow
			// back.
			img_arrow.setImageResource((R.drawable.hongsesanjiao));
			popup1.showAsDropDown(layout_intention);
			break;
		}
	}

	/**
	 * Puts the popup label back to its default text and colour when a radio filter replaces the
	 * popup filter.
	 */
	private void only() {
		tv_order.setText("更多");
		tv_order.setTextColor(getResources().getColor(R.color.black));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {

		// getChildAt needs an index among the visible children, so the first visible position is
		// subtracted from the tapped position.
		position = postion;
		TextView textView = (TextView) listView.getChildAt(
				postion - listView.getFirstVisiblePosition()).findViewById(
				R.id.tv_button_user);
		TextView tv_state_user=(TextView) listView.getChildAt(
				postion - listView.getFirstVisiblePosition()).findViewById(
						R.id.tv_state_user);
		// dataAll is indexed one behind the ListView position, so the row id is read at postion -
		// 1.
		introduceId=dataAll.get(postion-1).getId()+"";
		// Acts only when the row's action view is visible. State text containing "申诉" opens the
		// complaint detail with request code 264. "跟进中" gets the chooser without radio4, and any
		// other state gets it with radio4.
		if (textView != null && textView.getVisibility() == View.VISIBLE) {
			if(tv_state_user.getText().toString().trim().contains("申诉")){
				Intent intent = new Intent(this, MerchantsDetailActivity.class);
				intent.putExtra("intent.complain.rep.id",
						adapter.getList().get(position - 1).getAppealId());
				intent.putExtra("intent.complain.rep.item.id",
						adapter.getList().get(position - 1).getId() + "");
				intent.putExtra("intent.complain.type", 1);
				startActivityForResult(intent, 264);
			}else if(tv_state_user.getText().toString().trim().contains("跟进中")){
				choiceUser(false);
			}else{
				choiceUser(true);
			}	
		}
	}
	/**
	 * The first argument receives the page number as text. Until the handler replies, the list and
	 * the empty view are hidden and only the progress bar shows.
	 */
	public void getData(String pageSize,String keyWord,String status) {
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		try {
			 new IntendedUserTask(this,accountId,orderId,pageSize,keyWord,status,handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The order of listState matches the popup listener's positions: 0 gives state "3", 1 gives
	 * "6" and 2 gives "5".
	 */
	private void getIntention() {
		listState = new ArrayList<String>();
		listState.add("申诉中");
		listState.add("跟进中");
		listState.add("申诉失败");
		typeAdapter = new AdvertListOrderAdapter(this, listState);
		popup1 = new ListPopupWindowOrder(this);
		popup1.setAdapter(typeAdapter);
		popup1.setOnPopupItemClickListener(new OrderStatePopupItemClickListener());
		popup1.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});
	}

	class OrderStatePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Highlights the chosen entry in white and clears the background of the other visible
			// entries.
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(R.color.white));
				} else {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			/**点击类型时取消单选按钮的选中状态*/
			rb_user_all.setChecked(false);
			rb_user_ed_submit.setChecked(false);
			rb_user_failure.setChecked(false);
			rb_user_to_submit.setChecked(false);
			rb_user_all.setClickable(true);
			rb_user_ed_submit.setClickable(true);
			rb_user_failure.setClickable(true);
			rb_user_to_submit.setClickable(true);
			if (position == 0) {// 申诉中
					state = "3";
					tv_order.setText("申诉中");
					tv_order.setTextColor(getResources().getColor(
							R.color.mred));
			} else if (position == 1) {// 跟进中
					state = "6";
					tv_order.setText("跟进中");
					tv_order.setTextColor(getResources().getColor(
							R.color.mred));

			} else if (position == 2) {// 申诉失败
					state = "5";
					tv_order.setText("申诉失败");
					tv_order.setTextColor(getResources().getColor(
							R.color.mred));

			}
			// Reloads from page 1 with the new state and the current keyword.
			PAGE = 1;
			getData(PAGE + "", keyWord, state);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}
}
