/*
 * Builds and runs a full-screen filter dialog with these categories: region, sex, the zima, jd,
 * price and fans ranges, industry, age, category and platform. Most categories keep a short "line"
 * list that shows first and a full "all" list, and the expand TextView for each grid swaps that
 * grid's SearchAdapter between the two. The constructor registers an area receiver, fills the
 * range lists, inflates and binds the view, then loads the dictionary categories before their
 * adapters are built. Taps on grid cells reach chooseData, which sets select flags on the shared
 * beans. tv_ok broadcasts the selections through setData, and tv_reset puts every category back on
 * its first entry through clearData.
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
 * 微信公众号 -- 更多筛选条件
 */

public class WxgzhMoreSearchMediaDialog {

    /**
     * The action chooseAreaReceiver listens for. The constructor and show() register the receiver
     * under it, and the receiver reads the chosen areas from the "arealist" extra.
     */
    public static final String ACTION_CHOOSERECEIVER="net.brasarex.choosearea";
    private Dialog dialog;
    private Context context;
    /**
     * The variant chosen by the caller. initSearchByType hides sections for values 1 to 5, and any
     * other value leaves every section as the layout defines it. The constructor always overwrites
     * the default.
     */
    private int type=1;


    /**
     * The range categories come in pairs. The xxLineList is what the grid shows at first, and the
     * allXxList is what it shows after its expand button is tapped. The init methods replace both
     * fields with the lists SearchDataUtils returns.
     */
    private List<SearchInfo> zimaLineList=new ArrayList<>();
    private List<SearchInfo> allZimaList=new ArrayList<>();
    private List<SearchInfo> priceLineList=new ArrayList<>();
    private List<SearchInfo> allPriceList=new ArrayList<>();
    private List<SearchInfo> jdLineList=new ArrayList<>();
    private List<SearchInfo> allJdList=new ArrayList<>();
    private List<SearchInfo> fanLineList=new ArrayList<>();
    private List<SearchInfo> allfanList=new ArrayList<>();
    /**
     * Keeps an unselected "tap to choose region" prompt at index 0, with chosen areas from index 1
     * on. This is why setData skips index 0 and getView draws position 0 as unselected. The
     * receiver and clearData both rebuild this list with a new prompt first.
     */
    private List<RespGlobalPoi> areaLineList=new ArrayList<>();
    private List<SearchInfo> allAreaList=new ArrayList<>();

    /**
     * Sex has no short/full split. The list is a selected "All" item at index 0 followed by the
     * dictionary items of type 1.
     */
    private List<DictionaryDataInfoBean> sexList=new ArrayList<>();

    /**
     * The dictionary categories are filled by initData(templist, line, allList). The line list
     * holds "All" plus at most the first two items, and the all list holds "All" plus every item.
     * Both lists reference the same bean objects at indexes 0 to 2.
     */
    private List<DictionaryDataInfoBean> hylineList=new ArrayList<>();
    private List<DictionaryDataInfoBean> allHyList=new ArrayList<>();

    private List<DictionaryDataInfoBean> agelineList=new ArrayList<>();
    private List<DictionaryDataInfoBean> allAgeList=new ArrayList<>();

    private List<DictionaryDataInfoBean> fenleilineList=new ArrayList<>();
    private List<DictionaryDataInfoBean> allFenleiList=new ArrayList<>();

    private List<DictionaryDataInfoBean> platLineList=new ArrayList<>();
    private List<DictionaryDataInfoBean> allPlatList=new ArrayList<>();

    /**
     * Each adapter is created only when its category has data, so any of them can still be null.
     * onClick and clearData test for null. chooseData is only reached from an adapter's own cells,
     * so the adapter it touches always exists.
     */
    private SearchAdapter zimaAdapter;
    private SearchAdapter priceAdapter;
    private SearchAdapter jdAdapter;
    private SearchAdapter fansAdapter;
    private SearchAdapter areaAdapter;
    private SearchAdapter sexAdapter;
    private SearchAdapter hyAdapter;
    private SearchAdapter ageAdapter;
    private SearchAdapter fenleiAdapter;
    private SearchAdapter liveplatAdapter;

    /**
     * Holds the last area list delivered to chooseAreaReceiver. chooseData passes it to
     * SelectPoiActivity as the "key.intent.obj" extra when the region grid is tapped.
     */
    List<RespGlobalPoi> respGlobalPois=new ArrayList<>();

