/*
 * Lists Configure items as radio buttons that act as a multi-select capped at three checked items,
 * with each item's checked flag kept on the Configure itself. Checking an item adds an NBentity
 * with its name and id to arr, and unchecking removes entries whose jobNAME matches the name.
 * After either change the whole arr is handed to the activity through setTextCate. Position2
 * records the last clicked or reset position. setResetRdio and setSaveRdio leave a single item
 * checked without touching arr.
 */
package net.brasarex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.TheCategoryActivity;
import net.brasarex.entity.Configure;
import net.brasarex.entity.NBentity;
import net.brasarex.utils.ToastUtil;

public class TheCategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<NBentity> arr;
	private TheCategoryActivity context;
	private List<Configure> data;
	private int Position2;
	public TheCategoryAdapter(TheCategoryActivity mContext, List<Configure> data) {
		this.data = data;
		inflater = LayoutInflater.from(mContext);
		//初始化数据
		arr = new ArrayList<NBentity>();
		context = mContext;
	}

	public void setData(List<Configure> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public List<Configure> getData() {
		return data;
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
	
	public List<NBentity> getArr() {
		return arr;
	}

	public int getPosition2() {
		return Position2;
	}

	public void setPosition2(int position) {
		this.Position2 = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Configure item = data.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.header_select_item_two, null);
		}
		final int position2 = position;
		final RadioButton rb_ad_type = ViewHolder.get(convertView, R.id.rb_ad_type);
		rb_ad_type.setText(item.getConfigureName());
		
		rb_ad_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts checked items; when three are already counted before the loop reaches a
				// further item, the toast shows, that further item is set unchecked and the click
				// is dropped. The pos == size-1 check covers the third checked item being last,
				// where no further iteration follows; for example, four items with 1, 2 and 3
				// checked and 0 clicked stop at index 3.
				if(item.isChecK() == false){
					int isNumber = 0;
					int pos = 0;
					for (Configure configure : data) {
						if(isNumber>2){
							ToastUtil.show(context, "最多选择三项");
							configure.setChecK(false);
							setPosition2(position2);
							// The refresh redraws the clicked button from its still-false flag,
							// undoing the check the click put on it.
							notifyDataSetChanged();
							return;
						}else{
							boolean chk = configure.isChecK();
							if(chk){
								++isNumber;
								if (pos == data.size()-1) {
									if(isNumber>2){
										ToastUtil.show(context, "最多选择三项");
										setPosition2(position2);
										notifyDataSetChanged();
										return;
									}
								}
							}
							++pos;
						}
					}
					// Reached only with fewer than three checked, so this flips the flag from
					// false to true.
					item.setChecK(item.isChecK()?false:true);
					NBentity entity = new NBentity(item.getConfigureName(),item.getId());
					arr.add(entity);
					context.setTextCate(arr);
					setPosition2(position2);
					notifyDataSetChanged();
				}else{
					// Flips true to false; the button is set directly because no refresh follows
					// in this branch.
					item.setChecK(item.isChecK()?false:true);
					rb_ad_type.setChecked(item.isChecK());
					for(int i =0;i<arr.size();i++){
						if(arr.get(i).jobNAME.equals(item.getConfigureName())){
							arr.remove(i);
						}
					}
					context.setTextCate(arr);
				}
			}
		});
		// Set on every bind because a recycled view would otherwise show the state of the row it
		// last held.
		rb_ad_type.setChecked(data.get(position).isChecK());
		return convertView;
	}

	/**
	 * 重置radio 把第一个选中
	 */
	public void setResetRdio(){
		// Needs a non-empty list, since data.get(0) is read after the loop.
		for(Configure data : data){
			data.setChecK(false);
		}
		data.get(0).setChecK(true);
		setPosition2(0);
		notifyDataSetChanged();
	}
	/**
	 * 重置radio选中一个想选的
	 */
	public void setSaveRdio(String name){
		int i=0;
		// With no match every item ends unchecked and Position2 keeps its old value; with several
		// matches Position2 ends at the last one.
		for(Configure data : data){
			if(name.equals(data.getConfigureName())){
				data.setChecK(true);
				setPosition2(i);
			}else{
				data.setChecK(false);
			}
			i++;
		}
		notifyDataSetChanged();
	}
}
