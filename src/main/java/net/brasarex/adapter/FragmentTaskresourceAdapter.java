/*
 * Shows a list of resources, each with a checkbox whose state is kept per position in isSelected.
 * The map is first filled by matching resource ids against the caller's checked list, and addList
 * extends it for appended rows. getView reads the map to set each checkbox, and the checkbox click
 * listener updates it and then passes the whole map to OnResourceChecked. The isZhifa string
 * chosen at construction sets the price label shown on every row.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.utils.AsyncBitmapLoader;

/**
 * 任务下
 * 设置参加任务的资源
 */
@SuppressLint("UseSparseArrays")
public class FragmentTaskresourceAdapter extends BaseAdapter {

	private List<ResourceInformation> data=new ArrayList<ResourceInformation>();
	private Activity context;
	private LayoutInflater inflater;

	/**
	 * Maps position to checked flag. getView unboxes the entry for its position, so every position
	 * in data needs a key, which initDate and addList keep in place.
	 */
	public HashMap<Integer, Boolean> isSelected;
	public List<String> mChecked = new ArrayList<String>();
	private int zhifa;
	public OnResourceChecked onResourceChecked;
	private String isrz;
	private ArrayList<ResourceInformation> checked=new ArrayList<ResourceInformation>();
	public FragmentTaskresourceAdapter(Activity context, List<ResourceInformation> data,OnResourceChecked onResourceChecked ,String isZhifa,ArrayList<ResourceInformation> checked){
		this.context=context;
		inflater= LayoutInflater.from(this.context);
		// The caller's list is kept rather than copied, so addList appends to that same list.
		this.data=data;
		this.checked=checked;
		this.onResourceChecked=onResourceChecked;
		// Integer.parseInt throws NumberFormatException when isZhifa is not a decimal integer, and
		// the adapter is then not built.
		this.zhifa = Integer.parseInt(isZhifa);
		initDate();
	}
	
	// 初始化isSelected的数据
		public void initDate() {
			isSelected = new HashMap<Integer, Boolean>();
			for (int i = 0; i < data.size(); i++) {
				isSelected.put(i, ischecked(data.get(i)));
			}
		}

		/**
		 * A resource counts as checked when any entry in checked has the same resource id; an
		 * empty checked list leaves every row unchecked.
		 */
		private boolean ischecked(ResourceInformation r) {
			for (ResourceInformation c : checked) {
				if (c.getResourceId() == r.getResourceId()) {
					return true;
				}
			}
			return false;
		}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	public ResourceInformation getItementity(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_task_resource,
					null);
			holder = new ViewHolder();
			holder.jiage_tv = (TextView) convertView.findViewById(R.id.jiage_tv);
			holder.category_price = (TextView) convertView.findViewById(R.id.category_price);
			holder.cb = (CheckBox) convertView.findViewById(R.id.ck_select);

			holder.tv_wcl = (TextView) convertView.findViewById(R.id.tv_wcl);

			holder.zhifa_ll = (LinearLayout) convertView.findViewById(R.id.zhifa_ll);
			holder.zhuanfa_ll = (LinearLayout) convertView.findViewById(R.id.zhuanfa_ll);
			holder.zhuanfajia_tv = (TextView) convertView.findViewById(R.id.zhuanfajia_tv);

			holder.taskName = (TextView) convertView.findViewById(R.id.task_name);
			holder.logo_iv = (ImageView) convertView.findViewById(R.id.logo_iv);
			holder.logo_v = (ImageView) convertView.findViewById(R.id.logo_v);
			holder.tv_uname=(TextView)convertView.findViewById(R.id.tv_uname);
			holder.taskDescription = (TextView) convertView
					.findViewById(R.id.task_description);
			holder.moneyDate = (TextView) convertView.findViewById(R.id.money_date);
			holder.tv_wcl = (TextView) convertView.findViewById(R.id.tv_wcl);
			holder.tv_ms = (TextView) convertView.findViewById(R.id.tv_ms);
			holder.tvy=(TextView)convertView.findViewById(R.id.tvy);
			holder.iv_rz=(ImageView)convertView.findViewById(R.id.iv_rz);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//是否认证
		if(2==data.get(position).getCheckStatus()){
			holder.logo_v.setVisibility(View.VISIBLE);
		}else{
			holder.logo_v.setVisibility(View.GONE);
		}
		 
