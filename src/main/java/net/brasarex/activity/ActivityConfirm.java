/*
 * Shows a confirmation screen for a task order before payment, filling labels and price totals
 * from intent extras and then starting an asynchronous release task whose outcome comes back
 * through the handler. initview reads the extras and takes one of two flows, chosen by which of
 * mtype and selecttype is set. When only mtype is set, the screen shows a single order from a
 * WeiboOrder or FriendsOrder, with an optional list of chosen resources. When only selecttype is
 * set, it shows a multi-platform order for task types 2 to 4. onClick toggles platform selections,
 * adjusting the shown price, and on btn_next starts the matching task. The handler opens the
 * payment confirmation screen, reruns the release, or asks for a password through
 * AlternatePassword, whose result code 8 leads onActivityResult to release again.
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.BatchGenerateOrderTask;
import net.brasarex.task.BatchGenerateOrderTaskNew;
import net.brasarex.task.ReleaseRecruitmentTask;
import net.brasarex.task.ReleaseWeiBoOrderTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.framwork.widget.NoScrollListview;

public class ActivityConfirm extends BaseActivity implements View.OnClickListener {
	private String accountId;
	private NoScrollListview mlistview;
	private Button btn_next;
	private ImageView iv_back;
	private TextView tv_task_criterion, tv_task_money, tv_remark, tv_task_stop, tv_task_start, tv_task_type, tvPrice,
			tvBalance, tvTitle, tv_task_type1, tv_task_type2, tv_Friends, tvrwbz, explain;
	private Intent intent;
	public View llview1, llview2;
	/**
	 * Rows for the resource list, one map per ResourceInformation with keys mResourceId, mUname,
	 * mResourceFans and mResourcePrice; it stays null unless an isChoose 1 branch runs.
	 */
	private ArrayList<Map<String, Object>> list = null;
	public Order morder;

	public WeiboOrder mWeiboOrder;

	/**
	 * Copies of the intent string extras, filled in initview; getStringExtra gives null for an
	 * absent key, and whether mtype or selecttype is null decides which flow every method follows.
	 */
	public String taskid = "", mtype = "", btnrelease = "", SumPrice = "", selecttype = "", addressId = "", task = "",
			bool = "";

	/**
	 * Running BigDecimal total of the chosen resources' prices, built up row by row in the
	 * isChoose 1 branches and shown as a float in tvPrice.
	 */
	BigDecimal pricesum = new BigDecimal("0");
	/**
	 * Sum of getResourceFans over the listed resources, shown in tv_Friends.
	 */
	private int Fans = 0;
	/**
	 * Price of one platform in the multi-platform flow, set only when isChoose is 0 and the task
	 * type is 2, 3 or 4; each platform toggle in onClick adds or subtracts it. Example: taskPrice
	 * 0.5 and taskNum 10 give 5.0.
	 */
	public Float savetvPrice;

	/**
	 * Semicolon-terminated id list for ReleaseWeiBoOrderTask; resources 12 and 34 give "12;34;",
	 * and rows whose uname equals "名称" are left out.
	 */
	public String sourceIds = "";
	private LinearLayout lltpyq, lltwb, lltqq, llttasktype, lltfg;
	/**
	 * One platform is selected from the start, so the first tvPrice value already counts it once
	 * and the toggles can add or subtract from there.
	 */
	private Boolean boolpyq = true, boolwb = false, boolqq = false;
	private ImageView iv_imagepyq, iv_imagewb, iv_imageqq;
	/**
	 * Comma-separated platform codes, rebuilt before each batch or recruitment release; handler
	 * case 3 reads it again as the mtype extra.
	 */
	public String str = "";

	public FriendsOrder PYQEntity;

	/**
	 * Defaults to true when the intent has no "agreeOrder" extra; it is passed unchanged to
	 * BatchGenerateOrderTaskNew.
	 */
	public Boolean agreeOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm);
		// The account id defaults to the empty string when nothing is stored; the screen is filled
		// only after the layout is set, because initview looks up views in it.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		initview();
	}

	private void initview() {
		// Any exception while filling the screen is caught at the end and printed, so the
		// remaining steps are skipped and the views set so far keep their values.
		try {
			Bundle bundleObject = getIntent().getExtras();
			// The "das" extra holds the resource list; it is iterated in the isChoose 1 branches,
			// and the sum loops below check it for null first.
			ArrayList<ResourceInformation> ResourceInformations = (ArrayList<ResourceInformation>) bundleObject
					.getSerializable("das");
			taskid = getIntent().getStringExtra("taskid");
			mtype = getIntent().getStringExtra("mtype");
			btnrelease = getIntent().getStringExtra("btnrelease");
			SumPrice = getIntent().getStringExtra("SumPrice");
			addressId = getIntent().getStringExtra("addressId");
			selecttype = getIntent().getStringExtra("selecttype");
			data = getIntent().getStringExtra("data");
			task = getIntent().getStringExtra("task");
			bool = getIntent().getStringExtra("bool");
			// Entity extras are read further down only after the flow is known, because the extra
			// key and the type depend on mtype.
			agreeOrder = getIntent().getBooleanExtra("agreeOrder", true);

			lltpyq = (LinearLayout) findViewById(R.id.lltpyq);
			lltwb = (LinearLayout) findViewById(R.id.lltwb);
			lltqq = (LinearLayout) findViewById(R.id.lltqq);

			llttasktype = (LinearLayout) findViewById(R.id.llttasktype);

			iv_imagepyq = (ImageView) findViewById(R.id.iv_imagepyq);
			iv_imagewb = (ImageView) findViewById(R.id.iv_imagewb);
			iv_imageqq = (ImageView) findViewById(R.id.iv_imageqq);

			lltfg = (LinearLayout) findViewById(R.id.lltfg);

			iv_back = (ImageView) findViewById(R.id.iv_back);
			tv_remark = (TextView) findViewById(R.id.tv_remark);
			tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);
			tv_task_start = (TextView) findViewById(R.id.tv_task_start);
			tv_task_type = (TextView) findViewById(R.id.tv_task_type);
			explain = (TextView) findViewById(R.id.explain);

			tvBalance = (TextView) findViewById(R.id.tv_balance);
			tvPrice = (TextView) findViewById(R.id.tv_price);
			tv_task_criterion = (TextView) findViewById(R.id.tv_task_criterion);
			tvrwbz = (TextView) findViewById(R.id.tvrwbz);

			tvTitle = (TextView) findViewById(R.id.tv_title);

			tv_task_type1 = (TextView) findViewById(R.id.tv_task_type1);
			tv_task_type2 = (TextView) findViewById(R.id.tv_task_type2);
			tv_Friends = (TextView) findViewById(R.id.tv_Friends);
			btn_next = (Button) findViewById(R.id.btn_next);
			tv_task_money = (TextView) findViewById(R.id.tv_task_money);
			mlistview = (NoScrollListview) findViewById(R.id.mlistView);
			llview1 = findViewById(R.id.viweone);
			llview2 = findViewById(R.id.viwetwo);

			iv_back.setOnClickListener(this);
			btn_next.setOnClickListener(this);

			lltpyq.setOnClickListener(this);
			lltwb.setOnClickListener(this);
			lltqq.setOnClickListener(this);
			// Loads the order entity for the flow: a WeiboOrder for "68", a FriendsOrder under
			// "PYQEntity" for "69" and "88", and in the selecttype flow always a FriendsOrder,
			// whose task types 2, 3 and 4 also show the task-type row.
			if (mtype != null && selecttype == null) {
				if (mtype.equals("68")) {// 微博
					mWeiboOrder = (WeiboOrder) bundleObject.getSerializable("mWeiboOrder");
				} else if (mtype.equals("69")) {// 朋友圈
					PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
				} else if (mtype.equals("88")) {// QQ空间
					PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
				}
			} else if (mtype == null && selecttype != null) {
				PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
				if (PYQEntity.getTaskType() != null)
					if (PYQEntity.getTaskType() == 2 || PYQEntity.getTaskType() == 3 || PYQEntity.getTaskType() == 4) {
						llttasktype.setVisibility(View.VISIBLE);
					}
			}
			// "Reward" hides the lltfg group; "Selected" leaves the layout as it is.
			if (btnrelease.equals("Reward")) {
				lltfg.setVisibility(View.GONE);
			} else if (btnrelease.equals("Selected")) {
			}
			// Second pass over the same flow split, this time filling texts and prices from the
			// entity loaded above.
			if (mtype != null && selecttype == null) {
				if (mtype.equals("68")) {
					// isChoose 0 and 2 differ only in the type label: both hide the resource list
					// and its dividers and show unit price times count, e.g. taskPrice "1.5" and
					// taskNum 4 give 6.0.
					if (mWeiboOrder.getIsChoose() == 0) {
						llview1.setVisibility(View.GONE);
						llview2.setVisibility(View.GONE);
						mlistview.setVisibility(View.GONE);

						float price = Float.valueOf(mWeiboOrder.getTaskPrice().toString())
								* mWeiboOrder.getTaskNum();
						tvPrice.setText("" + price);
						tv_task_start.setText(mWeiboOrder.getStartTime().toString());
						tv_task_stop.setText(mWeiboOrder.getEndTime().toString());
						tv_remark.setText(mWeiboOrder.getRemark().toString());
						tv_task_type1.setText(" / 悬赏任务");
						tv_task_type2.setText("微博红人  / ");

					} else if (mWeiboOrder.getIsChoose() == 2) {// 加密任务
						llview1.setVisibility(View.GONE);
						llview2.setVisibility(View.GONE);
						mlistview.setVisibility(View.GONE);
						Float Prices = Float.valueOf(mWeiboOrder.getTaskPrice().toString())
								* mWeiboOrder.getTaskNum();
						tvPrice.setText("" + Prices);
						tv_task_start.setText(mWeiboOrder.getStartTime().toString());
						tv_task_stop.setText(mWeiboOrder.getEndTime().toString());
						tv_remark.setText(mWeiboOrder.getRemark().toString());
						tv_task_type1.setText(" / 加密任务");
						tv_task_type2.setText("微博红人  / ");
					} else if (mWeiboOrder.getIsChoose() == 1) {// 自选

						// With task set, the shown row price follows the activity type (direct for
						// 0, forward otherwise) while pricesum always adds the direct price;
						// without task, resourcePrice is shown and summed.
						list = new ArrayList<Map<String, Object>>();
						Map<String, Object> map;
						for (ResourceInformation mResourceInformation : ResourceInformations) {
							map = new HashMap<String, Object>();
							map.put("mResourceId", mResourceInformation.getResourceId());
							map.put("mUname", mResourceInformation.getUname());
							map.put("mResourceFans", mResourceInformation.getResourceFans());
							if (task != null) {
								if (mWeiboOrder.getActivityType() == 0) {
									map.put("mResourcePrice", mResourceInformation.getDirectprice());
								} else {
									map.put("mResourcePrice", mResourceInformation.getForwardprice());
								}
								BigDecimal price = new BigDecimal(mResourceInformation.getDirectprice());
								pricesum = pricesum.add(price);
								Fans = Fans + mResourceInformation.getResourceFans();
								if (!mResourceInformation.getUname().equals("名称")) {
									sourceIds += mResourceInformation.getResourceId() + ";";
								}
								list.add(map);

							} else {
								map.put("mResourcePrice", mResourceInformation.getResourcePrice());
								BigDecimal price = new BigDecimal(mResourceInformation.getResourcePrice());
								pricesum = pricesum.add(price);
								Fans = Fans + mResourceInformation.getResourceFans();
								if (!mResourceInformation.getUname().equals("名称")) {
									sourceIds += mResourceInformation.getResourceId() + ";";
								}
								list.add(map);
							}
							// These run on every pass of the loop, so after the last row the views
							// hold the full totals and an adapter over all rows.
							tvPrice.setText("" + pricesum.floatValue());
							tv_Friends.setText("" + Fans);
							SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.comiitlist,
									new String[] { "mUname", "mResourceFans", "mResourcePrice" },
									new int[] { R.id.mtv_Uname, R.id.mtv_ResourceFans, R.id.mtv_ResourcePrice });
							mlistview.setAdapter(adapter);
							tv_task_type1.setText(" / 选定资源任务");
							tv_task_type2.setText("微博红人  / ");
						}
					}
					// The activity type picks the type label; with task and the resource list both
					// present, tvPrice is replaced by a float sum of direct (0) or forward (1)
					// prices, e.g. direct prices "2" and "3.5" give 5.5.
					if (mWeiboOrder.getActivityType() == 0) {
						tv_task_type.setText("直发任务");
						if (task != null) {
							if (ResourceInformations != null) {
								Float sumPrices = 0.00f;
								for (int i = 0; i < ResourceInformations.size(); i++) {
									sumPrices = sumPrices + Float.valueOf(ResourceInformations.get(i).getDirectprice());
								}
								tvPrice.setText("" + sumPrices);
							}
						}
					} else if (mWeiboOrder.getActivityType() == 1) {
						tv_task_type.setText("分享任务");
						if (task != null) {
							if (ResourceInformations != null) {
								Float sumPrices = 0.00f;
								for (int i = 0; i < ResourceInformations.size(); i++) {
									sumPrices = sumPrices
											+ Float.valueOf(ResourceInformations.get(i).getForwardprice());
								}
								tvPrice.setText("" + sumPrices);
							}
						}
					}
					// "Reward" shows unit price and count. Otherwise the number of chosen
					// resources is shown, e.g. three rows give "自选3人", and the amount labels are
					// hidden.
					if (btnrelease.equals("Reward")) {
						tv_task_criterion.setText(mWeiboOrder.getTaskPrice().toString());
						tv_task_money.setText(mWeiboOrder.getTaskNum().toString());
					} else {
						if (list.size() > 0) {
							tv_task_criterion.setText("自选" + list.size() + "人");
						}
						tv_task_money.setVisibility(View.GONE);
						findViewById(R.id.tv_xx).setVisibility(View.GONE);
						findViewById(R.id.tv_yuan).setVisibility(View.GONE);
						findViewById(R.id.tv_ren).setVisibility(View.GONE);
					}
					// "0.00#" prints two or three decimals: SumPrice "12" shows as "12.00" and
					// "3.14159" as "3.142". parseDouble throws on a null or non-numeric value,
					// which the outer catch prints.
					DecimalFormat df = new DecimalFormat("0.00#");
					tvBalance.setText(df.format(Double.parseDouble(SumPrice)));
					// Title, dates and remark are set here for every isChoose value, including 1,
					// whose branch does not set them.
					tvTitle.setText(mWeiboOrder.getActivityName());
					tv_task_start.setText(mWeiboOrder.getStartTime().toString());
					tv_task_stop.setText(mWeiboOrder.getEndTime().toString());
					tv_remark.setText(mWeiboOrder.getRemark().toString());

				} else if (mtype.equals("69")) {
					if (PYQEntity.getIsChoose() == 0) {
						llview1.setVisibility(View.GONE);
						llview2.setVisibility(View.GONE);
						mlistview.setVisibility(View.GONE);

						tv_task_start.setText(PYQEntity.getStartTime().toString());
						tv_task_stop.setText(PYQEntity.getEndTime().toString());

						tv_remark.setText(PYQEntity.getRemark().toString());

						// Example: taskPrice "0.8" and taskNum 5 give 4.0.
						float price = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
						tvPrice.setText("" + price);

						tv_task_type1.setText(" / 悬赏任务");
						tv_task_type2.setText("微信朋友圈  / ");

					} else if (PYQEntity.getIsChoose() == 2) {

						llview1.setVisibility(View.GONE);
						llview2.setVisibility(View.GONE);
						mlistview.setVisibility(View.GONE);

						Float Prices = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
						tvPrice.setText(Prices.toString());

						tv_task_start.setText(PYQEntity.getStartTime().toString());
						tv_task_stop.setText(PYQEntity.getEndTime().toString());
						tv_remark.setText(PYQEntity.getRemark().toString());

						tv_task_type1.setText(" / 加密任务");
						tv_task_type2.setText("微信朋友圈  / ");

					} else if (PYQEntity.getIsChoose() == 1) {
						list = new ArrayList<Map<String, Object>>();
						Map<String, Object> map;
						for (ResourceInformation mResourceInformation : ResourceInformations) {
							map = new HashMap<String, Object>();
							map.put("mResourceId", mResourceInformation.getResourceId());
							map.put("mUname", mResourceInformation.getUname());
							map.put("mResourceFans", mResourceInformation.getResourceFans());

							if (task != null) {
								if (PYQEntity.getActivityType() == 0) {
									map.put("mResourcePrice", mResourceInformation.getDirectprice());
								} else {
									map.put("mResourcePrice", mResourceInformation.getForwardprice());
								}
								// The direct price is summed whatever the activity type, as in the
								// "68" branch.
								BigDecimal price = new BigDecimal(mResourceInformation.getDirectprice());
								pricesum = pricesum.add(price);
								Fans = Fans + mResourceInformation.getResourceFans();

								if (!mResourceInformation.getUname().equals("名称")) {
									sourceIds += mResourceInformation.getResourceId() + ";";
								}
								list.add(map);

							} else {
								map.put("mResourcePrice", mResourceInformation.getResourcePrice());
								BigDecimal price = new BigDecimal(mResourceInformation.getResourcePrice());
								pricesum = pricesum.add(price);
								Fans = Fans + mResourceInformation.getResourceFans();

								if (!mResourceInformation.getUname().equals("名称")) {
									sourceIds += mResourceInformation.getResourceId() + ";";
								}
								list.add(map);
							}
						}
						tvPrice.setText("" + pricesum.floatValue());
						tv_Friends.setText("" + Fans);
						SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.comiitlist,
								new String[] { "mUname", "mResourceFans", "mResourcePrice" },
								new int[] { R.id.mtv_Uname, R.id.mtv_ResourceFans, R.id.mtv_ResourcePrice });
						mlistview.setAdapter(adapter);

						tv_task_type1.setText(" / 选定资源任务");
						tv_task_type2.setText("微信朋友圈  / ");

					}
					// Overrides tvPrice with the float sum of direct or forward prices when task
					// and the resource list are both present.
					if (PYQEntity.getActivityType() == 0) {// 直发
						tv_task_type.setText("直发任务");
						if (task != null) {
							if (ResourceInformations != null) {
								Float sumPrices = 0.00f;
								for (int i = 0; i < ResourceInformations.size(); i++) {
									sumPrices = sumPrices + Float.valueOf(ResourceInformations.get(i).getDirectprice());
								}
								tvPrice.setText("" + sumPrices);
							}
						}
					} else if (PYQEntity.getActivityType() == 1) {// 分享
						tv_task_type.setText("分享任务");
						if (task != null) {
							if (ResourceInformations != null) {
								Float sumPrices = 0.00f;
								for (int i = 0; i < ResourceInformations.size(); i++) {
									sumPrices = sumPrices
											+ Float.valueOf(ResourceInformations.get(i).getForwardprice());
								}
								tvPrice.setText("" + sumPrices);
							}
						}
					}
					DecimalFormat df = new DecimalFormat("0.00#");
					tvBalance.setText(df.format(Double.parseDouble(SumPrice)));

					if (btnrelease.equals("Reward")) {
						tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());
						tv_task_money.setText(PYQEntity.getTaskNum().toString());
					} else {
						if (list.size() > 0) {
							tv_task_criterion.setText("自选" + list.size() + "人");
						}
						tv_task_money.setVisibility(View.GONE);
						findViewById(R.id.tv_xx).setVisibility(View.GONE);
						findViewById(R.id.tv_yuan).setVisibility(View.GONE);
						findViewById(R.id.tv_ren).setVisibility(View.GONE);
					}
					tvTitle.setText(PYQEntity.getActivityName());
					tv_task_start.setText(PYQEntity.getStartTime().toString());
					tv_task_stop.setText(PYQEntity.getEndTime().toString());
					tv_remark.setText(PYQEntity.getRemark().toString());

				} else if (mtype.equals("88")) {
					if (PYQEntity.getIsChoose() == 0) {
						llview1.setVisibility(View.GONE);
						llview2.setVisibility(View.GONE);
						mlistview.setVisibility(View.GONE);
						float price = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
						tvPrice.setText("" + price);
						tv_task_start.setText(PYQEntity.getStartTime().toString());
						tv_task_stop.setText(PYQEntity.getEndTime().toString());
						tv_remark.setText(PYQEntity.getRemark().toString());
						tv_task_type1.setText(" / 悬赏任务");
						tv_task_type2.setText("QQ空间  / ");

					} else if (PYQEntity.getIsChoose() == 2) {// 加密
						llview1.setVisibility(View.GONE);
						llview2.setVisibility(View.GONE);
						mlistview.setVisibility(View.GONE);
						Float Prices = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
						tvPrice.setText(Prices.toString());
						tv_task_start.setText(PYQEntity.getStartTime().toString());
						tv_task_stop.setText(PYQEntity.getEndTime().toString());
						tv_remark.setText(PYQEntity.getRemark().toString());
						tv_task_type1.setText(" / 加密任务");
						tv_task_type2.setText("QQ空间  / ");

					} else if (PYQEntity.getIsChoose() == 1) {

						list = new ArrayList<Map<String, Object>>();
						Map<String, Object> map;
						for (ResourceInformation mResourceInformation : ResourceInformations) {
							map = new HashMap<String, Object>();
							map.put("mResourceId", mResourceInformation.getResourceId());
							map.put("mUname", mResourceInformation.getUname());
							map.put("mResourceFans", mResourceInformation.getResourceFans());

							if (task != null) {
								if (PYQEntity.getActivityType() == 0) {
									map.put("mResourcePrice", mResourceInformation.getDirectprice());
								} else {
									map.put("mResourcePrice", mResourceInformation.getForwardprice());
								}
								BigDecimal price = new BigDecimal(mResourceInformation.getDirectprice());
								pricesum = pricesum.add(price);
								Fans = Fans + mResourceInformation.getResourceFans();

								if (!mResourceInformation.getUname().equals("名称")) {
									sourceIds += mResourceInformation.getResourceId() + ";";
								}
								list.add(map);

							} else {
								map.put("mResourcePrice", mResourceInformation.getResourcePrice());
								BigDecimal price = new BigDecimal(mResourceInformation.getResourcePrice());
								pricesum = pricesum.add(price);
								Fans = Fans + mResourceInformation.getResourceFans();

								if (!mResourceInformation.getUname().equals("名称")) {
									sourceIds += mResourceInformation.getResourceId() + ";";
								}
								list.add(map);
							}
						}
						tvPrice.setText("" + pricesum.floatValue());
						tv_Friends.setText("" + Fans);
						SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.comiitlist,
								new String[] { "mUname", "mResourceFans", "mResourcePrice" },
								new int[] { R.id.mtv_Uname, R.id.mtv_ResourceFans, R.id.mtv_ResourcePrice });
						mlistview.setAdapter(adapter);

						tv_task_type1.setText(" / 选定资源任务");
						tv_task_type2.setText("QQ空间  / ");

					}
					if (PYQEntity.getActivityType() == 0) {// 直发
						tv_task_type.setText("直发任务");
						// The two null checks are nested in the opposite order from the other
						// branches; the result is the same.
						if (ResourceInformations != null) {
							if (task != null) {
								Float sumPrices = 0.00f;
								for (int i = 0; i < ResourceInformations.size(); i++) {
									sumPrices = sumPrices + Float.valueOf(ResourceInformations.get(i).getDirectprice());
								}
								tvPrice.setText("" + sumPrices);
							}
						}
					} else if (PYQEntity.getActivityType() == 1) {// 分享
						tv_task_type.setText("分享任务");
						if (task != null) {
							if (ResourceInformations != null) {
								Float sumPrices = 0.00f;
								for (int i = 0; i < ResourceInformations.size(); i++) {
									sumPrices = sumPrices
											+ Float.valueOf(ResourceInformations.get(i).getForwardprice());
								}
								tvPrice.setText("" + sumPrices);
							}
						}
					}
					DecimalFormat df = new DecimalFormat("0.00#");
					tvBalance.setText(df.format(Double.parseDouble(SumPrice)));

					if (btnrelease.equals("Reward")) {
						tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());
						tv_task_money.setText(PYQEntity.getTaskNum().toString());
					} else {
						if (list.size() > 0) {
							tv_task_criterion.setText("自选" + list.size() + "人");
						}
						tv_task_money.setVisibility(View.GONE);
						findViewById(R.id.tv_xx).setVisibility(View.GONE);
						findViewById(R.id.tv_yuan).setVisibility(View.GONE);
						findViewById(R.id.tv_ren).setVisibility(View.GONE);
					}
					tvTitle.setText(PYQEntity.getActivityName());
					tv_task_start.setText(PYQEntity.getStartTime().toString());
					tv_task_stop.setText(PYQEntity.getEndTime().toString());
					tv_remark.setText(PYQEntity.getRemark().toString());

				}
			} else if (mtype == null && selecttype != null) {

				if (PYQEntity.getIsChoose() == 0) {
					llview1.setVisibility(View.GONE);
					llview2.setVisibility(View.GONE);
					mlistview.setVisibility(View.GONE);

					tv_task_start.setText(PYQEntity.getStartTime().toString());
					tv_task_stop.setText(PYQEntity.getEndTime().toString());
					tv_remark.setText(PYQEntity.getRemark().toString());

					// Task types 2, 3 and 4 each show their own label; only type 3 also changes
					// the explain label. Types 2 and 3 and the ordinary envelope use price times
					// count.
					if (PYQEntity.getTaskType() != null) {
						if (PYQEntity.getTaskType() == 2) { // 投票
							tv_task_type2.setText("投票任务");
							float price = Float.valueOf(PYQEntity.getTaskPrice().toString())
									* PYQEntity.getTaskNum();
							tvPrice.setText("" + price);
							savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString())
									* PYQEntity.getTaskNum();
						} else if (PYQEntity.getTaskType() == 3) {// 招聘
							tv_task_type2.setText("招聘任务");
							explain.setText("说明 : ");
							float price = Float.valueOf(PYQEntity.getTaskPrice().toString())
									* PYQEntity.getTaskNum();
							tvPrice.setText("" + price);
							savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString())
									* PYQEntity.getTaskNum();
						} else if (PYQEntity.getTaskType() == 4) {// 红包
							tv_task_type2.setText("红包任务/");
							if (PYQEntity.getIsRandomEnvelope() == 0) { // 普通红包
								tv_task_type.setText("普通红包");
								float price = Float.valueOf(PYQEntity.getTaskPrice().toString())
										* PYQEntity.getTaskNum();
								tvPrice.setText("" + price);
								savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString())
										* PYQEntity.getTaskNum();
							} else if (PYQEntity.getIsRandomEnvelope() == 1) {// 随机红包
								tv_task_type.setText("随机红包");
								tvPrice.setText("" + PYQEntity.getEnvelopePrice());
								savetvPrice = Float.valueOf(PYQEntity.getEnvelopePrice().toString());
							}
						}
					}

				}

				DecimalFormat df = new DecimalFormat("0.00#");
				tvBalance.setText(df.format(Double.parseDouble(SumPrice)));

				// Under "Reward", selecttype picks the criterion text; for a random envelope the
				// count is shown instead, e.g. taskNum 20 gives "20人随机", and the unit and amount
				// labels are hidden.
				if (btnrelease.equals("Reward")) {
					if (selecttype.equals("zhaopin")) {// 招聘
						tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());
						tv_task_money.setText(PYQEntity.getTaskNum().toString());
					} else if (selecttype.equals("toupiao")) {// 投票
						tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());
						tv_task_money.setText(PYQEntity.getTaskNum().toString());
					} else if (selecttype.equals("hongbao")) {// 红包
						if (PYQEntity.getIsRandomEnvelope() != null) {
							if (PYQEntity.getIsRandomEnvelope() == 0) {
								tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());
								tv_task_money.setText(PYQEntity.getTaskNum().toString());
							} else if (PYQEntity.getIsRandomEnvelope() == 1) {
								tvrwbz.setText("红包标准: ");
								tv_task_criterion.setText(PYQEntity.getTaskNum() + "人随机");
								findViewById(R.id.tv_yuan).setVisibility(View.GONE);
								findViewById(R.id.tv_xx).setVisibility(View.GONE);
								findViewById(R.id.tv_task_money).setVisibility(View.GONE);
								findViewById(R.id.tv_ren).setVisibility(View.GONE);
							}
						}
					}
				}
				// Title, dates and remark are set for every isChoose value in this flow.
				tvTitle.setText(PYQEntity.getActivityName());
				tv_task_start.setText(PYQEntity.getStartTime().toString());
				tv_task_stop.setText(PYQEntity.getEndTime().toString());
				tv_remark.setText(PYQEntity.getRemark().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Branches on resultCode, not requestCode: code 8 comes from AlternatePassword, started by
	 * handler case 6. The single-platform flow repeats ReleaseWeiBoOrderTask. The selecttype flow
	 * uses BatchGenerateOrderTask for any task type.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 8:
			if (mtype != null && selecttype == null) {
				try {
					new ReleaseWeiBoOrderTask(ActivityConfirm.this, taskid, sourceIds, mtype, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (mtype == null && selecttype != null) {
				try {
					str = "";
					if (boolwb) {
						str += "68,";
					}
					if (boolpyq) {
						str += "69,";
					}
					if (boolqq) {
						str += "88,";
					}
					// substring drops the trailing comma, so "68,69," becomes "68,69".
					new BatchGenerateOrderTask(this, str.substring(0, str.length() - 1), PYQEntity, bool, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Field initializers run before onCreate, so the value read from the "data" extra in initview
	 * is kept; it is passed only to ReleaseRecruitmentTask.
	 */
	private String data = "";

	/**
	 * The whole dispatch is in a try, so a non-numeric tvPrice or a null entity is printed instead
	 * of ending the activity.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.btn_next:
				// At least one platform must be selected; this also keeps str non-empty, so the
				// substring that removes the last comma has a comma to remove.
				if (boolpyq || boolwb || boolqq) {
					if (mtype != null && selecttype == null) {
						try {
							new ReleaseWeiBoOrderTask(ActivityConfirm.this, taskid, sourceIds, mtype, handler)
									.execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (mtype == null && selecttype != null && PYQEntity.getTaskType() != null) {
						if (PYQEntity.getTaskType() == 2 || PYQEntity.getTaskType() == 4) {// 投票或红包,批量发布
							try {
								str = "";
								if (boolwb) {
									str += "68,";
								}
								if (boolpyq) {
									str += "69,";
								}
								if (boolqq) {
									str += "88,";
								}
								new BatchGenerateOrderTaskNew(this, str.substring(0, str.length() - 1),
										PYQEntity, bool, agreeOrder, handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (PYQEntity.getTaskType() == 3) {// 招聘
							try {
								str = "";
								if (boolwb) {
									str += "68,";
								}
								if (boolpyq) {
									str += "69,";
								}
								if (boolqq) {
									str += "88,";
								}
								new ReleaseRecruitmentTask(this, data, str.substring(0, str.length() - 1),
										handler).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					ToastUtil.show(this, "请您选择发布平台");
				}
				break;
			case R.id.iv_back:
				finish();
				break;
			// Each toggle flips its flag and icon, then parses the current tvPrice and adds or
			// subtracts savetvPrice. Example: "5.0" with savetvPrice 5.0 becomes "10.0" when a
			// second platform is selected.
			case R.id.lltpyq:
				if (boolpyq) {
					boolpyq = false;
					iv_imagepyq.setImageResource(R.drawable.pyqnotcheck);
					tvPrice.setText("" + (Float.valueOf(tvPrice.getText().toString()) - savetvPrice));
				} else {
					boolpyq = true;
					iv_imagepyq.setImageResource(R.drawable.pyqcheck);
					tvPrice.setText("" + (Float.valueOf(tvPrice.getText().toString()) + savetvPrice));
				}
				break;
			case R.id.lltwb:
				if (boolwb) {
					boolwb = false;
					iv_imagewb.setImageResource(R.drawable.wbnotcheck);
					tvPrice.setText("" + (Float.valueOf(tvPrice.getText().toString()) - savetvPrice));
				} else {
					boolwb = true;
					iv_imagewb.setImageResource(R.drawable.wbcheck);
					tvPrice.setText("" + (Float.valueOf(tvPrice.getText().toString()) + savetvPrice));
				}
				break;
			// The three platform toggles follow the same steps, each with its own flag and icon
			// pair.
			case R.id.lltqq:
				if (boolqq) {
					boolqq = false;
					iv_imageqq.setImageResource(R.drawable.qqnotcheck);
					tvPrice.setText("" + (Float.valueOf(tvPrice.getText().toString()) - savetvPrice));
				} else {
					boolqq = true;
					iv_imageqq.setImageResource(R.drawable.qqcheck);
					tvPrice.setText("" + (Float.valueOf(tvPrice.getText().toString()) + savetvPrice));
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives results from the release tasks given this handler, on the thread that created the
	 * activity, so views and activities can be started directly.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Single-platform result: the created Order, the single mtype and SumPrice go to the
			// payment confirmation screen.
			case 1:
				morder = (Order) msg.obj;
				Intent intent = new Intent(ActivityConfirm.this, ActivityNewPlatformPayconfirm.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("orderEntity", morder);
				intent.putExtras(mBundle);
				intent.putExtra("mtype", mtype);
				intent.putExtra("SumPrice", SumPrice);
				startActivity(intent);
				break;
			// Batch result: the same screen gets the comma-separated platform list in place of a
			// single mtype, taken from str as it was last built.
			case 3:
				morder = (Order) msg.obj;
				Intent payconfirmIntent = new Intent(ActivityConfirm.this, ActivityNewPlatformPayconfirm.class);
				Bundle mBundle1 = new Bundle();
				mBundle1.putSerializable("orderEntity", morder);
				payconfirmIntent.putExtras(mBundle1);
				payconfirmIntent.putExtra("SumPrice", SumPrice);
				payconfirmIntent.putExtra("mtype", str.substring(0, str.length() - 1));
				startActivity(payconfirmIntent);
				break;
			// Reruns the same release dispatch as btn_next, without the platform-selection check
			// and the prompt.
			case 5:
				if (mtype != null && selecttype == null) {
					try {
						new ReleaseWeiBoOrderTask(ActivityConfirm.this, taskid, sourceIds, mtype, handler)
								.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (mtype == null && selecttype != null && PYQEntity.getTaskType() != null) {
					if (PYQEntity.getTaskType() == 2 || PYQEntity.getTaskType() == 4) {// 投票或红包,批量发布
						try {
							str = "";
							if (boolwb) {
								str += "68,";
							}
							if (boolpyq) {
								str += "69,";
							}
							if (boolqq) {
								str += "88,";
							}
							new BatchGenerateOrderTaskNew(ActivityConfirm.this, str.substring(0, str.length() - 1),
									PYQEntity, bool, agreeOrder, handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (PYQEntity.getTaskType() == 3) {// 招聘
						try {
							str = "";
							if (boolwb) {
								str += "68,";
							}
							if (boolpyq) {
								str += "69,";
							}
							if (boolqq) {
								str += "88,";
							}
							new ReleaseRecruitmentTask(ActivityConfirm.this, data, str.substring(0, str.length() - 1),
									handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				break;
			// Opens AlternatePassword with request code 8; onActivityResult acts when the screen
			// returns result code 8.
			case 6:
				Intent passwordIntent = new Intent(ActivityConfirm.this, AlternatePassword.class);
				startActivityForResult(passwordIntent, 8);
				break;
			}
		};
	};
}
