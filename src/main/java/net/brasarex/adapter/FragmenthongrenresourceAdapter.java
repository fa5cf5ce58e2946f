/*
 * Lists resource entries in a ListView, binding each ResourceInformation to a recycled row cached
 * in a ViewHolder. Check state lives in isSelected, a map from row position to whether that
 * entry's resource id appears in the checked list. initDate rebuilds the map and addList extends
 * it, while getView reads it, so every shown position needs an entry. The item list is kept by
 * reference, so addList also grows the caller's list. Checkbox and favourite taps go through
 * HongrenOnClickListener, which hands the position to the OnResourceChecked and ShoucangInterface
 * callbacks instead of changing the data itself.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.utils.AsyncBitmapLoader;

//资源列表适配器
@SuppressLint("UseSparseArrays")
public class FragmenthongrenresourceAdapter extends BaseAdapter{

	/**
	 * The constructor replaces this list with the caller's own instance, not a copy.
	 */
	public List<ResourceInformation> data=new ArrayList<ResourceInformation>();
	/**
	 * Resources already picked elsewhere; ischecked scans this list to seed isSelected.
	 */
	private ArrayList<ResourceInformation> checked=new ArrayList<ResourceInformation>();
	/**
	 * Keys are row positions, so the map only lines up with data while items are appended at the
	 * end.
	 */
	public HashMap<Integer, Boolean> isSelected;
	
	private LayoutInflater inflater;
	private Activity context;
	private ShoucangInterface shoucangInterface;
	
	
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private String isrz;
	
	public FragmenthongrenresourceAdapter(Activity context, List<ResourceInformation> data, OnResourceChecked onResourceChecked, ArrayList<ResourceInformation> checked, ShoucangInterface shoucangInterface) {
		this.context=context;
		inflater=LayoutInflater.from(this.context);
		this.data=data;
		this.checked=checked;
		this.onResourceChecked = onResourceChecked;
		this.shoucangInterface=shoucangInterface;
		// ImageLoader is a process-wide singleton, and this constructor calls init on it.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
		// Seeds isSelected before the first getView, which reads it for every row.
		initDate();
	}
	
	/**
	 * Swaps in a new checked list and rebuilds the whole map from position 0. For example, three
	 * items whose second id is in check give {0:false, 1:true, 2:false}.
	 */
	public void initDate(ArrayList<ResourceInformation> check){
		this.checked=check;
		isSelected = new HashMap<Integer, Boolean>();  
        for (int i = 0; i < data.size(); i++) {  
            isSelected.put(i,  ischecked(data.get(i))); 
        } 
	}
	//初始化isSelected的数据  
    public void initDate(){
    	// Same full rebuild, using the checked list already held.
    	isSelected = new HashMap<Integer, Boolean>();  
        for (int i = 0; i < data.size(); i++) {  
            isSelected.put(i,  ischecked(data.get(i)));  
        } 
    }
	 /**
	  * Linear scan, so building the map costs items times checked comparisons. It matches on
	  * resource id only, so two rows with the same id are both marked.
	  */
	 private boolean ischecked(ResourceInformation r){
	    	for(ResourceInformation information:checked){
	    		if (information.getResourceId() == r.getResourceId()) {
					return true;
				}
	    	}
	    	return false;
	    }
	 	public interface OnResourceChecked{
	    	/**
	    	 * Receives the row position, the shared isSelected map, and the box's state after the
	    	 * tap.
	    	 */
	    	public void onResourceChecked(int id, HashMap<Integer, Boolean> data, boolean checked);
	    }
	 	
	 	public OnResourceChecked onResourceChecked;
	 	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	public ResourceInformation getItementity(int position){
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are looked up only for a newly inflated row; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			convertView =inflater.inflate(R.layout.hongrentask_resource, null);
			holder=new ViewHolder();
			holder.jiage_tv = (TextView) convertView.findViewById(R.id.jiage_tv);
			holder.category_price=(TextView) convertView.findViewById(R.id.category_price);
			holder.cb = (CheckBox) convertView.findViewById(R.id.ck_select);
			holder.zhifa_ll = (LinearLayout) convertView.findViewById(R.id.zhifa_ll);
			holder.zhuanfa_ll = (LinearLayout) convertView.findViewById(R.id.zhuanfa_ll);
			holder.zhuanfajia_tv = (TextView) convertView.findViewById(R.id.zhuanfajia_tv);
			holder.taskName = (TextView) convertView.findViewById(R.id.task_name);
			holder.logo_iv = (ImageView) convertView.findViewById(R.id.logo_iv);
			holder.logo_v = (ImageView) convertView.findViewById(R.id.logo_v);
			holder.logo_type = (ImageView) convertView.findViewById(R.id.logo_type);
			holder.tv_uname = (TextView) convertView.findViewById(R.id.tv_uname);
			holder.moneyDate = (TextView) convertView.findViewById(R.id.money_date);
			holder.tv_ms = (TextView)convertView.findViewById(R.id.tv_ms);
			holder.tvy = (TextView)convertView.findViewById(R.id.tvy);
			holder.tv_score=(TextView)convertView.findViewById(R.id.tv_score);
			holder.iv_shoucang=(ImageView)convertView.findViewById(R.id.iv_shoucang);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		
		// Listeners are recreated on each bind so a recycled row reports its current position and
		// item.
		holder.iv_shoucang.setOnClickListener(new HongrenOnClickListener(position));
		ResourceInformation ri = data.get(position);
		// The favourite icon's selected look mirrors isCollection equal to 1.
		if (ri.getIsCollection()==1) {//是否收藏
			holder.iv_shoucang.setSelected(true);
		}else{
			holder.iv_shoucang.setSelected(false);
		}
		// A missing score or a score of "0" leaves the field blank.
		if (ri.getEvaluateScore()==null||ri.getEvaluateScore().toString().equals("0")) {
			holder.tv_score.setText("");
		}else{
			holder.tv_score.setText(ri.getEvaluateScore().toString());
		}
		if(2==ri.getCheckStatus()){//是否认证
			holder.logo_v.setVisibility(View.VISIBLE);
		}else{
			holder.logo_v.setVisibility(View.GONE);
		}
		// Prices are compared as text, so only exactly "0.00" shows the no-quote label; a value
		// printing as "0" would be shown as is.
		if(ri.getDirectprice().toString().equals("0.00")){
			holder.jiage_tv.setText("暂无报价");
		}else{
			holder.jiage_tv.setText(ri.getDirectprice().toString());
		}
		if(ri.getForwardprice().toString().equals("0.00")){
			holder.zhuanfajia_tv.setText("暂无报价");
		}else{
			holder.zhuanfajia_tv.setText(ri.getForwardprice().toString());
		}
		// Loads the avatar asynchronously with a default head image, appending "&size=80" to the
		// icon URL.
		AsyncBitmapLoader.showOnlineHeadImageView(context, AsyncBitmapLoader.getHeadImg(0),
				holder.logo_iv, ri.getIconurl()+"&size=80");	
		holder.taskName.setText(ri.getResourceFans()+"");
		
		String resourceLabel=ri.getResourceLabel();
		holder.tv_uname.setText(ri.getUname().toString());
		String desc=ri.getDescription();
		if(ri.getDescription().equals("")){
			holder.tv_ms.setText("暂无描述");
		}else{
			holder.tv_ms.setText(desc);
		}
		LogUtils.logd("testF hongren adapter getItem  isSelected:"+isSelected);
		LogUtils.logd("testF hongren adapter getItem isSelected size:"+isSelected.size());
		// Unboxing needs an entry for this position, so data and isSelected must grow together
		// through addList or initDate.
		holder.cb.setChecked(isSelected.get(position));
		holder.cb.setOnClickListener(new HongrenOnClickListener(position));
		// Category 68 shows the forward-price row labelled 直发价, while 69 and 88 hide it with 广告价.
		// Any other id changes neither, so a recycled row keeps what its previous item set.
		switch (ri.getProductCategoryId()) {
		case 68:
			holder.zhuanfa_ll.setVisibility(View.VISIBLE);
			holder.category_price.setText("直发价:");
			break;

		case 69:
			holder.zhuanfa_ll.setVisibility(View.GONE);
			holder.category_price.setText("广告价:");
			break;
		
		case 88:
			holder.zhuanfa_ll.setVisibility(View.GONE);
			holder.category_price.setText("广告价:");
			break;
		default:
			break;
		}
		
		
		
		return convertView;
	}
	 /**
	  * The item is captured when the listener is built, so the collection state it checks is the
	  * one from the last bind.
	  */
	 public class HongrenOnClickListener implements View.OnClickListener {
		 private ResourceInformation ri;
		 private int position ;
		 public HongrenOnClickListener(int position){
				ri = data.get(position);
				this.position = position ;
		 }

		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.ck_select:
				CheckBox cb=(CheckBox) v;
				// The CheckBox has already toggled when onClick runs, so isChecked is the new
				// state. isSelected is not written here; it is only passed on to the callback.
				if(cb.isChecked()){
					onResourceChecked.onResourceChecked(position, isSelected, true);
				}else{
					onResourceChecked.onResourceChecked(position, isSelected, false);
				}
				break;
			case R.id.iv_shoucang:
				// A collected item asks the callback to remove it (false); otherwise it asks to
				// add it (true).
				if (ri.getIsCollection()==1) {//是否收藏
					shoucangInterface.shoucang(context,position,false);
				}else{
					shoucangInterface.shoucang(context,position,true);
				}
				break;
				
			default:
				break;
			}
		}
		 
	 }
	private static class ViewHolder{
		public TextView jiage_tv;
		public TextView category_price;
		public TextView zhuanfajia_tv;
		public CheckBox cb;
		public LinearLayout zhifa_ll;
		public LinearLayout zhuanfa_ll;
		public TextView taskName;
		public ImageView logo_iv;
		public ImageView logo_type;
		public TextView tv_uname;
		public TextView moneyDate;
		public TextView tvy;
		public TextView tv_ms;
		public TextView tv_score;
		public ImageView logo_v;
		public ImageView iv_shoucang;
		public TextView zhifajia_tv;
	}
	
	 public void addList(final List<ResourceInformation> list){
			// The old size marks where new positions begin. With 10 existing and 5 added, entries
			// 10 through 14 are filled.
			int start = data.size();
			data.addAll(list);
			LogUtils.logd("testF hongren adapter addList start :"+start);
			LogUtils.logd("testF hongren adapter addList list size :"+list.size());
			for(int i=start;i<list.size()+start;i++){
				isSelected.put(i,ischecked(data.get(i)));
			}
			LogUtils.logd("testF hongren adapter addList isSelected size:"+isSelected.size());
			// Refreshes only after the map is filled, so getView finds every key.
			notifyDataSetChanged();
	}
	 public interface ShoucangInterface{
			public void shoucang(Context context,int postion,boolean isCollect);
		}
}
