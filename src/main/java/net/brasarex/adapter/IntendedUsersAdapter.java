/*
 * Lists users as rows with name and phone, industry, a status label and an underlined action
 * button, taking status text and button visibility from getTaskState(). The list is held by
 * reference: setList swaps it without refreshing, while addData appends into whichever list is
 * current and refreshes.
 */
package net.brasarex.adapter;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.IntendedUsersActivity;
import net.brasarex.entity.UserBean;

public class IntendedUsersAdapter extends BaseAdapter {

    private List<UserBean> list;
    private IntendedUsersActivity mContext;
    private LayoutInflater inflater;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    break;
            }
        }
    };

    public IntendedUsersAdapter(IntendedUsersActivity mContext, List<UserBean> list) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (holder != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.user_item, null);
            holder.state = (TextView) view.findViewById(R.id.tv_state_user);
            holder.button = (TextView) view.findViewById(R.id.tv_button_user);
            holder.industry = (TextView) view.findViewById(R.id.tv_industry_user);
            holder.name = (TextView) view.findViewById(R.id.tv_name_user);
            view.setTag(holder);
        }
        // Button text is set apart from the status chain: state 3 shows the view-appeal label,
        // every other state the handle label.
        if(list.get(position).getTaskState()==3){
            holder.button.setText("查看申诉");
        }else{
            holder.button.setText("处理");
        }
        // The button shows for states 0 awaiting contact, 3 under appeal and 6 following up, and
        // hides for 1 closed, 2 not closed and 5 appeal failed; any other value, such as 4, leaves
        // status text and visibility as the inflated layout has them.
        if (list.get(position).getTaskState()==0)//待联系
        {
            holder.state.setText("待联系");
            holder.button.setVisibility(View.VISIBLE);

        } else if (list.get(position).getTaskState()==1) {
            holder.state.setText("已成交");
            holder.button.setVisibility(View.GONE);

        } else if (list.get(position).getTaskState()==2) {
            holder.state.setText("未成交");
            holder.button.setVisibility(View.GONE);

        } else if (list.get(position).getTaskState()==3) {
            holder.state.setText("申诉中");
            holder.button.setVisibility(View.VISIBLE);

        } else if (list.get(position).getTaskState()==5) {
            holder.state.setText("申诉失败");
            holder.button.setVisibility(View.GONE);

        } else if (list.get(position).getTaskState() == 6) {//跟进中
            holder.state.setText("跟进中");
            holder.button.setVisibility(View.VISIBLE);
        }
        holder.name.setText(list.get(position).getUserName()+"-"+list.get(position).getUserTelphone());
        // A null or empty industry shows as an empty string.
        holder.industry.setText(TextUtils.isEmpty(list.get(position).getIndustry())?"":list.get(position).getIndustry());
        // setFlags replaces all paint flags, so anti-aliasing is switched back on right after the
        // underline is added.
        holder.button.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.button.getPaint().setAntiAlias(true);
        return view;
    }

    class ViewHolder {
        TextView state;
        TextView button;
        TextView industry;
        TextView name;
    }
    public void addData(List<UserBean> list) {
        // Appends into the list this adapter holds, which is the caller's own list when it came
        // from the constructor or setList.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
