/*
 * Shows a confirmation screen for a FriendsOrder passed in the launching Intent, then submits it
 * as a platform order. onCreate reads accountId and calls initview. initview copies the Intent
 * extras into fields and fills the views. For task type 0 it also builds typeid and sumqty from
 * the per-channel counts. Pressing btn_next starts jiedanOrderPlatformTask for task type 0 or
 * CoverLaunchOrderPlatformTask for type 7, and each task is given the handler. The handler takes
 * an Order from msg.obj and opens ActivityNewPlatformPayconfirm with it. Only orders with isChoose
 * 0, a matching selecttype and a matching activityType are shown in detail or submitted.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.CoverLaunchOrderPlatformTask;
import net.brasarex.task.jiedanOrderPlatformTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.framwork.widget.NoScrollListview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//朋友圈赚  配置投放  覆盖方式    投放

public class ActivityNewCoverLaunchPlatformConfirm extends BaseActivity implements View.OnClickListener {

	private ImageView iv_back, list_iv;
	private TextView tv_remark, tv_task3_type1, tv_task3_type2, tv_task3_type3, tv_task_stop, tv_task_start, tv_task_type, tv_task_type1, tv_task_type2, explain, tvBalance,
			tv_task_criterion, tvPrice, tvrwbz, tv_fgfsl, tvzddq, tv_dq, tvTitle, tv_task_money,tv_Friends;
	private Button btn_next;//下一步
	private String accountId;

	private Intent intent;
	public String btnrelease = "", provincesName = "", SumPrice = "", selecttype = "", addressId = "", bool = "", orderType = "",agreeOrder="";
	public FriendsOrder PYQEntity;
	public WeiboOrder mWeiboOrder;
	private LinearLayout lltrwbz, lltfg, lltlist, llfg;
	private NoScrollListview mlistview;
	BigDecimal pricesum = new BigDecimal("0");
	BigDecimal pricefx = new BigDecimal("0");
	BigDecimal pricezf = new BigDecimal("0");
	private int Fans = 0;
	/**
	 * Sum of the positive task, weibo and qq counts, set once in initview; it multiplies the unit
	 * price and is shown in tv_task_money.
	 */
	private int sumqty = 0;
	public String jsonresult = "";

	/**
	 * Grows by one object per ToJson call and is never cleared, so jsonresult always serializes
	 * every entry added so far.
	 */
	public JSONArray jsonarray = new JSONArray();
	public JSONObject object = new JSONObject();
	public String sourceIds = "";
	/**
	 * Comma-terminated list of ids built in initview, e.g. "69,68,"; onClick and handler case 113
	 * drop the trailing comma before use.
	 */
	private String typeid = "";
	private String data = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitynewcoverlaunchplatformconfirm);
		accountId = SharedPreferencesDB.getInstance(ActivityNewCoverLaunchPlatformConfirm.this).getString("accountId", "");

		initview();


	}

	// 覆盖投放
	public Order morder;

	/**
	 * Created with the activity, so it is bound to the main thread's Looper; msg.what chooses
	 * which mtype goes to the pay screen along with the order.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 112:
					morder = (Order) msg.obj;
					// Case 112 always passes the fixed mtype "69", whereas case 113 passes the
					// trimmed typeid, e.g. "69,68" when both the task and weibo counts were
					// positive.
					Intent intent = new Intent(ActivityNewCoverLaunchPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("orderEntity", morder);
					intent.putExtras(mBundle);
					intent.putExtra("SumPrice", SumPrice);
					intent.putExtra("mtype", 69 + "");
					startActivity(intent);

					break;
				case 113:
					morder = (Order) msg.obj;
					Intent payconfirmIntent = new Intent(ActivityNewCoverLaunchPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
					Bundle mBundle2 = new Bundle();
					mBundle2.putSerializable("orderEntity", morder);
					payconfirmIntent.putExtras(mBundle2);
					payconfirmIntent.putExtra("SumPrice", SumPrice);
					// typeid must be non-empty here, because substring(0, -1) on an empty string
					// throws.
					payconfirmIntent.putExtra("mtype", typeid.substring(0, typeid.length() - 1));
					startActivity(payconfirmIntent);

					break;
				default:
					break;
			}
		}
	};

	/**
	 * Appends one {categoryId, sourceIds} object to jsonarray and reserializes the whole array
	 * into jsonresult, so after two calls jsonresult holds a two-element array.
	 */
	private void ToJson(String categoryId, String sourceId) {


		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("categoryId", categoryId);
			jsonObj.put("sourceIds", sourceId);
			jsonarray.put(jsonObj);
			jsonresult = jsonarray.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Goes through Double.toString so each factor keeps its shortest decimal text: 0.1 times 3
	 * gives 0.3 rather than the binary product 0.30000000000000004. The exact product is then
	 * turned back into a double.
	 */
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * Any exception, such as a missing extra, ends the rest of this method and is only printed, so
	 * later views stay unfilled.
	 */
	private void initview() {
		try {
			Bundle bundleObject = getIntent().getExtras();
			ArrayList<String> aStringList = (ArrayList<String>) bundleObject.getSerializable("das");
			bool = getIntent().getStringExtra("bool");
			btnrelease = getIntent().getStringExtra("btnrelease");
			provincesName = getIntent().getStringExtra("provincesName");
			SumPrice = getIntent().getStringExtra("SumPrice");
			addressId = getIntent().getStringExtra("addressId");
			selecttype = getIntent().getStringExtra("selecttype");
			orderType = getIntent().getStringExtra("orderType");
			agreeOrder=getIntent().getStringExtra("agreeOrder");
			data = getIntent().getStringExtra("data");

			iv_back = (ImageView) findViewById(R.id.iv_back);
			tv_remark = (TextView) findViewById(R.id.tv_remark);
			tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);
			tv_task_start = (TextView) findViewById(R.id.tv_task_start);
			tv_task_type = (TextView) findViewById(R.id.tv_task_type);
			explain = (TextView) findViewById(R.id.explain);//投放状态
			tvBalance = (TextView) findViewById(R.id.tv_balance);
			tvPrice = (TextView) findViewById(R.id.tv_price);
			tv_task_criterion = (TextView) findViewById(R.id.tv_task_criterion);
			tvrwbz = (TextView) findViewById(R.id.tvrwbz);
			tv_fgfsl = (TextView) findViewById(R.id.tv_fgfsl);
			tv_task3_type1 = (TextView) findViewById(R.id.tv_task3_type1);
			tv_task3_type2 = (TextView) findViewById(R.id.tv_task3_type2);
			tv_task3_type3 = (TextView) findViewById(R.id.tv_task3_type3);
			tvzddq = (TextView) findViewById(R.id.tvzddq);
			tv_dq = (TextView) findViewById(R.id.tv_dq);
			tvTitle = (TextView) findViewById(R.id.tv_title);
			tv_task_type1 = (TextView) findViewById(R.id.tv_task_type1);
			tv_task_type2 = (TextView) findViewById(R.id.tv_task_type2);
			btn_next = (Button) findViewById(R.id.btn_next);
			tv_task_money = (TextView) findViewById(R.id.tv_task_money);
			lltfg = (LinearLayout) findViewById(R.id.lltfg);
			lltlist = (LinearLayout) findViewById(R.id.lltlist);
			llfg = (LinearLayout) findViewById(R.id.llfg);
			lltrwbz = (LinearLayout) findViewById(R.id.lltrwbz);
			tv_Friends = (TextView) findViewById(R.id.tv_Friends);
			mlistview = (NoScrollListview) findViewById(R.id.mlistView);


			iv_back.setOnClickListener(this);
			btn_next.setOnClickListener(this);

			PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");

			if (PYQEntity != null) {
				if (PYQEntity.getIsChoose() == 0) {

					// Task type 0: each channel with a positive count shows its row, adds its
					// count to sumqty and appends its id to typeid. E.g. taskNum 5, weiboNum 3 and
					// qqNum null give sumqty 8 and typeid "69,68,".
					if (PYQEntity.getTaskType() == 0) {
						llfg.setVisibility(View.GONE);
						lltrwbz.setVisibility(View.VISIBLE);// 显示任务标准具体值

						if (PYQEntity.getTaskNum() != null) {
							if (PYQEntity.getTaskNum() > 0) {
								tv_task3_type1.setVisibility(View.VISIBLE);
								sumqty = sumqty + PYQEntity.getTaskNum();
								typeid = typeid + 69 + ",";
							}
						}
						if (PYQEntity.getWeiboNum() != null) {
							if (PYQEntity.getWeiboNum() > 0) {
								tv_task3_type2.setVisibility(View.VISIBLE);
								sumqty = sumqty + PYQEntity.getWeiboNum();
								typeid = typeid + 68 + ",";
							}
						}
						if (PYQEntity.getQqNum() != null) {
							if (PYQEntity.getQqNum() > 0) {
								tv_task3_type3.setVisibility(View.VISIBLE);
								sumqty = sumqty + PYQEntity.getQqNum();
								typeid = typeid + 88 + ",";
							}
						}
						tv_task_money.setText(sumqty + "");

						// The total is shown only when selecttype is set, as unit price times
						// sumqty, e.g. 0.5 × 8 = 4.0. The type label changes only for fenxiang
						// with activityType 1 or for zhifa with activityType 0.
						if (selecttype != null) {
							if (selecttype.toString().equals("fenxiang")) {
								if (PYQEntity.getActivityType() == 1) {
									tv_task_type.setText("分享链接");
								}
							} else if (selecttype.toString().equals("zhifa")) {
								if (PYQEntity.getActivityType() == 0) {
									tv_task_type.setText("分享图文");
								}
							}

							if (PYQEntity.getTaskPrice() != null) {
								tvPrice.setText(mul(PYQEntity.getTaskPrice(), Double.parseDouble(sumqty + "")) + "");
							}

						}
						// The unit price is shown even when selecttype is null.
						if (PYQEntity.getTaskPrice() != null) {
							tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());//任务要求单价
						}


					} else {
						// Task type 7: the price is coverCount times a rate. The rate is 0.03 when
						// isArea is 1 and provincesName is non-empty, otherwise 0.02, so 1000
						// covered gives 30.0 or 20.0. Nothing here is shown when selecttype is
						// null.
						if (PYQEntity.getTaskType() == 7) {
							llfg.setVisibility(View.VISIBLE);
							lltrwbz.setVisibility(View.GONE);
							if (selecttype != null) {
								if (selecttype.toString().equals("fenxiang")) {
									if (PYQEntity.getActivityType() == 1) {
										tv_task_type.setText("分享链接");
									}
								} else if (selecttype.toString().equals("zhifa")) {
									if (PYQEntity.getActivityType() == 0) {
										tv_task_type.setText("分享图文");
									}
								}


								if (PYQEntity.getIsArea() == 1) {
									if (!TextUtils.isEmpty(provincesName)) {
										tvPrice.setText(mul(PYQEntity.getCoverCount(), Double.parseDouble("0.03")) + "");
									} else {
										tvPrice.setText(mul(PYQEntity.getCoverCount(), Double.parseDouble("0.02")) + "");
									}

								} else {
									tvPrice.setText(mul(PYQEntity.getCoverCount(), Double.parseDouble("0.02")) + "");
								}
								tv_fgfsl.setText(PYQEntity.getCoverCount().toString());
								tv_task3_type1.setVisibility(View.VISIBLE);
							}

						}
					}

				}
			}

			// Only null falls back to "未指定"; an empty provincesName shows empty text.
			if (provincesName != null) {
				tv_dq.setText(provincesName);
			} else {

				tv_dq.setText("未指定");
			}
			// Pattern "0.00#" keeps two to three decimals: 12.5 shows as "12.50" and 12.345 as
			// "12.345". A null SumPrice makes parseDouble throw, so the title, dates and remark
			// after it stay unset.
			DecimalFormat df = new DecimalFormat("0.00#");
			tvBalance.setText(df.format(Double.parseDouble(SumPrice)) + "");
			// These lines run outside the null check on PYQEntity, so a missing entity ends
			// initview here through the catch.
			tvTitle.setText(PYQEntity.getActivityName());
			tv_task_start.setText(PYQEntity.getStartTime().toString());
			tv_task_stop.setText(PYQEntity.getEndTime().toString());
			tv_remark.setText(PYQEntity.getRemark().toString());//任务要求

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.iv_back:
					finish();
					break;
				case R.id.btn_next:

					// The same guards as in initview decide whether anything is submitted. Any
					// other combination of isChoose, taskType, selecttype or activityType makes
					// the button do nothing.
					if (PYQEntity != null) {
						if (PYQEntity.getIsChoose() == 0) {

							if (PYQEntity.getTaskType() == 0) {// 朋友圈赚
								if (selecttype != null) {
									if (selecttype.toString().equals("fenxiang")) {
										if (PYQEntity.getActivityType() == 1) {
											try {
												// Sends the trimmed typeid, e.g. "69,68". An empty
												// typeid makes substring throw, and the inner catch
												// only prints it.
												new jiedanOrderPlatformTask(ActivityNewCoverLaunchPlatformConfirm.this, typeid.substring(0, typeid.length() - 1),
														PYQEntity, bool, orderType, agreeOrder,handler).execute();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									} else if (selecttype.toString().equals("zhifa")) {
										if (PYQEntity.getActivityType() == 0) {
											try {
												new jiedanOrderPlatformTask(ActivityNewCoverLaunchPlatformConfirm.this, typeid.substring(0, typeid.length() - 1),
														PYQEntity, bool, orderType, agreeOrder, handler).execute();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								}
							} else if (PYQEntity.getTaskType() == 7) {// 覆盖投放
								if (selecttype != null) {
									if (selecttype.toString().equals("fenxiang")) {
										if (PYQEntity.getActivityType() == 1) {
											try {
												// The cover task always gets the fixed id "69"
												// rather than typeid, which initview leaves empty
												// for task type 7.
												new CoverLaunchOrderPlatformTask(ActivityNewCoverLaunchPlatformConfirm.this, 69 + "", PYQEntity, bool, orderType, agreeOrder,
														handler).execute();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									} else if (selecttype.toString().equals("zhifa")) {
										if (PYQEntity.getActivityType() == 0) {
											try {
												new CoverLaunchOrderPlatformTask(ActivityNewCoverLaunchPlatformConfirm.this, 69 + "", PYQEntity, bool, orderType, agreeOrder,
														handler).execute();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								}
							}
						}
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
