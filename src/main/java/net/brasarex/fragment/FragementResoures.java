/*
 * Shows the account's resource list as a pull-to-refresh, paged list that can be filtered by
 * category and by a search term, and opens a category-specific editing screen when a row is
 * tapped. Each load goes through getData, a click handler or the refresh and load-more callbacks,
 * which start RedBigTask (first page) or RedBigToTask (later pages). Results come back through
 * Myhandler, which fills the shared lists data and datas and rebuilds or extends the adapter. The
 * field nub records the chosen category so that later refresh and load-more calls ask for the same
 * one, and page holds the page number. The DefaultPop dropdown sets both before it reloads.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.AddLiveTelecastActivity;
import net.brasarex.activity.AddNewYorkActivity;
import net.brasarex.activity.AddQQActivity;
import net.brasarex.activity.AddWbActivity;
import net.brasarex.activity.AddWxActivity;
import net.brasarex.activity.AddWxPublicActivity;
import net.brasarex.activity.LiveAuditActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.adapter.ForRedBigUserAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.SourceInformation;
import net.brasarex.task.RedBigTask;
import net.brasarex.task.RedBigToTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * Lazy-loading fragment that is its own list click, refresh, load-more and view click listener, so
 * one object receives every list and button event.
 */
public class FragementResoures extends LazyFragment implements AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore, View.OnClickListener {
    /**
     * Static so that code outside this instance can reach the spinner; onViewCreated reassigns it
     * every time the view is rebuilt.
     */
    public static CircularProgressBar progressBar;
    private XListView listView;
    private ClearEditText etInput;
    private TextView tv_msg;
    private TextView tv_t;
    /**
     * sta is scratch space for the check status of the row being counted in Myhandler.
     */
    private String accountId, sta;
    private Activity context;
    private Myhandler mhandler;
    private ImageView btn_search, resour;
    private RelativeLayout sousuo;
    private DefaultPop pop;
    /**
     * Number of rows whose check status is 1 or 2; Myhandler writes it into tv_t.
     */
    private int stas = 0;
    private LinearLayout noData;
    private SourceInformation information;
    private String productCategoryId = "";
    /**
     * data holds only the most recent batch from a task, while datas gathers all rows across pages
     * and is the list the adapter and onItemClick index into.
     */
    private ArrayList<SourceInformation> data = new ArrayList<SourceInformation>();
    private ArrayList<SourceInformation> datas = new ArrayList<SourceInformation>();
    private ForRedBigUserAdapter adapter;
    private String goodsName;
    /**
     * Category selector read by onRefresh and onLoadMore: 1 to 4 match the first four category
     * codes below, 5 means all categories, 6 is QQBINDDING and 7 is LIVEBINDDING. It starts at 5
     * and is reset to 5 whenever the list returns to "all".
     */
    private int nub = 5;
    /**
     * fist is set to true by some refresh and load-more branches. isChangedActivity is true after
     * view creation and after a row is tapped, and is cleared by lazyLoad's else branch and by
     * BackLoad when a category is given.
     */
    public boolean fist = true, shu = true, isChangedActivity;
    /**
     * The category codes are sent to the tasks as decimal strings, for example 69 becomes "69",
     * and are compared with SourceInformation.getProductCategoryId in onItemClick.
     */
    public final int WECHATNUMBER = 69;//微信
    public final int MICROBLOGNUMBER = 68;//微博
    public final int INVESTGAMES = 67;//微信公众号
    public final int NEWSMEDIA = 70;//新媒体
    public final int QQBINDDING = 88;//QQ
    public final int LIVEBINDDING = 98;//直播
    /**
     * ALLONE and NORESOURCE equal 1 and 2, so they act as the nub case labels for the first two
     * categories in onLoadMore.
     */
    public final int ALLONE = 1;//全部
    public final int NORESOURCE = 2;//无资源
    /**
     * Request code for AddWxActivity, and for AddWbActivity when the row status is neither -1 nor
     * 0. onActivityResult reloads only when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_AUTH = 1001;
    /**
     * Page number of the last request. getData, the search click and the popup reset it to 1, and
     * onLoadMore increments it before each later-page request.
     */
    private int page = 1;
    /**
     * Static self-reference assigned in onViewCreated. Myhandler uses it to re-register this
     * fragment as the list's load-more and item-click listener.
     */
    public static FragementResoures instance;
    /**
     * Used both as the request code for most child screens and as the result code that
     * onActivityResult treats as "reload".
     */
    public final int ACTIVITY_CODE = 1;
    private String stat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the host window opens, so the search field does not
        // pop it up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = getActivity();
        // The current field value is passed as the default. On first creation that value is null,
        // so a missing preference leaves accountId null.
        accountId = SharedPreferencesDB.getInstance(context).getString("accountId", accountId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragements, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // View lookups must run before any load, because getData and Myhandler touch progressBar,
        // listView, tv_t and noData directly.
        listView = (XListView) view.findViewById(R.id.list_resouer_new);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
        tv_t = (TextView) view.findViewById(R.id.tv_t);
        etInput = (ClearEditText) view.findViewById(R.id.et_input);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        resour = (ImageView) view.findViewById(R.id.resour);
        noData = (LinearLayout) view.findViewById(R.id.no_data);
        btn_search = (ImageView) view.findViewById(R.id.btn_search);
        sousuo = (RelativeLayout) view.findViewById(R.id.expandtab_view);
        sousuo.setOnClickListener(this);
        // The category dropdown is built once per view. Its dismiss listener puts back the normal
        // arrow icon that the expandtab click replaced with the highlighted one.
        pop = new DefaultPop(getActivity(), R.layout.default_popwin);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resour.setImageResource(R.drawable.sanjiao);
            }
        });
        btn_search.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // The same object is registered for pull-to-refresh and load-more, so onRefresh and
        // onLoadMore below receive both gestures.
        listView.setPullRefreshEnable(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setPullLoadEnable(this);
        // Turns off the list's automatic refresh on start; the first data comes from lazyLoad
        // instead.
        listView.NotRefreshAtBegin();
        // instance must be set before any handler message arrives, because Myhandler passes it
        // back to listView.
        instance = this;
        // Starting with isChangedActivity true makes lazyLoad take its else branch on the first
        // load, which then clears the flag.
        isChangedActivity = true;
        // Created on the main thread here, so handleMessage and every postDelayed runnable below
        // run on the UI thread and may touch views.
        mhandler = new Myhandler();
    }

    /**
     * Stops both the pull-down refresh and load-more indicators. Every handled message ends with
     * this call, whether it succeeded or not.
     */
    private void onlod() {
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    @Override
    public void lazyLoad() {
        LogUtil.d("lazyLoad  ");
        if (etInput != null) {
            etInput.setText("");
        }
        goodsName = "";
        nub = 5;
        accountId = SharedPreferencesDB.getInstance(context).getString("accountId", accountId);
        // Both branches request the same data: a category of 0 becomes "" and any other value its
        // decimal text, for example 68 becomes "68". The only difference is that the else branch
        // also clears isChangedActivity.
        if (!isViewCreated && !isVisibleToUser && !isChangedActivity) {
            try {
                etInput.setText("");
                getData(accountId, MainActivity.productCategoryId == 0 ? "" : MainActivity.productCategoryId + "", mhandler, "", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getData(accountId, MainActivity.productCategoryId == 0 ? "" : MainActivity.productCategoryId + "", mhandler, "", 0);
                isChangedActivity = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reloads page one across all categories with an empty search term. It leaves nub unchanged,
     * so a later refresh still uses the previously chosen category.
     */
    public void deleteLoad() {
        try {
            etInput.setText("");
            getData(accountId, "", mhandler, "", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reload used after returning from a child screen. Unlike lazyLoad, it keeps the current
     * search term in goodsName.
     */
    public void BackLoad(String productCategoryId) {
        LogUtils.logd("BackLoad");
        // An empty or null id means all categories. Only a real id clears isChangedActivity.
        if (TextUtils.isEmpty(productCategoryId)) {
            getData(accountId, "", mhandler, goodsName, 0);
        } else {
            getData(accountId, productCategoryId, mhandler, goodsName, 0);
            isChangedActivity = false;
        }
    }

    @Override
    public void onRefresh() {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: after the popup's btn3, nub is 3, so the request carries INVESTGAMES as
                // "67". When nub is 5 the category is "", meaning every category. A nub outside 1
                // to 7 sends nothing, and the indicator is left running.
                switch (nub) {
                    case 1:
                        try {
                            new RedBigTask(context, accountId, "" + 1, mhandler, WECHATNUMBER + "", goodsName, "").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            new RedBigTask(context, accountId, "" + 1, mhandler, MICROBLOGNUMBER + "", goodsName, "").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            new RedBigTask(context, accountId, "" + 1, mhandler, INVESTGAMES + "", goodsName, "").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            new RedBigTask(context, accountId, "" + 1, mhandler, NEWSMEDIA + "", goodsName, "").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        fist = true;
                        try {
                            new RedBigTask(context, accountId, "" + 1, mhandler, "", goodsName, "").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        fist = true;
                        try {
                            new RedBigTask(context, accountId, "" + 1, mhandler, QQBINDDING + "", goodsName, "").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 7:
                        fist = true;
                        try {
                            new RedBigTask(context, accountId, "" + 1, mhandler, LIVEBINDDING + "", goodsName, "").execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (nub) {
                    case ALLONE:
                        try {
                            // page is incremented inside the try block, before the task is built,
                            // so it advances even if starting the task throws.
                            page++;
                            new RedBigToTask(context, accountId,
                                    "" + page, mhandler, WECHATNUMBER + "", goodsName).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case NORESOURCE:
                        try {
                            page++;
                            new RedBigToTask(context, accountId,
                                    "" + page, mhandler, MICROBLOGNUMBER + "", goodsName).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            page++;
                            new RedBigToTask(context, accountId,
                                    "" + page, mhandler, INVESTGAMES + "", goodsName).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            page++;
                            new RedBigToTask(context, accountId,
                                    "" + page, mhandler, NEWSMEDIA + "", goodsName).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Case 5 sends an empty category, which continues the all-categories listing.
                    case 5:
                        fist = true;
                        try {
                            page++;
                            new RedBigToTask(context, accountId,
                                    "" + page, mhandler, "", goodsName).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        try {
                            page++;
                            new RedBigToTask(context, accountId,
                                    "" + page, mhandler, QQBINDDING + "", goodsName).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 7:
                        try {
                            page++;
                            new RedBigToTask(context, accountId,
                                    "" + page, mhandler, LIVEBINDDING + "", goodsName).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(btn_search.getWindowToken(), 0);
                // Clearing the adapter here makes the next append-style message (11 or 111) build
                // a fresh adapter instead of adding to the old one.
                adapter = null;
                goodsName = etInput.getText().toString().trim();
                LogUtil.e("ssse", goodsName);
                // The term is trimmed, so input made only of spaces falls to the else branch.
                if (!goodsName.equals("") && goodsName != null) {
                    page = 1;
                    adapter = null;
                    nub = 5;
                    stas = 0;
                    progressBar.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    try {
                        // productCategoryId is the field, which is "" unless it is assigned
                        // elsewhere, so a search covers all categories. This path skips getData,
                        // so tv_t and the no-data view keep their current state.
                        new RedBigTask(getActivity(), accountId, "" + 1, mhandler, productCategoryId + "", goodsName, "").execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        nub = 5;
                        // An empty term reloads page one through getData with no search filter.
                        getData(accountId, productCategoryId, mhandler, goodsName, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.expandtab_view:
                // Highlights the arrow before toggling. A dismiss, through the click itself or
                // through an outside tap, restores the arrow via the listener set in
                // onViewCreated.
                resour.setImageResource(R.drawable.hongsesanjiao);
                if (pop != null) {
                    if (pop.isShowing()) {
                        pop.dismiss();
                    } else {
                        pop.showAsDropDown(sousuo);
                    }
                }
                break;
        }

    }

    /**
     * Common first-page loader. It resets page to 1, shows only the spinner and starts RedBigTask
     * for page "1". The result arrives later as a Myhandler message.
     */
    private void getData(String accountId, String productCategoryId,
                         Handler mhandler, String goodsName, int state) {
        page = 1;
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        // Every caller passes 0, so tv_t reads "0" until Myhandler writes the real status count.
        tv_t.setText(Integer.toString(state));
        new RedBigTask(context, accountId,
                "" + page, mhandler, productCategoryId, goodsName, "").execute();
    }


    @SuppressLint("HandlerLeak")
    public class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 always starts from an empty list and then puts the new batch in place
                    // of data, so earlier pages are dropped.
                    data.clear();
                    datas.clear();
                    if (msg.obj != null) {
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        if (page == 1) {
                            if (adapter != null) {
                                data.clear();
                                datas.clear();
                                stas = 0;
                            }
                        }
                        // A full reload puts the list back on page 1, so the next load-more asks
                        // for page 2.
                        page = 1;
                        data = null;
                        adapter = null;
                        data = (ArrayList<SourceInformation>) msg.obj;
                        datas.addAll(data);
                        stas = 0;
                        // Counts only this batch. Example: statuses [1, 0, 2, -1] give stas 2,
                        // which appears in tv_t.
                        for (int i = 0; i < data.size(); i++) {
                            information = data.get(i);
                            sta = Integer.toString(information.getCheckStatus());
                            if ("1".equals(sta) || "2".equals(sta)) {
                                stas++;
                            }
                        }
                        tv_t.setText(Integer.toString(stas));
                        // A batch of fewer than 10 rows is taken as the last page, so load-more is
                        // switched off; otherwise it is re-enabled with this fragment as the
                        // listener.
                        if (data.size() < 10) {
                            listView.disablePullLoad();
                        } else {
                            listView.setPullLoadEnable(instance);
                        }
                        // With rows present a new adapter is bound to datas. An empty result asks
                        // MainActivity to show its password-input dialog instead.
                        if (datas.size() != 0 && datas != null) {
                            adapter = new ForRedBigUserAdapter(datas, context);
                            adapter.setFragment(FragementResoures.this);
                            listView.setAdapter(adapter);
                        } else {
                            MainActivity.instance.showinputPassdialog(MainActivity.instance);
                        }

                        listView.setOnItemClickListener(instance);
                    } else {
                        // A null payload only shows a toast and hides the spinner. The list stays
                        // hidden because getData set it to GONE.
                        ToastUtil.show(context, "暂无数据");
                        progressBar.setVisibility(View.GONE);
                    }
                    onlod();
                    break;
                case 11:
                    if (msg.obj != null) {
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // On page 1 an existing adapter's lists are emptied first, so a first-page
                        // result in this case replaces the old rows instead of adding to them.
                        if (page == 1) {
                            if (adapter != null) {
                                data.clear();
                                datas.clear();
                                stas = 0;
                            }
                        }
                        data = (ArrayList<SourceInformation>) msg.obj;
                        datas.addAll(data);
                        stas = 0;
                        // Unlike case 1, the count runs over all accumulated rows, so tv_t
                        // reflects every loaded page.
                        for (int i = 0; i < datas.size(); i++) {
                            information = datas.get(i);
                            sta = Integer.toString(information.getCheckStatus());
                            if ("1".equals(sta) || "2".equals(sta)) {
                                stas++;
                            }
                        }
                        tv_t.setText(Integer.toString(stas));
                        if (data.size() < 10) {
                            listView.disablePullLoad();
                        } else {
                            listView.setPullLoadEnable(instance);
                        }
                        // The adapter is null after getData's callers, a search or a popup choice,
                        // so those build a new adapter; otherwise only the new batch is handed to
                        // addList.
                        if (adapter == null) {
                            progressBar.setVisibility(View.GONE);
                            adapter = new ForRedBigUserAdapter(datas, context);
                            adapter.setFragment(FragementResoures.this);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.addList(data);
                        }
                        listView.setOnItemClickListener(instance);
                    } else {
                        ToastUtil.show(context, "暂无数据");
                        progressBar.setVisibility(View.GONE);
                    }
                    onlod();
                    break;
                // Same append logic as case 11 but without recounting statuses, so tv_t keeps its
                // previous value.
                case 111:
                    if (msg.obj != null) {
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            if (adapter != null) {
                                data.clear();
                                datas.clear();
                                stas = 0;
                            }
                        }
                        data = (ArrayList<SourceInformation>) msg.obj;
                        datas.addAll(data);
                        if (data.size() < 10) {
                            listView.disablePullLoad();
                        } else {
                            listView.setPullLoadEnable(instance);
                        }
                        if (adapter == null) {
                            progressBar.setVisibility(View.GONE);
                            adapter = new ForRedBigUserAdapter(datas, context);
                            adapter.setFragment(FragementResoures.this);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.addList(data);
                        }
                        listView.setOnItemClickListener(instance);
                    } else {
                        ToastUtil.show(context, "暂无数据");
                        progressBar.setVisibility(View.GONE);
                    }
                    onlod();
                    break;
                // Empty or error result. It only changes the screen when page is 1, showing
                // msg.obj's text in tv_msg and the no-data layout; on later pages it just stops
                // the indicators.
                case 2:
                    if (page == 1) {
                        if (adapter != null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        tv_msg.setText(msg.obj.toString());
                        progressBar.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    onlod();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Full-width dropdown of category buttons shown under the header. Each button reloads page one
     * for one category and then closes the popup.
     */
    public class DefaultPop extends PopupWindow {

        public View defaultView;

        private LinearLayout btn1;

        private LinearLayout btn2;

        private LinearLayout btn3;

        private LinearLayout btn4;
        private LinearLayout btn5;
        private LinearLayout btn6;
        private LinearLayout btn7;
        private Context context;

        private LayoutInflater inflater;
        private int resId;

        /**
         * The layout is inflated at construction, so the popup is ready before the first
         * showAsDropDown.
         */
        public DefaultPop(Context context, int resId) {
            super(context);
            this.context = context;
            this.resId = resId;
            initPopupWindow();
        }

        public void initPopupWindow() {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            defaultView = inflater.inflate(resId, null);
            // Width comes from the host activity's default display, so the popup spans the whole
            // screen width.
            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            setContentView(defaultView);
            btn1 = (LinearLayout) defaultView.findViewById(R.id.btn1);
            btn2 = (LinearLayout) defaultView.findViewById(R.id.btn2);
            btn3 = (LinearLayout) defaultView.findViewById(R.id.btn3);
            btn4 = (LinearLayout) defaultView.findViewById(R.id.btn4);
            btn5 = (LinearLayout) defaultView.findViewById(R.id.btn5);
            btn6 = (LinearLayout) defaultView.findViewById(R.id.btn6);
            btn7 = (LinearLayout) defaultView.findViewById(R.id.btn7);
            btn1.setOnClickListener(new btnClickListener());
            btn2.setOnClickListener(new btnClickListener());
            btn3.setOnClickListener(new btnClickListener());
            btn4.setOnClickListener(new btnClickListener());
            btn5.setOnClickListener(new btnClickListener());
            btn6.setOnClickListener(new btnClickListener());
            btn7.setOnClickListener(new btnClickListener());
            this.setWidth(width);
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            // A background drawable together with focusable and outside-touchable lets a tap
            // outside the popup dismiss it.
            this.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.darker_gray)));
            this.setFocusable(true);
            this.setOutsideTouchable(true);

        }

        /**
         * Shared click handler for all seven buttons. It resets paging, the status count and the
         * adapter, shows the spinner, then sets nub and the category for getData.
         */
        private class btnClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                page = 1;
                stas = 0;
                adapter = null;
                progressBar.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                // The current search text is kept, so choosing a category filters within the
                // search term.
                goodsName = etInput.getText().toString().trim();
                // Button mapping: btn1 to btn4 give nub 1 to 4 with codes 69, 68, 67 and 70; btn5
                // gives 6 with 88; btn7 gives 7 with 98; btn6 gives 5 with "" for all categories.
                switch (v.getId()) {
                    case R.id.btn1:
                        try {
                            nub = 1;
                            getData(accountId, WECHATNUMBER + "", mhandler, goodsName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn2:
                        try {
                            nub = 2;
                            getData(accountId, MICROBLOGNUMBER + "", mhandler, goodsName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn3:
                        try {
                            nub = 3;
                            getData(accountId, INVESTGAMES + "", mhandler, goodsName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn4:
                        try {
                            nub = 4;
                            getData(accountId, NEWSMEDIA + "", mhandler, goodsName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn5:
                        try {
                            nub = 6;
                            getData(accountId, QQBINDDING + "", mhandler, goodsName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn7:
                        try {
                            nub = 7;
                            getData(accountId, LIVEBINDDING + "", mhandler, goodsName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn6:
                        try {
                            nub = 5;
                            getData(accountId, "", mhandler, goodsName, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // The popup closes only after the reload has started. Its dismiss listener then
                // restores the arrow icon.
                if (DefaultPop.this.isShowing()) {
                    DefaultPop.this.dismiss();
                }
            }
        }

        public View getDefaultView() {
            return defaultView;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        stat = Integer.toString(datas.get(position - 1).getCheckStatus());
        String mid = Integer.toString(datas.get(position - 1).getId());
        isChangedActivity = true;
        // Status -1 opens the category's editor with only the id (the microblog editor also gets
        // status), and the WeChat editor uses REQUEST_CODE_AUTH.
        if ("-1".equals(stat)) {
            isChangedActivity = true;
            if (datas.get(position - 1).getProductCategoryId() == INVESTGAMES) {
                stat = Integer.toString(datas.get(position - 1).getCheckStatus());
                mid = Integer.toString(datas.get(position - 1).getId());
                Intent intent = new Intent(getActivity(), AddWxPublicActivity.class);
                intent.putExtra("id", mid);
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == MICROBLOGNUMBER) {
                stat = Integer.toString(datas.get(position - 1).getCheckStatus());
                mid = Integer.toString(datas.get(position - 1).getId());
                Intent intent = new Intent(getActivity(), AddWbActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("status", stat);
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == WECHATNUMBER) {
                stat = Integer.toString(datas.get(position - 1).getCheckStatus());
                mid = Integer.toString(datas.get(position - 1).getId());
                Intent intent = new Intent(getActivity(), AddWxActivity.class);
                intent.putExtra("id", mid);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
            } else if (datas.get(position - 1).getProductCategoryId() == NEWSMEDIA) {
                stat = Integer.toString(datas.get(position - 1).getCheckStatus());
                mid = Integer.toString(datas.get(position - 1).getId());
                Intent intent = new Intent(getActivity(), AddNewYorkActivity.class);
                intent.putExtra("id", mid);
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == QQBINDDING) {
                stat = Integer.toString(datas.get(position - 1).getCheckStatus());
                mid = Integer.toString(datas.get(position - 1).getId());
                Intent intent = new Intent(getActivity(), AddQQActivity.class);
                intent.putExtra("id", mid);
                startActivityForResult(intent, ACTIVITY_CODE);
            }
        } else if ("0".equals(stat)) {
            if (datas.get(position - 1).getProductCategoryId() == INVESTGAMES) {
                Intent intent = new Intent(getActivity(), AddWxPublicActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("types", "xz");
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == MICROBLOGNUMBER) {
                Intent intent = new Intent(getActivity(), AddWbActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("types", "xz");
                intent.putExtra("status", stat);
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == WECHATNUMBER) {
                Intent intent = new Intent(getActivity(), AddWxActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("types", "xz");
                intent.putExtra("status", stat);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
            } else if (datas.get(position - 1).getProductCategoryId() == NEWSMEDIA) {
                Intent intent = new Intent(getActivity(), AddNewYorkActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("types", "xz");
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == QQBINDDING) {
                Intent intent = new Intent(getActivity(), AddQQActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("types", "xz");
                startActivityForResult(intent, ACTIVITY_CODE);
            }
        } else {
            if (datas.get(position - 1).getProductCategoryId() == INVESTGAMES) {
                Intent intent = new Intent(getActivity(), AddWxPublicActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("type2", "xz");
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == MICROBLOGNUMBER) {
                Intent intent = new Intent(getActivity(), AddWbActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("type2", "xz");
                intent.putExtra("status", stat);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
            } else if (datas.get(position - 1).getProductCategoryId() == WECHATNUMBER) {
                Intent intent = new Intent(getActivity(), AddWxActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("type2", "xz");
                intent.putExtra("status", stat);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
            } else if (datas.get(position - 1).getProductCategoryId() == NEWSMEDIA) {
                Intent intent = new Intent(getActivity(), AddNewYorkActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("type2", "xz");
                startActivityForResult(intent, ACTIVITY_CODE);
            } else if (datas.get(position - 1).getProductCategoryId() == QQBINDDING) {
                Intent intent = new Intent(getActivity(), AddQQActivity.class);
                intent.putExtra("id", mid);
                startActivityForResult(intent, ACTIVITY_CODE);
            }
        }
        // Live rows are handled apart from the chain above: status 2 or -1 opens the live editor
        // with the status, and any other status opens the audit screen without waiting for a
        // result.
        if ("2".equals(stat) || "-1".equals(stat)) {
            if (datas.get(position - 1).getProductCategoryId() == LIVEBINDDING) {
                Intent intent = new Intent(getActivity(), AddLiveTelecastActivity.class);
                intent.putExtra("id", mid);
                intent.putExtra("stat", stat);
                startActivityForResult(intent, ACTIVITY_CODE);
            }
        } else {
            if (datas.get(position - 1).getProductCategoryId() == LIVEBINDDING) {
                Intent intent = new Intent(getActivity(), LiveAuditActivity.class);
                intent.putExtra("id", mid);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each reload branch sets nub to 5 first, so later refreshes and
        // page loads cover all categories again.
        if (requestCode == REQUEST_CODE_AUTH && resultCode == Activity.RESULT_OK) {
            nub = 5;
            this.BackLoad("");
        } else if (resultCode == 556 && resultCode == Activity.RESULT_OK) {
            nub = 5;
            this.BackLoad("");
        } else if (resultCode == ACTIVITY_CODE) {
            nub = 5;
            this.BackLoad("");
        }
    }
}
