/*
 * Renders account transaction rows, each with a signed amount, a plain and a bracketed category
 * label, and a formatted creation time. getView inflates a row and caches its TextViews in the
 * nested ViewHolder the first time, then reuses them when the row is recycled. The sign comes from
 * a fixed set of orderNo values. The labels come from orderNo 1 to 12 combined with businessType,
 * or otherwise from businessType alone. addList appends to the shared list and triggers a redraw.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.AccountDetail;

public class ConsumptionAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter and the
     * caller share one list object and addList grows the caller's list too.
     */
    private List<AccountDetail> data = new ArrayList<AccountDetail>();
    private Context context;
    private LayoutInflater inflater;

    public ConsumptionAdapter(Context context, List<AccountDetail> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        AccountDetail account = data.get(position);
        // The four TextViews are looked up only when a row is inflated, and are kept in its tag. A
        // recycled row reuses them, which is why every field is set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_recharge_list, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.recharge_num);
            holder.date = (TextView) convertView.findViewById(R.id.recharge_time);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.type1 = (TextView) convertView.findViewById(R.id.type1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The sign depends only on orderNo. The values 1 to 12, 63 and -1, written as an integer
        // or with ".00", get "+", and any other value gets "-". For example "10.00" with number 20
        // gives "+20", and "13" gives "-20". Unlike the label checks below, this comparison is not
        // trimmed, so " 3" gets "-". getOrderNo() must not be null here.
        if (account.getOrderNo().equals("1") || account.getOrderNo().equals("1.00") || account.getOrderNo().equals("-1.00") || account.getOrderNo().equals("-1") ||
                account.getOrderNo().equals("2") || account.getOrderNo().equals("2.00") || account.getOrderNo().equals("3") ||
                account.getOrderNo().equals("3.00") || account.getOrderNo().equals("4") || account.getOrderNo().equals("4.00") || account.getOrderNo().equals("5")
                || account.getOrderNo().equals("5.00") || account.getOrderNo().equals("6") || account.getOrderNo().equals("6.00") ||
                account.getOrderNo().equals("7") || account.getOrderNo().equals("7.00") ||
                account.getOrderNo().equals("8") || account.getOrderNo().equals("8.00") || account.getOrderNo().equals("9") || account.getOrderNo().equals("9.00") ||
                account.getOrderNo().equals("10") || account.getOrderNo().equals("10.00") || account.getOrderNo().equals("12") || account.getOrderNo().equals("12.00") ||
                account.getOrderNo().equals("63") || account.getOrderNo().equals("63.00")
                || account.getOrderNo().equals("11") || account.getOrderNo().equals("11.00")) {
            holder.name.setText("+" + account.getNumber().toString());
        } else {
            holder.name.setText("-" + account.getNumber().toString());
        }

        // For orderNo 1 to 12 (trimmed, integer or ".00"), the label depends on businessType. "5"
        // names the recharge channel, and "15" is the recharge bonus. Any other businessType, or
        // null, leaves the label empty.
        holder.type.setText("");
        // Both labels are cleared before branching because several paths set nothing. Without
        // this, a recycled row would keep showing the previous item's labels.
        holder.type1.setText("");
        // The orderNo checks come first, so for orderNo 1 to 12 the businessType cases 29, 25, 63
        // and -1 are never reached. For example, orderNo "3" with businessType "29" leaves both
        // labels empty and does not name a video exchange order.
        if (account.getOrderNo().toString().trim().equals("1") || account.getOrderNo().toString().trim().equals("1.00")
                ) {
            if (account.getBusinessType() != null) {
                // Inside the orderNo 1 to 12 branches, businessType is compared untrimmed and only
                // in its exact form, unlike the later businessType checks. So orderNo "2" with
                // businessType "5.00" leaves both labels empty.
                if (account.getBusinessType().toString().equals("5")) {

                    // type holds the plain label and type1 holds the same label in brackets.
                    holder.type.setText("支付宝充值");
                    holder.type1.setText("[支付宝充值]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }
        } else if (account.getOrderNo().toString().trim().equals("2")
                || account.getOrderNo().toString().trim().equals("2.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值");
                    holder.type1.setText("[后台充值]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }

        } else if (account.getOrderNo().toString().trim().equals("3") || account.getOrderNo().toString().trim().equals("3.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值-代理");
                    holder.type1.setText("[后台充值-代理]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }


        } else if (account.getOrderNo().toString().trim().equals("4") || account.getOrderNo().toString().trim().equals("4.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值-直客");
                    holder.type1.setText("[后台充值-直客]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }

        } else if (account.getOrderNo().toString().trim().equals("5") || account.getOrderNo().toString().trim().equals("5.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值-大客户");
                    holder.type1.setText("[后台充值-大客户]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }

        } else if (account.getOrderNo().toString().trim().equals("6") || account.getOrderNo().toString().trim().equals("6.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值-电商客户");
                    holder.type1.setText("[后台充值-电商客户]");

                } else if (account.getBusinessType().toString().equals("15")) {
                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");

                }
            }

        } else if (account.getOrderNo().toString().trim().equals("7") || account.getOrderNo().toString().trim().equals("7.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值-公司自用");
                    holder.type1.setText("[后台充值-公司自用]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }

        } else if (account.getOrderNo().toString().trim().equals("8") || account.getOrderNo().toString().trim().equals("8.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值-测试");
                    holder.type1.setText("[后台充值-测试]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }

        } else if (account.getOrderNo().toString().trim().equals("9") || account.getOrderNo().toString().trim().equals("9.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("后台充值赠送给客户");
                    holder.type1.setText("[后台充值赠送给客户]");

                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }
        } else if (account.getOrderNo().toString().trim().equals("10") || account.getOrderNo().toString().trim().equals("10.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("微信充值");
                    holder.type1.setText("[微信充值]");
                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }
        } else if (account.getOrderNo().toString().trim().equals("11") || account.getOrderNo().toString().trim().equals("11.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("易宝充值");
                    holder.type1.setText("[易宝充值]");
                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }
        } else if (account.getOrderNo().toString().trim().equals("12") || account.getOrderNo().toString().trim().equals("12.00")
                ) {

            if (account.getBusinessType() != null) {
                if (account.getBusinessType().toString().equals("5")) {

                    holder.type.setText("畅捷支付");
                    holder.type1.setText("[畅捷支付]");
                } else if (account.getBusinessType().toString().equals("15")) {

                    holder.type.setText("充值赠送");
                    holder.type1.setText("[充值赠送]");
                }
            }
        } else if (account.getBusinessType() != null && (account.getBusinessType().toString().trim().equals("29") || account.getBusinessType().toString().trim().equals("29.00"))
                ) {


            // From this point orderNo is not one of 1 to 12, and the label comes from businessType
            // alone, trimmed and in integer or ".00" form. The first matching value wins, and a
            // null businessType falls through to the final branch. The orderNo is appended to the
            // label, so orderNo "A1" gives "视频兑换订单：A1".
            holder.type.setText("视频兑换订单：" + account.getOrderNo());
            holder.type1.setText("[视频兑换订单]");
        } else if (account.getBusinessType() != null && (account.getBusinessType().toString().trim().equals("25") || account.getBusinessType().toString().trim().equals("25.00"))
                ) {

            holder.type.setText("滴滴订单：" + account.getOrderNo());
            holder.type1.setText("[滴滴订单]");
        } else if (account.getBusinessType() != null && (account.getBusinessType().toString().trim().equals("63") || account.getBusinessType().toString().trim().equals("63.00"))
                ) {

            // Unlike the neighbouring branches, this label does not include the orderNo.
            holder.type.setText("自行退款，转入收益账户");
            holder.type1.setText("[自行退款]");
        } else if (account.getBusinessType() != null && (account.getBusinessType().toString().trim().equals("-1") || account.getBusinessType().toString().trim().equals("-1.00"))
                ) {

            // This refund label is independent of the sign check. An orderNo outside the "+" set
            // still shows "-" in the amount even on this branch.
            holder.type.setText("订单退款：" + account.getOrderNo());
            holder.type1.setText("[订单退款]");
        } else {
            // Any businessType not matched above, or a null one, is labelled as a payment order
            // together with its orderNo.
            holder.type.setText("支付订单：" + account.getOrderNo());
            holder.type1.setText("[支付订单]");
        }

        // createTime is in seconds; append "000" to get milliseconds
        String str = account.getCreateTime() + "";
        // HH is the 24-hour clock, so a time reads as 13:05:00 rather than 1:05:00, and formatting
        // uses the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // For example, createTime 1500 becomes "1500000", which is read as 1,500,000 ms. If
        // getCreateTime() returns null, the string is "null000", which Long.valueOf rejects with
        // NumberFormatException.
        String sd = formatter.format(new Date(Long.valueOf(str + "000")));
        holder.date.setText(sd);
        return convertView;
    }

    /**
     * Holds the four TextViews of one inflated row. Inside this adapter the name ViewHolder refers
     * to this nested class, so the ViewHolder.get helper used by the other adapters is not
     * involved.
     */
    static class ViewHolder {
        public TextView name;
        public TextView date;
        public TextView type;
        public TextView type1;
    }

    /**
     * 新增数据
     *
     * @param dataList
     */
    public void addList(List<AccountDetail> dataList) {
        //遍历解析获得的数据，添加到全局变量data中
        for (AccountDetail comment : dataList) {
            // Items are appended one by one, in order, to the shared list. An empty dataList adds
            // nothing but still triggers the refresh below, and a null dataList throws
            // NullPointerException in the loop.
            data.add(comment);
        }
        //刷新界面
        notifyDataSetChanged();
    }

}
