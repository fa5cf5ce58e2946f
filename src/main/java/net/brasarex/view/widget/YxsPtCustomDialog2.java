/*
 * Builds a full-screen, semi-transparent popup listing a task's order records, with the bean's
 * incord price plus a currency suffix in the header and a close button. The inner adapter inflates
 * one row per CommoditRecordBean, showing express company and number, task price, name and a state
 * tag.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.CPSTaskDetailBean;

public class YxsPtCustomDialog2 extends PopupWindow {
    View rootView;
    CPSTaskDetailBean cpsTaskDetailBean;
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }


    TextView tv_yjsy;
    ListView ls;
    public YxsPtCustomDialog2(final Context context, CPSTaskDetailBean cpsTaskDetailBean) {
        //加载布局
        rootView = LayoutInflater.from(context).inflate(R.layout.yxs_dialog2, null);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);


        tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
        // String concatenation means a null price would show as the text "null" followed by the
        // suffix.
        tv_yjsy.setText(cpsTaskDetailBean.getIncordPrice()+"元");
        ls = (ListView) findViewById(R.id.ls);
        findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The record list is passed as is. getCount calls size() on it, so it must not be null.
        ls.setAdapter(new MyAdapter(cpsTaskDetailBean.getCommoditRecord(),context));
        cpsTaskDetailBean.getCommoditRecord();

        //设置View
        this.setContentView(rootView);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    class MyAdapter extends BaseAdapter{

        public List<CPSTaskDetailBean.CommoditRecordBean> datas;
        public Context context;

        public MyAdapter(List<CPSTaskDetailBean.CommoditRecordBean> datas, Context context) {
            this.datas = datas;
            this.context = context;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is freshly inflated and convertView is ignored. That keeps the GONE set
            // below for unknown states from leaking into other rows, and reusing views would
            // require resetting visibility.
            View view=View.inflate(context, R.layout.yxs_pt_list_item,null);
            TextView t_wl=(TextView) view.findViewById(R.id.t_wl);
            TextView t_money=(TextView) view.findViewById(R.id.t_money);
            TextView t_name=(TextView) view.findViewById(R.id.t_name);
            TextView t_fh=(TextView) view.findViewById(R.id.t_fh);
            CPSTaskDetailBean.CommoditRecordBean commoditRecordBean=datas.get(position);
            // Joins company and tracking number with a hyphen, for example "A-123"; a null part
            // becomes "null".
            t_wl.setText(commoditRecordBean.getExpress()+"-"+commoditRecordBean.getExpressNumber());
            t_money.setText(commoditRecordBean.getTaskPrice()+"元");
            t_name.setText(","+commoditRecordBean.getCommodityName());
            // States 0 and 1 get black tags and state 2 gets a grey (#B5B6B7) tag. Any other value
            // hides the tag entirely.
            int state=commoditRecordBean.getState();
            if(state==0){//待支付
                t_fh.setText("【待支付】");
                t_fh.setTextColor(Color.BLACK);
            }else if(state==1){//订单未发货
                t_fh.setText("【未发货】");
                t_fh.setTextColor(Color.BLACK);
            }else if(state==2){//订单已发货
                t_fh.setText("【已发货】");
                t_fh.setTextColor(Color.parseColor("#B5B6B7"));
            }else{
                t_fh.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
