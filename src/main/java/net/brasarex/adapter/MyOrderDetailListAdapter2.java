/*
 * Shows each order row's customer, source number and a status label chosen from the row's
 * completetype, plus either an image strip or a link text for some states. Only rows in state 3
 * get a checkbox and the two audit buttons. Approving starts an OrderAuditTask with "6". Rejecting
 * first opens a dialog for a reason, then sends "4" with that text; results come back through the
 * handler. Two static maps, keyed by row position, hold each row's expanded flag and checkbox
 * state. getView reads both maps and keeps the external select-all CheckBox in step through
 * isCheckALL. addList grows both maps before appending rows.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ImagePagerActivity;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.OrderAuditTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.HorizontalListView;

/**
 * 功能描述:订单详情列表适配器
 */
public class MyOrderDetailListAdapter2 extends BaseAdapter {
    /**
     * Kept as an Activity, not a plain Context, because showDialog needs getWindowManager and
     * imageBrower needs startActivity.
     */
    private Activity context;
    private List<OrderSource> data;
    private LayoutInflater inflater;
    private Handler handler;
    /**
     * Chooses the media shown for states 3, 4, 6, 8 and 9: the value 69 gives the image strip, and
     * any other value gives the link text.
     */
    private int categoryId;
    /**
     * Rebuilt from the clicked row's image list on every image tap, so it only ever holds the last
     * row that was tapped.
     */
    private String[] urls;
    /**
     * Static, so it is shared by every instance of this adapter; a true value means that row's
     * detail layout is expanded. Each constructor call replaces it with a new map.
     */
    public static HashMap<Integer, Boolean> isSelected;
    /**
     * Static per-row checkbox state, keyed by position like isSelected. isCheckALL reads it to
     * decide the select-all box.
     */
    public static HashMap<Integer, Boolean> isSelectedCb;
    /**
     * Static, and touched only by setpositon and getpositon; ItemClickListener declares its own
     * pos, which hides this one inside that class.
     */
    public static int pos;
    /**
     * The select-all box outside the list: isCheckALL sets it, and unchecking any row clears it.
     */
    private CheckBox box;
    private ClipboardManager clipboardManager;

