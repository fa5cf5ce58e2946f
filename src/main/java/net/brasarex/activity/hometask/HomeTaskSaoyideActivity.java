/*
 * Shows the detail of one order. init reads the order id from the launching intent and hands a
 * bare OrderInfo to the presenter. setOrderInfo then fills the status, counts, share text, picture
 * tiles and requirement text from the OrderInfo it receives. initStatus picks the status label by
 * running several checks, where later checks override earlier ones. The view fields are assigned
 * by the generated binding class, so they are only usable after init has bound them.
 */
package net.brasarex.activity.hometask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.activity.hometask.presenter.HomeOtherTaskPresenter;
import net.brasarex.activity.hometask.view.IHomeOtherTaskView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.ScanTakeInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.utils.G;

public class HomeTaskSaoyideActivity extends BaseMvpActivity<IHomeOtherTaskView,HomeOtherTaskPresenter> implements IHomeOtherTaskView{
    /**
     * These fields are package-private and unannotated so that the _ViewBinding class in the same
     * package can assign them directly.
     */
    TextView tvTitle;
    TextView tvStatus;
    TextView tvTasktype;
    TextView tvTwo;
    TextView tvShouyi;
    TextView tvSharewords;
    TextView tvPastesharewords;
    TextView tvLink;
    TextView tvPastelink;
    LinearLayout llLink;
    TextView tvTypetitle;
    TextView tvPhoto;
    TextView tvSavephoto;
    TagFlowLayout flLink;
    TextView tvTaskinfo;
    LinearLayout llRequirement;
    TextView tvPubisher;
    TextView tvPlatname;
    View viewBottom;
    LinearLayout llFinish;
    View viewLink;
    /**
     * It starts as a request object that holds only the id, and is then replaced by whatever
     * setOrderInfo receives.
     */
    private OrderInfo order;

    @Override
    public HomeOtherTaskPresenter initPresenter() {
        return new HomeOtherTaskPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_home_task_syd_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Views must be bound here, before setOrderInfo or initStatus write to any of the view
        // fields.
        ButterKnife.bind(context);
        order = new OrderInfo();
        // A missing "orderId" extra yields 0, and that value is still sent to the presenter.
        order.setOrderId(getIntent().getLongExtra("orderId",0));
        presenter.getOrderDetail(order);
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void delOrder() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        // The field is overwritten before the null check, so a null reply also drops the earlier
        // order while leaving the views as they were.
        order = orderInfo;
        if(order == null){
            return;
        }
        initStatus();
        // Shows the click count over the buy count; for example, 3 and 10 give "3/10".
        tvShouyi.setText(order.getClickTimes()+"/"+order.getBuyTimes());
        // Without task definitions, only the status and the count line are filled. The share text,
        // pictures, requirement and platform name keep their current contents.
        if(order.getOrderTaskDefines() == null){
            return;
        }
        ScanTakeInfo scanInfo = order.getOrderTaskDefines().getScanTakeInfo();
        tvSharewords.setText(scanInfo.getSpreadUrl());
        // When there are pictures, the flow layout and its divider view are shown and one tile is
        // built per URL. Otherwise both views are hidden.
        if(!G.isListNullOrEmpty(scanInfo.getPicUrls())){
            flLink.setVisibility(View.VISIBLE);
            viewLink.setVisibility(View.VISIBLE);
            flLink.setAdapter(new TagAdapter(scanInfo.getPicUrls()){

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Each tile is inflated with flLink as its parent but not attached, so its
                    // layout params are resolved for TagFlowLayout to add it later. The delete
                    // icon is hidden because the tiles here only display images.
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View inflate = inflater.inflate(R.layout.image_fl, flLink, false);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.iv);
                    // scanInfo is the captured local, so the tiles keep reading from the order
                    // passed in this call, even if the order field is replaced later.
                    Glide.with(context).load(scanInfo.getPicUrls().get(position)).into(imageView);
                    ImageView ivDel = (ImageView) inflate.findViewById(R.id.iv_del);
                    ivDel.setVisibility(View.GONE);
                    return inflate;
                }
            });
        }else{
            flLink.setVisibility(View.GONE);
            viewLink.setVisibility(View.GONE);
        }
        if(!G.isEmpty(order.getOrderTaskDefines().getSpreadDemand())){
            // Trims the requirement and also removes every space character inside it.
            tvTaskinfo.setText(order.getOrderTaskDefines().getSpreadDemand().trim().replace(" ",""));
        }
        // The platform name is a fixed label and is not taken from the order.
        tvPlatname.setText("微信朋友圈/分享链接");
    }
    /**
     * Runs three checks in order, and each match overwrites the label: order status, then
     * payStatus 1, then audit status 0 or 2. For example, orderStatus 5, payStatus 1 and
     * auditStatus 0 end with the audit-0 label and the bottom view hidden. Values outside the
     * listed cases leave the label as the layout or an earlier call set it.
     */
    private void initStatus(){
        switch (order.getOrderStatus()){
            case 2:
                //进行中
                if(order.getOrderTaskDefines() != null && order.getOrderTaskDefines().getSpreadType() == 12){
                    tvStatus.setText("进行中");
                }else {
                    tvStatus.setText("进行中");
                }
                break;
            case 3:
                //暂停
                viewBottom.setVisibility(View.GONE);
                tvStatus.setText("暂缓");
                break;
            case 4:
                //提前结束
                tvStatus.setText("提前结束");
                break;
            case 5:
                //已结束
                tvStatus.setText("已结束");
                break;

        }
        if(order.getPayStatus() == 1){
            tvStatus.setText("未付款");
        }
        switch (order.getAuditStatus()){
            case 0://审核中
                tvStatus.setText("审核中");
                viewBottom.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("重新编辑");
                break;
        }
    }
    @Override
    public void toDetailTask(TaskInfo taskInfo) {

    }

    @Override
    public void toFinishTask(String i) {

    }
}
