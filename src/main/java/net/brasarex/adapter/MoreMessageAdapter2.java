/*
 * Presents Configure items as a single-choice radio list labelled by getConfigureName. The choice
 * lives in each item's checK flag, plus its row index in position2 (-1 for none). Taps toggle it,
 * setSaveRdio restores it by id and setResetRdio clears it, and each of these calls
 * notifyDataSetChanged so visible rows redraw.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Configure;

public class MoreMessageAdapter2 extends BaseAdapter {


    private LayoutInflater inflater;
    private List<Configure> data;
    private Context context;
    private int position2 = -1;

    public MoreMessageAdapter2(Context context, List<Configure> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the adapter's own list, so callers can read the checK flags to find the chosen
     * entry; edits made to it appear only after notifyDataSetChanged.
     */
    public List<Configure> getData() {
        return data;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getPosition2() {
        return position2;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Configure articleInfo = data.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.header_select_item_two, null);

        }
        final RadioButton rb_ad_type = ViewHolder.get(convertView, R.id.rb_ad_type);
        rb_ad_type.setText(articleInfo.getConfigureName());
        // Captures this bind's item and position; attaching a new listener on each bind keeps
        // recycled rows from toggling a stale item.
        rb_ad_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An unchecked item clears all flags and then checks itself; an already checked
                // item clears all flags, leaving nothing selected.
                if (!articleInfo.isChecK()) {
                    for (Configure articleInfo : data) {
                        articleInfo.setChecK(false);
                    }
                    articleInfo.setChecK(!articleInfo.isChecK() ? true : false);
                    setPosition2(position);
                    notifyDataSetChanged();
                } else {
                    for (Configure articleInfo : data) {
                        articleInfo.setChecK(false);
                    }
                    setPosition2(-1);
                    notifyDataSetChanged();
                }
            }
        });
        rb_ad_type.setChecked(data.get(position).isChecK());
        return convertView;

    }


    /**
     * Afterwards no row is checked and getPosition2 returns -1.
     */
    public void setResetRdio() {
        for (Configure task : data) {
            task.setChecK(false);
        }
        setPosition2(-1);
        notifyDataSetChanged();

    }

    /**
     * The argument is compared with getId().intValue(), so a null id throws NullPointerException.
     * With ids [3, 7], setSaveRdio(7) checks the second item and sets position2 to 1; with no
     * match all are cleared and position2 is left unchanged.
     */
    public void setSaveRdio(int position) {
        int i = 0;
        for (Configure be : data) {
            if (position == be.getId().intValue()) {
                be.setChecK(true);
                setPosition2(i);
            } else {
                be.setChecK(false);
            }
            i++;
        }
        notifyDataSetChanged();
    }

}
