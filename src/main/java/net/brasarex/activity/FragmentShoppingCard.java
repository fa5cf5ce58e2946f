/*
 * Shows the cart of resources passed in through the "checkedRes" extra, lets the user tick,
 * untick, delete or clear entries, and sends the ticked ones on to task type selection. Three
 * lists share the state: data holds the cart, the adapter works on a shallow clone of it, and
 * paidan holds the ticked subset, so every deletion has to be applied to each of them. Each change
 * to paidan is followed by getPriceSum, which recomputes the count and both totals. Cart removals
 * are broadcast with the remaining data under the "checkedRes" key.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.ShoppingCardAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.xlistview.XListView;

/**
 * 购物车
 */
public class FragmentShoppingCard extends BaseActivity implements View.OnClickListener, ShoppingCardAdapter.OnResourceChecked, AdapterView.OnItemClickListener {
	private ArrayList<ResourceInformation> data = new ArrayList<ResourceInformation>();
	/**
	 * Ticked subset of data; starts as a full copy in onCreate and is what the totals and the
	 * confirm button work from.
	 */
	private ArrayList<ResourceInformation> paidan = new ArrayList<ResourceInformation>();
	private XListView list_task_mine;// 列表
	private ShoppingCardAdapter adapter;
	private TextView zhuanfaSum_tv;
	private TextView category_tv;
	private TextView sum_tv;
	private TextView selectNum_tv;
	/**
	 * Set to the live instance in onCreate and cleared in onDestroy only if it still points to
	 * this one, so an earlier instance being destroyed does not clear a later one.
	 */
	public static FragmentShoppingCard instance=null;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_shoppingcart);
		// The extra is required here, since paidan.addAll(data) reads it on the next line.
		data = (ArrayList<ResourceInformation>) getIntent().getSerializableExtra("checkedRes");
		paidan.addAll(data); // 默认选中所有资源
		instance = this;
		initView();
	}

	private void initView() {
		category_tv = (TextView) findViewById(R.id.category_tv);
		category_tv.setOnClickListener(this);

		/* 总金额 */
		sum_tv = (TextView) findViewById(R.id.Sum_tv);
		zhuanfaSum_tv = (TextView) findViewById(R.id.zhuanfaSum_tv);

		findViewById(R.id.sure_tv).setOnClickListener(this);
		selectNum_tv = (TextView) findViewById(R.id.selectNum_tv);
		selectNum_tv.setText(data.size() + "");

		list_task_mine = (XListView) findViewById(R.id.list_task_mine);
		// The adapter gets a shallow clone of data, so removing rows from adapter.data leaves data
		// untouched; onDelete and the clear dialog therefore update both lists by hand, while
		// paidan is passed as is.
		adapter = new ShoppingCardAdapter(this, (ArrayList<ResourceInformation>) data.clone(), this, paidan);
		list_task_mine.setAdapter(adapter);
		list_task_mine.setOnItemClickListener(this);

		findViewById(R.id.tv_gwsc).setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);

		// Fills the count and both totals once for the initial, fully ticked cart.
		getPriceSum();
	}

	/**
	 * 当选中任务有改变时，计算运价和
	 */
	private void getPriceSum() {
		BigDecimal pricesum = new BigDecimal("0");
		BigDecimal zfpricesum = new BigDecimal("0");
		// 未匹配的类别沿用上一条资源的转发价格
		String forwardprice = null;
		// Direct total: empty prices count as zero, so items priced "10", "2.5" and "" add up to
		// 12.5.
		for (ResourceInformation resourceInformation : paidan) {
			String directprice = resourceInformation.getDirectprice();
			if (TextUtils.isEmpty(directprice)) {
				directprice = "0.0";
			}
			BigDecimal price = new BigDecimal(directprice);
			pricesum = pricesum.add(price);

			// Forward price: category 68 uses its forward price, while 69 and 88 use the direct
			// price. Example: a 68 item forwarding at "3" followed by a category 70 item adds 3 +
			// 3 = 6 to the forward total.
			switch (resourceInformation.getProductCategoryId()) {
			case 68: // 图文资源
				forwardprice = resourceInformation.getForwardprice();
				break;
			case 69: // 视频资源
				forwardprice = resourceInformation.getDirectprice();
				break;
			case 88: // APK类型
				forwardprice = resourceInformation.getDirectprice();
				break;
			}
			if (TextUtils.isEmpty(forwardprice)) {
				forwardprice = "0.0";
			}
			BigDecimal zfprice = new BigDecimal(forwardprice);
			zfpricesum = zfpricesum.add(zfprice);
		}
		selectNum_tv.setText(paidan.size() + "");
		// Totals keep two decimals, so 12.5 shows as "￥12.50元".
		sum_tv.setText("￥" + pricesum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
		zhuanfaSum_tv.setText("￥" + zfpricesum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithData();
			break;
		case R.id.tv_gwsc:
			// Clearing is offered only when the ticked list, the adapter rows and the cart are all
			// non-empty; otherwise the tap does nothing.
			if (paidan.size() == 0||adapter.data.size()==0||data.size()==0) {

			} else {
				ZHUBOALLDelete();
			}
			break;
		case R.id.sure_tv:
			if (paidan.size() == 0) {
				ToastUtil.show(this, "没有选中任何记录");
			} else {
				// If Tools.checkVip rejects the selection, the user must confirm first; confirming
				// opens task type selection but, unlike the direct branch, leaves this screen
				// open.
				if (!Tools.checkVip(this, paidan)) {
					DialogUtil.createDialog(this, -1, "提示", "已选清单存在含有未认证的资源\n是否继续？", "继续", "否", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 跳转到任务类型选择
							Bundle mBundle1 = new Bundle();
							// The ticked list travels under "das", and the category that
							// Tools.getProductCategoryId derives from it travels under "type".
							mBundle1.putSerializable("das", paidan);
							Intent intent = new Intent(FragmentShoppingCard.this, ActivityResourcesTypeTask.class);
							intent.putExtras(mBundle1);
							intent.putExtra("type", Tools.getProductCategoryId(paidan));
							startActivity(intent);
						}
					}, null);
				} else {
					// 跳转到任务类型选择
					Bundle mBundle1 = new Bundle();
					mBundle1.putSerializable("das", paidan);
					Intent intent = new Intent(this, ActivityResourcesTypeTask.class);
					intent.putExtras(mBundle1);
					intent.putExtra("type", Tools.getProductCategoryId(paidan));
					startActivity(intent);
					finish();
				}

			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finishWithData();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * 清空购物车
	 */
	private void ZHUBOALLDelete() {
		DialogUtil.createDialog(FragmentShoppingCard.this, -1, "提示", "是否要清空所有红人？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					// 清除本地
					paidan.removeAll(paidan);
					adapter.data.removeAll(adapter.data);
					data.removeAll(data);
					adapter.notifyDataSetChanged();
					// 重新计算价格
					getPriceSum();

					// Broadcasts the now empty cart.
					Intent intent = new Intent(Constant.BROADCAST_HONGREN_GOUWUCHE);
					intent.putExtra("checkedRes", data);
					sendBroadcast(intent);

					ToastUtil.show(FragmentShoppingCard.this, "购物车已清空");
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}, null);

	}

	private void finishWithData() {
		finish();
	}

	@Override
	public void onResourceChecked(int position, boolean checked) {
		if (checked) {
			paidan.add(data.get(position));
		} else {
			paidan.remove(data.get(position));
		}
		getPriceSum();
	}

	@Override
	public void onDelete(int position, boolean checked) {
		ToastUtil.show(this, "已从购物车删除");
		// A position equal to the row count is ignored; otherwise the resource id at that row
		// drives the removal from all three lists.
		if (position != adapter.data.size()) {
			int resourceId = adapter.data.get(position).getResourceId();
			// Each loop stops right after its removal, which keeps the for-each from iterating on
			// over a list it has just changed and throwing ConcurrentModificationException.
			for (ResourceInformation resourceInformation : data) {
				if (resourceInformation.getResourceId() == resourceId) {
					data.remove(resourceInformation);
					// The broadcast carries data after the removal, under the same "checkedRes"
					// key that onCreate reads.
					Intent intent = new Intent(Constant.BROADCAST_HONGREN_GOUWUCHE);
					intent.putExtra("checkedRes", data);
					sendBroadcast(intent);
					break;
				}
			}
			adapter.data.remove(position);
			for (ResourceInformation resourceInformation : paidan) {
				if (resourceInformation.getResourceId() == resourceId) {
					paidan.remove(resourceInformation);
					break;
				}
			}
			adapter.notifyDataSetChanged();
			getPriceSum();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The click position is one above the adapter index, so position 1 opens
		// adapter.data.get(0); the details screen receives the id as a string, the category and
		// that index.
		String mid = Integer.toString(adapter.data.get(position-1).getResourceId());
		Intent intent = new Intent(FragmentShoppingCard.this, ActivityResourcesDetails.class);
		intent.putExtra("id", mid);
		intent.putExtra("categoryId", adapter.data.get(position-1).getProductCategoryId());
		intent.putExtra("position", position - 1);
		startActivity(intent);

	}

}
