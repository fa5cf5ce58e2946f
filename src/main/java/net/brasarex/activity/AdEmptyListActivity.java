/*
 * Shows the articles passed in the "data" extra with every item selected at first, lets the user
 * toggle items through the adapter's deleteImage callback, and on confirm returns the items still
 * selected as the "data" result. sparseArray holds the selected flag for each position and is
 * shared with the adapter for drawing. emptyDatas holds the selected items, and tv_select_num
 * shows how many there are.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdListArticleAdapter;
import net.brasarex.adapter.DeleteImage;
import net.brasarex.entity.ArticleDataInfo;
import net.brasarex.utils.LogUtil;
import net.brasarex.xlistview.XListView;

public class AdEmptyListActivity extends Activity implements DeleteImage,
        View.OnClickListener {
    private Context mContext;
    private List<ArticleDataInfo> mEmptyDatas;
    private AdListArticleAdapter adapter;
    private TextView tv_select_num;
    /**
     * Selected subset; it starts as a full copy of the incoming list.
     */
    private List<ArticleDataInfo> emptyDatas = new ArrayList<ArticleDataInfo>();
    private SparseArray<Boolean> sparseArray = new SparseArray<Boolean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.ad_empty_list_layout);
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        Intent intent = this.getIntent();
        mEmptyDatas = (List<ArticleDataInfo>) intent.getExtras()
                .getSerializable("data");
        XListView listView = (XListView) findViewById(R.id.gv_ad);
        // Every position starts as true, to match the full copy placed in emptyDatas.
        for (int i = 0; i < mEmptyDatas.size(); i++) {
            sparseArray.put(i, true);
        }
        findViewById(R.id.cb_all).setVisibility(View.GONE);
        findViewById(R.id.fl_hint).setVisibility(View.GONE);
        emptyDatas.addAll(mEmptyDatas);
        // The adapter gets the full list rather than the selection, so an item stays visible after
        // it is deselected.
        adapter = new AdListArticleAdapter(mContext, mEmptyDatas, this);
        listView.setAdapter(adapter);
        adapter.setSparseArray(sparseArray);
        tv_select_num = (TextView) findViewById(R.id.tv_select_num);
        tv_select_num.setText("已选:" + emptyDatas.size());
        TextView tv_go_implant_ad = (TextView) findViewById(R.id.tv_go_implant_ad);
        tv_go_implant_ad.setText(" 确  定 ");
        tv_go_implant_ad.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void deleteImage(View view, int position) {
        // Positions past the list are ignored. A selected item is removed and an unselected one is
        // added back; with five items, tapping one drops the count to 4 and tapping it again
        // restores 5.
        if (position < mEmptyDatas.size()) {
            if (sparseArray.get(position).booleanValue()) {
                emptyDatas.remove(this.mEmptyDatas.get(position));
            } else {
                emptyDatas.add(this.mEmptyDatas.get(position));
            }
            tv_select_num.setText("已选:" + emptyDatas.size());
            // setValueAt works by index; the keys 0..n-1 were put in ascending order, so each
            // index equals its position.
            sparseArray.setValueAt(position,
                    !sparseArray.get(position).booleanValue());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.tv_go_implant_ad:
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            LogUtil.d("emptyDatas  " + emptyDatas.toString());
            // Re-added items are appended at the end, so the returned order can differ from the
            // incoming order.
            bundle.putSerializable("data", (Serializable) emptyDatas);
            intent.putExtras(bundle);
            // Back finishes without setResult, so the caller receives the default canceled result.
            setResult(Activity.RESULT_OK, intent);
            finish();
            break;
        default:
            break;
        }

    }
}
