/*
 * Binds RedEvaluateApp review records to rows of evaluate_item_two, which add a reviewer-name view
 * to the avatar, time, review text, score text and stars. getView reuses a ViewHolder kept in the
 * row's tag and fills every field from the record at the position, with fallbacks for null or
 * empty values. Reviewer names are masked before display: a name accepted by ToastUtil.isInteger
 * goes through StringToStarUtils.setStar, and any other name has its first character replaced by
 * an asterisk. The current holder lives in an adapter field rather than a local, and each getView
 * call overwrites it.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.RoundImageView;

public class EvaluateAdapterTwo extends BaseAdapter{
	private Activity context;
	List<RedEvaluateApp> list;
	private LayoutInflater inflater;
	  /**
	   * Holds the row's child views, including the reviewer-name view, so lookups happen only when
	   * a row is inflated.
	   */
	  class ViewHolder {
		private RoundImageView imageEvaluate;
		private TextView tvEvaluate;
		private TextView tvTime;
		private TextView tvContent;
		private  RatingBar rating;
		private TextView tv_evaluate_name;
		private TextView mShowMore;
	}
	/**
	 * Shared across calls: each getView assigns it before use, so it only ever refers to the most
	 * recently bound row.
	 */
	ViewHolder holder = null ;
	
	public EvaluateAdapterTwo(Activity ctx, List<RedEvaluateApp> list) {
		this.context = ctx;
		this.list = list;
		inflater = LayoutInflater.from(this.context);
	}
	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.evaluate_item_two, null);
			holder = new ViewHolder();
			holder.imageEvaluate=(RoundImageView) convertView.findViewById(R.id.image_evaluate);
			holder.tv_evaluate_name = (TextView) convertView.findViewById(R.id.tv_evaluate_name);
			holder.rating = (RatingBar) convertView.findViewById(R.id.rating_evaluate);
			holder.tvEvaluate=(TextView) convertView.findViewById(R.id.tv_evaluate);
			holder.mShowMore = (TextView) convertView.findViewById(R.id.show_more);
			holder.tvTime=(TextView) convertView.findViewById(R.id.tv_evaluate_time);
			holder.tvContent=(TextView) convertView.findViewById(R.id.tv_evaluate_content);
			convertView.setTag(holder);
		} else {

			// A recycled row brings its holder back through the tag set at inflation.
			holder = (ViewHolder) convertView.getTag();
		}
		// the rating bar is display-only
		View.OnTouchListener disableTouch = new View.OnTouchListener() {
		    // Returning true consumes every touch, so the stars cannot be changed by the user.
		    public boolean onTouch(View v, MotionEvent event) {
		        return true;
		    }
		};
		holder.rating.setOnTouchListener(disableTouch);
		
        // A non-empty URL loads the avatar asynchronously; otherwise the default icon replaces
        // whatever a recycled row showed.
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
			holder.tvTime.setText("0000-00-00");
		}
        // TextUtils.isEmpty covers both null and the empty string, and trimming keeps leading or
        // trailing whitespace out of the row.
        if (!TextUtils.isEmpty(list.get(position).getEvaluateContent())) {
        	holder.tvContent.setText((list.get(position).getEvaluateContent()).trim());
		}else{
			holder.tvContent.setText("暂无评论内容!");
		}
        if (!TextUtils.isEmpty(list.get(position).getBusinessName())) {
        	// Names accepted by ToastUtil.isInteger are masked by StringToStarUtils.setStar.
        	if (ToastUtil.isInteger(list.get(position).getBusinessName())) {
        		holder.tv_evaluate_name.setText(StringToStarUtils.setStar(list.get(position).getBusinessName()));
			}else{
				// Other names keep all but the first character, e.g. "Alice" becomes "*lice", and
				// a one-character name becomes just "*".
				holder.tv_evaluate_name.setText("*"+list.get(position).getBusinessName().substring(1, list.get(position).getBusinessName().length()));
			}
		}else{
			// Clearing the name keeps a recycled row from showing the previous reviewer.
			holder.tv_evaluate_name.setText("");
		}
			if (list.get(position).getEvaluateScore() != null && !list.get(position).getEvaluateScore().toString().equals("")) {
			// Concatenating with the empty string yields the bare score with no label, and "0.0"
			// stands in when the score is missing.
			holder.tvEvaluate.setText(""+list.get(position).getEvaluateScore().toString());
		}else{
			holder.tvEvaluate.setText("0.0");
		}
		if(list.get(position).getEvaluateScore() != null && !list.get(position).getEvaluateScore().toString().equals("")){
			// The score's string form is parsed as a float, e.g. "3.5" sets three and a half
			// stars.
			holder.rating.setRating(Float.valueOf(list.get(position).getEvaluateScore().toString()));
		}else{
			holder.rating.setRating(0);
		}
		
		return convertView;
	}
}
