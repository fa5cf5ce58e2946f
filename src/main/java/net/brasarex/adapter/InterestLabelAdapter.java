/*
 * Shows each Configure as a radio button used as a multi-select toggle, allowing at most five
 * checked at once. Each item's check flag lives on the Configure itself, so getView rebuilds the
 * button from the model, and arr tracks the checked labels as name and id pairs for the caller.
 * position2 records the last position touched.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.RedSourceLable;
import net.brasarex.utils.ToastUtil;

/**
 * 兴趣标签
 */
public class InterestLabelAdapter extends BaseAdapter
{
	private List<Configure> data;
	private LayoutInflater inflater;
	private int position2;
	/**
	 * Holds the labels checked by taps; an entry is added on check and removed by name on uncheck,
	 * and setResetRdio empties it.
	 */
	private List<RedSourceLable> arr;
	private Context context;

	public InterestLabelAdapter(Context mContext, List<Configure> data)
	{
		this.data = data;
		inflater = LayoutInflater.from(mContext);
		arr = new ArrayList<RedSourceLable>();
		context = mContext;
	}

	/**
	 * Replaces the items and refreshes, but leaves arr and position2 as they were.
	 */
	public void setData(List<Configure> data){
		this.data = data;
		notifyDataSetChanged();
	}

	public List<Configure> getData(){
		return this.data;
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public List<RedSourceLable> getArr()
	{
		return arr;
	}

	public int getPosition2()
	{

		return position2;
	}

	public void setPosition2(int position)
	{
		this.position2 = position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final Configure configure = data.get(position);

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.header_select_item_two, null);
		}
		final RadioButton rb_ad_type = ViewHolder.get(convertView, R.id.rb_ad_type);
		rb_ad_type.setText(configure.getConfigureName());
		rb_ad_type.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Counts checked items before checking this one; once five are counted the tap is
				// refused with a toast and a refresh, which resets this button to unchecked
				// through the setChecked at the end of getView. The second test covers the fifth
				// checked item being last in the list, where the loop would end before the first
				// test runs again.
				if (!configure.isChecK())
				{
					int isNumber = 0;
					int pos = 0;
					for (Configure configure1 : data) {
						if (isNumber > 4) {
							ToastUtil.show(context, "最多选择五项");
							configure1.setChecK(false);
							setPosition2(position);
							notifyDataSetChanged();
							return;
						}
						if (configure1.isChecK()) {
							isNumber = isNumber + 1;
							if (pos == data.size() - 1&&isNumber>4) {
								ToastUtil.show(context, "最多选择五项");
								setPosition2(position);
								notifyDataSetChanged();
								return;
							}
						}

						pos++;
					}

					configure.setChecK(configure.isChecK() ? false : true);

					RedSourceLable entity = new RedSourceLable();
					entity.setConfiguName(configure.getConfigureName());
					entity.setConfiguId(configure.getId());
					arr.add(entity);
					setPosition2(position);

					notifyDataSetChanged();

				} else
				{
					configure.setChecK(configure.isChecK() ? false : true);
					// A RadioButton does not uncheck itself when tapped, so its state is set from
					// the model here.
					rb_ad_type.setChecked(configure.isChecK());

					for (int i = 0; i < arr.size(); i++)
					{
						if (arr.get(i).getConfiguName().equals(configure.getConfigureName()))
						{
							arr.remove(i);
						}
					}
				}
			}
		});
		// Runs on each bind, so a reused convertView always shows this item's flag.
		rb_ad_type.setChecked(data.get(position).isChecK());
		return convertView;
	}

	public void setResetRdio()
	{
		for (Configure configure : data)
		{
			configure.setChecK(false);
		}
		arr.clear();
		setPosition2(-1);
		notifyDataSetChanged();
	}

	/**
	 * Checks every item with a matching id without unchecking the others; position2 ends at the
	 * last match. arr is left unchanged.
	 */
	public void setSaveRdio(int id)
	{
		int index = 0;
		for (Configure configure : data)
		{
			if (id == configure.getId())
			{
				configure.setChecK(true);
				setPosition2(index);
			}
			index++;
		}
		notifyDataSetChanged();
	}

}
