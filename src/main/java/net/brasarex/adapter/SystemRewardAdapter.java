/*
 * Renders each SysRewardItem as a row from the sysreward_item layout, with its views kept in a
 * holder in the view tag. getView takes the item's configure name and colours parts of it into a
 * SpannableStringBuilder: first by the capture groups of regEx when the whole name matches, then
 * by fixed characters when the name contains "获得奖励". It then sets the status text and colour from
 * that same phrase and from getConfigureStatus. Last comes an invite count parsed out of the name;
 * when the count is positive, it replaces both the status text and the colour.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.entity.SysRewardItem;
import net.brasarex.utils.LogUtil;

public class SystemRewardAdapter extends BaseAdapter {
	/**
	 * The caller's list, held by reference; getCount, getItem and getView read it directly, so
	 * changes to it need notifyDataSetChanged.
	 */
	private ArrayList<SysRewardItem> steps;
	private LayoutInflater inflater;
	private Context mContext;

	public SystemRewardAdapter(Activity mContext, ArrayList<SysRewardItem> steps) {
		super();
		this.mContext = mContext;
		this.steps = steps;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return steps.size();
	}

	@Override
	public Object getItem(int position) {
		return steps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, not a property of the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemRewardItemHolder holder = null;
		// Only a new row is inflated and has its three views looked up; a recycled row reads the
		// holder back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sysreward_item, null);
			TextView sys_reward_tep = (TextView) convertView
					.findViewById(R.id.sys_reward_tep);
			TextView sys_reward_statu_desc = (TextView) convertView
					.findViewById(R.id.sys_reward_statu_desc);
			ImageView sys_reward_statu_icon = (ImageView) convertView
					.findViewById(R.id.sys_reward_statu_icon);
			holder = new SystemRewardItemHolder(sys_reward_tep,
					sys_reward_statu_desc, sys_reward_statu_icon);
			convertView.setTag(holder);
		} else {
			holder = (SystemRewardItemHolder) convertView.getTag();
		}
		LogUtil.d("text :" + steps.get(position).toString());
		// A null name throws when the SpannableStringBuilder is built on it.
		String text = steps.get(position).getConfigureName();
		SpannableStringBuilder text1 = new  SpannableStringBuilder(text ); 
		// matches requires the whole name to fit the pattern; with only a partial match, no group
		// colouring is done.
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(text);
		if (m.matches()) {
			
			// Each group is either a "+digits元" piece or null. For example, "签到 +5元" gives group 1
			// "+5元", which is coloured red at indices 3 to 6, and group 2 null.
			for (int i = 1; i <= m.groupCount(); i++) {
				String toRedTxt = m.group(i);
				if (!TextUtils.isEmpty(toRedTxt)) {
					LogUtil.d("getConfigureName :"+steps.get(position).getConfigureName());
					// Only the first occurrence of the group text is coloured, so if both groups
					// hold the same text, the same range is coloured twice.
					int index = text.indexOf(toRedTxt);
					text1.setSpan(new ForegroundColorSpan(Color.RED), index, index + toRedTxt.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					
				} else if(text.indexOf("(")!=-1){
					// For an empty group, when the name contains "(", the range from the first "("
					// through the first ")" is coloured lt_color.
					int indexOf = text.indexOf("(");
					int indexOf1 = text.indexOf(")");
					LogUtil.d("indexOf :"+indexOf+"  indexOf1 + 1"+(indexOf1+1));
					text1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lt_color)), indexOf, indexOf1+1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}
		}
		if (text.contains("获得奖励")) {
			// The first span runs from just after the first space (or from the start when there is
			// none) to "名", the second from just after "励" to "元". A span whose end is missing or
			// not after its start is skipped.
			int countStart = text.indexOf(" ") + 1;
			int countEnd = text.indexOf("名");
			if (countEnd > countStart) {
				text1.setSpan(new ForegroundColorSpan(Color.RED), countStart, countEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			int amountStart = text.indexOf("励") + 1;
			int amountEnd = text.indexOf("元");
			if (amountEnd > amountStart) {
				text1.setSpan(new ForegroundColorSpan(Color.RED), amountStart, amountEnd,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		
		holder.getSys_reward_tep().setText(text1);
		// The status text is the invitation string when the name contains "获得奖励"; otherwise a
		// configure status of 0 gives the finished text and any other value the to-finish text.
		if (text.contains("获得奖励")) {
			holder.getSys_reward_statu_desc().setText(
					R.string.task_invition);
		} else {
			holder.getSys_reward_statu_desc().setText(
					steps.get(position).getConfigureStatus() == 0 ? R.string.task_finished
							: R.string.task_to_finish);
		}

		// The colour depends only on the configure status: 0 gives lt_color and any other value
		// red, whichever text was chosen above.
		holder.getSys_reward_statu_desc().setTextColor(
				steps.get(position).getConfigureStatus() == 0 ? mContext.getResources().getColor(
						R.color.lt_color)
						: mContext.getResources().getColor(
								R.color.red));
		// The invite count lies between the two characters after "邀请" and "名)". For example,
		// "邀请5名)" gives indices 0 and 3, substring "5" and a count of 5.
		int loaction=text.indexOf("邀请");
		int loaction_end=text.indexOf("名)");
		if (loaction>-1) {//表示是一个邀请任务
			//判断邀请
			try {
				// A missing "名)" (end index -1) or non-numeric text throws, and the catch below
				// leaves the status as it was already set.
				String substring = text.substring(loaction + 2, loaction_end);
				Integer invites = Integer.valueOf(substring);
				// Only a positive count switches the status to the invitation text in red; zero or
				// a negative count keeps the earlier text and colour.
				if (invites > 0) {
					holder.getSys_reward_statu_desc().setText(
							R.string.task_invition);
					holder.getSys_reward_statu_desc().setTextColor(
							mContext.getResources().getColor(
									R.color.red));
				} 
			} catch (Exception e) {
				// no invite count in the text; keep the status as set above
			}
		}
		return convertView;
	}

	/**
	 * Two optional runs of characters from the given ideograph range, each followed by an optional
	 * "+digits元" group and separated by optional "/" and spaces, then an optional parenthesised
	 * part. Groups 1 and 2 are the two "+…元" pieces; because of the *, each holds its last
	 * repetition or null.
	 */
	private static String regEx = "[\u4e00-\u9fa5]*\\s*(\\+\\d*元)*\\s*/*\\s*[\u4e00-\u9fa5]*\\s*(\\+\\d*元)*\\(*[\u4e00-\u9fa5]*\\d*[\u4e00-\u9fa5]*\\)*";

	/**
	 * Holds the row's three views so they are looked up only when a row is inflated; getView reads
	 * them through the getters.
	 */
	public static class SystemRewardItemHolder {
		private TextView sys_reward_tep;
		private TextView sys_reward_statu_desc;
		private ImageView sys_reward_statu_icon;

		public SystemRewardItemHolder(TextView sys_reward_tep,
				TextView sys_reward_statu_desc, ImageView sys_reward_statu_icon) {
			super();
			this.sys_reward_tep = sys_reward_tep;
			this.sys_reward_statu_desc = sys_reward_statu_desc;
			this.sys_reward_statu_icon = sys_reward_statu_icon;
		}

		public TextView getSys_reward_tep() {
			return sys_reward_tep;
		}

		public void setSys_reward_tep(TextView sys_reward_tep) {
			this.sys_reward_tep = sys_reward_tep;
		}

		public TextView getSys_reward_statu_desc() {
			return sys_reward_statu_desc;
		}

		public void setSys_reward_statu_desc(TextView sys_reward_statu_desc) {
			this.sys_reward_statu_desc = sys_reward_statu_desc;
		}

		public ImageView getSys_reward_statu_icon() {
			return sys_reward_statu_icon;
		}

		public void setSys_reward_statu_icon(ImageView sys_reward_statu_icon) {
			this.sys_reward_statu_icon = sys_reward_statu_icon;
		}
	}
}
