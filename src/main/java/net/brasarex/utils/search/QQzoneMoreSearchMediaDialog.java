/*
 * Builds a full-screen filter dialog with ten option groups, keeps each group's choice in the
 * select flag of its bean objects, and on confirm sends every choice in one broadcast. The
 * constructor first loads the fixed lists and inflates the dialog, then fills the dictionary
 * groups from SearchDataUtils. Any missing dictionary types are fetched over the network before
 * their adapters are attached. Most groups keep a short line list and a full list; the toggle
 * buttons swap which one a SearchAdapter shows, and taps come back through chooseData keyed by the
 * adapter's clickType. Area is picked in SelectPoiActivity and returned through a broadcast
 * receiver that show() registers and that cancel or disMiss unregisters.
 */
package net.brasarex.utils.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.poi.SelectPoiActivity;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.SearchInfo;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.framwork.widget.MyGridView;
import net.brasarex.utils.G;
import net.brasarex.utils.SearchDataUtils;
import net.brasarex.utils.config.BaseDataUtils;

/**
 * Not itself a Dialog: it owns one and exposes show and disMiss, and the area receiver is only
 * registered between those two calls.
 */
public class QQzoneMoreSearchMediaDialog {
	/**
	 * One adapter per group; each stays null until initView or initAdapter creates it, and for
	 * dictionary groups that may only happen in the network callback, which is why clearData and
	 * onClick check for null.
	 */
	private SearchAdapter fenleiAdapter;
	private SearchAdapter hyAdapter;
	private SearchAdapter ageAdapter;
	private SearchAdapter sexAdapter;
	private SearchAdapter fansAdapter;
	private SearchAdapter priceAdapter;
	private SearchAdapter jdAdapter;
	private SearchAdapter areaAdapter;
	private SearchAdapter zimaAdapter;
	private SearchAdapter liveplatAdapter;
	/**
	 * Grids that show each group's entries; initView and initAdapter attach one SearchAdapter to
	 * each.
	 */
	MyGridView flLiveplat, flIndustry, flFansnum, flAge, flJds, flZmxy, flSsfl, flSex, flArea, flPrice;
	LinearLayout llLiveplat, llIndustry, llFansnum, llAge, llJds, llZmxy, llSsfl, llSex, llDiyu, llPrice;
	TextView tvReset, tvOk, tvAllzmxy, tvAlljds, tvAllprice, tvAllfans, tvAllindustry, tvAllliveplat, tvAllage, tvAllfenlei, tvAllsex;
	TextView tv_fanstitle;
	View viewLeft;
	/**
	 * Picks which sections initSearchByType hides; values 1 to 5 are handled and any other value
	 * leaves the layout as inflated.
	 */
	private int type=1;
	private Dialog dialog;
	private Context context;
	/**
	 * Selection lives in each bean's select flag, not in the adapter, so any list holding the same
	 * bean sees a change made through another.
	 */
	private List<SearchInfo> zimaLineList = new ArrayList<SearchInfo>();
	private List<SearchInfo> allZimaList = new ArrayList<SearchInfo>();
	private List<SearchInfo> priceLineList = new ArrayList<SearchInfo>();
	private List<SearchInfo> allPriceList = new ArrayList<SearchInfo>();
	private List<SearchInfo> jdLineList = new ArrayList<SearchInfo>();
	private List<SearchInfo> allJdList = new ArrayList<SearchInfo>();
	private List<SearchInfo> fanLineList = new ArrayList<SearchInfo>();
	private List<SearchInfo> allfanList = new ArrayList<SearchInfo>();
	/**
	 * Index 0 is always the placeholder entry and chosen POIs follow it; initView hands this very
	 * list to areaAdapter, so edits here show after notifyDataSetChanged.
	 */
	private List<RespGlobalPoi> areaLineList = new ArrayList<RespGlobalPoi>();
	private List<SearchInfo> allAreaList = new ArrayList<SearchInfo>();//全部区域名称
	/**
	 * Sex has no line/full split: index 0 is the "全部" entry followed by every sex option, and
	 * chooseData treats the group as single choice.
	 */
	private List<DictionaryDataInfoBean> sexList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> hylineList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> allHyList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> agelineList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> allAgeList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> fenleilineList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> allFenleiList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> platLineList = new ArrayList<DictionaryDataInfoBean>();
	private List<DictionaryDataInfoBean> allPlatList = new ArrayList<DictionaryDataInfoBean>();
	/**
	 * Action the area result must carry; show() registers chooseAreaReceiver for it.
	 */
	public static final String ACTION_CHOOSERECEIVER = "net.brasarex.choosearea";
	private BroadcastReceiver chooseAreaReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				G.look("onreceiver");
				// The remembered selection is replaced even when the extra is empty or null, but
				// only a non-empty result rebuilds areaLineList.
				respGlobalPois = (List<RespGlobalPoi>) intent.getSerializableExtra("arealist");
				if (!G.isListNullOrEmpty(respGlobalPois)) {
					// Rebuilt in place rather than reassigned because areaAdapter holds this same
					// list object; the placeholder goes back at index 0 so setData can skip it and
					// getView can draw it unselected.
					areaLineList.removeAll(areaLineList);
					RespGlobalPoi re = new RespGlobalPoi();
					re.setPoiName("点击选择地域");
					re.setSelect(false);
					areaLineList.add(re);
					areaLineList.addAll(respGlobalPois);
					areaAdapter.notifyDataSetChanged();
				}
			}
		};
		/**
		 * POIs last returned by the picker; chooseData passes them back to SelectPoiActivity so it
		 * opens with them, and clearData swaps in an empty list.
		 */
		List<RespGlobalPoi> respGlobalPois=new ArrayList<RespGlobalPoi>();
	/**
	 * Order matters: initList inflates the dialog and binds it before initData runs, because
	 * initData may call initAdapter at once, and that sets adapters on the bound grids.
	 */
	public QQzoneMoreSearchMediaDialog(Context context, int type) {
		this.context = context;
		this.type=type;
		initList();
		initData();
	}

	private void initList() {
		initArea();
		initZima();
		initJd();
		initPrice();
		initFansNum();
		// Must come last: initView inside it reads the area, zima, jd, price and fans lists filled
		// by the calls above.
		initDialog();
	}