    /**
     * Takes the area list delivered with ACTION_CHOOSERECEIVER. An empty or missing list leaves
     * the grid as it is. Otherwise the grid list is rebuilt as a fresh prompt followed by the
     * received items, so earlier areas are replaced rather than added to.
     */
    private BroadcastReceiver chooseAreaReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            G.look("onreceiver");
            respGlobalPois= (List<RespGlobalPoi>) intent.getSerializableExtra("arealist");
            if(!G.isListNullOrEmpty(respGlobalPois)){
                // removeAll on the list itself empties it in place. The same object has to be kept
                // because areaAdapter was built around this exact list rather than a copy.
                areaLineList.removeAll(areaLineList);
                RespGlobalPoi respGlobalPoi=new RespGlobalPoi();
                respGlobalPoi.setPoiName("点击选择地域");
                respGlobalPoi.setSelect(false);
                areaLineList.add(respGlobalPoi);
                areaLineList.addAll(respGlobalPois);
                // areaAdapter already exists at this point because initView builds it from the
                // prompt item during construction.
                areaAdapter.notifyDataSetChanged();

            }
        }
    };
    /**
     * 是否点击全部按钮
     */
    private boolean zmXyDownFlag=false;
    /**
     * Each xxDownFlag is true while its grid shows the full list. onClick flips it, and chooseData
     * passes it on so the click handlers know which list a tapped position belongs to.
     */
    private boolean jdDownFlag=false;
    private boolean priceDownFlag=false;
    private boolean fansDownFlag=false;
    private boolean IndustryDownFlag=false;
    private boolean ageDownFlag=false;
    private boolean fenleiDownFlag=false;
    private boolean liveplatDownFlag=false;

    /**
     * The call order matters here. initList runs initDialog, which binds the grids through
     * ButterKnife, and initData later attaches adapters to those grids. The receiver registered
     * here is unregistered by disMiss or by the dialog's cancel listener.
     */
    public WxgzhMoreSearchMediaDialog(Context context, int type) {
        this.context = context;
        this.type=type;
        context.registerReceiver(chooseAreaReceiver,new IntentFilter(ACTION_CHOOSERECEIVER));
        initList();
        initData();

    }

    /**
     * Fills the area prompt and the four range pairs before initDialog, because initDialog's
     * initView builds those adapters straight from these lists.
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
     * Loads the five dictionary categories from SearchDataUtils getters. Each category with no
     * local data adds its type code to typeList for one combined request. The codes used are 1 for
     * sex, 8 for industry, 13 for age, 21 for category and 20 for platform.
     */
    private void initData() {

        // The "All" item for sex is created already selected, so the sex filter starts on "All".
        DictionaryDataInfoBean dataInfo=new DictionaryDataInfoBean();
        dataInfo.setSelect(true);
        dataInfo.setName("全部");
        List<Integer> typeList=new ArrayList<>();
        List<DictionaryDataInfoBean> tempSexlsit=new ArrayList<>();
        tempSexlsit=SearchDataUtils.getSexData();
        // An empty category is only queued for the request here. Its lists stay untouched until
        // the response arrives.
        if(G.isListNullOrEmpty(tempSexlsit)||tempSexlsit.size()==0){
            typeList.add(1);
        }else{
            // Empties sexList in place before adding the "All" item and the loaded items.
            sexList.removeAll(sexList);
            sexList.add(dataInfo);
            sexList.addAll(tempSexlsit);
        }
        List<DictionaryDataInfoBean> tempHylist=new ArrayList<>();
        tempHylist=SearchDataUtils.getHyData();
        if(G.isListNullOrEmpty(tempHylist)||tempHylist.size()==0){
            typeList.add(8);
        }else{
            hylineList.removeAll(hylineList);
            allHyList.removeAll(allHyList);
            // This overload builds the short and full lists from the loaded items. Both target
            // lists were emptied just above.
            initData(tempHylist,hylineList,allHyList);

        }

        List<DictionaryDataInfoBean> tempAgeList=new ArrayList<>();
        tempAgeList=SearchDataUtils.getAgeData();
        if(G.isListNullOrEmpty(tempAgeList)||tempAgeList.size()==0){
            typeList.add(13);
        }else{
            agelineList.removeAll(agelineList);
            allAgeList.removeAll(allAgeList);
           initData(tempAgeList,agelineList,allAgeList);

        }


        List<DictionaryDataInfoBean> tempFlist=new ArrayList<>();
        tempFlist=SearchDataUtils.getFenleiData();
        if(G.isListNullOrEmpty(tempFlist)||tempFlist.size()==0){
            typeList.add(21);
        }else{
            fenleilineList.removeAll(fenleilineList);
            allFenleiList.removeAll(allFenleiList);
            initData(tempFlist,fenleilineList,allFenleiList);

        }

        List<DictionaryDataInfoBean> tempPlatlits=new ArrayList<>();
       tempPlatlits=SearchDataUtils.getPlatData();
        if(G.isListNullOrEmpty(tempPlatlits)||tempPlatlits.size()==0){
            typeList.add(20);
        }else{
            platLineList.removeAll(platLineList);
            allPlatList.removeAll(allPlatList);
            G.look("tempFllastlist="+tempPlatlits.size());
            initData(tempPlatlits,platLineList,allPlatList);

        }


        // If every category had local data, the adapters are built at once without any request.
        if(typeList.size()==0){
            initAdapter();
        }else{
            // Adapters for these categories are built in initAdapter only after the data arrives.
            // If the request fails, onFail builds them from the cached categories only.
            SearchDataUtils.getData(typeList, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo respPageInfo) {
                    // The fetched items are handed to BaseDataUtils.saveGlobal before they are
                    // sorted into categories.
                    BaseDataUtils.saveGlobal(data);
                    List<DictionaryDataInfoBean> tempSex=new ArrayList<>();
                    List<DictionaryDataInfoBean> tempHy=new ArrayList<>();
                    List<DictionaryDataInfoBean> tempAge=new ArrayList<>();
                    List<DictionaryDataInfoBean> tempF=new ArrayList<>();
                    List<DictionaryDataInfoBean> tempPlat=new ArrayList<>();

                    if(!G.isListNullOrEmpty(data)){
                        // Items are routed by type code: 1 to sex, 13 to age, 8 to industry, 20 to
                        // platform. Every other code, including 21 and any code not requested,
                        // goes to the category list.
                        for (DictionaryDataInfoBean dataInfoBean:data) {

                            if(dataInfoBean.getType()==1){
                                tempSex.add(dataInfoBean);
                            }else if(dataInfoBean.getType()==13){
                                tempAge.add(dataInfoBean);
                            }else if(dataInfoBean.getType()==8){
                                tempHy.add(dataInfoBean);
                            } else if(dataInfoBean.getType()==20){
                                tempPlat.add(dataInfoBean);
                            }else {

                                tempF.add(dataInfoBean);
                            }

                        }

                        DictionaryDataInfoBean dataInfo=new DictionaryDataInfoBean();
                        dataInfo.setSelect(true);
                        dataInfo.setName("全部");
                        // sexList is appended to without being cleared. If the response has no
                        // type-1 items, sexList keeps whatever the local step put there.
                        if(!G.isListNullOrEmpty(tempSex)){
                            sexList.add(dataInfo);
                            sexList.addAll(tempSex);
                        }
                        // A call with an empty temp list adds nothing, not even "All". Categories
                        // already filled from local data are therefore left as they were.
                        initData(tempHy,hylineList,allHyList);
                        initData(tempAge,agelineList,allAgeList);
                        initData(tempF,fenleilineList,allFenleiList);
                        initData(tempPlat,platLineList,allPlatList);
                        // initAdapter runs only inside the data check above, after all five
                        // categories have been filled.
                        initAdapter();
                    }

                }

                @Override
                public void onFail(String errorMsg, String errorDetail) {
                    initAdapter();
                }
            });
        }
    }

    /**
     * Adds a new selected "All" item to both lists, then the items themselves. With one item, both
     * lists get it. With two or more, the line list takes only the first two and the all list
     * takes every item. For example, items [a,b,c,d] give line [All,a,b] and all [All,a,b,c,d],
     * with the same objects at indexes 0 to 2, so a flag set through either list shows in the
     * other. An empty templist adds nothing.
     */
    private void initData(List<DictionaryDataInfoBean> templist, List<DictionaryDataInfoBean> line, List<DictionaryDataInfoBean> allList) {
        DictionaryDataInfoBean dataInfo;dataInfo=new DictionaryDataInfoBean();
        dataInfo.setSelect(true);
        dataInfo.setName("全部");
        if(!G.isListNullOrEmpty(templist)){
            if(templist.size()==1){
                line.add(dataInfo);
                line.addAll(templist);

                allList.add(dataInfo);
                allList.addAll(templist);


            }else if(templist.size()>=2){
                line.add(dataInfo);
                line.add(templist.get(0));
                line.add(templist.get(1));
                allList.add(dataInfo);
                allList.addAll(templist);

            }
        }
    }

    /**
     * Seeds the region grid with its prompt item. getView draws position 0 of the area list as
     * unselected whatever its flag says.
     */
    private void initArea() {
        RespGlobalPoi respGlobalPoi=new RespGlobalPoi();
        respGlobalPoi.setPoiName("点击选择地域");
        respGlobalPoi.setSelect(false);
        areaLineList.add(respGlobalPoi);
    }

    /**
     * Both fans fields are replaced by the lists SearchDataUtils returns. Whatever those lists
     * mark as selected is what the grid shows first.
     */
    private void initFansNum() {
        fanLineList=SearchDataUtils.getWeiboLinefans();
        allfanList=SearchDataUtils.getAllWeiboFans();
    }

    private void initJd() {
        jdLineList=SearchDataUtils.getLineJd();
        allJdList=SearchDataUtils.getAllJd();
    }

    private void initPrice() {
        priceLineList=SearchDataUtils.getLinePrice();
        allPriceList=SearchDataUtils.getAllPrice();
    }

    private void initZima() {
        zimaLineList=SearchDataUtils.getLineZm();
        allZimaList=SearchDataUtils.getAllZm();
    }

    private void initDialog() {
        if(dialog==null){
            View view= LayoutInflater.from(context).inflate(R.layout.activity_more_search_media,null);
            dialog= G.getFullScressDialog(context, view);
            // Must run before initSearchByType and initView, because both use the bound views.
            ButterKnife.bind(this,view);
            dialog.setCancelable(true);
            // Cancelling, whether by the back key or by view_left calling dialog.cancel(),
            // unregisters the area receiver. This mirrors what disMiss does.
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
     * Dispatches a cell tap by the adapter's clickType: 0 region, 1 sex, 2 zima, 3 jd, 4 price, 5
     * fans, 6 industry, 7 age, 8 category, 9 platform. postion is the index in the adapter's
     * current list, which may be the short list or the full one.
     */
    private void chooseData(int type, int postion) {
        switch (type){
            case 0://地域
                // Any tap on the region grid, including a tap on an area already chosen, opens
                // SelectPoiActivity with the current areas. postion is ignored here.
                Intent intent=new Intent(context, SelectPoiActivity.class);
                intent.putExtra("fromsearch",4);
                intent.putExtra("key.intent.obj", (ArrayList) respGlobalPois);
                context.startActivity(intent);
                break;
            case 1://性别
                // Sex is single-choice. Every flag is cleared and only the tapped index is set.
                // sexAdapter's list holds the same bean objects as sexList, so the change shows
                // after notify.
                if(!G.isListNullOrEmpty(sexList)){
                    for (DictionaryDataInfoBean sex:sexList) {
                        sex.setSelect(false);
                    }

                    sexList.get(postion).setSelect(true);
                    sexAdapter.notifyDataSetChanged();
                }


                break;
            case 2:
                clickAdapter(zmXyDownFlag,postion,zimaLineList,allZimaList,zimaAdapter);
                break;
            case 3:
                clickAdapter(jdDownFlag,postion,jdLineList,allJdList,jdAdapter);
                break;
            case 4://价格
                clickAdapter(priceDownFlag,postion,priceLineList,allPriceList,priceAdapter);
                break;
            case 5://粉丝数量
                clickAdapter(fansDownFlag,postion,fanLineList,allfanList,fansAdapter);
                break;
            case 6://行业标签
                // Industry is multi-choice. Tapping "All" while it is unselected clears every item
                // and selects only "All". Tapping a selected item deselects it, and if nothing
                // else is left, "All" is selected again. Tapping an unselected item deselects
                // "All" and adds that item. For example, with [All,a,b,c] and only a selected,
                // tapping a leaves nothing selected, so "All" comes back.
                DictionaryDataInfoBean selectHylist=new DictionaryDataInfoBean();
                // The index is looked up in allHyList even while the grid shows the short list.
                // This works because both lists hold the same objects at indexes 0 to 2.
                DictionaryDataInfoBean selecthy=allHyList.get(postion);

                if(postion==0){
                    if(!selecthy.isSelect()){
                        for (DictionaryDataInfoBean hy:allHyList) {
                            hy.setSelect(false);
                        }
                        selecthy.setSelect(true);
                    }
                }else{
                    if(selecthy.isSelect()){
                        selecthy.setSelect(false);
                        boolean oneShow=false;
                        for (DictionaryDataInfoBean hy:allHyList) {
                            if(hy.isSelect()){
                                oneShow=true;
                                break;
                            }
                        }
                        if(!oneShow){
                            allHyList.get(0).setSelect(true);
                            hylineList.get(0).setSelect(true);
                        }
                    }else{
                        allHyList.get(0).setSelect(false);
                        selecthy.setSelect(true);
                    }
                }
                hyAdapter.notifyDataSetChanged();

                break;
            case 7://年龄
                // Age, category and platform are single-choice. Each is handled by clickDicAdapter
                // together with its expand flag.
                clickDicAdapter(ageDownFlag,postion,agelineList,allAgeList,ageAdapter);
                break;
            case 8://分类
                clickDicAdapter(fenleiDownFlag,postion,fenleilineList,allFenleiList,fenleiAdapter);
                break;
            case 9:
                clickDicAdapter(liveplatDownFlag,postion,platLineList,allPlatList,liveplatAdapter);

                break;
        }


    }

    /**
     * Single-choice selection for a dictionary category. While the grid is collapsed, the line
     * list is cleared and the tapped index selected there first. In both states the all list is
     * then cleared and the same index selected. Because initData puts the same objects at indexes
     * 0 to 2, index 1 in either list is the same bean.
     */
    private void clickDicAdapter(boolean flag, int postion, List<DictionaryDataInfoBean> lineList, List<DictionaryDataInfoBean> allList, SearchAdapter adapter) {
        DictionaryDataInfoBean selectData=new DictionaryDataInfoBean();
        // Skipping the line list while expanded is what avoids an out-of-range lookup. A tap at
        // index 4 of the full list has no counterpart in a three-item line list.
        if(!flag){
            selectData=lineList.get(postion);
            if(!G.isListNullOrEmpty(lineList)){
                for (DictionaryDataInfoBean zmInfo:lineList) {
                    zmInfo.setSelect(false);
                }
            }
            selectData.setSelect(true);
        }
        selectData=allList.get(postion);
        if(!G.isListNullOrEmpty(allList)){
            for (DictionaryDataInfoBean zmInfo:allList) {
                zmInfo.setSelect(false);
            }
        }
        // Clearing the all list also clears items hidden by the collapsed view, so only the tapped
        // bean stays selected in the category.
        selectData.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * The same single-choice routine, for the SearchInfo range categories. While collapsed, both
     * lists are updated at the tapped index. setData checks the all list last, so it still sees
     * the choice.
     */
    private void clickAdapter(boolean flag, int postion, List<SearchInfo> lineList, List<SearchInfo> allList, SearchAdapter adapter) {
        SearchInfo selectData=new SearchInfo();
        if(!flag){
            selectData=lineList.get(postion);
            if(!G.isListNullOrEmpty(lineList)){
                for (SearchInfo zmInfo:lineList) {
                    zmInfo.setSelect(false);
                }
            }
            selectData.setSelect(true);
        }
        selectData=allList.get(postion);
        if(!G.isListNullOrEmpty(allList)){
            for (SearchInfo zmInfo:allList) {
                zmInfo.setSelect(false);
            }
        }
        selectData.setSelect(true);
        adapter.notifyDataSetChanged();
    }


    /**
     * These are the views from activity_more_search_media, bound in initDialog. The fl_* grids
     * show options, the tv_all* buttons toggle between short and full lists, and the ll_* layouts
     * wrap whole sections that initSearchByType hides for some types.
     */
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.fl_area)
    MyGridView flArea;
    @BindView(R.id.tv_allzmxy)
    TextView tvAllzmxy;
    @BindView(R.id.fl_zmxy)
    MyGridView flZmxy;
    @BindView(R.id.fl_price)
    MyGridView flPrice;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    @BindView(R.id.fl_jds)
    MyGridView flJds;
    @BindView(R.id.tv_alljds)
    TextView tvAlljds;
    @BindView(R.id.fl_fansnum)
    MyGridView flFansnum;
    @BindView(R.id.tv_allfans)
    TextView tvAllfans;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.fl_industry)
    MyGridView flIndustry;
    @BindView(R.id.tv_allindustry)
    TextView tvAllindustry;
    @BindView(R.id.fl_age)
    MyGridView flAge;
    @BindView(R.id.tv_allage)
    TextView tvAllage;
    @BindView(R.id.fl_ssfl)
    MyGridView flSsfl;
    @BindView(R.id.tv_allfenlei)
    TextView tvAllfenlei;
    @BindView(R.id.fl_liveplat)
    MyGridView flLiveplat;
    @BindView(R.id.tv_allliveplat)
    TextView tvAllliveplat;
    @BindView(R.id.fl_sex)
    MyGridView flSex;
    @BindView(R.id.tv_allsex)
    TextView tvAllsex;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_ssfl)
    LinearLayout llSsfl;
    @BindView(R.id.ll_diyu)
    LinearLayout llDiyu;
    @BindView(R.id.ll_zmxy)
    LinearLayout llZmxy;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_jds)
    LinearLayout llJds;
    @BindView(R.id.ll_fansnum)
    LinearLayout llFansnum;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_liveplat)
    LinearLayout llLiveplat;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    /**
     * Builds the adapters for region and the four range categories, whose lists are ready at
     * construction. The region adapter holds areaLineList itself. Each range adapter gets a new
     * list filled with the line list's items, so onClick can swap that list's contents without
     * touching the source lists.
     */
    private void initView() {
        if(!G.isListNullOrEmpty(areaLineList)){
            areaAdapter=new SearchAdapter(areaLineList,0);
            flArea.setAdapter(areaAdapter);
            areaAdapter.notifyDataSetChanged();
        }


        if(!G.isListNullOrEmpty(zimaLineList)){
        zimaAdapter=new SearchAdapter(new ArrayList<>(),2);
        zimaAdapter.list.addAll(zimaLineList);
        flZmxy.setAdapter(zimaAdapter);
        zimaAdapter.notifyDataSetChanged();


        }
        if(!G.isListNullOrEmpty(priceLineList)){

        priceAdapter=new SearchAdapter(new ArrayList<>(),4);
        priceAdapter.list.addAll(priceLineList);
        flPrice.setAdapter(priceAdapter);
        priceAdapter.notifyDataSetChanged();
    }
        if(!G.isListNullOrEmpty(jdLineList)){

        jdAdapter=new SearchAdapter(new ArrayList<>(),3);
        jdAdapter.list.addAll(jdLineList);
        flJds.setAdapter(jdAdapter);
        jdAdapter.notifyDataSetChanged();
        }

        if(!G.isListNullOrEmpty(fanLineList)){
            fansAdapter=new SearchAdapter(new ArrayList<>(),5);
            fansAdapter.list.addAll(fanLineList);
            flFansnum.setAdapter(fansAdapter);
            fansAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the adapters for the dictionary categories from their line lists. Each expand button
     * is hidden when the full list has three or fewer entries, because the short list then already
     * shows everything. For example, two items give all=[All,a,b] (size 3) and the button is
     * hidden; three items give size 4 and the button stays. Sex has no expand list.
     */
    private void initAdapter() {
        G.look("platLineList="+platLineList.size());
        G.look("sexList="+sexList.size());
        G.look("agelineList="+agelineList.size());
        G.look("hylineList="+hylineList.size());
        G.look("fenleilineList="+fenleilineList.size());

        if(!G.isListNullOrEmpty(platLineList)){
            G.look("平台。。。。。。");
            liveplatAdapter=new SearchAdapter(new ArrayList<>(),9);
            liveplatAdapter.list.addAll(platLineList);
            flLiveplat.setAdapter(liveplatAdapter);
            liveplatAdapter.notifyDataSetChanged();
            if(allPlatList.size()<=3){
                tvAllliveplat.setVisibility(View.GONE);
            }
        }

        if(!G.isListNullOrEmpty(sexList)){
            G.look("性别...........");
            sexAdapter=new SearchAdapter(new ArrayList<>(),1);
            sexAdapter.list.addAll(sexList);
            flSex.setAdapter(sexAdapter);
            sexAdapter.notifyDataSetChanged();
        }

        if(!G.isListNullOrEmpty(agelineList)){
            ageAdapter=new SearchAdapter(new ArrayList<>(),7);
            ageAdapter.list.addAll(agelineList);
            G.look("ageallsize="+allAgeList.size());
            flAge.setAdapter(ageAdapter);
            ageAdapter.notifyDataSetChanged();
            if(allAgeList.size()<=3){
                tvAllage.setVisibility(View.GONE);
            }
        }

        if(!G.isListNullOrEmpty(hylineList)){
            G.look("hylinelist="+hylineList.size());
            G.look("allhYlist="+allHyList.size());
            hyAdapter=new SearchAdapter(new ArrayList<>(),6);
            hyAdapter.list.addAll(hylineList);
            flIndustry.setAdapter(hyAdapter);
            hyAdapter.notifyDataSetChanged();
            if(allHyList.size()<=3){
                tvAllindustry.setVisibility(View.GONE);
            }
        }

        if(!G.isListNullOrEmpty(fenleilineList)){
            fenleiAdapter=new SearchAdapter(new ArrayList<>(),8);
            fenleiAdapter.list.addAll(fenleilineList);
            flSsfl.setAdapter(fenleiAdapter);
            fenleiAdapter.notifyDataSetChanged();
            if(allFenleiList.size()<=3){
                tvAllfenlei.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the expand toggles and the three actions. Each tv_all* button replaces its adapter's
     * list contents with the line list or the all list and flips the matching flag. The adapter's
     * list is a separate ArrayList, so emptying it leaves the source lists intact. A toggle does
     * nothing if its adapter was never built.
     */
    @OnClick({R.id.view_left, R.id.tv_allzmxy, R.id.tv_allfans, R.id.tv_allindustry, R.id.tv_reset, R.id.tv_ok,
            R.id.tv_allage,R.id.tv_allfenlei,R.id.tv_allliveplat,R.id.tv_alljds,R.id.tv_allprice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allliveplat:
                if(liveplatAdapter!=null){
                    if(liveplatDownFlag){
                        liveplatAdapter.list.removeAll(liveplatAdapter.list);
                        liveplatAdapter.list.addAll(platLineList);
                        liveplatAdapter.notifyDataSetChanged();
                        liveplatDownFlag=false;
                    }else{
                        liveplatAdapter.list.removeAll(liveplatAdapter.list);
                        liveplatAdapter.list.addAll(allPlatList);
                        liveplatAdapter.notifyDataSetChanged();
                        liveplatDownFlag=true;
                    }
                }
                break;
            case R.id.tv_allfenlei:
                if(fenleiAdapter!=null){
                    if(fenleiDownFlag){
                        fenleiAdapter.list.removeAll(fenleiAdapter.list);
                        fenleiAdapter.list.addAll(fenleilineList);
                        fenleiAdapter.notifyDataSetChanged();
                        fenleiDownFlag=false;
                    }else{
                        fenleiAdapter.list.removeAll(fenleiAdapter.list);
                        fenleiAdapter.list.addAll(allFenleiList);
                        fenleiAdapter.notifyDataSetChanged();
                        fenleiDownFlag=true;
                    }
                }
                break;
            case R.id.tv_allage:
                if(ageAdapter!=null){
                    if(ageDownFlag){
                        ageAdapter.list.removeAll(ageAdapter.list);
                        ageAdapter.list.addAll(agelineList);
                        ageAdapter.notifyDataSetChanged();
                        ageDownFlag=false;
                    }else{
                        ageAdapter.list.removeAll(ageAdapter.list);
                        ageAdapter.list.addAll(allAgeList);
                        ageAdapter.notifyDataSetChanged();
                        ageDownFlag=true;
                    }
                }
                break;
            case R.id.view_left:
                // cancel() fires the OnCancelListener set in initDialog, which unregisters the
                // receiver.
                dialog.cancel();
                break;
            case R.id.tv_ok:
                setData();
                break;
            case R.id.tv_reset:
                clearData();
                break;
            case R.id.tv_allzmxy:
                if(zimaAdapter!=null){
                    if(zmXyDownFlag){
                        zimaAdapter.list.removeAll(zimaAdapter.list);
                        zimaAdapter.list.addAll(zimaLineList);
                        zimaAdapter.notifyDataSetChanged();
                        zmXyDownFlag=false;
                    }else{
                        zimaAdapter.list.removeAll(zimaAdapter.list);
                        zimaAdapter.list.addAll(allZimaList);
                        zimaAdapter.notifyDataSetChanged();
                        zmXyDownFlag=true;
                    }

                }

                break;
            case R.id.tv_alljds:
                if(jdAdapter!=null){
                    if(jdDownFlag){
                        jdAdapter.list.removeAll(jdAdapter.list);
                        jdAdapter.list.addAll(jdLineList);
                        jdAdapter.notifyDataSetChanged();
                        jdDownFlag=false;
                    }else{
                        jdAdapter.list.removeAll(jdAdapter.list);
                        jdAdapter.list.addAll(allJdList);
                        jdAdapter.notifyDataSetChanged();
                        jdDownFlag=true;
                    }
                }

                break;
            case R.id.tv_allprice:
                if(priceAdapter!=null){
                    if(priceDownFlag){
                        priceAdapter.list.removeAll(priceAdapter.list);
                        priceAdapter.list.addAll(priceLineList);
                        priceAdapter.notifyDataSetChanged();
                        priceDownFlag=false;
                    }else{
                        priceAdapter.list.removeAll(priceAdapter.list);
                        priceAdapter.list.addAll(allPriceList);
                        priceAdapter.notifyDataSetChanged();
                        priceDownFlag=true;
                    }

                }
                break;
            case R.id.tv_allfans:
                if(fansAdapter!=null){
                    if(fansDownFlag){
                        fansAdapter.list.removeAll(fansAdapter.list);
                        fansAdapter.list.addAll(fanLineList);
                        fansAdapter.notifyDataSetChanged();
                        fansDownFlag=false;
                    }else{
                        fansAdapter.list.removeAll(fansAdapter.list);
                        fansAdapter.list.addAll(allfanList);
                        fansAdapter.notifyDataSetChanged();
                        fansDownFlag=true;
                    }
                }
                break;

            case R.id.tv_allindustry:
                if(hyAdapter!=null){
                    if(IndustryDownFlag){
                        hyAdapter.list.removeAll(hyAdapter.list);
                        hyAdapter.list.addAll(hylineList);
                        hyAdapter.notifyDataSetChanged();
                        IndustryDownFlag=false;
                    }else{
                        hyAdapter.list.removeAll(hyAdapter.list);
                        hyAdapter.list.addAll(allHyList);
                        hyAdapter.notifyDataSetChanged();
                        IndustryDownFlag=true;
                    }
                }

                break;


        }
    }
    /**
     * Hides sections by type. Type 1 hides platform. Types 2 and 3 hide platform and age. Type 4
     * also hides zima, jd and sex. Type 5 hides region, industry, jd, zima and age, keeps
     * platform, and makes the category section visible.
     */
    private void initSearchByType() {
        switch (type){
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
     * Collects the current selection of every category, broadcasts it as "net.brasarex.setsearch",
     * and then closes the dialog through disMiss.
     */
    private void setData() {
        G.look("开始时间="+new Date());
        List<RespGlobalPoi> selectArea=null;
        // Every entry after the prompt is sent. With only the prompt in the list, an empty list is
        // sent.
        if(!G.isListNullOrEmpty(areaLineList)){
              selectArea = new ArrayList<>();
            int lenght=areaLineList.size();
            if(lenght>1){
                for (int i = 1; i <lenght ; i++) {
                    selectArea.add(areaLineList.get(i));
                }
            }
        }
        DictionaryDataInfoBean selectSex=null;
        // If several items were flagged, the last one in the list wins. If none is flagged, the
        // extra is null.
        if(!G.isListNullOrEmpty(sexList)){
            for (DictionaryDataInfoBean sex:sexList) {
                if(sex.isSelect()){
                    selectSex=sex;
                }
            }
        }

        DictionaryDataInfoBean selectAge=null;
        if(!G.isListNullOrEmpty(agelineList)){
            for (DictionaryDataInfoBean sex:agelineList) {
                if(sex.isSelect()){
                    selectAge=sex;
                }
            }
        }

        // For the single-choice categories, the line list is scanned first and the all list
        // second. A selection found in the all list replaces the one from the line list, and for
        // dictionary categories both scans find the same bean anyway.
        if(!G.isListNullOrEmpty(allAgeList)){
            for (DictionaryDataInfoBean sex:allAgeList) {
                if(sex.isSelect()){
                    selectAge=sex;
                }
            }
        }

        DictionaryDataInfoBean selectLiveCp=null;
        if(!G.isListNullOrEmpty(platLineList)){
            for (DictionaryDataInfoBean sex:platLineList) {
                if(sex.isSelect()){
                    selectLiveCp=sex;
                }
            }
        }

        if(!G.isListNullOrEmpty(allPlatList)){
            for (DictionaryDataInfoBean sex:allPlatList) {
                if(sex.isSelect()){
                    selectLiveCp=sex;
                }
            }
        }

        DictionaryDataInfoBean selectFenlei=null;
        if(!G.isListNullOrEmpty(fenleilineList)){
            for (DictionaryDataInfoBean sex:fenleilineList) {
                if(sex.isSelect()){
                    selectFenlei=sex;
                }
            }
        }

        if(!G.isListNullOrEmpty(allFenleiList)){
            for (DictionaryDataInfoBean sex:allFenleiList) {
                if(sex.isSelect()){
                    selectFenlei=sex;
                }
            }
        }


        SearchInfo selectzm=null;
        if(!G.isListNullOrEmpty(zimaLineList)){
            for (SearchInfo zmInfo:zimaLineList) {
                if(zmInfo.isSelect()){
                    selectzm=zmInfo;
                }
            }
        }

        if(!G.isListNullOrEmpty(allZimaList)){
            for (SearchInfo zmInfo:allZimaList) {
                if(zmInfo.isSelect()){
                    selectzm=zmInfo;
                }
            }
        }

        SearchInfo selectjd=null;
        if(!G.isListNullOrEmpty(jdLineList)){
            for (SearchInfo jdInfo:jdLineList) {
                if(jdInfo.isSelect()){
                    selectjd=jdInfo;
                }
            }
        }

        if(!G.isListNullOrEmpty(allJdList)){
            for (SearchInfo jdInfo:allJdList) {
                if(jdInfo.isSelect()){
                    selectjd=jdInfo;
                }
            }
        }


        SearchInfo selectPrice=null;
        if(!G.isListNullOrEmpty(priceLineList)){
            for (SearchInfo priceInfo:priceLineList) {
                if(priceInfo.isSelect()){
                    selectPrice=priceInfo;
                }
            }
        }

        if(!G.isListNullOrEmpty(allPriceList)){
            for (SearchInfo priceInfo:allPriceList) {
                if(priceInfo.isSelect()){
                    selectPrice=priceInfo;
                }
            }
        }
        SearchInfo selectFans=null;
        if(!G.isListNullOrEmpty(fanLineList)){
            for (SearchInfo fanInfo:fanLineList) {
                if(fanInfo.isSelect()){
                    selectFans=fanInfo;
                }
            }
        }

        if(!G.isListNullOrEmpty(allfanList)){
            for (SearchInfo fanInfo:allfanList) {
                if(fanInfo.isSelect()){
                    selectFans=fanInfo;
                }
            }
        }

        // Industry collects every selected item. When allHyList has entries, the result built from
        // hylineList is discarded and rebuilt from allHyList, so selections beyond the first two
        // also count. For example, all [All,a,b,c] with only c selected gives [c].
        List<DictionaryDataInfoBean> selectIndustry=null;
        if(!G.isListNullOrEmpty(hylineList)){
            selectIndustry=new ArrayList<>();
            for (DictionaryDataInfoBean hy:hylineList) {
                if(hy.isSelect()){
                    selectIndustry.add(hy);
                }
            }
        }

        if(!G.isListNullOrEmpty(allHyList)){
            selectIndustry=new ArrayList<>();
            selectIndustry.removeAll(selectIndustry);
            for (DictionaryDataInfoBean hy:allHyList) {
                if(hy.isSelect()){
                    selectIndustry.add(hy);
                }
            }
        }

        // Null values are put as extras too, so a category with no selection or no data reaches
        // receivers as null.
        context.sendBroadcast(new Intent("net.brasarex.setsearch")
                .putExtra("arealist", (Serializable) selectArea)
                .putExtra("sex",selectSex)
                .putExtra("zima",selectzm)
                .putExtra("jd",selectjd)
                .putExtra("price",selectPrice)
                .putExtra("fans",selectFans)
                .putExtra("age",selectAge)
                .putExtra("plat",selectLiveCp)
                .putExtra("fenlei",selectFenlei)

                .putExtra("hylist", (Serializable) selectIndustry));
        // dismiss() does not fire the cancel listener, so disMiss unregisters the receiver itself.
        disMiss();
    }

    /**
     * Resets every category. The region grid goes back to just its prompt, and every other
     * category goes back to its first entry, which is "All" for the dictionary categories. Both
     * line and all lists are reset because setData prefers the all list. Expand state and the
     * DownFlags are left as they are.
     */
    private void clearData() {
        if(!G.isListNullOrEmpty(areaLineList)){
            // Emptied in place because areaAdapter holds this same list.
            areaLineList.removeAll(areaLineList);
            RespGlobalPoi respGlobalPoi=new RespGlobalPoi();
            respGlobalPoi.setPoiName("点击选择地域");
            respGlobalPoi.setSelect(false);
            areaLineList.add(respGlobalPoi);
            if(areaAdapter!=null){
                areaAdapter.notifyDataSetChanged();
            }
        }


        if(!G.isListNullOrEmpty(sexList)){
            for (DictionaryDataInfoBean sex:sexList) {
                sex.setSelect(false);
            }

            // Index 0 of sexList is the "All" item that initData or the success callback adds
            // first.
            sexList.get(0).setSelect(true);
            if(sexAdapter!=null){
                sexAdapter.notifyDataSetChanged();
            }
        }

        // Range categories are reset only when both of their lists have entries.
        if(!G.isListNullOrEmpty(zimaLineList)){
            if(!G.isListNullOrEmpty(allZimaList)){
                for (SearchInfo zmInfo:zimaLineList) {
                    zmInfo.setSelect(false);
                }
                zimaLineList.get(0).setSelect(true);

                for (SearchInfo zmInfo:allZimaList) {
                    zmInfo.setSelect(false);
                }
                allZimaList.get(0).setSelect(true);

                if(zimaAdapter!=null){
                    zimaAdapter.notifyDataSetChanged();
                }
            }
        }

        if(!G.isListNullOrEmpty(jdLineList)){
            if(!G.isListNullOrEmpty(allJdList)){
                for (SearchInfo zmInfo:jdLineList) {
                    zmInfo.setSelect(false);
                }
                jdLineList.get(0).setSelect(true);

                for (SearchInfo zmInfo:allJdList) {
                    zmInfo.setSelect(false);
                }
                allJdList.get(0).setSelect(true);

                if(jdAdapter!=null){
                    jdAdapter.notifyDataSetChanged();
                }
            }
        }
        if(!G.isListNullOrEmpty(priceLineList)){
            if(!G.isListNullOrEmpty(allPriceList)){
                for (SearchInfo zmInfo:priceLineList) {
                    zmInfo.setSelect(false);
                }
                priceLineList.get(0).setSelect(true);

                for (SearchInfo zmInfo:allPriceList) {
                    zmInfo.setSelect(false);
                }
                allPriceList.get(0).setSelect(true);

                if(priceAdapter!=null){
                    priceAdapter.notifyDataSetChanged();
                }
            }
        }

        if(!G.isListNullOrEmpty(fanLineList)){
            if(!G.isListNullOrEmpty(allfanList)){
                for (SearchInfo zmInfo:fanLineList) {
                    zmInfo.setSelect(false);
                }
                fanLineList.get(0).setSelect(true);

                for (SearchInfo zmInfo:allfanList) {
                    zmInfo.setSelect(false);
                }
                allfanList.get(0).setSelect(true);

                if(fansAdapter!=null){
                    fansAdapter.notifyDataSetChanged();
                }
            }
        }

        if(!G.isListNullOrEmpty(hylineList)){
            if(!G.isListNullOrEmpty(allHyList)){
                for (DictionaryDataInfoBean zmInfo:hylineList) {
                    zmInfo.setSelect(false);
                }
                hylineList.get(0).setSelect(true);

                for (DictionaryDataInfoBean zmInfo:allHyList) {
                    zmInfo.setSelect(false);
                }
                allHyList.get(0).setSelect(true);

                if(hyAdapter!=null){
                    hyAdapter.notifyDataSetChanged();
                }
            }
        }
        if(!G.isListNullOrEmpty(agelineList)){
            if(!G.isListNullOrEmpty(allAgeList)){
                for (DictionaryDataInfoBean zmInfo:agelineList) {
                    zmInfo.setSelect(false);
                }
                agelineList.get(0).setSelect(true);

                for (DictionaryDataInfoBean zmInfo:allAgeList) {
                    zmInfo.setSelect(false);
                }
                allAgeList.get(0).setSelect(true);

                if(ageAdapter!=null){
                    ageAdapter.notifyDataSetChanged();
                }
            }
        }

        if(!G.isListNullOrEmpty(fenleilineList)){
            if(!G.isListNullOrEmpty(allFenleiList)){
                for (DictionaryDataInfoBean zmInfo:fenleilineList) {
                    zmInfo.setSelect(false);
                }
               fenleilineList.get(0).setSelect(true);

                for (DictionaryDataInfoBean zmInfo:allFenleiList) {
                    zmInfo.setSelect(false);
                }
                allFenleiList.get(0).setSelect(true);

                if(fenleiAdapter!=null){
                    fenleiAdapter.notifyDataSetChanged();
                }
            }
        }

        if(!G.isListNullOrEmpty(platLineList)){
            if(!G.isListNullOrEmpty(allPlatList)){
                for (DictionaryDataInfoBean zmInfo:platLineList) {
                    zmInfo.setSelect(false);
                }
                platLineList.get(0).setSelect(true);

                for (DictionaryDataInfoBean zmInfo:allPlatList) {
                    zmInfo.setSelect(false);
                }
                allPlatList.get(0).setSelect(true);

                if(liveplatAdapter!=null){
                    liveplatAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Unregisters chooseAreaReceiver and dismisses the dialog. show() registers the receiver
     * again, which pairs with this call.
     */
    public void disMiss(){
        context.unregisterReceiver(chooseAreaReceiver);
        dialog.dismiss();
    }
    /**
     * Registers the area receiver before showing, because disMiss and the cancel listener
     * unregister it.
     */
    public void show(){
        context.registerReceiver(chooseAreaReceiver,new IntentFilter(ACTION_CHOOSERECEIVER));
        dialog.show();
    }


    /**
     * One adapter type serves every grid. Its raw list may hold SearchInfo, DictionaryDataInfoBean
     * or RespGlobalPoi items, and clickType tells chooseData which category a tap belongs to.
     */
    private class SearchAdapter extends BaseAdapter{


        /**
         * A raw List so that the same field can hold any of the three item types. Every list
         * passed in besides areaLineList is a new ArrayList that onClick refills.
         */
        private List list=new ArrayList();
        private int clickType;

        public SearchAdapter(List list,int type) {
            this.list = list;
            clickType=type;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled view when one is given and looks up tv_bq each time. SearchInfo and
         * dictionary items are styled from their select flag: selected items get the select
         * background and white text, others the plain background and grey text.
         */
        @Override
        public View getView(final int postion, View view, ViewGroup viewGroup) {
            TextView tvBq;
            if(view==null){
                view = LayoutInflater.from(context).inflate(R.layout.search_tv, null);
            }
            tvBq=(TextView)view.findViewById(R.id.tv_bq);
            Object data=list.get(postion);
            if(data instanceof SearchInfo){
                SearchInfo info= (SearchInfo) data;
                if(info.isSelect()){
                    tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
                    tvBq.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
                    tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
                }
                tvBq.setText(info.getText());


            }else if(data instanceof DictionaryDataInfoBean){
                DictionaryDataInfoBean info= (DictionaryDataInfoBean) data;
                if(info.isSelect()){
                    tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
                    tvBq.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
                    tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
                }
                tvBq.setText(info.getName());


            }else{
                // Any item that is neither SearchInfo nor DictionaryDataInfoBean is cast to
                // RespGlobalPoi. Region items ignore their flag: position 0, the prompt, is drawn
                // unselected and every chosen area is drawn selected.
                RespGlobalPoi info=(RespGlobalPoi)data;
                tvBq.setText(info.getPoiName());
                if(postion==0){
                    tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn);
                    tvBq.setTextColor(context.getResources().getColor(R.color.color9b));
                }else{
                    tvBq.setBackgroundResource(R.drawable.searchzmt_r4_btn_select);
                    tvBq.setTextColor(context.getResources().getColor(R.color.white));
                }
            }

            // A new listener is set on every bind so it captures the current position. Taps then
            // reach chooseData with this adapter's clickType.
            tvBq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseData(clickType,postion);
                }
            });
            return view;
        }

    }
}
