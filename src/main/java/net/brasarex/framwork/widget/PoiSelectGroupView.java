/*
 * Builds one group row for a top-level poi: three equal-width white columns separated by one-pixel
 * lines, then a 10-pixel divider. The columns hold that poi's own item, its city items and its q
 * items. PoiSelectRootView creates one group per top-level id and forwards adds and removals here.
 * city_views and q_views map poi ids to the item views in ll_city and ll_q, and must stay in step
 * with those columns. getListPoi turns the current views back into the most specific selected
 * pois.
 */
package net.brasarex.framwork.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.widget.uploadView.PoiSelectItemView;
import net.brasarex.network.resp.bean.RespGlobalPoi;

public class PoiSelectGroupView extends LinearLayout {
	LinearLayout ll_province;

	LinearLayout ll_city;

	LinearLayout ll_q;

	/**
	 * Handed to each PoiSelectItemView this group creates.
	 */
	PoiSelectRootView mPoiSelectRootView;
	
	RespGlobalPoi respGlobalPoiProvince;// 省份信息

	Context mContext;
	
	/**
	 * Both maps are keyed by poi id. LinkedHashMap keeps insertion order, which matches the
	 * on-screen order and sets the order getListPoi returns.
	 */
	Map<Long,PoiSelectItemView> city_views;
	Map<Long,PoiSelectItemView> q_views;
	
