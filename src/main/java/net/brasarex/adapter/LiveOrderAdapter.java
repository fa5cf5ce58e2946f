/*
 * Binds a list of order records to rows of an audit screen. Each row shows a head image, the
 * customer, a count, a submit time, a collapsible text, a list of links and a strip of thumbnails,
 * and which of these and which buttons appear depends on the record's completetype. A per-row
 * expanded flag kept in exps, at the same index as list, is read on every getView to build a fresh
 * OneSumAdapter that limits the link rows until the row is expanded. The approve and reject
 * buttons start OrderAuditTask with the shared Handler, reject going through a dialog that
 * requires a reason, and the complaint button opens ActivityLiveTaskDetail.
 */
package net.brasarex.adapter;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.activity.ActivityLiveTaskDetail;
import net.brasarex.activity.LiveOrderAuditActivity;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.OrderAuditTask;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.CollapsibleTextView;
import net.brasarex.view.HorizontalListView;

public class LiveOrderAdapter extends BaseAdapter {
    /**
     * Key under which each map in exps stores that row's expanded flag.
     */
    public static final String MAP_KEY = "exp";
    OneSumAdapter oneSumAdapter;
    private Map<String, Integer> map = new HashMap<>();
    private Map<String, String> map1 = new HashMap<>();
    /**
     * Typed as the audit activity rather than a plain Context because getView calls its
     * imageBrower and showDialog reads its window manager.
     */
    private LiveOrderAuditActivity context;
    private LayoutInflater inflater;
    private List<OrderSource> list;
    private Handler handler;
    private ClipboardManager clipboardManager;
    /**
     * One map per record, at the same index as list; getView reads exps.get(position), so exps
     * must hold at least as many entries as list or binding a row throws
     * IndexOutOfBoundsException.
     */
    private List<HashMap<String, Boolean>> exps;//位标记
    /**
     * The passed list is kept as is, so addData later appends into the caller's list; every row
     * starts collapsed with a false flag.
     */
    public LiveOrderAdapter(LiveOrderAuditActivity context, List<OrderSource> list, Handler handler) {
        this.context = context ;
        inflater    = LayoutInflater.from(this.context) ;
        this.list   = list ;
        this.handler = handler ;
        clipboardManager= (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        exps =new ArrayList<>() ;
        for (int i = 0; i <list.size() ; i++) {
            HashMap<String,Boolean> map=new HashMap<>();
            map.put(MAP_KEY,false);
            exps.add(map);
        }
    }

    @Override
    public int getCount() {
        int size = list.size() ;
        return size;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Rebuilds exps for the whole list after appending, so any expanded row collapses again; e.g.
     * 10 rows with row 2 expanded plus 5 new records gives 15 false flags.
     */
    public void addData(List<OrderSource> ls){
        list.addAll(ls);
        exps =new ArrayList<>() ;
        for (int i = 0; i <list.size() ; i++) {
            HashMap<String,Boolean> map=new HashMap<>();
            map.put(MAP_KEY,false);
            exps.add(map);
        }
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHoder holder;
        // Child views are looked up once, when a row is inflated, and cached in the holder; a
        // recycled row gets its holder back from the tag.
        if (convertView == null && inflater != null){
            convertView = inflater.inflate(R.layout.live_order_item, null);
            holder = new ViewHoder();
            holder.herd                 = (ImageView) convertView.findViewById(R.id.iv_order_herd);
            holder.name                 = (TextView) convertView.findViewById(R.id.tv_order_name);
            holder.time                 = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.tvZbCs               =(TextView)convertView.findViewById(R.id.tv_zb_cs);
            holder.bt_order_live_type   = (TextView) convertView.findViewById(R.id.bt_order_live_type);
            holder.link                 = (ListView) convertView.findViewById(R.id.lv_links);
            holder.lvTime               =(CollapsibleTextView) convertView.findViewById(R.id.lv_link_time);
            holder.ll_coll_tv=(LinearLayout)convertView.findViewById(R.id.ll_coll_tv);
            holder.btComplaint=(Button)convertView.findViewById(R.id.bt_complaint);
            holder.btOrderCmit=(Button)convertView.findViewById(R.id.bt_order_cmit);
            holder.btOnCmit=(Button)convertView.findViewById(R.id.bt_no_cmit);
            holder.all=(Button)convertView.findViewById(R.id.tv_all);
            holder.horizontalListView=(HorizontalListView)convertView.findViewById(R.id.live_listview);
            convertView.setTag(holder);
        }else {
            holder = (ViewHoder) convertView.getTag();
        }
        // Every case sets the visibility of every toggled view because a recycled row still
        // carries the previous row's settings; a value outside -1 to 9 matches no case and keeps
        // whatever the recycled view had.
        final int state=list.get(position).getCompletetype();
        final Boolean exp = exps.get(position).get(MAP_KEY);//获取状态
        switch (state){
            case -1:
                holder.bt_order_live_type.setText("已取消");
                holder.link.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.all.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 0:
                holder.bt_order_live_type.setText("未领取");
                holder.link.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.all.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.bt_order_live_type.setText("已领取");
                holder.link.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.all.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.bt_order_live_type.setText("进行中");
                holder.link.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.all.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 3:
                // The only state that shows the approve and reject buttons, and one of the two
                // states that hide the status label.
                holder.bt_order_live_type.setText("待审核");
                holder.link.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.VISIBLE);
                holder.all.setVisibility(View.VISIBLE);
                holder.link.setVisibility(View.VISIBLE);
                holder.btOrderCmit.setVisibility(View.VISIBLE);
                holder.btOnCmit.setVisibility(View.VISIBLE);
                holder.bt_order_live_type.setVisibility(View.GONE);
                break;
            case 4:
                holder.bt_order_live_type.setText("审核不通过");
                holder.link.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.ll_coll_tv.setVisibility(View.VISIBLE);
                holder.all.setVisibility(View.VISIBLE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.link.setVisibility(View.VISIBLE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.bt_order_live_type.setText("未提交");
                holder.link.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.all.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.bt_order_live_type.setText("已完成");
                holder.link.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.ll_coll_tv.setVisibility(View.VISIBLE);
                holder.all.setVisibility(View.VISIBLE);
                holder.link.setVisibility(View.VISIBLE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.bt_order_live_type.setText("取消认领");
                holder.link.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.all.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
            case 8:
                // The only state that shows the complaint button; the status label is hidden here
                // as well.
                holder.bt_order_live_type.setText("申诉中");
                holder.link.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.VISIBLE);
                holder.all.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.GONE);
                break;
            case 9:
                holder.bt_order_live_type.setText("申诉未通过");
                holder.link.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.ll_coll_tv.setVisibility(View.GONE);
                holder.all.setVisibility(View.GONE);
                holder.btComplaint.setVisibility(View.GONE);
                holder.link.setVisibility(View.GONE);
                holder.btOrderCmit.setVisibility(View.GONE);
                holder.btOnCmit.setVisibility(View.GONE);
                holder.bt_order_live_type.setVisibility(View.VISIBLE);
                break;
        }
        // An empty value shows the placeholder text instead of the record's submitImg.
        if (TextUtils.isEmpty(list.get(position).getSubmitImg())){
            holder.lvTime.setDesc("暂无内容", TextView.BufferType.NORMAL);
        }else {
            holder.lvTime.setDesc(list.get(position).getSubmitImg(), TextView.BufferType.NORMAL);
        }
        if (!TextUtils.isEmpty(list.get(position).getHeadImg())){
            // A value that already contains the image host prefix is loaded as is, any other value
            // gets the prefix prepended, and an empty value falls back to the default drawable.
            if (list.get(position).getHeadImg().contains("http://showimg.example/")){
                AsyncBitmapLoader.showOnlineHeadImageView(context, AsyncBitmapLoader.getHeadImg(0), holder.herd, list.get(position).getHeadImg() );
            }else {
                AsyncBitmapLoader.showOnlineHeadImageView(context, AsyncBitmapLoader.getHeadImg(0), holder.herd, "http://showimg.example/" + list.get(position).getHeadImg() );
            }
        }else {
            holder.herd.setImageResource(R.drawable.resdefault_icon);
        }
        // When the count is 0 or less the text is cleared.
        if (list.get(position).getZbTimes().intValue()>0){
            holder.tvZbCs.setText(list.get(position).getZbTimes() + "场");
        }else {
            holder.tvZbCs.setText("");
        }
        // With no submit time the text is cleared. In several states the view is hidden
        // anyway.
        if (!TextUtils.isEmpty(list.get(position).getSubmitTime())){
            holder.time.setText("提交时间:" + list.get(position).getSubmitTime());
        }else {
            holder.time.setText("");
        }
        // The name comes from the customer object's toString().
        holder.name.setText(list.get(position).getCustomer().toString());
        if (!TextUtils.isEmpty(list.get(position).getDatalink())) {
            // The argument to split is a regex, so the pipe is escaped to split on a literal '|';
            // "a|b|c|d" gives four links, and trailing empty pieces are dropped by split.
            String[] strings = list.get(position).getDatalink().split("\\|");
            List<String> data = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                data.add(strings[i]);//链接
            }
            // A new link adapter is built on each bind so that it carries this row's current
            // expanded flag.
            oneSumAdapter = new OneSumAdapter(data, exp);
            holder.link.setAdapter(oneSumAdapter);
            // The toggle matches OneSumAdapter's cap: with 3 or fewer links nothing is hidden, so
            // it is not shown. With an empty datalink the link list's adapter is removed and the
            // toggle is hidden.
            if (data.size() <= 3) {
                holder.all.setVisibility(View.GONE);
            } else {
                holder.all.setVisibility(View.VISIBLE);
            }
        }else {
            holder.link.setAdapter(null);
            holder.all.setVisibility(View.GONE);
        }
        // Rows whose image list is empty hide the thumbnail strip.
        if (list.get(position).getImgList().size()==0){
            holder.horizontalListView.setVisibility(View.GONE);
        }else {
            holder.horizontalListView.setVisibility(View.VISIBLE);
            List<String> taskImg = list.get(position).getImgList() ;
            // Adds the "&size=60" suffix to each entry that has no size parameter yet and writes
            // the result back into the list returned by getImgList.
            for (int i = 0; i < taskImg.size(); i++) {
                if (!taskImg.get(i).contains("&size=")) {
                    taskImg.set(i, taskImg.get(i) + "&size=" + 60);
                }
            }
            HorizontalListViewAdapter horizonAdapter=new HorizontalListViewAdapter(context,taskImg);
            holder.horizontalListView.setAdapter(horizonAdapter);
        }
        // Viewer URLs swap the thumbnail size for 0, e.g. "x?id=7&size=60" becomes
        // "x?id=7&size=0"; an entry with a different size value such as "&size=30" contains
        // "&size=" but does not match the replace, so it stays unchanged.
        String urls[] = new String[list.get(position).getImgList().size()];
        for (int i = 0; i < list.get(position).getImgList().size(); i++) {
            if (list.get(position).getImgList().get(i).contains("&size=")) {
                urls[i] = list.get(position).getImgList().get(i).replace("&size=" + 60, "&size=" + 0);//图片链接
            } else {
                urls[i] = list.get(position).getImgList().get(i);
            }
        }
        // The listener is set again on every bind so it captures this row's urls array; arg2 is
        // the index of the tapped thumbnail.
        holder.horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                context.imageBrower(arg2,urls);
            }
        });
        // The toggle text follows the flag read at the start of the bind.
        if (exp){
            holder.all.setText("收起");
        }else {
            holder.all.setText("全部");
        }
        // The position is stored on the button so that the listener, which reads it at click time,
        // acts on the record bound to this recycled view.
        holder.btOrderCmit.setTag(position);
        holder.btOrderCmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos=(Integer)view.getTag();
                try {
                    // Approval sends the record id as a string with the status "6", the same value
                    // whose case in the switch above sets the completed label; an exception thrown
                    // while creating or starting the task is printed and swallowed.
                    new OrderAuditTask(context,list.get(pos).getId()+"","6",handler).execute();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        holder.btOnCmit.setTag(position);
        holder.btOnCmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos=(Integer)view.getTag();
                // Rejection first asks for a reason through showDialog.
                showDialog(pos);
            }
        });
        holder.btComplaint.setTag(position);
        holder.btComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Integer pos = (Integer) arg0.getTag();
                Intent intent = new Intent(context, ActivityLiveTaskDetail.class);
                // The detail screen receives the order id and a fixed userType of 1.
                intent.putExtra("id", list.get(pos).getId());// 订单ID
                intent.putExtra("userType", 1);
                 context.startActivity(intent);
            }
        });
        holder.all.setTag(position);
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = (Integer) view.getTag();
                // Flips the stored flag; notifyDataSetChanged then re-runs getView, which builds a
                // new OneSumAdapter with the new flag and relabels the toggle.
                boolean temp = !exps.get(pos).get(MAP_KEY);//取反
                exps.get(pos).put(MAP_KEY, temp);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    /**
     * 审核不通过，填写理由
     */
    private void showDialog(final int position) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_view);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_positive_button);
        Button canclebtn = (Button) dialog.findViewById(R.id.dialog_negative_button);
        final EditText editText = (EditText) dialog.findViewById(R.id.promptTv);
        Display d = context.getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        dialog.show();
        // The width is set after show(), at 90% of the display width, e.g. 1080 px gives 972 px,
        // while the height wraps the content.
        dialog.getWindow().setLayout((int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only reason only shows a toast and leaves the dialog open;
                // the check trims, but the reason is sent untrimmed.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.show(context, "请输入不通过理由");
                } else {
                    try {
                        // The dialog is dismissed only after the task has started; if creating or
                        // starting it throws, the dialog stays open.
                        new OrderAuditTask(context,list.get(position).getId()+"", "4",editText.getText().toString(),handler).execute();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Caches the child views of one order row and is stored as that row's tag.
     */
    class ViewHoder {
        /** 图片 */
        ImageView herd;
        /** 名字*/
        TextView name;
        /** 时间 */
        TextView time;
        TextView tvZbCs;
        TextView bt_order_live_type;
        ListView link;
        CollapsibleTextView lvTime;
        Button all;
        LinearLayout ll_coll_tv;
        Button btComplaint,btOrderCmit,btOnCmit;
        HorizontalListView horizontalListView;
    }
    /* ------------------------------------------------------ *
     * 链接列表 Adapter
     * ------------------------------------------------------ */
    class OneSumAdapter extends BaseAdapter {
        /**
         * Link strings of one row, in the order they were split.
         */
        private List<String> listOne;
        //针对某个listview的条目是否展开
        boolean exp ;
        /**
         * Leaves exp false, so the list starts collapsed.
         */
        public OneSumAdapter(List<String> listOne) {
            this.listOne = listOne;
        }
        public OneSumAdapter(List<String> listOne,boolean exp) {
            this.listOne = listOne;
            this.exp=exp;
        }
        /**
         * Replaces the links and redraws the list.
         */
        public void setList(List<String> listOne) {
            this.listOne = listOne;
            notifyDataSetChanged();
        }
        public List<String> getList(){
            return listOne ;
        }
        @Override
        public int getCount() {
            // When expanded, every link is shown; when collapsed, more than 3 links are cut to 2
            // and 3 or fewer are all shown. E.g. 5 links give 2 collapsed and 5 expanded, and 3
            // links give 3 either way.
            return exp?listOne.size():listOne.size()> 3 ? 2 : listOne.size();
        }
        @Override
        public Object getItem(int position) {
            return listOne.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHoder holder;
            if (convertView == null){
                // This ViewHoder is the inner class below, not the row holder of the outer
                // adapter.
                convertView = inflater.inflate(R.layout.live_oder_item_sum, null);
                holder = new ViewHoder();
                holder.link = (TextView) convertView.findViewById(R.id.tv_od_link);
                holder.copy = (Button) convertView.findViewById(R.id.bt_order_copy);
                convertView.setTag(holder);
            }else {
                holder = (ViewHoder) convertView.getTag();
            }
            // setFlags replaces all paint flags with the underline bit alone, which is why
            // anti-aliasing is switched back on right after it.
            holder.link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            holder.link.getPaint().setAntiAlias(true);//抗锯齿
            holder.link.setText(listOne.get(position));
            // Both views carry the position so that their click handlers read the link of the
            // current bind.
            holder.copy.setTag(position);
            (( holder).link).setTag(position);
            holder.link.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    Integer pos=(Integer)arg0.getTag();
                    DialogUtil.intentToWeb(context,"凭证地址",listOne.get(pos).contains("http")?listOne.get(pos):"http://"+listOne.get(pos));
                }
            });
            holder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer pos=(Integer)view.getTag();
                    // Copies the raw link text, without any added scheme.
                    clipboardManager.setText(listOne.get(pos));
                    ToastUtil.show(context,"链接已复制");
                }
            });
            return convertView;
        }
        class ViewHoder {
            TextView link;
            Button copy;
        }
    }
}
