/*
 * Lets the user set how many live sessions to buy for each selected resource, keeps a running
 * price total, and hands the edited list back to the caller. init reads the resource list and the
 * broadcast type from the launching intent, feeds them to a SetLiveNumsAdapter, and listens for
 * plus and minus taps on each row. Every count change, and every ACTION_CHANGE_NUMS broadcast,
 * reruns setTotalPrice over the adapter's data. The receiver is registered in init and removed in
 * onDestroy. Tapping tv_ok returns the adapter's list with result code 1001.
 */
package net.brasarex.activity.order.pub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.order.adapter.SetLiveNumsAdapter;
import net.brasarex.base.BaseActivity;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

/**
 * 设置直播次数
 * type = 1 口头直播
 * type = 2 线下直播
 */
public class SetLiveNumsActivity extends BaseActivity {
    TextView tvTitle;
    Toolbar toolBar;
    RecyclerView rlv;
    TextView tvTotalmoney;
    TextView tvOk;
    /**
     * Any broadcast with this action makes the screen recompute the total through the receiver
     * below.
     */
    public static final String ACTION_CHANGE_NUMS = "netbing.changenums";
    private SetLiveNumsAdapter adapter;
    private ArrayList<RespQuerySelectedRes> list;
    /**
     * Read from the "type" extra, default 1; it picks which price entry setTotalPrice counts (1302
     * for type 1, 1304 for type 2).
     */
    private int type;
    private int mode;

    /**
     * Recomputes the total when the count is changed from outside this screen's own click handler.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setTotalPrice();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The adapter was built on the incoming list, so its data carries the edited
                // broadcastGames values; they are returned under the key "medialist".
                setResult(1001, getIntent().putExtra("medialist", ((ArrayList<RespQuerySelectedRes>) adapter.getData())));
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        // Binding has to run first, because rlv and tvTotalmoney are used just below.
        ButterKnife.bind(context);
        context.registerReceiver(receiver, new IntentFilter(ACTION_CHANGE_NUMS));
        // Resources come in as a serializable extra under "mediaList".
        list = (ArrayList<RespQuerySelectedRes>) getIntent().getSerializableExtra("mediaList");
        type = getIntent().getIntExtra("type", 1);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rlv.setLayoutManager(manager);
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setHasFixedSize(true);
        adapter = new SetLiveNumsAdapter(list, type);
        // A tips footer is shown below the last resource row.
        adapter.addFooterView(getFooterView());
        rlv.setAdapter(adapter);
        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RespQuerySelectedRes res = (RespQuerySelectedRes) adapter.getData().get(position);

                // Counts stay between 1 and 10000, changing by one per tap.
                long nums = res.getBroadcastGames();
                switch (view.getId()) {
                    case R.id.fl_jia:
                        // For example, 9999 becomes 10000, while a tap at 10000 only shows a toast
                        // and returns before the super call.
                        if (nums < 10000l) {
                            nums += 1l;
                            res.setBroadcastGames(nums);
                            // The whole list is redrawn so the row shows its new count; the total
                            // is then recomputed from the same data.
                            adapter.notifyDataSetChanged();
                            setTotalPrice();
                        } else {
                            G.toast("直播场次最多为10000场");
                            return;
                        }
                        break;
                    case R.id.fl_jian:
                        // At 1 the minus tap is refused with a toast, so no resource can reach
                        // zero sessions.
                        if (nums > 1l) {
                            nums -= 1l;
                            res.setBroadcastGames(nums);
                            adapter.notifyDataSetChanged();
                            setTotalPrice();
                        } else {
                            G.toast("直播场次最少为1场");
                            return;
                        }
                        break;
                }

                // Reached only after a valid change or a tap on another child view.
                super.onItemChildClick(adapter, view, position);
            }
        });
        // Shows the starting total for the counts the list arrived with.
        setTotalPrice();
    }

    private View getFooterView() {
        // The parent supplies layout params, but attachToRoot is false because the adapter adds
        // the footer itself.
        View view = LayoutInflater.from(context).inflate(R.layout.footer_tips, (ViewGroup) rlv.getParent(), false);
        return view;
    }

    /**
     * Sums price times broadcastGames for each matching price entry of each resource; a null or
     * empty list gives 0. For example, prices 50 and 20 with counts 3 and 2 give 150 + 40 = 190.
     * Price entries of other types add nothing.
     */
    private void setTotalPrice() {
        float count = 0;
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            for (RespQuerySelectedRes res : adapter.getData()) {
                if (!G.isListNullOrEmpty(res.getPriceInfos())) {
                    for (RespPriceInfo info : res.getPriceInfos()) {
                        if (info.getType() == 1302 && type == 1) {
                            G.look("口头直播.........");
                            count += info.getPrice() * res.getBroadcastGames();
                        } else if (info.getType() == 1304 && type == 2) {
                            G.look("线下。。。。。。。。。。");
                            count += info.getPrice() * res.getBroadcastGames();
                        }
                    }
                }
            }
        }
        String money = "待付款金额:¥" + MoneyUtils.save2Money(count);
        // Only the part from "¥" to the end is drawn in colorPrimary.
        SpanablestyleUtils.setSpanableStyle(context, tvTotalmoney, money, money.indexOf("¥"), money.length(), R.color.colorPrimary);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_live_nums;
    }

}
