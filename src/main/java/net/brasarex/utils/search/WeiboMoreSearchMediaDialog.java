/*
 * Builds a full-screen panel of filter groups for media search, each shown as a grid of chips, and
 * reports the chosen chips through a broadcast. Most groups keep two lists: a short line list
 * shown while collapsed, and a full all list shown after its "all" button is pressed. The item
 * objects carry their own select flag, so the lists, the adapters and setData all read the same
 * state. The constructor fills the fixed groups from SearchDataUtils and builds the dialog, then
 * fills the dictionary groups from cache or from one network request before their adapters exist.
 * Chip taps flow from SearchAdapter into chooseData, reset restores defaults, and show() must come
 * before disMiss() or a cancel.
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

import java.io.Serializable;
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
 * Full-screen filter dialog for media search. OK broadcasts the chosen filters as
 * "net.brasarex.setsearch" and then closes. Area picks come back from SelectPoiActivity through
 * ACTION_CHOOSERECEIVER, so that receiver is registered only between show() and disMiss().
 */
public class WeiboMoreSearchMediaDialog {

	/**
	 * Used to inflate views, register the area receiver, start SelectPoiActivity and send the
	 * result broadcast.
	 */
	private Context context;
	/**
	 * Chooses which group rows initSearchByType hides. Values 1 to 5 have cases there; any other
	 * value leaves every row as the layout declares it.
	 */
	private int type = 1;

	/**
	 * Collapsed and expanded option lists for this group. initZima replaces both with lists from
	 * SearchDataUtils before any adapter is built.
	 */
	private List<SearchInfo> zimaLineList = new ArrayList<>();
	private List<SearchInfo> allZimaList = new ArrayList<>();
	private SearchAdapter zimaAdapter;

	private List<SearchInfo> priceLineList = new ArrayList<>();
	private List<SearchInfo> allPriceList = new ArrayList<>();
	private SearchAdapter priceAdapter;

	private List<SearchInfo> jdLineList = new ArrayList<>();
	private List<SearchInfo> allJdList = new ArrayList<>();
	private SearchAdapter jdAdapter;

	private List<SearchInfo> fanLineList = new ArrayList<>();
	private List<SearchInfo> allfanList = new ArrayList<>();
	private SearchAdapter fansAdapter;

	/**
	 * Index 0 always holds the tap-to-pick placeholder. Any later entries are the picked areas,
	 * and setData skips index 0.
	 */
	private List<RespGlobalPoi> areaLineList = new ArrayList<>();
	private List<SearchInfo> allAreaList = new ArrayList<>();
	private SearchAdapter areaAdapter;

	/**
	 * Shown whole, with no line/all split. Index 0 is the selected-by-default all item that
	 * initData or the network callback puts first.
	 */
	private List<DictionaryDataInfoBean> sexList = new ArrayList<>();
	private SearchAdapter sexAdapter;

	/**
	 * The only multi-select group. chooseData's case 6 may leave several options selected at once,
	 * and setData collects every selected one.
	 */
	private List<DictionaryDataInfoBean> hylineList = new ArrayList<>();
	private List<DictionaryDataInfoBean> allHyList = new ArrayList<>();
	private SearchAdapter hyAdapter;

	private List<DictionaryDataInfoBean> agelineList = new ArrayList<>();
	private List<DictionaryDataInfoBean> allAgeList = new ArrayList<>();
	private SearchAdapter ageAdapter;

	private List<DictionaryDataInfoBean> fenleilineList = new ArrayList<>();
	private List<DictionaryDataInfoBean> allFenleiList = new ArrayList<>();
	private SearchAdapter fenleiAdapter;

	private List<DictionaryDataInfoBean> platLineList = new ArrayList<>();
	private List<DictionaryDataInfoBean> allPlatList = new ArrayList<>();
	private SearchAdapter liveplatAdapter;

	private Dialog dialog;
	/**
	 * The receiver below listens for this action and reads a serializable list of RespGlobalPoi
	 * from the "arealist" extra.
	 */
	public final static String ACTION_CHOOSERECEIVER = "net.brasarex.choosearea";

