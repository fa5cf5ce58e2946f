/*
 * Backs a list of package detail rows whose selection state is a flag stored on each item itself.
 * setData copies the incoming list and clears every flag, setAllSelect sets every flag to one
 * value and redraws, and getSelect collects the flagged items in list order. getView builds each
 * row from item_qytc, showing name, effect and service content, and picks the rd_s or rd_n icon
 * from the item's flag. Nothing in this class flips the flag of a single row.
 */
package net.brasarex.activity.main.popularize.qytc.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.network.resp.bean.RespPackageDefineDetailDto;

public class MyListAdapter extends BaseAdapter {
    Context mContext;
    List<RespPackageDefineDetailDto> respPackageDefineDetailDtos;
    /**
     * Keeps the caller's list reference as given, so later changes to that list show after the
     * next notifyDataSetChanged; unlike setData it leaves the selection flags as they are.
     */
    public MyListAdapter (Context mContext, List<RespPackageDefineDetailDto> respPackageDefineDetailDtos){
        this.mContext=mContext;
        this.respPackageDefineDetailDtos=respPackageDefineDetailDtos;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        if (respPackageDefineDetailDtos==null){
            return 0;
        }
        return respPackageDefineDetailDtos.size();
    }

    public void setData(List<RespPackageDefineDetailDto> data){
        // The new ArrayList stops later adds or removes on the caller's list from changing the
        // rows, but the items are shared, so clearing their flags also clears them for the caller.
        respPackageDefineDetailDtos = new ArrayList<>(data);
        setAllSelect(false);

    }

    /**
     * Expects a non-null list, since the loop walks it directly; it redraws even when the list is
     * empty.
     */
    public void setAllSelect(boolean isSelect){
        for (RespPackageDefineDetailDto item:
             respPackageDefineDetailDtos) {
            item.setvSelect(isSelect);
        }
        notifyDataSetChanged();
    }

    public List<RespPackageDefineDetailDto> getSelect() {
        List<RespPackageDefineDetailDto> selects = new ArrayList<>();
        // Builds a new list on each call, in adapter order, and returns an empty list when nothing
        // is flagged.
        for (RespPackageDefineDetailDto bean: respPackageDefineDetailDtos) {
            if (bean.isvSelect()){
                selects.add(bean);
            }
        }
        return selects;
    }


    @Override
    public RespPackageDefineDetailDto getItem(int position) {
        return respPackageDefineDetailDtos.get(position);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = View.inflate(mContext, R.layout.item_qytc,null);
        final RespPackageDefineDetailDto bean = respPackageDefineDetailDtos.get(position);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvEffect = (TextView) view.findViewById(R.id.tv_effect);
        TextView tvServiceContent = (TextView) view.findViewById(R.id.tv_serviceContent);
        tvName.setText(bean.getPackageType().getName());
        tvEffect.setText(bean.getEffect());
        tvServiceContent.setText(bean.getServiceContent());
        // The icon sits to the left of the name and mirrors the flag: rd_s when selected, rd_n
        // otherwise.
        if (bean.isvSelect()){
            tvName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s,0,0,0);
        }else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n,0,0,0);
        }

        return view;
    }
}