		// Values 1, 2 and 3 set the price label; any other value leaves the label as inflated, or
		// as last set on a recycled row.
		switch (zhifa) {
			case 1:
				holder.category_price.setText("直发价：");
				break;
			case 2:
				holder.category_price.setText("转发价：");
				break;
			case 3:
				holder.category_price.setText("分享价：");
				break;
		}
		//设置价格
		if (data.get(position).getResourcePrice().toString().equals("0.00")) {
			holder.jiage_tv.setText("暂无报价");
		} else {
			
			holder.jiage_tv.setText(data.get(position).getResourcePrice().toString());
		}
		//设置头像
		AsyncBitmapLoader.showOnlineHeadImageView(context, AsyncBitmapLoader.getHeadImg(0),holder.logo_iv, data.get(position).getIconurl());
		holder.taskName.setText(""+data.get(position).getResourceFans());//多少粉丝
		//标签
		String label = data.get(position).getResourceLabel();
		// A non-empty label gets a trailing slash, e.g. tag becomes tag/; an empty label is shown
		// as it is.
		holder.taskDescription.setText(TextUtils.isEmpty(label)?label:label+"/");
		holder.tv_uname.setText(data.get(position).getUname().toString());
		//描述
		String desc = data.get(position).getDescription();
		if (data.get(position).getDescription().equals("")) {
			holder.tv_ms.setText("暂无描述");
		} else {
			holder.tv_ms.setText(desc);
		}
		ResourceInformation r = data.get(position);
		// Check status 2 selects the rz2 background and any other value rz1, the same test that
		// shows logo_v above.
		isrz = Integer.toString(r.getCheckStatus());
		if("2".equals(isrz)){
			holder.iv_rz.setBackgroundResource(R.drawable.rz2);
		}else{
			holder.iv_rz.setBackgroundResource(R.drawable.rz1);
		}
		//引入checkbox
		holder.cb.setChecked(isSelected.get(position));
		// The listener captures position and writes the new state into isSelected before
		// notifying, so the callback receives the map already updated.
		holder.cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				if (cb.isChecked()) {
					isSelected.put(position, true);
					onResourceChecked.onResourceChecked(position, isSelected, true);
				} else {
					isSelected.put(position, false);
					onResourceChecked.onResourceChecked(position, isSelected, false);
				}
			}
		});
		return convertView;
	}


	public interface OnResourceChecked {
		public void onResourceChecked(int position, HashMap<Integer, Boolean> mChecked,boolean isCheck);
	}

	public void addList(List<ResourceInformation> m) {
		// New keys start at the old size; e.g. 10 existing rows plus 5 new ones fill keys 10 to 14
		// with their checked state.
		int start=data.size();
		this.data.addAll(m);
		for (int i =start; i < m.size()+start; i++) {//进入新数据的初始值
			isSelected.put(i, ischecked(data.get(i)));
		 }
		this.notifyDataSetChanged();
	}

	private static class ViewHolder {
		public TextView taskName;
		public TextView taskDescription;
		public ImageView logo_iv;
		public ImageView logo_v;
		public TextView tv_uname;
		public TextView moneyDate;
		public TextView zhifajia_tv;
		public TextView jiage_tv;
		public TextView tv_wcl;
		public TextView zhuanfajia_tv;
		public LinearLayout zhifa_ll, zhuanfa_ll;
		public TextView tv_ms;
		public CheckBox cb;
		public TextView tvy;
		public TextView category_price;
		public ImageView iv_rz;//是否认证
	}

}
