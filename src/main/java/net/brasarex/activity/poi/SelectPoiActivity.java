/*
 * Drives a three-level area picker with a province list, a city list and a district list. initData
 * asks the presenter for the top-level list. Each click marks the row, asks for that row's
 * children and adds the row to ll_root_selelt, which holds the chosen areas. setPois receives
 * every reply and uses its tag to choose which list to fill. The OK button returns the chosen
 * areas, either as the activity result or as a broadcast, depending on the launch extra.
 */
package net.brasarex.activity.poi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import net.brasarex.R;
import net.brasarex.activity.poi.adapter.PoiprovinceAdapter;
import net.brasarex.activity.poi.presenter.SelectPoiPresenter;
import net.brasarex.activity.poi.view.ISelectPoiView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.framwork.widget.PoiSelectRootView;
import net.brasarex.network.req.bean.ReqGetGlobalPoi;
import net.brasarex.network.resp.bean.RespGlobalPoi;

/**
 * 选择省、市、区
 */
public class SelectPoiActivity extends AbsActivity<ISelectPoiView, SelectPoiPresenter> implements ISelectPoiView {
    /**
     * Extra holding a previously chosen area list, which is handed to ll_root_selelt.init.
     */
    public static final String KEY_INTENT_OBJ = "key.intent.obj";//传递过来的对象
    public static final String KEY_RESULT_OBJ = "key.result.obj";//回传的对象
    @BindView(R.id.lv_province)
    ListView lv_province;
    @BindView(R.id.lv_city)
    ListView lv_city;
    @BindView(R.id.lv_q)
    ListView lv_q;
    @BindView(R.id.ll_root_selelt)
    PoiSelectRootView ll_root_selelt;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    TextView tv_provice_c;
    TextView tv_provice_q;
    TextView tv_provice_s;
    /**
     * The row currently marked in each column, kept so its select flag can be cleared when another
     * row is picked.
     */
    RespGlobalPoi respGlobalPoi_lv_province;
    RespGlobalPoi respGlobalPoi_lv_city;
    RespGlobalPoi respGlobalPoi_lv_q;
    PoiprovinceAdapter poiprovinceAdapter;
    PoiprovinceAdapter cityAdapter;
    PoiprovinceAdapter qAdapter;
    List<RespGlobalPoi> list_province;
    /**
     * Children of the chosen province, paired with that province; set only when the tag-1 reply
     * reaches setPois.
     */
    Pair<RespGlobalPoi, List<RespGlobalPoi>> list_city;
    /**
     * Children of the chosen city, paired with that city; set by the tag-2 reply and reset to null
     * when the province changes.
     */
    Pair<RespGlobalPoi, List<RespGlobalPoi>> list_q;
    SelectPoiPresenter selectPoiPresenter;
    DialogView dialogView;
    /**
     * -1 when the launch intent has no "fromsearch" extra; this decides how tv_ok hands back the
     * selection.
     */
    private int fromsearch=-1;



