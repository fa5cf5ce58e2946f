/*
 * Shows a list of platform resource entries, each a map of name, fan count, price and category id,
 * with an icon chosen by category. Row widgets are found once per inflated view and kept in a
 * holder stored as the view's tag. setData swaps the list without redrawing, so callers must call
 * notifyDataSetChanged afterwards.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import net.brasarex.R;

public class ResourcesTypeListAdapter extends BaseAdapter{
	private ArrayList<Map<String, Object>> redlist= new ArrayList<Map<String, Object>>();
	private Context context;
	private LayoutInflater inflater;
	
	
	public ResourcesTypeListAdapter(Context context,
			ArrayList<Map<String, Object>> redlist) {
		this.context = context;
		this.redlist=redlist;
		this.inflater=LayoutInflater.from(this.context);
		this.redlist=redlist;
	}
	
	/**
	 * Replaces the list reference only; the shown rows change on the next refresh.
	 */
	public void setData(ArrayList<Map<String, Object>> data){
		redlist = data;
	}
	@Override
	public int getCount() {
		return redlist.size();
	}
	@Override
	public Object getItem(int position) {
		return redlist.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		
		Map<String, Object> map = redlist.get(position);
		ViewHolder holder;
		
		// A fresh view gets a holder; a recycled one reuses the holder saved in its tag.
		if (v == null) {
			v = inflater.inflate(R.layout.multiplatformlist,null);
			holder = new ViewHolder();
			holder.list_iv=(ImageView) v.findViewById(R.id.list_iv);//平台图片
			holder.mtv_Uname=(TextView) v.findViewById(R.id.mtv_Uname);//名称
			holder.mtv_ResourceFans=	(TextView) v.findViewById(R.id.mtv_ResourceFans);//粉丝量
			holder.mtv_ResourcePrice=(TextView) v.findViewById(R.id.mtv_ResourcePrice);//价格
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The name, fan and price values must be present and non-null, since toString is called on
		// them directly.
		holder.mtv_Uname.setText(redlist.get(position).get("mUname").toString());
		holder.mtv_ResourceFans.setText(redlist.get(position).get("mResourceFans").toString());
		holder.mtv_ResourcePrice.setText(redlist.get(position).get("mResourcePrice").toString());
		// Compares the string form, so both the Integer 68 and "68" match. Any other id leaves the
		// icon empty.
		holder.list_iv.setImageDrawable(null);
		if (redlist.get(position).get("mCategoryId")!=null) {
			if (redlist.get(position).get("mCategoryId").toString().equals("68")) {
			holder.list_iv.setImageResource(R.drawable.newwb15);
		}else if (redlist.get(position).get("mCategoryId").toString().equals("69")) {
			holder.list_iv.setImageResource(R.drawable.newpyq15);
		}else if (redlist.get(position).get("mCategoryId").toString().equals("88")) {
			holder.list_iv.setImageResource(R.drawable.newqqkj15);
		}
		}
		
		return v;
	}
	
	/**
	 * Caches the four row widgets so recycled views skip findViewById.
	 */
	static class ViewHolder {
		public ImageView list_iv;//平台图片
		public TextView mtv_Uname;//名称
		public TextView mtv_ResourceFans;//粉丝量
		public TextView mtv_ResourcePrice;//价格
	}

}
