/*
 * Adapter built from an activity and a WapAdInfos. It keeps the info's config value and a
 * two-decimal formatter. getCount reports zero rows, so a list bound to it asks for no rows. If
 * getView is called anyway, it inflates app_download_item and caches five views in a holder stored
 * as the row's tag, but sets no content on them.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.brasarex.R;
import net.brasarex.entity.WapAdInfos;

public class AppDownloadAdapter extends BaseAdapter {
    Activity mActivity;
    DecimalFormat df;
    /**
     * Copied from wapAdInfos.config when the adapter is constructed.
     */
    double config;

    public AppDownloadAdapter(Activity activity, WapAdInfos wapAdInfos) {
        mActivity = activity;
        config = wapAdInfos.config;
        // Formats with two decimals and at least one integer digit, for example 3.5 as "3.50".
        df = new DecimalFormat("######0.00");
    }

    @Override
    public int getCount() {
        // With zero rows, an AdapterView never calls getView on this adapter.
        return 0;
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

        if (convertView == null){

        	ApppDownloadAdapterHolder apppDownloadAdapterHolder=new ApppDownloadAdapterHolder();
            convertView = View.inflate(mActivity, R.layout.app_download_item, null);
            apppDownloadAdapterHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            apppDownloadAdapterHolder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
            apppDownloadAdapterHolder.tv_action = (TextView) convertView.findViewById(R.id.tv_action);
            apppDownloadAdapterHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            apppDownloadAdapterHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(apppDownloadAdapterHolder);
        }else{
        	ApppDownloadAdapterHolder apppDownloadAdapterHolder = (ApppDownloadAdapterHolder) convertView.getTag();

        }

        return convertView;
    }

    /**
     * Holds the five looked-up views in the row's tag so a recycled row skips the lookups.
     */
    static class ApppDownloadAdapterHolder{
        TextView tv_name;
        TextView tv_des;
        TextView tv_action;
        TextView tv_money;
        ImageView imageView;
    
    }
}
