/*
 * Binds rows of selected resources: each row shows an icon, name, fan count, a price line, and an
 * editable count that is written back into the row's RespQuerySelectedRes. The constructor's type
 * picks which price entry the price line uses. On each bind, the EditText's TextWatcher is
 * replaced with one tied to the current item. That watcher caps the count at 10000, stores it, and
 * sends a "netbing.changenums" broadcast.
 */
package net.brasarex.activity.order.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class SetLiveNumsAdapter extends BaseQuickAdapter<RespQuerySelectedRes, BaseViewHolder> {
    private List<RespQuerySelectedRes> list=new ArrayList<>();
    /**
     * 1 takes price type 1302 and 2 takes 1304. Any other value matches no entry, which leaves the
     * price line as the bare "价格:¥" prefix.
     */
    private int type;

    public SetLiveNumsAdapter( List<RespQuerySelectedRes> list,int type) {
        super(R.layout.set_live_item, list);
        this.list = list;
        this.type=type;


    }

    @Override
    protected void convert(BaseViewHolder helper, RespQuerySelectedRes item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load((item.getIcon())).into(iv);
        helper.setText(R.id.tv_livename, "" + item.getName());
        helper.setText(R.id.tv_fannums, "粉丝数:" + item.getFansCount());
        TextView tv_adsprice = helper.getView(R.id.tv_adsprice);
        String money = "价格:¥";
        // Each matching entry appends its own amount and "/场", so two matches give two prices. The
        // colour span below runs from the first ¥ to the first /.
        if(!G.isListNullOrEmpty(item.getPriceInfos())) {
            for (RespPriceInfo priceInfo : item.getPriceInfos()) {
                switch (priceInfo.getType()) {
                    case 1302:
                        if (type==1) {
                            G.look("口头直播");
                            money += MoneyUtils.save2Money(priceInfo.getPrice()) + "/场";
                        }
                        break;
                    case 1304:
                        if (type==2) {
                            G.look("线下");
                            money += MoneyUtils.save2Money(priceInfo.getPrice()) + "/场";
                        }
                        break;
                }
            }
        }

        SpanablestyleUtils.setSpanableStyle(mContext, tv_adsprice, money,money.indexOf("¥"), money.indexOf("/"), R.color.colorPrimary);
        EditText et = helper.getView(R.id.edit_input_money);
        // A recycled EditText still carries the watcher of the row it showed before. That watcher
        // is read from the view tag and removed before setText; otherwise setText would write this
        // item's count into the old item and send a broadcast.
        Object oldWatcher = et.getTag(R.id.edit_input_money);
        if (oldWatcher instanceof MyTextWatcher) {
            et.removeTextChangedListener((MyTextWatcher) oldWatcher);
        }
        et.setText("" + item.getBroadcastGames());
        helper.addOnClickListener(R.id.fl_jian);
        helper.addOnClickListener(R.id.edit_input_money);
        helper.addOnClickListener(R.id.fl_jia);
        // The new watcher is added only after setText, so filling the field during bind neither
        // changes the item nor broadcasts. The tag keeps the watcher so the next bind can remove
        // it.
        MyTextWatcher watcher = new MyTextWatcher(item, et);
        et.addTextChangedListener(watcher);
        et.setTag(R.id.edit_input_money, watcher);
    }


    class MyTextWatcher implements TextWatcher {
        private RespQuerySelectedRes res;
        private EditText et;

        public MyTextWatcher(RespQuerySelectedRes item, EditText et) {
            this.res = item;
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Empty text stores nothing and sends nothing, so the item keeps its last count. Example:
         * typing 10001 shows the toast and calls setText("10000"), which runs this method again
         * with 10000. That inner call stores 10000 and broadcasts. The outer call then puts the
         * cursor at 5 (the length of "10000"), stores 10000 again, and broadcasts a second time.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && !G.isEmpty(s.toString())) {
                long temp=Long.valueOf(s.toString());
                if (temp>10000){
                    G.toast("最多只能10000场");
                    et.setText("10000");
                    et.setSelection(5);
                    res.setBroadcastGames(10000L);
                }else {
                    et.setSelection(s.length());
                    res.setBroadcastGames(temp);
                }

                mContext.sendBroadcast(new Intent("netbing.changenums"));


            }

        }
    }
}
