/*
 * Lets the user choose articles from a paged, searchable and filterable list (up to 20 through the
 * selection paths here), or enter a custom article URL, and passes the choice to
 * ActivityToufTaskTemp. If that activity's instance already exists, the choice goes back as a
 * result; otherwise that activity is started. getArticleList sends the query through
 * executorThread, and the reply reaches handler by message code. handler merges each page into
 * mDatas and rebuilds sparseArray, the per-row checked flags, by matching article ids against
 * mEmptyDatas. mEmptyDatas is the selection list, shared with both adapters. Select-all, single
 * toggles, deletes and results from AdEmptyListActivity each update these three structures
 * together.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import net.brasarex.Listener.FTBackCall;
import net.brasarex.R;
import net.brasarex.adapter.AdArticleEmptyAdapter;
import net.brasarex.adapter.AdListArticleAdapter;
import net.brasarex.adapter.AdListArticleTypeAdapter;
import net.brasarex.adapter.DeleteImage;
import net.brasarex.entity.ArticleDataInfo;
import net.brasarex.entity.ArticleInfo;
import net.brasarex.task.GetArticleListTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.view.MyRadioButton;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 设置文章页
 */
public class AdListActivity extends Activity implements DeleteImage, View.OnClickListener, RadioGroup.OnCheckedChangeListener, IXListViewRefreshListener, IXListViewLoadMore {
    /**
     * Result code used with setResult when the choice is returned to an existing
     * ActivityToufTaskTemp instead of starting a new one.
     */
    public static final int AD_CODE = 8;
    /**
     * Extra key read from the incoming intent and written into outgoing intents for the custom URL
     * mode.
     */
    public static final String ARTICLE_URL = "article_url";
    /**
     * Bundle key for the serialized selection list, used for the incoming intent,
     * AdEmptyListActivity and ActivityToufTaskTemp.
     */
    public static final String AD_DATA = "data";
    private Context mContext;
    private CheckBox cb_all;
    private EditText et_ss;
    private View tv_null_hint;
    private XListView gv_ad;
    private AdListArticleAdapter adapter;
    private AdArticleEmptyAdapter mAdapter;
    /**
     * Rows loaded so far across all requested pages; a row's position here is also its key in
     * sparseArray.
     */
    private List<ArticleDataInfo> mDatas = new ArrayList<>();
    /**
     * Currently selected articles; adapter and mAdapter both hold this same list, so it is changed
     * in place and never reassigned.
     */
    private List<ArticleDataInfo> mEmptyDatas = new ArrayList<>();
    /**
     * Maps mDatas position i to whether that row is selected; keys are inserted as 0..n-1 in
     * order, so key i and index i match for get and setValueAt.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<Boolean>();
    private String accountId;
    /**
     * Selection list received through the launching intent under AD_DATA.
     */
    private List<ArticleDataInfo> infos;
    private View fl_customize;
    private View ll_article_type;
    private EditText et_customize_article_url;
    private View fl_hint;
    private ExecutorThread executorThread;
    private LinearLayout ll_sch;
    private MyRadioButton rb_article_type;

