/*
 * Lists complaint items and sends a tap on a row to one of two screens. Each row shows the
 * introduce type, a status caption picked by showButtonType, and the user's name and phone. The
 * adapter needs an Activity, not a plain Context, because the first route uses
 * startActivityForResult. The result then comes back to that Activity with
 * RepresentationActivity.START_REQUEST_CODE.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ComplainDetailActivity;
import net.brasarex.activity.RepresentationActivity;
import net.brasarex.entity.ComplainInfo;

/**
 * 申诉列表Adapter
 *
 */
public class ComplainAdapter extends BaseAdapter {
    private List<ComplainInfo> complainInfos;
    private LayoutInflater inflater;
    Activity mContext;

    public ComplainAdapter(List<ComplainInfo> complainInfos, Activity mContext) {
        super();
        this.mContext = mContext;
        this.complainInfos = complainInfos;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return complainInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return complainInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.complain_item_layout, null);
        }
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        TextView tv_type = ViewHolder.get(convertView, R.id.tv_type);
        TextView tv_data = ViewHolder.get(convertView, R.id.tv_data);
        ComplainInfo info = complainInfos.get(position);

        int taskState = info.getTaskState();
        int introduceType = info.getIntroduceType();
        // Only introduceType 0 shows "[我的推荐]". Every other value, including unexpected ones, shows
        // "[自行报名]".
        if (introduceType == 0) {
            tv_type.setText("[我的推荐]");
        } else {
            tv_type.setText("[自行报名]");
        }
        if (info.getShowButtonType() == 0) { //申诉
            tv_status.setText("申诉");
        } else { //申诉中
            tv_status.setText("申诉详情");
        }
        // The item is stored on the row under this key and read back in onClick. A recycled row
        // therefore always acts on the item it is bound to at the moment of the click, even though
        // the same key is reused for every row.
        convertView.setTag(50331648, info);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainInfo clickedInfo = (ComplainInfo) v.getTag(50331648);
                if (clickedInfo.getShowButtonType() == 0) { //申诉
                    Intent intent = new Intent();
                    intent.setClass(mContext, RepresentationActivity.class);
                    // Both ids are turned into strings with "" + before they go into the extras,
                    // so the receiver reads them as String extras. The appealId in the other
                    // branch is put with its own type.
                    intent.putExtra("intent.jsf.task.id", "" + clickedInfo.getOrderSourceAppId());
                    intent.putExtra("intent.jsf.rep.id", "" + clickedInfo.getId());
                    mContext.startActivityForResult(intent, RepresentationActivity.START_REQUEST_CODE);
                } else { //申诉中
                    Intent detailIntent = new Intent(mContext, ComplainDetailActivity.class);
                    detailIntent.putExtra("intent.complain.rep.id", clickedInfo.getAppealId());
                    detailIntent.putExtra("intent.complain.rep.item.id", "" + clickedInfo.getId());
                    mContext.startActivity(detailIntent);
                }
            }
        });

        tv_data.setText(info.getUserName() + " - " + info.getUserTelphone());

        return convertView;
    }
}
