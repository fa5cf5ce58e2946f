/*
 * Binds a list of RedEvaluateApp records to the rows of a read-only review list. Each row shows an
 * avatar, a formatted time, the review text, a score label and a matching star rating. getView
 * inflates evaluate_item only when no recycled row is offered and caches its child views in a
 * ViewHolder stored as the row's tag. It then refills every field from the record at the given
 * position, using a fixed fallback whenever a value is null or empty.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.utils.DialogUtil;
import net.brasarex.view.RoundImageView;

public class EvaluateAdapter extends BaseAdapter{
	private Activity context;
	List<RedEvaluateApp> list;
	private LayoutInflater inflater;
	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated, not on
	 * every rebind.
	 */
	class ViewHolder {
		private RoundImageView imageEvaluate;
		private TextView tvEvaluate;
		private TextView tvTime;
		private TextView tvContent;
		private  RatingBar rating;
	}
	public EvaluateAdapter(Activity ctx, List<RedEvaluateApp> list) {

		this.context = ctx;

		this.list = list;

		inflater = LayoutInflater.from(this.context);

	}
	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing, so the adapter can be built before
		// any data exists.
		if(list==null||list.size()==0){
			return 0;
		}else{
			return list.size();
		}
		
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.evaluate_item, null);
			holder = new ViewHolder();
			holder.imageEvaluate=(RoundImageView) convertView.findViewById(R.id.image_evaluate);
			holder.rating = (RatingBar) convertView.findViewById(R.id.rating_evaluate);
			holder.tvEvaluate=(TextView) convertView.findViewById(R.id.tv_evaluate);
			holder.tvTime=(TextView) convertView.findViewById(R.id.tv_evaluate_time);
			holder.tvContent=(TextView) convertView.findViewById(R.id.tv_evaluate_content);
			// The tag carries the holder to later calls that receive this view back as
			// convertView.
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		// the rating bar is display-only
		View.OnTouchListener disableTouch = new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
		        return true;
		    }
		};
		// The listener is set again on every bind, and returning true consumes every touch event
		// before the RatingBar can change its value.
		holder.rating.setOnTouchListener(disableTouch);
		
        // A non-empty avatar URL loads asynchronously through AsyncBitmapLoader; otherwise the
        // default icon is set, which also replaces any picture left over from a recycled row.
        if (list.get(position).getAppPictureurlBy()!= null && !list.get(position).getAppPictureurlBy().equals("")) {
				
				AsyncBitmapLoader.showOnlineHeadImageView(context,
						AsyncBitmapLoader.getHeadImg(0), 
						holder.imageEvaluate, list.get(position).getAppPictureurlBy());
			
			}else{
				holder.imageEvaluate.setImageResource(R.drawable.resdefault_icon);
			}
        if (list.get(position).getCreateTime().toString() != null && !list.get(position).getCreateTime().toString().equals("")) {
			holder.tvTime.setText(DialogUtil.getStrTime((list.get(position).getCreateTime().toString())));
		}else{
			// When the time string is empty, a zero-date placeholder is shown instead of calling
			// the formatter.
			holder.tvTime.setText("0000-00-00");
		}
        if (list.get(position).getEvaluateContent() != null && !list.get(position).getEvaluateContent().equals("")) {
        	holder.tvContent.setText(list.get(position).getEvaluateContent());
		}else{
			
			holder.tvContent.setText("暂无评论内容!");
		}

		// The score appears twice, once as a prefixed text label here and once as stars below.
		if (list.get(position).getEvaluateScore() != null && !list.get(position).getEvaluateScore().toString().equals("")) {
			holder.tvEvaluate.setText("评分："+list.get(position).getEvaluateScore().toString());
		}else{
			holder.tvEvaluate.setText("评分：0.0");
		}
		if(list.get(position).getEvaluateScore() != null && !list.get(position).getEvaluateScore().toString().equals("")){
			// The score's string form is parsed as a float, e.g. a score of 4.5 gives "4.5" and
			// four and a half stars; a non-numeric string would throw NumberFormatException.
			holder.rating.setRating(Float.valueOf(list.get(position).getEvaluateScore().toString()));
		}else{
			holder.rating.setRating(0);
		}
		
		return convertView;
	}

}
