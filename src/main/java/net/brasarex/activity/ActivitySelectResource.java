/*
 * Lists resources fetched page by page from TaskResourceListTask, lets the user narrow them by
 * region, price and fan count or by a search keyword, and keeps a running selection with its count
 * and total price. onCreate calls initview, which binds views and reads the intent extras (mtype,
 * iszf, taskid and the order entity), before getData starts the first page load. Every task
 * reports back through the shared handler, whose message codes fill or empty the list or open a
 * filter popup. Each filter click rebuilds its id and reloads from page 1. The selection list data
 * is shared with the adapter, changes through onResourceChecked, is replaced by the shopping
 * cart's result, and travels to the confirm and cart screens.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AddressAdapter;
import net.brasarex.adapter.AdvertListAdapter;
import net.brasarex.adapter.FragmentTaskresourceAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Price;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.GetRangeOfFansTask;
import net.brasarex.task.GetRangeOfFriendsFansTask;
import net.brasarex.task.GetRangeOfPriceTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.task.TaskResourceListTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.GridPopupWindowPop;
import net.brasarex.view.ListPopupWindowpricePop;
import net.brasarex.view.ListPopupWindowsortPop;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 选择资源页面
 */
public class ActivitySelectResource extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IXListViewRefreshListener,
		GridPopupWindowPop.OnPopupItemClickListener, IXListViewLoadMore, ListPopupWindowpricePop.OnPopupItemClickListenerprice,
		ListPopupWindowsortPop.OnPopupItemClickListenersortPop, FragmentTaskresourceAdapter.OnResourceChecked {
	/**
	 * Request code used when opening the cart; onActivityResult matches it to replace the current
	 * selection with the one the cart hands back.
	 */
	public static final int REQUESTCODE_TO_SHOPPINGCART = 177;//跳转到购物车代码
	/**
	 * Result code the back button returns, with the current selection attached under "checkedRes".
	 */
	public static final int ResultCODE=161;
	public static ActivitySelectResource instance;
	/**
	 * Filled from the extras only when mtype is "69" or "88"; mWeiboOrder below is filled only for
	 * "68". The unused one stays null.
	 */
	public FriendsOrder PYQEntity;
	public WeiboOrder mWeiboOrder;
	public boolean isChangedActivity;
	/** 返回按钮 */
	public ImageView iv_back;
	private TextView sure_tv;
	private TextView shoppingcart_tv;  //进入购物车
	private XListView listView;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	/**
	 * Holds only the most recently loaded page, while listAll accumulates every page so
	 * onItemClick can index into it.
	 */
	private List<ResourceInformation> list;//展示的数据列表
	private String accountId;
	private FragmentTaskresourceAdapter adapter;
	/** 分页查询参数 */
	private int page = 1;
	private List<ResourceInformation> listAll = new ArrayList<ResourceInformation>();//全部数据列表
	public boolean isFirstIn = true;
	public boolean isViewCreated = false;
	private TextView category_tv;
	private TextView Sum_tv;            //总价
	private TextView selectNum_tv;  //资源数量
	private TextView text_price;
	private TextView text_fansCount;
	private TextView text_addressId;
	private TextView tv_msg;
	private TextView tv_next;
	/**
	 * True while the search bar is hidden; each tap on tv_ss flips it together with titlelayout1's
	 * visibility.
	 */
	private boolean bl=true;
	private ArrayList<View> mViewterritoryArray = new ArrayList<View>();

	private GridPopupWindowPop popup1; //城市分类
	private AddressAdapter addressAdapter; //城市adapter
	private List<Configure> listaddressId; // 城市列表

	private ListPopupWindowpricePop popup2; //价格分类
	private AdvertListAdapter typeAdapter2; //价格adapter
	private List<Price> listPrice; // 价格列表

	private ListPopupWindowsortPop popup3; //粉丝量分类
	private AdvertListAdapter typeAdapter3; //粉丝量adapter
	private List<Price> listfansCount; // 粉丝量分类列表

	private LinearLayout titlelayout1; //大的框
	private ImageView btn_ss;  //搜索按钮
	private EditText et_ss; // 搜索框编辑
	private ImageView tv_ss; //搜索图标

	// 分类id
	String productCategoryId="68";
	// 分类id address
	String addressId="-1";
	// 分类id Price
	String priceId="-1";
	// 分类id fansCount
	String fansCountId="-1";

	/**
	 * 已经选中的资源
	 */
	private ArrayList<ResourceInformation> data = new ArrayList<ResourceInformation>();



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initview must run before getData, because getData uses the views it binds and the mtype
		// and iszf values it reads.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectresource);
		initview();
		getData();
	}

	/**
	 * No action on dismissal; a popup's choice takes effect only through its item-click callback.
	 */
	public void xzonPopupDismissprice() {

	}
	public void xzonPopupDismisssort() {

	}
	public void xzonPopupDismissGrid() {

	}

	/**
	 * Read from the intent in initview and forwarded unchanged to the confirm and cart screens.
	 */
	public  String taskid="";
	public  String mtype="";
	public  String btnrelease="";
	public  String SumPrice="";//任务总价
	private void initview() {


		sure_tv = (TextView) findViewById(R.id.sure_tv);
		shoppingcart_tv = (TextView) findViewById(R.id.shoppingcart_tv);
		category_tv = (TextView) findViewById(R.id.category_tv);
		Sum_tv = (TextView) findViewById(R.id.Sum_tv);
		selectNum_tv = (TextView) findViewById(R.id.selectNum_tv);
		text_price = (TextView) findViewById(R.id.text_price);
		text_fansCount = (TextView) findViewById(R.id.text_fansCount);
		text_addressId = (TextView) findViewById(R.id.text_addressId);
		tv_msg = (TextView) findViewById(R.id.tv_msg);
		tv_next = (TextView) findViewById(R.id.tv_next);

		// Falls back to an empty string when no account id has been stored.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");

		sure_tv.setOnClickListener(this);
		shoppingcart_tv.setOnClickListener(this);
        text_price.setOnClickListener(this);
        text_fansCount.setOnClickListener(this);
        text_addressId.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.list_task_mine);

		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		noData = (LinearLayout) findViewById(R.id.no_data);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_ss = (ImageView) findViewById(R.id.tv_ss);
        titlelayout1 = (LinearLayout) findViewById(R.id.titlelayout1);
		btn_ss = (ImageView) findViewById(R.id.btn_ss);
		et_ss = (EditText) findViewById(R.id.et_ss);
		btn_ss.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.NotRefreshAtBegin();
		iv_back.setOnClickListener(this);
		tv_ss.setOnClickListener(this);
		Bundle bundleObject = this.getIntent().getExtras();
		mtype=this.getIntent().getStringExtra("mtype");
		// Both fields take the "mtype" extra, so the "68" default is always overwritten. The extra
		// must be present, or the equals calls below throw on null.
		productCategoryId=this.getIntent().getStringExtra("mtype");
		btnrelease=this.getIntent().getStringExtra("btnrelease");
		SumPrice=this.getIntent().getStringExtra("SumPrice");
		// mtype decides which order entity is unpacked: "68" a weibo order, "69" or "88" a friends
		// order; any other value reads neither.
		if (mtype.equals("68")) {
			mWeiboOrder = (WeiboOrder) bundleObject.getSerializable("weiboEntity");
		}
		else if (mtype.equals("69")) {
			PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
		}
		else if (mtype.equals("88")) {
			PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
		}
		taskid=this.getIntent().getStringExtra("taskid");
		iszf=this.getIntent().getStringExtra("iszf");
		//设置资源数量
		selectNum_tv.setText(""+data.size());
		// 设置资源总费用
		 float pricesum = 0;
		for (ResourceInformation resourceInformation : data) {

			pricesum+=Float.parseFloat(resourceInformation.getResourcePrice());
		}
		Sum_tv.setText("￥"+pricesum+"元");

		// iszf must hold a decimal integer, or parseInt throws. Values 1 to 3 set the label and
		// anything else keeps the layout's text.
		switch (Integer.parseInt(iszf)) {
			case 1:
				category_tv.setText("总价");
				break;
			case 2:
				category_tv.setText("总价");
				break;
			case 3:
				category_tv.setText("总价");
				break;
			default:
				break;
		}
	}

	/**
	 * 地区筛选
	 */
	public void getfriendsAddress() {
		// The region list is fetched only once; afterwards the cached adapter is reused, keeping
		// earlier selections in the popup.
		if (addressAdapter == null) {
			new GetfriendsAddressTask(this, handler).execute();
		} else {
			shouCities();
		}
	}

	/**
	 * 价格筛选
	 */
	public void getRangeOfPrice() {
		// Unlike the region filter, price ranges are fetched again on every tap and a new popup is
		// built from the reply.
		new GetRangeOfPriceTask(this, handler).execute();
	}

	/**
	 * 粉丝量筛选
	 */
	public void getRangeOfFans() {
		new GetRangeOfFansTask(this, handler).execute();
	}

	/**
	 * 朋友圈粉丝数筛选
	 */
	public void getRangeOfFriendsFans() {
		new GetRangeOfFriendsFansTask(this, handler).execute();
	}

	/**
	 * A new popup is created on each call, sized to the full height available below the region
	 * label.
	 */
	private void shouCities() {
		popup1 = new GridPopupWindowPop(this, addressAdapter);
		popup1.setAdapter(addressAdapter);
		popup1.setOnPopupItemClickListener(this);
		popup1.setHeight(popup1.getMaxAvailableHeight(text_addressId));
		popup1.showAsDropDown(text_addressId);
	}


	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The list reports positions one above listAll's indexes, so tapping the first resource
		// gives position 1 and reads listAll index 0.
		String mid = Integer.toString(listAll.get(position - 1).getResourceId());
		Intent intent = new Intent(this, ActivityResourcesDetails.class);
		intent.putExtra("id", mid);
		intent.putExtra("categoryId", listAll.get(position - 1).getProductCategoryId());//传递资源的productCategoryId
		startActivity(intent);
	}

	/**
	 * Shows only the spinner until the handler's success or failure case swaps in the list or the
	 * empty view.
	 */
	public void getData() {
		page = 1;
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		// .trim()去掉搜索内容的空格
		try {
			new TaskResourceListTask(this, handler, accountId, page,iszf, addressId,priceId, fansCountId, et_ss.getText().toString().trim(),mtype).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		try {
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			// Reuses the current page value, which the handler has already advanced past the last
			// page loaded, so this fetches the following page.
			new TaskResourceListTask(this, handler, accountId, page,iszf, addressId,priceId, fansCountId, et_ss.getText().toString().trim(),mtype).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onlod() {
		// Runs at the start of every handler message, ending both pull animations half a second
		// later on the handler's thread.
		handler.postDelayed(new Runnable() {
			public void run() {
				listView.stopLoadMore();
				listView.stopRefresh();
			}
		}, 500);
	}

	public void onClick(View v) {
		try {

			switch (v.getId()) {
                   // Back returns the selection to the caller rather than discarding it.
                   case R.id.iv_back:
					   Intent i=new Intent();
					   i.putExtra("checkedRes", data);
					   setResult(ResultCODE, i);
					   finish();
					   break;
					case R.id.tv_next:
					case R.id.sure_tv:
						// The confirm and next buttons share one path, which needs at least one
						// selected resource.
						if(data.size()==0){
							ToastUtil.show(this, "没有选中任何记录");
							return;
						}
						// If Tools.checkVip rejects the selection, a dialog asks first, and its
						// "继续" button builds the same ActivityConfirm intent as the code below.
						if(!Tools.checkVip(this, data)){
							DialogUtil.createDialog(this, -1, "提示", "已选清单存在含有未认证的资源\n是否继续？", "继续", "否", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Bundle mBundle1 = new Bundle();
									mBundle1.putSerializable("das", data);
									Bundle mBundle = new Bundle();
									if (mtype.equals("68")) {
										mBundle.putSerializable("mWeiboOrder", mWeiboOrder);
									}
									else if (mtype.equals("69")) {
										mBundle.putSerializable("PYQEntity", PYQEntity);
									}
									else if (mtype.equals("88")) {
										mBundle.putSerializable("PYQEntity", PYQEntity);
									}
									// 跳转页面
									Intent intent = new Intent();
									intent.setClass(ActivitySelectResource.this, ActivityConfirm.class);
									intent.putExtras(mBundle1);
									intent.putExtras(mBundle);
									intent.putExtra("taskid", taskid);
									intent.putExtra("mtype", mtype);
									intent.putExtra("btnrelease", btnrelease);
									intent.putExtra("SumPrice",SumPrice);
									startActivity(intent);
								}
							}, null);
							return;
						}
						 // The selection travels under "das", and the order entity under a key
						 // chosen by mtype.
						 Bundle mBundle1 = new Bundle();
						 mBundle1.putSerializable("das", data);
						 Bundle mBundle = new Bundle();
						 if (mtype.equals("68")) {
								mBundle.putSerializable("mWeiboOrder", mWeiboOrder);
							}
							else if (mtype.equals("69")) {
								mBundle.putSerializable("PYQEntity", PYQEntity);
							}
							else if (mtype.equals("88")) {
								mBundle.putSerializable("PYQEntity", PYQEntity);
							}
						 // 跳转页面
						 Intent intent = new Intent();
						 intent.setClass(ActivitySelectResource.this, ActivityConfirm.class);
						 intent.putExtras(mBundle1);
						 intent.putExtras(mBundle);
						 intent.putExtra("taskid", taskid);
						 intent.putExtra("mtype", mtype);
						 intent.putExtra("btnrelease", btnrelease);
						 intent.putExtra("SumPrice",SumPrice);
						 startActivity(intent);
						break;
					case R.id.btn_ss:
						   getData();	
						break;
					case R.id.tv_ss:
						if(bl){
							//显示搜索框
							titlelayout1.setVisibility(View.VISIBLE);
							bl=false;
						}else {
							//隐藏搜索框
							titlelayout1.setVisibility(View.GONE);
							bl=true;
						}
						break;
					case R.id.text_addressId:
						getfriendsAddress();
						break;
					case R.id.text_price:
						// price数据
						getRangeOfPrice();
						break;
					case R.id.text_fansCount:
						// The fan-count ranges come from one of two tasks, depending on mtype;
						// other mtype values do nothing.
						if (mtype.equals("68")) {
							// fansCount数据
							getRangeOfFans();
							return;
						}
						else if (mtype.equals("69")) {
							getRangeOfFriendsFans();
							return;
						}
						else if (mtype.equals("88")) {
							getRangeOfFriendsFans();
							return;
						}
						break;
                    case R.id.shoppingcart_tv:     //进入购物车
						// The cart receives the friends order under "friendsOrder", not the
						// "PYQEntity" key used for the confirm screen. It is started for a result
						// so the edited selection comes back.
						if(data.size()==0){
							ToastUtil.show(this, "没有选中任何记录");
							return;
						}
					    //进入购物车页面
						Intent in = new Intent(this, ShoppingCardActivty.class);
						if (mtype.equals("68")) {
							in.putExtra("mWeiboOrder", mWeiboOrder);
						}
						else if (mtype.equals("69")) {
							in.putExtra("friendsOrder", PYQEntity);
						}
						else if (mtype.equals("88")) {
							in.putExtra("friendsOrder", PYQEntity);
						}
						in.putExtra("taskid", taskid);
						in.putExtra("mtype", mtype);
						in.putExtra("btnrelease", btnrelease);
						in.putExtra("SumPrice",SumPrice);
						in.putExtra("checkedRes", data);
						in.putExtra("iszf", iszf);
						startActivityForResult(in,REQUESTCODE_TO_SHOPPINGCART);
						return;
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Central callback for every task: what 1 is a loaded page, 2 a failure, 4 the region list, 5
	 * price ranges and 6 fan-count ranges.
	 */
	Handler handler = new Handler() {
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			onlod();
			switch (msg.what) {
			// 成功
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// When page 1 is reloaded over existing results, the old rows and the adapter are
				// discarded so a fresh adapter is built below instead of appending.
				if (page == 1 && adapter != null) {
					list.clear();
					adapter = null;
					listAll.clear();
				}
				list = (List<ResourceInformation>) msg.obj;
				listAll.addAll(list);
				page++;
				// A page shorter than 10 items is treated as the last one: 7 items disables
				// pull-to-load, while 10 keeps it enabled.
				if (list.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(ActivitySelectResource.this);
				}
				if (adapter == null) {
					// The adapter receives the shared selection list data and this activity as its
					// check listener, so ticking rows reaches onResourceChecked.
					adapter = new FragmentTaskresourceAdapter(ActivitySelectResource.this, list,ActivitySelectResource.this,iszf,data);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}
				return;
			/* 失败 */
			case 2:
				// Failures after page 1 only stop the pull animations. On page 1 the list is
				// emptied and the message text is shown in the empty view.
				if (page == 1) {
					if (adapter != null) {
						list.clear();
						adapter.notifyDataSetChanged();
					}
					tv_msg.setText(msg.obj.toString());
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				return;
			case 4:
				listaddressId = (List<Configure>) msg.obj;
				// A leading "not limit" entry with id -1 matches addressId's default "-1".
				listaddressId.add(0, new Configure(-1, getString(R.string.notlimit)));
				addressAdapter = new AddressAdapter(ActivitySelectResource.this, listaddressId);
				shouCities();
				return;
			case 5:
				listPrice = (List<Price>) msg.obj;
				// The leading "全部" entry carries id -1, the same as priceId's default, so choosing
				// it clears the filter.
				listPrice.add(0, new Price(-1, "全部"));
				typeAdapter2 = new AdvertListAdapter(ActivitySelectResource.this,listPrice);
				popup2 = new ListPopupWindowpricePop(ActivitySelectResource.this);
				popup2.setAdapter(typeAdapter2);
				popup2.setOnPopupItemClickListener(ActivitySelectResource.this);
				popup2.showAsDropDown(text_price);
				return;
			case 6:
				listfansCount = (List<Price>) msg.obj;
				listfansCount.add(0, new Price(-1, "全部"));
				typeAdapter3 = new AdvertListAdapter(ActivitySelectResource.this,listfansCount);
				popup3 = new ListPopupWindowsortPop(ActivitySelectResource.this);
				popup3.setAdapter(typeAdapter3);
				popup3.setOnPopupItemClickListener(ActivitySelectResource.this);
				popup3.showAsDropDown(text_fansCount);
				return;
			}
		};
	};

	@Override
	public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The filter is rebuilt from every selected entry in listaddressId rather than from the
		// clicked position.
		StringBuilder addressIdBuilder = new StringBuilder("{");
		int count = 0;
		Configure c = null;

		// Counts selected top-level regions other than the "all" and "not limit" entries; c ends
		// up holding the last one found.
		for (Configure address : listaddressId) {
			if (address.isSelected()) {
				if (!address.getConfigureName().equals(getString(R.string.all)) && !address.getConfigureName().equals(getString(R.string.notlimit))) {
					count++;
					c = address;
				}
			}
		}
		// Label: no region gives "地域", exactly one gives its name, and two or more give "多条件".
		if (count == 0) {
			text_addressId.setText("地域");
		} else if (count == 1) {
			text_addressId.setText(c.getConfigureName());
		} else {
			text_addressId.setText("多条件");
		}
		if (count == 0) {

				genetateAddressIds(addressIdBuilder, true);

		} else {
			genetateAddressIds(addressIdBuilder, false);
		}
		addressIdBuilder.append("}");
		addressId = addressIdBuilder.toString();
		// With no region chosen, the string built above is discarded and the filter reverts to
		// "-1".
		if (count == 0) {
			addressId = "-1";
		}
		try {
			page = 1;
			new TaskResourceListTask(this, handler, accountId, page,iszf, addressId,priceId, fansCountId,  et_ss.getText().toString().trim(),productCategoryId).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Appends "id=(sub,sub);" for each chosen top-level region and then drops the final semicolon.
	 * For region 10 with children 11 and 12, selecting only 12 yields "{10=(12)" before the caller
	 * appends "}".
	 */
	private void genetateAddressIds(StringBuilder addressIdBuilder, boolean all) {
		for (Configure firstCity : listaddressId) {
			if (!firstCity.isSelected() && !all) {
				continue;
			}
			if (firstCity.getConfigureName().equals(getString(R.string.all)) || firstCity.getConfigureName().equals(getString(R.string.notlimit))) {
				continue;
			}
			int firstFlag = 0;
			// firstFlag is 1 when the first child is selected, which takes every child except "not
			// limit". It is 2 when a later child is selected, which takes only the selected
			// children. It stays 0 for no selection or at most one child, which yields "10=()".
			if (firstCity.getConfigureList().size() > 1) {
				for (int i = 0; i < firstCity.getConfigureList().size(); i++) {
					if (i == 0 && firstCity.getConfigureList().get(0).isSelected()) {
						firstFlag = 1;
						break;
					}
					if (firstCity.getConfigureList().get(i).isSelected()) {
						firstFlag = 2;
						break;
					}
				}
			}
			addressIdBuilder.append(firstCity.getId()).append("=(");
			boolean mark = false;
			for (Configure secondCity : firstCity.getConfigureList()) {
				if (firstFlag == 1 && !secondCity.getConfigureName().equals(getString(R.string.notlimit))) {
					mark = true;
					addressIdBuilder.append(secondCity.getId()).append(",");
				} else if (firstFlag == 2 && secondCity.isSelected()) {
					mark = true;
					addressIdBuilder.append(secondCity.getId()).append(",");
				}
			}

			// Drops the trailing comma after the last child id; mark is false when no child was
			// appended, leaving nothing to drop.
			if (mark) {
				addressIdBuilder.deleteCharAt(addressIdBuilder.length() - 1);
			}

			addressIdBuilder.append(");");
		}
		// The builder starts with "{", so it is never empty here; this removes the final entry's
		// trailing semicolon.
		if (addressIdBuilder.length() > 0) {
			addressIdBuilder.deleteCharAt(addressIdBuilder.length() - 1);
		}
	}
	@Override
	public void onPopupItemClickprice(AdapterView<?> parent, View view,
			int position, long id) {
		// The id is taken from the chosen entry; picking "全部" also restores the "价格" label.
		priceId = listPrice.get(position).getId().toString(); // 分类id
		if ("全部".equals(listPrice.get(position).getConfigureName())) {
			text_price.setText("价格");
		} else {
			text_price.setText(listPrice.get(position).getConfigureName());
		}
		try {
			page = 1;
			new TaskResourceListTask(this, handler, accountId, page,iszf, addressId,priceId, fansCountId, et_ss.getText().toString().trim(),productCategoryId).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPopupItemClicksortPop(AdapterView<?> parent, View view,
			int position, long id) {
		// Same pattern as the price filter; choosing "全部" restores the "粉丝 " label and id -1.
		fansCountId = listfansCount.get(position).getId().toString(); // 分类id
		if ("全部".equals(listfansCount.get(position).getConfigureName())) {
			text_fansCount.setText("粉丝 ");
		} else {
			text_fansCount.setText(listfansCount.get(position).getConfigureName());
		}
		try {
			page = 1;
			new TaskResourceListTask(this, handler, accountId, page,iszf, addressId,priceId, fansCountId, et_ss.getText().toString().trim(),productCategoryId).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		switch (requestCode) {
			case REQUESTCODE_TO_SHOPPINGCART:   //从购物车页面回传数据
				// The cart must return "checkedRes", which replaces the selection wholesale before
				// the adapter is refreshed and the count and total are recomputed.
				this.data.clear();
				this.data.addAll((List<ResourceInformation>)data.getSerializableExtra("checkedRes"));
				adapter.initDate();
				adapter.notifyDataSetChanged();
				// 设置资源数量
				selectNum_tv.setText(""+this.data.size());
                // 设置总费用
				float pricesum = 0;
				for (ResourceInformation resourceInformation : this.data) {
					pricesum+=Float.parseFloat(resourceInformation.getResourcePrice());
				}
				Sum_tv.setText("￥"+pricesum+"元");
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Read from the intent, parsed as an integer in initview and passed to the list task, the
	 * adapter and the cart.
	 */
	public String iszf="";//判断是否需要直接支付的小费
	@Override
	public void onResourceChecked(int position,HashMap<Integer, Boolean> isSelected,boolean checked) {
		//当前选中的资源，即需要加入购物车或者去除的
		BigDecimal pricesum=new BigDecimal("0");
		ResourceInformation R=adapter.getItementity(position);
		if (checked==false) {
			//去除当前item的资源
			for (ResourceInformation resourceInformation : data) {
				if (resourceInformation.getResourceId()==R.getResourceId()) {
					// The loop breaks right after removing, so the for-each iterator never
					// advances over the modified list and no ConcurrentModificationException
					// arises.
					data.remove(resourceInformation);
					break;
				}
			}
		}else {
			//向当前记录中添加选中的资源
			data.add(R);
		}
		selectNum_tv.setText(""+data.size());
		for (ResourceInformation resourceInformation : data) {
			BigDecimal price = new BigDecimal(resourceInformation.getResourcePrice());
			pricesum=pricesum.add(price);
		}
		Sum_tv.setText("￥"+pricesum.floatValue()+"元");

	}
}
