/*
 * Lists the users for one product order, filtered by a shipping-state radio choice and an optional
 * keyword, and paged ten rows at a time in a pull-to-refresh list. Start-up runs YXSGroupByTask
 * first, and the first page is only loaded from the handler's 620 branch, after the counts it
 * carries are shown. Both tasks are given the shared handler, which switches between the progress
 * bar, list and empty view, appends rows, and advances PAGE after each successful page. Tapping a
 * row whose action button is visible opens YxsFHActivity for that record, and an OK result reloads
 * page one.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.YXSUsersAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.CPSUearBean;
import net.brasarex.entity.UserBeanTwo;
import net.brasarex.task.YXSGroupByTask;
import net.brasarex.task.YXSUserTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class YXSUsersActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore {

    private ImageView back;
    private TextView ycj_numeber, gj_number, tv_pname,dlx_numeber,sb_numeber;
    private Button query;
    private ClearEditText et_user;
    private RadioGroup group;
    private SharedPreferencesDB sharedDB;
    private String accountId;// accountId
    private String orderId;// 产品信息id
    /**
     * state stays null until a radio button is checked, so a refresh or search before that passes
     * null as the state.
     */
    private String name,state;// 产品名称
    private XListView listView;//关注用户
    private CircularProgressBar progressBar;
    private LinearLayout noData;
    private YXSUsersAdapter adapter;
    private List<UserBeanTwo> data;
    /**
     * Next page to request. It is reset to 1 by every fresh search and raised by one after each
     * successful reply, so onLoadMore asks for the page after the last one shown.
     */
    private int PAGE = 1;// 分页
    private String keyWord = "";// 关键字查询
    private List<UserBeanTwo> dataAll = new ArrayList<UserBeanTwo>();
    public String introduceId;// 选中记录id
    private int position;
    private CPSUearBean groupBy;
    /**
     * Kept so the 567 branch can show these counts again. A stored value of zero leaves that label
     * as it is.
     */
    private int isStatus = 0;//已付款总数
    private int isStatusCj = 0;//已发货总数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yxs_users);
        data = new ArrayList<UserBeanTwo>();
        group = (RadioGroup) findViewById(R.id.rg_user);
        sharedDB = SharedPreferencesDB.getInstance(this);
        accountId = sharedDB.getString("accountId", "");
        orderId = getIntent().getStringExtra("orderId");
        name = getIntent().getStringExtra("name");
        listView = (XListView) findViewById(R.id.lv_user);
        back = (ImageView)findViewById(R.id.btn_back);
        ycj_numeber = (TextView)findViewById(R.id.ycj_numeber);
        gj_number = (TextView)findViewById(R.id.gj_numeber);
        tv_pname = (TextView)findViewById(R.id.tv_pname);
        dlx_numeber = (TextView)findViewById(R.id.dlx_numeber);
        sb_numeber = (TextView)findViewById(R.id.sb_numeber);
        progressBar = (CircularProgressBar)findViewById(R.id.progress);//进度条
        noData = (LinearLayout)findViewById(R.id.no_data);
        query = (Button)findViewById(R.id.bt_user_query);
        et_user = (ClearEditText)findViewById(R.id.et_user);
        tv_pname.setText(name);
        listView.setOnItemClickListener(this);// 给listview添加点击事件
        listView.setPullRefreshEnable(this);// 下拉刷新
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 设置滑到顶部或者地步没有阴影
        listView.setPullLoadEnable(this);// 允许加载更多
        listView.NotRefreshAtBegin();

        et_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void afterTextChanged(Editable s) {
                // Only records the trimmed text. The keyword is not sent until a search, refresh,
                // state change or reload starts a request.
                keyWord = s.toString().trim();
            }
        });

        back.setOnClickListener(this);
        query.setOnClickListener(this);
        //状态的选择判断
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice sets the state filter (empty for all, otherwise "0", "1" or "2") and
                // restarts at page 1 with the current keyword.
                switch (checkedId) {
                    case R.id.rb_user_all://全部
                        state="";
                        PAGE= 1;
                        getData(""+PAGE,keyWord,state);
                        break;
                    case R.id.rb_user_to_submit://未发货
                        state="0";
                        PAGE= 1;
                        getData(""+PAGE,keyWord,state);
                        break;
                    case R.id.rb_user_ed_submit://已发货
                        state="1";
                        PAGE= 1;
                        getData(""+PAGE,keyWord,state);
                        break;
                    case R.id.rb_user_failure://信息有误
                        state="2";
                        PAGE= 1;
                        getData(""+PAGE,keyWord,state);
                        break;
                    default:
                        break;
                }
            }});

        //获取统计
        try {
            // The list is not requested in onCreate. It is loaded from the handler's 620 branch
            // once the counts are on screen, so the counts always appear before the list.
            new YXSGroupByTask(this, accountId,orderId,handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // 当加载更多数据时回调此方法
    @Override
    public void onLoadMore() {
        try {
            // Unlike getData, this leaves the list visible and sends the current PAGE, which the
            // 685 branch has already moved past the last loaded page. For example, after page 1
            // loads, PAGE is 2.
            new YXSUserTask(this, accountId,orderId,PAGE+"",keyWord,state,handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 当刷新数据时回调此方法
    @Override
    public void onRefresh() {
        PAGE = 1;
        try {
            getData(""+PAGE,keyWord,state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加载更多数据或者刷新数据完成时调用此方法
    private void onlod() {
        // Called after every success or failure reply so that neither the refresh gesture nor the
        // load-more gesture is left active.
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    /**
     * Created while the activity is being constructed on the main thread, so replies posted here
     * may update views. The value of msg.what selects the kind of reply.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 567://查询
                    String s = (String) msg.obj;
                    // Counts held from the last 620 reply are shown again only when they are
                    // non-zero. Page 1 is then reloaded with the current keyword and state.
                    if(isStatus != 0){
                        dlx_numeber.setText("未发货："+isStatus);
                    }
                    if(isStatusCj != 0){
                        sb_numeber.setText("已发货："+isStatusCj);
                    }
                    PAGE = 1;
                        try {
                            getData(""+PAGE,keyWord,state);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;
                case 620://累计
                    // Stores the paid and delivered counts for the 567 branch and fills the four
                    // labels. It then loads the current PAGE with no keyword and no state.
                    groupBy = (CPSUearBean) msg.obj;
                    isStatus =groupBy.getAlreadyPay();
                    isStatusCj = groupBy.getAlreadyDeliver();
                    ycj_numeber.setText("未付款："+groupBy.getNoPay());
                    dlx_numeber.setText("未发货："+groupBy.getAlreadyPay());
                    sb_numeber.setText("已发货："+groupBy.getAlreadyDeliver());
                    gj_number.setText("共计："+groupBy.getSumCount());
                    getData(""+PAGE,"","");
                    break;
                case 621:
                    // Shows the empty view without touching the adapter, the row lists or PAGE.
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);// 提示暂无数据
                    break;
                case 685:// 网络请求成功
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    // On page 1, the first reply creates the adapter over dataAll. Later
                    // first-page replies clear data and dataAll so the new results do not follow
                    // the old ones.
                    if (PAGE == 1) {
                        if (adapter == null) {
                            adapter = new YXSUsersAdapter(YXSUsersActivity.this,
                                    dataAll);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            if (data != null && data.size() != 0) {
                                data.clear();
                            }
                            if (dataAll != null && dataAll.size() != 0) {
                                dataAll.clear();
                            }
                        }

                    }
                    if (msg.obj != null) {
                        data = (List<UserBeanTwo>) msg.obj;
                        if (data != null) {
                            // A page of fewer than 10 rows is treated as the last page. For
                            // example, 7 rows turns load-more off, while 10 rows keeps it on.
                            if (data.size() < 10) {
                                listView.disablePullLoad();
                            } else {
                                listView.setPullLoadEnable(YXSUsersActivity.this);// 允许加载更多
                            }
                            adapter.addData(data);// 把集合添加到网络请求的数据集合中
                        }
                    }
                    onlod();
                    // PAGE is advanced only here, so the 686 branch leaves it at the page that
                    // failed.
                    PAGE++;
                    break;
                case 686:// 网络请求失败或者数据为空
                    progressBar.setVisibility(View.GONE);
                    // A failure on the first page clears the rows and shows the empty view. On
                    // later pages the rows already shown stay, and load-more is hidden.
                    if (PAGE == 1) {
                        if (adapter != null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);// 提示暂无数据
                    } else {
                        // The toast is shown only when the last page received held exactly 10
                        // rows, which is the case that had left load-more on.
                        if (data.size() == 10) {
                            ToastUtil.show(YXSUsersActivity.this, "没有更多数据");
                        }
                        // 隐藏加载更多选项
                        listView.disablePullLoad();
                        listView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    }
                    onlod();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.bt_user_query:
                // Applies the typed keyword with the current state, starting again from page 1.
                PAGE= 1;
                getData(""+PAGE,keyWord,state);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        this.position = position;
        // 根据listView的position和可见区域的第一项的position一致,通过传入listview点击事件位置计算出子view所处的位置，
        TextView button = (TextView) listView.getChildAt(position
                - listView.getFirstVisiblePosition()).findViewById(
                R.id.tv_button_user);
        introduceId = dataAll.get(position - 1).getRecordId() + "";
        //发货
        if (button != null && button.getVisibility() == View.VISIBLE) {
            // Only rows whose tv_button_user is visible open the shipping screen. Request code 556
            // is matched in onActivityResult.
            Intent intent = new Intent();
            intent.setClass(YXSUsersActivity.this,
                    YxsFHActivity.class);
            intent.putExtra("recordId", introduceId);
            startActivityForResult(intent,556);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 发货成功后刷新列表
        if (requestCode == 556 && resultCode == RESULT_OK) {
            PAGE = 1;
            try {
                getData(""+PAGE,keyWord,state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void getData(String page,String keyWord,String state){
        // Hides the list and the empty view behind the progress bar until the handler gets 685,
        // 686 or 621. The page argument is the 1-based page number as text.
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        try {
            new YXSUserTask(this, accountId,orderId,page,keyWord,state,handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
