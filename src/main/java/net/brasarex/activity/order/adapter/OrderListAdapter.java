/*
 * Fills each order-list row from an OrderInfo: a type badge, a status label with its block of
 * action buttons, and the order number, name, time and amount. For every bound row, convert calls
 * setTypeFlag, then setStatus, then sets the texts and registers the button taps. setStatus
 * chooses the label and the block by reading three numeric fields in turn: pay status, then audit
 * status, then order status. Order type then shows or hides single buttons inside the chosen
 * block. The branches that show a block first call setStatusGone, so a recycled row does not keep
 * the block it showed for an earlier order. Taps on the registered ids go to the adapter's
 * item-child click listener, which is set outside this class.
 */
package net.brasarex.activity.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.OrderInfo;
import net.brasarex.utils.DUtils;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    /**
     * The list goes straight to the base adapter, which inflates order_item for each entry and
     * calls convert with it.
     */
    public OrderListAdapter( List<OrderInfo> data) {
        super(R.layout.order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        // setTypeFlag and setStatus change different views (tv_type against tv_status and the ll_
        // blocks), so swapping their order would not change the row.
        setTypeFlag(helper, item);
        setStatus(helper, item);
        helper.setText(R.id.tv_orderno, "订单号:" + item.getOrderNo());
        helper.setText(R.id.tv_name, item.getOrderName());
        // A row with no order date shows an empty tv_time.
        if (item.getOrderDate()!=null){
            helper.setText(R.id.tv_time, DUtils.getyMdHms(item.getOrderDate()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_price, "¥" + item.getOrderAmt());

        // All fifteen ids are registered on every bind, including buttons in hidden blocks; which
        // of them the user can reach depends on the block that setStatus leaves visible.
        helper.addOnClickListener(R.id.tv_reedit);
        helper.addOnClickListener(R.id.tv_startingothertypeend);
        helper.addOnClickListener(R.id.tv_startingshareend);
        helper.addOnClickListener(R.id.tv_startingshareyq);
        helper.addOnClickListener(R.id.tv_hasendtaskcheck);
        helper.addOnClickListener(R.id.tv_advtaskcheck);
        helper.addOnClickListener(R.id.tv_startingothertypecheck);
        helper.addOnClickListener(R.id.tv_advxgfx);
        helper.addOnClickListener(R.id.tv_hasendxgfx);
        helper.addOnClickListener(R.id.tv_wtglookdetail);
        helper.addOnClickListener(R.id.tv_hasendrecheck);
        helper.addOnClickListener(R.id.tv_advrecheck);
        helper.addOnClickListener(R.id.tv_nowpay);
        helper.addOnClickListener(R.id.tv_startingsharesyd);
        helper.addOnClickListener(R.id.ll_lookdetail);

        // These two buttons are hidden on every row, and this runs after setStatus. setStatus
        // never sets them, so nothing in this adapter shows them again.
        helper.setVisible(R.id.tv_hasendxgfx, false);
        helper.setVisible(R.id.tv_advxgfx, false);

    }


    /**
     * Pay status 1 settles the row on its own, while 2 and 3 pass the choice to audit status and
     * then to order status. For example, pay 2, audit 1, order status 2 and order type 6 give the
     * label 进行中, ll_startingshare visible, and tv_startingshareyq visible.
     */
    private void setStatus(BaseViewHolder helper, OrderInfo item) {
        int oldPayStatus = item.getPayStatus();
        switch (oldPayStatus) {
            case 1:
                helper.setText(R.id.tv_status, "未支付");
                setStatusGone(helper);
                // Among unpaid orders, only order type 9 keeps the pay block hidden; every other
                // type shows ll_nowpay.
                if (item.getOrderType()!=9){
                    helper.setVisible(R.id.ll_nowpay, true);
                }else {
                    helper.setVisible(R.id.ll_nowpay, false);
                }
                break;
            case 2:
            case 3:
                    int oldOperatorStatus = item.getAuditStatus();
                    switch (oldOperatorStatus) {
                        // Audit 0 first shows ll_checking. If order status is 3, the label is
                        // rewritten and setStatusGone runs a second time, so ll_checking is hidden
                        // again and only ll_zanhuan stays visible.
                        case 0:
                            helper.setText(R.id.tv_status, "审核中");
                            setStatusGone(helper);
                            helper.setVisible(R.id.ll_checking, true);
                            if (item.getOrderStatus() == 3) {
                                helper.setText(R.id.tv_status, "暂缓");
                                setStatusGone(helper);
                                helper.setVisible(R.id.ll_zanhuan, true);
                            }
                            break;
                        case 1:
                        case 4:
                            // Order status values other than 2, 4 and 5 clear the label and hide
                            // all blocks.
                            switch (item.getOrderStatus()) {
                                case 2:
                                    helper.setText(R.id.tv_status, "进行中");
                                    setStatusGone(helper);

                                    // Types 4, 5 and 6 use the share block, and only type 6 also
                                    // shows tv_startingshareyq there. Every other type uses
                                    // ll_startingothertype, whose check button is hidden only for
                                    // type 3.
                                    if (item.getOrderType() == 4 || item.getOrderType() == 5 || item.getOrderType() == 6) {
                                        helper.setVisible(R.id.ll_startingshare, true);
                                        if (item.getOrderType() == 6) {
                                            helper.setVisible(R.id.tv_startingshareyq, true);
                                        } else {
                                            helper.setVisible(R.id.tv_startingshareyq, false);
                                        }
                                    } else {
                                        helper.setVisible(R.id.ll_startingothertype, true);
                                        if (item.getOrderType() == 3) {
                                            helper.setVisible(R.id.tv_startingothertypecheck, false);
                                        } else {
                                            helper.setVisible(R.id.tv_startingothertypecheck, true);
                                        }
                                    }

                                    break;
                                case 4:
                                    helper.setText(R.id.tv_status, "提前结束");
                                    setStatusGone(helper);
                                    helper.setVisible(R.id.ll_advend, true);

                                    // tv_advtaskcheck is shown only for types outside 3, 4, 5, 6
                                    // and 9, for example type 1 or 2. The null test on
                                    // getOrderTaskDefines() is there so getSpreadType is called
                                    // only on a non-null object; a null task definition counts as
                                    // "show".
                                    if (item.getOrderType() == 4 || item.getOrderType() == 3 || item.getOrderType() == 5 || item.getOrderType() == 6|| item.getOrderType() == 9) {
                                        helper.setVisible(R.id.tv_advtaskcheck, false);
                                    } else {
                                        helper.setVisible(R.id.tv_advtaskcheck, true);
                                    }
                                    // tv_advrecheck is set only for type 1: hidden when the spread
                                    // type is 6, and shown for any other spread type.
                                    if (item.getOrderType() == 1) {
                                        if (item.getOrderTaskDefines() != null) {
                                            if (item.getOrderTaskDefines().getSpreadType() == 6) {
                                                helper.setVisible(R.id.tv_advrecheck, false);
                                            } else {
                                                helper.setVisible(R.id.tv_advrecheck, true);
                                            }

                                        } else {
                                            helper.setVisible(R.id.tv_advrecheck, true);
                                        }

                                    }
                                    break;
                                case 5:
                                    helper.setText(R.id.tv_status, "已结束");
                                    setStatusGone(helper);
                                    helper.setVisible(R.id.ll_hasend, true);

                                    // Same rules as the early-end branch, applied here to
                                    // tv_hasendtaskcheck and tv_hasendrecheck inside ll_hasend.
                                    if (item.getOrderType() == 4 || item.getOrderType() == 3 || item.getOrderType() == 5 || item.getOrderType() == 6||item.getOrderType() == 9) {
                                        helper.setVisible(R.id.tv_hasendtaskcheck, false);
                                    } else {
                                        helper.setVisible(R.id.tv_hasendtaskcheck, true);
                                    }
                                    if (item.getOrderType() == 1) {
                                        if (item.getOrderTaskDefines() != null) {
                                            if (item.getOrderTaskDefines().getSpreadType() == 6) {
                                                helper.setVisible(R.id.tv_hasendrecheck, false);
                                            } else {
                                                helper.setVisible(R.id.tv_hasendrecheck, true);
                                            }
                                        } else {
                                            helper.setVisible(R.id.tv_hasendrecheck, true);
                                        }
                                    }
                                    break;
                                default:
                                    helper.setText(R.id.tv_status, "");
                                    setStatusGone(helper);
                                    break;
                            }

                            // This runs after the order-status switch, so it overrides that
                            // switch. For type 9 with order status 2, the else branch above shows
                            // ll_startingothertype, and this hides it again. These calls set
                            // View.GONE on the views directly instead of going through setVisible.
                            if (item.getOrderType() == 9) {
                                helper.getView(R.id.ll_startingothertype).setVisibility(View.GONE);
                                helper.getView(R.id.ll_hasend).setVisibility(View.GONE);
                                helper.getView(R.id.ll_advend).setVisibility(View.GONE);
                                helper.getView(R.id.ll_nowpay).setVisibility(View.GONE);
                            }
                            break;

                        // Audit 2 and 3 decide the row without reading order status or order type.
                        case 2:
                            helper.setText(R.id.tv_status, "重新编辑");
                            setStatusGone(helper);
                            helper.setVisible(R.id.ll_reedit, true);
                            break;
                        case 3:
                            helper.setText(R.id.tv_status, "未通过");
                            setStatusGone(helper);
                            helper.setVisible(R.id.ll_wtg, true);


                            break;
                    }

                break;

        }
    }

    /**
     * Hides the nine status blocks. It leaves the single buttons inside them alone, so those
     * buttons keep whatever visibility a branch last gave them.
     */
    private void setStatusGone(BaseViewHolder helper) {
        helper.setVisible(R.id.ll_checking, false);
        helper.setVisible(R.id.ll_reedit, false);
        helper.setVisible(R.id.ll_wtg, false);
        helper.setVisible(R.id.ll_startingshare, false);
        helper.setVisible(R.id.ll_startingothertype, false);
        helper.setVisible(R.id.ll_advend, false);
        helper.setVisible(R.id.ll_hasend, false);
        helper.setVisible(R.id.ll_zanhuan, false);
        helper.setVisible(R.id.ll_nowpay, false);
    }

    /**
     * The badge text comes from order type, and the background from order status. A finished order
     * (status 5) uses order_end for every type. Other statuses use an image per type, and types 6
     * and 9 share tab_fxg. The text colour is white in both paths.
     */
    private void setTypeFlag(BaseViewHolder helper, OrderInfo item) {
        TextView tvType = helper.getView(R.id.tv_type);
        if (item.getOrderStatus() == 5) {

            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvType.setBackgroundResource(R.mipmap.order_end);
            switch (item.getOrderType()) {
                case 1:
                    tvType.setText("指定");
                    break;
                case 2:
                    tvType.setText("人");
                    break;
                case 3:
                    tvType.setText("文");
                    break;
                case 4:
                    tvType.setText("扫");
                    break;
                case 5:
                    tvType.setText("券");
                    break;
                case 6:
                    tvType.setText("购");
                    break;
                case 9:
                    tvType.setText("裂变通");
                    break;
            }
        } else {
            tvType.setTextColor(mContext.getResources().getColor(R.color.white));

            switch (item.getOrderType()) {
                case 1:
                    tvType.setText("指定");
                    tvType.setBackgroundResource(R.mipmap.tab_zdhr);
                    break;
                case 2:
                    tvType.setText("人");
                    tvType.setBackgroundResource(R.mipmap.tab_arc);
                    break;
                case 3:
                    tvType.setText("文");
                    tvType.setBackgroundResource(R.mipmap.tab_rw);
                    break;
                case 4:
                    tvType.setText("扫");
                    tvType.setBackgroundResource(R.mipmap.tab_syd);
                    break;
                case 5:
                    tvType.setText("券");
                    tvType.setBackgroundResource(R.mipmap.tab_ddq);
                    break;
                case 6:
                    tvType.setText("购");
                    tvType.setBackgroundResource(R.mipmap.tab_fxg);
                    break;
                case 9:
                    tvType.setText("裂变通");
                    tvType.setBackgroundResource(R.mipmap.tab_fxg);
                    break;
            }

        }

    }
}