    @Override
    protected int getlayouts() {
        return R.layout.activity_select_poi;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        fromsearch=getIntent().getIntExtra("fromsearch",-1);
        initData();
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RespGlobalPoi respGlobalPoi = list_province.get(position);
                //说明点击了相同省，不需要做任何操作
                if (list_city != null && list_city.first.getPoiId() == respGlobalPoi.getPoiId()) {
                    return;
                }
                if (respGlobalPoi_lv_province != null) {
                    respGlobalPoi_lv_province.setSelect(false);
                }
                respGlobalPoi_lv_province = respGlobalPoi;
                respGlobalPoi_lv_province.setSelect(true);
                poiprovinceAdapter.notifyDataSetChanged();
                // Children of a province are requested with type 4. The Pair tag 1 tells setPois
                // to fill the city column.
                ReqGetGlobalPoi reqGetGlobalPoi = new ReqGetGlobalPoi();
                reqGetGlobalPoi.setChinaFlag(true);
                reqGetGlobalPoi.setType(4);
                reqGetGlobalPoi.setParentPoiId(respGlobalPoi.getPoiId());
                selectPoiPresenter.getPoi(new Pair<>(1, respGlobalPoi), reqGetGlobalPoi);
                // The city and district columns are emptied, and list_q is dropped, so entries
                // from the old province cannot be clicked.
                cityAdapter.clear();
                qAdapter.clear();
                list_q = null;
                addPoiGroupView(respGlobalPoi);


            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list_city.second, the list that cityAdapter was given in
                // setPois.
                RespGlobalPoi respGlobalPoi = list_city.second.get(position);
                //说明点击了相同市，不需要做任何操作
                if (list_q != null && list_q.first.getPoiId() == respGlobalPoi.getPoiId()) {
                    return;
                }
                if (respGlobalPoi_lv_city != null) {
                    respGlobalPoi_lv_city.setSelect(false);
                }
                respGlobalPoi_lv_city = respGlobalPoi;
                respGlobalPoi_lv_city.setSelect(true);
                cityAdapter.notifyDataSetChanged();
                ReqGetGlobalPoi reqGetGlobalPoi = new ReqGetGlobalPoi();
                reqGetGlobalPoi.setChinaFlag(true);
                // Type 5 requests the children of a city. Tag 2 routes the reply to the district
                // column.
                reqGetGlobalPoi.setType(5);
                reqGetGlobalPoi.setParentPoiId(respGlobalPoi.getPoiId());
                // The clicked city is linked to its province, taken from list_city.first, before
                // it is added to the chosen-area view.
                respGlobalPoi.setV_parentPoi(list_city.first);
                qAdapter.clear();
                selectPoiPresenter.getPoi(new Pair<>(2, respGlobalPoi), reqGetGlobalPoi);
                addPoiGroupView(respGlobalPoi);

            }
        });
        lv_q.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RespGlobalPoi respGlobalPoi = list_q.second.get(position);
                if (respGlobalPoi_lv_q != null) {
                    respGlobalPoi_lv_q.setSelect(false);
                }
                respGlobalPoi_lv_q = respGlobalPoi;
                respGlobalPoi_lv_q.setSelect(true);
                qAdapter.notifyDataSetChanged();
                // A district has no further level, so no request is made; it is only linked to its
                // city and added.
                respGlobalPoi.setV_parentPoi(list_q.first);
                addPoiGroupView(respGlobalPoi);


            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to ArrayList makes putExtra use its Serializable overload. The cast
                // requires getSelectPoi to return an ArrayList.
                List<RespGlobalPoi> list=ll_root_selelt.getSelectPoi();

                // With no fromsearch extra, the launching intent is reused to carry the list back
                // to the caller.
                if(fromsearch==-1){
                    getIntent().putExtra(KEY_RESULT_OBJ, (ArrayList) list);
                    // The launching intent is reused to carry the result
                    // back.
                    setResult(RESULT_OK, getIntent());
                }else {
                    // Values 1 to 5 each send the same choose-area broadcast with the list under
                    // "arealist". Any other value sends nothing, and the activity still finishes.
                    switch (fromsearch){
                        case 1:
                            context.sendBroadcast(new Intent("net.brasarex.choosearea").putExtra("arealist",(ArrayList) list));
                            break;
                        case 2:
                            context.sendBroadcast(new Intent("net.brasarex.choosearea").putExtra("arealist",(ArrayList) list));
                            break;
                        case 3:
                            context.sendBroadcast(new Intent("net.brasarex.choosearea").putExtra("arealist",(ArrayList) list));
                            break;
                        case 4:
                            context.sendBroadcast(new Intent("net.brasarex.choosearea").putExtra("arealist",(ArrayList) list));
                            break;
                        case 5:
                            context.sendBroadcast(new Intent("net.brasarex.choosearea").putExtra("arealist",(ArrayList) list));
                            break;
                    }
                }
                finish();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties only the chosen-area view; the row marks and the loaded columns stay as
                // they are.
                ll_root_selelt.clear();
            }
        });
    }

    /**
     * selectPoiPresenter must already be set by initPresenter, because this method calls it at
     * once.
     */
    public void initData() {
        ReqGetGlobalPoi reqGetGlobalPoi = new ReqGetGlobalPoi();
        reqGetGlobalPoi.setChinaFlag(true);
        reqGetGlobalPoi.setType(3);
        List<RespGlobalPoi> list_poi_group = (List<RespGlobalPoi>) getIntent().getSerializableExtra(KEY_INTENT_OBJ);

        // The plain string tag "0" is not a Pair, so setPois stores the reply as the province
        // list.
        selectPoiPresenter.getPoi("0", reqGetGlobalPoi);
        poiprovinceAdapter = new PoiprovinceAdapter(this, null);
        cityAdapter = new PoiprovinceAdapter(this, null);
        qAdapter = new PoiprovinceAdapter(this, null);
        lv_province.setAdapter(poiprovinceAdapter);
        lv_city.setAdapter(cityAdapter);
        lv_q.setAdapter(qAdapter);
        // A null extra is passed on unchanged when the caller supplied no earlier selection.
        ll_root_selelt.init(list_poi_group);
    }

    @Override
    public void setPois(Object obj, List<RespGlobalPoi> list_province) {
        if (obj instanceof Pair) {
            Pair<Integer, RespGlobalPoi> pair = (Pair) obj;
            if (pair.first == 1) {
                list_city = new Pair<>(pair.second, list_province);
                cityAdapter.setData(list_province);
            } else if (pair.first == 2) {
                list_q = new Pair<>(pair.second, list_province);
                qAdapter.setData(list_province);
            }
            // A Pair tag other than 1 or 2 is ignored. Because of this return, such a reply never
            // replaces the province list.
            return;
        }
        this.list_province = list_province;
        poiprovinceAdapter.setData(list_province);

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public MyBasePresenter initPresenter() {
        // The presenter is also kept in a field so the click handlers and initData can call it
        // directly.
        return selectPoiPresenter = new SelectPoiPresenter();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void showDialog(String message) {
        // The dialog is created on first use and reused by later calls. dismissDialog does nothing
        // if it was never shown.
        if (dialogView == null) {
            dialogView = new DialogView(this);
        }
        dialogView.show();
        dialogView.setMessage(message);
    }

    @Override
    public void dismissDialog() {
        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }
    }

    public void addPoiGroupView(RespGlobalPoi respGlobalPoi) {
        ll_root_selelt.addView(respGlobalPoi);

    }

}
