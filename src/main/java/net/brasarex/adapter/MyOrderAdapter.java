/*
 * Binds a list of Order objects to rows of R.layout.my_order_item and turns each row's buttons
 * into actions on that order. getView picks an icon, fills the text fields and decides which of
 * twelve buttons show. That choice depends on the order's state, wState, category id, tptype and
 * choose values, and in each chain the first matching test wins. Every button click goes through
 * OrderOnClickListener, which stores the tapped order in the shared field data and then either
 * starts another Activity or runs a background task that replies through handler. The handler
 * updates datas or the balance in sumPrice, or opens the supplement-budget and early-end dialogs,
 * which read data and sumPrice when they run.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityAgainReleaseRecruitment;
import net.brasarex.activity.ActivityAnchorReceipts;
import net.brasarex.activity.ActivityCoverLaunchTask;
import net.brasarex.activity.ActivityEditorRecruitment;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityOrderReceiving;
import net.brasarex.activity.ActivityRedenvelopeTask;
import net.brasarex.activity.ActivityReleaseTask;
import net.brasarex.activity.ActivityResourcesTypeTask;
import net.brasarex.activity.Activityrewen;
import net.brasarex.activity.AdvertisementActivity;
import net.brasarex.activity.ConferenceTaskActivity;
import net.brasarex.activity.FengchuanAnalysisActivity;
import net.brasarex.activity.FengchuanAnalysisNewActivity;
import net.brasarex.activity.IntendedUsersActivity;
import net.brasarex.activity.LiveOrderAuditActivity;
import net.brasarex.activity.MyOrderActivity;
import net.brasarex.activity.OrderResourseCheckActivity;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.ShareTaskActivity;
import net.brasarex.activity.StraightTaskActivity;
import net.brasarex.activity.YXSUsersActivity;
import net.brasarex.activity.newactivitystburltask;
import net.brasarex.config.Constant;
import net.brasarex.entity.AheadEndTaskInfo;
import net.brasarex.entity.Order;
import net.brasarex.entity.SupplementMoney;
import net.brasarex.task.CheckOrderEndTask;
import net.brasarex.task.OrderDeleteTask;
import net.brasarex.task.OrderEndTask;
import net.brasarex.task.SBTask;
import net.brasarex.task.SuplementTask;
import net.brasarex.task.SuplementTwoTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;
import net.brasarex.view.ClearEditText;

/**
 * Three constructors fill different fields: the first two set the row list, only the first sets
 * the balance and the pay callback, and the third sets only supplementMoney. sumPrice, data,
 * index, deleteData, supplementMoney and pickerTime are single fields shared by every row, so each
 * holds whatever the latest click, setter or reply wrote.
 */
public class MyOrderAdapter extends BaseAdapter {

	/**
	 * Kept as an Activity rather than a plain Context because showChoicePlatformDialog reads its
	 * WindowManager for the screen width; it is also the Context for every screen launch, dialog
	 * and background task.
	 */
	private Activity context;
	private LayoutInflater inflater;
	/**
	 * The caller's own list, not a copy: addList and the delete reply in handler change it in
	 * place, so the caller's list and the rows stay the same object.
	 */
	private List<Order> datas;

	// 获取账户余额
	private String sumPrice;
	/**
	 * Pay callback taking the balance string and the order; only the first constructor sets it, so
	 * it stays null after the other two.
	 */
	YlzfPay ylzfPay;

