/*
 * Vertical container holding one PoiSelectGroupView per top-level poi, keyed by poi id in childs.
 * addView follows at most two parent links, so a poi is filed under its outermost ancestor and
 * passed to that group as a city or a q. removePoi undoes this by type. getSelectPoi collects each
 * group's list in the order the groups were added.
 */
package net.brasarex.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.framwork.util.Utils;
import net.brasarex.network.resp.bean.RespGlobalPoi;

public class PoiSelectRootView extends LinearLayout {
	Context mContext;
	
	Map<Long,PoiSelectGroupView> childs;

	public PoiSelectRootView(Context context) {
		super(context);
		mContext=context;
		init();
	}

	public PoiSelectRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		init();
	}

	public PoiSelectRootView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext=context;
		init();
	}
	
	/**
	 * Runs in every constructor, so childs exists before any poi is added.
	 */
	private void init(){
		childs=new LinkedHashMap<Long, PoiSelectGroupView>();
	}
	
	public void init(List<RespGlobalPoi> list){
		if(Utils.arrayIsEmpty(list)){
			return;
		}
		for (RespGlobalPoi respFnGlobalPoi : list) {
			addView(respFnGlobalPoi);
		}
	}

	public void addView(RespGlobalPoi respFnGlobalPoi) {
		// Depth picks the overload. With a grandparent, the poi becomes a q under (grandparent,
		// parent). With only a parent, it becomes a city. With neither, it is itself the group
		// key. Links above the grandparent are not followed.
		RespGlobalPoi parentPoi = respFnGlobalPoi.getV_parentPoi();
		if(parentPoi != null){
			RespGlobalPoi grandParentPoi = parentPoi.getV_parentPoi();
			if(grandParentPoi != null){
				authAddView(grandParentPoi,parentPoi,respFnGlobalPoi);
			}else{
				authAddView(parentPoi,respFnGlobalPoi);
			}
		}else{
			authAddView(respFnGlobalPoi);
		}
	}

	/**
	 * Both the map and the child views are cleared, so a later add cannot find a group that is no
	 * longer on screen.
	 */
	public void clear(){
		childs.clear();
		removeAllViews();
	}
	
	public void authAddView(RespGlobalPoi province){
		// A group already stored for this id is kept as is.
		if(childs.containsKey(province.getPoiId())){
			return;
		}
		PoiSelectGroupView groupView=new PoiSelectGroupView(mContext, this,province,null,null);
		childs.put(province.getPoiId(), groupView);
		addView(groupView);
	}
	
	public void authAddView(RespGlobalPoi province,RespGlobalPoi city){
		// Reuses the group for this id when present and relies on addCityPoi to skip a city it
		// already holds.
		PoiSelectGroupView groupView=childs.get(province.getPoiId());
		if(groupView != null){
			groupView.addCityPoi(city);
		}else{
			groupView=new PoiSelectGroupView(mContext, this,province,city,null);
			childs.put(province.getPoiId(), groupView);
			addView(groupView);
		}
	}
	
	public void authAddView(RespGlobalPoi province,RespGlobalPoi city,RespGlobalPoi q){
		PoiSelectGroupView groupView=childs.get(province.getPoiId());
		if(groupView != null){
			groupView.addCityPoi(city);
			groupView.addQPoi(q);
		}else{
			groupView=new PoiSelectGroupView(mContext, this,province,city,q);
			childs.put(province.getPoiId(), groupView);
			addView(groupView);
		}
	}
	
	public void removePoi(RespGlobalPoi poi){
		// Type 3 is removed as a whole group keyed by its own id. Type 4 goes through its parent's
		// group, and any other type through its grandparent's group. For those two cases the group
		// must already exist, because the lookup result is used without a check.
		if(poi.getType()==3){
			PoiSelectGroupView groupView=childs.remove(poi.getPoiId());
			removeView(groupView);
		}else if(poi.getType()==4){
			PoiSelectGroupView groupView = childs.get(poi.getV_parentPoi().getPoiId());
			groupView.removeCity(poi);
		}else{
			PoiSelectGroupView groupView=childs.get(poi.getV_parentPoi().getV_parentPoi().getPoiId());
			groupView.removeQ(poi);
		}
	}
	
	public List<RespGlobalPoi> getSelectPoi(){
		// Joins each group's getListPoi result in the order the groups were first added.
		List<RespGlobalPoi> list=new ArrayList<RespGlobalPoi>();
		for (Map.Entry<Long, PoiSelectGroupView> entry : childs.entrySet()) {
			list.addAll(entry.getValue().getListPoi());
		}
		return list;
	}

}
