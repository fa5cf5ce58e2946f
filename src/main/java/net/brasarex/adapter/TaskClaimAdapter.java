/*
 * Shows one row per SourceInformation with a category icon, a name, a task count and a checkbox,
 * and keeps which row is chosen in a static position-to-Boolean map shared by every instance of
 * the adapter. The constructor fills that map so the first row starts checked. getView reads the
 * map to set each box, and a checked click clears all entries before marking its own. addList adds
 * false entries for appended rows. Every position that getView binds needs an entry in the map,
 * because its Boolean is unboxed there.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.SourceInformation;

public class TaskClaimAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	private List<SourceInformation> data=new ArrayList<SourceInformation>();
	//用于记录每个CheckBox的状态，并保证只可选一个
	public  static HashMap<Integer, Boolean> isSelected ;
	public List<String> mChecked = new ArrayList<String>();
	public TaskClaimAdapter(Context context, List<SourceInformation> data) {
		super();
		this.context = context;
		inflater=LayoutInflater.from(this.context);
		this.data= data;
		// Each new adapter replaces the static map, so selection state from any earlier instance
		// is dropped.
		isSelected = new HashMap<>();
		initDate();
	}
	
	// 初始化isSelected的数据
    private void initDate(){
        // For a non-empty list every position ends false except 0, which is set true; an empty
        // list leaves the map empty.
        for(int i=0; i<data.size();i++) {
            getIsSelected().put(i,false);
            getIsSelected().put(0,true);
        }
    }

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	public SourceInformation getItementity(int position){
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.taskclaimadapter, null);
			vh=new ViewHolder();
			vh.cb=(CheckBox) convertView.findViewById(R.id.ck_select);
			vh.iv_bgwei=(ImageView) convertView.findViewById(R.id.iv_bgwei);
			vh.dahao_name=(TextView) convertView.findViewById(R.id.dahao_name);
			vh.dahao_take=(TextView) convertView.findViewById(R.id.dahao_take);
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder) convertView.getTag();
		}
		
		// The id is turned into a string before comparing, so 67, 68, 69, 70 and 88 each pick an
		// icon; any other id sets no image and the view keeps whatever it showed before.
		if("67".equals(data.get(position).getProductCategoryId()+"")){
			vh.iv_bgwei.setImageResource(R.drawable.newwx15);
		}else if("68".equals(data.get(position).getProductCategoryId()+"")){
			vh.iv_bgwei.setImageResource(R.drawable.newwb15);
		}else if("69".equals(data.get(position).getProductCategoryId()+"")){
			vh.iv_bgwei.setImageResource(R.drawable.newpyq15);
		}else if("70".equals(data.get(position).getProductCategoryId()+"")){
			vh.iv_bgwei.setImageResource(R.drawable.newxw15);
		}else if("88".equals(data.get(position).getProductCategoryId()+"")){
			vh.iv_bgwei.setImageResource(R.drawable.newqqkj15);
		}
		vh.dahao_name.setText(data.get(position).getUname());
		vh.dahao_take.setText(""+data.get(position).getTaskCount());
		vh.cb.setChecked(getIsSelected().get(position));
	    vh.cb.setOnClickListener(new View.OnClickListener() {  
	          
	        @Override  
	        public void onClick(View v) {  
	            CheckBox cb = (CheckBox) v;  
	            // By the time onClick runs the box has already toggled, so isChecked is the new
	            // state. Checking clears every entry and then refreshes, so the other visible
	            // boxes redraw unchecked.
	            if(cb.isChecked()){   
	                for(Integer p : getIsSelected().keySet()){  
	                    getIsSelected().put(p, false);  
	                }  
	                getIsSelected().put(position, true);  
	                TaskClaimAdapter.this.notifyDataSetChanged();  
	            }else{  
	                // Unchecking needs no refresh because only this box changes and it already
	                // shows unchecked; this can leave no row selected.
	                getIsSelected().put(position, false);  
	            }  
	              
	        }  
	    });  		
		return convertView;
	}	
    public static HashMap<Integer, Boolean> getIsSelected() {
		 return isSelected;
	}
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		 TaskClaimAdapter.isSelected = isSelected;
	}
	public void addList(List<SourceInformation> data) {
		// Keys run from the old size up to the old size plus the new count minus one, since
		// this.data grows only after the loop; with 3 rows and 2 added, keys 3 and 4 become false.
		for(int i=this.data.size();i<this.data.size()+data.size();i++)
            getIsSelected().put(i,false);

		this.data.addAll(data);
		notifyDataSetChanged();
	}
	static class ViewHolder{
		public CheckBox cb;
		private ImageView iv_bgwei;
		private TextView dahao_name,dahao_take;
	}
}
