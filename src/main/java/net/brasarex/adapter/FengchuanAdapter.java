/*
 * Binds FengChuangDetail records to rows showing a source name, an expected income, browse, click
 * and share counts, a head image, and report and evaluate buttons. getView reuses a ViewHolder
 * from the row tag, shows each button only while its record flag is not 1, and masks source names
 * that match isMobileNO. Images load through Universal Image Loader, which the constructor
 * initialises with a default configuration and a disk-caching option set. Button clicks go to a
 * MyClickListener built for the row's position, which starts ActivityUserEvaluation, or
 * BlameActivity for a result, passing the source app id and the position.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.activity.ActivityUserEvaluation;
import net.brasarex.activity.BlameActivity;
import net.brasarex.entity.FengChuangDetail;

public class FengchuanAdapter extends BaseAdapter {

	private Activity context;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the caller's list, and getCount and getView read whatever
	 * list the field holds.
	 */
	public List<FengChuangDetail> data = new ArrayList<FengChuangDetail>();
	private ImageLoader imageLoader ; // 用于ImageLoader
	private DisplayImageOptions options; // 用于ImageLoader

	public FengchuanAdapter(Activity ctx, List<FengChuangDetail> list) {
		this.context = ctx;
		this.inflater = LayoutInflater.from(this.context);
		this.data = list;
		// ImageLoader is a process-wide singleton, and init configures it with defaults built from
		// this context.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(ctx));
		options = (new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder())
				.cacheOnDisc(true).build();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return (long) position;
	}

	@SuppressLint("ResourceAsColor")
	public android.view.View getView(int position, android.view.View view, 
			ViewGroup group) {
		final ViewHolder holder;
		final FengChuangDetail order;
		if (view == null) {
			view = inflater.inflate(R.layout.fengchuan_item, null);
			holder = new ViewHolder();
			holder.order_name = (TextView) view.findViewById(R.id.order_name);
			holder.order_price = (TextView) view.findViewById(R.id.order_price);
			holder.tv_brower = (TextView) view.findViewById(R.id.tv_brower);
			holder.tv_click = (TextView) view.findViewById(R.id.tv_click);
			holder.tv_share = (TextView) view.findViewById(R.id.tv_share);
			holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
			holder.btn_jubao = (Button) view.findViewById(R.id.btn_jubao);
			holder.btn_pingjia = (Button) view.findViewById(R.id.btn_pingjia);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// A new listener is attached on every bind so it carries the current position; a recycled
		// button would otherwise keep an earlier row's position.
		holder.btn_jubao.setOnClickListener(new MyClickListener(position));
		holder.btn_pingjia.setOnClickListener(new MyClickListener(position));
		
		// Both branches set visibility because a recycled row may still carry the previous
		// record's state, and a flag of 1 hides the button.
		if(data.get(position).getIsEvaluate()==1){
			holder.btn_pingjia.setVisibility(View.GONE);
		}else{
			holder.btn_pingjia.setVisibility(View.VISIBLE);
		}
		
		if(data.get(position).getIsReport()==1){
			holder.btn_jubao.setVisibility(View.GONE);
		}else{
			holder.btn_jubao.setVisibility(View.VISIBLE);
		}
		order = data.get(position);
		if ( TextUtils.isEmpty( order.getSourceName())) {
			// An empty source name shows a fixed default label instead.
			holder.order_name.setText("红人点点用户");
		}else{
				if(isMobileNO(order.getSourceName() )){
					// mask the middle digits of a mobile number
					String mobile = order.getSourceName();
					// Keeps the first three and last four digits, e.g. 13812345678 becomes
					// 138****5678; isMobileNO only accepts eleven digits, so both substrings stay
					// in range.
					String result = (mobile.substring(0,3)+"****"+mobile.substring(7, mobile.length()));
					holder.order_name.setText(result);
				}else{
					holder.order_name.setText( order.getSourceName() );
				}
		}
		holder.order_price.setText("(预计："+order.getIncomeTotalMoney().toString()+"元)");
		holder.tv_brower.setText("浏览次数："+order.getBrowseCount().toString()+"次");
		holder.tv_click.setText("点击次数："+order.getClickCount().toString()+"次");
		// The share line is recoloured with lt_color on every bind.
		holder.tv_share.setTextColor(context.getResources().getColor(R.color.lt_color));
		holder.tv_share.setText("分享次数："+order.getShareCount().toString()+"次");

		if ( !TextUtils.isEmpty( order.getSourceHeadimg())   ) {
			imageLoader.displayImage(order.getSourceHeadimg(), holder.iv_icon, options); // 用于ImageLoader
		} else {
			// Cancelling first stops a load requested for a recycled row's earlier record from
			// landing after the image is cleared.
			imageLoader.cancelDisplayTask(holder.iv_icon);
			holder.iv_icon.setImageDrawable(null);
		}
		
		
		return view;
	}

	
	/**
	 * Remembers the row position at bind time, and onClick branches on the clicked view's id to
	 * choose the target screen.
	 */
	class MyClickListener implements View.OnClickListener {

		private int position;
		public MyClickListener(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.btn_pingjia: // 评价
				// Appending the empty string sends the app id as a String extra, while the
				// position goes as an int.
				String orderSourceId = data.get(this.position).getOrderSourceAppId()+"";
				Intent intent = new Intent(context, ActivityUserEvaluation.class);
				intent.putExtra("orderSourceId", orderSourceId);
				intent.putExtra("position", this.position);
				context.startActivity(intent);
				break;
			case R.id.btn_jubao: // 举报
				String orderSourceId1 = data.get(this.position).getOrderSourceAppId()+"";
				Intent intentJuBao = new Intent(context, BlameActivity.class);
				intentJuBao.putExtra("orderSourceId", orderSourceId1);
				intentJuBao.putExtra("position", this.position);
				// Only the report screen is started for a result, with request code 1; the
				// evaluation screen is started without one.
				context.startActivityForResult(intentJuBao, 1);
				break;
			}
		}
	}

	
	/**
	 * Static holder for the eight row views, so it keeps no reference to the adapter.
	 */
	static class ViewHolder {
		public Button btn_jubao;
		public Button btn_pingjia;
		public ImageView iv_icon;
		public TextView order_name;
		public TextView order_price;
		public TextView tv_brower;
		public TextView tv_click;
		public TextView tv_share;
	}

	@SuppressWarnings("unused")
	private String genImgPath(String path) {
		String strPath = null;
		
		
		if (!path.isEmpty() && path.length() >= 1)
		{
			
			int source_path = path.indexOf("source_path=/");
			if (source_path >= 0) {
				int len = path.length();
				String a = "source_path=/";
				strPath = path.substring(path.indexOf(a)+a.length(),len);
				
				
			} else if (path.startsWith("http://showimg.imagehost.example")) {
				strPath = path.substring("http://showimg.imagehost.example".length());
			} else {
				
				strPath = path.substring("http://rs.imagehost.example".length());
			}
		}
		return strPath;
	}
	
	//手机号验证
		public static boolean isMobileNO(String mobiles) {
			// Matches exactly eleven digits: 13 plus any digit, 15 plus any digit but 4, or 18
			// plus 0 or 5 to 9, then eight more digits; e.g. 15812345678 matches, while
			// 15412345678 and 18112345678 do not.
			Pattern p = Pattern
					.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
			Matcher m = p.matcher(mobiles);
			return m.matches();
		}

}
