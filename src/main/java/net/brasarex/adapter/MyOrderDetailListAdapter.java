/*
 * Shows a list of orders that can be expanded and selected. Each row shows a status, images or a
 * link, and action buttons, and the row layout depends on the order's completion state, the
 * category id and the hongbao label. getView binds a row from the OrderSource at that position and
 * reads two static maps keyed by position: one for whether the detail area is expanded and one for
 * whether the row checkbox is ticked. Click handlers write to these maps, then either redraw
 * through notifyDataSetChanged or update the external select-all checkbox through isCheckALL.
 * Button actions start OrderAuditTask with the caller's Handler, or open other activities with the
 * order id.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivitySaotuDetail;
import net.brasarex.activity.ActivityUserEvaluation;
import net.brasarex.activity.BlameActivity;
import net.brasarex.activity.ImagePagerActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.OrderAuditTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.HorizontalListView;

/**
 * 用来显示任务项的adapter
 */
@SuppressLint("UseSparseArrays")
public class MyOrderDetailListAdapter extends BaseAdapter {

	/**
	 * The caller's list itself, not a copy, so addList appends into the caller's list as well.
	 */
	private List<OrderSource> data;
	private LayoutInflater inflater;
	private Activity context;
	/**
	 * Passed to every OrderAuditTask so the caller hears about audit results.
	 */
	private Handler handler;
	/**
	 * Chooses per row between an image strip and a text link, and chooses which activity the
	 * complaint button opens.
	 */
	private int categoryId;
	/**
	 * Maps row position to whether its detail area is expanded. It is static, so all instances
	 * share it, and each constructor call replaces it.
	 */
	public static HashMap<Integer, Boolean> isSelected;
	/**
	 * Maps row position to whether its checkbox is ticked. It is static and replaced in the
	 * constructor like isSelected.
	 */
	public static HashMap<Integer, Boolean> isSelectedCb;
	/**
	 * Set and read only through setpositon and getpositon, and never used by the binding code.
	 */
	public static int pos;
	/**
	 * getView compares this with the red-envelope-status label to choose its simpler two-state
	 * layout.
	 */
	private String hongbao;
	private ClipboardManager clipboardManager;// 剪切板
	/**
	 * The select-all checkbox outside the list. isCheckALL and the row checkbox listener keep it
	 * in sync.
	 */
	private CheckBox box;
	// 初始化isSelected的数据
	@SuppressLint("UseSparseArrays")
	public MyOrderDetailListAdapter(Activity context,
			List<OrderSource> orderList, Handler handler, int categoryId,
			CheckBox cb,String hongbao) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.data = orderList;
		this.handler = handler;
		this.categoryId = categoryId;
		this.hongbao = hongbao;
		box = cb;
		 // Creating new maps here drops any flags left by an earlier adapter instance.
		 isSelected = new HashMap<Integer, Boolean>();
		 isSelectedCb = new HashMap<Integer, Boolean>();
		 clipboardManager = (ClipboardManager) this.context
					.getSystemService(Context.CLIPBOARD_SERVICE);
		// Must run after data is assigned. getView unboxes the map values directly, so a position
		// with no entry would throw.
		initDate();
	}

	/**
	 * Puts false into both maps for every index from 0 to size minus 1. An empty list leaves both
	 * maps empty.
	 */
	private void initDate() {
		for (int i = 0; i < data.size(); i++) {
			getIsSelected().put(i, false);
		}
		for (int i = 0; i < data.size(); i++) {
			getIsSelectedCb().put(i, false);
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@SuppressLint("InflateParams")
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Inflates a new row and caches its child views in a ViewHolder only when no recycled view
		// is given. Otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_detail_list_item,
					null);
			holder = new ViewHolder();
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb_select);
			holder.layoutTop = (LinearLayout) convertView
					.findViewById(R.id.layout_top);
			holder.layoutDetail = (LinearLayout) convertView
					.findViewById(R.id.layout_detail);
			holder.layoutBtn = (LinearLayout) convertView
					.findViewById(R.id.layout_btn);
			holder.horizonListview = (HorizontalListView) convertView
					.findViewById(R.id.horizon_listview);
			holder.btnPay = (Button) convertView.findViewById(R.id.btn_order_pay);
			holder.btnDel = (Button) convertView.findViewById(R.id.btn_order_del);
			holder.btn_comments = (Button) convertView
					.findViewById(R.id.btn_comments);
			holder.btn_report = (Button) convertView.findViewById(R.id.btn_report);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.orderName = (TextView) convertView.findViewById(R.id.name);
			holder.orderNum = (TextView) convertView
					.findViewById(R.id.order_num);
			holder.orderState = (TextView) convertView
					.findViewById(R.id.state);
			holder.orderNoImage = (TextView) convertView
					.findViewById(R.id.order_no_image);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.layout_complaint = (LinearLayout) convertView
					.findViewById(R.id.layout_complaint);
			holder.btn_complaint = (Button) convertView.findViewById(R.id.btn_complaint);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every branch below switches on this code. The complaint listener also captures it and
		// passes it on as an extra.
		final int state = data.get(position).getCompletetype();
		
		// Hides the comment button once the order is evaluated or while the state is 0. Later
		// branches can hide it again, for example state 2, the hongbao non-6 path, or category 91.
		if (data.get(position).getIsEvaluate() == 1 || state == 0) { 
			holder.btn_comments.setVisibility(View.GONE);
		} else {
			holder.btn_comments.setVisibility(View.VISIBLE);
		}
		
		if (data.get(position).getIsReport() == 1) {
			holder.btn_report.setVisibility(View.GONE);
		} else {
			holder.btn_report.setVisibility(View.VISIBLE);
		}
		// One listener class serves both buttons and tells them apart by view id in
		// MyListener.onClick.
		holder.btn_comments.setOnClickListener(new MyListener(position));
		holder.btn_report.setOnClickListener(new MyListener(position));
		
		holder.orderName.setText(data.get(position).getCustomer().toString());
		holder.tv_price.setText("("+data.get(position).getCostsprice().toString()+"元)");
		holder.orderNum.setText("资源编号："
						+ data.get(position).getSourceId().toString());
		// Recycled views may still hold a long-click listener from another row. Only the text-link
		// branches set it again.
		holder.orderNoImage.setOnLongClickListener(null);
		// In hongbao mode there are only two outcomes: state 6 shows "completed", and every other
		// state shows "not submitted".
		if (hongbao.equals("红包领取情况")) {
			if (state == 6) {
				holder.orderState.setText("已完成");
				// Categories 69, 88 and 91 show an image strip, or the no-image hint when the list
				// is empty. Other categories show the task link as text.
				if (categoryId == 69 || categoryId == 88 || categoryId == 91) {
					if (data.get(position).getImgList().size() == 0) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
					} else {
						holder.horizonListview.setVisibility(View.VISIBLE);
						holder.horizonListview
								.setAdapter(new HorizontalListViewAdapter(context,
										data.get(position).getImgList()));
						holder.orderNoImage.setVisibility(View.GONE);
						holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
					}
				} else {
					// An empty link shows the "no Weibo link uploaded" text instead.
					if (data.get(position).getTaskImg().equals("")) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setText("无微博链接上传");
					} else {
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.orderNoImage.setText(data.get(position)
								.getTaskImg().toString());
						// Long-pressing the link copies it through MyLongClickListener.
						holder.orderNoImage
						.setOnLongClickListener(new MyLongClickListener(position));
					}
				}

				// Finished rows in hongbao mode hide the action buttons and the checkbox, but the
				// checkbox keeps its layout space.
				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
			} else {

				holder.orderState.setText("未提交");
				if (categoryId == 69 || categoryId == 88|| categoryId == 91) {
					if (data.get(position).getImgList().size() == 0) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
					} else {
						holder.horizonListview.setVisibility(View.VISIBLE);
						holder.horizonListview
								.setAdapter(new HorizontalListViewAdapter(context,
										data.get(position).getImgList()));
						holder.orderNoImage.setVisibility(View.GONE);
						holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
					}
				} else {
					if (data.get(position).getTaskImg().equals("")) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setText("无微博链接上传");
					} else {
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.orderNoImage.setText(data.get(position)
								.getTaskImg().toString());
						holder.orderNoImage
						.setOnLongClickListener(new MyLongClickListener(position));
					}
				}
				// Rows not yet submitted also lose the comment button, even if the check above
				// showed it.
				holder.btn_comments.setVisibility(View.GONE);
				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
			}
		} else {
			// Resets views that only some cases change. The complaint layout is shown only in
			// state 8, and the price is hidden only in state 7. Without this reset, recycled rows
			// would carry those changes over.
			holder.orderNoImage.setVisibility(View.GONE);
			holder.tv_price.setVisibility(View.VISIBLE);
			holder.layout_complaint.setVisibility(View.GONE);
			// Any state code not listed here keeps only the resets above, and its other views stay
			// as the recycled row left them.
			switch (state) {
			case 1:
				holder.orderState.setText("已领取");
				holder.horizonListview.setVisibility(View.GONE);
				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
				break;
			case 2:
				holder.orderState.setText("进行中");
				holder.horizonListview.setVisibility(View.GONE);
				holder.layoutBtn.setVisibility(View.GONE);
				holder.btn_comments.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
				break;
			// State 3 is the only case that shows the row checkbox and the button row, so only
			// these rows can be approved, rejected or selected.
			case 3:
				holder.orderState.setText("待审核");
				if (categoryId == 69 || categoryId == 88 || categoryId == 91) {
					if (data.get(position).getImgList().size() == 0) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
					} else {
						holder.horizonListview.setVisibility(View.VISIBLE);
						holder.horizonListview
								.setAdapter(new HorizontalListViewAdapter(context,
										data.get(position).getImgList()));
						holder.orderNoImage.setVisibility(View.GONE);
						holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
					}
				} else {
					if (data.get(position).getTaskImg().equals("")) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setText("无微博链接上传");
					} else {
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.orderNoImage.setText(data.get(position)
								.getTaskImg().toString());
						holder.orderNoImage
						.setOnLongClickListener(new MyLongClickListener(position));
					}
				}
				holder.cb.setVisibility(View.VISIBLE);
				holder.layoutBtn.setVisibility(View.VISIBLE);
				break;
			case 4:
				holder.orderState.setText("审核不通过");
				if (categoryId == 69 || categoryId == 88|| categoryId == 91) {
					if (data.get(position).getImgList().size() == 0) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
					} else {
						holder.horizonListview.setVisibility(View.VISIBLE);
						holder.horizonListview
								.setAdapter(new HorizontalListViewAdapter(context,
										data.get(position).getImgList()));
						holder.orderNoImage.setVisibility(View.GONE);
						holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
					}
				} else {
					if (data.get(position).getTaskImg().equals("")) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setText("无微博链接上传");
					} else {
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.orderNoImage.setText(data.get(position)
								.getTaskImg().toString());
						holder.orderNoImage
						.setOnLongClickListener(new MyLongClickListener(position));
					}
				}

				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
				break;
			case -1:
				holder.orderState.setText("已取消");
				holder.horizonListview.setVisibility(View.GONE);
				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
				break;
			// In this branch, state 5 and hongbao-mode non-6 states share the same "not submitted"
			// label.
			case 5:
				holder.orderState.setText("未提交");
				holder.horizonListview.setVisibility(View.GONE);
				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
				break;
			case 6:
				holder.orderState.setText("已完成");
				if (categoryId == 69 || categoryId == 88 || categoryId == 91) {
					if (data.get(position).getImgList().size() == 0) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
					} else {
						holder.horizonListview.setVisibility(View.VISIBLE);
						holder.horizonListview
								.setAdapter(new HorizontalListViewAdapter(context,
										data.get(position).getImgList()));
						holder.orderNoImage.setVisibility(View.GONE);
						holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
					}
				} else {
					if (data.get(position).getTaskImg().equals("")) {
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setText("无微博链接上传");
					} else {
						holder.horizonListview.setVisibility(View.GONE);
						holder.orderNoImage.setVisibility(View.VISIBLE);
						holder.orderNoImage.setText(data.get(position)
								.getTaskImg().toString());
						holder.orderNoImage
						.setOnLongClickListener(new MyLongClickListener(position));
					}
				}

				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
				break;
			case 0:
				holder.orderState.setText("未领取");
				holder.horizonListview.setVisibility(View.GONE);
				holder.layoutBtn.setVisibility(View.GONE);
				holder.cb.setVisibility(View.INVISIBLE);
				break;
				// State 7 is the only state that also hides the price.
				case 7:
					holder.orderState.setText("取消认领");
					holder.tv_price.setVisibility(View.GONE);
					holder.horizonListview.setVisibility(View.GONE);
					holder.layoutBtn.setVisibility(View.GONE);
					holder.cb.setVisibility(View.INVISIBLE);
					break;
					// Appeal in progress: shows the same images or link as the reviewed states,
					// plus the complaint layout.
					case 8:
						holder.orderState.setText("申诉中");
						if (categoryId == 69 || categoryId == 88|| categoryId == 91) {
							if (data.get(position).getImgList().size() == 0) {
								holder.orderNoImage.setVisibility(View.VISIBLE);
								holder.horizonListview.setVisibility(View.GONE);
							} else {
								holder.horizonListview.setVisibility(View.VISIBLE);
								holder.horizonListview
										.setAdapter(new HorizontalListViewAdapter(context,
												data.get(position).getImgList()));
								holder.orderNoImage.setVisibility(View.GONE);
								holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
							}
						} else {
							if (data.get(position).getTaskImg().equals("")) {
								holder.orderNoImage.setVisibility(View.VISIBLE);
								holder.horizonListview.setVisibility(View.GONE);
								holder.orderNoImage.setText("无微博链接上传");
							} else {
								holder.horizonListview.setVisibility(View.GONE);
								holder.orderNoImage.setVisibility(View.VISIBLE);
								holder.orderNoImage.setText(data.get(position)
										.getTaskImg().toString());
								holder.orderNoImage
								.setOnLongClickListener(new MyLongClickListener(position));
							}
						}

						holder.layoutBtn.setVisibility(View.GONE);
						holder.layout_complaint.setVisibility(View.VISIBLE);
						holder.cb.setVisibility(View.INVISIBLE);
						break;
						case 9:
							holder.orderState.setText("申诉未通过");
							if (categoryId == 69 || categoryId == 88|| categoryId == 91) {
								if (data.get(position).getImgList().size() == 0) {
									holder.orderNoImage.setVisibility(View.VISIBLE);
									holder.horizonListview.setVisibility(View.GONE);
								} else {
									holder.horizonListview.setVisibility(View.VISIBLE);
									holder.horizonListview
											.setAdapter(new HorizontalListViewAdapter(context,
													data.get(position).getImgList()));
									holder.orderNoImage.setVisibility(View.GONE);
									holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
								}
							} else {
								if (data.get(position).getTaskImg().equals("")) {
									holder.orderNoImage.setVisibility(View.VISIBLE);
									holder.horizonListview.setVisibility(View.GONE);
									holder.orderNoImage.setText("无微博链接上传");
								} else {
									holder.horizonListview.setVisibility(View.GONE);
									holder.orderNoImage.setVisibility(View.VISIBLE);
									holder.orderNoImage.setText(data.get(position)
											.getTaskImg().toString());
									holder.orderNoImage
									.setOnLongClickListener(new MyLongClickListener(position));
								}
							}

							holder.layoutBtn.setVisibility(View.GONE);
							holder.cb.setVisibility(View.INVISIBLE);
							break;
			default:
				break;
			}
		}

		// Approves the order by starting OrderAuditTask with status "6" and the order id. Its
		// result goes back through handler.
		holder.btnPay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					OrderAuditTask orderAuditTask = new OrderAuditTask(context,
							data.get(position).getId() + "", "6", handler);
					orderAuditTask.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Rejecting needs a reason, so the button opens the input dialog instead of calling the
		// task directly.
		holder.btnDel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(position);
			}
		});
		
		
		// Toggles the expanded flag for this position. notifyDataSetChanged rebinds the row, and
		// the block below then shows or hides the detail and flips the arrow.
		holder.layoutTop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//对当前状态的取反操作
				if (!getIsSelected().get(position)) {
					getIsSelected().put(position, true);
					notifyDataSetChanged();
				}else{
					getIsSelected().put(position, false);
					notifyDataSetChanged();
				}
			}
		});
		if (!getIsSelected().get(position)) {
			holder.layoutDetail.setVisibility(View.GONE);
			holder.arrow.setImageResource(R.drawable.icon_arrow5);
		} else {
			holder.layoutDetail.setVisibility(View.VISIBLE);
			holder.arrow.setImageResource(R.drawable.icon_arrow5_up);
		}
		//设置checkbox的初始状态
		holder.cb.setChecked(getIsSelectedCb().get(position));
		// The checkbox state set just above does not trigger this click listener, so binding never
		// changes the maps.
		final int p = position;
		holder.cb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox)v;
				boolean ischeck = cb.isChecked();
				// Ticking a row may complete the selection, so the select-all box is recomputed.
				// Unticking any row always clears the select-all box.
				if (ischeck) {
					getIsSelectedCb().put(p, true);
					isCheckALL();
				}else{
					getIsSelectedCb().put(p, false);
					box.setChecked(false);
				}
				
			}
		});
		
		// Opens the appeal screen. Category 91 uses ActivitySaotuDetail with the id and a user
		// type. Other categories use TaskDetailActivity with the category, the id under two keys,
		// choose, the state and userType 1.
		holder.btn_complaint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//申诉，进入申诉界面。--判断任务类型
				if (categoryId == 91) {
				   Intent intent = new Intent(context, ActivitySaotuDetail.class);
				   intent.putExtra("key.intent.id", data.get(position).getId());//任务id
				   intent.putExtra("key.intent.user.type", 1);
				   context.startActivity(intent);
				}else {
				   Intent intent = new Intent(context, TaskDetailActivity.class);
				   intent.putExtra("categoryid", categoryId); // 任务类型
				   intent.putExtra("id", data.get(position).getId()); // 任务id
				   intent.putExtra("taskId", data.get(position).getId()); // 任务id
				   intent.putExtra("choose", data.get(position).getChoose());
				   intent.putExtra("State", state);
				   intent.putExtra("userType", 1);
				   context.startActivity(intent);
				}
			}
		});
		
		// Category 68 decides the image strip visibility after the switch, so this overrides
		// whatever the state branch set.
		if (categoryId == 68) {
			if (data.get(position).getImgList().size() == 0) {
				holder.horizonListview.setVisibility(View.GONE);
			} else {
				holder.horizonListview.setVisibility(View.VISIBLE);
				holder.horizonListview
						.setAdapter(new HorizontalListViewAdapter(context,
								data.get(position).getImgList()));
				holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
			}
		}
		// Recomputed on every bind so the select-all box follows the current data.
		isCheckALL();
		// Category 91 never shows report or comment, whatever the state checks above decided.
		if (categoryId==91) {
			holder.btn_report.setVisibility(View.GONE);
			holder.btn_comments.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 判断全选是否勾选
	 */
	private void isCheckALL() {
		// Only rows in state 3 count. The first unticked one clears the box and stops the loop,
		// and each ticked one sets it to true. For example, with states [3,1,3] and ticks
		// [true,false,true], the box ends up true. If no row has state 3, the box is left
		// unchanged.
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getCompletetype() == 3) {
				boolean ischeck = getIsSelectedCb().get(i);
				if (!ischeck) {
					box.setChecked(false);
					break;
				}else{
					box.setChecked(true);
				}
			}
		}
	}
	
	
	/**
	 * Caches the child views of a row so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		public TextView orderName;// 名称
		public TextView orderNum;// 订单编号/资源编号
		public TextView orderState;// 订单状态
		public TextView orderNoImage;// 无图片提示
		public CheckBox cb;// 选择框
		public LinearLayout layoutTop;// 顶部
		public LinearLayout layoutDetail;// 变化的layout
		public LinearLayout layoutBtn;// 审核时的layout
		public HorizontalListView horizonListview;// 图片
		public Button btnPay;// 付款按钮
		public Button btnDel;// 审核不通过
		public Button btn_comments;//评论
		public Button btn_report;//举报
		public Button btn_complaint;//申诉
		public ImageView arrow;//每一项后面的箭头
		public TextView tv_price;//价格
		public LinearLayout layout_complaint;
	}

	/**
	 * Returns the shared map directly, so callers can change expansion state for every instance.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		MyOrderDetailListAdapter.isSelected = isSelected;
	}
	
	public static HashMap<Integer, Boolean> getIsSelectedCb() {
		return isSelectedCb;
	}
	/**
	 * Replaces the shared checkbox map. Positions without entries would break getView's unboxing.
	 */
	public static void setIsSelectedCb(HashMap<Integer, Boolean> isSelected) {
		MyOrderDetailListAdapter.isSelectedCb = isSelected;
	}
	
	/**
	 * A single field reused by every ItemClickListener and rebuilt on each tap.
	 */
	private String[] urls;
	/**
	 * Remembers the row position so a tap on the image strip opens that row's images.
	 */
	public class ItemClickListener implements OnItemClickListener {
		private int pos;
		public ItemClickListener(int position) {
			pos = position;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index,
				long id) {
			// Copies the row's image list into an array so it can be passed as a String array
			// extra. The tapped index becomes the starting image.
			urls = new String[data.get(pos).getImgList().size()];
			for (int j = 0; j < data.get(pos).getImgList().size(); j++) {
				urls[j] = data.get(pos).getImgList().get(j);
			}
			imageBrower(index, urls);
		}
	}
	
	/**
	 * 打开图片查看器
	 * 
	 * @param position
	 *            标识点击第几张照片
	 * @param urls2
	 *            标识照片的路径
	 */
	private void imageBrower(int position, String[] urls2) {
		// Passes the URL array and the start index to ImagePagerActivity under the keys it reads.
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		context.startActivity(intent);
	}

	/**
	 * Copies the row's task link, with whitespace trimmed, to the clipboard and shows a toast.
	 */
	class MyLongClickListener implements OnLongClickListener {
		private int i;

		public MyLongClickListener(int position) {
			i = position;
		}

		@Override
		public boolean onLongClick(View v) {
			clipboardManager.setText(data.get(i).getTaskImg().toString()
					.trim());
			ToastUtil.show(context, "链接已复制");
			// Returning false leaves the long press unconsumed, so other handlers on the view may
			// still react.
			return false;
		}
	}

	/**
	 * Shows a rejection dialog with a reason field. Confirming sends OrderAuditTask with status
	 * "4" and the reason.
	 */
	private void showDialog(final int position) {
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.dialog_view);
		Button okBtn = (Button) dialog
				.findViewById(R.id.dialog_positive_button);
		Button canclebtn = (Button) dialog
				.findViewById(R.id.dialog_negative_button);
		// 输入不通过理由框
		final EditText editText = (EditText) dialog
				.findViewById(R.id.promptTv);
		int width = context.getWindowManager().getDefaultDisplay()
				.getWidth();
		dialog.show();
		// The dialog is 90 percent of the display width. For example, a 1080 pixel display gives
		// 972, and the height wraps the content.
		dialog.getWindow().setLayout((int) (width * 0.90),
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		okBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A blank or whitespace-only reason shows a toast and keeps the dialog open.
				if (TextUtils.isEmpty(editText.getText().toString().trim())) {
					ToastUtil.show(context, "请输入不通过理由");
				} else {
					try {
						OrderAuditTask orderAuditTask = new OrderAuditTask(
								context, data.get(position).getId() + "",
								"4", editText.getText().toString(), handler);
						orderAuditTask.execute();
						// The dialog closes only if creating and starting the task threw nothing.
						// Otherwise the stack trace is printed and the dialog stays open.
						dialog.dismiss();
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
			}
		});

		canclebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	// 获取当前点击的position
		public static void setpositon(int posstion) {
			// Writes the static pos field, which every instance shares.
			pos = posstion;
		}

		public static int getpositon() {
			return pos;
		}

		/**
		 * Adds false entries to both maps for indices starting at the current size, then appends
		 * the new items. The maps must be filled before addAll because the loop bounds use the old
		 * size.
		 */
		public void addList(List<OrderSource> listNew) {
			for (int i = data.size()-1; i < data.size()+listNew.size(); i++) {
				getIsSelected().put(i+1, false);
			}
			for (int i = data.size()-1; i < data.size()+listNew.size(); i++) {
				getIsSelectedCb().put(i+1, false);
			}
			data.addAll(listNew);
			// Redraws so the new rows are bound.
			notifyDataSetChanged();
		}
		/**
		 * 点击评论或举报按钮
		 * 
		 */
		class MyListener implements OnClickListener {
			private int position;
			public MyListener(int position){
				this.position = position;
			}
			@Override
			public void onClick(View v) {
				// Both buttons share this listener, and the view id picks the target screen. Each
				// target receives the order id as a string plus the row position.
				switch (v.getId()) {
				case R.id.btn_comments:
					// 跳到评价
					String orderSourceId = "" + data.get(position).getId();
					Intent evaluationIntent = new Intent(context,
							ActivityUserEvaluation.class);
					evaluationIntent.putExtra("orderSourceId", orderSourceId); // 订单id
					// The position is passed on so the opened screen can identify which row to
					// refresh.
					evaluationIntent.putExtra("position", position); // 被刷新item位置
					context.startActivity(evaluationIntent);
					
					LogUtil.d("资源审核","评论");
					break;
				case R.id.btn_report:
					
					// 跳到举报
					String orderSourceId1 = "" + data.get(position).getId();
					Intent reportIntent = new Intent(context,
							BlameActivity.class);
					reportIntent.putExtra("orderSourceId", orderSourceId1); // 订单id
					reportIntent.putExtra("position", position); // 被刷新item位置
					context.startActivity(reportIntent);
					LogUtil.d("资源审核","举报");
					break;
				}
			}
		}
		
}