    public MyOrderDetailListAdapter2(Activity context, List<OrderSource> data, Handler handler, int categoryId,CheckBox cb) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.data = data;
        this.handler = handler;
        this.categoryId = categoryId;
        this.box=cb;
        // Because both maps are static, building a new adapter discards the expanded and checked
        // flags of any earlier one.
        isSelected= new HashMap<Integer, Boolean>();
        isSelectedCb= new HashMap<Integer, Boolean>();
        this.clipboardManager = (ClipboardManager) this.context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Must run before the first getView: getView unboxes get(position) from both maps, and a
        // missing key returns null, which throws NullPointerException on unboxing.
        initDate();
    }
    /**
     * Puts false under every index from 0 to size-1 in both maps, so every row starts collapsed
     * and unchecked; an empty list leaves both maps empty.
     */
    private void initDate() {
        for (int i = 0; i < data.size(); i++) {
            getIsSelected().put(i, false);
        }
        for (int i = 0; i < data.size(); i++) {
            getIsSelectedCb().put(i, false);
        }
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
        // The position doubles as the id, so ids change when rows are inserted ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so every view state set below must
        // be set again for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_detail_list_item, null);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_select);
            holder.layoutTop = (LinearLayout) convertView.findViewById(R.id.layout_top);
            holder.layoutDetail = (LinearLayout) convertView.findViewById(R.id.layout_detail);
            holder.layoutBtn = (LinearLayout) convertView.findViewById(R.id.layout_btn);
            holder.horizonListview = (HorizontalListView) convertView.findViewById(R.id.horizon_listview);
            holder.btnPay = (Button) convertView.findViewById(R.id.btn_order_pay);
            holder.btnDel = (Button) convertView.findViewById(R.id.btn_order_del);
            holder.orderName = (TextView) convertView.findViewById(R.id.name);
            holder.orderNum = (TextView) convertView.findViewById(R.id.order_num);
            holder.orderState = (TextView) convertView.findViewById(R.id.state);
            holder.orderNoImage = (TextView) convertView.findViewById(R.id.order_no_image);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getCustomer and getSourceId must not be null, because toString is called on them
        // directly.
        holder.orderName.setText(data.get(position).getCustomer().toString());
        holder.orderNum.setText("资源编号：" + data.get(position).getSourceId().toString());
        int state = data.get(position).getCompletetype();//订单状态
        // The switch sets the visibility of each view it touches. A completetype outside -1 to 9
        // matches no case, so a recycled view keeps the state text and the other views' visibility
        // of the row it showed last.
        holder.orderNoImage.setVisibility(View.GONE);
        // Only the link branches attach a long-click listener, so clearing it here stops a
        // recycled view from copying the link of a row it showed earlier.
        holder.orderNoImage.setOnLongClickListener(null);
        switch (state) {//显示订单状态
            case -1:
                holder.orderState.setText("已取消");
                holder.horizonListview.setVisibility(View.GONE);
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 0:
                holder.orderState.setText("未认领");
                holder.horizonListview.setVisibility(View.GONE);
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.orderState.setText("已领取");
                holder.horizonListview.setVisibility(View.GONE);
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.orderState.setText("进行中");
                holder.horizonListview.setVisibility(View.GONE);
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.orderState.setText("待审核");
                // With categoryId 69, a row with no images shows orderNoImage and hides the strip.
                // Otherwise the strip gets a new HorizontalListViewAdapter for this row's images
                // each time the row is bound.
                if (categoryId == 69) {
                    if (data.get(position).getImgList().size() == 0) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                    } else {
                        holder.horizonListview.setVisibility(View.VISIBLE);
                        holder.horizonListview.setAdapter(new HorizontalListViewAdapter(context, data.get(position).getImgList()));
                        holder.orderNoImage.setVisibility(View.GONE);
                        // The listener captures this row's index, so a tap opens this row's images
                        // starting at the tapped one.
                        holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
                    }
                } else {
                    // getTaskImg must not be null here. An empty link shows a fixed notice;
                    // otherwise the link is shown as text and can be copied with a long press.
                    if (data.get(position).getTaskImg().equals("")) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setText("无微博链接上传");
                    } else {
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.orderNoImage.setText(data.get(position).getTaskImg().toString());
                        /**
                         * 微博链接长按监听
                         */
                        holder.orderNoImage.setOnLongClickListener(new MyLongClickListener(position));
                    }
                }
                // State 3 is the only state that shows the checkbox and the button bar. INVISIBLE,
                // unlike GONE, keeps the checkbox's space in other states so rows line up.
                holder.cb.setVisibility(View.VISIBLE);
                holder.layoutBtn.setVisibility(View.VISIBLE);
                break;
            // Cases 4, 6, 8 and 9 repeat the media logic of case 3 but hide the buttons and the
            // checkbox, so these rows can only be viewed, not audited.
            case 4:
                holder.orderState.setText("未通过");
                if (categoryId == 69) {
                    if (data.get(position).getImgList().size() == 0) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                    } else {
                        holder.horizonListview.setVisibility(View.VISIBLE);
                        holder.horizonListview.setAdapter(new HorizontalListViewAdapter(context, data.get(position).getImgList()));
                        holder.orderNoImage.setVisibility(View.GONE);
                        holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
                    }
                } else {
                    if (data.get(position).getTaskImg().equals("")) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setText("无微博链接上传");
                    } else {
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.orderNoImage.setText(data.get(position).getTaskImg().toString());
                        /**
                         * 微博链接长按监听
                         */
                        holder.orderNoImage.setOnLongClickListener(new MyLongClickListener(position));
                    }
                }
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 5:
                holder.orderState.setText("未提交");
                holder.horizonListview.setVisibility(View.GONE);
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 6:
                holder.orderState.setText("已完成");
                if (categoryId == 69) {
                    if (data.get(position).getImgList().size() == 0) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                    } else {
                        holder.horizonListview.setVisibility(View.VISIBLE);
                        holder.horizonListview.setAdapter(new HorizontalListViewAdapter(context, data.get(position).getImgList()));
                        holder.orderNoImage.setVisibility(View.GONE);
                        holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
                    }
                } else {
                    if (data.get(position).getTaskImg().equals("")) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setText("无微博链接上传");
                    } else {
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.orderNoImage.setText(data.get(position).getTaskImg().toString());
                        /**
                         * 微博链接长按监听
                         */
                        holder.orderNoImage.setOnLongClickListener(new MyLongClickListener(position));
                    }
                }
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 7:
                holder.orderState.setText("取消认领");
                holder.horizonListview.setVisibility(View.GONE);
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 8:
                holder.orderState.setText("申诉中");
                if (categoryId == 69) {
                    if (data.get(position).getImgList().size() == 0) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                    } else {
                        holder.horizonListview.setVisibility(View.VISIBLE);
                        holder.horizonListview.setAdapter(new HorizontalListViewAdapter(context, data.get(position).getImgList()));
                        holder.orderNoImage.setVisibility(View.GONE);
                        holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
                    }
                } else {
                    if (data.get(position).getTaskImg().equals("")) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setText("无微博链接上传");
                    } else {
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.orderNoImage.setText(data.get(position).getTaskImg().toString());
                        /**
                         * 微博链接长按监听
                         */
                        holder.orderNoImage.setOnLongClickListener(new MyLongClickListener(position));
                    }
                }
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
            case 9:
                holder.orderState.setText("申诉未通过");
                if (categoryId == 69) {
                    if (data.get(position).getImgList().size() == 0) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                    } else {
                        holder.horizonListview.setVisibility(View.VISIBLE);
                        holder.horizonListview.setAdapter(new HorizontalListViewAdapter(context, data.get(position).getImgList()));
                        holder.orderNoImage.setVisibility(View.GONE);
                        holder.horizonListview.setOnItemClickListener(new ItemClickListener(position));
                    }
                } else {
                    if (data.get(position).getTaskImg().equals("")) {
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setText("无微博链接上传");
                    } else {
                        holder.horizonListview.setVisibility(View.GONE);
                        holder.orderNoImage.setVisibility(View.VISIBLE);
                        holder.orderNoImage.setText(data.get(position).getTaskImg().toString());
                        /**
                         * 微博链接长按监听
                         */
                        holder.orderNoImage.setOnLongClickListener(new MyLongClickListener(position));
                    }
                }
                holder.layoutBtn.setVisibility(View.GONE);
                holder.cb.setVisibility(View.INVISIBLE);
                break;
        }
        /**
         * "同意支付"点击监听
         */
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends the row id as a string and the status "6"; any result arrives through
                    // handler. An exception is only printed, and nothing in this adapter changes
                    // data afterwards.
                    new OrderAuditTask(context, data.get(position).getId() + "", "6", handler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * "不通过"点击监听
         */
        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejection needs a reason, so the audit call is made from the dialog's confirm
                // button, not here.
                showDialog(position);
            }
        });
        /**
         * 上部分布局点击监听
         */
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this row's expanded flag, then redraws the whole list so the block below
                // applies the new flag. The flag must already exist for this position.
                if (!isSelected.get(position)) {
                    isSelected.put(position, true);
                    MyOrderDetailListAdapter2.this.notifyDataSetChanged();
                } else {
                    isSelected.put(position, false);
                    MyOrderDetailListAdapter2.this.notifyDataSetChanged();
                }
            }
        });
        /**
         * 根据isSelected来设置详情布局的展开状况
         */
        if (!isSelected.get(position)) {
            // Collapsed rows hide the detail layout and show the down arrow; expanded rows show
            // the detail layout and the up arrow.
            holder.layoutDetail.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.drawable.icon_arrow5);
        } else {
            holder.layoutDetail.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.drawable.icon_arrow5_up);
        }
        /**
         * 动态生成的View的监听(cb)-定义一个变量
         */
        final int p = position;
        // The box is set from the map before the listener is attached. The listener is an
        // OnClickListener rather than a checked-change listener, so this programmatic setChecked
        // on a recycled view never writes back to the map.
        holder.cb.setChecked(getIsSelectedCb().get(position));
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    getIsSelectedCb().put(p, true);
                    isCheckALL();
                } else {
                    getIsSelectedCb().put(p, false);
                    // One unchecked row is enough to clear select-all, so no scan is needed on
                    // this path.
                    box.setChecked(false);
                }
            }
        });
        // Runs on each bind, so the select-all box follows the map whenever rows are redrawn, not
        // only when a box is clicked.
        isCheckALL();
        return convertView;
    }

    /**
     * 全选条件
     */
    private void isCheckALL() {
        // Only rows with completetype 3 count. The scan sets the box true at each checked one and
        // stops at the first unchecked one, setting it false. For example, states [3, 5, 3] with
        // the first checked and the third unchecked end with the box false. With no state-3 rows
        // the box is left untouched.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCompletetype()==3) {
                if (!getIsSelectedCb().get(i)) {
                    box.setChecked(false);
                    break;
                }else {
                    box.setChecked(true);
                }
            }
        }
    }

    /**
     * Gives other code the live map, so writes through it change what getView shows on the next
     * redraw.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the shared map outright; the new map needs a key for every position, or getView
     * fails when it unboxes.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        MyOrderDetailListAdapter2.isSelected = isSelected;
    }
    public static HashMap<Integer, Boolean> getIsSelectedCb() {
        return isSelectedCb;
    }

    /**
     * Same rule as setIsSelected: every row position must have an entry before the list is
     * redrawn.
     */
    public static void setIsSelectedCb(HashMap<Integer, Boolean> isSelected) {
        MyOrderDetailListAdapter2.isSelectedCb = isSelected;
    }
    /**
     * 打开图片浏览器
     *
     * @param position
     * @param urls2
     */
    private void imageBrower(int position, String[] urls2) {
        // The viewer receives the whole URL array under "image_urls" and the index to open first
        // under "image_index".
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * 弹出填写不通过理由的对话框
     */
    private void showDialog(final int position) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_view);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_positive_button);
        Button canclebtn = (Button) dialog.findViewById(R.id.dialog_negative_button);
        final  EditText editText=(EditText)dialog.findViewById(R.id.promptTv);
        //自行获取窗口管理服务
        WindowManager windowManager = context.getWindowManager();
        //获取当前屏幕的宽
        int width = windowManager.getDefaultDisplay().getWidth();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The width is set after show(). With a 1080-pixel-wide display the dialog is 972 pixels
        // wide, and its height wraps its content.
        dialogWindow.setLayout((int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A reason that is empty or only whitespace shows a toast and leaves the dialog
                // open.
                if (TextUtils.isEmpty(editText.getText().toString().trim())){
                    ToastUtil.show(context,"请输入不通过理由");
                    }
                else
                {
                try {
                    // Sends "4" with the reason exactly as typed; only the emptiness check trims
                    // it. The dialog closes only when building and executing the task throws
                    // nothing.
                    new OrderAuditTask(context, data.get(position).getId() + "", "4",editText.getText().toString(),handler).execute();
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
     * Holds the row's looked-up views and is stored in the view tag, so findViewById runs only
     * when a row is first inflated.
     */
    static class ViewHolder {
        public CheckBox cb;
        public TextView orderName;
        public TextView orderNum;
        public TextView orderState;
        public TextView orderNoImage;
        public ImageView arrow;
        public HorizontalListView horizonListview;
        public Button btnPay;
        public Button btnDel;
        public LinearLayout layoutTop;
        public LinearLayout layoutDetail;
        public LinearLayout layoutBtn;
    }

    /**
     * 横向listview里的图片的点击监听处理类
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * The index of the order row whose images are shown, which differs from the tapped image's
         * position passed to onItemClick.
         */
        private int pos;

        public ItemClickListener(int position) {
            pos = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Copies the row's image list into the shared urls array on every tap, then opens the
            // viewer at the tapped image's index.
            urls = new String[data.get(pos).getImgList().size()];

            for (int i = 0; i < data.get(pos).getImgList().size(); i++) {
                urls[i] = data.get(pos).getImgList().get(i);
            }
            imageBrower(position, urls);
        }
    }
    /**
     * Static, so the value is shared across every instance of the adapter.
     */
    public static void setpositon(int posstion) {
        pos = posstion;
    }

    public static int getpositon() {
        return pos;
    }
    /**
     * Both loops read data.size() before addAll, so the maps must be grown first. For example,
     * with 3 rows and 2 new ones, i runs from 2 to 4 and keys 3 to 5 are set to false. Existing
     * keys 0 to 2 are not touched, so current rows keep their flags.
     */
    public void addList(List<OrderSource> list){
       for(int i=data.size()-1;i<data.size()+list.size();i++){
           getIsSelected().put(i+1,false);
       }
        for(int i=data.size()-1;i<data.size()+list.size();i++){
            getIsSelectedCb().put(i+1,false);
        }
       data.addAll(list);
       notifyDataSetChanged();
    }
    /**
     * 微博链接长按
     * */
    class MyLongClickListener implements View.OnLongClickListener {
        /**
         * The index of the row whose link is copied, captured when the row is bound.
         */
        private int  i=0;
        public MyLongClickListener(int position){
            this.i=position;
        }
        @Override
        public boolean onLongClick(View v) {
            // Copies the trimmed link of the captured row, not the view's text, then shows a
            // toast. Returning false reports the long press as not consumed.
            clipboardManager.setText(data.get(i).getTaskImg().toString().trim());
            ToastUtil.show(context, "链接已复制");
            return false;
        }
    }

}
