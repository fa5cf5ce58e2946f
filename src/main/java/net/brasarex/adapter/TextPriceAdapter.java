package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.brasarex.R;

/**
 * 价格筛选的两级文字列表：左列为 Map（取 "name"），右列为文字；选中的一行换背景色，点一行回调 OnItemClickListener
 */
public class TextPriceAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> list;
	private int selectedColor;
	private int normalBackground;
	private int selectedPosition = -1;
	private float textSize;
	private OnItemClickListener onItemClickListener;

	public TextPriceAdapter(Context context, List<?> list, int selectedColor, int normalBackground) {
		this.context = context;
		this.list = list;
		this.selectedColor = selectedColor;
		this.normalBackground = normalBackground;
		inflater = LayoutInflater.from(context);
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public void setSelectedPositionNoNotify(int position) {
		selectedPosition = position;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getCount() {
		return list.size();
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
			convertView = inflater.inflate(R.layout.advert_list_item, null);
		}
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		Object item = list.get(position);
		tv_name.setText(String.valueOf(item instanceof Map ? ((Map<?, ?>) item).get("name") : item));
		if (textSize > 0) {
			tv_name.setTextSize(textSize);
		}
		if (position == selectedPosition) {
			tv_name.setBackgroundColor(context.getResources().getColor(selectedColor));
		} else {
			tv_name.setBackgroundResource(normalBackground);
		}
		tv_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedPosition(position);
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
