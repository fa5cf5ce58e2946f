/*
 * Shows the resources already chosen for a task as a cart, with their count and total price, and
 * lets the user uncheck or recheck rows. The selection arrives in the launching Intent and lives
 * in data, which every checkbox callback edits before the count and total are redrawn. Confirming
 * forwards data, the order object that matches mtype and the passed-through task extras to
 * ActivityConfirm. Leaving returns the edited data to the caller under result code 18.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.adapter.FragmentTaskresourceAdapter;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.XListView;

public class ShoppingCardActivty extends BaseActivity implements View.OnClickListener, FragmentTaskresourceAdapter.OnResourceChecked {
    private TextView category_tv;
    //待选总价
    private TextView sum_tv;
    //已选数量tv
    private TextView selectNum_tv;
    private XListView list_task_mine;
    private ArrayList<ResourceInformation> data = new ArrayList<>();
    private FragmentTaskresourceAdapter adapter;
    private int iszf;
    private WeiboOrder mWeiboOrder;
    private FriendsOrder friendsOrder;
    private String mtype, taskid, btnrelease;
    private String sumPrice;//合计价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcart);
        // Every extra read here is expected: iszf goes through Integer.parseInt, so a missing or
        // non-numeric value throws before the screen is built.
        data = (ArrayList<ResourceInformation>) getIntent().getSerializableExtra("checkedRes");
        iszf = Integer.parseInt(getIntent().getStringExtra("iszf"));
        mWeiboOrder = (WeiboOrder) getIntent().getSerializableExtra("mWeiboOrder");
        friendsOrder = (FriendsOrder) getIntent().getSerializableExtra("friendsOrder");
        mtype = getIntent().getStringExtra("mtype");
        taskid = getIntent().getStringExtra("taskid");
        btnrelease = getIntent().getStringExtra("btnrelease");
        sumPrice = getIntent().getStringExtra("SumPrice");
        initView();
    }

    private void initView() {
        category_tv = (TextView) findViewById(R.id.category_tv);
        category_tv.setOnClickListener(this);
        sum_tv = (TextView) findViewById(R.id.Sum_tv);
        // Must run after sum_tv is found, since getPriceSum writes into it.
        getPriceSum();
        // Values 1, 2 and 3 all set the same label; any other value keeps the layout's own text.
        switch (iszf) {
            case 1: {
                category_tv.setText("总价：");
                break;
            }
            case 2: {
                category_tv.setText("总价：");
                break;
            }
            case 3: {
                category_tv.setText("总价：");
                break;
            }
        }
        findViewById(R.id.sure_tv).setOnClickListener(this);
        selectNum_tv = (TextView) findViewById(R.id.selectNum_tv);
        selectNum_tv.setText(data.size() + "");
        list_task_mine = (XListView) findViewById(R.id.list_task_mine);
        // The adapter shows a copy of data, so removing an item from data on uncheck leaves its
        // row visible and it can be rechecked; the live list goes in as the last argument.
        adapter = new FragmentTaskresourceAdapter(this, (ArrayList<ResourceInformation>) data.clone(), this, iszf + "", data);
        list_task_mine.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    // 计算总价
    private void getPriceSum() {
        // Adds the prices exactly in BigDecimal and converts to float only for display, e.g. "1.5"
        // and "2" give 3.5, shown as ￥3.5元.
        BigDecimal pricesum = new BigDecimal("0");
        for (ResourceInformation r : data) {
            BigDecimal price = new BigDecimal(r.getResourcePrice());
            pricesum = pricesum.add(price);
        }
        sum_tv.setText("￥" + pricesum.floatValue() + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finishWithData();
                break;
            }
            case R.id.sure_tv: {
                if (data.size() == 0) {
                    ToastUtil.show(ShoppingCardActivty.this, "没有选中任何记录");
                    return;
                }
                Bundle mBundle1 = new Bundle();
                mBundle1.putSerializable("das", data);
                Bundle mBundle2 = new Bundle();

                // Type 68 sends the WeiboOrder, while 69 and 88 both send the FriendsOrder under
                // "PYQEntity"; any other type sends no order object.
                if (mtype.equals("68")) {
                    mBundle2.putSerializable("mWeiboOrder", mWeiboOrder);
                } else if (mtype.equals("69")) {
                    mBundle2.putSerializable("PYQEntity", friendsOrder);
                } else if (mtype.equals("88")) {
                    mBundle2.putSerializable("PYQEntity", friendsOrder);
                }

                Intent intent = new Intent(this, ActivityConfirm.class);
                // putExtras merges both bundles into the same Intent, so "das" and the order key
                // end up side by side.
                intent.putExtras(mBundle1);
                intent.putExtras(mBundle2);
                intent.putExtra("taskid", taskid);
                intent.putExtra("mtype", mtype);
                intent.putExtra("btnrelease", btnrelease);
                intent.putExtra("SumPrice", sumPrice);
                startActivity(intent);
                break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        finishWithData();
    }

    private void finishWithData() {
        Intent intent = new Intent();
        intent.putExtra("checkedRes", data);
        // Result code 18 carries the edited selection back under the same "checkedRes" key it came
        // in on.
        setResult(18, intent);
        finish();
    }

    /**
     * 资源选择回掉
     *
     * @param position
     * @param checkList
     * @param checked
     */
    @Override
    public void onResourceChecked(int position, HashMap<Integer, Boolean> checkList, boolean checked) {
        // The item comes from the adapter's copy, so position indexes the displayed rows, not
        // data.
        ResourceInformation item = adapter.getItementity(position);
        if (!checked) {
            for (ResourceInformation r : data) {
                // Matches by resource id rather than object identity, then breaks at once, so only
                // the first match is removed and the loop stops before the list changes again.
                if (r.getResourceId() == item.getResourceId()) {
                    data.remove(r);
                    break;
                }
            }
        } else {
            data.add(item);
        }
        selectNum_tv.setText(data.size() + "");
        getPriceSum();
    }
}
