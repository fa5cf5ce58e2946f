/*
 * Shows the user's favourites list and keeps a separate selection of rows, paidan, for dispatching
 * a task, with its count and two price totals. The list and the initial selection both start from
 * the "shoucang" extra, so every favourite begins selected. Add and remove requests run as
 * background tasks that report back through mHandler, which updates data, the displayed rows and
 * paidan, then recomputes the totals. Confirming opens ActivityResourcesTypeTask with paidan,
 * after a prompt if Tools.checkVip rejects the selection. Leaving returns data to the caller with
 * result code 18.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.ShouCangAdapter;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.task.HongrenCancleShoucangTask;
import net.brasarex.task.HongrenShoucangTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.xlistview.XListView;

public class ShouCangActivity extends BaseActivity implements View.OnClickListener, ShouCangAdapter.OnResourceChecked,
        AdapterView.OnItemClickListener {
    private TextView category_tv;
    //待选总价tv
    private TextView sum_tv;
    private TextView zhuanfaSum_tv;
    //已选数量tv
    private TextView selectNum_tv;
    protected String resourceId;
    private XListView list_task_mine;
    private ArrayList<ResourceInformation> data = new ArrayList<>();
    private ShouCangAdapter adapter;

    private ArrayList<ResourceInformation> paidan = new ArrayList<>();
    /**
     * Message what 9 means a resource was added to favourites and 10 that one was removed; msg.obj
     * carries the resource id as a string, parsed to match rows.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 9:

                    ToastUtil.show(ShouCangActivity.this, "已成功加入收藏夹");
                    ShouCangActivity.this.resourceId = (String) msg.obj;
                    for (ResourceInformation r : ShouCangActivity.this.data) {
                        if (r.getResourceId() == Integer.parseInt(ShouCangActivity.this.resourceId)) {
                            r.setIsCollection(1);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 10:
                    ToastUtil.show(ShouCangActivity.this, "已从收藏夹删除");
                    ShouCangActivity.this.resourceId = (String) msg.obj;
                    for (ResourceInformation r : ShouCangActivity.this.data) {
                        if (r.getResourceId() == Integer.parseInt(ShouCangActivity.this.resourceId)) {
                            r.setIsCollection(0);
                            break;
                        }
                    }
                    // A removed favourite also leaves the displayed rows and the selection, so it
                    // drops out of both the list and the totals.
                    for (ResourceInformation s : ShouCangActivity.this.adapter.data) {
                        if (s.getResourceId() == Integer.parseInt(ShouCangActivity.this.resourceId)) {
                            ShouCangActivity.this.adapter.data.remove(s);
                            break;
                        }
                    }
                    for (ResourceInformation t : ShouCangActivity.this.paidan) {
                        if (t.getResourceId() == Integer.parseInt(ShouCangActivity.this.resourceId)) {
                            ShouCangActivity.this.paidan.remove(t);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
            // Runs after any message, so the count and both totals always reflect the updated
            // paidan.
            getPriceSum();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shoppingcart);
        data = (ArrayList<ResourceInformation>) getIntent().getSerializableExtra("shoucang");
        // Seeds the selection with every favourite, so all rows start checked.
        paidan.addAll(data);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.text_title)).setText("收藏夹");
        findViewById(R.id.tv_gwsc).setVisibility(View.GONE);
        category_tv = (TextView) findViewById(R.id.category_tv);
        category_tv.setOnClickListener(this);
        sum_tv = (TextView) findViewById(R.id.Sum_tv);
        zhuanfaSum_tv = (TextView) findViewById(R.id.zhuanfaSum_tv);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        selectNum_tv = (TextView) findViewById(R.id.selectNum_tv);
        list_task_mine = (XListView) findViewById(R.id.list_task_mine);
        // The adapter gets its own copy of the rows, so removing a row from adapter.data leaves
        // data, the list returned on exit, unchanged.
        adapter = new ShouCangAdapter(this, (ArrayList<ResourceInformation>) data.clone(), this, paidan);
        list_task_mine.setAdapter(adapter);
        list_task_mine.setOnItemClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        getPriceSum();
    }

    // 计算总价
    private void getPriceSum() {
        BigDecimal pricesum = new BigDecimal("0");
        BigDecimal zfpricesum = new BigDecimal("0");

        String forwardprice = null;
        for (ResourceInformation r : paidan) {
            String directprice = r.getDirectprice();
            if (TextUtils.isEmpty(directprice)) {
                directprice = "0.0";
            }
            BigDecimal price = new BigDecimal(directprice);
            pricesum = pricesum.add(price);
            // For the forward total, type 68 uses the forward price, while types 69 and 88 reuse
            // the direct price.
            switch (r.getProductCategoryId()) {
                case 68: {
                    forwardprice = r.getForwardprice();
                    break;
                }
                case 69: {
                    forwardprice = r.getDirectprice();
                    break;
                }
                case 88: {
                    forwardprice = r.getDirectprice();
                    break;
                }
            }
            if (TextUtils.isEmpty(forwardprice)) {
                forwardprice = "0.0";
            }
            BigDecimal zfprice = new BigDecimal(forwardprice);
            zfpricesum = zfpricesum.add(zfprice);
        }

        selectNum_tv.setText(paidan.size() + "");
        // Rounds half-up to two decimals before converting to float, so 15 is shown as ￥15.0元.
        sum_tv.setText("￥" + pricesum.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "元");
        zhuanfaSum_tv.setText("￥" + zfpricesum.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finishWithData();
                break;
            }
            case R.id.sure_tv:
                if (paidan.size() == 0) {
                    ToastUtil.show(ShouCangActivity.this, "没有选中任何记录");
                    return;
                }
                if (!Tools.checkVip(this, paidan)) {
                    // Choosing "继续" dispatches the same Intent as below; "否" has no listener, so
                    // it only closes the dialog.
                    DialogUtil.createDialog(this, -1, "提示", "已选清单存在含有未认证的资源\n是否继续？",
                            "继续", "否", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle mBundle1 = new Bundle();
                                    mBundle1.putSerializable("das", ShouCangActivity.this.paidan);
                                    Intent intent = new Intent(ShouCangActivity.this, ActivityResourcesTypeTask.class);
                                    intent.putExtras(mBundle1);
                                    intent.putExtra("type", Tools.getProductCategoryId(paidan));
                                    startActivity(intent);

                                }
                            }, null);
                    return;
                }
                Bundle mBundle1 = new Bundle();
                mBundle1.putSerializable("das", paidan);
                Intent intent = new Intent(this, ActivityResourcesTypeTask.class);
                intent.putExtras(mBundle1);
                intent.putExtra("type", Tools.getProductCategoryId(paidan));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishWithData();
    }

    private void finishWithData() {
        Intent intent = new Intent();
        // Returns data rather than paidan, so the caller gets the favourites with their updated
        // collection flags, not the current selection.
        intent.putExtra("shoucang", data);
        setResult(18, intent);
        finish();
    }

    /**
     * Adding reads the item from data, while removing reads it from the adapter's displayed rows.
     * Both tasks run on the app's shared executor and report to mHandler.
     */
    public void shoucang(int position, boolean shoucang) {
        if (shoucang) {
            new HongrenShoucangTask(this, data.get(position).getResourceId() + "", data.get(position)
                    .getProductCategoryId() + "", mHandler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR, new Void[0]);
        } else {
            new HongrenCancleShoucangTask(this, adapter.data.get(position).getResourceId() + "", adapter.data.get(position)
                    .getProductCategoryId() + "", mHandler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR,
                    new Void[0]);
        }
    }

    @Override
    public void onResourceChecked(int position, boolean checked) {
        // A row is added only when it is checked and not yet present; any other call removes it.
        if (checked && !paidan.contains(adapter.data.get(position))) {
            paidan.add(adapter.data.get(position));
        } else {
            paidan.remove(adapter.data.get(position));
        }
        getPriceSum();
    }

    @Override
    public void onDelete(int position, boolean checked) {
        // Only sends the removal request: the rows, selection and totals change later, when
        // mHandler receives message 10.
        shoucang(position, false);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from position to skip the XListView header row, and the same adjusted
        // index is sent as "position".
        String mid = Integer.toString(adapter.data.get(position - 1).getResourceId());
        Intent intent = new Intent(ShouCangActivity.this, ActivityResourcesDetails.class);
        intent.putExtra("id", mid);
        intent.putExtra("categoryId", adapter.data.get(position - 1).getProductCategoryId());
        intent.putExtra("position", position - 1);
        startActivity(intent);
    }
}