	/**
	 * 创建省份分组，并添加可选的市和区
	 */
	public PoiSelectGroupView(Context context,
			PoiSelectRootView mPoiSelectRootView,
			RespGlobalPoi poiProvince,RespGlobalPoi poiCity,RespGlobalPoi poiQ) {
		super(context);
		this.respGlobalPoiProvince = poiProvince;
		this.mPoiSelectRootView = mPoiSelectRootView;
		// Must be set before any getResources call below, because the override at the end of the
		// class reads mContext.
		mContext=context;
		city_views=new LinkedHashMap<Long, PoiSelectItemView>();
		q_views=new LinkedHashMap<Long, PoiSelectItemView>();
		LayoutParams mLayoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(mLayoutParams);
		LinearLayout topLay=new LinearLayout(mContext);
		topLay.setOrientation(LinearLayout.HORIZONTAL);
		topLay.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.dp100));
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// One LayoutParams object is shared by all three columns. Width 0 with weight 1 splits the
		// row into equal thirds, each with a dp5 left margin, so editing it changes every column.
		LinearLayout.LayoutParams columnParams=new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
		columnParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp5), 0, 0, 0);
		ll_province=new LinearLayout(context);
		ll_province.setOrientation(LinearLayout.VERTICAL);
		ll_province.setLayoutParams(columnParams);
		ll_province.setBackgroundColor(Color.WHITE);
		topLay.addView(ll_province);
		View view=new View(context);
		// One pixel wide and stretched to the row's height.
		view.setLayoutParams(new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
		view.setBackgroundColor(getResources().getColor(R.color.linecolor));
		topLay.addView(view);
		ll_city=new LinearLayout(context);
		ll_city.setOrientation(LinearLayout.VERTICAL);
		ll_city.setLayoutParams(columnParams);
		ll_city.setBackgroundColor(Color.WHITE);
		topLay.addView(ll_city);
		View cityDivider=new View(context);
		cityDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
		cityDivider.setBackgroundColor(getResources().getColor(R.color.linecolor));
		topLay.addView(cityDivider);
		ll_q=new LinearLayout(context);
		ll_q.setOrientation(LinearLayout.VERTICAL);
		ll_q.setLayoutParams(columnParams);
		ll_q.setBackgroundColor(Color.WHITE);
		topLay.addView(ll_q);
		// The top-level item is always added. A null city or q is skipped by the add methods.
		ll_province.addView(getPoiItemView(poiProvince, mPoiSelectRootView));
		addCityPoi(poiCity);
		addQPoi(poiQ);
		addView(topLay);
		View diView=new View(context);
		// Height is a fixed 10 pixels, not a dimension resource.
		diView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 10));
		diView.setBackgroundColor(getResources().getColor(R.color.linecolor));
		addView(diView);
	}
	
	/**
	* 添加市
	*/
	public void addCityPoi(RespGlobalPoi respGlobalPoiCity){
		if(respGlobalPoiCity == null){
			return;
		}
		// A city id that is already present leaves the column unchanged, so repeated adds from the
		// root create no duplicates.
		if(!city_views.containsKey(respGlobalPoiCity.getPoiId())){
			PoiSelectItemView view=getPoiItemView(respGlobalPoiCity, mPoiSelectRootView);
			city_views.put(respGlobalPoiCity.getPoiId(), view);
			ll_city.addView(view);
		}
	}
	
	/**
	 * 移除市
	 * @param respGlobalPoiCity
	 */
	public void removeCity(RespGlobalPoi respGlobalPoiCity){
		// The city's map entry and view go first. Every q item whose parent is this city follows.
		PoiSelectItemView itemView = city_views.remove(respGlobalPoiCity.getPoiId());
		ll_city.removeView(itemView);
		// Ids are collected here and removed after the loop, because removing from q_views while
		// iterating its entrySet would throw ConcurrentModificationException.
		List<Long> keys = new ArrayList<Long>();
		//从新检查区域是否也要移除
		for (Map.Entry<Long, PoiSelectItemView> entry : q_views.entrySet()) {
			PoiSelectItemView Qview=entry.getValue();
			RespGlobalPoi o = Qview.getRespGlobalPoi();
			// A q item belongs to the city when its parent poi has the city's id.
			if(o.getV_parentPoi().getPoiId() == respGlobalPoiCity.getPoiId()){
				ll_q.removeView(Qview);
				keys.add(o.getPoiId());
			}
		}
		if(!Utils.arrayIsEmpty(keys)){
			for (Long poiId : keys) {
				q_views.remove(poiId);
			}
		}
	}
	
	/**
	 * 移除区
	 * @param respGlobalPoiQ
	 */
	public void removeQ(RespGlobalPoi respGlobalPoiQ){
		// Only the q column and its map change; the q's city stays listed.
		PoiSelectItemView itemView = q_views.remove(respGlobalPoiQ.getPoiId());
		ll_q.removeView(itemView);
	}

    /**
     * 添加区域
     */
	public void addQPoi(RespGlobalPoi respGlobalPoiQ){
		if(respGlobalPoiQ == null){
			return;
		}
		// Same duplicate rule as cities: an id already in q_views adds nothing.
		if(!q_views.containsKey(respGlobalPoiQ.getPoiId())){
			PoiSelectItemView view=getPoiItemView(respGlobalPoiQ, mPoiSelectRootView);
			q_views.put(respGlobalPoiQ.getPoiId(), view);
			ll_q.addView(view);
		}
	}

	/**
	 * Makes a new item view on each call. Callers record it in a map and a column.
	 */
	public PoiSelectItemView getPoiItemView(RespGlobalPoi respFnGlobalPoi,
			PoiSelectRootView mPoiseRootView) {
		PoiSelectItemView v = new PoiSelectItemView(mContext, respFnGlobalPoi,
				mPoiseRootView);
		return v;
	}
	
	/**
	 * Order of the result: every q poi first, then each city with no q item under it. The
	 * top-level poi is added only when those give nothing. Example: city A with q A1, plus city B
	 * alone, gives [A1, B]. No cities and no q items gives [top-level poi].
	 */
	public List<RespGlobalPoi> getListPoi(){
		List<RespGlobalPoi> list = new ArrayList<RespGlobalPoi>();
		for (Map.Entry<Long, PoiSelectItemView> entry : q_views.entrySet()) {
			PoiSelectItemView view=entry.getValue();
			RespGlobalPoi poi = view.getRespGlobalPoi();
			list.add(poi);
		}
		for (Map.Entry<Long, PoiSelectItemView> entry : city_views.entrySet()) {
			PoiSelectItemView view=entry.getValue();
			RespGlobalPoi poi = view.getRespGlobalPoi();
			boolean isFind=false;
			// Scans all q items for each city, so the cost grows with cities times q items.
			for (Map.Entry<Long, PoiSelectItemView> qentry : q_views.entrySet()) {
				PoiSelectItemView qview=qentry.getValue();
				RespGlobalPoi qpoi = qview.getRespGlobalPoi();
				if(poi.getPoiId() == qpoi.getV_parentPoi().getPoiId()){
					isFind=true;
					break;
				}
			}
			if(!isFind){
				list.add(poi);
			}
		}
		if(Utils.arrayIsEmpty(list)){
			list.add(respGlobalPoiProvince);
		}
		return list;
	}
	
	@Override
	public Resources getResources() {
		return mContext.getResources();
	}

}
