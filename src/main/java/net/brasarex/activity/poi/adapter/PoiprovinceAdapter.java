/*
 * Backs a list view of global POIs, one row per entry showing its name, styled as selected or not
 * from the entry's own flag. The list is held by reference. setData swaps it and clear drops it,
 * and each then asks the attached view to redraw.
 */
package net.brasarex.activity.poi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.network.resp.bean.RespGlobalPoi;

public class PoiprovinceAdapter extends BaseAdapter {

    List<RespGlobalPoi> mRespGlobalPois ;
    Context mContext;

    public PoiprovinceAdapter(Context mContext ,List<RespGlobalPoi> mRespGlobalPois) {
        this.mRespGlobalPois = mRespGlobalPois;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list, as after clear or a null constructor argument, counts as zero rows, so the
        // view asks for no rows at all.
        if (mRespGlobalPois == null)
            return 0;
        return mRespGlobalPois.size();
    }

    public void setData(List<RespGlobalPoi> mRespGlobalPois) {
        this.mRespGlobalPois = mRespGlobalPois;
        notifyDataSetChanged();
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
        RespGlobalPoi respGlobalPoi = mRespGlobalPois.get(position);
        // A recycled row is reused as is, and only a missing convertView inflates a new row
        // layout.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.poi_item, null);
        }
        TextView tv_tab = (TextView) convertView.findViewById(R.id.tv_tab);
        View rl_root = convertView.findViewById(R.id.rl_root);
        // Both branches set the text color and the background, because a recycled row may still
        // carry the other state's styling.
        if (respGlobalPoi.isSelect()) {
            tv_tab.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            rl_root.setBackgroundResource(R.drawable.poi_select_item_bg_red_line);
        } else {
            tv_tab.setTextColor(mContext.getResources().getColor(R.color.color4a));
            rl_root.setBackgroundResource(R.drawable.poi_select_item_bg);
        }

        // The name is set on every call, so a reused row never shows the previous entry's text.
        tv_tab.setText(respGlobalPoi.getPoiName());

        return convertView;
    }

    public void clear() {
        mRespGlobalPois = null;
        notifyDataSetChanged();
    }
}
