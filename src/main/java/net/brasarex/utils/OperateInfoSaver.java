/*
 * Keeps app-wide settings and cached server data in one private SharedPreferences file, through
 * static getters and setters keyed by fixed strings. init must run first, because every method
 * uses the static sp field and would throw NullPointerException while it is still null. Most
 * values are flat strings, numbers or flags. Category and news-column lists are stored as JSON
 * text and parsed back into beans on read. News items are stored as an array of one-key objects,
 * each mapping a category key to its items.
 */
package net.brasarex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.brasarex.bean.CateGoryBean;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.bean.ToutiaoSpecies;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperateInfoSaver {

    /**
     * Only set by init; the methods work through the preferences handle below.
     */
    private static Context ctx;

    private static SharedPreferences sp;

    private final static String SP_NAME = "redpeople_operateinfo";

    public static void init(Context ctx) {
        OperateInfoSaver.ctx = ctx;
        sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setVersionOnline(int version) {
        // commit writes synchronously on the calling thread, as every setter here does. The getter
        // returns 0 when no version was stored.
        sp.edit().putInt("versionNo", version).commit();
    }

    public static int getVersionOnline() {
        return sp.getInt("versionNo", 0);
    }

    public static void setHasGetPro(boolean hasget) {
        sp.edit().putBoolean("getPro", hasget).commit();
    }

    public static boolean getHasGetPro() {
        return sp.getBoolean("getPro", false);
    }

    public static void setHasGetCity(boolean hasget) {
        //当前城市是否获取过的保存
        sp.edit().putBoolean("getCity", hasget).commit();
    }

    public static boolean getHasGetCity() {
        //获取城市是否 获取过
        return sp.getBoolean("getCity", false);
    }

    public static void setHasGetDis(boolean hasget) {
        //当前地区是否获取过的保存
        sp.edit().putBoolean("getDis", hasget).commit();
    }

    public static boolean getHasGetDis() {
        //获取地区是否 获取过
        return sp.getBoolean("getDis", false);
    }
    public static void saveDuoduoRate(float rate) {
        sp.edit().putFloat("duoduoRate", rate).commit();
    }

    public static float getDuoduoRate() {
        return sp.getFloat("duoduoRate", 0);
    }
    public static void saveVideoUrl(String url){
        Log.e("videourl","video="+url);
        sp.edit().putString("videoUrl", url).commit();
    }
    public static String getvideoUrl(){
        return sp.getString("videoUrl","");
    }
    public static void saveDeviceId(String deviceId){
        sp.edit().putString("deviceId", deviceId).commit();
    }
    public static String getDeviceId(){
        return sp.getString("deviceId","");
    }

    /**
     * 保存 极光推送的 PUSHID
     */
    public static void saveJpPushId(String pushId) {
        sp.edit().putString("jgPushID", pushId).commit();
    }

    public static String getJpPushId() {
        return sp.getString("jgPushID", "");
    }

    /***
     *  微博授权同步至qq和空间是是否弹出提示
     */
    public static boolean getIntroWeiboQQzoneTipsShow() {
        // Defaults to true, so the tip counts as shown until false is saved.
        return sp.getBoolean("introweiboqqzoneTips", true);
    }

    public static void saveIntroWeiboQQzoneTipsShow(boolean show) {
        sp.edit().putBoolean("introweiboqqzoneTips", show).commit();
    }

    /***
     * 启动页信息列表
     */
    public static void saveStartPicInfo(String info) {
        sp.edit().putString("startPicList", info).commit();
    }
    /***启动页获取时间保存*/
    public static void saveStartPicInfoTime(String time) {
        sp.edit().putString("getPictime", time).commit();
    }

    public static String getStartPicInfo() {
        return sp.getString("startPicList", "");
    }
    public static String getPicInfoTime() {
        return sp.getString("getPictime", "");
    }
    /***
     * 保存分类信息列表
     */
    public static void saveCateGoryInfo(String str) {
        sp.edit().putString("cateinfo", str).commit();
    }

    /**
     * Parses the saved text as a JSON array. When nothing was saved, the empty string fails to
     * parse, the exception is caught and null is returned rather than an empty list, so callers
     * must check for null.
     */
    public static List<CateGoryBean> getCateGoryInfo() {
        String tostr = sp.getString("cateinfo", "");
        G.look("cateinfo="+tostr);
        List<CateGoryBean> list = null;
        try {
            list = MJsonUtils.getCommonList(CateGoryBean.class, new JSONArray(tostr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /***
     * 保存新闻栏目信息列表
     */
    public static void saveNewsColumnInfo(String str) {
        sp.edit().putString("newscateinfo", str).commit();
    }

    /**
     * Behaves like getCateGoryInfo: the result is null, not an empty list, when the stored text is
     * missing or is not a JSON array.
     */
    public static List<ToutiaoSpecies> getNewsColumnInfo() {
        String tostr = sp.getString("newscateinfo", "");
        G.look("cateinfo="+tostr);
        List<ToutiaoSpecies> list = null;
        try {
            list = MJsonUtils.getCommonList(ToutiaoSpecies.class, new JSONArray(tostr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }



    private static void saveToutiao(String toutiao) {
        sp.edit().putString("toutiao", toutiao).commit();
    }

    /**
     * Each map entry becomes one JSON object with the entry's key mapped to its item array, and
     * these objects are collected into one array. Items without an ad are always kept. An entry
     * with a null or empty list still adds an empty object. A null map leaves the stored value
     * unchanged.
     */
    public static void toutiaolistTostr(Map<String, List<ToutiaoBean>> map) {
        if(map != null) {
            JSONArray jsonArray = new JSONArray();
            Iterator<Map.Entry<String, List<ToutiaoBean>>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<ToutiaoBean>> entry = iterator.next();
                JSONObject json = new JSONObject();

                JSONArray beanArray = new JSONArray();
                List<ToutiaoBean> toutiaoList = entry.getValue();
                if (!G.isListNullOrEmpty(toutiaoList)) {
                    for (ToutiaoBean bean : toutiaoList) {
                        if (bean.getAd() == null) {
                            beanArray.put(com.alibaba.fastjson.JSONObject.toJSON(bean));
                        }else{
                            if(bean.getAd()!=null&&bean.getAd().getError_code()==0){//对于头条广告的处理，若获取失败 则不进行出口的保存。 单纯的进行纯头条的缓存
                                beanArray.put(com.alibaba.fastjson.JSONObject.toJSON(bean));
                            }
                        }

                    }
                    try {
                        json.put(entry.getKey(), beanArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                jsonArray.put(json);
                // The whole array built so far is written after every entry, so the final write
                // holds all entries. An empty map writes nothing and keeps the old value.
                saveToutiao("" + jsonArray);
            }
        }
    }

    /**
     * Scans every stored object and takes items only from those holding the given key. Returns an
     * empty list, never null, when nothing is stored or the text is not valid JSON.
     */
    public static List<ToutiaoBean> getToutiaolist(String key) {
        List<ToutiaoBean> toutiaoList = new ArrayList<>();
        String toutiaoStr = sp.getString("toutiao", "");
        G.look("toutiaoStr="+toutiaoStr);
        if (!G.isEmpty(toutiaoStr)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(toutiaoStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    // each stored object holds a single category; skip the others
                    JSONArray beanArray = json.optJSONArray(key);
                    if (beanArray == null) {
                        continue;
                    }
                    for (int j = 0; j < beanArray.length(); j++) {
                        ToutiaoBean bean = GsonUtils.parseGson((String) beanArray.get(j), ToutiaoBean.class);
                        toutiaoList.add(bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return toutiaoList;
    }


    public static void setPtUser(boolean isPtuser) {
        sp.edit().putBoolean("ptuser", isPtuser).commit();
    }

    //是否平台用户
    public static boolean getPtUser() {
        // Defaults to true: a user counts as a platform user until false is saved.
        return sp.getBoolean("ptuser", true);
    }
}
