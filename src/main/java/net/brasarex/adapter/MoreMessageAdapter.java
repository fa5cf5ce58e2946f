/*
 * Shows ArticleInfo items as radio buttons of which at most one is selected, keeping the choice in
 * each item's checK flag and its row index in position2. A tap on an unchecked row clears every
 * item and checks that one, and a tap on the checked row clears all, so a second tap deselects.
 * setSaveRdio restores a choice by code id and setResetRdio clears it, and each ends with
 * notifyDataSetChanged so rows redraw from the flags.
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
import net.brasarex.entity.ArticleInfo;

public class MoreMessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ArticleInfo> data;
    private Context context;
    /**
     * Index of the selected row, or -1 when none is selected.
     */
    private int position2 = -1;

    public MoreMessageAdapter(Context context, List<ArticleInfo> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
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
        final ArticleInfo articleInfo = data.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.header_select_item_two, null);

        }
        final RadioButton rb_ad_type = ViewHolder.get(convertView, R.id.rb_ad_type);
        rb_ad_type.setText(articleInfo.getCode_name());
        // A new listener is attached on every bind because a recycled row would otherwise act on
        // the item it showed before.
        rb_ad_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!articleInfo.isChecK()) {
                    for (ArticleInfo articleInfo : data) {
                        articleInfo.setChecK(false);
                    }
                    // The loop above has just cleared this flag, so the expression yields true.
                    articleInfo.setChecK(!articleInfo.isChecK() ? true : false);
                    setPosition2(position);
                    notifyDataSetChanged();
                } else {
                    for (ArticleInfo articleInfo : data) {
                        articleInfo.setChecK(false);
                    }
                    setPosition2(-1);
                    notifyDataSetChanged();
                }
            }
        });
        // Set from the model after binding so a recycled button never keeps the previous row's
        // checked state.
        rb_ad_type.setChecked(data.get(position).isChecK());
        return convertView;

    }

    public void setResetRdio() {
        for (ArticleInfo task : data) {
            task.setChecK(false);
        }
        setPosition2(-1);
        notifyDataSetChanged();

    }

    /**
     * The argument is matched against getCode_id and is not an index. With ids [5, 8, 9],
     * setSaveRdio(8) checks the second item and sets position2 to 1. With no match every item is
     * cleared but position2 keeps its old value, and with repeated ids each match is checked and
     * position2 ends on the last one.
     */
    public void setSaveRdio(int position) {
        int i = 0;
        for (ArticleInfo be : data) {
            if (position == be.getCode_id()) {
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