	/**
	 * Used when the balance is known up front. sumPrice must be non-null before any pay click,
	 * because the pay branch calls toString on it to fill the SumPrice extra.
	 */
	public MyOrderAdapter(Activity context, List<Order> list, String sumPrice,
			YlzfPay ylzfPay) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.datas = list;
		this.sumPrice = sumPrice;
		this.ylzfPay = ylzfPay;
	}

	/**
	 * Leaves sumPrice and ylzfPay null. setSumPrice therefore has to run before a pay click, and
	 * until it does, the supplement-data reply shows its load-failure toast instead of the dialog.
	 */
	public MyOrderAdapter(MyOrderActivity context, List<Order> datas) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.datas = datas;
	}

	/**
	 * The supplement success reply in handler also replaces this value with the first
	 * comma-separated part of its message, so the latest of the two writes wins.
	 */
	public void setSumPrice(String sumPrice) {
		this.sumPrice = sumPrice;
	}

	/**
	 * Stores the supplement budget data that showDialog reads for its hint text and its
	 * multiple-of-price check; the handler's 555 reply overwrites this field before it opens that
	 * dialog.
	 */
	public MyOrderAdapter(Activity context, SupplementMoney supplementMoney) {
		this.context = context;
		this.supplementMoney = supplementMoney;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift down by one for every row after an order
		// that the delete reply removes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to reuse, so the layout is inflated and each
		// child is looked up once; later binds fetch them from the tag. Inflating with a null
		// parent means the root's layout_* attributes from the XML are not applied.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_order_item, null);
			holder = new ViewHolder();
			holder.iv_cate = (ImageView) convertView.findViewById(R.id.iv_cate);
			holder.orderName = (TextView) convertView
					.findViewById(R.id.order_name);
			holder.orderTime = (TextView) convertView
					.findViewById(R.id.order_time);
			holder.orderNum = (TextView) convertView
					.findViewById(R.id.order_num);
			holder.orderPrice = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.orderState = (TextView) convertView
					.findViewById(R.id.order_state);
			holder.pay_bt = (Button) convertView.findViewById(R.id.pay_bt);
			holder.end_bt = (Button) convertView.findViewById(R.id.end_bt);
			holder.edit_bt = (Button) convertView.findViewById(R.id.edit_bt);
			// Captures the label from the freshly inflated layout, before any bind can change it,
			// as the value every later bind writes back.
			holder.editText = holder.edit_bt.getText();
			holder.res_bt = (Button) convertView.findViewById(R.id.res_bt);
			holder.delete_bt = (Button) convertView
					.findViewById(R.id.delete_bt);
			holder.againPublish_bt = (Button) convertView
					.findViewById(R.id.againPublish_bt);
			holder.resAndcheck_bt = (Button) convertView
					.findViewById(R.id.resAndcheck_bt);
			holder.supplement_bt = (Button) convertView
					.findViewById(R.id.supplement_bt);
			holder.intention_bt = (Button) convertView
					.findViewById(R.id.intention_bt);
			holder.analysis_bt = (Button) convertView
					.findViewById(R.id.analysis_bt);
			holder.btn_fahongbao = (Button) convertView
					.findViewById(R.id.btn_fahongbao);
			 holder.btn_resourses_check=(Button) convertView.findViewById(R.id.btn_resourses_check);
			// The holder travels with the view, so the else branch gets the same child references
			// without another lookup.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// New listeners are attached on every bind, not only at inflation, because a recycled row
		// may now stand for another position; each listener carries the position it was bound
		// with.
		holder.pay_bt.setOnClickListener(new OrderOnClickListener(position));
		holder.edit_bt.setOnClickListener(new OrderOnClickListener(position));
		holder.res_bt.setOnClickListener(new OrderOnClickListener(position));
		holder.delete_bt.setOnClickListener(new OrderOnClickListener(position));
		holder.againPublish_bt
				.setOnClickListener(new OrderOnClickListener(position));
		holder.end_bt.setOnClickListener(new OrderOnClickListener(position));
		holder.resAndcheck_bt
				.setOnClickListener(new OrderOnClickListener(position));
		holder.supplement_bt
				.setOnClickListener(new OrderOnClickListener(position));
		holder.intention_bt
				.setOnClickListener(new OrderOnClickListener(position));
		holder.analysis_bt
				.setOnClickListener(new OrderOnClickListener(position));
		holder.btn_fahongbao
				.setOnClickListener(new OrderOnClickListener(position));
		holder.btn_resourses_check.setOnClickListener(new OrderOnClickListener(position));
		// Icon choice is one chain where the first true test wins: category 98 first, then tptype
		// 15, categories 89 and 90, tptype 2, 3, 4, 7 and 5, the choose tests, and finally
		// category-based fallbacks. For example an order with category 67 and tptype 3 gets
		// newzp15, because the tptype test comes before the category 67 test.
		if (datas.get(position).getProductCategoryId() == 98) {
			holder.iv_cate.setImageResource(R.drawable.zhibo);
		} else {
			if (datas.get(position).getTptype() == 15) {
				holder.iv_cate.setImageResource(R.drawable.fc);
			} else {
				// Categories 89 and 90 are tested before every tptype except 15, so their icons
				// win over tptype 2, 3, 4, 7 and 5; for example category 90 with tptype 4 shows
				// yxs.
				if (datas.get(position).getProductCategoryId() == 89) {
					holder.iv_cate.setImageResource(R.drawable.yj);
				} else {
					if (datas.get(position).getProductCategoryId() == 90) {
						holder.iv_cate.setImageResource(R.drawable.yxs);
					} else {
						// tptype 2, 3, 4 and 7 each map straight to one icon whatever the choose
						// value; tptype 5 is tested only after all four fail.
						if (datas.get(position).getTptype() == 2) {
							holder.iv_cate.setImageResource(R.drawable.newtp15);
						}else if (datas.get(position).getTptype() == 3) {
							holder.iv_cate.setImageResource(R.drawable.newzp15);
						}else if (datas.get(position).getTptype() == 4) {
							holder.iv_cate.setImageResource(R.drawable.newhb15);
						}else if (datas.get(position).getTptype() == 7){
							holder.iv_cate.setImageResource(R.drawable.main_pop_afgr);
						}
						else{
							if (datas.get(position).getTptype() == 5) {
								holder.iv_cate
										.setImageResource(R.drawable.task_type_qiangg);
							} else {
								// A choose of 2 picks its icon whatever the tptype, as long as no
								// tptype test above matched. tptype 1 with choose 1 matches none
								// of these three tests and falls through to the category tests.
								if (datas.get(position).getTptype() == 0
										&& datas.get(position).getChoose() == 1) {
									holder.iv_cate
											.setImageResource(R.drawable.jingzhun);
								} else {
									if (datas.get(position).getChoose() == 2) {
										holder.iv_cate
												.setImageResource(R.drawable.main_pop_huic);
									} else {
										if ((datas.get(position).getTptype() == 0 || datas
												.get(position).getTptype() == 1)
												&& datas.get(position)
														.getChoose() == 0) {
											holder.iv_cate
													.setImageResource(R.drawable.main_pop_ajdr);
										} else {
											// Category 69 with tptype 6 or 8 picks by renwenType:
											// 1 and 2 have their own icons, and -1 or any other
											// value falls back to fc. For example renwenType 3
											// gives fc.
											if ((datas.get(position)
													.getProductCategoryId() == 69)
													&& (datas.get(position)
															.getTptype() == 6 || datas
															.get(position)
															.getTptype() == 8)) {
												if (datas.get(position)
														.getRenwenType() != -1) {
													if (datas.get(position)
															.getRenwenType() == 1) {
														holder.iv_cate
																.setImageResource(R.drawable.task_type_8_1);
													} else if (datas.get(
															position)
															.getRenwenType() == 2) {
														holder.iv_cate
																.setImageResource(R.drawable.task_type_8_2);
													} else {
														holder.iv_cate
																.setImageResource(R.drawable.fc);
													}
												} else {
													holder.iv_cate
															.setImageResource(R.drawable.fc);
												}

											} else {

												// From here the icon depends on the category id,
												// with 67 and 70 mapped straight to an icon. For
												// categories 88, 68 and 69 the icon is set only when
												// tptype is neither 6 nor 8.
												if (datas.get(position)
														.getProductCategoryId() == 67) {
													holder.iv_cate
															.setImageResource(R.drawable.newwx15);
												} else {
													if (datas.get(position)
															.getProductCategoryId() == 70) {
														holder.iv_cate
																.setImageResource(R.drawable.newxw15);
													} else {
														if (datas.get(position)
																.getProductCategoryId() == 98) {
															holder.iv_cate
																	.setImageResource(R.drawable.live);
														} else {
															if (datas
																	.get(position)
																	.getProductCategoryId() == 89) {
																holder.iv_cate
																		.setImageResource(R.drawable.yj);
															} else {
																if (datas
																		.get(position)
																		.getProductCategoryId() == 88) {
																	if ((datas
																			.get(position)
																			.getTptype() == 6 || datas
																			.get(position)
																			.getTptype() == 8)) {
																	} else {
																		holder.iv_cate
																				.setImageResource(R.drawable.newqqkj15);
																	}
																} else {
																	if (datas
																			.get(position)
																			.getProductCategoryId() == 68) {
																		if ((datas
																				.get(position)
																				.getTptype() == 6 || datas
																				.get(position)
																				.getTptype() == 8)) {
																		} else {
																			holder.iv_cate
																					.setImageResource(R.drawable.newwb15);
																		}
																	} else {
																		if (datas
																				.get(position)
																				.getProductCategoryId() == 69) {
																			if ((datas
																					.get(position)
																					.getTptype() == 6 || datas
																					.get(position)
																					.getTptype() == 8)) {
																			} else {
																				holder.iv_cate
																						.setImageResource(R.drawable.newpyq15);
																			}
																		}

																	}
																}

															}
														}
													}
												}

											}
										}

									}
								}
							}
						}
					}
				}
			}
		}
		// Applied after the whole chain, so category 91 shows pai_icon whatever the chain picked;
		// for example category 91 with tptype 2 first gets newtp15 and then this icon.
		if (datas.get(position).getProductCategoryId() == 91) {
			holder.iv_cate.setImageResource(R.drawable.pai_icon);
		}
		// For tptype 15 an empty name shows the fixed title instead; other tptypes show the name
		// as is. TextUtils.isEmpty runs on the result of toString, so only an empty string
		// triggers the fallback.
		if (datas.get(position).getTptype() == 15) {
			holder.orderName
					.setText(TextUtils.isEmpty(datas.get(position).getpName()
							.toString()) ? "热文任务" : datas.get(position)
							.getpName().toString());
		} else {
			holder.orderName.setText(datas.get(position).getpName().toString());
		}

		// Creation time, order number and price come from the order as strings; the number gets a
		// fixed label in front and the price the yuan sign.
		holder.orderTime.setText(datas.get(position).getCreateTime()
				.toString());
		holder.orderNum.setText("订单号：" + datas.get(position).getOrderNo().toString());
		holder.orderPrice.setText("￥"
				+ datas.get(position).getYfMoney().toString());
		holder.orderPrice.setVisibility(View.VISIBLE);
		holder.edit_bt.setText(holder.editText);

		// Only state 1 reaches the wState switch; every other state value gets the (未支付) unpaid
		// label and the layout in the else branch.
		if (datas.get(position).getState() == 1) {
			// wState 0 to 4 have their own labels and layouts; any other value, negative ones
			// included, falls to default and shows (未通过).
			switch (datas.get(position).getwState()) {
			// Under review (审核中). end_bt is hidden up front because no branch in this case sets it
			// again.
			case 0:
				holder.orderState.setText("(审核中)");
				holder.end_bt.setVisibility(View.GONE);
				// Category 98 under review keeps res_bt as its only visible button. This test
				// comes before tptype 15, so a category 98 order with tptype 15 uses this layout.
				if (datas.get(position).getProductCategoryId() == 98) {
					holder.pay_bt.setVisibility(View.GONE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.edit_bt.setVisibility(View.GONE);
					holder.res_bt.setVisibility(View.VISIBLE);
					holder.delete_bt.setVisibility(View.GONE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.GONE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				} else {
					// Category 91, tptype 15 and category 90 (the next two tests) all hide every
					// button during review.
					if (datas.get(position).getProductCategoryId() == 91) {
						holder.pay_bt.setVisibility(View.GONE);
						holder.intention_bt.setVisibility(View.GONE);
						holder.edit_bt.setVisibility(View.GONE);
						holder.end_bt.setVisibility(View.GONE);
						holder.res_bt.setVisibility(View.GONE);
						holder.delete_bt.setVisibility(View.GONE);
						holder.againPublish_bt.setVisibility(View.GONE);
						holder.resAndcheck_bt.setVisibility(View.GONE);
						holder.supplement_bt.setVisibility(View.GONE);
						holder.analysis_bt.setVisibility(View.GONE);
						holder.btn_fahongbao.setVisibility(View.GONE);
                        holder.btn_resourses_check.setVisibility(View.GONE);
					} else {
						if (datas.get(position).getTptype() == 15) {
							holder.pay_bt.setVisibility(View.GONE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.end_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.GONE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.GONE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							if (datas.get(position).getProductCategoryId() == 90) {
								holder.pay_bt.setVisibility(View.GONE);
								holder.intention_bt.setVisibility(View.GONE);
								holder.edit_bt.setVisibility(View.GONE);
								holder.end_bt.setVisibility(View.GONE);
								holder.res_bt.setVisibility(View.GONE);
								holder.delete_bt.setVisibility(View.GONE);
								holder.againPublish_bt.setVisibility(View.GONE);
								holder.resAndcheck_bt.setVisibility(View.GONE);
								holder.supplement_bt.setVisibility(View.GONE);
								holder.analysis_bt.setVisibility(View.GONE);
								holder.btn_fahongbao.setVisibility(View.GONE);
                                holder.btn_resourses_check.setVisibility(View.GONE);
							} else {
								// Category 89 does not set end_bt itself; it stays hidden from the
								// reset at the top of the case, so every button ends up hidden.
								if (datas.get(position).getProductCategoryId() == 89) {
									holder.pay_bt.setVisibility(View.GONE);
									holder.intention_bt.setVisibility(View.GONE);
									holder.edit_bt.setVisibility(View.GONE);
									holder.res_bt.setVisibility(View.GONE);
									holder.delete_bt.setVisibility(View.GONE);
									holder.againPublish_bt.setVisibility(View.GONE);
									holder.resAndcheck_bt.setVisibility(View.GONE);
									holder.supplement_bt.setVisibility(View.GONE);
									holder.analysis_bt.setVisibility(View.GONE);
									holder.btn_fahongbao.setVisibility(View.GONE);
                                    holder.btn_resourses_check.setVisibility(View.GONE);
								} else {
									// tptype 5 is the only review layout that shows delete_bt,
									// together with res_bt.
									if (datas.get(position).getTptype() == 5) {
										holder.pay_bt.setVisibility(View.GONE);
										holder.intention_bt
												.setVisibility(View.GONE);
										holder.edit_bt.setVisibility(View.GONE);
										holder.res_bt
												.setVisibility(View.VISIBLE);
										holder.delete_bt
												.setVisibility(View.VISIBLE);
										holder.againPublish_bt
												.setVisibility(View.GONE);
										holder.resAndcheck_bt
												.setVisibility(View.GONE);
										holder.supplement_bt
												.setVisibility(View.GONE);
										holder.analysis_bt.setVisibility(View.GONE);
										holder.btn_fahongbao.setVisibility(View.GONE);
                                        holder.btn_resourses_check.setVisibility(View.GONE);
									} else {
										// tptype 0 with choose 1 shows only res_bt, the same as
										// category 98, while tptype 0 or 1 with choose 0 (the next
										// test) hides everything.
										if (datas.get(position).getChoose() == 1
												&& datas.get(position)
														.getTptype() == 0) {
											holder.pay_bt
													.setVisibility(View.GONE);
											holder.intention_bt
													.setVisibility(View.GONE);
											holder.edit_bt.setVisibility(View.GONE);
											holder.res_bt
													.setVisibility(View.VISIBLE);
											holder.delete_bt
													.setVisibility(View.GONE);
											holder.againPublish_bt
													.setVisibility(View.GONE);
											holder.resAndcheck_bt
													.setVisibility(View.GONE);
											holder.supplement_bt
													.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
										} else {
											if ((datas.get(position)
													.getTptype() == 0 || datas
													.get(position).getTptype() == 1)
													&& datas.get(position)
															.getChoose() == 0) {
												holder.pay_bt
														.setVisibility(View.GONE);
												holder.intention_bt
														.setVisibility(View.GONE);
												holder.edit_bt.setVisibility(View.GONE);
												holder.res_bt
														.setVisibility(View.GONE);
												holder.delete_bt
														.setVisibility(View.GONE);
												holder.againPublish_bt
														.setVisibility(View.GONE);
												holder.resAndcheck_bt
														.setVisibility(View.GONE);
												holder.supplement_bt
														.setVisibility(View.GONE);
												holder.analysis_bt.setVisibility(View.GONE);
												holder.btn_fahongbao.setVisibility(View.GONE);
                                                holder.btn_resourses_check.setVisibility(View.GONE);
											} else {
												// tptype 6 or 8, then 7, 3, 2, choose 2 and tptype 4
												// all hide every button during review. An order
												// matching none of the tests in this case, for
												// example tptype 1 with choose 1, changes only the
												// label and end_bt here.
												if (datas.get(position)
														.getTptype() == 6
														|| datas.get(position)
																.getTptype() == 8) {
													holder.pay_bt
															.setVisibility(View.GONE);
													holder.intention_bt
															.setVisibility(View.GONE);
													holder.edit_bt.setVisibility(View.GONE);
													holder.res_bt
															.setVisibility(View.GONE);
													holder.delete_bt
															.setVisibility(View.GONE);
													holder.againPublish_bt
															.setVisibility(View.GONE);
													holder.resAndcheck_bt
															.setVisibility(View.GONE);
													holder.supplement_bt
															.setVisibility(View.GONE);
													holder.analysis_bt.setVisibility(View.GONE);
													holder.btn_fahongbao.setVisibility(View.GONE);
                                                    holder.btn_resourses_check.setVisibility(View.GONE);
												} else {
													if (datas.get(position)
															.getTptype() == 7) {
														holder.pay_bt
																.setVisibility(View.GONE);
														holder.intention_bt
																.setVisibility(View.GONE);
														holder.edit_bt
																.setVisibility(View.GONE);
														holder.res_bt
																.setVisibility(View.GONE);
														holder.delete_bt
																.setVisibility(View.GONE);
														holder.againPublish_bt
																.setVisibility(View.GONE);
														holder.resAndcheck_bt
																.setVisibility(View.GONE);
														holder.supplement_bt
																.setVisibility(View.GONE);
														holder.analysis_bt
																.setVisibility(View.GONE);
														holder.btn_fahongbao.setVisibility(View.GONE);
                                                        holder.btn_resourses_check.setVisibility(View.GONE);
													} else {
														if (datas
																.get(position)
																.getTptype() == 3) {
															holder.pay_bt
																	.setVisibility(View.GONE);
															holder.intention_bt
																	.setVisibility(View.GONE);
															holder.edit_bt
																	.setVisibility(View.GONE);
															holder.res_bt
																	.setVisibility(View.GONE);
															holder.delete_bt
																	.setVisibility(View.GONE);
															holder.againPublish_bt
																	.setVisibility(View.GONE);
															holder.resAndcheck_bt
																	.setVisibility(View.GONE);
															holder.supplement_bt
																	.setVisibility(View.GONE);
															holder.analysis_bt
																	.setVisibility(View.GONE);
															holder.btn_fahongbao.setVisibility(View.GONE);
                                                            holder.btn_resourses_check.setVisibility(View.GONE);
														} else {
															if (datas
																	.get(position)
																	.getTptype() == 2) {
																holder.pay_bt
																		.setVisibility(View.GONE);
																holder.intention_bt
																		.setVisibility(View.GONE);
																holder.edit_bt
																		.setVisibility(View.GONE);
																holder.res_bt
																		.setVisibility(View.GONE);
																holder.delete_bt
																		.setVisibility(View.GONE);
																holder.againPublish_bt
																		.setVisibility(View.GONE);
																holder.resAndcheck_bt
																		.setVisibility(View.GONE);
																holder.supplement_bt
																		.setVisibility(View.GONE);
																holder.analysis_bt
																		.setVisibility(View.GONE);
																holder.btn_fahongbao.setVisibility(View.GONE);
                                                                holder.btn_resourses_check.setVisibility(View.GONE);
															} else {
																if (datas
																		.get(position)
																		.getChoose() == 2) {
																	holder.pay_bt
																			.setVisibility(View.GONE);
																	holder.intention_bt
																			.setVisibility(View.GONE);
																	holder.edit_bt
																			.setVisibility(View.GONE);
																	holder.res_bt
																			.setVisibility(View.GONE);
																	holder.delete_bt
																			.setVisibility(View.GONE);
																	holder.againPublish_bt
																			.setVisibility(View.GONE);
																	holder.resAndcheck_bt
																			.setVisibility(View.GONE);
																	holder.supplement_bt
																			.setVisibility(View.GONE);
																	holder.analysis_bt
																			.setVisibility(View.GONE);
																	holder.btn_fahongbao.setVisibility(View.GONE);
                                                                    holder.btn_resourses_check.setVisibility(View.GONE);
																} else {
																	if (datas
																			.get(position)
																			.getTptype() == 4) {
																		holder.pay_bt
																				.setVisibility(View.GONE);
																		holder.intention_bt
																				.setVisibility(View.GONE);
																		holder.edit_bt
																				.setVisibility(View.GONE);
																		holder.res_bt
																				.setVisibility(View.GONE);
																		holder.delete_bt
																				.setVisibility(View.GONE);
																		holder.againPublish_bt
																				.setVisibility(View.GONE);
																		holder.resAndcheck_bt
																				.setVisibility(View.GONE);
																		holder.supplement_bt
																				.setVisibility(View.GONE);
																		holder.analysis_bt
																				.setVisibility(View.GONE);
																		holder.btn_fahongbao.setVisibility(View.GONE);
                                                                        holder.btn_resourses_check.setVisibility(View.GONE);
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// In progress (进行中). end_bt is hidden first and shown again only by the branches for
			// category 98, category 91, tptype 0 with choose 1, tptype 0 or 1 with choose 0,
			// tptype 6 or 8, 7, 2 and 4.
			case 1:
				holder.orderState.setText("(进行中)");
				holder.end_bt.setVisibility(View.GONE);
				// Category 98 in progress shows end_bt and resAndcheck_bt, and its resAndcheck
				// click opens LiveOrderAuditActivity rather than the resource check screen.
				if(datas.get(position).getProductCategoryId() == 98){
					holder.pay_bt.setVisibility(View.GONE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.end_bt.setVisibility(View.VISIBLE);
					holder.edit_bt.setVisibility(View.GONE);
					holder.res_bt.setVisibility(View.GONE);
					holder.delete_bt.setVisibility(View.GONE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.VISIBLE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				}else{
					// tptype 15 in progress hides every button; category 91 shows only end_bt;
					// category 90 shows only intention_bt, whose click opens YXSUsersActivity for
					// that category.
					if (datas.get(position).getTptype() == 15) {
						holder.end_bt.setVisibility(View.GONE);
						holder.pay_bt.setVisibility(View.GONE);
						holder.intention_bt.setVisibility(View.GONE);
						holder.edit_bt.setVisibility(View.GONE);
						holder.res_bt.setVisibility(View.GONE);
						holder.delete_bt.setVisibility(View.GONE);
						holder.againPublish_bt.setVisibility(View.GONE);
						holder.resAndcheck_bt.setVisibility(View.GONE);
						holder.supplement_bt.setVisibility(View.GONE);
						holder.analysis_bt.setVisibility(View.GONE);
						holder.btn_fahongbao.setVisibility(View.GONE);
                        holder.btn_resourses_check.setVisibility(View.GONE);
					} else {
						if (datas.get(position).getProductCategoryId() == 91) {
							holder.end_bt.setVisibility(View.VISIBLE);
							holder.pay_bt.setVisibility(View.GONE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.GONE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.GONE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							if (datas.get(position).getProductCategoryId() == 90) {
								holder.end_bt.setVisibility(View.GONE);
								holder.pay_bt.setVisibility(View.GONE);
								holder.intention_bt.setVisibility(View.VISIBLE);
								holder.edit_bt.setVisibility(View.GONE);
								holder.res_bt.setVisibility(View.GONE);
								holder.delete_bt.setVisibility(View.GONE);
								holder.againPublish_bt.setVisibility(View.GONE);
								holder.resAndcheck_bt.setVisibility(View.GONE);
								holder.supplement_bt.setVisibility(View.GONE);
								holder.analysis_bt.setVisibility(View.GONE);
								holder.btn_fahongbao.setVisibility(View.GONE);
                                holder.btn_resourses_check.setVisibility(View.GONE);
							} else {
								// Category 89 shows intention_bt and supplement_bt. Its supplement
								// click sends type "2" to SBTask, and intention opens
								// IntendedUsersActivity since the category is not 90.
								if (datas.get(position).getProductCategoryId() == 89) {
									holder.pay_bt.setVisibility(View.GONE);
									holder.intention_bt.setVisibility(View.VISIBLE);
									holder.edit_bt.setVisibility(View.GONE);
									holder.res_bt.setVisibility(View.GONE);
									holder.delete_bt.setVisibility(View.GONE);
									holder.againPublish_bt.setVisibility(View.GONE);
									holder.resAndcheck_bt.setVisibility(View.GONE);
									holder.supplement_bt.setVisibility(View.VISIBLE);
									holder.analysis_bt.setVisibility(View.GONE);
									holder.btn_fahongbao.setVisibility(View.GONE);
                                    holder.btn_resourses_check.setVisibility(View.GONE);
								} else {
									// tptype 5 in progress keeps only res_bt, which opens
									// OrderResourseCheckActivity because tptype 5 is neither 6 nor
									// 8.
									if (datas.get(position).getTptype() == 5) {
										holder.pay_bt.setVisibility(View.GONE);
										holder.intention_bt.setVisibility(View.GONE);
										holder.end_bt.setVisibility(View.GONE);
											holder.edit_bt.setVisibility(View.GONE);
											holder.res_bt.setVisibility(View.VISIBLE);
											holder.delete_bt.setVisibility(View.GONE);
											holder.againPublish_bt.setVisibility(View.GONE);
											holder.resAndcheck_bt.setVisibility(View.GONE);
											holder.supplement_bt.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
									} else {
										// tptype 0 with choose 1, tptype 0 or 1 with choose 0,
										// tptype 7 and tptype 2 all end up with end_bt and
										// resAndcheck_bt as the only visible buttons.
										if (datas.get(position).getChoose() == 1
												&& datas.get(position)
														.getTptype() == 0) {
											holder.end_bt.setVisibility(View.VISIBLE);
											holder.pay_bt.setVisibility(View.GONE);
											holder.edit_bt
													.setVisibility(View.GONE);
											holder.intention_bt
													.setVisibility(View.GONE);
											holder.res_bt
													.setVisibility(View.GONE);
											holder.delete_bt
													.setVisibility(View.GONE);
											holder.againPublish_bt
													.setVisibility(View.GONE);
											holder.resAndcheck_bt.setVisibility(View.VISIBLE);
											holder.supplement_bt
													.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
										} else {

											if ((datas.get(position)
													.getTptype() == 0 || datas
													.get(position).getTptype() == 1)
													&& datas.get(position)
															.getChoose() == 0) {
												holder.end_bt
														.setVisibility(View.VISIBLE);
												holder.pay_bt
														.setVisibility(View.GONE);
												holder.edit_bt
														.setVisibility(View.GONE);
												holder.intention_bt
														.setVisibility(View.GONE);
												holder.res_bt
														.setVisibility(View.GONE);
												holder.delete_bt
														.setVisibility(View.GONE);
												holder.againPublish_bt
														.setVisibility(View.GONE);
												holder.resAndcheck_bt
														.setVisibility(View.VISIBLE);
												holder.supplement_bt
														.setVisibility(View.GONE);
												holder.analysis_bt
														.setVisibility(View.GONE);
												holder.btn_fahongbao.setVisibility(View.GONE);
                                                holder.btn_resourses_check.setVisibility(View.GONE);
											} else {
												// tptype 6 or 8 shows end_bt, res_bt and
												// supplement_bt. Here res_bt opens
												// FengchuanAnalysisActivity for tptype 6 and
												// FengchuanAnalysisNewActivity for 8, and supplement
												// sends type "1" to SBTask.
												if (datas.get(position)
														.getTptype() == 6
														|| datas.get(position)
																.getTptype() == 8) {
													holder.end_bt
															.setVisibility(View.VISIBLE);
													holder.pay_bt
															.setVisibility(View.GONE);
													holder.intention_bt
															.setVisibility(View.GONE);
													holder.edit_bt
															.setVisibility(View.GONE);
													holder.res_bt
															.setVisibility(View.VISIBLE);
													holder.delete_bt
															.setVisibility(View.GONE);
													holder.againPublish_bt
															.setVisibility(View.GONE);
													holder.resAndcheck_bt
															.setVisibility(View.GONE);
													holder.supplement_bt
															.setVisibility(View.VISIBLE);
													holder.analysis_bt
															.setVisibility(View.GONE);
													holder.btn_fahongbao.setVisibility(View.GONE);
                                                    holder.btn_resourses_check.setVisibility(View.GONE);
												} else {

													if (datas.get(position)
															.getTptype() == 7) {
														holder.end_bt
																.setVisibility(View.VISIBLE);
														holder.pay_bt
																.setVisibility(View.GONE);
														holder.intention_bt
																.setVisibility(View.GONE);
														holder.edit_bt
																.setVisibility(View.GONE);
														holder.res_bt
																.setVisibility(View.GONE);
														holder.delete_bt
																.setVisibility(View.GONE);
														holder.againPublish_bt
																.setVisibility(View.GONE);
														holder.resAndcheck_bt
																.setVisibility(View.VISIBLE);
														holder.supplement_bt
																.setVisibility(View.GONE);
														holder.analysis_bt
																.setVisibility(View.GONE);
														holder.btn_fahongbao.setVisibility(View.GONE);
                                                        holder.btn_resourses_check.setVisibility(View.GONE);
													} else {
														// tptype 3 and choose 2 show only resAndcheck_bt and
														// leave end_bt hidden from the reset, unlike tptype
														// 2, which shows both.
														if (datas
																.get(position)
																.getTptype() == 3) {
															holder.pay_bt
																	.setVisibility(View.GONE);
															holder.intention_bt
																	.setVisibility(View.GONE);
															holder.edit_bt
																	.setVisibility(View.GONE);
															holder.res_bt
																	.setVisibility(View.GONE);
															holder.delete_bt
																	.setVisibility(View.GONE);
															holder.againPublish_bt
																	.setVisibility(View.GONE);
															holder.resAndcheck_bt
																	.setVisibility(View.VISIBLE);
															holder.supplement_bt
																	.setVisibility(View.GONE);
															holder.analysis_bt
																	.setVisibility(View.GONE);
															holder.btn_fahongbao.setVisibility(View.GONE);
                                                            holder.btn_resourses_check.setVisibility(View.GONE);
														} else {
															if (datas
																	.get(position)
																	.getTptype() == 2) {
																holder.end_bt
																		.setVisibility(View.VISIBLE);
																holder.pay_bt
																		.setVisibility(View.GONE);
																holder.intention_bt
																		.setVisibility(View.GONE);
																holder.edit_bt
																		.setVisibility(View.GONE);
																holder.res_bt
																		.setVisibility(View.GONE);
																holder.delete_bt
																		.setVisibility(View.GONE);
																holder.againPublish_bt
																		.setVisibility(View.GONE);
																holder.resAndcheck_bt
																		.setVisibility(View.VISIBLE);
																holder.supplement_bt
																		.setVisibility(View.GONE);
																holder.analysis_bt
																		.setVisibility(View.GONE);
																holder.btn_fahongbao.setVisibility(View.GONE);
                                                                holder.btn_resourses_check.setVisibility(View.GONE);
															} else {
																if (datas
																		.get(position)
																		.getChoose() == 2) {
																	holder.pay_bt
																			.setVisibility(View.GONE);
																	holder.intention_bt
																			.setVisibility(View.GONE);
																	holder.edit_bt
																			.setVisibility(View.GONE);
																	holder.res_bt
																			.setVisibility(View.GONE);
																	holder.delete_bt
																			.setVisibility(View.GONE);
																	holder.againPublish_bt
																			.setVisibility(View.GONE);
																	holder.resAndcheck_bt
																			.setVisibility(View.VISIBLE);
																	holder.supplement_bt
																			.setVisibility(View.GONE);
																	holder.analysis_bt
																			.setVisibility(View.GONE);
																	holder.btn_fahongbao.setVisibility(View.GONE);
                                                                    holder.btn_resourses_check.setVisibility(View.GONE);
																} else {
																	// tptype 4 is the only in-progress layout with
																	// btn_fahongbao and btn_resourses_check.
																	// resAndcheck_bt is hidden, but btn_resourses_check
																	// runs the same click case, so it opens the same
																	// screen with the hongbao extra filled for tptype 4.
																	if (datas
																			.get(position)
																			.getTptype() == 4) {
																		holder.end_bt
																				.setVisibility(View.VISIBLE);
																		holder.pay_bt
																				.setVisibility(View.GONE);
																		holder.intention_bt
																				.setVisibility(View.GONE);
																		holder.edit_bt
																				.setVisibility(View.GONE);
																		holder.res_bt
																				.setVisibility(View.GONE);
																		holder.delete_bt
																				.setVisibility(View.GONE);
																		holder.againPublish_bt
																				.setVisibility(View.GONE);
																		holder.resAndcheck_bt
																		.setVisibility(View.GONE);
																		holder.supplement_bt
																				.setVisibility(View.GONE);
																		holder.analysis_bt
																				.setVisibility(View.GONE);
																		holder.btn_fahongbao.setVisibility(View.VISIBLE);
                                                                        holder.btn_resourses_check.setVisibility(View.VISIBLE);
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Re-edit (重新编辑). Most branches show edit_bt; the exceptions are tptype 15, categories
			// 91, 90 and 89, tptype 5, and tptype 6 or 8.
			case 2:
				holder.orderState.setText("(重新编辑)");
				holder.end_bt.setVisibility(View.GONE);
				// Category 98 shows edit_bt and res_bt; its edit click opens
				// ActivityAnchorReceipts with the OrderId extra.
				if(datas.get(position).getProductCategoryId() == 98){
					holder.pay_bt.setVisibility(View.GONE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.edit_bt.setVisibility(View.VISIBLE);
					holder.res_bt.setVisibility(View.VISIBLE);
					holder.delete_bt.setVisibility(View.GONE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.GONE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				}else{if(datas.get(position).getTptype() == 15){
					holder.end_bt.setVisibility(View.GONE);
					holder.pay_bt.setVisibility(View.GONE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.edit_bt.setVisibility(View.GONE);
					holder.res_bt.setVisibility(View.GONE);
					holder.delete_bt.setVisibility(View.GONE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.GONE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				}
				else{
					if (datas.get(position).getProductCategoryId() == 91) {
						holder.end_bt.setVisibility(View.GONE);
						holder.pay_bt.setVisibility(View.GONE);
						holder.intention_bt.setVisibility(View.GONE);
						holder.edit_bt.setVisibility(View.GONE);
						holder.res_bt.setVisibility(View.GONE);
						holder.delete_bt.setVisibility(View.GONE);
						holder.againPublish_bt.setVisibility(View.GONE);
						holder.resAndcheck_bt.setVisibility(View.GONE);
						holder.supplement_bt.setVisibility(View.GONE);
						holder.analysis_bt.setVisibility(View.GONE);
						holder.btn_fahongbao.setVisibility(View.GONE);
                        holder.btn_resourses_check.setVisibility(View.GONE);
					} else {
						if (datas.get(position).getProductCategoryId() == 90) {
							holder.end_bt.setVisibility(View.GONE);
							holder.pay_bt.setVisibility(View.GONE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.GONE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.GONE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							if (datas.get(position).getProductCategoryId() == 89) {
								holder.pay_bt.setVisibility(View.GONE);
								holder.intention_bt.setVisibility(View.GONE);
								holder.edit_bt.setVisibility(View.GONE);
								holder.res_bt.setVisibility(View.GONE);
								holder.delete_bt.setVisibility(View.GONE);
								holder.againPublish_bt.setVisibility(View.GONE);
								holder.resAndcheck_bt.setVisibility(View.GONE);
								holder.supplement_bt.setVisibility(View.GONE);
								holder.analysis_bt.setVisibility(View.GONE);
								holder.btn_fahongbao.setVisibility(View.GONE);
                                holder.btn_resourses_check.setVisibility(View.GONE);
							} else {
								// tptype 5 keeps only delete_bt in this state.
								if (datas.get(position).getTptype() == 5) {
									holder.pay_bt.setVisibility(View.GONE);
									holder.intention_bt.setVisibility(View.GONE);
										holder.edit_bt.setVisibility(View.GONE);
										holder.res_bt.setVisibility(View.GONE);
										holder.delete_bt.setVisibility(View.VISIBLE);
										holder.againPublish_bt.setVisibility(View.GONE);
										holder.resAndcheck_bt.setVisibility(View.GONE);
										holder.supplement_bt.setVisibility(View.GONE);
										holder.analysis_bt.setVisibility(View.GONE);
										holder.btn_fahongbao.setVisibility(View.GONE);
                                        holder.btn_resourses_check.setVisibility(View.GONE);
								} else {
									// tptype 0 with choose 1 shows edit_bt and res_bt; its edit
									// click opens ActivityResourcesTypeTask and passes the
									// category id as type.
									if (datas.get(position).getChoose() == 1
											&& datas.get(position).getTptype() == 0) {
										holder.pay_bt.setVisibility(View.GONE);
										holder.intention_bt.setVisibility(View.GONE);
										holder.edit_bt
												.setVisibility(View.VISIBLE);
										holder.res_bt.setVisibility(View.VISIBLE);
										holder.delete_bt.setVisibility(View.GONE);
										holder.againPublish_bt
												.setVisibility(View.GONE);
										holder.resAndcheck_bt
												.setVisibility(View.GONE);
										holder.supplement_bt
												.setVisibility(View.GONE);
										holder.analysis_bt.setVisibility(View.GONE);
										holder.btn_fahongbao.setVisibility(View.GONE);
                                        holder.btn_resourses_check.setVisibility(View.GONE);
									} else {
										// tptype 0 or 1 with choose 0 shows only edit_bt, which
										// opens ActivityOrderReceiving with the task type string.
										if ((datas.get(position).getTptype() == 0 || datas
												.get(position).getTptype() == 1)
												&& datas.get(position)
														.getChoose() == 0) {
											holder.pay_bt.setVisibility(View.GONE);
											holder.intention_bt.setVisibility(View.GONE);
											holder.edit_bt
													.setVisibility(View.VISIBLE);
											holder.res_bt.setVisibility(View.GONE);
											holder.delete_bt
													.setVisibility(View.GONE);
											holder.againPublish_bt
													.setVisibility(View.GONE);
											holder.resAndcheck_bt
													.setVisibility(View.GONE);
											holder.supplement_bt
													.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
										} else {
											// tptype 6 or 8 sets edit_bt to INVISIBLE rather than
											// GONE, so the button keeps its space in the row while
											// hidden; every other button is gone.
											if (datas.get(position)
													.getTptype() == 6
													|| datas.get(position)
															.getTptype() == 8) {
												holder.pay_bt
														.setVisibility(View.GONE);
												holder.intention_bt.setVisibility(View.GONE);
												holder.edit_bt
														.setVisibility(View.INVISIBLE);
												holder.res_bt
														.setVisibility(View.GONE);
												holder.delete_bt
														.setVisibility(View.GONE);
												holder.againPublish_bt
														.setVisibility(View.GONE);
												holder.resAndcheck_bt
														.setVisibility(View.GONE);
												holder.supplement_bt
														.setVisibility(View.GONE);
												holder.analysis_bt.setVisibility(View.GONE);
												holder.btn_fahongbao.setVisibility(View.GONE);
                                                holder.btn_resourses_check.setVisibility(View.GONE);
											} else {

												// tptype 7, 3, 2, choose 2 and tptype 4 each show
												// only edit_bt. The edit click sends tptype 3 to
												// ActivityEditorRecruitment with a lower-case
												// orderId key plus wState, while the others use
												// OrderId.
												if (datas.get(position)
														.getTptype() == 7) {
													holder.pay_bt
															.setVisibility(View.GONE);
													holder.intention_bt.setVisibility(View.GONE);
													holder.edit_bt
															.setVisibility(View.VISIBLE);
													holder.res_bt
															.setVisibility(View.GONE);
													holder.delete_bt
															.setVisibility(View.GONE);
													holder.againPublish_bt
															.setVisibility(View.GONE);
													holder.resAndcheck_bt
															.setVisibility(View.GONE);
													holder.supplement_bt
															.setVisibility(View.GONE);
													holder.analysis_bt.setVisibility(View.GONE);
													holder.btn_fahongbao.setVisibility(View.GONE);
                                                    holder.btn_resourses_check.setVisibility(View.GONE);
												} else {

													if (datas.get(position)
															.getTptype() == 3) {
														holder.pay_bt
																.setVisibility(View.GONE);
														holder.intention_bt.setVisibility(View.GONE);
														holder.edit_bt
																.setVisibility(View.VISIBLE);
														holder.res_bt
																.setVisibility(View.GONE);
														holder.delete_bt
																.setVisibility(View.GONE);
														holder.againPublish_bt
																.setVisibility(View.GONE);
														holder.resAndcheck_bt
																.setVisibility(View.GONE);
														holder.supplement_bt
																.setVisibility(View.GONE);
														holder.analysis_bt.setVisibility(View.GONE);
														holder.btn_fahongbao.setVisibility(View.GONE);
                                                        holder.btn_resourses_check.setVisibility(View.GONE);
													} else {
														if (datas
																.get(position)
																.getTptype() == 2) {
															holder.pay_bt
																	.setVisibility(View.GONE);
															holder.intention_bt.setVisibility(View.GONE);
															holder.edit_bt
																	.setVisibility(View.VISIBLE);
															holder.res_bt
																	.setVisibility(View.GONE);
															holder.delete_bt
																	.setVisibility(View.GONE);
															holder.againPublish_bt
																	.setVisibility(View.GONE);
															holder.resAndcheck_bt
																	.setVisibility(View.GONE);
															holder.supplement_bt
																	.setVisibility(View.GONE);
															holder.analysis_bt.setVisibility(View.GONE);
															holder.btn_fahongbao.setVisibility(View.GONE);
                                                            holder.btn_resourses_check.setVisibility(View.GONE);
														} else {
															if (datas
																	.get(position)
																	.getChoose() == 2) {
																holder.pay_bt
																		.setVisibility(View.GONE);
																holder.intention_bt.setVisibility(View.GONE);
																holder.edit_bt
																		.setVisibility(View.VISIBLE);
																holder.res_bt
																		.setVisibility(View.GONE);
																holder.delete_bt
																		.setVisibility(View.GONE);
																holder.againPublish_bt
																		.setVisibility(View.GONE);
																holder.resAndcheck_bt
																		.setVisibility(View.GONE);
																holder.supplement_bt
																		.setVisibility(View.GONE);
																holder.analysis_bt.setVisibility(View.GONE);
																holder.btn_fahongbao.setVisibility(View.GONE);
                                                                holder.btn_resourses_check.setVisibility(View.GONE);
															} else {
																if (datas
																		.get(position)
																		.getTptype() == 4) {
																	holder.pay_bt
																			.setVisibility(View.GONE);
																	holder.intention_bt.setVisibility(View.GONE);
																	holder.edit_bt
																			.setVisibility(View.VISIBLE);
																	holder.res_bt
																			.setVisibility(View.GONE);
																	holder.delete_bt
																			.setVisibility(View.GONE);
																	holder.againPublish_bt
																			.setVisibility(View.GONE);
																	holder.resAndcheck_bt
																			.setVisibility(View.GONE);
																	holder.supplement_bt
																			.setVisibility(View.GONE);
																	holder.analysis_bt.setVisibility(View.GONE);
																	holder.btn_fahongbao.setVisibility(View.GONE);
                                                                    holder.btn_resourses_check.setVisibility(View.GONE);
																}
															}

														}
													}

												}
											}
										}
									}
								}
							}
						}
					}
				}
				}
				break;
			// Ended (已结束). delete_bt is visible in every branch, and most branches also offer
			// againPublish_bt, resAndcheck_bt and analysis_bt.
			case 3:
				holder.orderState.setText("(已结束)");
				holder.end_bt.setVisibility(View.GONE);
				// Category 98 shows delete_bt and resAndcheck_bt; tptype 15 (next test) shows
				// delete_bt and analysis_bt, which opens AdvertisementActivity with the order id.
				if (datas.get(position).getProductCategoryId() == 98) {
					holder.pay_bt.setVisibility(View.GONE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.edit_bt.setVisibility(View.GONE);
					holder.res_bt.setVisibility(View.GONE);
					holder.delete_bt.setVisibility(View.VISIBLE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.VISIBLE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				} else {
					if (datas.get(position).getTptype() == 15) {
						holder.end_bt.setVisibility(View.GONE);
						holder.pay_bt.setVisibility(View.GONE);
						holder.intention_bt.setVisibility(View.GONE);
						holder.edit_bt.setVisibility(View.GONE);
						holder.res_bt.setVisibility(View.GONE);
						holder.delete_bt.setVisibility(View.VISIBLE);
						holder.againPublish_bt.setVisibility(View.GONE);
						holder.resAndcheck_bt.setVisibility(View.GONE);
						holder.supplement_bt.setVisibility(View.GONE);
						holder.analysis_bt.setVisibility(View.VISIBLE);
						holder.btn_fahongbao.setVisibility(View.GONE);
                        holder.btn_resourses_check.setVisibility(View.GONE);
					} else {
						// Category 91 shows delete, againPublish and resAndcheck. Its republish
						// opens newactivitystburltask with AgainOrderId unless its tptype is 2,
						// because the republish click tests tptype 2 before category 91.
						if (datas.get(position).getProductCategoryId() == 91) {
							holder.end_bt.setVisibility(View.GONE);
							holder.pay_bt.setVisibility(View.GONE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.VISIBLE);
							holder.againPublish_bt.setVisibility(View.VISIBLE);
							holder.resAndcheck_bt.setVisibility(View.VISIBLE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							// Categories 90 and 89 show intention_bt and delete_bt; tptype 5,
							// tested right after, shows only delete_bt.
							if (datas.get(position).getProductCategoryId() == 90) {
								holder.end_bt.setVisibility(View.GONE);
								holder.pay_bt.setVisibility(View.GONE);
								holder.intention_bt.setVisibility(View.VISIBLE);
								holder.edit_bt.setVisibility(View.GONE);
								holder.res_bt.setVisibility(View.GONE);
								holder.delete_bt.setVisibility(View.VISIBLE);
								holder.againPublish_bt.setVisibility(View.GONE);
								holder.resAndcheck_bt.setVisibility(View.GONE);
								holder.supplement_bt.setVisibility(View.GONE);
								holder.analysis_bt.setVisibility(View.GONE);
								holder.btn_fahongbao.setVisibility(View.GONE);
                                holder.btn_resourses_check.setVisibility(View.GONE);
							} else {
								if (datas.get(position).getProductCategoryId() == 89) {
									holder.pay_bt.setVisibility(View.GONE);
									holder.intention_bt.setVisibility(View.VISIBLE);
									holder.edit_bt.setVisibility(View.GONE);
									holder.res_bt.setVisibility(View.GONE);
									holder.delete_bt.setVisibility(View.VISIBLE);
									holder.againPublish_bt.setVisibility(View.GONE);
									holder.resAndcheck_bt.setVisibility(View.GONE);
									holder.supplement_bt.setVisibility(View.GONE);
									holder.analysis_bt.setVisibility(View.GONE);
									holder.btn_fahongbao.setVisibility(View.GONE);
                                    holder.btn_resourses_check.setVisibility(View.GONE);
								} else {
									if (datas.get(position).getTptype() == 5) {
										holder.pay_bt.setVisibility(View.GONE);
										holder.intention_bt.setVisibility(View.GONE);
											holder.edit_bt.setVisibility(View.GONE);
											holder.res_bt.setVisibility(View.GONE);
											holder.delete_bt.setVisibility(View.VISIBLE);
											holder.againPublish_bt.setVisibility(View.GONE);
											holder.resAndcheck_bt.setVisibility(View.GONE);
											holder.supplement_bt.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
									} else {
										// tptype 0 with choose 1, tptype 0 or 1 with choose 0, and
										// tptype 7 share one layout: delete, againPublish,
										// resAndcheck and analysis.
										if (datas.get(position).getChoose() == 1
												&& datas.get(position).getTptype() == 0) {

											holder.pay_bt.setVisibility(View.GONE);
											holder.intention_bt.setVisibility(View.GONE);
											holder.edit_bt.setVisibility(View.GONE);
											holder.res_bt.setVisibility(View.GONE);
											holder.delete_bt.setVisibility(View.VISIBLE);
											holder.againPublish_bt
													.setVisibility(View.VISIBLE);
											holder.resAndcheck_bt
													.setVisibility(View.VISIBLE);
											holder.supplement_bt
													.setVisibility(View.GONE);
											holder.analysis_bt
													.setVisibility(View.VISIBLE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
										} else {
											if ((datas.get(position).getTptype() == 0 || datas
													.get(position).getTptype() == 1)
													&& datas.get(position)
															.getChoose() == 0) {

												holder.pay_bt.setVisibility(View.GONE);
												holder.intention_bt.setVisibility(View.GONE);
												holder.edit_bt.setVisibility(View.GONE);
												holder.res_bt.setVisibility(View.GONE);
												holder.delete_bt
														.setVisibility(View.VISIBLE);
												holder.againPublish_bt
														.setVisibility(View.VISIBLE);
												holder.resAndcheck_bt
														.setVisibility(View.VISIBLE);
												holder.supplement_bt
														.setVisibility(View.GONE);
												holder.analysis_bt
														.setVisibility(View.VISIBLE);
												holder.btn_fahongbao.setVisibility(View.GONE);
                                                holder.btn_resourses_check.setVisibility(View.GONE);
											} else {
												if (datas.get(position)
														.getTptype() == 7) {

													holder.pay_bt
															.setVisibility(View.GONE);
													holder.intention_bt.setVisibility(View.GONE);
													holder.edit_bt
															.setVisibility(View.GONE);
													holder.res_bt
															.setVisibility(View.GONE);
													holder.delete_bt
															.setVisibility(View.VISIBLE);
													holder.againPublish_bt
															.setVisibility(View.VISIBLE);
													holder.resAndcheck_bt
															.setVisibility(View.VISIBLE);
													holder.supplement_bt
															.setVisibility(View.GONE);
													holder.analysis_bt
															.setVisibility(View.VISIBLE);
													holder.btn_fahongbao.setVisibility(View.GONE);
                                                    holder.btn_resourses_check.setVisibility(View.GONE);
												} else {
													// tptype 6 or 8 shows res_bt, delete_bt and
													// analysis_bt with no republish button; res_bt opens
													// FengchuanAnalysisActivity or
													// FengchuanAnalysisNewActivity as in the in-progress
													// state.
													if (datas
															.get(position)
															.getTptype() == 6
															|| datas.get(position)
																	.getTptype() == 8) {

														holder.pay_bt
																.setVisibility(View.GONE);
														holder.intention_bt.setVisibility(View.GONE);
														holder.edit_bt
																.setVisibility(View.GONE);
														holder.res_bt
																.setVisibility(View.VISIBLE);
														holder.delete_bt
																.setVisibility(View.VISIBLE);
														holder.againPublish_bt
																.setVisibility(View.GONE);
														holder.resAndcheck_bt
																.setVisibility(View.GONE);
														holder.supplement_bt
																.setVisibility(View.GONE);
														holder.analysis_bt
																.setVisibility(View.VISIBLE);
														holder.btn_fahongbao.setVisibility(View.GONE);
                                                        holder.btn_resourses_check.setVisibility(View.GONE);
													} else {
														// tptype 3, tptype 2 and choose 2 use the same
														// four-button layout as tptype 7: delete,
														// againPublish, resAndcheck and analysis.
														if (datas
																.get(position)
																.getTptype() == 3) {
															holder.pay_bt
																	.setVisibility(View.GONE);
															holder.intention_bt.setVisibility(View.GONE);
															holder.edit_bt
																	.setVisibility(View.GONE);
															holder.res_bt
																	.setVisibility(View.GONE);
															holder.delete_bt
																	.setVisibility(View.VISIBLE);
															holder.againPublish_bt
																	.setVisibility(View.VISIBLE);
															holder.resAndcheck_bt
																	.setVisibility(View.VISIBLE);
															holder.supplement_bt
																	.setVisibility(View.GONE);
															holder.analysis_bt
																	.setVisibility(View.VISIBLE);
															holder.btn_fahongbao.setVisibility(View.GONE);
                                                            holder.btn_resourses_check.setVisibility(View.GONE);
														} else {
															if (datas
																	.get(position)
																	.getTptype() == 2) {
																holder.pay_bt
																		.setVisibility(View.GONE);
																holder.intention_bt.setVisibility(View.GONE);
																holder.edit_bt
																		.setVisibility(View.GONE);
																holder.res_bt
																		.setVisibility(View.GONE);
																holder.delete_bt
																		.setVisibility(View.VISIBLE);
																holder.againPublish_bt
																		.setVisibility(View.VISIBLE);
																holder.resAndcheck_bt
																		.setVisibility(View.VISIBLE);
																holder.supplement_bt
																		.setVisibility(View.GONE);
																holder.analysis_bt
																		.setVisibility(View.VISIBLE);
																holder.btn_fahongbao.setVisibility(View.GONE);
                                                                holder.btn_resourses_check.setVisibility(View.GONE);
															} else {
																if (datas
																		.get(position)
																		.getChoose() == 2) {
																	holder.pay_bt
																			.setVisibility(View.GONE);
																	holder.intention_bt.setVisibility(View.GONE);
																	holder.edit_bt
																			.setVisibility(View.GONE);
																	holder.res_bt
																			.setVisibility(View.GONE);
																	holder.delete_bt
																			.setVisibility(View.VISIBLE);
																	holder.againPublish_bt
																			.setVisibility(View.VISIBLE);
																	holder.resAndcheck_bt
																			.setVisibility(View.VISIBLE);
																	holder.supplement_bt
																			.setVisibility(View.GONE);
																	holder.analysis_bt
																			.setVisibility(View.VISIBLE);
																	holder.btn_fahongbao.setVisibility(View.GONE);
                                                                    holder.btn_resourses_check.setVisibility(View.GONE);
																} else {
																	// tptype 4 swaps resAndcheck_bt for
																	// btn_resourses_check, which runs the same click
																	// case; because tptype is 4, the hongbao extra it
																	// sends is 红包领取情况 (red envelope claim status).
																	if (datas
																			.get(position)
																			.getTptype() == 4) {

																		holder.pay_bt
																				.setVisibility(View.GONE);
																		holder.intention_bt.setVisibility(View.GONE);
																		holder.edit_bt
																				.setVisibility(View.GONE);
																		holder.res_bt
																				.setVisibility(View.GONE);
																		holder.delete_bt
																				.setVisibility(View.VISIBLE);
																		holder.againPublish_bt
																				.setVisibility(View.VISIBLE);
																		holder.resAndcheck_bt
																				.setVisibility(View.GONE);
																		holder.supplement_bt
																				.setVisibility(View.GONE);
																		holder.analysis_bt
																				.setVisibility(View.VISIBLE);
																		holder.btn_fahongbao.setVisibility(View.GONE);
                                                                        holder.btn_resourses_check.setVisibility(View.VISIBLE);
																	}
																}
															}

														}
													}

												}
											}
										}
									}
								}

							}
						}
					}
				}
				break;
			// Ended early (提前结束). Layouts match the ended case except two: tptype 15 shows only
			// delete_bt, and category 91 shows intention, delete, resAndcheck and analysis with no
			// republish.
			case 4:
				holder.orderState.setText("(提前结束)");
				holder.end_bt.setVisibility(View.GONE);
				if (datas.get(position).getProductCategoryId() == 98) {
					holder.pay_bt.setVisibility(View.GONE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.edit_bt.setVisibility(View.GONE);
					holder.res_bt.setVisibility(View.GONE);
					holder.delete_bt.setVisibility(View.VISIBLE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.VISIBLE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				} else {
					if (datas.get(position).getTptype() == 15) {
						holder.end_bt.setVisibility(View.GONE);
						holder.pay_bt.setVisibility(View.GONE);
						holder.intention_bt.setVisibility(View.GONE);
						holder.edit_bt.setVisibility(View.GONE);
						holder.res_bt.setVisibility(View.GONE);
						holder.delete_bt.setVisibility(View.VISIBLE);
						holder.againPublish_bt.setVisibility(View.GONE);
						holder.resAndcheck_bt.setVisibility(View.GONE);
						holder.supplement_bt.setVisibility(View.GONE);
						holder.analysis_bt.setVisibility(View.GONE);
						holder.btn_fahongbao.setVisibility(View.GONE);
                        holder.btn_resourses_check.setVisibility(View.GONE);
					} else {
						// Category 91 ended early shows intention_bt, which opens
						// IntendedUsersActivity because the intention click sends only category 90
						// to YXSUsersActivity.
						if (datas.get(position).getProductCategoryId() == 91) {
							holder.end_bt.setVisibility(View.GONE);
							holder.pay_bt.setVisibility(View.GONE);
							holder.intention_bt.setVisibility(View.VISIBLE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.VISIBLE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.VISIBLE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.VISIBLE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							if (datas.get(position).getProductCategoryId() == 90) {
								holder.end_bt.setVisibility(View.GONE);
								holder.pay_bt.setVisibility(View.GONE);
								holder.intention_bt.setVisibility(View.VISIBLE);
								holder.edit_bt.setVisibility(View.GONE);
								holder.res_bt.setVisibility(View.GONE);
								holder.delete_bt.setVisibility(View.VISIBLE);
								holder.againPublish_bt.setVisibility(View.GONE);
								holder.resAndcheck_bt.setVisibility(View.GONE);
								holder.supplement_bt.setVisibility(View.GONE);
								holder.analysis_bt.setVisibility(View.GONE);
								holder.btn_fahongbao.setVisibility(View.GONE);
                                holder.btn_resourses_check.setVisibility(View.GONE);
							} else {
								if (datas.get(position).getProductCategoryId() == 89) {
									holder.pay_bt.setVisibility(View.GONE);
									holder.intention_bt.setVisibility(View.VISIBLE);
									holder.edit_bt.setVisibility(View.GONE);
									holder.res_bt.setVisibility(View.GONE);
									holder.delete_bt.setVisibility(View.VISIBLE);
									holder.againPublish_bt.setVisibility(View.GONE);
									holder.resAndcheck_bt.setVisibility(View.GONE);
									holder.supplement_bt.setVisibility(View.GONE);
									holder.analysis_bt.setVisibility(View.GONE);
									holder.btn_fahongbao.setVisibility(View.GONE);
                                    holder.btn_resourses_check.setVisibility(View.GONE);
								} else {
									if (datas.get(position).getTptype() == 5) {
										holder.pay_bt.setVisibility(View.GONE);
										holder.intention_bt.setVisibility(View.GONE);
											holder.edit_bt.setVisibility(View.GONE);
											holder.res_bt.setVisibility(View.GONE);
											holder.delete_bt.setVisibility(View.VISIBLE);
											holder.againPublish_bt.setVisibility(View.GONE);
											holder.resAndcheck_bt.setVisibility(View.GONE);
											holder.supplement_bt.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
									} else {
										if (datas.get(position).getChoose() == 1
												&& datas.get(position).getTptype() == 0) {

											holder.pay_bt.setVisibility(View.GONE);
											holder.intention_bt.setVisibility(View.GONE);
											holder.edit_bt.setVisibility(View.GONE);
											holder.res_bt.setVisibility(View.GONE);
											holder.delete_bt
													.setVisibility(View.VISIBLE);
											holder.againPublish_bt
													.setVisibility(View.VISIBLE);
											holder.resAndcheck_bt
													.setVisibility(View.VISIBLE);
											holder.supplement_bt
													.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.VISIBLE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
										} else {
											if ((datas.get(position).getTptype() == 0 || datas
													.get(position).getTptype() == 1)
													&& datas.get(position)
															.getChoose() == 0) {

												holder.pay_bt.setVisibility(View.GONE);
												holder.intention_bt.setVisibility(View.GONE);
												holder.edit_bt.setVisibility(View.GONE);
												holder.res_bt.setVisibility(View.GONE);
												holder.delete_bt
														.setVisibility(View.VISIBLE);
												holder.againPublish_bt
														.setVisibility(View.VISIBLE);
												holder.resAndcheck_bt
														.setVisibility(View.VISIBLE);
												holder.supplement_bt
														.setVisibility(View.GONE);
												holder.analysis_bt.setVisibility(View.VISIBLE);
												holder.btn_fahongbao.setVisibility(View.GONE);
                                                holder.btn_resourses_check.setVisibility(View.GONE);
											} else {
												if (datas.get(position)
														.getTptype() == 7) {

													holder.pay_bt
															.setVisibility(View.GONE);
													holder.intention_bt.setVisibility(View.GONE);
													holder.edit_bt
															.setVisibility(View.GONE);
													holder.res_bt
															.setVisibility(View.GONE);
													holder.delete_bt.setVisibility(View.VISIBLE);
													holder.againPublish_bt
															.setVisibility(View.VISIBLE);
													holder.resAndcheck_bt
															.setVisibility(View.VISIBLE);
													holder.supplement_bt
															.setVisibility(View.GONE);
													holder.analysis_bt
															.setVisibility(View.VISIBLE);
													holder.btn_fahongbao.setVisibility(View.GONE);
                                                    holder.btn_resourses_check.setVisibility(View.GONE);
												} else {
													if (datas
															.get(position)
															.getTptype() == 6
															|| datas.get(position)
																	.getTptype() == 8) {

														holder.pay_bt.setVisibility(View.GONE);
														holder.intention_bt.setVisibility(View.GONE);
														holder.edit_bt.setVisibility(View.GONE);
														holder.res_bt.setVisibility(View.VISIBLE);
														holder.delete_bt
																.setVisibility(View.VISIBLE);
														holder.againPublish_bt
																.setVisibility(View.GONE);
														holder.resAndcheck_bt
																.setVisibility(View.GONE);
														holder.supplement_bt
																.setVisibility(View.GONE);
														holder.analysis_bt
																.setVisibility(View.VISIBLE);
														holder.btn_fahongbao.setVisibility(View.GONE);
                                                        holder.btn_resourses_check.setVisibility(View.GONE);
													} else {

														if (datas
																.get(position)
																.getTptype() == 3) {

															holder.pay_bt
																	.setVisibility(View.GONE);
															holder.intention_bt.setVisibility(View.GONE);
															holder.edit_bt
																	.setVisibility(View.GONE);
															holder.res_bt
																	.setVisibility(View.GONE);
															holder.delete_bt
																	.setVisibility(View.VISIBLE);
															holder.againPublish_bt
																	.setVisibility(View.VISIBLE);
															holder.resAndcheck_bt
																	.setVisibility(View.VISIBLE);
															holder.supplement_bt
																	.setVisibility(View.GONE);
															holder.analysis_bt
																	.setVisibility(View.VISIBLE);
															holder.btn_fahongbao.setVisibility(View.GONE);
                                                            holder.btn_resourses_check.setVisibility(View.GONE);
														} else {

															if (datas
																	.get(position)
																	.getTptype() == 2) {

																holder.pay_bt
																		.setVisibility(View.GONE);
																holder.intention_bt.setVisibility(View.GONE);
																holder.edit_bt
																		.setVisibility(View.GONE);
																holder.res_bt
																		.setVisibility(View.GONE);
																holder.delete_bt
																		.setVisibility(View.VISIBLE);
																holder.againPublish_bt
																		.setVisibility(View.VISIBLE);
																holder.resAndcheck_bt
																		.setVisibility(View.VISIBLE);
																holder.supplement_bt
																		.setVisibility(View.GONE);
																holder.analysis_bt
																		.setVisibility(View.VISIBLE);
																holder.btn_fahongbao.setVisibility(View.GONE);
                                                                holder.btn_resourses_check.setVisibility(View.GONE);
															} else {

																if (datas
																		.get(position)
																		.getChoose() == 2) {
																	holder.pay_bt.setVisibility(View.GONE);
																	holder.intention_bt.setVisibility(View.GONE);
																	holder.edit_bt
																			.setVisibility(View.GONE);
																	holder.res_bt
																			.setVisibility(View.GONE);
																	holder.delete_bt
																			.setVisibility(View.VISIBLE);
																	holder.againPublish_bt
																			.setVisibility(View.VISIBLE);
																	holder.resAndcheck_bt
																			.setVisibility(View.VISIBLE);
																	holder.supplement_bt
																			.setVisibility(View.GONE);
																	holder.analysis_bt
																			.setVisibility(View.VISIBLE);
																	holder.btn_fahongbao.setVisibility(View.GONE);
                                                                    holder.btn_resourses_check.setVisibility(View.GONE);
																} else {

																	if (datas
																			.get(position)
																			.getTptype() == 4) {
																		holder.pay_bt.setVisibility(View.GONE);
																		holder.intention_bt.setVisibility(View.GONE);
																		holder.edit_bt
																				.setVisibility(View.GONE);
																		holder.res_bt
																				.setVisibility(View.GONE);
																		holder.delete_bt
																				.setVisibility(View.VISIBLE);
																		holder.againPublish_bt
																				.setVisibility(View.VISIBLE);
																		holder.resAndcheck_bt
																				.setVisibility(View.GONE);
																		holder.supplement_bt
																				.setVisibility(View.GONE);
																		holder.analysis_bt
																				.setVisibility(View.VISIBLE);
																		holder.btn_fahongbao.setVisibility(View.GONE);
                                                                        holder.btn_resourses_check.setVisibility(View.VISIBLE);
																	}
																}
															}
														}

													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Not passed (未通过). Every branch shows delete_bt; category 98 and tptype 0 with choose
			// 1 also show res_bt, and tptype 0 or 1 with choose 0, tptype 7, 3, 2, choose 2 and
			// tptype 4 add againPublish_bt.
			default:
				holder.orderState.setText("(未通过)");
				holder.end_bt.setVisibility(View.GONE);
				if (datas.get(position).getProductCategoryId() == 98) {
					holder.pay_bt.setVisibility(View.GONE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.edit_bt.setVisibility(View.GONE);
					holder.res_bt.setVisibility(View.VISIBLE);
					holder.delete_bt.setVisibility(View.VISIBLE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.GONE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				} else {
					if (datas.get(position).getTptype() == 15) {
						holder.end_bt.setVisibility(View.GONE);
						holder.pay_bt.setVisibility(View.GONE);
						holder.intention_bt.setVisibility(View.GONE);
						holder.edit_bt.setVisibility(View.GONE);
						holder.res_bt.setVisibility(View.GONE);
						holder.delete_bt.setVisibility(View.VISIBLE);
						holder.againPublish_bt.setVisibility(View.GONE);
						holder.resAndcheck_bt.setVisibility(View.GONE);
						holder.supplement_bt.setVisibility(View.GONE);
						holder.analysis_bt.setVisibility(View.GONE);
						holder.btn_fahongbao.setVisibility(View.GONE);
                        holder.btn_resourses_check.setVisibility(View.GONE);
					} else {
						if (datas.get(position).getProductCategoryId() == 91) {
							holder.end_bt.setVisibility(View.GONE);
							holder.pay_bt.setVisibility(View.GONE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.VISIBLE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.GONE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							if (datas.get(position).getProductCategoryId() == 90) {
								holder.end_bt.setVisibility(View.GONE);
								holder.pay_bt.setVisibility(View.GONE);
								holder.intention_bt.setVisibility(View.GONE);
								holder.edit_bt.setVisibility(View.GONE);
								holder.res_bt.setVisibility(View.GONE);
								holder.delete_bt.setVisibility(View.VISIBLE);
								holder.againPublish_bt.setVisibility(View.GONE);
								holder.resAndcheck_bt.setVisibility(View.GONE);
								holder.supplement_bt.setVisibility(View.GONE);
								holder.analysis_bt.setVisibility(View.GONE);
								holder.btn_fahongbao.setVisibility(View.GONE);
                                holder.btn_resourses_check.setVisibility(View.GONE);
							} else {
								if (datas.get(position).getProductCategoryId() == 89) {
									holder.pay_bt.setVisibility(View.GONE);
									holder.intention_bt.setVisibility(View.GONE);
									holder.edit_bt.setVisibility(View.GONE);
									holder.res_bt.setVisibility(View.GONE);
									holder.delete_bt.setVisibility(View.VISIBLE);
									holder.againPublish_bt.setVisibility(View.GONE);
									holder.resAndcheck_bt.setVisibility(View.GONE);
									holder.supplement_bt.setVisibility(View.GONE);
									holder.analysis_bt.setVisibility(View.GONE);
									holder.btn_fahongbao.setVisibility(View.GONE);
                                    holder.btn_resourses_check.setVisibility(View.GONE);
								} else {
									if (datas.get(position).getTptype() == 5) {
										holder.pay_bt.setVisibility(View.GONE);
										holder.intention_bt.setVisibility(View.GONE);
										holder.edit_bt.setVisibility(View.GONE);
										holder.res_bt.setVisibility(View.GONE);
										holder.delete_bt.setVisibility(View.VISIBLE);
										holder.againPublish_bt.setVisibility(View.GONE);
										holder.resAndcheck_bt.setVisibility(View.GONE);
										holder.supplement_bt.setVisibility(View.GONE);
										holder.analysis_bt.setVisibility(View.GONE);
										holder.btn_fahongbao.setVisibility(View.GONE);
                                        holder.btn_resourses_check.setVisibility(View.GONE);
									} else {
										// tptype 0 with choose 1 is the only branch besides
										// category 98 that keeps res_bt here, and it also offers
										// againPublish_bt.
										if (datas.get(position).getChoose() == 1
												&& datas.get(position).getTptype() == 0) {

											holder.pay_bt.setVisibility(View.GONE);
											holder.intention_bt.setVisibility(View.GONE);
											holder.edit_bt.setVisibility(View.GONE);
											holder.res_bt.setVisibility(View.VISIBLE);
											holder.delete_bt.setVisibility(View.VISIBLE);
											holder.againPublish_bt
													.setVisibility(View.VISIBLE);
											holder.resAndcheck_bt.setVisibility(View.GONE);
											holder.supplement_bt.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
										} else {
											if ((datas.get(position).getTptype() == 0 || datas
													.get(position).getTptype() == 1)
													&& datas.get(position)
															.getChoose() == 0) {

												holder.pay_bt.setVisibility(View.GONE);
												holder.intention_bt.setVisibility(View.GONE);
												holder.edit_bt.setVisibility(View.GONE);
												holder.res_bt.setVisibility(View.GONE);
												holder.delete_bt.setVisibility(View.VISIBLE);
												holder.againPublish_bt
														.setVisibility(View.VISIBLE);
												holder.resAndcheck_bt
														.setVisibility(View.GONE);
												holder.supplement_bt
														.setVisibility(View.GONE);
												holder.analysis_bt.setVisibility(View.GONE);
												holder.btn_fahongbao.setVisibility(View.GONE);
                                                holder.btn_resourses_check.setVisibility(View.GONE);
											} else {
												if (datas.get(position)
														.getTptype() == 7) {

													holder.pay_bt
															.setVisibility(View.GONE);
													holder.intention_bt.setVisibility(View.GONE);
													holder.edit_bt
															.setVisibility(View.GONE);
													holder.res_bt
															.setVisibility(View.GONE);
													holder.delete_bt.setVisibility(View.VISIBLE);
													holder.againPublish_bt
															.setVisibility(View.VISIBLE);
													holder.resAndcheck_bt
															.setVisibility(View.GONE);
													holder.supplement_bt
															.setVisibility(View.GONE);
													holder.analysis_bt
															.setVisibility(View.GONE);
													holder.btn_fahongbao.setVisibility(View.GONE);
                                                    holder.btn_resourses_check.setVisibility(View.GONE);
												} else {
													// tptype 6 or 8 gets delete_bt alone, while the
													// tptype 3, 2, choose 2 and tptype 4 branches below
													// add againPublish_bt.
													if (datas
															.get(position)
															.getTptype() == 6
															|| datas.get(position)
																	.getTptype() == 8) {

														holder.pay_bt.setVisibility(View.GONE);
														holder.intention_bt.setVisibility(View.GONE);
														holder.edit_bt.setVisibility(View.GONE);
														holder.res_bt.setVisibility(View.GONE);
														holder.delete_bt
																.setVisibility(View.VISIBLE);
														holder.againPublish_bt
																.setVisibility(View.GONE);
														holder.resAndcheck_bt
																.setVisibility(View.GONE);
														holder.supplement_bt
																.setVisibility(View.GONE);
														holder.analysis_bt
																.setVisibility(View.GONE);
														holder.btn_fahongbao.setVisibility(View.GONE);
                                                        holder.btn_resourses_check.setVisibility(View.GONE);
													} else {

														if (datas
																.get(position)
																.getTptype() == 3) {

															holder.pay_bt
																	.setVisibility(View.GONE);
															holder.intention_bt.setVisibility(View.GONE);
															holder.edit_bt
																	.setVisibility(View.GONE);
															holder.res_bt
																	.setVisibility(View.GONE);
															holder.delete_bt
																	.setVisibility(View.VISIBLE);
															holder.againPublish_bt
																	.setVisibility(View.VISIBLE);
															holder.resAndcheck_bt
																	.setVisibility(View.GONE);
															holder.supplement_bt
																	.setVisibility(View.GONE);
															holder.analysis_bt
																	.setVisibility(View.GONE);
															holder.btn_fahongbao.setVisibility(View.GONE);
                                                            holder.btn_resourses_check.setVisibility(View.GONE);
														} else {
															if (datas
																	.get(position)
																	.getTptype() == 2) {
																holder.pay_bt
																		.setVisibility(View.GONE);
																holder.intention_bt.setVisibility(View.GONE);
																holder.edit_bt
																		.setVisibility(View.GONE);
																holder.res_bt
																		.setVisibility(View.GONE);
																holder.delete_bt
																		.setVisibility(View.VISIBLE);
																holder.againPublish_bt
																		.setVisibility(View.VISIBLE);
																holder.resAndcheck_bt
																		.setVisibility(View.GONE);
																holder.supplement_bt
																		.setVisibility(View.GONE);
																holder.analysis_bt
																		.setVisibility(View.GONE);
																holder.btn_fahongbao.setVisibility(View.GONE);
                                                                holder.btn_resourses_check.setVisibility(View.GONE);
															} else {

																if (datas
																		.get(position)
																		.getChoose() == 2) {
																	holder.pay_bt.setVisibility(View.GONE);
																	holder.intention_bt.setVisibility(View.GONE);
																	holder.edit_bt
																			.setVisibility(View.GONE);
																	holder.res_bt
																			.setVisibility(View.GONE);
																	holder.delete_bt
																			.setVisibility(View.VISIBLE);
																	holder.againPublish_bt
																			.setVisibility(View.VISIBLE);
																	holder.resAndcheck_bt
																			.setVisibility(View.GONE);
																	holder.supplement_bt
																			.setVisibility(View.GONE);
																	holder.analysis_bt
																			.setVisibility(View.GONE);
																	holder.btn_fahongbao.setVisibility(View.GONE);
                                                                    holder.btn_resourses_check.setVisibility(View.GONE);
																} else {

																	if (datas
																			.get(position)
																			.getTptype() == 4) {
																		holder.pay_bt.setVisibility(View.GONE);
																		holder.intention_bt.setVisibility(View.GONE);
																		holder.edit_bt
																				.setVisibility(View.GONE);
																		holder.res_bt
																				.setVisibility(View.GONE);
																		holder.delete_bt
																				.setVisibility(View.VISIBLE);
																		holder.againPublish_bt
																				.setVisibility(View.VISIBLE);
																		holder.resAndcheck_bt
																				.setVisibility(View.GONE);
																		holder.supplement_bt
																				.setVisibility(View.GONE);
																		holder.analysis_bt
																				.setVisibility(View.GONE);
																		holder.btn_fahongbao.setVisibility(View.GONE);
                                                                        holder.btn_resourses_check.setVisibility(View.GONE);
																	}
																}
															}
														}

													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			}
		} else {
			// Unpaid (未支付). pay_bt and delete_bt are visible in every branch except category 91
			// with choose 1.
			holder.orderState.setText("(未支付)");
			holder.end_bt.setVisibility(View.GONE);
			// Category 98 unpaid shows pay, edit and delete. The pay click starts
			// ActivityNewPlatformPayconfirm with the order, its category id as mtype and the
			// current balance.
			if (datas.get(position).getProductCategoryId() == 98) {
				holder.pay_bt.setVisibility(View.VISIBLE);
				holder.intention_bt.setVisibility(View.GONE);
				holder.edit_bt.setVisibility(View.VISIBLE);
				holder.res_bt.setVisibility(View.GONE);
				holder.delete_bt.setVisibility(View.VISIBLE);
				holder.againPublish_bt.setVisibility(View.GONE);
				holder.resAndcheck_bt.setVisibility(View.GONE);
				holder.supplement_bt.setVisibility(View.GONE);
				holder.analysis_bt.setVisibility(View.GONE);
				holder.btn_fahongbao.setVisibility(View.GONE);
                holder.btn_resourses_check.setVisibility(View.GONE);
			} else {
				if (datas.get(position).getTptype() == 15) {
					holder.pay_bt.setVisibility(View.VISIBLE);
					holder.intention_bt.setVisibility(View.GONE);
					holder.edit_bt.setVisibility(View.GONE);
					holder.res_bt.setVisibility(View.GONE);
					holder.delete_bt.setVisibility(View.VISIBLE);
					holder.againPublish_bt.setVisibility(View.GONE);
					holder.resAndcheck_bt.setVisibility(View.GONE);
					holder.supplement_bt.setVisibility(View.GONE);
					holder.analysis_bt.setVisibility(View.GONE);
					holder.btn_fahongbao.setVisibility(View.GONE);
                    holder.btn_resourses_check.setVisibility(View.GONE);
				} else {
					if (datas.get(position).getProductCategoryId() == 91) {
						// Category 91 with choose 1 is labelled in progress even though state is
						// not 1; edit_bt is relabelled 添加红包 (add red envelope) and is the only
						// visible button, and its click opens newactivitystburltask.
						if (datas.get(position).getChoose() == 1) {
							holder.orderState.setText("(进行中)");
							// Only this branch changes the price visibility and the edit button's
							// text. Both are set back at the start of each bind.
							holder.orderPrice.setVisibility(View.GONE);
							holder.pay_bt.setVisibility(View.GONE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setText("添加红包");
							holder.edit_bt.setVisibility(View.VISIBLE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.GONE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.GONE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							holder.pay_bt.setVisibility(View.VISIBLE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.VISIBLE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.GONE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						}
					} else {
						// Categories 90 and 89 and tptype 5 (the next two tests) show only pay_bt
						// and delete_bt while unpaid.
						if (datas.get(position).getProductCategoryId() == 90) {
							holder.end_bt.setVisibility(View.GONE);
							holder.pay_bt.setVisibility(View.VISIBLE);
							holder.intention_bt.setVisibility(View.GONE);
							holder.edit_bt.setVisibility(View.GONE);
							holder.res_bt.setVisibility(View.GONE);
							holder.delete_bt.setVisibility(View.VISIBLE);
							holder.againPublish_bt.setVisibility(View.GONE);
							holder.resAndcheck_bt.setVisibility(View.GONE);
							holder.supplement_bt.setVisibility(View.GONE);
							holder.analysis_bt.setVisibility(View.GONE);
							holder.btn_fahongbao.setVisibility(View.GONE);
                            holder.btn_resourses_check.setVisibility(View.GONE);
						} else {
							if (datas.get(position).getProductCategoryId() == 89) {
								holder.pay_bt.setVisibility(View.VISIBLE);
								holder.intention_bt.setVisibility(View.GONE);
								holder.edit_bt.setVisibility(View.GONE);
								holder.res_bt.setVisibility(View.GONE);
								holder.delete_bt.setVisibility(View.VISIBLE);
								holder.againPublish_bt.setVisibility(View.GONE);
								holder.resAndcheck_bt.setVisibility(View.GONE);
								holder.supplement_bt.setVisibility(View.GONE);
								holder.analysis_bt.setVisibility(View.GONE);
								holder.btn_fahongbao.setVisibility(View.GONE);
                                holder.btn_resourses_check.setVisibility(View.GONE);
							} else {
								if (datas.get(position).getTptype() == 5) {
									holder.pay_bt.setVisibility(View.VISIBLE);
									holder.intention_bt.setVisibility(View.GONE);
									holder.edit_bt.setVisibility(View.GONE);
									holder.res_bt.setVisibility(View.GONE);
									holder.delete_bt.setVisibility(View.VISIBLE);
									holder.againPublish_bt.setVisibility(View.GONE);
									holder.resAndcheck_bt.setVisibility(View.GONE);
									holder.supplement_bt.setVisibility(View.GONE);
									holder.analysis_bt.setVisibility(View.GONE);
									holder.btn_fahongbao.setVisibility(View.GONE);
                                    holder.btn_resourses_check.setVisibility(View.GONE);
								} else {
									// tptype 0 with choose 1 is the only unpaid layout that shows
									// res_bt, next to pay, edit and delete.
									if (datas.get(position).getChoose() == 1
											&& datas.get(position).getTptype() == 0) {

										holder.pay_bt.setVisibility(View.VISIBLE);
										holder.intention_bt.setVisibility(View.GONE);
										holder.edit_bt.setVisibility(View.VISIBLE);
										holder.res_bt.setVisibility(View.VISIBLE);
										holder.delete_bt.setVisibility(View.VISIBLE);
										holder.againPublish_bt
												.setVisibility(View.GONE);
										holder.resAndcheck_bt.setVisibility(View.GONE);
										holder.supplement_bt.setVisibility(View.GONE);
										holder.analysis_bt.setVisibility(View.GONE);
										holder.btn_fahongbao.setVisibility(View.GONE);
                                        holder.btn_resourses_check.setVisibility(View.GONE);
									} else {
										if ((datas.get(position).getTptype() == 0 || datas
												.get(position).getTptype() == 1)
												&& datas.get(position)
														.getChoose() == 0) {
											holder.pay_bt.setVisibility(View.VISIBLE);
											holder.intention_bt.setVisibility(View.GONE);
											holder.edit_bt
													.setVisibility(View.VISIBLE);
											holder.res_bt.setVisibility(View.GONE);
											holder.delete_bt
													.setVisibility(View.VISIBLE);
											holder.againPublish_bt
													.setVisibility(View.GONE);
											holder.resAndcheck_bt
													.setVisibility(View.GONE);
											holder.supplement_bt
													.setVisibility(View.GONE);
											holder.analysis_bt.setVisibility(View.GONE);
											holder.btn_fahongbao.setVisibility(View.GONE);
                                            holder.btn_resourses_check.setVisibility(View.GONE);
										} else {
											// tptype 6 or 8 unpaid has no edit_bt, unlike tptype
											// 7, 3, 2, choose 2 and tptype 4 below, which all show
											// pay, edit and delete.
											if (datas.get(position)
													.getTptype() == 6
													|| datas.get(position)
															.getTptype() == 8) {
												holder.pay_bt
														.setVisibility(View.VISIBLE);
												holder.intention_bt.setVisibility(View.GONE);
												holder.edit_bt
														.setVisibility(View.GONE);
												holder.res_bt
														.setVisibility(View.GONE);
												holder.delete_bt
														.setVisibility(View.VISIBLE);
												holder.againPublish_bt
														.setVisibility(View.GONE);
												holder.resAndcheck_bt
														.setVisibility(View.GONE);
												holder.supplement_bt
														.setVisibility(View.GONE);
												holder.analysis_bt
														.setVisibility(View.GONE);
												holder.btn_fahongbao.setVisibility(View.GONE);
                                                holder.btn_resourses_check.setVisibility(View.GONE);
											} else {
												if (datas.get(position)
														.getTptype() == 7) {
													holder.pay_bt
															.setVisibility(View.VISIBLE);
													holder.intention_bt.setVisibility(View.GONE);
													holder.edit_bt
															.setVisibility(View.VISIBLE);
													holder.res_bt
															.setVisibility(View.GONE);
													holder.delete_bt
															.setVisibility(View.VISIBLE);
													holder.againPublish_bt
															.setVisibility(View.GONE);
													holder.resAndcheck_bt
															.setVisibility(View.GONE);
													holder.supplement_bt
															.setVisibility(View.GONE);
													holder.analysis_bt
															.setVisibility(View.GONE);
													holder.btn_fahongbao.setVisibility(View.GONE);
                                                    holder.btn_resourses_check.setVisibility(View.GONE);
												} else {
													if (datas
															.get(position)
															.getTptype() == 3) {
														holder.pay_bt
																.setVisibility(View.VISIBLE);
														holder.intention_bt.setVisibility(View.GONE);
														holder.edit_bt
																.setVisibility(View.VISIBLE);
														holder.res_bt
																.setVisibility(View.GONE);
														holder.delete_bt
																.setVisibility(View.VISIBLE);
														holder.againPublish_bt
																.setVisibility(View.GONE);
														holder.resAndcheck_bt
																.setVisibility(View.GONE);
														holder.supplement_bt
																.setVisibility(View.GONE);
														holder.analysis_bt
																.setVisibility(View.GONE);
														holder.btn_fahongbao.setVisibility(View.GONE);
                                                        holder.btn_resourses_check.setVisibility(View.GONE);
													} else {
														if (datas
																.get(position)
																.getTptype() == 2) {
															holder.pay_bt
																	.setVisibility(View.VISIBLE);
															holder.intention_bt.setVisibility(View.GONE);
															holder.edit_bt
																	.setVisibility(View.VISIBLE);
															holder.res_bt
																	.setVisibility(View.GONE);
															holder.delete_bt
																	.setVisibility(View.VISIBLE);
															holder.againPublish_bt
																	.setVisibility(View.GONE);
															holder.resAndcheck_bt
																	.setVisibility(View.GONE);
															holder.supplement_bt
																	.setVisibility(View.GONE);
															holder.analysis_bt
																	.setVisibility(View.GONE);
															holder.btn_fahongbao.setVisibility(View.GONE);
                                                            holder.btn_resourses_check.setVisibility(View.GONE);
														} else {
															if (datas
																	.get(position)
																	.getChoose() == 2) {
																holder.pay_bt
																		.setVisibility(View.VISIBLE);
																holder.intention_bt.setVisibility(View.GONE);
																holder.edit_bt
																		.setVisibility(View.VISIBLE);
																holder.res_bt
																		.setVisibility(View.GONE);
																holder.delete_bt
																		.setVisibility(View.VISIBLE);
																holder.againPublish_bt
																		.setVisibility(View.GONE);
																holder.resAndcheck_bt
																		.setVisibility(View.GONE);
																holder.supplement_bt
																		.setVisibility(View.GONE);
																holder.analysis_bt
																		.setVisibility(View.GONE);
																holder.btn_fahongbao.setVisibility(View.GONE);
                                                                holder.btn_resourses_check.setVisibility(View.GONE);
															} else {
																if (datas
																		.get(position)
																		.getTptype() == 4) {

																	holder.pay_bt
																			.setVisibility(View.VISIBLE);
																	holder.intention_bt.setVisibility(View.GONE);
																	holder.edit_bt
																			.setVisibility(View.VISIBLE);
																	holder.res_bt
																			.setVisibility(View.GONE);
																	holder.delete_bt
																			.setVisibility(View.VISIBLE);
																	holder.againPublish_bt
																			.setVisibility(View.GONE);
																	holder.resAndcheck_bt
																			.setVisibility(View.GONE);
																	holder.supplement_bt
																			.setVisibility(View.GONE);
																	holder.analysis_bt
																			.setVisibility(View.GONE);
																	holder.btn_fahongbao.setVisibility(View.GONE);
                                                                    holder.btn_resourses_check.setVisibility(View.GONE);
																}
															}

														}
													}

												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return convertView;
	}

	/**
	 * Appends to the shared list and redraws; nothing here removes duplicates, so orders passed
	 * twice show twice.
	 */
	public void addList(List<Order> dataList) {
		datas.addAll(dataList);
		notifyDataSetChanged();
	}

	/**
	 * Holds the row's child views so recycled rows skip findViewById; editText is the edit
	 * button's label from the inflated layout, written back on each bind.
	 */
	static class ViewHolder {
		public ImageView iv_cate;
		public TextView orderName;
		public TextView orderTime;
		public TextView orderNum;
		public TextView orderPrice;
		public TextView orderState;
		public CharSequence editText;
		public Button pay_bt;
		public Button end_bt;
		public Button edit_bt;
		public Button res_bt;
		public Button delete_bt;
		public Button againPublish_bt;
		public Button resAndcheck_bt;
		public Button supplement_bt;
		public Button intention_bt;
		public Button analysis_bt;
		public Button btn_fahongbao;
		public Button btn_resourses_check;
	}

	/**
	 * Pay callback kept through setPayInter and getPayInter; it is separate from YlzfPay, which is
	 * given at construction.
	 */
	public interface PayInter {
		public void pay(Order order);
	}

	private PayInter payInter;
	/**
	 * Receives the balance string and the tapped order from the pay click.
	 */
	public interface YlzfPay{
		public void ylzfPayOnClick(String sumPrice,Order order);
	}

	public PayInter getPayInter() {
		return payInter;
	}

	public void setPayInter(PayInter payInter) {
		this.payInter = payInter;
	}

	/**
	 * The last tapped order and, for the supplement button, its position. Handler replies and
	 * dialogs read these later, so a tap on another row before a reply arrives changes which order
	 * that reply acts on. The delete reply is the exception: it removes the order kept in
	 * deleteData when the delete was confirmed.
	 */
	private Order data;
	private int index;
	private Order deleteData;

	/**
	 * One instance per button per bind. It fixes the row position at bind time and looks the order
	 * up in datas only when the click happens.
	 */
	public class OrderOnClickListener implements View.OnClickListener {
		private int position;

		public OrderOnClickListener(int po) {
			this.position = po;
		}

		@Override
		public void onClick(View v) {
			// Read from datas at click time, so after a redraw shifts rows this is the order now
			// at the bound position.
			data = datas.get(position);

			// Dispatches on the clicked view's id; all twelve buttons of a row use this listener
			// class.
			switch (v.getId()) {

			case R.id.pay_bt:
				if("7".toString().equals("43")){
					if(ylzfPay !=null){
						ylzfPay.ylzfPayOnClick(sumPrice.toString(),data);
					}
				}else{
					// Sends the order as a Serializable under orderEntity, the category id as the
					// string mtype and the balance as SumPrice; sumPrice must be non-null here.
					Intent intentPay = new Intent(context,
							ActivityNewPlatformPayconfirm.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("orderEntity", data);
					intentPay.putExtras(mBundle);
					intentPay.putExtra("mtype", "" + data.getProductCategoryId());
					intentPay.putExtra("SumPrice", sumPrice.toString());
					context.startActivity(intentPay);
				}
				break;
			// The edit target is chosen by category id first (98, then 91), then tptype (2, 15, 3,
			// 7, 4), then choose, then taskType. An order matching none, such as tptype 5 with
			// choose 0 and taskType 2, starts nothing.
			case R.id.edit_bt:
				if (data.getProductCategoryId() == 98) {
					Intent releaseIntent = new Intent();
					releaseIntent.setClass(context,
							ActivityAnchorReceipts.class);
					releaseIntent.putExtra("OrderId", "" + data.getOrderId());
					context.startActivity(releaseIntent);
				} else {
					if (data.getProductCategoryId() == 91) {
						Intent releaseIntent = new Intent();
						releaseIntent.setClass(context,
								newactivitystburltask.class);
						releaseIntent.putExtra("OrderId", "" + data.getOrderId());
						context.startActivity(releaseIntent);
					} else {
						if (data.getTptype() == 2) {
							Intent releaseIntent = new Intent();
							releaseIntent.setClass(context,
									ActivityReleaseTask.class);
							releaseIntent.putExtra("OrderId", "" + data.getOrderId());
							context.startActivity(releaseIntent);
						} else {
							if (data.getTptype() == 15) {
								Intent releaseIntent = new Intent();
								releaseIntent.setClass(context,
										Activityrewen.class);
								releaseIntent.putExtra("OrderId",
										"" + data.getOrderId());
								context.startActivity(releaseIntent);
							} else {
								if (data.getTptype() == 3) {
									Intent releaseIntent = new Intent();
									releaseIntent.setClass(context,
											ActivityEditorRecruitment.class);
									// This screen gets a lower-case orderId key and wState as
									// state, unlike the OrderId key used by the other edit
									// targets.
									releaseIntent.putExtra("orderId",
											"" + data.getOrderId());
									releaseIntent.putExtra("state", data.getwState());
									context.startActivity(releaseIntent);
								} else {
									if (data.getTptype() == 7) {
										Intent releaseIntent = new Intent();
										releaseIntent
												.setClass(context,
														ActivityCoverLaunchTask.class);
										releaseIntent.putExtra("OrderId",
												"" + data.getOrderId());
										context.startActivity(releaseIntent);
									} else {
										if (data.getTptype() == 4) {
											Intent releaseIntent = new Intent();
											releaseIntent
													.setClass(context,
															ActivityRedenvelopeTask.class);
											releaseIntent.putExtra("OrderId",
													"" + data.getOrderId());
											context.startActivity(releaseIntent);
										} else {
											if (data.getTptype() == 0
													&& data.getChoose() == 1) {
												Intent releaseIntent = new Intent();
												releaseIntent
														.setClass(
																context,
																ActivityResourcesTypeTask.class);
												releaseIntent.putExtra("type",
														"" + data.getProductCategoryId());
												releaseIntent.putExtra("OrderId",
														"" + data.getOrderId());
												context.startActivity(releaseIntent);
											} else {
												// tasktype is sent as a string through toString, so
												// getTaskType must return a non-null object for
												// these two targets.
												if ((data.getTptype() == 0 || data
														.getTptype() == 1)
														&& data.getChoose() == 0) {
													Intent releaseIntent = new Intent();
													releaseIntent
															.setClass(
																	context,
																	ActivityOrderReceiving.class);
													releaseIntent.putExtra("type",
															"" + data.getProductCategoryId());
													releaseIntent.putExtra("tasktype",
															data.getTaskType().toString());
													releaseIntent.putExtra("OrderId",
															"" + data.getOrderId());
													context.startActivity(releaseIntent);
												} else {
													if (data.getChoose() == 2) {
														Intent releaseIntent = new Intent();
														releaseIntent.setClass(
																context,
																ConferenceTaskActivity.class);
														releaseIntent.putExtra("type",
																"" + data.getProductCategoryId());
														releaseIntent.putExtra(
																"tasktype",
																data.getTaskType().toString());
														releaseIntent.putExtra("OrderId",
																"" + data.getOrderId());
														context.startActivity(releaseIntent);
													} else {
														// taskType 0 and 1 are the last choices; both send
														// the category id as type and the order id as
														// OrderId.
														if (data.getTaskType() == 0) {
															Intent releaseIntent = new Intent();
															releaseIntent
																	.setClass(
																			context,
																			StraightTaskActivity.class);
															releaseIntent.putExtra(
																	"type",
																	""
																			+ data.getProductCategoryId());
															releaseIntent.putExtra(
																	"OrderId",
																	"" + data.getOrderId());
															context.startActivity(releaseIntent);
														} else {
															if (data.getTaskType() == 1) {
																Intent releaseIntent = new Intent();
																releaseIntent
																		.setClass(
																				context,
																				ShareTaskActivity.class);
																releaseIntent.putExtra(
																		"type",
																		""
																				+ data.getProductCategoryId());
																releaseIntent.putExtra(
																		"OrderId",
																		""
																				+ data.getOrderId());
																context.startActivity(releaseIntent);

															}

														}
													}

												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// res_bt reads tptype from datas by position, which is the same order just stored in
			// data.
			case R.id.res_bt:

				if(datas.get(position).getTptype() == 6){
					Intent fIntent = new Intent();
					fIntent.putExtra("orderId", ""+data.getOrderId());
					fIntent.putExtra("pName", data.getpName());
					fIntent.setClass(context, FengchuanAnalysisActivity.class);
					context.startActivity(fIntent);
				}
				else if(datas.get(position).getTptype() == 8){
					Intent fIntentNew = new Intent();
					fIntentNew.putExtra("orderId", ""+data.getOrderId());
					fIntentNew.putExtra("pName", data.getpName());
					fIntentNew.setClass(context, FengchuanAnalysisNewActivity.class);
					context.startActivity(fIntentNew);
				}
				else{

					// Fallback for all other tptypes. Besides name, id and category it sends 资源及审核
					// under hongbao and 审核 under shenhe; the resAndcheck click sends a different
					// hongbao and no shenhe.
					Intent checkIntent = new Intent(context,
							OrderResourseCheckActivity.class);
					checkIntent.putExtra("pName", data.getpName());
					checkIntent.putExtra("orderId", data.getOrderId().toString());
					checkIntent.putExtra("categoryId", data.getProductCategoryId());
					checkIntent.putExtra("hongbao", "资源及审核");
					checkIntent.putExtra("shenhe", "审核");
					context.startActivity(checkIntent);
				}
				break;
			case R.id.delete_bt:
				// Asks for confirmation first; the message says a deleted order cannot be
				// restored, and no listener is given for the cancel button.
				DialogUtil.createDialog(context, -1, "提示",
						"订单删除不可恢复，确定删除吗？", "确定", "取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									// On success the task posts what 3, and the handler removes
									// the order kept in deleteData.
									deleteData = data;
									new OrderDeleteTask(context,
											"" + data.getOrderId(), handler).execute();
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}, null);
				break;
			// Republish tests tptype 2 first, then category 91, then tptype 3, 15, 4 and 7, then
			// the choose tests and taskType. Every target gets the id under AgainOrderId except
			// tptype 3, which sends orderId to ActivityAgainReleaseRecruitment.
			case R.id.againPublish_bt:
				if (data.getTptype() == 2) {
					Intent releaseIntent = new Intent();
					releaseIntent.setClass(context, ActivityReleaseTask.class);
					releaseIntent.putExtra("AgainOrderId", "" + data.getOrderId());
					context.startActivity(releaseIntent);
				} else {
					if (data.getProductCategoryId() == 91) {
						Intent releaseIntent = new Intent();
						releaseIntent.setClass(context,
								newactivitystburltask.class);
						releaseIntent.putExtra("AgainOrderId", ""
								+ data.getOrderId());
						context.startActivity(releaseIntent);
					} else {
						if (data.getTptype() == 3) {
							Intent releaseIntent = new Intent();
							releaseIntent.setClass(context,
									ActivityAgainReleaseRecruitment.class);
							releaseIntent.putExtra("orderId", ""
									+ data.getOrderId());
							context.startActivity(releaseIntent);
						} else {
							if (data.getTptype() == 15) {
								Intent releaseIntent = new Intent();
								releaseIntent.setClass(context, Activityrewen.class);
								releaseIntent.putExtra("AgainOrderId",
										"" + data.getOrderId());
								context.startActivity(releaseIntent);
							} else {
								if (data.getTptype() == 4) {
									Intent releaseIntent = new Intent();
									releaseIntent.setClass(context,
											ActivityRedenvelopeTask.class);
									releaseIntent.putExtra("AgainOrderId",
											"" + data.getOrderId());
									context.startActivity(releaseIntent);
								} else {
									if (data.getTptype() == 7) {
										Intent releaseIntent = new Intent();
										releaseIntent.setClass(context,
												ActivityCoverLaunchTask.class);
										releaseIntent.putExtra("AgainOrderId",
												"" + data.getOrderId());
										context.startActivity(releaseIntent);
									} else {
										// Unlike the edit click, these two targets get tasktype
										// but no type extra for the category; the choose 2 and
										// taskType targets below do send type.
										if ((data.getTptype() == 0 || data
												.getTptype() == 1)
												&& data.getChoose() == 0) {
											Intent releaseIntent = new Intent();
											releaseIntent.setClass(context,
													ActivityOrderReceiving.class);
											releaseIntent.putExtra("tasktype",
													data.getTaskType().toString());
											releaseIntent.putExtra("AgainOrderId",
													"" + data.getOrderId());
											context.startActivity(releaseIntent);
										} else {
											if (data.getTptype() == 0
													&& data.getChoose() == 1) {
												Intent releaseIntent = new Intent();
												releaseIntent
														.setClass(
																context,
																ActivityResourcesTypeTask.class);
												releaseIntent.putExtra("tasktype",
														data.getTaskType().toString());
												releaseIntent.putExtra("AgainOrderId",
														"" + data.getOrderId());
												context.startActivity(releaseIntent);
											} else {
												if (data.getChoose() == 2) {
													Intent releaseIntent = new Intent();
													releaseIntent
															.setClass(
																	context,
																	ConferenceTaskActivity.class);
													releaseIntent.putExtra("type",
															"" + data.getProductCategoryId());
													releaseIntent.putExtra("tasktype",
															data.getTaskType().toString());
													releaseIntent.putExtra(
															"AgainOrderId",
															"" + data.getOrderId());
													context.startActivity(releaseIntent);
												} else {
													if (data.getTaskType() == 0) {
														Intent releaseIntent = new Intent();
														releaseIntent
																.setClass(
																		context,
																		StraightTaskActivity.class);
														releaseIntent.putExtra("type",
																""
																		+ data.getProductCategoryId());
														releaseIntent.putExtra(
																"AgainOrderId",
																"" + data.getOrderId());
														context.startActivity(releaseIntent);
													} else {
														if (data.getTaskType() == 1) {
															Intent releaseIntent = new Intent();
															releaseIntent
																	.setClass(
																			context,
																			ShareTaskActivity.class);
															releaseIntent.putExtra("type",
																	""
																			+ data.getProductCategoryId());
															releaseIntent
																	.putExtra(
																			"AgainOrderId",
																			""
																					+ data.getOrderId());
															context.startActivity(releaseIntent);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Runs CheckOrderEndTask with the account id from SharedPreferencesDB (an empty string
			// when none is stored), the order id and category; its replies come back through
			// handler.
			case R.id.end_bt:
				try {
					new CheckOrderEndTask(
							context,
							SharedPreferencesDB.getInstance(context).getString(
									"accountId", ""), "" + data.getOrderId(), ""
									+ data.getProductCategoryId(), handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Both buttons share this case. Category 98 goes to LiveOrderAuditActivity; every
			// other category goes to OrderResourseCheckActivity, with hongbao set to 红包领取情况 for
			// tptype 4 and to an empty string otherwise.
			case R.id.resAndcheck_bt:
			case R.id.btn_resourses_check:
				if (data.getProductCategoryId() == 98) {
					Intent intentOrder = new Intent(context,
							LiveOrderAuditActivity.class);
					intentOrder.putExtra("pName", data.getpName());
					intentOrder.putExtra("orderId", "" + data.getOrderId());
					intentOrder.putExtra("categoryId", data.getProductCategoryId());
					context.startActivity(intentOrder);
				} else {
					Intent intent = new Intent(context,
							OrderResourseCheckActivity.class);
					intent.putExtra("pName", data.getpName());
					intent.putExtra("orderId", "" + data.getOrderId());
					intent.putExtra("categoryId", data.getProductCategoryId());
					if (data.getTptype() == 4) {
						intent.putExtra("hongbao", "红包领取情况");
					} else {
						intent.putExtra("hongbao", "");
					}
					context.startActivity(intent);
				}
				break;
			case R.id.supplement_bt:
				// Remembers the row so the success reply (what 14) knows which order's yfMoney to
				// update; a later supplement tap on another row replaces it.
				index = position;
				// SBTask gets a type code by category: "2" for 89, "3" for 90 and "1" for the
				// rest. For example category 67 sends "1".
				if (data.getProductCategoryId() == 89) {
					try {
						new SBTask(
								context,
								SharedPreferencesDB.getInstance(context)
										.getString("accountId", ""), "2", ""
										+ data.getOrderId(), handler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (data.getProductCategoryId() == 90) {
						try {
							new SBTask(
									context,
									SharedPreferencesDB.getInstance(context)
											.getString("accountId", ""), "3", ""
											+ data.getOrderId(), handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							new SBTask(
									context,
									SharedPreferencesDB.getInstance(context)
											.getString("accountId", ""), "1", ""
											+ data.getOrderId(), handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				break;
			case R.id.intention_bt:
				// Category 90 gets YXSUsersActivity with the order name; all other categories get
				// IntendedUsersActivity with only the order id.
				if (data.getProductCategoryId() == 90) {
					Intent userIntent = new Intent();
					userIntent.putExtra("orderId", "" + data.getOrderId());
					userIntent.putExtra("name", data.getpName());
					userIntent.setClass(context, YXSUsersActivity.class);
					context.startActivity(userIntent);
				} else {
					Intent userIntent = new Intent();
					userIntent.putExtra("orderId", "" + data.getOrderId());
					userIntent.setClass(context, IntendedUsersActivity.class);
					context.startActivity(userIntent);
				}
				break;
			case R.id.analysis_bt:
				Intent adintent = new Intent();
				adintent.setClass(context, AdvertisementActivity.class);
				adintent.putExtra("orderId", "" + data.getOrderId());
				context.startActivity(adintent);
				break;
			case R.id.btn_fahongbao:
				// The share is built from the order just stored in data, so that field must still
				// hold it when the share sheet is assembled.
				initOnekeyShare();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Created with the Looper of the thread that builds the adapter, so replies run on that
	 * thread; they call notifyDataSetChanged and show dialogs, so the adapter has to be built on
	 * the UI thread.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// what 3 carries nothing used here, 14 a comma-separated string, 555 a SupplementMoney
			// and 733 an AheadEndTaskInfo; other values do nothing.
			switch (msg.what) {
			// Removes the order by equals on the list, using the order kept when the delete was
			// confirmed.
			case 3:
				datas.remove(deleteData);
				notifyDataSetChanged();
				break;
			case 14:
				// msg.obj must be a string with at least two comma-separated parts: the new
				// balance, then the order's new yfMoney. For example "950.5,300" sets sumPrice to
				// "950.5" and yfMoney to 300; a second part that is not a number makes BigDecimal
				// throw.
				String[] st = ((String) msg.obj).split(",");
				sumPrice = st[0];
				// Skips the update when the list has shrunk since the supplement tap, for example
				// after a delete reply.
				if (index < datas.size()) {
					datas.get(index).setYfMoney(new BigDecimal(st[1]));
				}
				notifyDataSetChanged();
				ToastUtil.show(context, "补充预算成功");
				break;
			case 555:
				// Stores the supplement data before showDialog reads it. A null or empty balance
				// stops here with a load-failure toast instead of a dialog, and the dialog acts on
				// the last tapped order in data.
				supplementMoney = (SupplementMoney) msg.obj;
				try {
					if (TextUtils.isEmpty(sumPrice)) {
						ToastUtil.show(context, "网络加载失败");
					} else {
						showDialog(data, sumPrice, handler);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 733:
				AheadEndTaskInfo aheadEndTaskInfo = (AheadEndTaskInfo) msg.obj;
				// State 0 opens the early-end dialog at once. Any other state first shows the
				// returned reason followed by a question whether to continue applying, and
				// confirming opens the same dialog.
				if (aheadEndTaskInfo.getState() == 0) {
					showChoicePlatformDialog(aheadEndTaskInfo);
				} else {
					showDialogDelete(aheadEndTaskInfo.getRevocationreason()
							+ "，是否继续申请？", aheadEndTaskInfo);
				}
				break;
			case 774:
				String obj = (String) msg.obj;
				break;
			default:
				break;
			}
			// Returning false lets the Handler's own handleMessage run as well, which a plain
			// Handler leaves empty.
			return false;
		}
	});

	/**
	 * Builds a share sheet for the order in data: the shared link carries its order id and
	 * category id as query parameters, the image link is fixed, and the name is the title. The
	 * title is concatenated with an empty string, so a null name shows as "null".
	 */
	private void initOnekeyShare() {
		String fengxiangUrl = null;
		String img = "http://android.orders.example/redSkinTaskAction/toHongBao.do?orderId="+data.getOrderId()+"&categoryid="+data.getProductCategoryId();
		String imgurl = "http://rs.orders.example/img_files1/2015/11/1e758b2371e94b27b926ec20e16829b7.png";
		if (fengxiangUrl == null) {
			fengxiangUrl = img;
		}

		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(""+data.getpName());
		oks.setTitleUrl(fengxiangUrl);
		oks.setText("福利任务，赶紧拆开，手慢就没有了。认领后登录APP，在“我的任务”内马上查看所得金额。"
				+ fengxiangUrl);
		oks.setUrl(fengxiangUrl);
		oks.setSite(context.getString(R.string.app_name));
		oks.setImageUrl(imgurl);
		oks.setSiteUrl(fengxiangUrl);
		oks.disableSSOWhenAuthorize();
		// Sets Constant.WEIXINFENXIANG to true when the user picks any of the three WeChat
		// targets; other platforms leave it as it was.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform,
								Platform.ShareParams paramsToShare) {
				if (Wechat.NAME.equals(platform.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
				if (WechatFavorite.NAME.equals(platform.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
				if (WechatMoments.NAME.equals(platform.getName())) {
					Constant.WEIXINFENXIANG = true;
				}
			}
		});
		// 启动分享GUI
		oks.setDialogMode();

		oks.disableSSOWhenAuthorize();
		oks.show(context);
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				ToastUtil.show(context, "分享失败");
			}

			// Each outcome only shows a toast. In onComplete the parameter named data is the
			// platform's result map and hides the field holding the order.
			@Override
			public void onComplete(final Platform platform, int action, HashMap<String, Object> data) {
				platform.getName();
				ToastUtil.show(context, "分享成功");
			}

			@Override
			public void onCancel(Platform platform, int action) {
				ToastUtil.show(context, "取消分享");
			}
		});

	}

	/**
	 * Last supplement data from the 555 reply; showDialog reads its type and product price, so it
	 * must be set before the dialog opens.
	 */
	SupplementMoney supplementMoney;
	/**
	 * Replaced each time the end-time field is tapped; that picker's OK button reads the latest
	 * one.
	 */
	WheelMain wheelMain;

	/**
	 * The data and sumPrice parameters hide the fields of the same names, so the dialog keeps the
	 * order and balance it was opened with even if a later click or reply changes the fields.
	 */
	public void showDialog(final Order data, String sumPrice,
			final Handler handler) {
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.supplement_budget);
		Button bt_pay = (Button) dialog.findViewById(R.id.bt_pay);
		Button bt_chongzhi = (Button) dialog.findViewById(R.id.bt_chongzhi);
		TextView tv_balance = (TextView) dialog.findViewById(R.id.tv_balance);
		final TextView tv_helpful_hints = (TextView) dialog
				.findViewById(R.id.tv_helpful_hints);
		tv_balance.setText("账户余额：" + sumPrice + "元");
		final EditText et_number = (EditText) dialog.findViewById(R.id.et_number);
		// Type 1 shows only the minimum-amount hint; any other type also tells the user to budget
		// per referrer fee, while the multiple-of-price rule below applies only to type 2.
		if(supplementMoney.getType() == 1){
			tv_helpful_hints.setText("友情提示：充值金额最低100起。");
		}else{
			tv_helpful_hints
					.setText("友情提示：请根据单个推荐人的介绍费金额补充相应预算，查看更多推荐人信息；充值金额最低100元起。");
		}

		// 监听Text改变事件
		et_number.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Any change to the amount, even clearing it, enables the pay button and restyles
				// it; all validation waits for the click.
				bt_pay.setEnabled(true);
				bt_pay.setBackgroundResource(R.drawable.btn_detail_selector);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		dialog.show();
		bt_pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in order: empty, not a number, below 100, then for type 2 not a
				// multiple of the product price. For example price 30 accepts 150 (remainder 0)
				// and rejects 160 (remainder 10); a price of 0 gives NaN and rejects every amount.
				String number = et_number.getText().toString().trim();
				if (TextUtils.isEmpty(number)) {
					ToastUtil.show(context, "请输入金额");
				} else {
					double amount;
					try {
						// Input that Double.valueOf cannot parse shows the same prompt as an empty
						// field; a form such as "1e3" parses as 1000 and passes the minimum.
						amount = Double.valueOf(number);
					} catch (NumberFormatException e) {
						ToastUtil.show(context, "请输入金额");
						return;
					}
					if(amount<100){
						ToastUtil.show(context, "充值金额最低100起");
					}else {
						if (supplementMoney.getType()==2&&Double.valueOf(number) % supplementMoney.getProductPrice() != 0) {
							ToastUtil.show( context, "补充预算须为单价"+supplementMoney.getProductPrice()+"元的倍数，充值金额最低100起");
						} else {
							try {
								// The trimmed text from the field is sent, not the parsed number,
								// so "0100" goes out as typed. Category 89 sends "1" and 90 sends
								// "2" to SuplementTwoTask, all others use SuplementTask, and these
								// codes differ from those given to SBTask.
								if(data.getProductCategoryId() == 89){
									new SuplementTwoTask(
											context,
											"" + data.getOrderId(),
											et_number
													.getEditableText().toString()
													.trim(), "", "1", handler).execute();
								}else{
									if(data.getProductCategoryId() == 90){
										new SuplementTwoTask(
												context,
												"" + data.getOrderId(),
												et_number
														.getEditableText().toString()
														.trim(), "", "2", handler).execute();
									}else {
										new SuplementTask(
												context,
												"" + data.getOrderId(),
												et_number
														.getEditableText().toString()
														.trim(), "", handler).execute();
									}
								}
								// Reached only when starting the task threw nothing, so a failure
								// leaves the dialog open for another try.
								dialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		});
		bt_chongzhi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Opens the recharge screen without closing this dialog.
				intent.setClass(context, RechargeActivity.class);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Toggles cursor, focus, click, enabled and touch-focus together; false makes the field
	 * read-only and true restores all five.
	 */
	public static void setEditTextReadOnly(EditText view, boolean isFalse) {
		if (view instanceof EditText) {
			view.setCursorVisible(isFalse); // 设置点击时有光标
			view.setFocusable(isFalse); // 是否获得焦点
			view.setClickable(isFalse); // 是否需要点击
			view.setEnabled(isFalse);
			view.setFocusableInTouchMode(isFalse); // 设置一旦获得焦点可以修改

		}
	}

	// 取消任务弹出层
	public void showChoicePlatformDialog(final AheadEndTaskInfo aheadEndTaskInfo) {
		// Early-end dialog: the user picks an end time and types a reason, and the OK button sends
		// both with the order stored in data; the AheadEndTaskInfo supplies only the start and end
		// dates shown.
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.end_liyou);
		Button okBtn = (Button) dialog.findViewById(R.id.bt_end_affirm);
		Button canclebtn = (Button) dialog.findViewById(R.id.bt_end_cancel);
		final TextView tv4 = (TextView) dialog.findViewById(R.id.tv4);
		final TextView text_time_end = (TextView) dialog.findViewById(R.id.text_time_end);
		final TextView text_time_start = (TextView) dialog.findViewById(R.id.text_time_start);
		final ClearEditText editText = (ClearEditText) dialog
				.findViewById(R.id.et_end_remarks);
		LinearLayout layout = (LinearLayout) dialog
				.findViewById(R.id.lltendtime_end);
		/* 提前结束时间(精确到分钟) */
		final TextView et_endtime_order = (TextView) dialog
				.findViewById(R.id.et_endtime_order);
		// The dialog is sized to 90% of the screen width, cast down to whole pixels; for example
		// 1080 pixels gives 972.
		int width = context.getWindowManager().getDefaultDisplay().getWidth();
		dialog.getWindow().setLayout((int) (width * 0.9),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.show();
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Shows the reason's current length in tv4 after every edit.
				int number = editable.length() + 0;
				tv4.setText("" + number);
			}
		});

		et_endtime_order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// pickerTime is reset to one hour from now on every tap, so the picker never
				// reopens on an earlier choice.
				setdatetime();
				View timepickerview = inflater.inflate(R.layout.timepicker,
						null);
				ScreenInfo screenInfo = new ScreenInfo(context);
				wheelMain = new WheelMain(timepickerview, 0);
				wheelMain.screenheight = screenInfo.getHeight();
				// pickerTime has the form "yyyy-MM-dd HH:mm:ss". Index ranges [0,4) give the year, [5,7)
				// the month (passed minus one), [8,10) the day, [11,13) the hour and [14,16) the
				// minute.
				wheelMain.initDateTimePicker(
						Integer.valueOf(pickerTime.substring(0, 4)),
						Integer.valueOf(pickerTime.substring(5, 7)) - 1,
						Integer.valueOf(pickerTime.substring(8, 10)),
						Integer.valueOf(pickerTime.substring(11, 13)),
						Integer.valueOf(pickerTime.substring(14, 16)));
				new AlertDialog.Builder(context).setTitle("选择时间")
						.setView(timepickerview)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0,
									int arg1) {
								// A zero seconds part is appended to the picker's time, and
								// pickerTime follows the field, though the next tap recomputes it.
								et_endtime_order.setText(wheelMain.getTime() + ":00");
								pickerTime = et_endtime_order.getText().toString();
								SimpleDateFormat sdf0 = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm");
							}
						})
						.setNegativeButton("取消", null).show();
			}
		});
		// The task's start and end dates are only displayed; they are not passed to the picker.
		text_time_end.setText(DatetimeUtil.getDateToStringTwo(aheadEndTaskInfo.getTaskEndDate()));
		text_time_start.setText(DatetimeUtil.getDateToStringTwo(aheadEndTaskInfo.getTaskStartDate()));
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Requires an end time and then a non-blank reason, in that order; the dialog is
				// handed to OrderEndTask instead of being closed here.
				if (TextUtils.isEmpty(et_endtime_order.getText().toString().trim())) {
					ToastUtil.show(context, "提前结束时间不能为空。");
				} else {
					if (TextUtils.isEmpty(editText.getText().toString().trim())) {
						ToastUtil.show(context, "提前结束原因不能为空。");
					} else {
						try {
							// Sends the account id (an empty string when none is stored), the
							// order id and category from data, the trimmed reason and the chosen
							// time string.
							new OrderEndTask(
									context,
									SharedPreferencesDB.getInstance(context)
											.getString("accountId", ""), ""
											+ data.getOrderId(), editText
											.getText().toString().trim(),
									et_endtime_order.getText().toString()
											.trim(),
									"" + data.getProductCategoryId(), dialog,
									handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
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

	private void showDialogDelete(String str,
			final AheadEndTaskInfo aheadEndTaskInfo) {
		// Shows the message under the title 申请失败 (application failed); confirming reopens the
		// early-end dialog with the same info, and cancel has no listener.
		DialogUtil.createDialog( context, -1, "申请失败",
				str, "确定", "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showChoicePlatformDialog(aheadEndTaskInfo);
					}
				}, null);
	}

	/**
	 * Written by setdatetime and by the picker's OK button; it must hold a full yyyy-MM-dd
	 * HH:mm:ss string before the picker opens, since fixed index ranges cut it up.
	 */
	private String pickerTime;

	@SuppressLint("SimpleDateFormat")
	private void setdatetime() {
		// Sets pickerTime to one hour after now.
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d1 = new Date();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formatting and parsing back with the same pattern drops the milliseconds, so the result
		// lands on a whole second.
		String dateNowStr1 = sdf1.format(d1);
		Date et_time1 = null;
		try {
			et_time1 = df1.parse(dateNowStr1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar1 = new GregorianCalendar();
		calendar1.setTime(et_time1);
		// Calendar.add carries into the day, month and year, so 23:30 becomes 00:30 of the next
		// day.
		calendar1.add(Calendar.HOUR_OF_DAY, 1);
		Date startDate = calendar1.getTime();
		SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		pickerTime = sft1.format(startDate);
	}

}
