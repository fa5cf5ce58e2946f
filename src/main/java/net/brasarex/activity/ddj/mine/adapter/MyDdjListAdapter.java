/*
 * Feeds a list widget with arrival-ticket rows: each RespQueryAccountArrivalTicket becomes one
 * item_mine_ddj row showing store, ticket name, sale and market price, a cover image, refund tags
 * and a status label. Callers pass the list to the constructor, then replace it with setData or
 * append pages with addData. Both of those call notifyDataSetChanged, so the widget asks getCount
 * and getView again. getView reuses rows through a tag-held Hodler, so the findViewById lookups
 * run only when a new row is inflated.
 */
package net.brasarex.activity.ddj.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.R;
import net.brasarex.network.resp.bean.RespQueryAccountArrivalTicket;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.MoneyUtils;

public class MyDdjListAdapter extends BaseAdapter {

	Context mContext;

	List<RespQueryAccountArrivalTicket> respQueryAccountArrivalTickets;

	ImageLoader imageLoader;

	DisplayImageOptions options;

	public MyDdjListAdapter(Context context,
			List<RespQueryAccountArrivalTicket> respQueryAccountArrivalTickets) {
		super();
		this.mContext = context;
		// The list is stored by reference, so later addData calls also change the caller's list.
		this.respQueryAccountArrivalTickets = respQueryAccountArrivalTickets;

		imageLoader = ImageLoader.getInstance();
		// Initialises the shared ImageLoader singleton with default settings every time an adapter
		// is built; options uses the builder's defaults.
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		options = new DisplayImageOptions.Builder().build();
	}

	public void setData(
			List<RespQueryAccountArrivalTicket> respQueryAccountArrivalTickets) {
		this.respQueryAccountArrivalTickets = respQueryAccountArrivalTickets;
		notifyDataSetChanged();
	}

	public void addData(
			List<RespQueryAccountArrivalTicket> respQueryAccountArrivalTickets) {
		// Appends in place, so the current list must be non-null and support addAll; a null list
		// from the constructor or setData makes this call throw.
		this.respQueryAccountArrivalTickets
				.addAll(respQueryAccountArrivalTickets);
		notifyDataSetChanged();
	}

	public List<RespQueryAccountArrivalTicket> getData() {
		return respQueryAccountArrivalTickets;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget shows zero rows until data arrives.
		return respQueryAccountArrivalTickets == null ? 0
				: respQueryAccountArrivalTickets.size();
	}

	@Override
	public RespQueryAccountArrivalTicket getItem(int position) {
		return respQueryAccountArrivalTickets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler;
		final RespQueryAccountArrivalTicket payTickets = respQueryAccountArrivalTickets
				.get(position);

		// A recycled convertView already carries its Hodler in its tag, so only newly inflated
		// rows are searched for their child views.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_mine_ddj, null);
			hodler = new Hodler();
			hodler.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			hodler.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			hodler.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			hodler.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			hodler.tv_money2 = (TextView) convertView.findViewById(R.id.tv_money2);
			hodler.iv_icon = (RoundCornerImageView) convertView.findViewById(R.id.iv_icon);
			hodler.ll_tab = convertView.findViewById(R.id.ll_tab);
			hodler.rl_shi = convertView.findViewById(R.id.rl_shi);
			hodler.rl_tui = convertView.findViewById(R.id.rl_tui);
			
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		
		hodler.tv_title.setText(payTickets.getStoreName());
		hodler.tv_content.setText(payTickets.getArrivalTicketName());
		hodler.tv_money.setText(MoneyUtils.save2Money(payTickets.getSalePrice()));
		// The market price gets a fixed label in front and is shown beside the sale price; both
		// amounts are formatted through MoneyUtils.save2Money.
		hodler.tv_money2.setText("门市价："+ MoneyUtils.save2Money(payTickets.getMarketPrice()));
		// Strike-through is added to the paint's flags, marking the market price as the
		// crossed-out one.
		hodler.tv_money2.getPaint().setFlags(hodler.tv_money2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// The cover is requested for the current item on every bind, so a recycled row's image
		// view is pointed at the new URL rather than keeping the old picture's request.
		imageLoader.displayImage(payTickets.getCoverUrl(),hodler.iv_icon, options);
		
		// The tag strip shows only when at least one refund option applies. For example, any-time
		// refund true and expiry refund false shows the strip with rl_shi visible and rl_tui gone.
		if(payTickets.isCanAnyTimeRefund()||payTickets.isCanExpireAutoRefund()){
			hodler.ll_tab.setVisibility(View.VISIBLE);
			
			hodler.rl_shi.setVisibility(payTickets.isCanAnyTimeRefund()?View.VISIBLE:View.GONE);
			hodler.rl_tui.setVisibility(payTickets.isCanExpireAutoRefund()?View.VISIBLE:View.GONE);
		} else {
			hodler.ll_tab.setVisibility(View.GONE);
		}
		
		// ticket status code
		switch (payTickets.getStatus()) {
		// Codes 0 to 7 each set a fixed label, with 3 and 5 sharing the same text. Any other code
		// leaves tv_state untouched, so a recycled row keeps the label of the item it showed
		// before.
		case 0:
			hodler.tv_state.setText("未使用");
			break;
		case 1:
			hodler.tv_state.setText("已使用");
			break;
		case 2:
			hodler.tv_state.setText("退款中");
			break;
		case 3:
			hodler.tv_state.setText("已退款");
			break;
		case 4:
			hodler.tv_state.setText("退款失败");
			break;
		case 5:
			hodler.tv_state.setText("已退款");
			break;
		case 6:
			hodler.tv_state.setText("已过期");
			break;
		case 7:
			hodler.tv_state.setText("异常");
			break;

		}
		
		return convertView;
	}

	/**
	 * Holds one row's child views so getView can rebind without searching the layout again.
	 */
	static class Hodler {
		TextView tv_title;
		TextView tv_content;
		TextView tv_money;
		TextView tv_money2;
		TextView tv_state;
		RoundCornerImageView iv_icon;
		View ll_tab;
		View rl_shi;
		View rl_tui;
	}
}