    private MyRadioButton rb_article_customize;
    private RadioGroup rg_article;
    private TextView tv_sch;
    private TextView tv_select_num;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Created while the activity is constructed, so the Handler binds to the main looper and its
     * results touch views on the UI thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GET_ARTICLE_LIST_SUCCCED:
                    tv_null_hint.setVisibility(View.GONE);
                    if (msg.obj instanceof List<?>) {
                        gv_ad.setVisibility(View.VISIBLE);
                        gv_ad.stopLoadMore();
                        gv_ad.stopRefresh();

                        List<ArticleDataInfo> infos = (List<ArticleDataInfo>) msg.obj;
                        // A page with fewer than 10 rows counts as the last one: 7 rows turns off
                        // pull-to-load, while 10 rows keeps it on.
                        if (infos.size() < 10) {
                            gv_ad.disablePullLoad();
                        } else {
                            gv_ad.setPullLoadEnable(AdListActivity.this);
                        }

                        // Page 1 replaces the list and its flags; any later page is appended.
                        if (page == 1) {
                            mDatas.removeAll(mDatas);
                            sparseArray.clear();
                        }
                        mDatas.addAll(infos);

                        // Flags are rebuilt for every row, not just new ones, by matching ids
                        // against the selection, so choices survive a refresh or a new search: if
                        // selected id 42 now sits at row 3, key 3 becomes true.
                        for (int i = 0; i < mDatas.size(); i++) {
                            sparseArray.put(i, false);
                            if (mEmptyDatas.size() > 0) {
                                for (int j = 0; j < mEmptyDatas.size(); j++) {
                                    if (mEmptyDatas.get(j).getArticle_id() == mDatas.get(i).getArticle_id()) {
                                        sparseArray.put(i, true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when obj is not a List, so the list simply redraws its current
                    // rows.
                    adapter.notifyDataSetChanged();
                    break;
                case GET_ARTICLE_LIST_ERROR:
                    gv_ad.stopLoadMore();
                    gv_ad.stopRefresh();
                    // A failed first page clears rows and flags and shows the empty hint; a failed
                    // later page undoes the increment from onLoadMore, so if page 3 fails, page
                    // goes back to 2 and the next load-more asks for 3 again.
                    if (page == 1) {
                        tv_null_hint.setVisibility(View.VISIBLE);
                        mDatas.removeAll(mDatas);
                        sparseArray.clear();
                        adapter.notifyDataSetChanged();
                        gv_ad.setVisibility(View.GONE);
                    } else {
                        page--;
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * 文章列表请求结果
     */
    private final int GET_ARTICLE_LIST_SUCCCED = 1, GET_ARTICLE_LIST_ERROR = 2;
    /**
     * 1-based page of the latest request; search, refresh and filter choice reset it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    private String message = "";
    /**
     * Filter type id; it stays -1 until a filter option is picked and is sent as the string "-1".
     */
    private int typeId = -1;

    /**
     * 为false时,取消全选不清空已选文章
     */
    private boolean cb_flag = true;

    /**
     * Set once the user closes the hint banner, so showArticleType does not show it again.
     */
    private boolean hintFlag = false;
    private GetArticleListTask getArticleListTask;
    /**
     * Filter options filled by GetArticleListTask and shown by showSchDate.
     */
    private ArrayList<ArticleInfo> listSchDate = new ArrayList<ArticleInfo>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.customize_article_layout);

        // Falls back to an empty account id when none is stored.
        accountId = SharedPreferencesDB.getInstance(mContext).getString("accountId", "");
        executorThread = ExecutorThread.getExecutorThread();

        // Views and the adapter must exist before either request, because getArticleList reads
        // et_ss and handler updates the adapter.
        initView();
        getListSchDate();
        getArticleList();

    }

    /**
     * 获取文章列表
     */
    private void getArticleList() {
        // The search text is read on every call, so load-more and refresh keep the query that is
        // currently typed.
        message = "" + et_ss.getText();
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("accountId", accountId);
        parms.put("page", "" + page);
        parms.put("message", message);
        parms.put("typeId", "" + typeId);
        // Runs asynchronously; the outcome arrives in handler as GET_ARTICLE_LIST_SUCCCED or
        // GET_ARTICLE_LIST_ERROR.
        executorThread.getArticleList(mContext, parms, handler, GET_ARTICLE_LIST_SUCCCED, GET_ARTICLE_LIST_ERROR);

    }

    /**
     * 获取筛选条件列表
     */
    private void getListSchDate() {
        // A loading dialog stays up until the filter option request calls back.
        final DialogView dialog = new DialogView(mContext);
        dialog.show();
        dialog.setMessage(R.string.text_loading);

        // On success the returned options are appended to listSchDate; on failure the whole
        // activity finishes, because the filter list is needed.
        getArticleListTask = new GetArticleListTask(mContext, 2, accountId, new FTBackCall() {

            @Override
            public void backCall(int type, boolean flag, Object object) {
                if (dialog != null) {
                    dialog.close();
                    if (flag) {
                        if (object instanceof List<?>) {
                            listSchDate.addAll((List<ArticleInfo>) object);
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
        // Each call runs the task on a new cached thread pool rather than on the default serial
        // executor.
        getArticleListTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void initView() {
        tv_null_hint = findViewById(R.id.tv_null_hint);
        cb_all = (CheckBox) findViewById(R.id.cb_all);
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all adds unselected rows in list order until the selection holds 20 items
                // or the rows run out; with nothing selected and 30 rows loaded, rows 0 to 19 are
                // added.
                if (isChecked) {
                    int i = 0;
                    while (mEmptyDatas.size() < 20 && i < sparseArray.size()) {
                        // Stops the loop when sparseArray holds more keys than mDatas has rows;
                        // setting i to 20 has no effect because of the break.
                        if (i >= mDatas.size()) {
                            i = 20;
                            break;
                        }
                        if (sparseArray.size() > i) {
                            if (sparseArray.get(i) == null || sparseArray.get(i) == false) {
                                sparseArray.setValueAt(i, true);
                                mEmptyDatas.add(mDatas.get(i));
                            }
                            i++;
                        } else {
                            break;
                        }

                    }
                    tv_select_num.setText("已选:" + mEmptyDatas.size());
                    adapter.notifyDataSetChanged();
                } else {
                    // cb_flag is false only when changeData unchecked the box for a single toggle;
                    // that uncheck keeps the selection and resets the flag, while an uncheck by
                    // the user clears everything.
                    if (!cb_flag) {
                        cb_flag = true;
                    } else {
                        // Clearing the selection also resets every row flag, so the list and the
                        // count label agree.
                        mEmptyDatas.removeAll(mEmptyDatas);
                        for (int i = 0; i < sparseArray.size(); i++) {
                            sparseArray.setValueAt(i, false);
                        }
                        tv_select_num.setText("已选:" + mEmptyDatas.size());
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
        findViewById(R.id.btn_ss).setOnClickListener(this);
        et_ss = (EditText) findViewById(R.id.et_ss);
        tv_sch = (TextView) findViewById(R.id.tv_sch);
        tv_sch.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_go_implant_ad).setOnClickListener(this);
        fl_hint = findViewById(R.id.fl_hint);
        tv_select_num = (TextView) findViewById(R.id.tv_select_num);
        tv_select_num.setOnClickListener(this);
        ll_sch = (LinearLayout) findViewById(R.id.ll_sch);
        gv_ad = (XListView) findViewById(R.id.gv_ad);
        // This activity serves as both the pull-to-refresh and the pull-to-load listener.
        gv_ad.setPullRefreshEnable(this);
        gv_ad.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
        gv_ad.setPullLoadEnable(this);
        gv_ad.NotRefreshAtBegin();
        rg_article = (RadioGroup) findViewById(R.id.rg_article);
        rg_article.setOnCheckedChangeListener(this);
        et_customize_article_url = (EditText) findViewById(R.id.et_customize_article_url);

        findViewById(R.id.btn_confrim).setOnClickListener(this);
        // The row adapter reads sparseArray by reference, so flag changes made here appear after
        // notifyDataSetChanged.
        adapter = new AdListArticleAdapter(mContext, mDatas, this);
        mAdapter = new AdArticleEmptyAdapter(mContext, mEmptyDatas, this);
        adapter.setSparseArray(sparseArray);
        gv_ad.setAdapter(adapter);
        fl_customize = findViewById(R.id.fl_customize);
        ll_article_type = findViewById(R.id.ll_article_type);
        findViewById(R.id.btn_back).setOnClickListener(this);
        rb_article_type = (MyRadioButton) findViewById(R.id.rb_article_type);
        rb_article_customize = (MyRadioButton) findViewById(R.id.rb_article_customize);
        // The article-type panel is the default before the intent is read.
        showArticleType();

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // An incoming selection replaces the current one and switches to type mode; its row
            // flags are set later, when handler matches ids on the first page load.
            if (bundle.get(AD_DATA) != null) {

                if (mEmptyDatas != null) {
                    mEmptyDatas.removeAll(mEmptyDatas);
                }
                // Checking a radio button fires onCheckedChanged, which switches the visible
                // panel.
                rb_article_type.setChecked(true);
                infos = (List<ArticleDataInfo>) bundle.get(AD_DATA);
                mEmptyDatas.addAll(infos);
                tv_select_num.setText("已选:" + mEmptyDatas.size());
            } else if (intent != null && intent.getStringExtra(ARTICLE_URL) != null) {
                rb_article_customize.setChecked(true);
                String url = intent.getStringExtra(ARTICLE_URL);
                et_customize_article_url.setText(url);
            }

        } else if (intent != null && intent.getStringExtra(ARTICLE_URL) != null) {
            rb_article_customize.setChecked(true);
            String url = intent.getStringExtra(ARTICLE_URL);
            et_customize_article_url.setText(url);
        }

    }

    private void showArticleType() {
        fl_customize.setVisibility(View.GONE);
        ll_article_type.setVisibility(View.VISIBLE);
        ll_sch.setVisibility(View.VISIBLE);
        cb_all.setVisibility(View.VISIBLE);
        if (!hintFlag) {
            fl_hint.setVisibility(View.VISIBLE);
        }
        tv_select_num.setVisibility(View.VISIBLE);

    }

    private void showCustomize() {
        ll_article_type.setVisibility(View.GONE);
        ll_sch.setVisibility(View.GONE);
        fl_customize.setVisibility(View.VISIBLE);
        cb_all.setVisibility(View.GONE);
        tv_select_num.setVisibility(View.GONE);
        fl_hint.setVisibility(View.GONE);

    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean flag;
        // Action 4 is MotionEvent.ACTION_OUTSIDE; a touch outside the window closes the activity
        // and is reported as handled.
        if (4 == event.getAction()) {
            finish();
            flag = true;
        } else {
            flag = super.onTouchEvent(event);
        }
        return flag;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void deleteImage(View view, int position) {
        switch (view.getId()) {
            case R.id.rb_ad_type:
                changeData(position);
                break;
            case R.id.delete_iv:
                changeEmptyData(position);
                break;

            case R.id.ll_article:
                if (position < mDatas.size()) {
                    ArticleDataInfo mData = mDatas.get(position);
                    intentToWeb(this, mData.getArticle_title(), mData.getFrom_url());

                }
                break;
            default:
                break;
        }

    }

    /**
     * 点击删除图片时
     *
     * @param position
     */
    private void changeEmptyData(int position) {
        // indexOf depends on ArticleDataInfo equality, not article id; when no row matches, only
        // the selection entry is removed and no flag changes.
        int loaction = mDatas.indexOf(mEmptyDatas.get(position));
        if (loaction != -1) {
            sparseArray.setValueAt(loaction, false);
        }
        // Removed after the lookup, because the lookup reads this same position.
        mEmptyDatas.remove(position);
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    private void showToast(String content) {
        Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 当视图的数据改变时
     *
     * @param position
     */
    private void changeData(int position) {
        LogUtil.d("  position " + mDatas.get(position));
        // At the 20-item cap a tap can only deselect: with 20 selected, tapping selected row 5
        // turns its flag false and drops it, leaving 19, while tapping an unselected row shows the
        // limit toast and changes nothing.
        if (mEmptyDatas.size() >= 20) {
            if (!sparseArray.get(position)) {
                showToast("最多选择20项!");
            }
            sparseArray.setValueAt(position, false);
            int loaction = mEmptyDatas.indexOf(mDatas.get(position));
            if (loaction != -1) {
                mEmptyDatas.remove(loaction);
            }
        } else {
            // A single toggle while select-all is checked unchecks the box with cb_flag false, so
            // the listener keeps the selection.
            if (cb_all.isChecked()) {
                cb_flag = false;
                cb_all.setChecked(false);
            }
            if (position < mDatas.size()) {
                // A row is toggled only while its flag list matches mDatas in size, so that
                // position i refers to the same row in both.
                if (mDatas.size() == sparseArray.size()) {
                    boolean flag = sparseArray.get(position);
                    sparseArray.setValueAt(position, !flag);
                    if (!flag) {
                        mEmptyDatas.add(mDatas.get(position));
                    } else {
                        if (mEmptyDatas.size() > 0) {// 如果集合中大于0
                            // This check only writes a log line; the loop below removes the item
                            // by article id.
                            if (mEmptyDatas.indexOf(mDatas.get(position).getArticle_id()) != -1) {
                                LogUtil.d("存在");
                            } else {
                                LogUtil.d("不存在");
                            }
                            for (int j = 0; j < mEmptyDatas.size(); j++) {
                                if (mEmptyDatas.get(j).getArticle_id() == mDatas.get(position).getArticle_id()) {
                                    mEmptyDatas.remove(j);
                                    break;
                                }
                            }
                        } else {
                            showToast("没有匹配的!");
                        }
                    }
                } else {
                    showToast("大小不对!");
                }
                LogUtil.w("  mEmptyDatas " + mEmptyDatas.toString());
            } else {
                showToast("出问题了!");
            }
        }

        // The count label is refreshed on every path, including the cap and error toasts.
        tv_select_num.setText("已选:" + mEmptyDatas.size());
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every row flag and the whole selection, then redraws both adapters.
     */
    private void emptyData() {
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray.setValueAt(i, false);
        }
        mEmptyDatas.removeAll(mEmptyDatas);
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击时间排序所展现的选择列表
     *
     * @param v
     */
    private void showSchDate(View v) {
        // A new popup and adapter are built on each call.
        ListPopupWindowOrder popup2 = null;
        if (popup2 == null) {
            AdListArticleTypeAdapter typeAdapter2 = new AdListArticleTypeAdapter(mContext, listSchDate);
            popup2 = new ListPopupWindowOrder(this);
            popup2.setAdapter(typeAdapter2);
            popup2.setOnPopupItemClickListener(new ListPopupWindowOrder.OnPopupItemClickListener() {

                @Override
                public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a filter sets typeId and reloads from page 1, using whatever search
                    // text is currently typed.
                    ArticleInfo info = listSchDate.get(position);
                    tv_sch.setText("" + info.getCode_name());
                    typeId = info.getCode_id();
                    page = 1;
                    getArticleList();
                }
            });
        }

        // 点击边界外使其消失
        popup2.setOutsideTouchable(true);
        popup2.showAsDropDown(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ss:
                // A new search always starts again from page 1.
                page = 1;
                message = et_ss.getText().toString();
                getArticleList();
                break;
            case R.id.iv_close:
                hintFlag = true;
                fl_hint.setVisibility(View.GONE);
                break;
            case R.id.tv_go_implant_ad:
                if (rg_article.getCheckedRadioButtonId() == R.id.rb_article_type) {

                    startToufuType();
                } else if (rg_article.getCheckedRadioButtonId() == R.id.rb_article_customize) {
                    startToufuCustomize();
                }

                break;
            case R.id.tv_select_num:
                // An empty selection shows a toast; otherwise AdEmptyListActivity opens with the
                // selection, using request code 1, and onActivityResult handles its answer.
                if (mEmptyDatas.size() < 1) {
                    ToastUtil.show(mContext, "还未选择文章!");
                } else {
                    Intent intent = new Intent(mContext, AdEmptyListActivity.class);
                    Bundle bun = new Bundle();
                    bun.putSerializable(AD_DATA, (Serializable) mEmptyDatas);
                    intent.putExtras(bun);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.btn_empty:
                emptyData();
                break;
            case R.id.tv_sch:
                showSchDate(v);
                break;
            default:
                break;
        }
    }

    /**
     * 开始投放自定义类型
     */
    private void startToufuCustomize() {
        String url = et_customize_article_url.getText().toString();
        // An empty URL field stops here with a toast.
        if (url == null || url.isEmpty()) {
            showToast("请填写自定义文章路径!");
            return;

        } else {
            if (url.indexOf("http") == -1) {
                url = "http://" + url;
            }
            if (!CheckMobileAndEmail.isWebsiteChain(url)) {
                showToast("自定义文章路径不正确!");
            } else {
                // An existing ActivityToufTaskTemp receives the URL as an AD_CODE result;
                // otherwise a new one is started. Both paths then finish this activity.
                if (ActivityToufTaskTemp.instance != null) {
                    Intent intent = new Intent();
                    intent.putExtra(ARTICLE_URL, url);
                    setResult(AD_CODE, intent);
                } else {
                    Intent intent = new Intent(mContext, ActivityToufTaskTemp.class);
                    intent.putExtra(ARTICLE_URL, url);
                    startActivity(intent);
                }
                finish();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                List<ArticleDataInfo> infos = (List<ArticleDataInfo>) bundle.getSerializable(AD_DATA);
                if (infos == null) {
                    ToastUtil.show(mContext, "null");
                } else {
                    tv_select_num.setText("已选:" + infos.size());
                    if (mEmptyDatas == null) {
                        mEmptyDatas.addAll(infos);
                        updataData();
                    } else {
                        // The selection is replaced and the flags resynced only when the count
                        // changed: with 5 selected, a returned list of 3 replaces them, while a
                        // returned list of 5 is ignored.
                        if (mEmptyDatas.size() != infos.size()) {
                            mEmptyDatas.removeAll(mEmptyDatas);
                            mEmptyDatas.addAll(infos);
                            updataData();
                        }
                    }

                }
            }
        }
    }

    /**
     * 按已选文章同步列表的选中状态
     */
    private void updataData() {
        // Uses setValueAt for each mDatas index, so sparseArray must hold at least mDatas.size()
        // entries, as it does after handler rebuilds it.
        for (int i = 0; i < mDatas.size(); i++) {
            sparseArray.setValueAt(i, false);
            if (mEmptyDatas.size() > 0) {
                for (int j = 0; j < mEmptyDatas.size(); j++) {
                    if (mEmptyDatas.get(j).getArticle_id() == mDatas.get(i).getArticle_id()) {
                        sparseArray.setValueAt(i, true);
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 开始投放文章类型
     */
    private void startToufuType() {
        // Needs at least one selected article; it is returned as an AD_CODE result or used to
        // start ActivityToufTaskTemp, and then this activity finishes.
        if (mEmptyDatas.size() > 0) {
            if (ActivityToufTaskTemp.instance != null) {
                Intent intent = new Intent();
                Bundle bun = new Bundle();
                bun.putSerializable(AD_DATA, (Serializable) mEmptyDatas);
                intent.putExtras(bun);
                setResult(AD_CODE, intent);
            } else {
                Intent intent = new Intent(mContext, ActivityToufTaskTemp.class);
                Bundle bun = new Bundle();
                bun.putSerializable(AD_DATA, (Serializable) mEmptyDatas);
                intent.putExtras(bun);
                startActivity(intent);
            }
            finish();
        } else {
            showToast("至少选择一篇文章!");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches between the article list panel and the custom URL panel.
        switch (checkedId) {
            case R.id.rb_article_type:
                showArticleType();
                break;
            case R.id.rb_article_customize:
                showCustomize();
                break;

            default:
                break;
        }

    }

    @Override
    public void onLoadMore() {

        // Requests the next page; handler lowers page again if that request fails.
        page++;
        getArticleList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, and handler replaces the rows.
        page = 1;
        getArticleList();
    }

    boolean hint_flag = true;

    /**
     * Opens WebViewActivity with the given url and title only when url is non-empty. The intent is
     * built with this activity but started through the context given; FLAG_ACTIVITY_NEW_TASK lets
     * a non-activity context start it.
     */
    public void intentToWeb(Context context, String title, String url) {

        if (context != null) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
                return;
            }

        }
    }

}
