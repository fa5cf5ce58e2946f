/*
 * Binds a list of ArticleInfo items to rows that each hold one RadioButton, labelled with the
 * item's code name, whose checked state mirrors the item's own check flag. Tapping a row flips
 * that flag and calls notifyDataSetChanged, so every visible row is rebound from the data.
 * setResetRdio clears every flag, and setSaveRdio checks the items that match a code id and
 * records the index of the last match in position2. The list is kept by reference, so flag changes
 * land on the caller's objects.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.ArticleInfo;

public class InterestMessageAdapter extends BaseAdapter {

	private Context context;
	LayoutInflater inflater;

	private List<ArticleInfo> data;

	private int position2;

	public InterestMessageAdapter(Context mContext, List<ArticleInfo> data) {
		super();
		this.data = data;
		inflater = LayoutInflater.from(mContext);
		context = mContext;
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
		return position;
	}

	public int getPosition2() {
		return position2;
	}

	public void setPosition2(int position2) {
		this.position2 = position2;
	}

	public List<ArticleInfo> getData() {
		return data;
	}

	public void setData(List<ArticleInfo> data) {
		this.data = data;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ArticleInfo articleInfo = data.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.header_select_item_two,
					null);
		}
		final RadioButton rb_ad_type = ViewHolder.get(convertView,
				R.id.rb_ad_type);
		rb_ad_type.setText(articleInfo.getCode_name());
		rb_ad_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The model is toggled rather than the button, and the list is then rebound, so
				// the button follows the flag.
				articleInfo.setChecK(!articleInfo.isChecK());
				notifyDataSetChanged();
			}
		});
		// The state is taken from the data on every bind, so a recycled row shows this item's flag
		// and not the one from the item it showed before.
		rb_ad_type.setChecked(data.get(position).isChecK());
		return convertView;
	}

	public void setResetRdio() {

		for (ArticleInfo articleInfo : data) {
			articleInfo.setChecK(false);
		}

		notifyDataSetChanged();
	}

	/**
	 * Only sets flags and never clears them: if items 1 and 4 both carry code_id, both end up
	 * checked and position2 ends at 4. With no match, position2 keeps its old value.
	 */
	public void setSaveRdio(int code_id) {
		int size = 0;
		for (ArticleInfo info : data) {
			if (code_id == info.getCode_id()) {
				info.setChecK(true);
				setPosition2(size);
			}
			size++;
		}

		notifyDataSetChanged();
	}
}
