/*
 * Binds a list of RedReWenDetail items to rows showing a source name, expected income, view and
 * click counts, a clickable article title and an avatar. getView fills a recycled row through a
 * ViewHolder and sets its evaluate and report buttons, each with a MyClickListener tied to the row
 * position. Those buttons open the evaluation screen or the report screen. A tap on the title goes
 * through intentToWeb to open the article in a web view. The list given to the constructor is the
 * one the adapter reads on every call.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.entity.RedReWenDetail;

public class FengchuanNewAdapter extends BaseAdapter{
	/**
	 * Holds the caller's list itself rather than a copy, so edits the caller makes show up once
	 * notifyDataSetChanged is called.
	 */
	public List<RedReWenDetail> data = new ArrayList<RedReWenDetail>();

	private Activity context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	public FengchuanNewAdapter(Activity context,List<RedReWenDetail> list) {
		this.context=context;
		this.inflater = LayoutInflater.from(this.context);
		this.data = list;
		
		// ImageLoader is a process-wide singleton. It is initialised here with default settings,
		// and the options make each avatar request also cache to disk.
		imageLoader= ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
		
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an item's id changes when items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		ViewHolder holder;
		// A row is inflated and its views looked up only when no recycled view is offered; reused
		// rows get the same lookups back from the ViewHolder stored as the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fengchuan_item, null);
			
			holder = new ViewHolder();
			holder.order_name = (TextView) convertView.findViewById(R.id.order_name);
			holder.order_price = (TextView) convertView.findViewById(R.id.order_price);
			holder.tv_brower = (TextView) convertView.findViewById(R.id.tv_brower);
			holder.tv_click = (TextView) convertView.findViewById(R.id.tv_click);
			holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.btn_jubao = (Button) convertView.findViewById(R.id.btn_jubao);
			holder.btn_pingjia = (Button) convertView.findViewById(R.id.btn_pingjia);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        
        // New listeners are set on every bind because a recycled row would otherwise keep the
        // position of the item it last showed.
        holder.btn_jubao.setOnClickListener(new MyClickListener(position));
        holder.btn_pingjia.setOnClickListener(new MyClickListener(position));
        //0未评价  1已评价
        if(data.get(position).getIsEvaluate() == 1){
        	holder.btn_pingjia.setVisibility(Button.GONE);
        }else{
        	holder.btn_pingjia.setVisibility(Button.VISIBLE);
        }
        
        //0未举报  1已举报
        if(data.get(position).getIsReport() == 1){
        	holder.btn_jubao.setVisibility(Button.GONE);
        }else{
        	holder.btn_jubao.setVisibility(Button.VISIBLE);
        }
        
        final RedReWenDetail source = data.get(position);
        
		// An empty name shows a fixed fallback label. A name accepted by isMobileNO is masked by
		// keeping the first three and the last four characters, so 13800001111 is shown as
		// 138****1111.
		if(TextUtils.isEmpty(source.getSourceName())){
			holder.order_name.setText("红人点点用户");
		}else if(isMobileNO(source.getSourceName())){
			String mobile = source.getSourceName();
			String result = mobile.substring(0, 3)+"****"+mobile.substring(7,mobile.length());
			holder.order_name.setText(result);
		}else {
			holder.order_name.setText(source.getSourceName());
		}
		// The income, browse and click values are rendered through toString, so each must be
		// non-null for the row to bind.
		holder.order_price.setText("(预计："+ source.getIncomeTotalMoney().toString()+ "元)");
		
		holder.tv_brower.setText("浏览次数："+ source.getBrowseCount().toString()+"次");
		holder.tv_click.setText("点击次数："+ source.getClickCount().toString()+"次");

		holder.tv_share.setTextColor(context.getResources().getColor(
				R.color.tv_share));
		holder.tv_share.setBackgroundResource(R.drawable.order_linear_bg_new);
		holder.tv_share.setText(source.getArticleTitle());
		
		if(!TextUtils.isEmpty(source.getSourceHeadimg())){
			imageLoader.displayImage(source.getSourceHeadimg(), holder.iv_icon, options);
		}else{
			// The loader is called with null instead of being skipped, so it resets the reused
			// ImageView rather than leaving the previous row's avatar in place.
			imageLoader.displayImage(null, holder.iv_icon, options);
		}
		//来源文章
		holder.tv_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				
					// A title longer than 15 characters is cut to its first 15 plus "..." before
					// it becomes the page title, so a 20-character title shows 15 characters and
					// the ellipsis. An empty title makes the tap do nothing.
					if(!TextUtils.isEmpty(source.getArticleTitle())){
						if(source.getArticleTitle().length()>15){
							intentToWeb(context, source.getArticleTitle().substring(0, 15)+"...", source.getArticleUrl());
						}else{
						intentToWeb(context, source.getArticleTitle(), source.getArticleUrl());
						}
					}
				}
			});

		return convertView;
	}
	/**
	 * Returns null for an empty URL. If the URL contains the source_path marker, it returns
	 * everything after the marker. If it starts with the first host prefix, it drops that prefix.
	 * Otherwise it drops as many leading characters as the second prefix has.
	 */
	private String genImgPath(String picURL) {
		if (picURL.isEmpty() || picURL.length() < 1)
			return null;
		String subS_sourcePath = "source_path=/";
		String subS_sourceURL = "http://showimg.imagehost.example";
		String subS_remoteURL = "http://rs.imagehost.example";
		String picPath;
		if (picURL.indexOf(subS_sourcePath) >= 0)
			picPath = picURL.substring(picURL.indexOf(subS_sourcePath)
					+ subS_sourcePath.length(), picURL.length());
		else if (picURL.startsWith(subS_sourceURL))
			picPath = picURL.substring(subS_sourceURL.length());
		else
			picPath = picURL.substring(subS_remoteURL.length());
		return picPath;
	}
	
	static class ViewHolder {
		TextView order_name;
		TextView order_price;
		TextView tv_brower;
		TextView tv_click;
		TextView tv_share;
		ImageView iv_icon;
		Button btn_jubao;
		Button btn_pingjia;
	}

	
	/**
	 * One listener class serves both row buttons and tells them apart by view id. It reads the
	 * item at the stored position when clicked, not when bound.
	 */
	class MyClickListener implements View.OnClickListener {
		private int position;

		public MyClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			//评价订单
			case R.id.btn_pingjia:
				// The app id becomes text through + "", and the row position is sent along as a
				// separate extra.
				String orderSourceId = data.get(position).getOrderSourceAppId()+ "";
				Intent intent = new Intent(context, ActivityUserEvaluation.class);
				intent.putExtra("orderSourceId", orderSourceId);
				intent.putExtra("position", position);
				context.startActivity(intent);
				break;

			case R.id.btn_jubao:
				String orderSourceId2 = data.get(position).getOrderSourceAppId()+ "";
				Intent reportIntent = new Intent(context, BlameActivity.class);
				reportIntent.putExtra("orderSourceId", orderSourceId2);
				reportIntent.putExtra("position", position);
				// Started for a result with request code 1, so the outcome reaches the hosting
				// Activity's onActivityResult, not this adapter.
				context.startActivityForResult(reportIntent,1);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The pattern is compiled on each call. It must match the whole string: a three-character
	 * prefix from the 13, 15 or 18 groups followed by exactly eight digits.
	 */
	public static boolean isMobileNO(String mobiles) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
	
	/**
	 * 文章的intent
	 */
	public void intentToWeb(Context context,String title ,String url){
		// Returns without doing anything when there is no context or no URL, so a row whose
		// article URL is empty opens nothing.
		if(context==null||TextUtils.isEmpty(url)){
			return ;
		}
		Intent intent= new Intent(context, WebViewActivity.class);
		//添加一个新栈而不要将Activity添加到原本的栈里面去
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle =new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", title);
		intent.putExtras(bundle);
		context.startActivity(intent);
	
	}
}
