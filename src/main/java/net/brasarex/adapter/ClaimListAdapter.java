/*
 * Binds a list of OrderFindSourceListInfo records to rows that show an avatar, a nickname, an
 * evaluation count, two coloured count lines and a collection checkbox. The constructor sets up
 * the shared ImageLoader and the display options that getView uses for every avatar. This adapter
 * does not handle checkbox clicks itself. Each click goes to the FTBackCall given at construction,
 * with the row position and the checkbox's new checked state.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.Listener.FTBackCall;
import net.brasarex.R;
import net.brasarex.entity.OrderFindSourceListInfo;
import net.brasarex.utils.StringUtil;
import net.brasarex.view.RoundAngleImageView;

public class ClaimListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private FTBackCall call;
    private List<OrderFindSourceListInfo> orderFindSourceListInfos;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;


    public ClaimListAdapter(Context mContext, List<OrderFindSourceListInfo> orderFindSourceListInfos, FTBackCall call) {
        super();
        inflater = LayoutInflater.from(mContext);
        this.call = call;
        this.orderFindSourceListInfos = orderFindSourceListInfos;
        // getInstance returns the library's process-wide loader, so the init below configures
        // state that every other user of the loader shares.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.image_loading) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.image_error)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.image_error)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
                .build();//创建配置过得DisplayImageOption对象
    }


    @Override
    public int getCount() {
        return orderFindSourceListInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return orderFindSourceListInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id is not stable when items are added to or removed
        // from the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.claim_list_item_layout, null);
        }
        final OrderFindSourceListInfo info = orderFindSourceListInfos.get(position);
        final RoundAngleImageView iv_icon = ViewHolder.get(convertView, R.id.iv_icon);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_evaluateNum = ViewHolder.get(convertView, R.id.tv_evaluateNum);
        TextView tv_task_num = ViewHolder.get(convertView, R.id.tv_task_num);
        TextView tv_task_money = ViewHolder.get(convertView, R.id.tv_task_money);
        final CheckBox iv_is_collection = ViewHolder.get(convertView, R.id.cb_is_collection);
        // Both branches set the checked state on every bind, so a recycled row never keeps the
        // previous item's mark. Only the exact string "1" counts as collected, and a null value
        // would throw here.
        if (info.getIsCollection().equals("1")) {
            iv_is_collection.setChecked(true);
        } else {
            iv_is_collection.setChecked(false);
        }

        final int itemPosition = position;
        // A new listener is attached on each bind, so a recycled row reports its current position.
        // By the time onClick runs the CheckBox has already toggled, so isChecked() gives the
        // state after the click.
        iv_is_collection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                call.backCall(itemPosition, iv_is_collection.isChecked(), null);
            }
        });
        //设置图片下载地址
        String url = info.getHeadImg();
        // indexOf returns -1 when the marker is absent and 0 when the url starts with it. Only a
        // match after the start gets the size suffix, so "…?source_path=/a.png" becomes
        // "…?source_path=/a.png&size60".
        if (url.indexOf("source_path=/") > 0) {
            imageLoader.displayImage(url + "&size60", iv_icon, options);
        } else {
            imageLoader.displayImage(url, iv_icon, options);
        }
        tv_name.setText(info.getNickName());
        tv_evaluateNum.setText(info.getEvaluateNum());
        int[] color = {0xff999999, 0xffdf2321, 0xff999999};
        // Each line is passed as three segments with a three-entry colour array, grey around a red
        // value. tv_task_money shows getSourceProfitMoney under the friend-count label "好友数:".
        String[] description = {"完成:", info.getJiedanCount(), "单"};
        String[] description1 = {"好友数:", info.getSourceProfitMoney(), "人"};
        StringUtil.setSpannableString(description, color, tv_task_num);
        StringUtil.setSpannableString(description1, color, tv_task_money);


        return convertView;
    }

}
