/*
 * Binds each TaskInfo to a task-list row and wires two click targets. convert chooses the badge
 * text, badge background and status label from orderType, then taskStatus. It then fills in the
 * price and date, or the pinduoduo earnings block when orderType is 8. The delete button calls the
 * HideListener to show or hide the task, depending on the adapter-wide hide flag. Tapping the row
 * content opens a detail activity chosen by orderType (and by resType for type 1), passing the
 * task's ids as intent extras.
 */
package net.brasarex.activity.task.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.hometask.HomeShareBuyActivity;
import net.brasarex.activity.hometask.TaskHotActivity;
import net.brasarex.activity.hometask.TaskSdyActivity;
import net.brasarex.activity.pinduoduo.PinduoduoGoodsDetailActivity;
import net.brasarex.activity.task.HideListener;
import net.brasarex.activity.task.MyTaskDetailDDQActivity;
import net.brasarex.activity.task.MyTaskDetailLiveActivity;
import net.brasarex.activity.task.MyTaskDetailNewsMediasActivity;
import net.brasarex.activity.task.NewTaskDetailLiebianActivity;
import net.brasarex.activity.task.NewTaskDetailRenciActivity;
import net.brasarex.activity.task.NewTaskDetailWxgzhActivity;
import net.brasarex.activity.task.NewTaskDetailXianxiaTongActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.MoneyUtils;

public class TaskListAdapter extends BaseQuickAdapter<TaskInfo,BaseViewHolder> {

    /**
     * One flag for the whole adapter, not per row: when true, every row's button reads "显示" and
     * calls showTask; when false, it reads "隐藏" and calls hideTask.
     */
    private boolean hide = false;
    /**
     * Receives the show or hide request from each row's delete button; the constructor stores it
     * unchecked and the click handler calls it directly.
     */
    private HideListener listener;

    public TaskListAdapter(List<TaskInfo> data,HideListener listener) {
        super(R.layout.mytask_item,data);
        this.listener = listener;
    }

    public boolean isHide() {
        return hide;
    }

