/*
 * Lists top-up exchange records (DuiHuanInfo), one row per entry, reusing recycled rows through a
 * ViewHolder kept in the view tag. Each row shows phone and carrier text, amount and creation
 * date; configu_type 1 marks a data top-up and also shows its size, 2 a call-credit top-up with
 * the size hidden. addList appends to the list given at construction and redraws.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.DuiHuanInfo;

public class DuiHuanAdapter extends BaseAdapter {
    /**
     * The caller's list itself, not a copy; it must be non-null, since getCount calls size on it.
     */
    private List<DuiHuanInfo> data;
    private LayoutInflater inflater;
    private Activity activity;

    public DuiHuanAdapter(Activity activity, List<DuiHuanInfo> list) {
        super();
        this.activity = activity;
        this.data = list;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_huandui, null);
            holder = new ViewHolder();
            holder.phone = (TextView) v.findViewById(R.id.phone);
            holder.money = (TextView) v.findViewById(R.id.money);
            holder.time = (TextView) v.findViewById(R.id.time);
            holder.type = (TextView) v.findViewById(R.id.type);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Types other than 1 and 2 set neither phone, money nor type, so a recycled row keeps the
        // previous entry's text in those views.
        if (data.get(position).getConfigu_type() == 1 ) {//流量
            holder.phone.setText(data.get(position).getTel_phone() + "  【" + data.get(position).getYys_message() + " 流量】");
            // Must be made visible again, because a recycled row may have been hidden by an
            // earlier type 2 entry.
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setText(data.get(position).getTotal_size_s() + "-");
            holder.money.setText(data.get(position).getCz_money() + "元");
        } else if (data.get(position).getConfigu_type() == 2 ){//话费
            holder.phone.setText(data.get(position).getTel_phone() + "  【" + data.get(position).getYys_message() + " 话费】");
            holder.money.setText(data.get(position).getCz_money() + "元");
            holder.type.setVisibility(View.GONE);
        }

        holder.time.setText(data.get(position).getCreate_date_string());
        return v;
    }

    static class ViewHolder {
        public TextView phone;
        public TextView money;
        public TextView time;
        public TextView type;
    }

    /**
     * Appends to the constructor's list, so the caller's list grows too, then tells observers to
     * rebind.
     */
    public void addList(List<DuiHuanInfo> list) {
        this.data.addAll(list);
        notifyDataSetChanged();
    }
}
