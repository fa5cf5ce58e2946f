/*
 * Binds exchange-code records (RedVideoRecode) to rows that show a coloured source, title and
 * price line, the creation time, the code with its expiry date, and two actions. setData replaces
 * the backing list and addData appends to it, and both call notifyDataSetChanged so the list
 * redraws. Each bind stores the code and external link in the tags of the action views, and the
 * click listeners read them back, so a recycled row acts on the record it currently shows. Copy
 * puts the code on the system clipboard and shows a toast, while go opens the link with a VIEW
 * intent.
 */
package net.brasarex.adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.RedVideoRecode;
import net.brasarex.utils.ToastUtil;

public class ExchangeRecodeAdapter extends BaseAdapter {
	/**
	 * HTML template with three positional arguments (source name, main text, price); e.g. "A", "B"
	 * and 5 render as "A-B【5元】" with the price in red once passed through Html.fromHtml.
	 */
	public static final String info_s = "<font color=\"#353637\">%1$s-%2$s【</font><font color=\"#DF2321\">%3$s元</font><font color=\"#353637\">】</font>";
	/**
	 * Two positional arguments: the exchange code, then its expiry date already formatted by sf2.
	 */
	public static final String content_s = "兑换码: %1$s   [ 有效期: %2$s ]";
	/**
	 * sf formats the full creation timestamp, while sf2 keeps only the day for the expiry date.
	 */
	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");
	List<RedVideoRecode> datas;
	
	Context mContext;

	
	
	public ExchangeRecodeAdapter(Context context,
			List<RedVideoRecode> datas) {
		super();
		mContext = context;
		this.datas = datas;
		
	}

	public int getCount() {
		return datas.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public void setData(List<RedVideoRecode> data) {
		LogUtils.logd("GetExchangeRecode setData  "+data);
		// A null list is ignored, leaving the current rows in place.
		if(data!=null){
			datas = data;
			notifyDataSetChanged();
		}	
	}

	public void addData(List<RedVideoRecode> datas) {
		LogUtils.logd("GetExchangeRecode addData  "+datas);
		// Appends into the current list object, which is whatever list the constructor or setData
		// last supplied.
		this.datas.addAll(datas);
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		final RedVideoRecode redVideoRecode = datas.get(position);
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.exchange_recode_item,
					null);
			holder = new Holder();
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_copy = (TextView) convertView.findViewById(R.id.tv_copy);
			holder.tv_go = (TextView) convertView.findViewById(R.id.tv_go);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// Appending the empty string turns the price into the text that fills the %3$s slot.
		holder.tv_info.setText(Html.fromHtml(String.format(info_s,redVideoRecode.getVideoSourceName(),redVideoRecode.getMainText(),redVideoRecode.getVideoOrderPrice()+"" )));
		// dates arrive in seconds
		String data = sf.format(new Date(redVideoRecode.getCreateDate()* 1000l));
		holder.tv_time.setText(data);
		// Expiry uses the same seconds-to-milliseconds step; the long literal keeps the
		// multiplication in long arithmetic, e.g. 90 becomes 90000 ms.
		String validDat = sf2.format(new Date(redVideoRecode.getValidityDate()* 1000l));
		holder.tv_content.setText(String.format(content_s, redVideoRecode.getExchangeCode(),validDat));
		
		// The code travels on the view's tag so the listener reads the value for the row as last
		// bound.
		holder.tv_copy.setTag(redVideoRecode.getExchangeCode());
		holder.tv_copy.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				String code = (String) v.getTag();
				ClipboardManager clipboardManager = (ClipboardManager) mContext
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// This is the text-only setText of android.content.ClipboardManager, which is why
				// the deprecation warning is suppressed.
				clipboardManager.setText(code);
				ToastUtil.show(mContext, "兑换码已复制");
			}
		});
		holder.tv_go.setTag(redVideoRecode.getExternalLink());
		holder.tv_go.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String link = (String) v.getTag();
				// A null or empty link makes the click do nothing.
				if(!TextUtils.isEmpty(link)){
					 Intent intent= new Intent();
					 intent.setAction("android.intent.action.VIEW");
					 Uri content_url = Uri.parse(link);
					 intent.setData(content_url);
					 // If no app can handle the URI, startActivity throws
					 // ActivityNotFoundException; it is logged and the click is dropped.
					 try {
						 mContext.startActivity(intent);
					 } catch (ActivityNotFoundException e) {
						 LogUtils.logd("GetExchangeRecode no activity for link  "+link);
					 }
				}
				
			}
		});
		return convertView;
	}

	/**
	 * Caches the five row views; being static, it holds no reference to the adapter.
	 */
	static class Holder {
		TextView tv_time;
		TextView tv_content;
		TextView tv_info;
		TextView tv_copy;
		TextView tv_go;
	}
}
