/*
 * Builds and runs a full-screen filter dialog for media search, whose chip groups (area, sex,
 * zima, jd, price, fans, industry, age, fenlei, live platform) are filled from SearchDataUtils.
 * The constructor first loads the SearchInfo groups and inflates and binds the view. It then fills
 * the dictionary groups from cache, or through one SearchDataUtils.getData request, before
 * attaching their adapters. A chip tap goes from SearchAdapter.getView to chooseData, which sets
 * isSelect on the items of a group's line list and full list, so both views show the same
 * selection. show() registers the area receiver and must come before disMiss() or a cancel, which
 * unregister it; tv_ok gathers the selections into a broadcast and closes the dialog.
 */
package net.brasarex.utils.search;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
 * Full-screen filter dialog for media search. Each filter group keeps a shortened line list and a
 * full list, and the "全部…" toggles swap which one its adapter shows. tv_ok sends the selection as
 * a "net.brasarex.setsearch" broadcast. Area changes arrive on ACTION_CHOOSERECEIVER.
 */
public class WhLiveMoreSearchMediaDialog {
	/**
	 * show() registers this action and disMiss() or a cancel unregisters it; a sender must put the
	 * chosen POI list under the "arealist" extra.
	 */
	public static final String ACTION_CHOOSERECEIVER = "net.brasarex.choosearea";// 地域更换的广播
	private Dialog dialog;
	private Context context;
	@BindView(R.id.fl_area) MyGridView flArea;
	@BindView(R.id.ll_diyu) LinearLayout llDiyu;
	@BindView(R.id.view_left) View viewLeft;
	@BindView(R.id.tv_reset) TextView tvReset;
	@BindView(R.id.tv_allsex) TextView tvAllsex;
	@BindView(R.id.tv_ok) TextView tvOk;
	@BindView(R.id.fl_sex) MyGridView flSex;
	@BindView(R.id.fl_age) MyGridView flAge;
	@BindView(R.id.tv_allage) TextView tvAllage;
	@BindView(R.id.tv_allzmxy) TextView tvAllzmxy;
	@BindView(R.id.fl_zmxy) MyGridView flZmxy;
	@BindView(R.id.fl_jds) MyGridView flJds;
	@BindView(R.id.tv_alljds) TextView tvAlljds;
	@BindView(R.id.fl_price) MyGridView flPrice;
	@BindView(R.id.tv_allprice) TextView tvAllprice;
	@BindView(R.id.fl_fansnum) MyGridView flFansnum;
	@BindView(R.id.tv_allfans) TextView tvAllfans;
	@BindView(R.id.fl_industry) MyGridView flIndustry;
	@BindView(R.id.tv_allindustry) TextView tvAllindustry;
	@BindView(R.id.fl_ssfl) MyGridView flSsfl;
	@BindView(R.id.tv_allfenlei) TextView tvAllfenlei;
	@BindView(R.id.fl_liveplat) MyGridView flLiveplat;
	@BindView(R.id.tv_allliveplat) TextView tvAllliveplat;
	@BindView(R.id.ll_industry) LinearLayout llIndustry;
	@BindView(R.id.ll_jds) LinearLayout llJds;
	@BindView(R.id.ll_zmxy) LinearLayout llZmxy;
	@BindView(R.id.ll_ssfl) LinearLayout llSsfl;
	@BindView(R.id.ll_price) LinearLayout llPrice;
	@BindView(R.id.ll_fansnum) LinearLayout llFansnum;
	@BindView(R.id.ll_age) LinearLayout llAge;
	@BindView(R.id.ll_liveplat) LinearLayout llLiveplat;
	@BindView(R.id.ll_sex) LinearLayout llSex;
	/**
	 * Each adapter is created only when its backing list is non-empty when initView or initAdapter
	 * runs, so any of them can stay null; the toggles in onClick check for null first.
	 */
	private SearchAdapter zimaAdapter;
	private SearchAdapter priceAdapter;
	private SearchAdapter jdAdapter;
	private SearchAdapter areaAdapter;
	private SearchAdapter sexAdapter;
	private SearchAdapter hyAdapter;
	private SearchAdapter ageAdapter;
	private SearchAdapter fenleiAdapter;
	private SearchAdapter liveplatAdapter;
	/**
	 * Picks which filter sections initSearchByType hides; it handles values 1 to 5, and any other
	 * value leaves every section as the layout defines it.
	 */
	private int type=1;
	private List<SearchInfo> zimaLineList=new ArrayList<>();// 显示字母信用列表
	private List<SearchInfo> allZimaList=new ArrayList<>();// 全部的字母信用列表
	private List<SearchInfo> priceLineList=new ArrayList<>();// 显示价格列表
	private List<SearchInfo> allPriceList=new ArrayList<>();// 全部的价格列表
	private List<SearchInfo> jdLineList=new ArrayList<>();// 显示JD列表
	private List<SearchInfo> allJdList=new ArrayList<>();// 全部的JD列表
	private List<SearchInfo> fanLineList=new ArrayList<>();// 显示粉丝数列表
	private List<SearchInfo> allfanList=new ArrayList<>();// 全部的粉丝数列表
	/**
	 * Index 0 is kept as the "点击选择地域" entry by initArea, the receiver and clearData; the POIs
	 * picked by the user follow it, and setData sends only indexes 1 and up.
	 */
	private List<RespGlobalPoi> areaLineList=new ArrayList<>();// 显示地域列表
	private List<SearchInfo> allAreaList=new ArrayList<>();// 全部的地域列表
	/**
	 * sexList has no short form: the sex adapter always shows the whole list, so chooseData case 1
	 * indexes it directly.
	 */
	private List<DictionaryDataInfoBean> sexList=new ArrayList<>();// 全部的性别列表
	/**
	 * For each dictionary group, initData puts the same "全部" object and the same first two items
	 * into both the line list and the full list, so those entries share one select flag across
	 * both views.
	 */
	private List<DictionaryDataInfoBean> hylineList=new ArrayList<>();// 显示行业列表
	private List<DictionaryDataInfoBean> allHyList=new ArrayList<>();// 全部的行业列表
	private List<DictionaryDataInfoBean> agelineList=new ArrayList<>();// 显示年龄列表
	private List<DictionaryDataInfoBean> allAgeList=new ArrayList<>();// 全部的年龄列表
	private List<DictionaryDataInfoBean> fenleilineList=new ArrayList<>();// 显示视频分类列表
	private List<DictionaryDataInfoBean> allFenleiList=new ArrayList<>();// 全部的视频分类列表
	private List<DictionaryDataInfoBean> platLineList=new ArrayList<>();// 显示直播平台列表
	private List<DictionaryDataInfoBean> allPlatList=new ArrayList<>();// 全部的直播平台列表
	/**
	 * Runs while the dialog is registered. A non-empty "arealist" rebuilds areaLineList as the
	 * placeholder plus the received POIs; a null or empty extra leaves the shown areas unchanged
	 * but still overwrites respGlobalPois.
	 */
	private BroadcastReceiver chooseAreaReceiver= new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			G.look("onreceiver");
			respGlobalPois=(List<RespGlobalPoi>) intent.getSerializableExtra("arealist");
			if (!G.isListNullOrEmpty(respGlobalPois)) {
				areaLineList.removeAll(areaLineList);
				RespGlobalPoi  tempPoi0=new RespGlobalPoi();
				tempPoi0.setPoiName("点击选择地域");
				tempPoi0.setSelect(false);
				areaLineList.add(tempPoi0);
				areaLineList.addAll(respGlobalPois);
				areaAdapter.notifyDataSetChanged();
			}
		}
	};
	/**
	 * Holds the last POI list received from the area broadcast; chooseData case 0 hands it back to
	 * SelectPoiActivity so the picker opens with the current choice.
	 */
	List<RespGlobalPoi> respGlobalPois=new ArrayList<>();
	/**
	 * initList runs first because it inflates and binds the view. initData can call initAdapter at
	 * once, when every group is cached, and initAdapter sets adapters on the bound grids.
	 */
	public WhLiveMoreSearchMediaDialog(Context context, int type) {
		this.context = context;
		this.type=type;
		initList();
		initData();
	}
	private SearchAdapter fansAdapter;
	/**
	 * For each single-choice group, the item sent is the last selected one found, scanning the
	 * line list and then the full list, so a selection in the full list overrides one in the line
	 * list; a group with nothing selected sends null. For example, if the line list of age has
	 * "全部" selected and the full list has its fourth item selected, age is that fourth item.
	 */
	private void setData() {
		G.look("开始时间="+new Date());
		// areaLineList always holds the placeholder, so arealist is non-null here; when no POI was
		// chosen it is an empty list.
		ArrayList<RespGlobalPoi> arealist=null;
		if (!G.isListNullOrEmpty(areaLineList)) {
			arealist=new ArrayList<>();
			int size = areaLineList.size();
			if (size>1) {
				for(int i=1;i<size;i++){
					arealist.add(areaLineList.get(i));
				}
			}
		}
		DictionaryDataInfoBean sex=null; 
		if (!G.isListNullOrEmpty(sexList)) {
			for (DictionaryDataInfoBean item : sexList) {
				if (item.isSelect()) {
					sex=item;
				}
			}
		}
		DictionaryDataInfoBean age=null; 
		if (!G.isListNullOrEmpty(agelineList)) {
			for (DictionaryDataInfoBean item : agelineList) {
				if (item.isSelect()) {
					age=item;
				}
			}
		}
		// Scanned after the line list, so a selection made while the full list was showing wins.
		if (!G.isListNullOrEmpty(allAgeList)) {
			for (DictionaryDataInfoBean item : allAgeList) {
				if (item.isSelect()) {
					age=item;
				}
			}
		}
		DictionaryDataInfoBean plat=null; 
		if (!G.isListNullOrEmpty(platLineList)) {
			for (DictionaryDataInfoBean item : platLineList) {
				if (item.isSelect()) {
					plat=item;
				}
			}
		}
		if (!G.isListNullOrEmpty(allPlatList)) {
			for (DictionaryDataInfoBean item : allPlatList) {
				if (item.isSelect()) {
					plat=item;
				}
			}
		}
		DictionaryDataInfoBean fenlei=null; 
		if (!G.isListNullOrEmpty(fenleilineList)) {
			for (DictionaryDataInfoBean item : fenleilineList) {
				if (item.isSelect()) {
					fenlei=item;
				}
			}
		}
		if (!G.isListNullOrEmpty(allFenleiList)) {
			for (DictionaryDataInfoBean item : allFenleiList) {
				if (item.isSelect()) {
					fenlei=item;
				}
			}
		}
		SearchInfo zima=null; 
		if (!G.isListNullOrEmpty(zimaLineList)) {
			for (SearchInfo item : zimaLineList) {
				if (item.isSelect()) {
					zima=item;
				}
			}
		}
		if (!G.isListNullOrEmpty(allZimaList)) {
			for (SearchInfo item : allZimaList) {
				if (item.isSelect()) {
					zima=item;
				}
			}
		}
		SearchInfo jd=null; 
		if (!G.isListNullOrEmpty(jdLineList)) {
			for (SearchInfo item : jdLineList) {
				if (item.isSelect()) {
					jd=item;
				}
			}
		}
		if (!G.isListNullOrEmpty(allJdList)) {
			for (SearchInfo item : allJdList) {
				if (item.isSelect()) {
					jd=item;
				}
			}
		}
		SearchInfo price=null; 
		if (!G.isListNullOrEmpty(priceLineList)) {
			for (SearchInfo item : priceLineList) {
				if (item.isSelect()) {
					price=item;
				}
			}
		}
		if (!G.isListNullOrEmpty(allPriceList)) {
			for (SearchInfo item : allPriceList) {
				if (item.isSelect()) {
					price=item;
				}
			}
		}
		SearchInfo fans=null; 
		if (!G.isListNullOrEmpty(fanLineList)) {
			for (SearchInfo item : fanLineList) {
				if (item.isSelect()) {
					fans=item;
				}
			}
		}
		if (!G.isListNullOrEmpty(allfanList)) {
			for (SearchInfo item : allfanList) {
				if (item.isSelect()) {
					fans=item;
				}
			}
		}
		// Industry is multi-select and is sent as a list. The second block starts a fresh list
		// whenever allHyList is non-empty, so in that case only allHyList decides the result;
		// since allHyList holds every item the line list holds, no selection is lost.
		ArrayList<DictionaryDataInfoBean> hylist=null; 
		if (!G.isListNullOrEmpty(hylineList)) {
			hylist=new ArrayList<>();
			for (DictionaryDataInfoBean item : hylineList) {
				if (item.isSelect()) {
					hylist.add(item);
				}
			}
		}
		if (!G.isListNullOrEmpty(allHyList)) {
			hylist=new ArrayList<>();
			hylist.removeAll(hylist);
			for (DictionaryDataInfoBean item : allHyList) {
				if (item.isSelect()) {
					hylist.add(item);
				}
			}
		}
		// Every filter travels in one broadcast under fixed extra keys. disMiss() then unregisters
		// the area receiver and closes the dialog, so each tap on tv_ok sends one broadcast and
		// ends the dialog.
		Intent intent=new Intent("net.brasarex.setsearch")
		.putExtra("arealist", arealist)
		.putExtra("sex", sex)
		.putExtra("zima", zima)
		.putExtra("jd", jd)
		.putExtra("price", price)
		.putExtra("fans", fans)
		.putExtra("age", age)
		.putExtra("plat", plat)
		.putExtra("fenlei", fenlei)
		.putExtra("hylist", hylist);
		context.sendBroadcast(intent);
		disMiss();
	}
	
	/**
	 * The SearchInfo groups must be filled before initDialog, because initDialog calls initView,
	 * which builds adapters from these lists.
	 */
	private void initList(){
		initArea();
		initZima();
		initJd();
		initPrice();
		initFansNum();
		initDialog();
	}
	/**
	 * Fills the five dictionary groups, each from its SearchDataUtils getter. Each group with no
	 * cached data adds its type code to a pending list, and the missing groups are fetched
	 * together in one request. For example, with sex and age cached and the other three empty, the
	 * request holds [8, 21, 20] in that order. Adapters are attached by initAdapter after the
	 * request ends, or at once when nothing is pending.
	 */
	private void initData() {
		// This "全部" entry starts selected, so sex defaults to "all" until the user taps another
		// chip; it is used only for sexList.
		DictionaryDataInfoBean  tempFl0=new DictionaryDataInfoBean();
		tempFl0.setSelect(true);
		tempFl0.setName("全部");
		
		
		List<Integer> toGethylist=new ArrayList<>();
		List<Integer> toGetAgelist=new ArrayList<>();
		List<Integer> toGetFenleilist=new ArrayList<>();
		List<Integer> toGetPlatlist=new ArrayList<>();
		List<Integer> toGetSexlist=new ArrayList<>();
		List<DictionaryDataInfoBean> tempFl1List=SearchDataUtils.getSexData();
		if (G.isListNullOrEmpty(tempFl1List)||tempFl1List.size()==0) {
			toGetSexlist.add(1);
		}else {
			// Lists are cleared before refilling, because initData and addAll append rather than
			// replace.
			this.sexList.removeAll(this.sexList);
			this.sexList.add(tempFl0);
			this.sexList.addAll(tempFl1List);
		}
		List<DictionaryDataInfoBean> tempFl8List=SearchDataUtils.getHyData();
		if (G.isListNullOrEmpty(tempFl8List)||tempFl8List.size()==0) {
			toGethylist.add(8);
		}else {
			this.hylineList.removeAll(this.hylineList);
			this.allHyList.removeAll(this.allHyList);
			initData(tempFl8List, this.hylineList, this.allHyList);
		}
		
		List<DictionaryDataInfoBean> tempFl13List=SearchDataUtils.getAgeData();
		if (G.isListNullOrEmpty(tempFl13List)||tempFl13List.size()==0) {
			toGetAgelist.add(13);
		}else {
			this.agelineList.removeAll(this.agelineList);
			this.allAgeList.removeAll(this.allAgeList);
			initData(tempFl13List, this.agelineList, this.allAgeList);
		}
		List<DictionaryDataInfoBean> tempFl21List=SearchDataUtils.getFenleiData();
		if (G.isListNullOrEmpty(tempFl21List)||tempFl21List.size()==0) {
			toGetFenleilist.add(21);
		}else {
			this.fenleilineList.removeAll(this.fenleilineList);
			this.allFenleiList.removeAll(this.allFenleiList);
			initData(tempFl21List, this.fenleilineList, this.allFenleiList);
		}
		List<DictionaryDataInfoBean> tempFl20List=SearchDataUtils.getPlatData();
		if (G.isListNullOrEmpty(tempFl20List)||tempFl20List.size()==0) {
			toGetPlatlist.add(20);
		}else {
			this.platLineList.removeAll(this.platLineList);
			this.allPlatList.removeAll(this.allPlatList);
			G.look("tempFllastlist="+tempFl20List.size());
			initData(tempFl20List, this.platLineList, this.allPlatList);
		}
		// Both branches append the other groups' codes after the sex code, if there is one, so the
		// request lists codes in the order sex, industry, age, fenlei, plat.
		if (toGetSexlist.size()!=0) {
			toGetSexlist.addAll(toGethylist);
			toGetSexlist.addAll(toGetAgelist);
			toGetSexlist.addAll(toGetFenleilist);
			toGetSexlist.addAll(toGetPlatlist);
		}else {
			toGetSexlist.addAll(toGethylist);
			toGetSexlist.addAll(toGetAgelist);
			toGetSexlist.addAll(toGetFenleilist);
			toGetSexlist.addAll(toGetPlatlist);
		}
			
		if (toGetSexlist.size()!=0) {
			// Saves the whole response through BaseDataUtils.saveGlobal, then sorts the items by
			// type code; any code other than 1, 13, 8 or 20 goes to the fenlei group.
			SearchDataUtils.getData(toGetSexlist, new ResultCallback<List<DictionaryDataInfoBean>>() {
				
				@Override
				public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo pageInfo) {
					BaseDataUtils.saveGlobal(list);
					List<DictionaryDataInfoBean> tempFl1List=new ArrayList<>();
					List<DictionaryDataInfoBean> tempFl8List=new ArrayList<>();
					List<DictionaryDataInfoBean> tempFl13List=new ArrayList<>();
					List<DictionaryDataInfoBean> tempFl21List=new ArrayList<>();
					List<DictionaryDataInfoBean> tempFl20List=new ArrayList<>();
					// initAdapter is reached only for a non-empty response. A successful empty
					// response attaches no dictionary adapters, while a failure still attaches
					// adapters for the cached groups.
					if (!G.isListNullOrEmpty(list)) {
						for (DictionaryDataInfoBean fl : list) {
							if (fl.getType()==1) {// 性别
								tempFl1List.add(fl);
							}else if (fl.getType()==13) {// 年龄
								tempFl13List.add(fl);
							}
							else if (fl.getType()==8) {// 行业
								tempFl8List.add(fl);
							}else if (fl.getType()==20) {// 直播平台
								tempFl20List.add(fl);
							}
							else {// 视频分类
								tempFl21List.add(fl);
							}
						}
						// A fresh "全部" entry is added in front of the sex items only when the
						// response holds sex items.
						DictionaryDataInfoBean	tempFl0=new DictionaryDataInfoBean();
						tempFl0.setSelect(true);
						tempFl0.setName("全部");
						
							if (!tempFl1List.isEmpty()) {
								sexList.add(tempFl0);
								sexList.addAll(tempFl1List);
							}
							// These calls append to the field lists; the cached path clears them
							// first, while here they are filled as they stand.
							initData(tempFl8List, hylineList, allHyList);
							initData(tempFl13List, agelineList, allAgeList);
							initData(tempFl21List, fenleilineList, allFenleiList);
							initData(tempFl20List, platLineList, allPlatList);
								initAdapter();
							
						
					}
				}
				
				@Override
				public void onFail(String code, String message) {
					// Groups filled from cache still get their adapters even when the request
					// fails.
					initAdapter();
				}
			});
		}else {
				initAdapter();
		}
	}
	/**
	 * Builds a group's two lists: the line list is "全部" plus at most the first two items, and the
	 * full list is "全部" plus every item, sharing the same objects. For example, items [A, B, C, D]
	 * give line [全部, A, B] and full [全部, A, B, C, D]; a single item A gives [全部, A] for both; null
	 * or empty input adds nothing. Because the line list is a prefix of the full list, a position
	 * in the collapsed grid is also the right index in the full list.
	 */
	private void initData(List<DictionaryDataInfoBean> tempFl13List,List<DictionaryDataInfoBean> lineList,List<DictionaryDataInfoBean> allFlList) {
		DictionaryDataInfoBean	tempFl0=new DictionaryDataInfoBean();
		tempFl0.setSelect(true);
		tempFl0.setName("全部");
		
		if (!G.isListNullOrEmpty(tempFl13List)) {
			if (tempFl13List.size()==1) {
				lineList.add(tempFl0);
				lineList.addAll(tempFl13List);
				allFlList.add(tempFl0);
				allFlList.addAll(tempFl13List);
			}else if (tempFl13List.size()>=2){
				lineList.add(tempFl0);
				lineList.add(tempFl13List.get(0));
				lineList.add(tempFl13List.get(1));
				allFlList.add(tempFl0);
				allFlList.addAll(tempFl13List);
			}
		}
	}
	/**
	 * The placeholder is added unselected; SearchAdapter styles position 0 of the area grid as
	 * unselected and every later entry as selected, whatever their flags.
	 */
	private void initArea() {
		RespGlobalPoi  tempPoi0=new RespGlobalPoi();
		tempPoi0.setPoiName("点击选择地域");
		tempPoi0.setSelect(false);
		areaLineList.add(tempPoi0);
	}
	/**
	 * Each of these init methods replaces the field lists with the instances SearchDataUtils
	 * returns, so initView, clearData and setData work on those objects.
	 */
	private void initFansNum() {
		this.fanLineList=SearchDataUtils.getWeiboLinefans();
		this.allfanList=SearchDataUtils.getAllWeiboFans();
	}
	
	private void initJd() {
		this.jdLineList=SearchDataUtils.getLineJd();
		this.allJdList=SearchDataUtils.getAllJd();
	}
	private void initPrice() {
		this.priceLineList=SearchDataUtils.getLiveLinePrice();
		this.allPriceList=SearchDataUtils.getAllLivePrice();
	}
	private void initZima() {
		this.zimaLineList=SearchDataUtils.getLineZm();
		this.allZimaList=SearchDataUtils.getAllZm();
	}
	/**
	 * The null check makes inflation and binding happen only once. ButterKnife.bind must run
	 * before initSearchByType and initView, because both use the bound views. Any cancel, whether
	 * back or view_left, unregisters the area receiver through the listener.
	 */
	private void initDialog() {
		if (dialog==null) {
			View view = LayoutInflater.from(context).inflate(R.layout.activity_more_search_media, null);
			dialog=G.getFullScressDialog(context, view);
			ButterKnife.bind(this, view);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					context.unregisterReceiver(chooseAreaReceiver);
				}
			});
			
			initSearchByType();
			initView();
		}
	}
	
	/**
	 * 
	 * @param type
	 * 0地域1性别 2信用 3jds 4价格 5粉丝 6行业7年龄
	 * 8视频分类 9直播平台
	 */
	private void chooseData(int type,int position) {
		// The type comes from the tapped adapter's clickType and the position from its current
		// list, so for a toggled group the position refers to whichever list the adapter shows.
		switch (type) {
		case 0:// 地域
			// Any tap in the area grid, the placeholder or a chosen POI, opens SelectPoiActivity;
			// the new choice comes back only through the ACTION_CHOOSERECEIVER broadcast.
			Intent intent=new Intent(context,SelectPoiActivity.class);
			intent.putExtra("fromsearch", 5);
			intent.putExtra("key.intent.obj", (ArrayList<RespGlobalPoi>)respGlobalPois);
			context.startActivity(intent);
			
			break;
		case 1:// 性别
			// Single choice: every flag is cleared and the tapped entry selected, so exactly one
			// sex chip is on afterwards.
			if (G.isListNullOrEmpty(this.sexList)) {
				return;
			}
			for (DictionaryDataInfoBean fl : sexList) {
				fl.setSelect(false);
			}
			this.sexList.get(position).setSelect(true);
			sexAdapter.notifyDataSetChanged();
			break;
		case 2:// 信用
			// The down flag tells clickAdapter whether the adapter shows the full list, which
			// decides whether position may also index the line list.
			clickAdapter(zmXyDownFlag, position,this.zimaLineList,this.allZimaList,this.zimaAdapter);
			break;
		case 3:// jds
			clickAdapter(jdDownFlag, position, this.jdLineList, this.allJdList, this.jdAdapter);
			break;
		case 4:// 价格
			clickAdapter(priceDownFlag, position, this.priceLineList, this.allPriceList, this.priceAdapter);
			break;
		case 5:// 粉丝数
			clickAdapter(fansDownFlag, position, this.fanLineList, this.allfanList, this.fansAdapter);
			break;
		case 6:// 行业
			// Position always indexes allHyList, whether or not the grid is expanded. Collapsed
			// positions 0 to 2 are the same objects in hylineList and allHyList, so the index is
			// right either way.
			DictionaryDataInfoBean flTemp=new DictionaryDataInfoBean();
			flTemp=allHyList.get(position);
			// Tapping "全部" while it is off clears every item and selects it; tapping it while it
			// is on changes nothing.
			if (position==0) {// 全部
				if (!flTemp.isSelect()) {
					 for (DictionaryDataInfoBean fl : allHyList) {
						 fl.setSelect(false);
					}
					 flTemp.setSelect(true);
					
				}
			}else {// 点击的不是全部
					// Deselecting the last selected item turns "全部" back on. For example, with
					// only A selected, tapping A leaves nothing selected, so index 0 is
					// re-selected. hylineList.get(0) is the same object as allHyList.get(0), so
					// either set reaches both views.
					if (flTemp.isSelect()) {
						flTemp.setSelect(false);
						boolean anySelected=false;
						for (DictionaryDataInfoBean fl : allHyList) {
							if (fl.isSelect()) {
								anySelected=true;
								break;
							}
						}
						if (!anySelected) {// 一个都没有选中，此时选择全部
							allHyList.get(0).setSelect(true);
							hylineList.get(0).setSelect(true);
						}
					}else {
						// Choosing any item turns "全部" off, so "all" and specific industries are
						// never selected together.
						allHyList.get(0).setSelect(false);// 取消全部的选择
						flTemp.setSelect(true);
					}
			}
			this.hyAdapter.notifyDataSetChanged();
			break;
		case 7:// 年龄
			clickDicAdapter(ageDownFlag, position, this.agelineList,this.allAgeList, this.ageAdapter);
			break;
		case 8:// 视频分类
			clickDicAdapter(fenleiDownFlag, position, this.fenleilineList,this.allFenleiList,this.fenleiAdapter);
			break;
		case 9:// 直播平台
			clickDicAdapter(liveplatDownFlag, position, this.platLineList,this.allPlatList,this.liveplatAdapter);
			break;
		default:
			break;
		}
	}
	/**
	 * Single choice for an age, fenlei or plat group. When collapsed, position indexes the line
	 * list, which is cleared before the tapped entry is selected. Then the full list is always
	 * cleared and allFlList.get(position) is selected. For example, collapsed [全部, A, B] with a
	 * tap at 2 selects B in both lists, because index 2 of the full list is the same B. When
	 * expanded, only the full list is updated, and since the line list shares its first entries,
	 * it follows.
	 */
	private void clickDicAdapter(boolean downFlag,int position,List<DictionaryDataInfoBean> lineList,List<DictionaryDataInfoBean> allFlList,SearchAdapter sa) {
		DictionaryDataInfoBean lineItem=new DictionaryDataInfoBean();
		if (!downFlag) {
			lineItem=lineList.get(position);
			if (!G.isListNullOrEmpty(lineList)) {
				for (DictionaryDataInfoBean fl : lineList) {
					fl.setSelect(false);
				}
			}
			lineItem.setSelect(true);
		}
		DictionaryDataInfoBean allItem=allFlList.get(position);
		if (!G.isListNullOrEmpty(allFlList)) {
			for (DictionaryDataInfoBean fl : allFlList) {
				fl.setSelect(false);
			}
		}
		allItem.setSelect(true);
		sa.notifyDataSetChanged();
	}
	/**
	 * Same single-choice rule for the SearchInfo groups: the tapped index is selected in the line
	 * list when collapsed, and the same index is always selected in the full list.
	 */
	private void clickAdapter(boolean isDownFlag, int position,List<SearchInfo> lineList, List<SearchInfo> allList,
			SearchAdapter adapter) {
		SearchInfo info=new SearchInfo();
		if (!isDownFlag) {
			info=lineList.get(position);
			if (!G.isListNullOrEmpty(lineList)) {
				for (SearchInfo zm : lineList) {
					zm.setSelect(false);
				}
			}
			info.setSelect(true);
		}
		SearchInfo allItem=allList.get(position);
		if (!G.isListNullOrEmpty(allList)) {
			for (SearchInfo zm : allList) {
				zm.setSelect(false);
			}
		}
		allItem.setSelect(true);
		adapter.notifyDataSetChanged();
	}
	/**
	 * The SearchInfo adapters get a fresh list filled with the line items, so the "全部…" toggles
	 * can swap adapter contents without touching the field lists. The area adapter wraps
	 * areaLineList itself, so edits from the receiver and clearData show after a notify.
	 */
	private void initView() {
		if (!G.isListNullOrEmpty(areaLineList)) {
			this.areaAdapter=new SearchAdapter(areaLineList,0);
			this.flArea.setAdapter(areaAdapter);
			areaAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(zimaLineList)) {
			this.zimaAdapter=new SearchAdapter(new ArrayList<SearchInfo>(),2);
			zimaAdapter.list.addAll(this.zimaLineList);
			this.flZmxy.setAdapter(zimaAdapter);
			zimaAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(priceLineList)) {
			this.priceAdapter=new SearchAdapter(new ArrayList<SearchInfo>(),4);
			priceAdapter.list.addAll(this.priceLineList);
			this.flPrice.setAdapter(priceAdapter);
			priceAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(jdLineList)) {
			this.jdAdapter=new SearchAdapter(new ArrayList<SearchInfo>(),3);
			jdAdapter.list.addAll(this.jdLineList);
			this.flJds.setAdapter(jdAdapter);
			jdAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(fanLineList)) {
			this.fansAdapter=new SearchAdapter(new ArrayList<SearchInfo>(),5);
			fansAdapter.list.addAll(this.fanLineList);
			this.flFansnum.setAdapter(fansAdapter);
			fansAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Runs after the dictionary data is ready, either at once or from the request callback. Each
	 * group shows its line list, and its "全部…" toggle is hidden when the full list has three
	 * entries or fewer, since the line list then already shows everything. For example, two items
	 * give a full list [全部, A, B] of size 3, so the toggle is hidden; three items give size 4, so
	 * it stays.
	 */
	private void initAdapter() {
		G.look("platLineList="+platLineList.size());
		G.look("sexList="+sexList.size());
		G.look("agelineList="+agelineList.size());
		G.look("hylineList="+hylineList.size());
		G.look("fenleilineList="+fenleilineList.size());
		
		
		if (!G.isListNullOrEmpty(platLineList)) {
			G.look("平台。。。。。。");
			this.liveplatAdapter=new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(),9);
			liveplatAdapter.list.addAll(this.platLineList);
			this.flLiveplat.setAdapter(liveplatAdapter);
			liveplatAdapter.notifyDataSetChanged();
			if (allPlatList.size()<=3) {
				tvAllliveplat.setVisibility(View.GONE);
			}
		}
		if (!G.isListNullOrEmpty(sexList)) {
			G.look("性别...........");
			this.sexAdapter=new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(),1);
			sexAdapter.list.addAll(this.sexList);
			this.flSex.setAdapter(sexAdapter);
			sexAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(agelineList)) {
			
			this.ageAdapter=new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(),7);
			ageAdapter.list.addAll(this.agelineList);
				G.look("ageallsize="+allAgeList.size());
			this.flAge.setAdapter(ageAdapter);
			ageAdapter.notifyDataSetChanged();
			if (allAgeList.size()<=3) {
				tvAllage.setVisibility(View.GONE);
			}
		}
		if (!G.isListNullOrEmpty(hylineList)) {
			
			 G.look("hylinelist="+hylineList.size());
			 G.look("allhYlist="+allHyList.size());
			this.hyAdapter=new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(),6);
			hyAdapter.list.addAll(this.hylineList);
			this.flIndustry.setAdapter(hyAdapter);
			hyAdapter.notifyDataSetChanged();
			if (allHyList.size()<=3) {
				tvAllindustry.setVisibility(View.GONE);
			}
		}
		if (!G.isListNullOrEmpty(fenleilineList)) {
			this.fenleiAdapter=new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(),8);
			fenleiAdapter.list.addAll(this.fenleilineList);
			this.flSsfl.setAdapter(fenleiAdapter);
			fenleiAdapter.notifyDataSetChanged();
			if (allFenleiList.size()<=3) {
				tvAllfenlei.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Each flag is true while its adapter shows the full list. Only onClick flips them, and
	 * chooseData passes them on, so they must stay in step with the adapter contents; case 6 never
	 * reads IndustryDownFlag because it always indexes allHyList.
	 */
	private boolean zmXyDownFlag=false;
	private boolean jdDownFlag=false;
	private boolean priceDownFlag=false;
	private boolean fansDownFlag=false;
	private boolean IndustryDownFlag=false;
	private boolean ageDownFlag=false;
	private boolean fenleiDownFlag=false;
	private boolean liveplatDownFlag=false;
	/**
	 * Each "全部…" toggle swaps its adapter between the line list and the full list and flips its
	 * flag. Selections live on the shared items, so they survive the swap; a null adapter means
	 * the group had no data and the tap is ignored.
	 */
	@OnClick({R.id.tv_allage, R.id.tv_allzmxy, R.id.tv_ok, R.id.tv_reset, R.id.view_left, R.id.tv_allfans,
			R.id.tv_allfenlei, R.id.tv_allindustry, R.id.tv_alljds, R.id.tv_allliveplat, R.id.tv_allprice})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_allzmxy:// 字母信用
				if (zimaAdapter!=null) {
					if (zmXyDownFlag) {// 选择为下拉，此时更换为折叠
						zimaAdapter.list.removeAll(zimaAdapter.list);
						zimaAdapter.list.addAll(zimaLineList);
						zimaAdapter.notifyDataSetChanged();
						zmXyDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						zimaAdapter.list.removeAll(zimaAdapter.list);
						zimaAdapter.list.addAll(allZimaList);
						zimaAdapter.notifyDataSetChanged();
						zmXyDownFlag=true;
					}
				}
				break;
			case R.id.tv_alljds://JDS
				if (jdAdapter!=null) {
					if (jdDownFlag) {// 选择为下拉，此时更换为折叠
						jdAdapter.list.removeAll(jdAdapter.list);
						jdAdapter.list.addAll(jdLineList);
						jdAdapter.notifyDataSetChanged();
						jdDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						jdAdapter.list.removeAll(jdAdapter.list);
						jdAdapter.list.addAll(allJdList);
						jdAdapter.notifyDataSetChanged();
						jdDownFlag=true;
					}
				}
				break;
			case R.id.tv_allprice://价格
				if (priceAdapter!=null) {
					if (priceDownFlag) {// 选择为下拉，此时更换为折叠
						priceAdapter.list.removeAll(priceAdapter.list);
						priceAdapter.list.addAll(priceLineList);
						priceAdapter.notifyDataSetChanged();
						priceDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						priceAdapter.list.removeAll(priceAdapter.list);
						priceAdapter.list.addAll(allPriceList);
						priceAdapter.notifyDataSetChanged();
						priceDownFlag=true;
					}
				}
				break;
			case R.id.tv_allfans:// 粉丝数
				if (fansAdapter!=null) {
					if (fansDownFlag) {// 选择为下拉，此时更换为折叠
						fansAdapter.list.removeAll(fansAdapter.list);
						fansAdapter.list.addAll(fanLineList);
						fansAdapter.notifyDataSetChanged();
						fansDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						fansAdapter.list.removeAll(fansAdapter.list);
						fansAdapter.list.addAll(allfanList);
						fansAdapter.notifyDataSetChanged();
						fansDownFlag=true;
					}
				}
				break;
			case R.id.tv_allindustry://行业
				if (hyAdapter!=null) {
					if (IndustryDownFlag) {// 选择为下拉，此时更换为折叠
						hyAdapter.list.removeAll(hyAdapter.list);
						hyAdapter.list.addAll(hylineList);
						hyAdapter.notifyDataSetChanged();
						IndustryDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						hyAdapter.list.removeAll(hyAdapter.list);
						hyAdapter.list.addAll(allHyList);
						hyAdapter.notifyDataSetChanged();
						IndustryDownFlag=true;
					}
				}
				break;
			case R.id.tv_allage:// 年龄
				if (ageAdapter!=null) {
					if (ageDownFlag) {// 选择为下拉，此时更换为折叠
						ageAdapter.list.removeAll(ageAdapter.list);
						ageAdapter.list.addAll(agelineList);
						ageAdapter.notifyDataSetChanged();
						ageDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						ageAdapter.list.removeAll(ageAdapter.list);
						ageAdapter.list.addAll(allAgeList);
						ageAdapter.notifyDataSetChanged();
						ageDownFlag=true;
					}
				}
				break;
			case R.id.tv_allliveplat://直播平台
				if (liveplatAdapter!=null) {
					if (liveplatDownFlag) {// 选择为下拉，此时更换为折叠
						liveplatAdapter.list.removeAll(liveplatAdapter.list);
						liveplatAdapter.list.addAll(platLineList);
						liveplatAdapter.notifyDataSetChanged();
						liveplatDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						liveplatAdapter.list.removeAll(liveplatAdapter.list);
						liveplatAdapter.list.addAll(allPlatList);
						liveplatAdapter.notifyDataSetChanged();
						liveplatDownFlag=true;
					}
				}
				break;
			case R.id.tv_allfenlei:// 视频分类
				if (fenleiAdapter!=null) {
					if (fenleiDownFlag) {// 选择为下拉，此时更换为折叠
						fenleiAdapter.list.removeAll(fenleiAdapter.list);
						fenleiAdapter.list.addAll(fenleilineList);
						fenleiAdapter.notifyDataSetChanged();
						fenleiDownFlag=false;
					}else {// 选择为折叠，此时更换为下拉
						fenleiAdapter.list.removeAll(fenleiAdapter.list);
						fenleiAdapter.list.addAll(allFenleiList);
						fenleiAdapter.notifyDataSetChanged();
						fenleiDownFlag=true;
					}
				}
				break;
			// cancel() rather than dismiss() is used so that the OnCancelListener runs and
			// unregisters the area receiver.
			case R.id.view_left://全屏的dialog
				dialog.cancel();
				break;
			case R.id.tv_reset:
				clearData();
				break;
			case R.id.tv_ok:
				setData();
				break;
			default:
				break;
		}
	}
	/**
	 * Resets the filters: area goes back to the placeholder alone, sex selects index 0, and every
	 * other group selects index 0 in both lists, which for dictionary groups is "全部". Groups with
	 * an empty list are skipped, and the expanded or collapsed state of each grid is left as it
	 * was.
	 */
	private void clearData() {
		if (!G.isListNullOrEmpty(areaLineList)) {
			this.areaLineList.removeAll(this.areaLineList);
			RespGlobalPoi flTemp=new RespGlobalPoi();
			flTemp.setPoiName("点击选择地域");
			flTemp.setSelect(false);
			this.areaLineList.add(flTemp);
			if (areaAdapter!=null) {
				areaAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(sexList)) {
			for (DictionaryDataInfoBean info : sexList) {
				info.setSelect(false);
			}
			this.sexList.get(0).setSelect(true);
			if (sexAdapter!=null) {
				sexAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(zimaLineList)&&!G.isListNullOrEmpty(allZimaList)) {
			for (SearchInfo info : zimaLineList) {
				info.setSelect(false);
			}
			this.zimaLineList.get(0).setSelect(true);
			for (SearchInfo info : allZimaList) {
				info.setSelect(false);
			}
			this.allZimaList.get(0).setSelect(true);
			if (zimaAdapter!=null) {
				zimaAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(jdLineList)&&!G.isListNullOrEmpty(allJdList)) {
			for (SearchInfo info : jdLineList) {
				info.setSelect(false);
			}
			this.jdLineList.get(0).setSelect(true);
			for (SearchInfo info : allJdList) {
				info.setSelect(false);
			}
			this.allJdList.get(0).setSelect(true);
			if (jdAdapter!=null) {
				jdAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(priceLineList)&&!G.isListNullOrEmpty(allPriceList)) {
			for (SearchInfo info : priceLineList) {
				info.setSelect(false);
			}
			this.priceLineList.get(0).setSelect(true);
			for (SearchInfo info : allPriceList) {
				info.setSelect(false);
			}
			this.allPriceList.get(0).setSelect(true);
			if (priceAdapter!=null) {
				priceAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(fanLineList)&&!G.isListNullOrEmpty(allfanList)) {
			for (SearchInfo info : fanLineList) {
				info.setSelect(false);
			}
			this.fanLineList.get(0).setSelect(true);
			for (SearchInfo info : allfanList) {
				info.setSelect(false);
			}
			this.allfanList.get(0).setSelect(true);
			if (fansAdapter!=null) {
				fansAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(hylineList)&&!G.isListNullOrEmpty(allHyList)) {
			for (DictionaryDataInfoBean info : hylineList) {
				info.setSelect(false);
			}
			this.hylineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean info : allHyList) {
				info.setSelect(false);
			}
			this.allHyList.get(0).setSelect(true);
			if (hyAdapter!=null) {
				hyAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(agelineList)&&!G.isListNullOrEmpty(allAgeList)) {
			for (DictionaryDataInfoBean info : agelineList) {
				info.setSelect(false);
			}
			this.agelineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean info : allAgeList) {
				info.setSelect(false);
			}
			this.allAgeList.get(0).setSelect(true);
			if (ageAdapter!=null) {
				ageAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(fenleilineList)&&!G.isListNullOrEmpty(allFenleiList)) {
			for (DictionaryDataInfoBean info : fenleilineList) {
				info.setSelect(false);
			}
			this.fenleilineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean info : allFenleiList) {
				info.setSelect(false);
			}
			this.allFenleiList.get(0).setSelect(true);
			if (fenleiAdapter!=null) {
				fenleiAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(platLineList)&&!G.isListNullOrEmpty(allPlatList)) {
			for (DictionaryDataInfoBean info : platLineList) {
				info.setSelect(false);
			}
			this.platLineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean info : allPlatList) {
				info.setSelect(false);
			}
			this.allPlatList.get(0).setSelect(true);
			if (liveplatAdapter!=null) {
				liveplatAdapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * Hides sections per search type; type 5 also sets the fenlei section visible explicitly. With
	 * 1, only the live platform section is hidden.
	 */
	private void initSearchByType() {
		switch(type){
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
		}
	}
	/**
	 * Must follow show(): Context.unregisterReceiver throws IllegalArgumentException for a
	 * receiver that is not registered, so calling this twice, or after a cancel, would fail before
	 * the dialog closes.
	 */
	public void disMiss() {
		context.unregisterReceiver(chooseAreaReceiver);
		dialog.dismiss();
	}
	/**
	 * Registers the area receiver on every call, so each show() has to be matched by one disMiss()
	 * or cancel before the next show().
	 */
	public void show() {
		context.registerReceiver(chooseAreaReceiver, new IntentFilter(ACTION_CHOOSERECEIVER));
		dialog.show();
	}
	/**
	 * Backs every grid with a raw list holding SearchInfo, DictionaryDataInfoBean or RespGlobalPoi
	 * items. clickType sends each tap to the matching chooseData branch, and getView picks the
	 * text and style by item type.
	 */
	private class SearchAdapter extends BaseAdapter{
		private int clickType=0;
		private List list=new ArrayList<>();
		public SearchAdapter(List list,int clickType){
			this.list=list;
			this.clickType=clickType;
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
			// Recycled views are reused, so the background, text colour, text and click listener
			// are all set again below on each call, replacing whatever the reused view held.
			if (convertView==null) {
				convertView=LayoutInflater.from(context).inflate(R.layout.search_tv, null);
			}
			TextView tvBq=(TextView) convertView.findViewById(R.id.tv_bq);
			Object object = list.get(position);
			if (object instanceof SearchInfo) {
				SearchInfo info=(SearchInfo) object;
				if (info.isSelect()) {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
					tvBq.setTextColor(context.getResources().getColor(R.color.white));
				}else {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
					tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
				}
				tvBq.setText(info.getText());
			}else 
				if (object instanceof DictionaryDataInfoBean) {
					DictionaryDataInfoBean info=(DictionaryDataInfoBean) object;
					if (info.isSelect()) {
						tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
						tvBq.setTextColor(context.getResources().getColor(R.color.white));
					}else {
						tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
						tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
					}
					tvBq.setText(info.getName());
				}else {
					// Any other item is treated as an area POI: the placeholder at position 0 gets
					// the unselected style and every chosen POI the selected style, without
					// reading their select flags.
					RespGlobalPoi info=(RespGlobalPoi) object;
					tvBq.setText(info.getPoiName());
					if (position==0) {// 第一项为选择地域的入口
						tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
						tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
					}else {
						tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
						tvBq.setTextColor(context.getResources().getColor(R.color.white));
					}
				}
			// The listener captures the position in the adapter's current list, which is the
			// full-list index while a toggled group is expanded and the line-list index while it
			// is collapsed.
			tvBq.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					chooseData(clickType, position);
				}
			});
			return convertView;
			
		}
	
	}
	

}
