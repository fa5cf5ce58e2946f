/*
 * Builds a grid of filter tags, one section per criterion, and turns the user's picks into extras
 * on one Intent. The zima, jd, price and fans groups are SearchInfo lists taken straight from
 * SearchDataUtils. The sex, industry, age, fenlei and platform groups are DictionaryDataInfoBean
 * lists; any of these the cached call returns nothing for is fetched through
 * SearchDataUtils.getData. Each collapsible group keeps a short line list and a full all list, and
 * SearchAdapter shows one of them. Every tag tap goes through chooseData, which edits select flags
 * in place; setData reads those flags and clearData resets them.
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
 * Full-screen filter dialog for search results. The constructor loads the tag data and builds the
 * view. show registers the area receiver and disMiss unregisters it. Choices leave the dialog only
 * when OK is pressed, as one "net.brasarex.setsearch" broadcast.
 */
public class PyqMoreSearchMediaDialog {
    /**
     * Chooses which sections initSearchByType hides. The constructor always overwrites this
     * default of 1. Values 1 to 5 hide sections, and any other value hides none.
     */
    private int type = 1;
    LinearLayout llDiyu;
    LinearLayout llIndustry;
    LinearLayout llJds;
    LinearLayout llZmxy;
    TextView tvAllsex;
    MyGridView flZmxy;
    MyGridView flJds;
    TextView tvAllzmxy;
    TextView tvAlljds;
    MyGridView flArea;
    View viewLeft;
    TextView tvOk;
    TextView tvReset;
    TextView tvAllfans;
    MyGridView flFansnum;
    TextView tvAllindustry;
    LinearLayout llAge;
    LinearLayout llFansnum;
    LinearLayout llPrice;
    LinearLayout llSsfl;
    /**
     * Used to inflate views, to register and unregister the area receiver, to start the area
     * picker and to send the result broadcast.
     */
    private Context context;
    private Dialog dialog;
    MyGridView flIndustry;
    MyGridView flPrice;
    MyGridView flAge;
    LinearLayout llSex;
    LinearLayout llLiveplat;
    MyGridView flSex;
    MyGridView flSsfl;
    MyGridView flLiveplat;
    TextView tvAllprice;
    TextView tvAllage;
    TextView tvAllliveplat;
    TextView tvAllfenlei;
    /**
     * Each SearchInfo group has a line list for the collapsed row and an all list for the expanded
     * row. The init* methods fill both from SearchDataUtils before the dialog is built.
     */
    private List<SearchInfo> zimaLineList = new ArrayList<>();
    private List<SearchInfo> allZimaList = new ArrayList<>();
    private List<SearchInfo> priceLineList = new ArrayList<>();
    private List<SearchInfo> allPriceList = new ArrayList<>();
    private List<SearchInfo> jdLineList = new ArrayList<>();
    private List<SearchInfo> allJdList = new ArrayList<>();
    private List<SearchInfo> fanLineList = new ArrayList<>();
    private List<SearchInfo> allfanList = new ArrayList<>();
    /**
     * Adapters are null until built. initView makes the SearchInfo ones and initAdapter makes the
     * dictionary ones; onClick and clearData check for null before using them.
     */
    private SearchAdapter zimaAdapter;
    private SearchAdapter priceAdapter;
    private SearchAdapter jdAdapter;
    private SearchAdapter fansAdapter;
    /**
     * Area tags shown in the grid. Index 0 is always the placeholder tag, and every path that
     * rebuilds this list puts it back first, which is why setData copies from index 1.
     */
    private List<RespGlobalPoi> areaLineList = new ArrayList<>();
    private List<SearchInfo> allAreaList = new ArrayList<>();
    private SearchAdapter areaAdapter;
    private SearchAdapter sexAdapter;
    /**
     * Sex has a single list with no collapsed form; index 0 is the 全部 entry.
     */
    private List<DictionaryDataInfoBean> sexList = new ArrayList<>();
    /**
     * For each dictionary group filled by the private initData, the line list holds 全部 plus at
     * most two items. These are the same objects as the first entries of the all list, so a select
     * flag set through one list shows in the other.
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
    /**
     * Action that chooseAreaReceiver is registered for in show.
     */
    public final static String ACTION_CHOOSERECEIVER = "net.brasarex.choosearea";
    /**
     * 广播接收器
     */
    private BroadcastReceiver chooseAreaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            G.look("onreceiver");
            // respGlobalPois is replaced before the check, so it tracks the latest broadcast even
            // when the row is left as it was. chooseData case 0 passes it on when the picker is
            // opened again.
            respGlobalPois = (List<RespGlobalPoi>) intent.getSerializableExtra("arealist");
            //进行数据的更新
            if (!G.isListNullOrEmpty(respGlobalPois)) {
                // removeAll with the list itself empties it. The placeholder is then put back at
                // index 0, which keeps the adapter's position-0 style and setData's skip of index
                // 0 correct. areaAdapter wraps this very list, so notifying is enough to redraw.
                areaLineList.removeAll(areaLineList);

                RespGlobalPoi respGlobalPoi = new RespGlobalPoi();
                respGlobalPoi.setPoiName("点击选择地域");
                respGlobalPoi.setSelect(false);
                areaLineList.add(respGlobalPoi);
                areaLineList.addAll(respGlobalPois);
                areaAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Current area choice. It is sent as the "key.intent.obj" extra when the picker opens, and
     * clearData resets it to an empty list.
     */
    List<RespGlobalPoi> respGlobalPois = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param context
     * @param type    决定显示哪些筛选项
     */
    public PyqMoreSearchMediaDialog(Context context, int type) {
        // Order matters. initList builds the SearchInfo lists and the view first, because initData
        // may call initAdapter at once, and initAdapter fills grids that exist only after
        // initDialog.
        this.context = context;
        this.type = type;
        initList();
        initData();
    }

    private void initList() {
        // initArea and the four SearchInfo loaders must run before initDialog. initView, called
        // from initDialog, builds adapters only for lists that already hold entries.
        initArea();
        initZima();
        initJd();
        initPrice();
        initFansNum();
        initDialog();

    }



    /**
     * Loads the five dictionary groups from SearchDataUtils. Each group with no cached data adds
     * its type code to types: sex 1, industry 8, age 13, fenlei 21, platform 20. Only those codes
     * are requested. initAdapter runs right away when nothing is missing; otherwise the request
     * callback runs it.
     */
    private void initData() {
        // Sex gets its 全部 entry here directly, because sex has no line/all split and so skips the
        // helper initData.
        final DictionaryDataInfoBean bean = new DictionaryDataInfoBean();
        bean.setSelect(true);
        bean.setName("全部");
        List<Integer> types = new ArrayList<>();
        List<DictionaryDataInfoBean> tempFlsexlastlist = new ArrayList<>();
        tempFlsexlastlist = SearchDataUtils.getSexData();
        if (G.isListNullOrEmpty(tempFlsexlastlist) || tempFlsexlastlist.size() == 0) {
            types.add(1);
        } else {
            // Each group's lists are emptied before refilling, so the refill starts from nothing.
            sexList.removeAll(sexList);
            sexList.add(bean);
            sexList.addAll(tempFlsexlastlist);
        }
        List<DictionaryDataInfoBean> tempFlhylastlist = new ArrayList<>();
        tempFlhylastlist = SearchDataUtils.getHyData();
        if (G.isListNullOrEmpty(tempFlhylastlist) || tempFlhylastlist.size() == 0) {
            types.add(8);
        } else {
            hylineList.removeAll(hylineList);
            allHyList.removeAll(allHyList);

            initData(tempFlhylastlist,hylineList,allHyList );
        }
        List<DictionaryDataInfoBean> tempFlagelastlist = new ArrayList<>();
        tempFlagelastlist = SearchDataUtils.getAgeData();
        if (G.isListNullOrEmpty(tempFlagelastlist) || tempFlagelastlist.size() == 0) {
            types.add(13);
        } else {
            agelineList.removeAll(agelineList);
            allAgeList.removeAll(allAgeList);
            initData(tempFlagelastlist, agelineList, allAgeList);
        }
        List<DictionaryDataInfoBean> tempFlfllastlist = new ArrayList<>();
        tempFlfllastlist = SearchDataUtils.getFenleiData();
        if (G.isListNullOrEmpty(tempFlfllastlist) || tempFlfllastlist.size() == 0) {
            types.add(21);
        } else {
            fenleilineList.removeAll(fenleilineList);
            allFenleiList.removeAll(allFenleiList);
            initData(tempFlfllastlist, fenleilineList, allFenleiList);
        }
        List<DictionaryDataInfoBean> tempFlplatlastlist = new ArrayList<>();
        tempFlplatlastlist = SearchDataUtils.getPlatData();
        if (G.isListNullOrEmpty(tempFlplatlastlist) || tempFlplatlastlist.size() == 0) {
            types.add(20);
        } else {
            platLineList.removeAll(platLineList);
            allPlatList.removeAll(allPlatList);
            G.look("tempFllastlist="+tempFlplatlastlist.size());
            initData(tempFlplatlastlist, platLineList, allPlatList);
        }

        if (types.size() != 0) {
            // The callback may run after the constructor has returned. Until it runs, the
            // dictionary grids have no adapters.
            SearchDataUtils.getData(types, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> dataInfoBeans, RespPageInfo pageInfo) {
                    BaseDataUtils.saveGlobal(dataInfoBeans);
                    // These locals shadow the fields. sexList here means the new data, so the
                    // field has to be reached through PyqMoreSearchMediaDialog.this.
                    List<DictionaryDataInfoBean> sexList = new ArrayList<>();
                    List<DictionaryDataInfoBean> hyList = new ArrayList<>();
                    List<DictionaryDataInfoBean> ageList = new ArrayList<>();
                    List<DictionaryDataInfoBean> fenleiList = new ArrayList<>();
                    List<DictionaryDataInfoBean> platList = new ArrayList<>();
                    // On an empty result the method returns before initAdapter, so the dictionary
                    // grids stay without adapters.
                    if (G.isListNullOrEmpty(dataInfoBeans)) {
                        return;
                    }
                    // Entries are split by getType. Any code other than 1, 13, 8 and 20 goes to
                    // the fenlei list, which covers the requested code 21.
                    for (DictionaryDataInfoBean d : dataInfoBeans) {

                        if (d.getType() == 1) {
                            sexList.add(d);
                        } else if (d.getType() == 13) {
                            ageList.add(d);
                        } else if (d.getType() == 8) {
                            hyList.add(d);
                        } else if (d.getType() == 20) {
                            platList.add(d);
                        } else {
                            fenleiList.add(d);
                        }
                    }
                    DictionaryDataInfoBean bean = new DictionaryDataInfoBean();
                    bean.setSelect(true);
                    bean.setName("全部");
                    // "全部" goes first and starts selected, as on the cached path. These entries
                    // are added only when sexList is still empty, that is when sex was not cached.
                    if (PyqMoreSearchMediaDialog.this.sexList.isEmpty()) {
                        sexList.add(0, bean);
                        PyqMoreSearchMediaDialog.this.sexList.addAll(sexList);
                    }

                    initData(hyList, hylineList, allHyList);
                    initData(ageList, agelineList, allAgeList);
                    initData(fenleiList, fenleilineList, allFenleiList);
                    initData(platList, platLineList, allPlatList);

                    PyqMoreSearchMediaDialog.this.initAdapter();
                }

                @Override
                public void onFail(String code, String msg) {
                    // On failure, the cached groups still get adapters. A requested group keeps
                    // whatever its lists held, which for an uncached group is nothing.
                    PyqMoreSearchMediaDialog.this.initAdapter();
                }
            });
        }else{
            initAdapter();
        }
    }

    /**
     * 初始化 多的标签 数据
     *
     * @param list
     */
    private void initData(List<DictionaryDataInfoBean> list, List<DictionaryDataInfoBean> lineList, List<DictionaryDataInfoBean> allList) {
        DictionaryDataInfoBean bean = new DictionaryDataInfoBean();
        bean.setSelect(true);
        bean.setName("全部");
        if (G.isListNullOrEmpty(list)) {
            return;
        }
        if (list.size() == 1) {
            lineList.add(bean);
            lineList.addAll(list);

            allList.add(bean);
            allList.addAll(list);
        } else if (list.size() >= 2) {
            lineList.add(bean);
            lineList.add(list.get(0));
            lineList.add(list.get(1));


            allList.add(bean);
            allList.addAll(list);
        }
    }

    /**
     * Puts the placeholder tag at index 0. It is never marked selected, and SearchAdapter draws
     * index 0 of the area row in the unselected style regardless.
     */
    private void initArea() {
        RespGlobalPoi respGlobalPoi = new RespGlobalPoi();
        respGlobalPoi.setPoiName("点击选择地域");
        respGlobalPoi.setSelect(false);
        areaLineList.add(respGlobalPoi);

    }

    /**
     * SearchDataUtils supplies both lists. clearData treats index 0 of each as the default pick.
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
        // The null check makes the inflation and setup run once per instance.
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_more_search_media, null);
            dialog = G.getFullScressDialog(context, view);
            // ButterKnife.bind connects the @OnClick handler below to clicks on the listed ids in
            // the inflated view.
            ButterKnife.bind(this, view);
            dialog.setCancelable(true);
            // A back press and the view_left tap both cancel the dialog, and this listener is
            // where those paths unregister the receiver. dismiss() does not call it, which is why
            // disMiss unregisters on its own.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    context.unregisterReceiver(chooseAreaReceiver);
                }
            });
            tv_fanstitle.setText("好友数");
            // Sections are hidden by type before the grids are filled.
            initSearchByType();
            initView();
        }
    }
    TextView tv_fanstitle;
    /**
     * 标签点击  数据 的改变
     *
     * @param type     点击的标签类型，即 SearchAdapter 的 clickType
     * @param position
     */
    private void chooseData(int type, int position) {


        // clickType values: 0 area, 1 sex, 2 zima, 3 jd, 4 price, 5 fans, 6 industry, 7 age, 8
        // fenlei, 9 platform. They match the adapters made in initView and initAdapter. position
        // is the row index in whichever list the adapter shows at that moment.
        switch (type) {
            case 1:
                // Sex is a plain single choice: clear every flag, then set the tapped one. The
                // adapter holds the same objects in its own list, so notifying redraws the change.
                if (!G.isListNullOrEmpty(sexList)) {
                    for (DictionaryDataInfoBean d : sexList) {
                        d.setSelect(false);
                    }
                    sexList.get(position).setSelect(true);
                    sexAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // The DownFlag tells clickAdapter whether the adapter shows the all list (true) or
                // the line list (false).
                clickAdapter(zmXyDownFlag, position, zimaLineList, allZimaList, zimaAdapter);

                break;
            case 3:

                clickAdapter(jdDownFlag, position, jdLineList, allJdList, jdAdapter);


                break;
            case 4:
                clickAdapter(priceDownFlag, position, priceLineList, allPriceList, priceAdapter);


                break;

            case 5:
                clickAdapter(fansDownFlag, position, fanLineList, allfanList, fansAdapter);

                break;
            case 6:
                // Industry is the only multi-choice group. position indexes allHyList even when
                // the collapsed row is shown. That works because the collapsed entries are the
                // first entries of allHyList, the same objects in the same order.
                DictionaryDataInfoBean industry = new DictionaryDataInfoBean();
                industry = allHyList.get(position);

                // Tapping 全部 while it is off clears every item and selects 全部. Tapping it while it
                // is already on changes nothing.
                if (position == 0) {
                    if (!industry.isSelect()) {
                        for (DictionaryDataInfoBean d : allHyList) {
                            d.setSelect(false);
                        }
                        industry.setSelect(true);

                    }


                } else {
                    // Deselecting the last chosen item turns 全部 back on, so the group never ends
                    // with nothing selected. Example: with only item 2 on, tapping it clears it,
                    // the scan finds no flag, and index 0 is set again.
                    if (industry.isSelect()) {
                        industry.setSelect(false);
                        boolean flag = false;
                        for (DictionaryDataInfoBean d : allHyList) {
                            if (d.isSelect()) {
                                flag = true;
                            }
                        }
                        //全部没选中  则全部为true
                        if (!flag) {
                            allHyList.get(0).setSelect(true);
                            hylineList.get(0).setSelect(true);
                        }
                    } else {
                        // Choosing any item turns 全部 off, so 全部 and items are never on together.
                        allHyList.get(0).setSelect(false);

                        industry.setSelect(true);
                    }
                }
                hyAdapter.notifyDataSetChanged();


                break;
            case 7:
                clickDicAdapter(ageDownFlag, position, agelineList, allAgeList, ageAdapter);

                break;
            case 8:

                clickDicAdapter(fenleiDownFlag, position, fenleilineList, allFenleiList, fenleiAdapter);
                break;
            case 9:
                clickDicAdapter(liveplatDownFlag, position, platLineList, allPlatList, liveplatAdapter);

                break;
            case 0:
                // Any tap on the area row, whether on the placeholder or a chosen area, opens the
                // area picker with the current choice. The new choice arrives later through
                // chooseAreaReceiver.
                Intent in = new Intent(context, SelectPoiActivity.class);
                in.putExtra("fromsearch", 1);
                in.putExtra("key.intent.obj", (ArrayList<RespGlobalPoi>) respGlobalPois);
                context.startActivity(in);
                break;
            default:
                break;
        }
    }

    /**
     * 字典类型
     *
     * @param flag
     * @param position
     * @param lineList
     * @param allList
     * @param adapter
     */
    private void clickDicAdapter(boolean flag, int position, List<DictionaryDataInfoBean> lineList, List<DictionaryDataInfoBean> allList, SearchAdapter adapter) {
        DictionaryDataInfoBean data = new DictionaryDataInfoBean();
        if (!flag) {
            data = lineList.get(position);
            if (!G.isListNullOrEmpty(lineList)) {
                for (DictionaryDataInfoBean d : lineList) {
                    d.setSelect(false);
                }
            }

            data.setSelect(true);
        }
        data = allList.get(position);
        if (!G.isListNullOrEmpty(allList)) {
            for (DictionaryDataInfoBean d : allList) {
                d.setSelect(false);
            }
        }

        data.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * @param flag   点击是全部 flag为true    否则为false
     * @param p
     * @param list
     * @param allList
     * @param adapter
     */
    private void clickAdapter(boolean flag, int p, List<SearchInfo> list, List<SearchInfo> allList, SearchAdapter adapter) {
        SearchInfo data = new SearchInfo();
        if (!flag) {
            data = list.get(p);
            if (!G.isListNullOrEmpty(list)) {
                for (SearchInfo d : list) {
                    d.setSelect(false);
                }
            }

            data.setSelect(true);
        }
        data = allList.get(p);
        if (!G.isListNullOrEmpty(allList)) {
            for (SearchInfo d : allList) {
                d.setSelect(false);
            }
        }

        data.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds adapters for the area row and the four SearchInfo groups, which are ready at
     * construction; dictionary groups wait for initAdapter. The area adapter wraps areaLineList
     * itself, so the receiver and clearData edit what is drawn. The others get a fresh list filled
     * from the line list, so the expand toggles in onClick can swap its contents without touching
     * the source lists.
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
            // The zima grid is hidden after it is filled. Its selection still lives in
            // zimaLineList and allZimaList, so setData still reports a zima pick.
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
     * Builds the dictionary-group adapters from whatever initData filled, and runs at most once
     * per instance. A group whose all list has three or fewer entries shows nothing beyond the
     * collapsed row, so its expand toggle is hidden. Example: two platform items give an all list
     * of 3 (全部 plus two), and the toggle goes away. Three items give 4, and it stays.
     */
    private void initAdapter() {
        //  平台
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


        // Sex has no expand toggle; its adapter shows the whole list.
        if (!G.isListNullOrEmpty(sexList)) {
            G.look("性别...........");
            sexAdapter = new SearchAdapter(new ArrayList<DictionaryDataInfoBean>(), 1);
            flSex.setAdapter(sexAdapter);
            sexAdapter.list.addAll(sexList);
            sexAdapter.notifyDataSetChanged();

        }

        if (!G.isListNullOrEmpty(agelineList)) {
            ageAdapter = new SearchAdapter(new ArrayList<>(), 7);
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
            hyAdapter = new SearchAdapter(new ArrayList<>(), 6);
            flIndustry.setAdapter(hyAdapter);
            hyAdapter.list.addAll(hylineList);
            hyAdapter.notifyDataSetChanged();

            if (allHyList.size() <= 3) {
                tvAllindustry.setVisibility(View.GONE);
            }
        }
        if (!G.isListNullOrEmpty(fenleilineList)) {
            fenleiAdapter = new SearchAdapter(new ArrayList<>(), 8);
            flSsfl.setAdapter(fenleiAdapter);
            fenleiAdapter.list.addAll(fenleilineList);
            fenleiAdapter.notifyDataSetChanged();
            if (allFenleiList.size() <= 3) {
                tvAllfenlei.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 清除
     */
    private void clearData() {
        if (!G.isListNullOrEmpty(areaLineList)) {

            areaLineList.removeAll(areaLineList);

            RespGlobalPoi respGlobalPoi = new RespGlobalPoi();
            respGlobalPoi.setPoiName("点击选择地域");
            respGlobalPoi.setSelect(false);
            areaLineList.add(respGlobalPoi);
            // From now on, chooseData case 0 opens the picker with no preselected areas.
            respGlobalPois = new ArrayList<>();
            if (areaAdapter != null)
                areaAdapter.notifyDataSetChanged();
        }
        if (!G.isListNullOrEmpty(sexList)) {
                for (DictionaryDataInfoBean d:sexList){
                    d.setSelect(false);
                }
                // Index 0 of sexList is the 全部 entry, so a reset selects 全部.
                sexList.get(0).setSelect(true);
                if(sexAdapter!=null){

                    sexAdapter.notifyDataSetChanged();
                }

        }
        if (!G.isListNullOrEmpty(zimaLineList)) {
            // For the SearchInfo groups, index 0 of each SearchDataUtils list is taken as the
            // default. Both lists are set, since they may hold separate objects.
            if (!G.isListNullOrEmpty(allZimaList)) {
                for (SearchInfo s : zimaLineList) {
                    s.setSelect(false);
                }
                zimaLineList.get(0).setSelect(true);
                for (SearchInfo s : allZimaList) {
                    s.setSelect(false);
                }
                allZimaList.get(0).setSelect(true);
                if (zimaAdapter != null)
                    zimaAdapter.notifyDataSetChanged();
            }
        }
        if (!G.isListNullOrEmpty(jdLineList)) {
            if (!G.isListNullOrEmpty(allJdList)) {
                for (SearchInfo s : jdLineList) {
                    s.setSelect(false);
                }
                jdLineList.get(0).setSelect(true);
                for (SearchInfo s : allJdList) {
                    s.setSelect(false);
                }
                allJdList.get(0).setSelect(true);
                if (jdAdapter != null)
                    jdAdapter.notifyDataSetChanged();
            }
        }
        if (!G.isListNullOrEmpty(priceLineList)) {
            if (!G.isListNullOrEmpty(allPriceList)) {
                for (SearchInfo s : priceLineList) {
                    s.setSelect(false);
                }
                priceLineList.get(0).setSelect(true);
                for (SearchInfo s : allPriceList) {
                    s.setSelect(false);
                }
                allPriceList.get(0).setSelect(true);
                if (priceAdapter != null)
                    priceAdapter.notifyDataSetChanged();
            }
        }
        if (!G.isListNullOrEmpty(fanLineList)) {
            if (!G.isListNullOrEmpty(allfanList)) {
                for (SearchInfo s : fanLineList) {
                    s.setSelect(false);
                }
                fanLineList.get(0).setSelect(true);
                for (SearchInfo s : allfanList) {
                    s.setSelect(false);
                }
                allfanList.get(0).setSelect(true);
                if (fansAdapter != null)
                    fansAdapter.notifyDataSetChanged();
            }
        }
        // For industry this also undoes any multi-choice, leaving only 全部 on.
        if (!G.isListNullOrEmpty(hylineList)) {
            if (!G.isListNullOrEmpty(allHyList)) {
                for (DictionaryDataInfoBean s : hylineList) {
                    s.setSelect(false);
                }
                hylineList.get(0).setSelect(true);
                for (DictionaryDataInfoBean s : allHyList) {
                    s.setSelect(false);
                }
                allHyList.get(0).setSelect(true);
                if (hyAdapter != null)
                    hyAdapter.notifyDataSetChanged();
            }
        }

        if (!G.isListNullOrEmpty(agelineList)) {
            if (!G.isListNullOrEmpty(allAgeList)) {
                for (DictionaryDataInfoBean s : agelineList) {
                    s.setSelect(false);
                }
                agelineList.get(0).setSelect(true);
                for (DictionaryDataInfoBean s : allAgeList) {
                    s.setSelect(false);
                }
                allAgeList.get(0).setSelect(true);
                if (ageAdapter != null)
                    ageAdapter.notifyDataSetChanged();
            }
        }
        if (!G.isListNullOrEmpty(fenleilineList)) {
            if (!G.isListNullOrEmpty(allFenleiList)) {
                for (DictionaryDataInfoBean s : fenleilineList) {
                    s.setSelect(false);
                }
                fenleilineList.get(0).setSelect(true);
                for (DictionaryDataInfoBean s : allFenleiList) {
                    s.setSelect(false);
                }
                allFenleiList.get(0).setSelect(true);
                if (fenleiAdapter != null)
                    fenleiAdapter.notifyDataSetChanged();

            }
        }
        if (!G.isListNullOrEmpty(platLineList)) {
            if (!G.isListNullOrEmpty(allPlatList)) {
                for (DictionaryDataInfoBean s : platLineList) {
                    s.setSelect(false);
                }
                platLineList.get(0).setSelect(true);
                for (DictionaryDataInfoBean s : allPlatList) {
                    s.setSelect(false);
                }
                allPlatList.get(0).setSelect(true);
                if (liveplatAdapter != null)
                    liveplatAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * view的点击事件
     */
    @OnClick({R.id.tv_allindustry, R.id.tv_allzmxy, R.id.tv_allprice, R.id.tv_alljds, R.id.tv_allfans, R.id.tv_allliveplat,R.id.tv_allfenlei,R.id.tv_reset, R.id.tv_ok, R.id.view_left, R.id.tv_allage})
    public void onClick(View v) {
        // Each expand toggle swaps the adapter's own list between the line list and the all list,
        // then flips that group's DownFlag. The source lists are not changed, so select flags
        // carry over. The null check covers groups whose adapter was never made.
        switch (v.getId()) {
            case R.id.tv_allzmxy:
                if (zimaAdapter != null) {
                    if (zmXyDownFlag) {
                        // removeAll with the adapter's own list as argument empties it before the
                        // refill.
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
            case R.id.tv_reset:
                clearData();
                break;
            case R.id.tv_ok:
                // setData sends the broadcast and then calls disMiss, so OK also closes the
                // dialog.
                setData();
                break;
            case R.id.view_left:
                // cancel() rather than dismiss(), so the cancel listener unregisters the receiver.
                dialog.cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Each flag is true while its group's adapter shows the all list; all groups start collapsed.
     * chooseData passes these flags to clickAdapter and clickDicAdapter. IndustryDownFlag is read
     * only in onClick, because industry taps index allHyList directly.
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
     * 给sex和标签广播 保存数据
     */
    private void setData() {
        G.look("开始时间="+new Date());
        ArrayList<RespGlobalPoi> tempArealast = null;
        // Index 0 is the placeholder, so only entries from index 1 on are sent. Example: the
        // placeholder plus two areas gives size 3, and indices 1 and 2 are copied. The placeholder
        // alone gives an empty list, not null.
        if (!G.isListNullOrEmpty(areaLineList)) {
            tempArealast = new ArrayList<>();

            int size = areaLineList.size();
            if (size > 1) {
                for (int i = 1; i < size; i++) {
                    tempArealast.add(areaLineList.get(i));
                }
            }
        }

        DictionaryDataInfoBean tempSexlast = null;
        DictionaryDataInfoBean tempAgelast = null;
        DictionaryDataInfoBean tempPlatlast = null;
        DictionaryDataInfoBean tempFleilast = null;
        ArrayList<DictionaryDataInfoBean> tempHylast = null;
        SearchInfo zmxyLast = null;
        SearchInfo jdlast = null;
        SearchInfo pricelast = null;
        SearchInfo fanlast = null;
        if (!G.isListNullOrEmpty(sexList)) {
            for (DictionaryDataInfoBean s : sexList) {
                if (s.isSelect()) {
                    tempSexlast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(agelineList)) {
            for (DictionaryDataInfoBean s : agelineList) {
                if (s.isSelect()) {
                    tempAgelast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(allAgeList)) {
            for (DictionaryDataInfoBean s : allAgeList) {
                if (s.isSelect()) {
                    tempAgelast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(platLineList)) {
            for (DictionaryDataInfoBean s : platLineList) {
                if (s.isSelect()) {
                    tempPlatlast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(allPlatList)) {
            for (DictionaryDataInfoBean s : allPlatList) {
                if (s.isSelect()) {
                    tempPlatlast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(fenleilineList)) {
            for (DictionaryDataInfoBean s : fenleilineList) {
                if (s.isSelect()) {
                    tempFleilast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(allFenleiList)) {
            for (DictionaryDataInfoBean s : allFenleiList) {
                if (s.isSelect()) {
                    tempFleilast = s;
                    continue;
                }
            }
        }

        if (!G.isListNullOrEmpty(zimaLineList)) {
            for (SearchInfo s : zimaLineList) {
                if (s.isSelect()) {
                    zmxyLast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(allZimaList)) {
            for (SearchInfo s : allZimaList) {
                if (s.isSelect()) {
                    zmxyLast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(jdLineList)) {
            for (SearchInfo s : jdLineList) {
                if (s.isSelect()) {
                    jdlast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(allJdList)) {
            for (SearchInfo s : allJdList) {
                if (s.isSelect()) {
                    jdlast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(priceLineList)) {
            for (SearchInfo s : priceLineList) {
                if (s.isSelect()) {
                    pricelast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(allPriceList)) {
            for (SearchInfo s : allPriceList) {
                if (s.isSelect()) {
                    pricelast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(fanLineList)) {
            for (SearchInfo s : fanLineList) {
                if (s.isSelect()) {
                    fanlast = s;
                    continue;
                }
            }
        }
        if (!G.isListNullOrEmpty(allfanList)) {
            for (SearchInfo s : allfanList) {
                if (s.isSelect()) {
                    fanlast = s;
                    continue;
                }
            }
        }
        //全部行业
        if (!G.isListNullOrEmpty(hylineList)) {
            // This result is replaced below whenever allHyList has entries, and allHyList also
            // holds every collapsed entry. So tempHylast comes from allHyList and holds either 全部
            // alone or the chosen items.
            tempHylast = new ArrayList<>();

            for (DictionaryDataInfoBean s : hylineList) {
                if (s.isSelect()) {
                    tempHylast.add(s);
                    continue;
                }
            }
        }
        //行业多
        if (!G.isListNullOrEmpty(allHyList)) {
            tempHylast = new ArrayList<>();
            tempHylast.removeAll(tempHylast);

            for (DictionaryDataInfoBean s : allHyList) {
                if (s.isSelect()) {
                    tempHylast.add(s);
                }
            }
        }

        if (fanlast != null) {
            G.look("fans==" + fanlast.getText());
        }
        // Extra keys are arealist, sex, zima, jd, price, fans, age, plat, fenlei and hylist; any
        // of them may be null when its group had no data.
        context.sendBroadcast(new Intent("net.brasarex.setsearch").
                putExtra("arealist", tempArealast).
                putExtra("sex", tempSexlast).putExtra("zima", zmxyLast).
                putExtra("jd", jdlast).putExtra("price", pricelast).
                putExtra("fans", fanlast).putExtra("age", tempAgelast).
                putExtra("plat",tempPlatlast).putExtra("fenlei",tempFleilast).
                putExtra("hylist",tempHylast)
                );
        disMiss();
    }

    /**
     * Hides the sections not used for the given type. A section not named for a type keeps the
     * visibility set in its layout, and type 5 also makes the fenlei section visible.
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
        }
    }

    /**
     * 隐藏
     */
    public void disMiss() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. So disMiss must follow show, and must not follow a cancel of the same
        // showing.
        context.unregisterReceiver(chooseAreaReceiver);
        dialog.dismiss();
    }

    public void show() {
        // Registers on every call, so each show should be paired with one close, by cancel or by
        // disMiss, before the next show.
        context.registerReceiver(chooseAreaReceiver, new IntentFilter(ACTION_CHOOSERECEIVER));
        dialog.show();
    }

    /**
     * Draws any of the three tag types from a raw list and routes every tap to chooseData with its
     * clickType and row position. The list is read at draw time, so callers change the list and
     * then call notifyDataSetChanged.
     */
    private class SearchAdapter extends BaseAdapter {
        private int clickType;
        private List list = new ArrayList<>();

        public SearchAdapter(List list, int clickType) {
            this.list = list;
            this.clickType = clickType;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are reused. The text, colors and click listener are all set on every call, so
            // a reused view never keeps an old tag's look or position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.search_tv, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.tv_bq);

            Object o = list.get(position);
            if (o instanceof SearchInfo) {
                SearchInfo s = (SearchInfo) o;
                if (s.isSelect()) {
                    tv.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.searchzmt_r4_btn);
                    tv.setTextColor(context.getResources().getColor(R.color.color9b));
                }
                tv.setText(s.getText());
            } else if (o instanceof DictionaryDataInfoBean) {
                DictionaryDataInfoBean s = (DictionaryDataInfoBean) o;
                if (s.isSelect()) {
                    tv.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.searchzmt_r4_btn);
                    tv.setTextColor(context.getResources().getColor(R.color.color9b));
                }
                tv.setText(s.getName());
            } else {
                // Anything that is neither SearchInfo nor DictionaryDataInfoBean is taken as an
                // area tag. Area tags ignore their select flag: position 0 is the placeholder and
                // is drawn unselected, and every other area is drawn selected.
                RespGlobalPoi r = (RespGlobalPoi) o;
                tv.setText(r.getPoiName());
                if (position == 0) {
                    tv.setBackgroundResource(R.drawable.searchzmt_r4_btn);
                    tv.setTextColor(context.getResources().getColor(R.color.color9b));
                } else {
                    tv.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
            // The listener captures this call's position. Since the listener is replaced on every
            // bind, a recycled view reports the row it now shows.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseData(clickType, position);
                }
            });

            return convertView;
        }
    }
}
