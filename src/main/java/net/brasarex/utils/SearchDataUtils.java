/*
 * Supplies the option lists for search filters and the dictionary entries behind them. Each range
 * list begins with a selected "全部" entry made by the no-argument constructor. After it come
 * unselected entries, each holding a lower bound, an upper bound and a label; a null upper bound
 * marks an open-ended last step. Paired methods return a short list with the first two ranges and
 * a full list that starts with those same two. Dictionary lists are read from the local xUtils
 * database by type code, while getData asks the server for such entries and delivers them through
 * a callback.
 */
package net.brasarex.utils;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.SearchInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 搜索页面的数据加载
 */
public class SearchDataUtils {
    /**
     * Builds new objects on every call, so a caller can change selection flags without touching
     * lists handed to other callers.
     */
    public static List<SearchInfo> getLineZm(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);

        // Across this file the two numbers match the label's range, for example 501 and 650 for
        // "501-650". The leading false leaves the entry unselected next to the selected 全部 entry.
        SearchInfo info1 = new SearchInfo(false,0,500,"500以下");
        SearchInfo info2 = new SearchInfo(false,501,650,"501-650");

        list.add(info);
        list.add(info1);
        list.add(info2);
        return list;
    }
    /**
     * Holds the same first three entries as getLineZm, then adds 651-750 and an open-ended top
     * step.
     */
    public static List<SearchInfo> getAllZm(){
        List<SearchInfo> list = new ArrayList<>();

        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);

        SearchInfo info1 = new SearchInfo(false,0,500,"500以下");
        SearchInfo info2 = new SearchInfo(false,501,650,"501-650");
        SearchInfo info3 = new SearchInfo(false,651,750,"651-750");
        // The null upper bound, with 750 as the lower, gives the "750以上" step no ceiling. The
        // constructor's bound parameters must be an object type for null to compile.
        SearchInfo info4 = new SearchInfo(false,750,null,"750以上");

        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        return list;
    }

    /**
     * Short form of getAllPyqPrice: only the selected 全部 entry and the 2-10 and 11-20 ranges.
     */
    public static List<SearchInfo> getPyqLinePrice(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        SearchInfo  info1 = new SearchInfo(false,2,10,"2-10元");
        SearchInfo  info2 = new SearchInfo(false,11,20,"11-20元");
        list.add(info);
        list.add(info1);
        list.add(info2);
        return list;
    }
    public static List<SearchInfo> getAllPyqPrice(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        SearchInfo  info1 = new SearchInfo(false,2,10,"2-10元");
        SearchInfo  info2 = new SearchInfo(false,11,20,"11-20元");
        SearchInfo  info3 = new SearchInfo(false,21,30,"21-30元");
        SearchInfo  info4 = new SearchInfo(false,31,40,"31-40元");
        // The last step starts at 40 with a null upper bound, so "40元以上" has no ceiling.
        SearchInfo  info5 = new SearchInfo(false,40,null,"40元以上");
        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        return list;
    }
    /**
     * Short form of getAllPrice, holding 全部 plus the 1-50 and 50-100 ranges.
     */
    public static List<SearchInfo> getLinePrice(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);

        SearchInfo info1 = new SearchInfo(false,1,50,"1-50元");
        SearchInfo info2 = new SearchInfo(false,50,100,"50-100元");

        list.add(info);
        list.add(info1);
        list.add(info2);

        return list;
    }
    /**
     * Ends at 2000-5000 with no open-ended step, so no option covers prices above 5000.
     */
    public static List<SearchInfo> getAllPrice(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);

        SearchInfo info1 = new SearchInfo(false,1,50,"1-50元");
        SearchInfo info2 = new SearchInfo(false,50,100,"50-100元");
        SearchInfo info3 = new SearchInfo(false,100,500,"100-500元");
        SearchInfo info4 = new SearchInfo(false,500,1000,"500-1000元");
        SearchInfo info5 = new SearchInfo(false,1000,2000,"1000-2000元");
        SearchInfo info6 = new SearchInfo(false,2000,5000,"2000-5000元");
        list.add(info);
        list.add(info1);
        list.add(info2);

        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);
        return list;
    }
    /**
     * Short form of getAllJd, holding 全部 plus the 0-10 and 11-50 ranges.
     */
    public static List<SearchInfo> getLineJd(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);

        SearchInfo info1 = new SearchInfo(false,0,10,"0-10");
        SearchInfo info2 = new SearchInfo(false,11,50,"11-50");

        list.add(info);
        list.add(info1);
        list.add(info2);
        return list;
    }
    public static List<SearchInfo> getAllJd(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);

        SearchInfo info1 = new SearchInfo(false,0,10,"0-10");
        SearchInfo info2 = new SearchInfo(false,11,50,"11-50");
        SearchInfo info3 = new SearchInfo(false,100,null,"100以上");
        // Created after the open-ended entry but added before it below. The list therefore reads
        // 0-10, 11-50, 51-100, 100以上 in ascending order.
        SearchInfo info4 = new SearchInfo(false,51,100,"51-100");

        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info4);
        list.add(info3);
        return list;
    }
    /**
     * Short form of getAllWeiboFans, holding 全部 plus the first two fan ranges.
     */
    public static List<SearchInfo> getWeiboLinefans(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        // Labels count in 万 (ten thousand): 10000 shows as "1万" and 50000 as "5万", so 0 to 10000
        // reads "0-1万".
        SearchInfo info1 = new SearchInfo(false,0,10000,"0-1万");
        SearchInfo info2 = new SearchInfo(false,10000,50000,"1-5万");

        list.add(info);
        list.add(info1);
        list.add(info2);
        return list;
    }
    public static List<SearchInfo> getAllWeiboFans(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        SearchInfo info1 = new SearchInfo(false,0,10000,"0-1万");
        SearchInfo info2 = new SearchInfo(false,10000,50000,"1-5万");
        SearchInfo info3 = new SearchInfo(false,50000,100000,"5-10万");
        SearchInfo info4 = new SearchInfo(false,100000,200000,"10-20万");
        SearchInfo info5 = new SearchInfo(false,200000,400000,"20-40万");
        SearchInfo info6 = new SearchInfo(false,400000,800000,"40-80万");
        SearchInfo info7 = new SearchInfo(false,800000,1200000,"80-120万");
        SearchInfo info8 = new SearchInfo(false,1200000,2000000,"120-200万");
        // Starts at 2000000, which is 200万, with a null upper bound, so this step has no ceiling.
        SearchInfo info9 = new SearchInfo(false,2000000,null,"200万以上");

        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);
        list.add(info7);
        list.add(info8);
        list.add(info9);
        return list;
    }


    /**
     * Short form of getAllFans, holding 全部 plus the 0-100 and 100-300 ranges.
     */
    public static List<SearchInfo> getLinefans(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        SearchInfo info1 = new SearchInfo(false,0,100,"100以下");
        SearchInfo info2 = new SearchInfo(false,100,300,"100-300");

        list.add(info);
        list.add(info1);
        list.add(info2);
        return list;
    }
    /**
     * Like getAllPrice, this ends at 2000-5000 without an open-ended step.
     */
    public static List<SearchInfo> getAllFans(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        SearchInfo info1 = new SearchInfo(false,0,100,"100以下");
        SearchInfo info2 = new SearchInfo(false,100,300,"100-300");
        SearchInfo info3 = new SearchInfo(false,300,500,"300-500");
        SearchInfo info4 = new SearchInfo(false,500,1000,"500-1000");
        SearchInfo info5 = new SearchInfo(false,1000,2000,"1000-2000");
        SearchInfo info6 = new SearchInfo(false,2000,5000,"2000-5000");

        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);
        return list;
    }

    /**
     * Opens the database with the shared DbUtils config and returns every DictionaryDataInfoBean
     * row whose type column equals this code. A DbException is only printed and leaves the result
     * null, so callers must handle a null list.
     */
    public static List<DictionaryDataInfoBean> getSexData() {
        DbManager db = x.getDb(DbUtils.daoConfig);
        List<DictionaryDataInfoBean> list = null;
        try {
            list = db.selector(DictionaryDataInfoBean.class).where("type", "=", 0x01).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same query as getSexData with a different type code, and the same null result on a database
     * error.
     */
    public static List<DictionaryDataInfoBean> getHyData() {
        DbManager db = x.getDb(DbUtils.daoConfig);
        List<DictionaryDataInfoBean> list = null;
        try {
            list = db.selector(DictionaryDataInfoBean.class).where("type", "=", 0x08).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same query again, filtered on another type code.
     */
    public static List<DictionaryDataInfoBean> getAgeData() {
        DbManager db = x.getDb(DbUtils.daoConfig);
        List<DictionaryDataInfoBean> list = null;
        try {
            list = db.selector(DictionaryDataInfoBean.class).where("type", "=", 0x0d).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 分类
     */
    public static List<DictionaryDataInfoBean> getFenleiData() {
        DbManager db = x.getDb(DbUtils.daoConfig);
        List<DictionaryDataInfoBean> list = null;
        try {
            // The five local lookups in this class differ only in this type code.
            list = db.selector(DictionaryDataInfoBean.class).where("type", "=", 0x15).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same local lookup and the same null-on-error behaviour, filtered on its own type code.
     */
    public static List<DictionaryDataInfoBean> getPlatData() {
        DbManager db = x.getDb(DbUtils.daoConfig);
        List<DictionaryDataInfoBean> list = null;
        try {
            list = db.selector(DictionaryDataInfoBean.class).where("type", "=", 0x14).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds a "GetDictionaryData" request with parentID "0" and an optional list of types, then
     * sends it as JSON. The method returns at once; entries or errors arrive only through
     * callback, wrapped in RespWrapperCallback.
     */
    public static void getData(List<Integer> types, ResultCallback<List<DictionaryDataInfoBean>> callback) {
        RedRequestBody redRequestBody = new RedRequestBody("GetDictionaryData");
        redRequestBody.put("parentID", "0");
        // With null or empty types the "types" key is left out of the request entirely. Otherwise
        // each value is copied in order, so [1, 8] goes out as the JSON array [1,8].
        if (!G.isListNullOrEmpty(types)) {
            JSONArray jsonArray = new JSONArray();
            for (Integer type : types) {
                jsonArray.put(type);
            }
            redRequestBody.put("types", jsonArray);
        }

        // The body is the request object's string form under NetAide's JSON media type. The
        // request's version name and interface name go to post as separate arguments.
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        // enqueue runs the call in the background, so this method never waits on the network.
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<List<DictionaryDataInfoBean>>(callback));
    }

    /**
     * Short form of getAllLivePrice, holding 全部 plus the 1-2000 and 2000-4000 ranges.
     */
    public static List<SearchInfo> getLiveLinePrice(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        SearchInfo  info1 = new SearchInfo(false,1,2000,"1-2000元");
        SearchInfo  info2 = new SearchInfo(false,2000,4000,"2000-4000元");
        list.add(info);
        list.add(info1);
        list.add(info2);
        return list;
    }
    public static List<SearchInfo> getAllLivePrice(){
        List<SearchInfo> list = new ArrayList<>();
        SearchInfo info = new SearchInfo();
        info.setText("全部");
        info.setSelect(true);
        SearchInfo  info1 = new SearchInfo(false,1,2000,"1-2000元");
        SearchInfo  info2 = new SearchInfo(false,2000,4000,"2000-4000元");
        SearchInfo  info3 = new SearchInfo(false,4000,6000,"4000-6000元");
        SearchInfo  info4 = new SearchInfo(false,6000,8000,"6000-8000元");
        // Labels switch to 万 here: 8000 to 10000 shows as "0.8-1万", since 8000 is 0.8 of 10000.
        // The next step starts at 10000 ("1万以上") with no upper bound.
        SearchInfo  info5 = new SearchInfo(false,8000,10000,"0.8-1万");
        SearchInfo  info6 = new SearchInfo(false,10000,null,"1万以上");
        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);
        return list;
    }
}