/**
 * Fills the five dictionary groups from local data where it exists; each empty source adds its
 * type code (sex 1, industry 8, age 13, category 21, platform 20) to tepList so all missing groups
 * are fetched in one request.
 */
private void initData(){
	DictionaryDataInfoBean diction=new DictionaryDataInfoBean();
	diction.setSelect(true);
	diction.setName("全部");
	List<Integer> tepList=new ArrayList<Integer>();
	List<DictionaryDataInfoBean> tempSexlist=new ArrayList<DictionaryDataInfoBean>();
	tempSexlist=SearchDataUtils.getSexData();
	if(G.isListNullOrEmpty(tempSexlist)||tempSexlist.size()==0){
		tepList.add(1);
	}else{
		// Sex gets its "全部" entry here directly instead of through the initData helper, so every
		// sex option stays in one list.
		sexList.removeAll(sexList);
		sexList.add(diction);
		sexList.addAll(tempSexlist);
	}
	List<DictionaryDataInfoBean> tempHyList=new ArrayList<DictionaryDataInfoBean>();
	tempHyList=SearchDataUtils.getHyData();
	if(G.isListNullOrEmpty(tempHyList)||tempHyList.size()==0){
		tepList.add(8);
	}else{
		// Both lists are emptied first because the helper only appends.
		hylineList.removeAll(hylineList);
		allHyList.removeAll(allHyList);
		initData(tempHyList, hylineList, allHyList);
	}
	List<DictionaryDataInfoBean> tempAgeList=new ArrayList<DictionaryDataInfoBean>();
	tempAgeList=SearchDataUtils.getAgeData();
	if(G.isListNullOrEmpty(tempAgeList)||tempAgeList.size()==0){
		tepList.add(13);
	}else{
		agelineList.removeAll(agelineList);
		allAgeList.removeAll(allAgeList);
		initData(tempAgeList, agelineList, allAgeList);
	}
	List<DictionaryDataInfoBean> tempFlList=new ArrayList<DictionaryDataInfoBean>();
	tempFlList=SearchDataUtils.getFenleiData();
	if(G.isListNullOrEmpty(tempFlList)||tempFlList.size()==0){
		tepList.add(21);
	}else{
		fenleilineList.removeAll(fenleilineList);
		allFenleiList.removeAll(allFenleiList);
		initData(tempFlList, fenleilineList, allFenleiList);
	}
	List<DictionaryDataInfoBean> tempPlatList=new ArrayList<DictionaryDataInfoBean>();
	tempPlatList=SearchDataUtils.getPlatData();
	if(G.isListNullOrEmpty(tempPlatList)||tempPlatList.size()==0){
		tepList.add(20);
	}else{
		platLineList.removeAll(platLineList);
		allPlatList.removeAll(allPlatList);
		G.look("tempFllastlist="+tempPlatList.size());
		initData(tempPlatList, platLineList, allPlatList);
	}
	// The network is asked only when some group is missing; otherwise adapters are attached right
	// away.
	if(tepList.size()!=0){
		SearchDataUtils.getData(tepList, new ResultCallback<List<DictionaryDataInfoBean>>() {
			
			@Override
			public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
				// The whole response is stored through BaseDataUtils.saveGlobal, then split by
				// type; any type other than 1, 13, 8 or 20 falls into the category group, so type
				// 21 entries land there.
				BaseDataUtils.saveGlobal(data);
				List<DictionaryDataInfoBean> sex=new ArrayList<DictionaryDataInfoBean>();
				List<DictionaryDataInfoBean> hy=new ArrayList<DictionaryDataInfoBean>();
				List<DictionaryDataInfoBean> age=new ArrayList<DictionaryDataInfoBean>();
				List<DictionaryDataInfoBean> fenlei=new ArrayList<DictionaryDataInfoBean>();
				List<DictionaryDataInfoBean> plat=new ArrayList<DictionaryDataInfoBean>();
				if (!G.isListNullOrEmpty(data)) {
					for(DictionaryDataInfoBean re:data){
						if(re.getType()==1){
							sex.add(re);
						}else if(re.getType()==13){
							age.add(re);
						}else if (re.getType()==8) {
							hy.add(re);
						}else if (re.getType()==20) {
							plat.add(re);
						}else {
							fenlei.add(re);
						}
					}
					
					DictionaryDataInfoBean diction=new DictionaryDataInfoBean();
					diction.setSelect(true);
					diction.setName("全部");
					// Sex is filled only when it was not filled locally, which keeps a second "全部"
					// out of it.
					if (G.isListNullOrEmpty(sexList)) {
						sexList.add(diction);
						sexList.addAll(sex);
					}
					// The helper adds nothing for an empty list, so a group already filled locally
					// is left alone when the response carries none of its type.
					initData(hy, hylineList, allHyList);
					initData(age, agelineList, allAgeList);
					initData(fenlei, fenleilineList, allFenleiList);
					initData(plat, platLineList, allPlatList);
					// initAdapter runs here only for a non-empty response; with an empty one no
					// dictionary adapters are set by this callback.
					initAdapter();
				}
			}
			
			@Override
			public void onFail(String errorCode, String errorMsg) {
				// On failure, adapters are still attached for whatever groups were filled locally.
				initAdapter();
			}
		});
	}else{
		initAdapter();
	}
}
/**
 * Puts one shared "全部" entry at index 0 of both lists. lineList gets at most the first two real items
 * and allList gets all of them, so lineList is always a prefix of allList holding the same instances. For
 * 5 items, lineList has 3 entries and allList has 6; for 1 item, both have 2. Selection state set
 * through either list is therefore seen by the other for these leading entries.
 */