	/**
	 * Rebuilds the area row as the placeholder followed by the received list. A missing or empty
	 * list leaves the row as it was, but respGlobalPois is still overwritten with that value, null
	 * included.
	 */
	private BroadcastReceiver chooseAreaReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			G.look("onreceiver");
			respGlobalPois = (List<RespGlobalPoi>) intent.getSerializableExtra("arealist");
			if(!G.isListNullOrEmpty(respGlobalPois)){
				// removeAll with the list itself empties it. The placeholder goes back to index 0
				// first because getView paints position 0 as unselected and every later position
				// as selected.
				areaLineList.removeAll(areaLineList);
				RespGlobalPoi respGlobalPoi = new RespGlobalPoi();
				respGlobalPoi.setPoiName("点击选择地域");
				respGlobalPoi.setSelect(false);
				areaLineList.add(respGlobalPoi);
				areaLineList.addAll(respGlobalPois);
				// areaAdapter wraps areaLineList itself rather than a copy, so this notify is
				// enough to show the new chips.
				areaAdapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * ButterKnife fills these fields from the inflated layout in initDialog. They are null until
	 * then.
	 */
	@BindView(R.id.fl_sex)
	MyGridView flSex;
	@BindView(R.id.fl_area)
	MyGridView flArea;
	@BindView(R.id.fl_age)
	MyGridView flAge;
	@BindView(R.id.fl_jds)
	MyGridView flJds;
	@BindView(R.id.fl_zmxy)
	MyGridView flZmxy;
	@BindView(R.id.fl_price)
	MyGridView flPrice;
	@BindView(R.id.fl_fansnum)
	MyGridView flFansnum;
	@BindView(R.id.fl_industry)
	MyGridView flIndustry;
	@BindView(R.id.fl_ssfl)
	MyGridView flSsfl;
	@BindView(R.id.fl_liveplat)
	MyGridView flLiveplat;

	/**
	 * Whole-row containers, which initSearchByType hides per type.
	 */
	@BindView(R.id.ll_sex)
	LinearLayout llSex;
	@BindView(R.id.ll_diyu)
	LinearLayout llDiyu;
	@BindView(R.id.ll_age)
	LinearLayout llAge;
	@BindView(R.id.ll_jds)
	LinearLayout llJds;
	@BindView(R.id.ll_zmxy)
	LinearLayout llZmxy;
	@BindView(R.id.ll_industry)
	LinearLayout llIndustry;
	@BindView(R.id.ll_price)
	LinearLayout llPrice;
	@BindView(R.id.ll_fansnum)
	LinearLayout llFansnum;
	@BindView(R.id.ll_ssfl)
	LinearLayout llSsfl;
	@BindView(R.id.ll_liveplat)
	LinearLayout llLiveplat;

	@BindView(R.id.tv_ok)
	TextView tvOk;
	@BindView(R.id.tv_reset)
	TextView tvReset;

	/**
	 * Tapping this view cancels the dialog, which also unregisters the area receiver through the
	 * cancel listener.
	 */
	@BindView(R.id.view_left)
	View viewLeft;
	@BindView(R.id.tv_allzmxy)
	TextView tvAllzmxy;
	@BindView(R.id.tv_allage)
	TextView tvAllage;
	@BindView(R.id.tv_allprice)
	TextView tvAllprice;
	@BindView(R.id.tv_alljds)
	TextView tvAlljds;
	@BindView(R.id.tv_allfans)
	TextView tvAllfans;
	@BindView(R.id.tv_allindustry)
	TextView tvAllindustry;
	@BindView(R.id.tv_allfenlei)
	TextView tvAllfenlei;
	@BindView(R.id.tv_allliveplat)
	TextView tvAllliveplat;
	@BindView(R.id.tv_allsex)
	TextView tvAllsex;

	/**
	 * The last area list received. chooseData hands it back to SelectPoiActivity as the current
	 * picks, and clearData replaces it with an empty list.
	 */
	List<RespGlobalPoi> respGlobalPois = new ArrayList<>();

	/**
	 * Order matters here. initList fills the fixed groups and then builds the dialog and their
	 * adapters. initData then fills the dictionary groups, and it may build their adapters later,
	 * in a network callback.
	 */
	public WeiboMoreSearchMediaDialog(Context context, int type) {
		this.context = context;
		this.type = type;
		initList();
		initData();
	}

	/**
	 * For each single-choice group this scans the line list and then the all list. The all list is
	 * scanned second, so its selected item wins. Within one list the last selected item wins, and
	 * a group with nothing selected sends null.
	 */
	private void setData() {
		G.look("开始时间=" + new Date());
		// The area list is null only when areaLineList is empty. Otherwise it holds every entry
		// after the placeholder: [placeholder, A, B] gives [A, B], and a lone placeholder gives an
		// empty list.
		List<RespGlobalPoi> tempArealist = null;
		if (!G.isListNullOrEmpty(areaLineList)) {
			tempArealist = new ArrayList<RespGlobalPoi>();
			if (areaLineList.size() > 1) {
				int areaSize = areaLineList.size();
				for (int m = 1; m < areaSize; m++) {
					tempArealist.add(areaLineList.get(m));
				}
			}
		}

		DictionaryDataInfoBean sexInfo = null;
		if (!G.isListNullOrEmpty(sexList)) {
			for (DictionaryDataInfoBean tempinfo : sexList) {
				if (tempinfo.isSelect()) {
					sexInfo = tempinfo;
				}
			}
		}

		DictionaryDataInfoBean tempAgeInfo = null;
		if (!G.isListNullOrEmpty(agelineList)) {
			for (DictionaryDataInfoBean tempinfo : agelineList) {
				if (tempinfo.isSelect()) {
					tempAgeInfo = tempinfo;
				}
			}
		}
		if (!G.isListNullOrEmpty(allAgeList)) {
			for (DictionaryDataInfoBean tempinfo : allAgeList) {
				if (tempinfo.isSelect()) {
					tempAgeInfo = tempinfo;
				}
			}
		}

		DictionaryDataInfoBean tempPlatInfo = null;
		if (!G.isListNullOrEmpty(platLineList)) {
			for (DictionaryDataInfoBean tempinfo : platLineList) {
				if (tempinfo.isSelect()) {
					tempPlatInfo = tempinfo;
				}
			}
		}
		if (!G.isListNullOrEmpty(allPlatList)) {
			for (DictionaryDataInfoBean tempinfo : allPlatList) {
				if (tempinfo.isSelect()) {
					tempPlatInfo = tempinfo;
				}
			}
		}

		DictionaryDataInfoBean tempfenleiInfo = null;
		if (!G.isListNullOrEmpty(fenleilineList)) {
			for (DictionaryDataInfoBean tempinfo : fenleilineList) {
				if (tempinfo.isSelect()) {
					tempfenleiInfo = tempinfo;
				}
			}
		}
		if (!G.isListNullOrEmpty(allFenleiList)) {
			for (DictionaryDataInfoBean tempinfo : allFenleiList) {
				if (tempinfo.isSelect()) {
					tempfenleiInfo = tempinfo;
				}
			}
		}

		SearchInfo tempzmInfo = null;
		if (!G.isListNullOrEmpty(zimaLineList)) {
			for (SearchInfo searchInfo : zimaLineList) {
				if (searchInfo.isSelect()) {
					tempzmInfo = searchInfo;
				}
			}
		}
		if (!G.isListNullOrEmpty(allZimaList)) {
			for (SearchInfo searchInfo : allZimaList) {
				if (searchInfo.isSelect()) {
					tempzmInfo = searchInfo;
				}
			}
		}

		SearchInfo tempjdInfo = null;
		if (!G.isListNullOrEmpty(jdLineList)) {
			for (SearchInfo searchInfo : jdLineList) {
				if (searchInfo.isSelect()) {
					tempjdInfo = searchInfo;
				}
			}
		}
		if (!G.isListNullOrEmpty(allJdList)) {
			for (SearchInfo searchInfo : allJdList) {
				if (searchInfo.isSelect()) {
					tempjdInfo = searchInfo;
				}
			}
		}

		SearchInfo tempPriceInfo = null;
		if (!G.isListNullOrEmpty(priceLineList)) {
			for (SearchInfo searchInfo : priceLineList) {
				if (searchInfo.isSelect()) {
					tempPriceInfo = searchInfo;
				}
			}
		}
		if (!G.isListNullOrEmpty(allPriceList)) {
			for (SearchInfo searchInfo : allPriceList) {
				if (searchInfo.isSelect()) {
					tempPriceInfo = searchInfo;
				}
			}
		}

		SearchInfo tempfansInfo = null;
		if (!G.isListNullOrEmpty(fanLineList)) {
			for (SearchInfo searchInfo : fanLineList) {
				if (searchInfo.isSelect()) {
					tempfansInfo = searchInfo;
				}
			}
		}
		if (!G.isListNullOrEmpty(allfanList)) {
			for (SearchInfo searchInfo : allfanList) {
				if (searchInfo.isSelect()) {
					tempfansInfo = searchInfo;
				}
			}
		}



		// When allHyList has items, the list built from it replaces the one built from hylineList.
		// The broadcast then carries every selected industry from the full list.
		List<DictionaryDataInfoBean> temphylist = null;
		if (!G.isListNullOrEmpty(hylineList)) {
			temphylist = new ArrayList<>();
			for (DictionaryDataInfoBean dictionaryDataInfoBean : hylineList) {
				if (dictionaryDataInfoBean.isSelect()) {
					temphylist.add(dictionaryDataInfoBean);
				}
			}
		}
		if (!G.isListNullOrEmpty(allHyList)) {
			temphylist = new ArrayList<>();
			temphylist.removeAll(temphylist);
			for (DictionaryDataInfoBean dictionaryDataInfoBean : allHyList) {
				if (dictionaryDataInfoBean.isSelect()) {
					temphylist.add(dictionaryDataInfoBean);
				}
			}
		}
		// The receivers of this action get one extra per group. The area and industry values are
		// ArrayLists cast so the Serializable overload of putExtra is chosen.
		Intent intent = new Intent("net.brasarex.setsearch");
		intent.putExtra("arealist", (Serializable) tempArealist);
		intent.putExtra("sex", sexInfo);
		intent.putExtra("zima", tempzmInfo);
		intent.putExtra("jd", tempjdInfo);
		intent.putExtra("price", tempPriceInfo);
		intent.putExtra("fans", tempfansInfo);
		intent.putExtra("age", tempAgeInfo);
		intent.putExtra("plat", tempPlatInfo);
		intent.putExtra("fenlei", tempfenleiInfo);
		intent.putExtra("hylist", (Serializable) temphylist);
		context.sendBroadcast(intent);
		// Sending the broadcast also closes the dialog and unregisters the area receiver, so
		// further picks are not received.
		disMiss();
	}

	/**
	 * The area placeholder and the four SearchInfo groups must be filled before initDialog,
	 * because initDialog calls initView, which builds their adapters only from non-empty lists.
	 */
	private void initList() {
		initArea();
		initZima();
		initJd();
		initPrice();
		initFansNum();
		initDialog();
	}

	/**
	 * Each dictionary group first tries cached data from SearchDataUtils. Every group that comes
	 * back empty adds the type code it is later matched by to globalList, and one request then
	 * fetches all missing types.
	 */
	private void initData() {
		// The all item starts selected, so a fresh group begins on "all" and setData returns it
		// unless another chip is chosen.
		DictionaryDataInfoBean allItem = new DictionaryDataInfoBean();
		allItem.setSelect(true);
		allItem.setName("全部");
		List<Integer>  globalList = new ArrayList<>();
		List<DictionaryDataInfoBean> tempsexList = new ArrayList<>();
		List<DictionaryDataInfoBean> tempList = new ArrayList<>();
		tempList = SearchDataUtils.getSexData();
		tempsexList = tempList;
		if (!G.isListNullOrEmpty(tempsexList)&&tempsexList.size()!=0){
			sexList.removeAll(sexList);
			sexList.add(allItem);
			sexList.addAll(tempsexList);
		}else {
			globalList.add(1);
		}
		//行业
		List<DictionaryDataInfoBean> tempHylist = new ArrayList<>();
		List<DictionaryDataInfoBean> temphyList = SearchDataUtils.getHyData();
		tempHylist = temphyList;
		if (!G.isListNullOrEmpty(tempHylist)&&tempHylist.size()!=0){
			hylineList.removeAll(hylineList);
			allHyList.removeAll(allHyList);
			// initData appends to its target lists, so they are emptied just before the call.
			initData(tempHylist, hylineList, allHyList);
		}else {
			globalList.add(8);
		}

		//年龄
		List<DictionaryDataInfoBean> tempAgelist = new ArrayList<>();
		List<DictionaryDataInfoBean> tempagelist = SearchDataUtils.getAgeData();
		tempAgelist = tempagelist;
		if (!G.isListNullOrEmpty(tempAgelist)&&tempAgelist.size()!=0){
			agelineList.removeAll(agelineList);
			allAgeList.removeAll(allAgeList);
			initData(tempAgelist, agelineList, allAgeList);
		}else {
			globalList.add(13);
		}

		//新媒体类型
		List<DictionaryDataInfoBean> tempFenleilist = new ArrayList<>();
		List<DictionaryDataInfoBean> tempFllist = SearchDataUtils.getFenleiData();
		tempFenleilist = tempFllist;
		if (!G.isListNullOrEmpty(tempFenleilist)&&tempFenleilist.size()!=0){
			fenleilineList.removeAll(fenleilineList);
			allFenleiList.removeAll(allFenleiList);
			initData(tempFenleilist, fenleilineList, allFenleiList);
		}else {
			globalList.add(21);
		}

		//平台类型
		List<DictionaryDataInfoBean> tempPlatlist = new ArrayList<>();
		List<DictionaryDataInfoBean> tempPaltlist = SearchDataUtils.getPlatData();
		tempPlatlist = tempPaltlist;
		if (!G.isListNullOrEmpty(tempPlatlist)&&tempPlatlist.size()!=0){
			platLineList.removeAll(platLineList);
			allPlatList.removeAll(allPlatList);
			G.look("tempFllastlist="+tempPlatlist.size());
			initData(tempPlatlist, platLineList, allPlatList);
		}else {
			globalList.add(20);
		}

		// When any type is missing, the dictionary adapters are built only in the callback;
		// otherwise they are built at once. Until then those grids have no adapter, and their
		// "all" buttons do nothing because of the null checks in onClick.
		if (globalList.size()!=0){
			SearchDataUtils.getData(globalList, new ResultCallback<List<DictionaryDataInfoBean>>() {
				@Override
				public void onSuccess(List<DictionaryDataInfoBean> result, RespPageInfo pageInfo) {
					// The fetched entries are handed to BaseDataUtils for later use before they
					// are split into groups.
					BaseDataUtils.saveGlobal(result);
					List<DictionaryDataInfoBean> typeSexlist = new ArrayList<>();
					List<DictionaryDataInfoBean> typehylist = new ArrayList<>();
					List<DictionaryDataInfoBean> typeagelist = new ArrayList<>();
					List<DictionaryDataInfoBean> typeflist = new ArrayList<>();
					List<DictionaryDataInfoBean> typeplatlist = new ArrayList<>();
					// With a null or empty result, nothing below runs, so no dictionary adapter is
					// built on this path.
					if (!G.isListNullOrEmpty(result)){
						// Items are routed by getType(). Any type other than 1, 13, 8 or 20, 21
						// included, goes to the fenlei group.
						for (DictionaryDataInfoBean dataBean : result){
							if (dataBean.getType()==1){
								typeSexlist.add(dataBean);
							}else if (dataBean.getType()==13){
								typeagelist.add(dataBean);
							}else if (dataBean.getType()==8){
								typehylist.add(dataBean);
							}else if (dataBean.getType()==20){
								typeplatlist.add(dataBean);
							}else {
								typeflist.add(dataBean);
							}
						}
						DictionaryDataInfoBean allItem = new DictionaryDataInfoBean();
						allItem.setSelect(true);
						allItem.setName("全部");
						// The sex list is filled here only when the cache gave nothing, which
						// keeps the all item from being added twice.
						if (G.isListNullOrEmpty(sexList)) {
							sexList.add(allItem);
							sexList.addAll(typeSexlist);
						}

						initData(typehylist, hylineList, allHyList);
						initData(typeagelist, agelineList, allAgeList);
						initData(typeflist, fenleilineList, allFenleiList);
						initData(typeplatlist, platLineList, allPlatList);
						initAdapter();
					}
				}

				// On failure the adapters are built from the cached groups only.
				@Override
				public void onFail(String code, String msg) {
					initAdapter();
				}
			});
		}else {
			initAdapter();
		}
	}

	/**
	 * 通过传递的数组集合，加入 到展开的集合 ，和全体展开的集合
	 * @param list
	 * @param linelist
	 * @param allLiset
	 */
	private void initData(List<DictionaryDataInfoBean> list, List<DictionaryDataInfoBean> linelist, List<DictionaryDataInfoBean> allLiset) {
		// One selected all item is shared by both lists. For the options [a, b, c, d], the line
		// list becomes [all, a, b] and the all list [all, a, b, c, d]. The same objects sit in
		// both lists, so a select flag set through one list shows in the other. A null or empty
		// input leaves both lists unchanged.
		DictionaryDataInfoBean infoBean = new DictionaryDataInfoBean();
		infoBean.setSelect(true);
		infoBean.setName("全部");
		if (!G.isListNullOrEmpty(list)) {
			if (list.size() == 1) {
				linelist.add(infoBean);
				linelist.addAll(list);
				allLiset.add(infoBean);
				allLiset.addAll(list);
			} else if (list.size() >= 2) {
				linelist.add(infoBean);
				linelist.add(list.get(0));
				linelist.add(list.get(1));
				allLiset.add(infoBean);
				allLiset.addAll(list);
			}
		}
	}

	/**
	 * This placeholder stays unselected. getView always paints position 0 of the area grid as
	 * unselected.
	 */
	private void initArea() {
		RespGlobalPoi respGlobalPoi = new RespGlobalPoi();
		respGlobalPoi.setPoiName("点击选择地域");
		respGlobalPoi.setSelect(false);
		areaLineList.add(respGlobalPoi);
	}

	private void initFansNum() {
		// The field lists are replaced by whatever SearchDataUtils returns. clearData later
		// changes the select flags on these same objects.
		fanLineList = SearchDataUtils.getWeiboLinefans();
		allfanList = SearchDataUtils.getAllWeiboFans();
	}

	private void initJd() {
		jdLineList = SearchDataUtils.getLineJd();
		allJdList = SearchDataUtils.getAllJd();
	}

	private void initPrice() {
		priceLineList = SearchDataUtils.getLinePrice();
		allPriceList = SearchDataUtils.getAllPrice();
	}

	private void initZima() {
		zimaLineList = SearchDataUtils.getLineZm();
		allZimaList = SearchDataUtils.getAllZm();
	}

	/**
	 * The dialog is built only once. ButterKnife.bind must run before initSearchByType and
	 * initView, because both touch bound views. The cancel listener unregisters the receiver when
	 * the dialog is closed by back or by view_left, so it pairs with the register call in show().
	 */
	private void initDialog() {
		if (dialog == null) {
			LayoutInflater factory = LayoutInflater.from(context);
			View layout = factory.inflate(R.layout.activity_more_search_media, null);
			dialog = G.getFullScressDialog(context, layout);
			ButterKnife.bind(this, layout);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					context.unregisterReceiver(chooseAreaReceiver);
				}
			});
			initSearchByType();
			initView();

		}
	}

	/**
	 * Each flag is true while its group's grid shows the all list. onClick toggles it, and
	 * chooseData passes it on as isClose to the click helpers.
	 */
	private boolean zmXyDownFlag = false;
	private boolean jdDownFlag = false;
	private boolean priceDownFlag = false;
	private boolean fansDownFlag = false;
	private boolean IndustryDownFlag = false;
	private boolean ageDownFlag = false;
	private boolean fenleiDownFlag = false;
	private boolean liveplatDownFlag = false;

	/**
	 * lineType is the tapped adapter's clickType, and itemposition is the position in whichever
	 * list that adapter is showing at the time.
	 */
	private void chooseData(int lineType, int itemposition) {
		switch (lineType) {
			case 0:
				// Every area chip, the placeholder included, opens the picker with the current
				// picks. Any result comes back only through chooseAreaReceiver.
				Intent intent = new Intent(context, SelectPoiActivity.class);
				intent.putExtra("fromsearch", 2);
				intent.putExtra("key.intent.obj", (ArrayList<RespGlobalPoi>)respGlobalPois);
				context.startActivity(intent);
				break;
			case 1:
				if (!G.isListNullOrEmpty(sexList)) {
					for (DictionaryDataInfoBean dictionaryDataInfoBean : sexList) {
						dictionaryDataInfoBean.setSelect(false);
					}
					// Single choice: all flags are cleared, then the tapped item is set.
					sexList.get(itemposition).setSelect(true);
					sexAdapter.notifyDataSetChanged();
				}
				break;
			case 2://自媒体信誉
				clickAdapter(zmXyDownFlag, itemposition, zimaLineList, allZimaList, zimaAdapter);
				break;
			case 3://折合报价
				clickAdapter(jdDownFlag, itemposition, jdLineList, allJdList, jdAdapter);
				break;
			case 4:///单条报价
				clickAdapter(priceDownFlag, itemposition, priceLineList, allPriceList, priceAdapter);
				break;
			case 5:///微博粉数
				clickAdapter(fansDownFlag, itemposition, fanLineList, allfanList, fansAdapter);
				break;
			case 6://行业分类
				// The position is looked up in allHyList even while collapsed. This gives the
				// tapped item because the line list's first entries are the same objects as the
				// all list's first entries, as initData builds them.
				DictionaryDataInfoBean dictionaryDataInfoBeanHy = new DictionaryDataInfoBean();
				dictionaryDataInfoBeanHy = allHyList.get(itemposition);
				// Tapping the all item selects it alone. Tapping it while it is already selected
				// changes nothing.
				if (itemposition == 0) {
					if (!dictionaryDataInfoBeanHy.isSelect()) {
						for (DictionaryDataInfoBean allinfo : allHyList) {
							allinfo.setSelect(false);
						}
						dictionaryDataInfoBeanHy.setSelect(true);
					}
				} else {
					if (dictionaryDataInfoBeanHy.isSelect()) {
						dictionaryDataInfoBeanHy.setSelect(false);
						// isAllFalse ends false only when no item in allHyList is still selected.
						// In that case the all item is selected again through both lists.
						boolean isAllFalse = true;
						for (DictionaryDataInfoBean allinfo : allHyList) {
							if (allinfo.isSelect()) {
								isAllFalse = true;
								break;
							} else {
								isAllFalse = false;
							}
						}
						if (!isAllFalse) {
							allHyList.get(0).setSelect(true);
							hylineList.get(0).setSelect(true);
						}
					} else {
						// Choosing any specific industry deselects the all item and keeps the
						// other picks.
						allHyList.get(0).setSelect(false);
						dictionaryDataInfoBeanHy.setSelect(true);
					}
				}
				hyAdapter.notifyDataSetChanged();
				break;
			case 7://年龄分类
				clickDicAdapter(ageDownFlag, itemposition, agelineList, allAgeList, ageAdapter);
				break;
			case 8://所属分类
				clickDicAdapter(fenleiDownFlag, itemposition, fenleilineList, allFenleiList, fenleiAdapter);
				break;
			case 9://所在平台
				clickDicAdapter(liveplatDownFlag, itemposition, platLineList, allPlatList, liveplatAdapter);
				break;
		}
	}

	/**
	 * isClose is the group's expanded flag. While collapsed it selects the tapped index in the
	 * line list and the same index in the all list. While expanded it updates the all list alone.
	 * The index pairing holds because initData makes the line list a prefix of the all list:
	 * tapping position 2 while collapsed selects the second option in both.
	 */
	private void clickDicAdapter(boolean isClose, int itemosition, List<DictionaryDataInfoBean> line, List<DictionaryDataInfoBean> all, SearchAdapter zimaAdapter) {
		DictionaryDataInfoBean dictionaryDataInfoBean = new DictionaryDataInfoBean();
		if (!isClose) {
			dictionaryDataInfoBean = line.get(itemosition);
			if (!G.isListNullOrEmpty(line)) {
				for (DictionaryDataInfoBean data : line) {
					data.setSelect(false);
				}
			}
			dictionaryDataInfoBean.setSelect(true);
		}
		dictionaryDataInfoBean = all.get(itemosition);
		if (!G.isListNullOrEmpty(all)) {
			for (DictionaryDataInfoBean data : all) {
				data.setSelect(false);
			}
		}
		dictionaryDataInfoBean.setSelect(true);
		zimaAdapter.notifyDataSetChanged();
	}

	/**
	 * Works like clickDicAdapter for SearchInfo groups. The same position is always selected in
	 * the all list, so a collapsed tap lines up with the intended option only where the line list
	 * matches the start of the all list.
	 */
	private void clickAdapter(boolean isClose, int itemosition, List<SearchInfo> line, List<SearchInfo> all, SearchAdapter zimaAdapter) {
		SearchInfo searchInfo = new SearchInfo();
		if (!isClose) {
			searchInfo = line.get(itemosition);
			if (!G.isListNullOrEmpty(line)) {
				for (SearchInfo data : line) {
					data.setSelect(false);
				}
			}
			searchInfo.setSelect(true);
		}

		searchInfo = all.get(itemosition);
		if (!G.isListNullOrEmpty(all)) {
			for (SearchInfo data : all) {
				data.setSelect(false);
			}
		}
		searchInfo.setSelect(true);
		zimaAdapter.notifyDataSetChanged();
	}

	/**
	 * The area adapter wraps areaLineList directly, so receiver updates show up. The other
	 * adapters get their own ArrayList holding the same items, so the "all" buttons can swap what
	 * is shown without changing the source lists.
	 */
	private void initView() {
		if (!G.isListNullOrEmpty(areaLineList)) {
			areaAdapter = new SearchAdapter(areaLineList, 0);
			flArea.setAdapter(areaAdapter);
			areaAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(zimaLineList)) {
			zimaAdapter = new SearchAdapter(new ArrayList<SearchInfo>(), 2);
			flZmxy.setAdapter(zimaAdapter);
			zimaAdapter.list.addAll(zimaLineList);
			zimaAdapter.notifyDataSetChanged();
			// The zima grid is built but hidden at once. The collapsed/expanded swap in onClick
			// still updates its adapter.
			flZmxy.setVisibility(View.GONE);
		}

		if (!G.isListNullOrEmpty(priceLineList)) {
			priceAdapter = new SearchAdapter(new ArrayList<SearchInfo>(), 4);
			flPrice.setAdapter(priceAdapter);
			priceAdapter.list.addAll(priceLineList);
			priceAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(jdLineList)) {
			jdAdapter = new SearchAdapter(new ArrayList<SearchInfo>(), 3);
			flJds.setAdapter(jdAdapter);
			jdAdapter.list.addAll(jdLineList);
			jdAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(fanLineList)) {
			fansAdapter = new SearchAdapter(new ArrayList<SearchInfo>(), 5);
			flFansnum.setAdapter(fansAdapter);
			fansAdapter.list.addAll(fanLineList);
			fansAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds the dictionary adapters, either directly from initData or from the network callback.
	 * A group's "all" button is hidden when its all list has at most three entries, because then
	 * the line list already shows them all: two options give [all, a, b] in both lists.
	 */
	private void initAdapter() {
		G.look("platLineList="+platLineList.size());
		G.look("sexList="+sexList.size());
		G.look("agelineList="+agelineList.size());
		G.look("hylineList="+hylineList.size());
		G.look("fenleilineList="+fenleilineList.size());
		if (!G.isListNullOrEmpty(platLineList)) {
			G.look("平台。。。。。。");
			liveplatAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 9);
			flLiveplat.setAdapter(liveplatAdapter);
			liveplatAdapter.list.addAll(platLineList);
			liveplatAdapter.notifyDataSetChanged();
			if (allPlatList.size() <= 3) {
				tvAllliveplat.setVisibility(View.GONE);
			}
		}
		if (!G.isListNullOrEmpty(sexList)) {
			G.look("性别...........");
			sexAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 1);
			flSex.setAdapter(sexAdapter);
			sexAdapter.list.addAll(sexList);
			sexAdapter.notifyDataSetChanged();
		}
		if (!G.isListNullOrEmpty(agelineList)) {
			ageAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 7);
			flAge.setAdapter(ageAdapter);
			ageAdapter.list.addAll(agelineList);
			G.look("ageallsize="+allAgeList.size());
			ageAdapter.notifyDataSetChanged();
			if (allAgeList.size() <= 3) {
				tvAllage.setVisibility(View.GONE);
			}
		}
		if (!G.isListNullOrEmpty(hylineList)) {
			G.look("hylinelist="+hylineList.size());
			G.look("allhYlist="+allHyList.size());
			hyAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 6);
			flIndustry.setAdapter(hyAdapter);
			hyAdapter.list.addAll(hylineList);
			hyAdapter.notifyDataSetChanged();
			if (allHyList.size() <= 3) {
				tvAllindustry.setVisibility(View.GONE);
			}
		}
		if (!G.isListNullOrEmpty(fenleilineList)) {
			fenleiAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 8);
			flSsfl.setAdapter(fenleiAdapter);
			fenleiAdapter.list.addAll(fenleilineList);
			fenleiAdapter.notifyDataSetChanged();
			if (allFenleiList.size() <= 3) {
				tvAllfenlei.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Puts every group back on its index-0 item and the area row back to just the placeholder.
	 * Expanded rows stay expanded. respGlobalPois is cleared too.
	 */
	private void clearData() {
		// Each block runs only when its lists are non-empty, and it notifies the adapter only if
		// one was built. For dictionary groups, index 0 is the all item added by initData.
		if (!G.isListNullOrEmpty(areaLineList)) {
			areaLineList.removeAll(areaLineList);
			RespGlobalPoi respGlobalPoi = new RespGlobalPoi();
			respGlobalPoi.setPoiName("点击选择地域");
			respGlobalPoi.setSelect(false);
			areaLineList.add(respGlobalPoi);
			respGlobalPois = new ArrayList<>();
			if(areaAdapter!=null){
				areaAdapter.notifyDataSetChanged();
			}
		}
		if(!G.isListNullOrEmpty(sexList)){
			for(DictionaryDataInfoBean dictionaryDataInfoBean:sexList){
				dictionaryDataInfoBean.setSelect(false);
			}
			// Index 0 of sexList is the all item added in initData or in the network callback.
			sexList.get(0).setSelect(true);
			if(sexAdapter!=null){
				sexAdapter.notifyDataSetChanged();
			}
		}

		if (!G.isListNullOrEmpty(zimaLineList) && !G.isListNullOrEmpty(allZimaList)) {
			for (SearchInfo searchInfo : zimaLineList) {
				searchInfo.setSelect(false);
			}
			zimaLineList.get(0).setSelect(true);
			for (SearchInfo searchInfo : allZimaList) {
				searchInfo.setSelect(false);
			}
			allZimaList.get(0).setSelect(true);
			if(zimaAdapter!=null){
				zimaAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(jdLineList) && !G.isListNullOrEmpty(allJdList)) {
			for (SearchInfo searchInfo : jdLineList) {
				searchInfo.setSelect(false);
			}
			jdLineList.get(0).setSelect(true);
			for (SearchInfo searchInfo : allJdList) {
				searchInfo.setSelect(false);
			}
			allJdList.get(0).setSelect(true);
			if(jdAdapter!=null){
				jdAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(priceLineList) && !G.isListNullOrEmpty(allPriceList)) {
			for (SearchInfo searchInfo : priceLineList) {
				searchInfo.setSelect(false);
			}
			priceLineList.get(0).setSelect(true);
			for (SearchInfo searchInfo : allPriceList) {
				searchInfo.setSelect(false);
			}
			allPriceList.get(0).setSelect(true);
			if(priceAdapter!=null){
				priceAdapter.notifyDataSetChanged();
			}
		}
		if (!G.isListNullOrEmpty(fanLineList) && !G.isListNullOrEmpty(allfanList)) {
			for (SearchInfo searchInfo : fanLineList) {
				searchInfo.setSelect(false);
			}
			fanLineList.get(0).setSelect(true);
			for (SearchInfo searchInfo : allfanList) {
				searchInfo.setSelect(false);
			}
			allfanList.get(0).setSelect(true);
			if(fansAdapter!=null){
				fansAdapter.notifyDataSetChanged();
			}
		}

		if (!G.isListNullOrEmpty(hylineList) && !G.isListNullOrEmpty(allHyList)) {
			for (DictionaryDataInfoBean searchInfo : hylineList) {
				searchInfo.setSelect(false);
			}
			hylineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean searchInfo : allHyList) {
				searchInfo.setSelect(false);
			}
			allHyList.get(0).setSelect(true);
			if(hyAdapter!=null){
				hyAdapter.notifyDataSetChanged();
			}

		}
		if (!G.isListNullOrEmpty(agelineList) && !G.isListNullOrEmpty(allAgeList)) {
			for (DictionaryDataInfoBean searchInfo : agelineList) {
				searchInfo.setSelect(false);
			}
			agelineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean searchInfo : allAgeList) {
				searchInfo.setSelect(false);
			}
			allAgeList.get(0).setSelect(true);
			if(ageAdapter!=null){
				ageAdapter.notifyDataSetChanged();
			}

		}

		if (!G.isListNullOrEmpty(fenleilineList) && !G.isListNullOrEmpty(allFenleiList)) {
			for (DictionaryDataInfoBean searchInfo : fenleilineList) {
				searchInfo.setSelect(false);
			}
			fenleilineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean searchInfo : allFenleiList) {
				searchInfo.setSelect(false);
			}
			allFenleiList.get(0).setSelect(true);
			if(fenleiAdapter!=null){
				fenleiAdapter.notifyDataSetChanged();
			}

		}
		if (!G.isListNullOrEmpty(platLineList) && !G.isListNullOrEmpty(allPlatList)) {
			for (DictionaryDataInfoBean searchInfo : platLineList) {
				searchInfo.setSelect(false);
			}
			platLineList.get(0).setSelect(true);
			for (DictionaryDataInfoBean searchInfo : allPlatList) {
				searchInfo.setSelect(false);
			}
			allPlatList.get(0).setSelect(true);
			if(liveplatAdapter!=null){
				liveplatAdapter.notifyDataSetChanged();
			}

		}
	}

	/**
	 * ButterKnife routes these ids here. Each "all" button swaps the contents of its adapter's own
	 * list between the line list and the all list and flips the matching flag. Select flags are
	 * left alone, so a choice survives collapsing and expanding.
	 */
	@OnClick({R.id.view_left, R.id.tv_reset, R.id.tv_ok, R.id.tv_allzmxy, R.id.tv_allage, R.id.tv_allprice, R.id.tv_allfans, R.id.tv_alljds, R.id.tv_allindustry, R.id.tv_allfenlei, R.id.tv_allliveplat})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.view_left:
				// cancel() rather than dismiss() fires the OnCancelListener set in initDialog,
				// which unregisters the area receiver.
				dialog.cancel();
				break;
			case R.id.tv_reset:
				clearData();
				break;
			case R.id.tv_ok:
				setData();
				break;
			case R.id.tv_allzmxy:
				if (zimaAdapter != null) {
					if (zmXyDownFlag) {
						// removeAll with the list itself empties the adapter's private list. The
						// source lists are not touched.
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
			case R.id.tv_allfans:
				if (fansAdapter != null) {
					if (fansDownFlag) {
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
			case R.id.tv_allprice:
				if (priceAdapter != null) {
					if (priceDownFlag) {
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
			case R.id.tv_alljds:
				if (jdAdapter != null) {
					if (jdDownFlag) {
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
			case R.id.tv_allindustry:
				if (hyAdapter != null) {
					if (IndustryDownFlag) {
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
			case R.id.tv_allage:
				if (ageAdapter != null) {
					if (ageDownFlag) {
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
			case R.id.tv_allfenlei:
				if (fenleiAdapter != null) {
					if (fenleiDownFlag) {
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
			case R.id.tv_allliveplat:
				if (liveplatAdapter != null) {
					if (liveplatDownFlag) {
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

		}
	}

	/**
	 * Hides rows by search type. Types 2 and 3 hide the same rows, and type 5 is the only case
	 * that also forces the fenlei row visible.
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
			case 4: //KOL
				llLiveplat.setVisibility(View.GONE);
				llAge.setVisibility(View.GONE);
				llZmxy.setVisibility(View.GONE);
				llJds.setVisibility(View.GONE);
				llSex.setVisibility(View.GONE);
				break;
			case 5://新媒体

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
	 * The raw list may hold SearchInfo, DictionaryDataInfoBean or RespGlobalPoi items, and getView
	 * chooses the styling by each item's runtime class.
	 */
	private class SearchAdapter extends BaseAdapter {
		/**
		 * The key chooseData switches on. initView and initAdapter pass values 0 to 9.
		 */
		private int clickType;

		public SearchAdapter(List list, int clickType) {
			this.list = list;
			this.clickType = clickType;
		}

		/**
		 * Field initializers run before the constructor body, so the list passed to the
		 * constructor replaces this default.
		 */
		private List list = new ArrayList();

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
			// A recycled view is rebound in full here, including a fresh click listener, so the
			// captured position always matches the item now shown.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.search_tv, null);
			}
			TextView tvBq = (TextView) convertView.findViewById(R.id.tv_bq);
			Object item = list.get(position);
			if (item instanceof SearchInfo) {
				SearchInfo searchInfo = (SearchInfo) item;
				if (searchInfo.isSelect()) {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
					tvBq.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
					tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
				}
				tvBq.setText(searchInfo.getText());
			} else if (item instanceof DictionaryDataInfoBean) {
				DictionaryDataInfoBean searchInfo = (DictionaryDataInfoBean) item;
				if (searchInfo.isSelect()) {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
					tvBq.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
					tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
				}
				tvBq.setText(searchInfo.getName());
			} else {
				// Any other item is treated as a RespGlobalPoi, which only the area adapter holds.
				// Styling follows position alone: the placeholder at 0 looks unselected, and every
				// picked area looks selected.
				RespGlobalPoi searchInfo = (RespGlobalPoi) item;
				tvBq.setText(searchInfo.getPoiName());
				if (position == 0) {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
					tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
				} else {
					tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
					tvBq.setTextColor(context.getResources().getColor(R.color.white));
				}
			}
			// Clicks are taken on the chip's TextView and sent to chooseData with this adapter's
			// clickType.
			tvBq.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					chooseData(clickType, position);
				}
			});
			return convertView;
		}
	}

	/**
	 * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
	 * registered. Call this only after show() and not after a cancel has already unregistered it.
	 */
	public void disMiss() {
		context.unregisterReceiver(chooseAreaReceiver);
		dialog.dismiss();
	}

	/**
	 * The receiver is registered before the dialog appears, so area picks that arrive while it is
	 * open are received.
	 */
	public void show() {
		context.registerReceiver(chooseAreaReceiver, new IntentFilter(ACTION_CHOOSERECEIVER));
		dialog.show();
	}
}