    /**
     * Only changes the field; labels already bound stay as they are until convert runs again for
     * those rows. The click handler reads the field at click time, so without a rebind a button's
     * label and its action can disagree.
     */
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    /**
     * Every branch sets the views it needs on each call, because RecyclerView reuses row views and
     * a view would otherwise keep values from a task bound earlier.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TaskInfo item) {
        helper.setText(R.id.tv_name,item.getOrderName());
        final TextView textView=helper.getView(R.id.tv_type);
        // The badge color is reset to white on every bind, so a reused view never shows a color
        // left over from before.
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        // Stays null when taskStatus has no case under the matching orderType, or when orderType
        // itself has no case (for example 7); that null is then passed to tv_status.
        String type=null;
        int orderType = item.getOrderType();
        switch (orderType) {
            case 1:
                // For most order types, tv1 reads "发放收益" only when taskStatus is 4 and "预计收益"
                // otherwise; types 8 and 9 set both tv1 and tv2 to fixed labels instead.
                if(item.getTaskStatus()==4){
                    helper.setText(R.id.tv1,"发放收益");
                }else{
                    helper.setText(R.id.tv1,"预计收益");
                }
                textView.setText("指定");
                textView.setBackgroundResource(R.mipmap.tab_zdhr);
                // Type 1 maps all nine statuses (1 to 9). Other types map only a subset; for
                // example, type 5 maps only 2 and 7, so a type-5 task with status 4 gets a null
                // label.
                switch(item.getTaskStatus()){
                    case 1:	type="待认领";	break;
                    case 2: type="进行中";	break;
                    case 3: type="待审核";	break;
                    case 4: type="已完成";	break;
                    case 5: type="审核不通过"; break;
                    case 6: type="未认领";	break;
                    case 7: type="已过期"; break;
                    case 8: type="取消认领"; break;
                    case 9: type="申诉中"; break;
                }
                break;
            case 2:
                if(item.getTaskStatus()==4){
                    helper.setText(R.id.tv1,"发放收益");
                }else{
                    helper.setText(R.id.tv1,"预计收益");
                }
                textView.setText("人");
                textView.setBackgroundResource(R.mipmap.tab_arc);
                switch(item.getTaskStatus()){
                    case 2:	    type="进行中"; break;
                    case 3:		type="待审核"; break;
                    case 4:		type="已完成"; break;
                    case 5:		type="审核不通过"; break;
                    case 7:		type="已过期"; break;
                    case 9: 	type="申诉中"; break;
                }
                break;
            case 3:
                if(item.getTaskStatus()==4){
                    helper.setText(R.id.tv1,"发放收益");
                }else{
                    helper.setText(R.id.tv1,"预计收益");
                }
                textView.setText("文");
                textView.setBackgroundResource(R.mipmap.tab_rw);
                switch(item.getTaskStatus()){
                    case 2:	    type="进行中";	break;
                    case 4:		type="已完成";	break;
                    case 7:		type="已过期";	break;
                }
                break;
            case 4:
                if(item.getTaskStatus()==4){
                    helper.setText(R.id.tv1,"发放收益");
                }else{
                    helper.setText(R.id.tv1,"预计收益");
                }
                textView.setText("扫");
                textView.setBackgroundResource(R.mipmap.tab_syd);
                switch(item.getTaskStatus()){
                    case 2:	    type="进行中";	break;
                    case 4:		type="已完成";	break;
                    case 7:		type="已过期";	break;
                }
                break;
            case 5:
                if(item.getTaskStatus()==4){
                    helper.setText(R.id.tv1,"发放收益");
                }else{
                    helper.setText(R.id.tv1,"预计收益");
                }
                textView.setText("券");
                textView.setBackgroundResource(R.mipmap.tab_ddq);
                switch(item.getTaskStatus()){
                    case 2:	    type="进行中";	break;
                    case 7:		type="已过期";	break;
                }
                break;
            case 6:
                if(item.getTaskStatus()==4){
                    helper.setText(R.id.tv1,"发放收益");
                }else{
                    helper.setText(R.id.tv1,"预计收益");
                }
                textView.setText("购");
                textView.setBackgroundResource(R.mipmap.tab_fxg);
                switch(item.getTaskStatus()){
                    case 2:	    type="进行中";	break;
                    case 4:		type="已完成";	break;
                    case 7:		type="已过期";	break;
                }
                break;
            // For pinduoduo tasks, tv_price shows the auditing profit
            // (getPddAuditingRedManProfit). The plain redManProfit goes to tv_pinduoduoshouyi
            // further down.
            case 8:
                helper.setText(R.id.tv1,"预计收益");
                helper.setText(R.id.tv2,"发放收益");
                textView.setText("拼");
                textView.setBackgroundResource(R.mipmap.tab_ddq);
                switch(item.getTaskStatus()){
                    case 2:	type="进行中";
                        if(item.getPddAuditingRedManProfit()!=null){
                            // The value is rounded half-up to two decimals, so 1.005 shows as
                            // "¥1.01". A null profit falls to the "¥0.00" branch rather than being
                            // dereferenced.
                            helper.setText(R.id.tv_price,"¥"+item.getPddAuditingRedManProfit().setScale(2,BigDecimal.ROUND_HALF_UP));
                        }else{
                            helper.setText(R.id.tv_price,"¥0.00");
                        }
                        break;
                    case 4:		type="已完成";
                        if(item.getPddAuditingRedManProfit()!=null){
                            helper.setText(R.id.tv_price,"¥"+item.getPddAuditingRedManProfit().setScale(2,BigDecimal.ROUND_HALF_UP));
                        }else{
                            helper.setText(R.id.tv_price,"¥0.00");
                        }
                        break;
                }
                break;
            // Takes the same label and price path as type 8, but with its own badge text and
            // background. Since orderType is not 8, the shared step below then goes down the
            // non-pinduoduo branch.
            case 9://裂变通
                helper.setText(R.id.tv1,"预计收益");
                helper.setText(R.id.tv2,"发放收益");
                textView.setText("裂变通");
                textView.setBackgroundResource(R.mipmap.tab_fxg);
                switch (item.getTaskStatus()){
                    case 2:type="进行中";
                        if(item.getPddAuditingRedManProfit()!=null){
                            helper.setText(R.id.tv_price,"¥"+item.getPddAuditingRedManProfit().setScale(2,BigDecimal.ROUND_HALF_UP));
                        }else{
                            helper.setText(R.id.tv_price,"¥0.00");
                        }
                        break;
                    case 4:type="已完成";
                        if(item.getPddAuditingRedManProfit()!=null){
                            helper.setText(R.id.tv_price,"¥"+item.getPddAuditingRedManProfit().setScale(2,BigDecimal.ROUND_HALF_UP));
                        }else{
                            helper.setText(R.id.tv_price,"¥0.00");
                        }
                        break;
                }
                break;
            // Handled like types 3, 4 and 6: the tv1 label depends on status 4, and only statuses
            // 2, 4 and 7 are mapped.
            case 10:
                if(item.getTaskStatus()==4){
                    helper.setText(R.id.tv1,"发放收益");
                }else{
                    helper.setText(R.id.tv1,"预计收益");
                }
                textView.setText("线下通");
                textView.setBackgroundResource(R.mipmap.tab_xxt);
                switch(item.getTaskStatus()){
                    case 2:	    type="进行中";	break;
                    case 4:		type="已完成";	break;
                    case 7:		type="已过期";	break;
                }
                break;
        }

        TextView tv_date = helper.getView(R.id.tv_date);
        helper.setText(R.id.tv_status,type);
        // Only type 8 uses the pinduoduo block; every other order type, including unhandled ones,
        // hides it and shows the plain price and date range.
        if(item.getOrderType()!=8){
            helper.setVisible(R.id.ll_pinduoduoitem,false);
            helper.setVisible(R.id.tv_price,true);
            // The profit is parsed from its string form before scaling, so a value printing as
            // 3.456 is shown as "¥3.46" after half-up rounding to two places.
            helper.setText(R.id.tv_price,"¥"+new BigDecimal(String.valueOf(item.getRedManProfit())).setScale(2, BigDecimal.ROUND_HALF_UP));
            // The range is shown only when both dates are present. INVISIBLE rather than GONE
            // keeps the row height the same whether or not a date exists.
            if(item.getStartDate()!=null && item.getEndDate()!=null){
                helper.setText(R.id.tv_date, DUtils.getDate(item.getStartDate())+"至"+DUtils.getDate(item.getEndDate()));
                tv_date.setVisibility(View.VISIBLE);
            }else{
                tv_date.setVisibility(View.INVISIBLE);
            }
        }else{
            // Pinduoduo rows never show a date. tv_price stays visible with the auditing profit
            // set in the switch above.
            tv_date.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_price,true);
            helper.setVisible(R.id.ll_pinduoduoitem,true);
            // save2Money formats redManProfit here, whereas the non-pinduoduo branch rounds it
            // with BigDecimal.
            helper.setText(R.id.tv_pinduoduoshouyi,"¥"+MoneyUtils.save2Money(item.getRedManProfit()));
        }
        TextView delete = helper.getView(R.id.delete);
        if(hide){
            delete.setText("显示");
        }else{
            delete.setText("隐藏");
        }
        // The listener captures this row's item but reads the adapter's hide field when clicked,
        // so it follows the current flag rather than the one at bind time.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hide){
                    listener.showTask(item);
                }else{
                    listener.hideTask(item);
                }

            }
        });

        LinearLayout ll_content = helper.getView(R.id.ll_content);

        // A new listener is attached on every bind, replacing the one from any task the reused
        // view held before.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final and captured at bind time. Any orderType without a case, such as
                // 7, makes the tap do nothing.
                if(item != null){
                    switch(item.getOrderType()){
                        case 1://指定活动
                            // Type 1 is routed further by resType: 4, 5 and 6 each open their own
                            // detail screen, and any other value opens the default one. All four
                            // pass only accountTaskId.
                            if(item.getResType() == 4){
                                Intent i=new Intent(mContext, NewTaskDetailWxgzhActivity.class);
                                i.putExtra("accountTaskId",item.getAccountTaskId());
                                mContext.startActivity(i);
                            }else if(item.getResType() == 5){
                                Intent i=new Intent(mContext, MyTaskDetailLiveActivity.class);
                                i.putExtra("accountTaskId",item.getAccountTaskId());
                                mContext.startActivity(i);
                            }else if(item.getResType() == 6){
                                Intent i=new Intent(mContext, MyTaskDetailNewsMediasActivity.class);
                                i.putExtra("accountTaskId",item.getAccountTaskId());
                                mContext.startActivity(i);
                            }else{
                                Intent i=new Intent(mContext, NewTaskDetailZhidingActivity.class);
                                i.putExtra("accountTaskId",item.getAccountTaskId());
                                mContext.startActivity(i);
                            }

                            break;
                        case 2:
                            Intent i=new Intent(mContext, NewTaskDetailRenciActivity.class);
                            i.putExtra("accountTaskId",item.getAccountTaskId());
                            // hasClaim is sent as 1 here and for type 4; for type 3 it travels
                            // inside the ToutiaoBean instead.
                            i.putExtra("hasClaim",1);
                            mContext.startActivity(i);
                            break;
                        case 3://头条
                            Intent i_tt=new Intent(mContext, TaskHotActivity.class);
                            // TaskHotActivity receives a single serialized ToutiaoBean under
                            // "rewen" carrying the ids, plus type 1 as a separate extra, rather
                            // than individual id extras.
                            ToutiaoBean bean=new ToutiaoBean();
                            bean.setAccountTaskId(item.getAccountTaskId());
                            bean.setDefineId(item.getDefineId());
                            bean.setHasClaim(1);
                            bean.setOrderId(item.getOrderId());
                            i_tt.putExtra("type",1);
                            i_tt.putExtra("rewen",bean);
                            mContext.startActivity(i_tt);
                            break;
                        case 4:
                            Intent i_sds=new Intent(mContext, TaskSdyActivity.class);
                            i_sds.putExtra("accountTaskId",item.getAccountTaskId());
                            i_sds.putExtra("hasClaim",1);
                            mContext.startActivity(i_sds);
                            break;
                        case 5://抵抵券
                            Intent i_ddq=new Intent(mContext, MyTaskDetailDDQActivity.class);
                            // The coupon detail screen takes the account task id under the key
                            // "taskId", not "accountTaskId" as the other screens do, along with
                            // the shared store id.
                            i_ddq.putExtra("storeId",item.getSharedStoreId());
                            i_ddq.putExtra("taskId",item.getAccountTaskId());
                            mContext.startActivity(i_ddq);
                            break;
                        case 6://分享购
                            Intent i_fxg=new Intent(mContext, HomeShareBuyActivity.class);
                            i_fxg.putExtra("accountTaskId", item.getAccountTaskId());
                            i_fxg.putExtra("shareId", item.getOrderId());
                            i_fxg.putExtra("defineId", item.getDefineId());
                            // The "mytask" flag set to true is what separates this launch of
                            // HomeShareBuyActivity from others; the order id is passed as
                            // "shareId".
                            i_fxg.putExtra("mytask", true);
                            mContext.startActivity(i_fxg);
                            break;
                        case 8://拼多多
                            // Only the goods id is passed, so this opens the product page rather
                            // than a task detail screen.
                            Intent i_pdd=new Intent(mContext,PinduoduoGoodsDetailActivity.class);
                            i_pdd.putExtra("gid",item.getGoodsId());
                            mContext.startActivity(i_pdd);
                            break;
                        case 9://裂变通
                            // Types 9 and 10 pass the same three extras (orderId, defineId and
                            // accountTaskId) and differ only in the target activity.
                            Intent i_lbt = new Intent(mContext, NewTaskDetailLiebianActivity.class);
                            i_lbt.putExtra("orderId",item.getOrderId());
                            i_lbt.putExtra("defineId",item.getDefineId());
                            i_lbt.putExtra("accountTaskId",item.getAccountTaskId());
                            mContext.startActivity(i_lbt);
                            break;
                        case 10://线下通
                            Intent i_xxt = new Intent(mContext, NewTaskDetailXianxiaTongActivity.class);
                            i_xxt.putExtra("orderId",item.getOrderId());
                            i_xxt.putExtra("defineId",item.getDefineId());
                            i_xxt.putExtra("accountTaskId",item.getAccountTaskId());
                            mContext.startActivity(i_xxt);
                            break;
                    }
                }
            }
        });

    }
}
