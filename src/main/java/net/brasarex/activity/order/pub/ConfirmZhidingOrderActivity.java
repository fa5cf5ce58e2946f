package net.brasarex.activity.order.pub;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.order.pub.presenter.ConfirmzhidingPresenter;
import net.brasarex.activity.order.pub.view.IConfirmZhidingView;
import net.brasarex.base.BaseMvpActivity2;
import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.G;

/**
 * 确认指定单：发布页填好的订单在这里确认，新单下单后去支付，编辑的订单提交修改
 */
public class ConfirmZhidingOrderActivity extends BaseMvpActivity2<IConfirmZhidingView, ConfirmzhidingPresenter> implements IConfirmZhidingView {
    TextView tvTitle;
    TextView tvContent;
    TextView tvResnum;
    TextView btnSubmit;
    private ConfirmzhidingPresenter presenter;
    private OrderInfo order;
    private boolean edit;//编辑指定单

    @Override
    protected int getlayouts() {
        return R.layout.activity_confirm_zhiding_order;
    }

    @Override
    protected void init() {
        order = (OrderInfo) getIntent().getSerializableExtra("orderinfo");
        if (order == null) {
            finish();
            return;
        }
        edit = getIntent().getBooleanExtra("edit", false);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvResnum = (TextView) findViewById(R.id.tv_resnum);
        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        tvTitle.setText(edit ? "确认修改" : "确认订单");
        tvContent.setText(order.getBinType() == 1 ? order.getContext() : order.getTitle());
        tvResnum.setText("已选资源" + (G.isListNullOrEmpty(order.getResources()) ? 0 : order.getResources().size()) + "个");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit) {
                    presenter.updateOrder(order);
                } else {
                    presenter.confirmOrder(order);
                }
            }
        });
    }

    @Override
    public ConfirmzhidingPresenter initPresenter() {
        presenter = new ConfirmzhidingPresenter();
        return presenter;
    }

    @Override
    public void createSuccess(RespCreateOrder orderinfo) {
        if (orderinfo != null) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("key.intent.order", orderinfo);
            startActivity(intent);
            sendBroadcast(new Intent(PubOrderZhidingActivity.CLOSE_ACTION));
            finish();
        }
    }

    @Override
    public void updateSuccess() {
        G.toast("编辑资料成功");
        sendBroadcast(new Intent("netbing.refreash.order.status"));
        sendBroadcast(new Intent(PubOrderZhidingActivity.CLOSE_ACTION));
        finish();
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }
}
