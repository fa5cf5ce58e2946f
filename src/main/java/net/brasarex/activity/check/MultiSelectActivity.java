/*
 * Lets the user pick up to three dictionary entries of one type, shown as tags in a TagFlowLayout.
 * The type and any earlier picks arrive in the intent. Entries are read from the local xUtils
 * database, or fetched with GetDictionaryData and saved when the database has none for that type.
 * Selection lives in each bean's select flag inside classlisttemp, which the tag click handler and
 * the reset and save buttons all read and change. Save returns the selected beans under "fenlei"
 * with result code 1000.
 */
package net.brasarex.activity.check;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.config.BaseDataUtils;

import okhttp3.RequestBody;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MultiSelectActivity extends BaseActivity {
    TextView btnSave;
    TextView tvTitle;
    Toolbar toolBar;
    TagFlowLayout flTags;
    TextView btnReset;
    /**
     * Holds the current TagAdapter so reset and refreshLabel can redraw the tags; it stays null
     * until setData runs.
     */
    private TagAdapter<List<DictionaryDataInfoBean>> adapter;
    List<DictionaryDataInfoBean> classlisttemp;
    private ArrayList<DictionaryDataInfoBean> fromList = new ArrayList<>();
    /**
     * The database handle is opened when the activity is constructed, using the shared DbUtils
     * configuration.
     */
    DbManager db = x.getDb(DbUtils.daoConfig);
    private int types;

    @Override
    protected void init() {
        // Fills the view fields through MultiSelectActivity_ViewBinding; this must happen before
        // flTags is used on the next line.
        ButterKnife.bind(context);
        // Caps the layout's own selection at three, the same limit the tag click handler enforces.
        flTags.setMaxSelectCount(3);
        types = getIntent().getIntExtra("types", 0);
        // fenlei carries earlier picks in; it may be absent, and setData skips matching in that
        // case.
        fromList = (ArrayList<DictionaryDataInfoBean>) getIntent().getSerializableExtra("fenlei");
        try {
            // Cached entries for this type are used first. A DbException is only printed, and then
            // no tags are shown.
            classlisttemp = db.selector(DictionaryDataInfoBean.class).where("type", "=", types).findAll();
            if (!G.isListNullOrEmpty(classlisttemp)) {
                setData();
            } else {
                // The server is asked only when the database has no rows for this type. On success
                // the entries are stored through BaseDataUtils.saveGlobal before they are shown.
                getIndustryConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryDataInfoBean> datas, RespPageInfo pageInfo) {
                        BaseDataUtils.saveGlobal(datas);
                        classlisttemp = datas;
                        setData();
                    }

                    // On network failure the returned message is shown as a toast.
                    @Override
                    public void onFail(String code, String msg) {
                        G.toast(msg);
                    }
                });
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a one-element types list holding just this screen's type; the response reaches the
     * callback asynchronously.
     */
    private void getIndustryConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {

        ReqBean<ReqGetDictionaryData> bean = new ReqBean<>();
        bean.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData param = new ReqGetDictionaryData();
        List<Integer> list=new ArrayList<>();
        list.add(types);
        param.setTypes(list);
        bean.setParam(param);
        RequestBody body = RequestBody.create(NetAide.JSON, bean.toString());
        NetAide.getRequestServes().post(bean.getV_name(), bean.getInterfacename(),
                body).enqueue(new RespWrapperCallback<>(callback));
    }

    private void setData() {
        if (!G.isListNullOrEmpty(classlisttemp)) {
            // Marks every entry whose dicId matches an earlier pick, so reopening the screen shows
            // the previous choices. For example, earlier picks with ids 5 and 9 set the flag on
            // the two entries with those ids.
            if (!G.isListNullOrEmpty(fromList)) {
                for (DictionaryDataInfoBean beanclass : classlisttemp) {
                    for (DictionaryDataInfoBean dictionaryDataInfoBean : fromList) {
                        if ((beanclass != null) && (dictionaryDataInfoBean != null)) {
                            if (beanclass.getDicId() == dictionaryDataInfoBean.getDicId()) {
                                beanclass.setSelect(true);
                            }
                        }
                    }
                }
            }
        }
        // A new adapter is built on each call. It reads the beans in classlisttemp directly, so
        // flag changes show after notifyDataChanged.
        flTags.setAdapter(adapter = new TagAdapter(classlisttemp) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View tvLabel = LayoutInflater.from(context).inflate(R.layout.tv_check, flTags, false);
                TextView tvTag = tvLabel.findViewById(R.id.tv_bq);
                final DictionaryDataInfoBean temp = (DictionaryDataInfoBean) o;
                if (temp != null) {
                    // Names shorter than three characters get one space on each side, so a
                    // two-character name is shown four characters wide; other names are shown as
                    // they are.
                    if (!G.isEmpty(temp.getName()) && temp.getName().length() < 3) {
                        tvTag.setText(" " + temp.getName() + " ");
                    } else {
                        tvTag.setText("" + temp.getName());
                    }
                }
                // Colors come from the bean's select flag, so every redraw brings back the stored
                // choices.
                if (temp.isSelect()) {
                    tvTag.setBackgroundResource(R.drawable.red_rd4_btn);
                    tvTag.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tvTag.setBackgroundResource(R.drawable.f2_r4_btn);
                    tvTag.setTextColor(context.getResources().getColor(R.color.color66));
                }

                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting always works. Selecting is refused with a toast once
                        // chooseCount reaches three; for example, with three tags picked, a fourth
                        // tap leaves its flag false.
                        if (temp.isSelect()) {
                            temp.setSelect(false);
                        } else {
                            if (!G.isListNullOrEmpty(classlisttemp)) {
                                int count = chooseCount();
                                if (count >= 3) {
                                    G.toast("最多只能选择3个行业");
                                } else {
                                    temp.setSelect(true);
                                }
                            }
                        }
                        // The tag is redrawn in every case, so its colors follow the flag.
                        refreshLabel(temp);
                    }
                });
                return tvLabel;
            }

            // onSelected and unSelected paint a tag when the layout itself changes its selection
            // state; the text view's click listener is what changes the select flag.
            @Override
            public void onSelected(int position, View view) {

                TextView tv = view.findViewById(R.id.tv_bq);
                tv.setBackgroundResource(R.drawable.red_rd4_btn);
                tv.setTextColor(context.getResources().getColor(R.color.white));
                super.onSelected(position, view);

            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = view.findViewById(R.id.tv_bq);
                tv.setBackgroundResource(R.drawable.f2_r4_btn);
                tv.setTextColor(context.getResources().getColor(R.color.color66));
                super.unSelected(position, view);
            }
        });
    }

    /**
     * Counts the beans whose select flag is set; it returns 0 for a null or empty list.
     */
    private int chooseCount() {
        int count = 0;
        if (!G.isListNullOrEmpty(classlisttemp)) {
            for (DictionaryDataInfoBean p : classlisttemp) {
                if (p.isSelect()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Reset clears every flag and redraws, and the screen stays open.
            case R.id.btn_reset:
                if (!G.isListNullOrEmpty(classlisttemp)) {
                    for (DictionaryDataInfoBean beanClass : classlisttemp) {
                        beanClass.setSelect(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataChanged();
                    }
                }
                break;
            case R.id.btn_save:
                if (!G.isListNullOrEmpty(classlisttemp)) {
                    // Save rebuilds fromList from the current flags, so earlier picks that were
                    // deselected are dropped. If classlisttemp is empty, the incoming list is
                    // returned unchanged.
                    fromList = new ArrayList<>();
                    for (DictionaryDataInfoBean beanClass : classlisttemp) {
                        if (beanClass.isSelect()) {
                            fromList.add(beanClass);
                        }
                    }
                }
                // The intent that started the screen is reused as the result, with fenlei replaced
                // by the new list.
                setResult(1000, getIntent().putExtra("fenlei", fromList));
                finish();
                break;
        }
    }

    private void refreshLabel(DictionaryDataInfoBean temp) {
        if (!G.isListNullOrEmpty(classlisttemp)) {
            // Finds the index of the entry with the same dicId and writes temp back there. The
            // position stays 0 when nothing matches, and with duplicate ids the last match wins.
            int position = 0;
            for (DictionaryDataInfoBean p : classlisttemp) {
                if (p != null) {
                    if (p.getDicId() == temp.getDicId()) {
                        position = classlisttemp.indexOf(p);
                    }
                }
            }
            classlisttemp.set(position, temp);
            // Redraws all the tags, not just the one that changed.
            adapter.notifyDataChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_select;
    }


}