private void initData(List<DictionaryDataInfoBean> tempList,List<DictionaryDataInfoBean> lineList,List<DictionaryDataInfoBean> allList){
	DictionaryDataInfoBean diction=new DictionaryDataInfoBean();
	diction.setSelect(true);
	diction.setName("全部");
	if(!G.isListNullOrEmpty(tempList)){
		if(tempList.size()==1){
			lineList.add(diction);
			lineList.addAll(tempList);
			allList.add(diction);
			allList.addAll(tempList);
		}else if (tempList.size()>=2) {
			lineList.add(diction);
			lineList.add(tempList.get(0));
			lineList.add(tempList.get(1));
			
			allList.add(diction);
			allList.addAll(tempList);
		}
	}
}
	/**
	 * Seeds areaLineList with the placeholder so the area grid has one entry before any POI is
	 * chosen.
	 */
	private void initArea() {
		RespGlobalPoi area=new RespGlobalPoi();
		area.setPoiName("点击选择地域");
		area.setSelect(false);
		areaLineList.add(area);
	}

	/**
	 * These init methods replace the fields' empty lists with the lists SearchDataUtils returns;
	 * whether a line list and its full list share bean objects depends on SearchDataUtils, which
	 * is why clickAdapter and clearData update both.
	 */
	private void initFansNum() {
		fanLineList = SearchDataUtils.getLinefans();
		allfanList = SearchDataUtils.getAllFans();
	}

	private void initJd() {
		jdLineList = SearchDataUtils.getLineJd();
		allJdList = SearchDataUtils.getAllJd();

	}

	private void initPrice() {
		priceLineList = SearchDataUtils.getPyqLinePrice();
		allPriceList = SearchDataUtils.getAllPyqPrice();

	}

	private void initZima() {
		zimaLineList = SearchDataUtils.getLineZm();
		allZimaList = SearchDataUtils.getAllZm();
	}

	private void initDialog() {
		// The guard keeps a second call from inflating another dialog.
		if (dialog == null) {
			View v = LayoutInflater.from(context).inflate(R.layout.activity_more_search_media, null);
			dialog = G.getFullScressDialog(context, v);
			// ButterKnife.bind wires the @OnClick ids in this layout to onClick.
			ButterKnife.bind(this, v);
			dialog.setCancelable(true);
			// Cancelling, by back key or the left view, unregisters the area receiver; disMiss
			// unregisters on its own because Dialog.dismiss does not fire this listener.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					context.unregisterReceiver(chooseAreaReceiver);
				}
			});
			 tv_fanstitle.setText("好友数");
			initSearchByType();
			initView();
		}
	}
	/**
	 * Routes a tap from SearchAdapter to its group: type is the adapter's clickType and position
	 * indexes whatever list that adapter currently shows.
	 */
	private void chooseData(int type, int position) {
		switch (type) {
		case 0:
			//地域
			Intent intent=new Intent(context,SelectPoiActivity.class);
			// Passes fromsearch 3 and the current POIs; the picker's result arrives later through
			// chooseAreaReceiver, not here.
			intent.putExtra("fromsearch", 3);
			intent.putExtra("key.intent.obj", (ArrayList<RespGlobalPoi>)respGlobalPois);
			context.startActivity(intent);
			break;
		case 1:
			//性别
			if (!G.isListNullOrEmpty(sexList)) {
				// Single choice: every option, "全部" at index 0 included, is cleared before the
				// tapped one is set.
				for (DictionaryDataInfoBean sexInfo : sexList) {
					sexInfo.setSelect(false);
				}
				sexList.get(position).setSelect(true);
				sexAdapter.notifyDataSetChanged();
			}
			break;
		case 2:
			// 子码信誉
			clickAdapter(zmXyDownFlag, position, zimaLineList, allZimaList, zimaAdapter);
			break;
		case 3:
			// 接单周期
			clickAdapter(jdDownFlag, position, jdLineList, allJdList, jdAdapter);
			break;
		case 4:
			// 朋友圈价格
			clickAdapter(priceDownFlag, position, priceLineList, allPriceList, priceAdapter);
			break;
		case 5:
			// 粉丝数
			clickAdapter(fansDownFlag, position, fanLineList, allfanList, fansAdapter);
			break;
		case 6:
			// 所属行业
			DictionaryDataInfoBean	allHy=new DictionaryDataInfoBean();
			// Industry is multi-select and always indexes allHyList, even when collapsed; this
			// works because hylineList's entries are the same objects as the first ones in
			// allHyList. Tapping position 2 in the three-entry line view selects allHyList[2],
			// which is hylineList[2].
			allHy=allHyList.get(position);
			// Tapping "全部" while it is off clears every choice and selects it; tapping it while on
			// does nothing, so it cannot be turned off directly.
			if (position==0) {
				if(!allHy.isSelect()){
					for(DictionaryDataInfoBean fff:allHyList){
						fff.setSelect(false);
				}
					allHy.setSelect(true);
				}
			}else{
				// Tapping a selected option turns it off; if nothing is left selected, "全部" is
				// turned back on so the group does not end up with no choice.
				if (allHy.isSelect()) {
					allHy.setSelect(false);
					boolean select=false;
					for(DictionaryDataInfoBean res:allHyList){
						if (res.isSelect()) {
							select=true;
							break;
						}
			}
					if (!select) {
						allHyList.get(0).setSelect(true);
						hylineList.get(0).setSelect(true);
					}
				}else{
					// Choosing a specific option turns "全部" off, so "全部" and specific options are
					// not selected together.
					allHyList.get(0).setSelect(false);
					allHy.setSelect(true);
				}
			}
			hyAdapter.notifyDataSetChanged();
			break;
		case 7:
			// 年龄 
			clickDicAdapter(ageDownFlag, position, agelineList, allAgeList, ageAdapter);
			break;
		case 8:
			// 所属分类 
			clickDicAdapter(fenleiDownFlag, position, fenleilineList, allFenleiList, fenleiAdapter);
			
			break;
		case 9:
			// 直播平台
			clickDicAdapter(liveplatDownFlag, position, platLineList, allPlatList, liveplatAdapter);
			break;
		default:
			break;
		}
	}
	// 单选：收起时同时选中行内列表的项，始终选中全部列表中的同一位置
	private void clickDicAdapter(boolean downFlag, int position, List<DictionaryDataInfoBean> lineList, List<DictionaryDataInfoBean> allList, SearchAdapter adapter) {
		DictionaryDataInfoBean all=new DictionaryDataInfoBean();
		// The line list is touched only when collapsed, because an expanded tap can point past its
		// three entries; position 4 in the full list, for example, would be out of range for
		// lineList.
		if (!downFlag) {
			all=lineList.get(position);
			if (!G.isListNullOrEmpty(lineList)) {
			for(DictionaryDataInfoBean aa : lineList){
				aa.setSelect(false);
			}
			}
			all.setSelect(true);
		}
		// The full list is always updated at the same position, which relies on the line list's
		// entries sitting at the same indices in the full list, as the initData helper arranges.
		all=allList.get(position);
		if (!G.isListNullOrEmpty(allList)) {
		for(DictionaryDataInfoBean aa : allList){
				aa.setSelect(false);
			}
		}
		all.setSelect(true);
		adapter.notifyDataSetChanged();
	}
	/**
	 * Same single-choice rule as clickDicAdapter for the SearchInfo groups: collapsed taps also
	 * mark lineList, and every tap selects the same position in allList, so both lists agree even
	 * if they hold separate objects.
	 */
	private void clickAdapter(boolean downFlag, int position, List<SearchInfo> lineList, List<SearchInfo> allList, SearchAdapter adapter) {
		SearchInfo all=new SearchInfo();
		if (!downFlag) {
			all=lineList.get(position);
			if (!G.isListNullOrEmpty(lineList)) {
			for(SearchInfo aa : lineList){
				aa.setSelect(false);
			}
			}
			all.setSelect(true);
		}
		all=allList.get(position);
		if (!G.isListNullOrEmpty(allList)) {
		for(SearchInfo aa : allList){
				aa.setSelect(false);
			}
		}
		all.setSelect(true);
		adapter.notifyDataSetChanged();
	}
		/**
		 * Attaches adapters for area and the four fixed groups; each fixed group's adapter gets
		 * its own list copied from the line list, so the toggle handlers can swap its contents
		 * without touching the source lists.
		 */
		private void initView(){
			if (!G.isListNullOrEmpty(areaLineList)) {
				// Unlike the others, area's adapter wraps areaLineList itself, so the receiver and
				// clearData can edit it directly.
				flArea.setAdapter(areaAdapter = new SearchAdapter(areaLineList, 0));
				areaAdapter.notifyDataSetChanged();
			}
			if (!G.isListNullOrEmpty(zimaLineList)) {
				flZmxy.setAdapter(zimaAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 2));
				zimaAdapter.list.addAll(zimaLineList);
				zimaAdapter.notifyDataSetChanged();
				// The zima grid is filled but hidden right away.
				flZmxy.setVisibility(View.GONE);
			}
			if (!G.isListNullOrEmpty(priceLineList)) {
				flPrice.setAdapter(priceAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 4));
				priceAdapter.list.addAll(priceLineList);
				priceAdapter.notifyDataSetChanged();
			}
			if (!G.isListNullOrEmpty(jdLineList)) {
				flJds.setAdapter(jdAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 3));
				jdAdapter.list.addAll(jdLineList);
				jdAdapter.notifyDataSetChanged();
			}
			if (!G.isListNullOrEmpty(fanLineList)) {
				flFansnum.setAdapter(fansAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 5));
				fansAdapter.list.addAll(fanLineList);
				fansAdapter.notifyDataSetChanged();
			}
			
			
			
		
		}
	  //为字典数据设置适配器
		private void initAdapter() {
			// Runs either straight from initData or from the network callback, so it needs only
			// the grids bound in initDialog; a group is set up only if its line list is non-empty.
			G.look("platLineList="+platLineList.size());
			G.look("sexList="+sexList.size());
			G.look("agelineList="+agelineList.size());
			G.look("hylineList="+hylineList.size());
			G.look("fenleilineList="+fenleilineList.size());
			
			if (!G.isListNullOrEmpty(platLineList)) {
				G.look("平台。。。。。。");
				flLiveplat.setAdapter(liveplatAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 9));
				liveplatAdapter.list.addAll(platLineList);
				liveplatAdapter.notifyDataSetChanged();
				// 判断全部列表是否超过3个，如果不超过3个，就取消小三角
				if (allPlatList.size() <= 3) {
					// A full list of 3 or fewer is "全部" plus at most two options, the same as the
					// line list, so there is nothing more to expand.
					tvAllliveplat.setVisibility(View.GONE);
				}
			}
			if (!G.isListNullOrEmpty(sexList)) {
				G.look("性别...........");
				// Sex has no toggle, so its adapter always shows the whole sexList.
				flSex.setAdapter(sexAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 1));
				sexAdapter.list.addAll(sexList);
				sexAdapter.notifyDataSetChanged();
			}
			if (!G.isListNullOrEmpty(agelineList)) {
				flAge.setAdapter(ageAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 7));
				ageAdapter.list.addAll(agelineList);
				G.look("ageallsize="+allAgeList.size());
				ageAdapter.notifyDataSetChanged();
				// 判断全部列表是否超过3个，如果不超过3个，就取消小三角
				if (allAgeList.size() <= 3) {
					tvAllage.setVisibility(View.GONE);
				}
			}
			if (!G.isListNullOrEmpty(hylineList)) {
				G.look("hylinelist="+hylineList.size());
				G.look("allhYlist="+allHyList.size());
				flIndustry.setAdapter(hyAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 6));
				hyAdapter.list.addAll(hylineList);
				hyAdapter.notifyDataSetChanged();
				// 判断全部列表是否超过3个，如果不超过3个，就取消小三角
				if (allHyList.size() <= 3) {
					tvAllindustry.setVisibility(View.GONE);
				}
			}
			if (!G.isListNullOrEmpty(fenleilineList)) {
				flSsfl.setAdapter(fenleiAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 8));
				fenleiAdapter.list.addAll(fenleilineList);
				fenleiAdapter.notifyDataSetChanged();
				// 判断全部列表是否超过3个，如果不超过3个，就取消小三角
				if (allFenleiList.size() <= 3) {
					tvAllfenlei.setVisibility(View.GONE);
				}
			}
			
		}
		

	
	/**
	 * Collects the current choices and sends them in one "net.brasarex.setsearch" broadcast, then
	 * closes the dialog. Any group with no selected entry is sent as null.
	 */
	private void setData() {
		G.look("开始时间="+new Date());
		ArrayList<RespGlobalPoi> lcworkgroulist=null;
		if(!G.isListNullOrEmpty(areaLineList)){
			lcworkgroulist=new ArrayList<RespGlobalPoi>();
			// Index 0 is the placeholder, so copying starts at 1; with only the placeholder
			// present, an empty list is sent rather than null.
			int size=areaLineList.size();
			if (size>1) {
				for(int x=1;x<size;x++){
					lcworkgroulist.add(areaLineList.get(x));
				}
			}
		}
		DictionaryDataInfoBean sex=null;
		if(!G.isListNullOrEmpty(sexList)){
			// The last selected entry wins; in an untouched group this is the "全部" entry, which is
			// sent as it is rather than as null.
			for(DictionaryDataInfoBean s:sexList){
				if (s.isSelect()) {
					sex=s;
				}
			}
		}
		DictionaryDataInfoBean age=null;
		if(!G.isListNullOrEmpty(agelineList)){
			for(DictionaryDataInfoBean s:agelineList){
				if (s.isSelect()) {
					age=s;
				}
			}
		}
			// The full list is read second, so its result overrides the line list's; since the
			// line entries are the first entries of the full list, both point to the same selected
			// bean.
			if(!G.isListNullOrEmpty(allAgeList)){
				for(DictionaryDataInfoBean s:allAgeList){
					if (s.isSelect()) {
						age=s;
					}
				}
		}
		DictionaryDataInfoBean plat=null;
		if(!G.isListNullOrEmpty(platLineList)){
			for(DictionaryDataInfoBean p:platLineList){
				if (p.isSelect()) {
					plat=p;
				}
			}
		}
		if(!G.isListNullOrEmpty(allPlatList)){
			for(DictionaryDataInfoBean p:allPlatList){
				if (p.isSelect()) {
					plat=p;
				}
			}
	}
		DictionaryDataInfoBean fenlei=null;
		if(!G.isListNullOrEmpty(fenleilineList)){
			for(DictionaryDataInfoBean s:fenleilineList){
				if (s.isSelect()) {
					fenlei=s;
				}
			}
		}
		if(!G.isListNullOrEmpty(allFenleiList)){
			for(DictionaryDataInfoBean s:allFenleiList){
				if (s.isSelect()) {
					fenlei=s;
				}
			}
	}
		SearchInfo zmxy=null;
		if(!G.isListNullOrEmpty(zimaLineList)){
			for(SearchInfo s:zimaLineList){
				if (s.isSelect()) {
					zmxy=s;
				}
			}
		}
			// For the SearchInfo groups the full list also decides the result, which matches the
			// line list because clickAdapter and clearData update both at the same position.
			if(!G.isListNullOrEmpty(allZimaList)){
				for(SearchInfo s:allZimaList){
					if (s.isSelect()) {
						zmxy=s;
					}
				}
		}
		SearchInfo jd=null;
		if(!G.isListNullOrEmpty(jdLineList)){
			for(SearchInfo s:jdLineList){
				if (s.isSelect()) {
					jd=s;
				}
			}
		}
		if(!G.isListNullOrEmpty(allJdList)){
			for(SearchInfo s:allJdList){
				if (s.isSelect()) {
					jd=s;
				}
			}
	}
		SearchInfo price=null;
		if(!G.isListNullOrEmpty(priceLineList)){
			for(SearchInfo s:priceLineList){
				if (s.isSelect()) {
					price=s;
				}
			}
		}
		if(!G.isListNullOrEmpty(allPriceList)){
			for(SearchInfo s:allPriceList){
				if (s.isSelect()) {
					price=s;
				}
			}
	}
		SearchInfo fans=null;
		if(!G.isListNullOrEmpty(fanLineList)){
			for(SearchInfo s:fanLineList){
				if (s.isSelect()) {
					fans=s;
				}
			}
		}
		if(!G.isListNullOrEmpty(allfanList)){
			for(SearchInfo s:allfanList){
				if (s.isSelect()) {
					fans=s;
				}
			}
	}
		ArrayList<DictionaryDataInfoBean> hy=null;
		if(!G.isListNullOrEmpty(hylineList)){
			hy=new ArrayList<DictionaryDataInfoBean>();
			for(DictionaryDataInfoBean s:hylineList){
				if (s.isSelect()) {
					hy.add(s);
				}
			}
		}
		// The list is rebuilt from allHyList, replacing the one built from hylineList, and holds
		// every selected option, "全部" included when that is the choice.
		if(!G.isListNullOrEmpty(allHyList)){
			hy=new ArrayList<DictionaryDataInfoBean>();
			hy.removeAll(hy);
			for(DictionaryDataInfoBean s:allHyList){
				if (s.isSelect()) {
					hy.add(s);
				}
			}
	}
		
		// Every group is sent under fixed keys, hidden sections included; the receiving side must
		// read these same key names.
		context.sendBroadcast(new Intent("net.brasarex.setsearch").putExtra("arealist", lcworkgroulist)
				.putExtra("sex", sex)
				.putExtra("zima", zmxy)
				.putExtra("jd", jd)
				.putExtra("price", price)
				.putExtra("fans", fans)
				.putExtra("age", age)
				.putExtra("plat", plat)
				.putExtra("fenlei", fenlei)
				.putExtra("hylist", hy));
		// Closing goes through disMiss so the receiver is unregistered, since a plain dismiss
		// would skip the cancel listener.
		disMiss();
	}
	//清除数据
	private void clearData() {
		// Resets every group to its first entry without sending anything; the dialog stays open
		// and expanded groups stay expanded. areaLineList always holds the placeholder, so this
		// branch always runs.
		if (!G.isListNullOrEmpty(areaLineList)) {
			areaLineList.removeAll(areaLineList);
			RespGlobalPoi area=new RespGlobalPoi();
			area.setPoiName("点击选择地域");
			area.setSelect(false);
			areaLineList.add(area);
			// A fresh empty list means the next picker launch starts with no POIs.
			respGlobalPois=new ArrayList<RespGlobalPoi>();
			if(areaAdapter!=null){
				areaAdapter.notifyDataSetChanged();
			}
		
		}
		if (!G.isListNullOrEmpty(sexList)) {
			for(DictionaryDataInfoBean sex:sexList){
				sex.setSelect(false);
			}
			sexList.get(0).setSelect(true);
			if(sexAdapter!=null){
				sexAdapter.notifyDataSetChanged();
			}
		}
		// Both lists are reset because for these groups they may hold separate objects; the
		// adapter's copy shares the beans, so notifying it is enough to redraw.
		if (!G.isListNullOrEmpty(zimaLineList)&&!G.isListNullOrEmpty(allZimaList)) {
			for(SearchInfo aa : zimaLineList){
				aa.setSelect(false);
			}
			zimaLineList.get(0).setSelect(true);
			for(SearchInfo bb : allZimaList){
				bb.setSelect(false);
			}
			allZimaList.get(0).setSelect(true);
			if(zimaAdapter!=null){
				zimaAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(jdLineList)&&!G.isListNullOrEmpty(allJdList)) {
			for(SearchInfo aa : jdLineList){
				aa.setSelect(false);
			}
			jdLineList.get(0).setSelect(true);
			for(SearchInfo bb : allJdList){
				bb.setSelect(false);
			}
			allJdList.get(0).setSelect(true);
			if(jdAdapter!=null){
				jdAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(priceLineList)&&!G.isListNullOrEmpty(allPriceList)) {
			for(SearchInfo aa : priceLineList){
				aa.setSelect(false);
			}
			priceLineList.get(0).setSelect(true);
			for(SearchInfo bb : allPriceList){
				bb.setSelect(false);
			}
			allPriceList.get(0).setSelect(true);
			if(priceAdapter!=null){
				priceAdapter.notifyDataSetChanged();
			}
		}
		
		
		if (!G.isListNullOrEmpty(fanLineList)&&!G.isListNullOrEmpty(allfanList)) {
			for(SearchInfo aa : fanLineList){
				aa.setSelect(false);
			}
			fanLineList.get(0).setSelect(true);
			for(SearchInfo bb : allfanList){
				bb.setSelect(false);
			}
			allfanList.get(0).setSelect(true);
			if(fansAdapter!=null){
				fansAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(hylineList)&&!G.isListNullOrEmpty(allHyList)) {
			for(DictionaryDataInfoBean aa : hylineList){
				aa.setSelect(false);
			}
			hylineList.get(0).setSelect(true);
			for(DictionaryDataInfoBean bb : allHyList){
				bb.setSelect(false);
			}
			allHyList.get(0).setSelect(true);
			if(hyAdapter!=null){
				hyAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(agelineList)&&!G.isListNullOrEmpty(allAgeList)) {
			for(DictionaryDataInfoBean aa : agelineList){
				aa.setSelect(false);
			}
			agelineList.get(0).setSelect(true);
			for(DictionaryDataInfoBean bb : allAgeList){
				bb.setSelect(false);
			}
			allAgeList.get(0).setSelect(true);
			if(ageAdapter!=null){
				ageAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(fenleilineList)&&!G.isListNullOrEmpty(allFenleiList)) {
			for(DictionaryDataInfoBean aa : fenleilineList){
				aa.setSelect(false);
			}
			fenleilineList.get(0).setSelect(true);
			for(DictionaryDataInfoBean bb : allFenleiList){
				bb.setSelect(false);
			}
			allFenleiList.get(0).setSelect(true);
			if(fenleiAdapter!=null){
				fenleiAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(platLineList)&&!G.isListNullOrEmpty(allPlatList)) {
			for(DictionaryDataInfoBean aa : platLineList){
				aa.setSelect(false);
			}
			platLineList.get(0).setSelect(true);
			for(DictionaryDataInfoBean bb : allPlatList){
				bb.setSelect(false);
			}
			allPlatList.get(0).setSelect(true);
			if(liveplatAdapter!=null){
				liveplatAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * True while a group shows its full list; the toggles flip it, and clickAdapter and
	 * clickDicAdapter read it to decide whether the tapped position also applies to the line list.
	 */
	private boolean zmXyDownFlag = false;
	private boolean jdDownFlag = false;
	private boolean priceDownFlag = false;
	private boolean fansDownFlag = false;
	/**
	 * Read only by the industry toggle; industry taps always use allHyList and do not consult it.
	 */
	private boolean IndustryDownFlag = false;
	private boolean ageDownFlag = false;
	private boolean fenleiDownFlag = false;
	private boolean liveplatDownFlag = false;
	/**
	 * Each toggle empties the adapter's own list and refills it from the line or full list, so the
	 * source lists stay as they are and selection flags carry over because the beans are shared.
	 */
	@OnClick({ R.id.tv_alljds, R.id.tv_allzmxy, R.id.tv_allprice, R.id.tv_allfans,
			R.id.tv_allindustry, R.id.tv_allliveplat,  R.id.tv_allage, R.id.tv_allfenlei, R.id.tv_ok, R.id.tv_reset, R.id.view_left })
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.tv_allzmxy:// 芝麻信誉
		if (zimaAdapter != null) {
			if (zmXyDownFlag) {// 之前是打开
				// removeAll given the list itself empties it.
				zimaAdapter.list.removeAll(zimaAdapter.list);
				zimaAdapter.list.addAll(zimaLineList);
				zimaAdapter.notifyDataSetChanged();
				zmXyDownFlag = false;
			} else {
				zimaAdapter.list.removeAll(zimaAdapter.list);
				zimaAdapter.list.addAll(allZimaList);
				zimaAdapter.notifyDataSetChanged();
				zmXyDownFlag = true;
			}
		}
		break;
	case R.id.tv_alljds:// 接单周期
		if (jdAdapter != null) {
			if (jdDownFlag) {// 之前是打开
				jdAdapter.list.removeAll(jdAdapter.list);
				jdAdapter.list.addAll(jdLineList);
				jdAdapter.notifyDataSetChanged();
				jdDownFlag = false;
			} else {
				jdAdapter.list.removeAll(jdAdapter.list);
				jdAdapter.list.addAll(allJdList);
				jdAdapter.notifyDataSetChanged();
				jdDownFlag = true;
			}
		}
		break;
	case R.id.tv_allprice:// 价格
		if (priceAdapter != null) {
			if (priceDownFlag) {// 之前是打开
				priceAdapter.list.removeAll(priceAdapter.list);
				priceAdapter.list.addAll(priceLineList);
				priceAdapter.notifyDataSetChanged();
				priceDownFlag = false;
			} else {
				priceAdapter.list.removeAll(priceAdapter.list);
				priceAdapter.list.addAll(allPriceList);
				priceAdapter.notifyDataSetChanged();
				priceDownFlag = true;
			}
		}
		break;
	
	case R.id.tv_allfans:// 粉丝数
		if (fansAdapter != null) {
			if (fansDownFlag) {// 之前是打开
				fansAdapter.list.removeAll(fansAdapter.list);
				fansAdapter.list.addAll(fanLineList);
				fansAdapter.notifyDataSetChanged();
				fansDownFlag = false;
			} else {
				fansAdapter.list.removeAll(fansAdapter.list);
				fansAdapter.list.addAll(allfanList);
				fansAdapter.notifyDataSetChanged();
				fansDownFlag = true;
			}
		}
		break;
	case R.id.tv_allindustry:// 所属行业
		if (hyAdapter != null) {
			if (IndustryDownFlag) {// 之前是打开
				hyAdapter.list.removeAll(hyAdapter.list);
				hyAdapter.list.addAll(hylineList);
				hyAdapter.notifyDataSetChanged();
				IndustryDownFlag = false;
			} else {
				hyAdapter.list.removeAll(hyAdapter.list);
				hyAdapter.list.addAll(allHyList);
				hyAdapter.notifyDataSetChanged();
				IndustryDownFlag = true;
			}
		}
		break;
	case R.id.tv_allage:// 年龄
		if (ageAdapter != null) {
			if (ageDownFlag) {// 之前是打开
				ageAdapter.list.removeAll(ageAdapter.list);
				ageAdapter.list.addAll(agelineList);
				ageAdapter.notifyDataSetChanged();
				ageDownFlag = false;
			} else {
				ageAdapter.list.removeAll(ageAdapter.list);
				ageAdapter.list.addAll(allAgeList);
				ageAdapter.notifyDataSetChanged();
				ageDownFlag = true;
			}
		}
		break;
	case R.id.tv_allfenlei:// 所属分类
		if (fenleiAdapter != null) {
			if (fenleiDownFlag) {// 之前是打开
				fenleiAdapter.list.removeAll(fenleiAdapter.list);
				fenleiAdapter.list.addAll(fenleilineList);
				fenleiAdapter.notifyDataSetChanged();
				fenleiDownFlag = false;
			} else {
				fenleiAdapter.list.removeAll(fenleiAdapter.list);
				fenleiAdapter.list.addAll(allFenleiList);
				fenleiAdapter.notifyDataSetChanged();
				fenleiDownFlag = true;
			}
		}
		break;
	case R.id.tv_allliveplat:// 直播平台
		if (liveplatAdapter != null) {
			if (liveplatDownFlag) {// 之前是打开
				liveplatAdapter.list.removeAll(liveplatAdapter.list);
				liveplatAdapter.list.addAll(platLineList);
				liveplatAdapter.notifyDataSetChanged();
				liveplatDownFlag = false;
			} else {
				liveplatAdapter.list.removeAll(liveplatAdapter.list);
				liveplatAdapter.list.addAll(allPlatList);
				liveplatAdapter.notifyDataSetChanged();
				liveplatDownFlag = true;
			}
		}
		break;
	case R.id.view_left:// 撤销
		// cancel rather than dismiss, so the cancel listener unregisters the area receiver.
		dialog.cancel();
		break;
	case R.id.tv_ok://点击确定
		setData();
		break;
	case R.id.tv_reset://点击清除
		clearData();
		break;
		
	default:
		
		break;
}
}

/**
 * Hides sections by type before any dictionary adapter is set; types 2 and 3 hide the same two
 * sections, type 4 hides five, and type 5 hides five and is the only type that makes the category
 * section visible.
 */
private void initSearchByType() {
	switch (type) {
	case 1:
		llLiveplat.setVisibility(View.GONE);
		break;
	case 2:
		llLiveplat.setVisibility(View.GONE);
		llAge.setVisibility(View.GONE);
		break;
	case 3:
		llLiveplat.setVisibility(View.GONE);
		llAge.setVisibility(View.GONE);
		break;
	case 4:
		llLiveplat.setVisibility(View.GONE);
		llAge.setVisibility(View.GONE);
		llZmxy.setVisibility(View.GONE);
		llJds.setVisibility(View.GONE);
		llSex.setVisibility(View.GONE);
		break;
	case 5:
		llDiyu.setVisibility(View.GONE);
		llIndustry.setVisibility(View.GONE);
		llJds.setVisibility(View.GONE);
		llZmxy.setVisibility(View.GONE);
		llAge.setVisibility(View.GONE);
		llSsfl.setVisibility(View.VISIBLE);
		break;
	default:
		break;
	}
}

	/**
	 * Unregisters before dismissing; show must have run first, because Android throws
	 * IllegalArgumentException when unregistering a receiver that is not registered.
	 */
	public void disMiss() {
		context.unregisterReceiver(chooseAreaReceiver);
		dialog.dismiss();
	}

	/**
	 * Registers the area receiver on each open, so each show needs exactly one later cancel or
	 * disMiss to balance it.
	 */
	public void show() {
		context.registerReceiver(chooseAreaReceiver, new IntentFilter(ACTION_CHOOSERECEIVER));
		dialog.show();
	}
	
	/**
	 * Renders one group's options as tappable labels; clickType tells chooseData which group a tap
	 * belongs to (0 area, 1 sex, 2 to 5 zima, jd, price and fans, 6 industry, 7 age, 8 category, 9
	 * platform).
	 */
	private class SearchAdapter extends BaseAdapter {
		/**
		 * Raw type because the list holds SearchInfo, DictionaryDataInfoBean or RespGlobalPoi
		 * depending on the group; getView picks the rendering by instance type.
		 */
		private List list = new ArrayList();
		private int clickType;

		public SearchAdapter(List list, int clickType) {
			super();
			this.list = list;
			this.clickType = clickType;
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
			// Positions serve as ids, since the list contents change on every toggle.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Recycled views are reused; text, colors and the click listener are all set again
				// below, so nothing from a previous position remains.
				convertView = LayoutInflater.from(context).inflate(R.layout.search_tv, null);
			}
			TextView tv_bq = (TextView) convertView.findViewById(R.id.tv_bq);
			Object object = list.get(position);
			if (object instanceof SearchInfo) {
				SearchInfo searchInfo = (SearchInfo) object;
				if (searchInfo.isSelect()) {
					tv_bq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
					tv_bq.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					tv_bq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
					tv_bq.setTextColor(context.getResources().getColor(R.color.color9b));

				}
				tv_bq.setText(searchInfo.getText());
			}else if(object instanceof DictionaryDataInfoBean){
				DictionaryDataInfoBean dic=(DictionaryDataInfoBean)object;
				if (dic.isSelect()) {
					tv_bq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
					tv_bq.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					tv_bq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
					tv_bq.setTextColor(context.getResources().getColor(R.color.color9b));
				}
				tv_bq.setText(dic.getName());
			}else{
				// Anything else is treated as RespGlobalPoi, and its look depends on position, not
				// on its select flag: index 0, the placeholder, is drawn unselected and every
				// chosen POI is drawn selected.
				tv_bq.setText(((RespGlobalPoi)object).getPoiName());
				if (position==0) {
					tv_bq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
					tv_bq.setTextColor(context.getResources().getColor(R.color.color9b));
				}else{
					tv_bq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
					tv_bq.setTextColor(context.getResources().getColor(R.color.white));
				}
			}
			// The listener captures this position and clickType; a tap only changes bean flags,
			// and the handlers then notify the adapter to redraw.
			tv_bq.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					chooseData(clickType, position);
				}
			});

			return convertView;
		}

	}
}
