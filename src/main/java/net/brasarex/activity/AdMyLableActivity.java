/*
 * Shows a centred dialog-style screen where the user picks up to three article tags. The full tag
 * list arrives in the "lable" extra and fills mDatas, and a "data" extra marks tags that were
 * already chosen, matched by code name. Check state lives in sparseArray, keyed by list index and
 * shared with the list adapter, while the chosen tags are kept in mEmptyDatas for the second grid.
 * Every change updates both collections and notifies both adapters, and confirm returns the chosen
 * list with result code AD_CODE.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdEmptyAdapter;
import net.brasarex.adapter.AdListAdapter;
import net.brasarex.adapter.DeleteImage;
import net.brasarex.entity.ArticleInfo;
import net.brasarex.task.GetArticleListTask;
import net.brasarex.utils.ScreenUtils;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 选择文章标签的界面
 */
public class AdMyLableActivity extends Activity implements DeleteImage,View.OnClickListener {
    private Context mContext;
    private AdListAdapter adapter;
    private GetArticleListTask getArticleListTask;
    /**
     * Every tag on offer, in display order; its indexes are the keys of sparseArray.
     */
    private List<ArticleInfo> mDatas = new ArrayList<>();
    /**
     * The tags currently chosen, shown in the lower grid and returned on confirm; it holds the
     * same objects as mDatas, so indexOf and remove find them by reference even if ArticleInfo
     * does not override equals.
     */
    private List<ArticleInfo> mEmptyDatas = new ArrayList<>();
    private AdEmptyAdapter mAdapter;
    /**
     * Checked flag per index of mDatas; keys are put as 0..n-1 in order, so setValueAt(i) and
     * get(i) refer to the same entry.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Intent extra keys: the full tag list comes in under one, and the chosen tags go both in and
     * out under the other.
     */
    public static final String AD_LABLE = "lable";
    public static final String AD_DATA = "data";
    public static final int AD_CODE = 8;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState );
        mContext = this;
        SharedPreferencesDB.getInstance(mContext);
        getEmptyData();
    }

    /**
     * 接受传入的对象
     */
    private void getEmptyData(){
        // Views and adapters must exist before the extras are read, because both branches below
        // call notifyDataSetChanged on them.
        initView();
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            if(bundle.get(AD_LABLE) != null){
                List<ArticleInfo> lable = (List<ArticleInfo>) bundle.get(AD_LABLE);
                mDatas.addAll(lable);
                // Every tag starts unchecked, which is what makes sparseArray.size() equal
                // mDatas.size(), a condition changeData checks.
                for (int i = 0; i < mDatas.size(); i++) {
                    sparseArray.put(i,false);
                }
                adapter.notifyDataSetChanged();
            }

            Object data = bundle.get(AD_DATA);
            if(data != null && data instanceof List){
                List<ArticleInfo> lable= (List<ArticleInfo>) data;

                mEmptyDatas.removeAll(mDatas);
                // For each preselected tag, the first tag in mDatas with the same code name is
                // checked and that mDatas instance, not the passed one, is added, so later lookups
                // match; a preselected tag with no match is dropped.
                for (int i = 0; i < lable.size(); i++) {
                    for (int j = 0; j <mDatas.size(); j++) {
                        if(mDatas.get(j).getCode_name().equals(lable.get(i).getCode_name())){
                            sparseArray.setValueAt(j,true);
                            mEmptyDatas.add(mDatas.get(j));
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();

            }
        }
    }

    private void initView() {
        setContentView(R.layout.ad_lable_layout);
        setFinishOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dialog width is five sixths of the screen: on a screen 1080 pixels wide, 1080 - 180 =
        // 900.
        params.width = ScreenUtils.getScreenWidth(mContext)-ScreenUtils.getScreenWidth(mContext)/6;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        GridView gv_ad = (GridView) findViewById(R.id.gv_ad);
        findViewById(R.id.btn_empty).setOnClickListener(this);
        findViewById(R.id.btn_confrim).setOnClickListener(this);
        GridView gv_empty_ad = (GridView) findViewById(R.id.gv_empty_ad);
        adapter = new AdListAdapter(mContext , mDatas ,this);
        mAdapter = new AdEmptyAdapter(mContext , mEmptyDatas ,this);
        // Hands the shared check-state array to the list adapter.
        adapter.setSparseArray(sparseArray);
        gv_ad.setAdapter(adapter);
        gv_empty_ad.setAdapter(mAdapter);
    }


    @Override
    public boolean onTouchEvent( MotionEvent event ) {

        boolean flag;
        // A touch outside the window closes the screen, matching setFinishOnTouchOutside above.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            flag = true;
        }else {
            flag = super.onTouchEvent(event);
        }
        return flag;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void deleteImage( View view, final int position ) {
        // Clicks reported by the adapters through DeleteImage are routed by view id: the tag
        // button toggles a tag, and the delete icon removes a chosen one.
        switch (view.getId()){
            case R.id.rb_ad_type:
                changeData(position);
                break ;
            case R.id.delete_iv:
                changeEmptyData(position);
                break ;
        }
    }

    /**
     * 删除选中的数据
     * @param position
     */
    private void changeEmptyData(int position) {
        //public int indexOf(Object object)返回第一次出现的指定目标标记在这个列表中的位置。
        int loaction = mDatas.indexOf(mEmptyDatas.get(position));
        // position indexes mEmptyDatas; the matching tag in mDatas is unchecked only if it is
        // found, and the chosen entry is removed either way.
        if(loaction != -1) {
            sparseArray.setValueAt(loaction, false);
        }
        mEmptyDatas.remove(position);
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 改变点击的数据
     * @param position
     */
    private void changeData(int position) {
        // Tag 0 is exclusive: while it is checked, every click lands in the else branch, which
        // only unchecks the clicked tag, so tapping tag 0 again clears it and other tags cannot be
        // picked. Otherwise a click toggles when fewer than three are chosen, when it is tag 0, or
        // when the tag is already checked. Example: with tags 1, 2 and 3 chosen, tapping 4 shows
        // the limit toast and tapping 2 unchecks it.
        if(!sparseArray.get(0) && (mEmptyDatas.size() != 3 || position == 0 || sparseArray.get(position))) {

            // Skips the toggle if the index is out of range or the check array is out of step with
            // the tag list.
            if (position < mDatas.size() && mDatas.size() == sparseArray.size()) {
                boolean flag = sparseArray.get(position);
                //当选中第一项时，所有数据取消勾选状态
                if (position == 0 && !flag) {
                    // Choosing tag 0 first unchecks tags 1..n-1 and empties the chosen list, so
                    // tag 0 ends up as the only choice.
                    for (int i = 1; i < sparseArray.size(); i++) {
                        sparseArray.setValueAt(i, false);
                        mEmptyDatas.removeAll(mEmptyDatas);
                    }
                }

                sparseArray.setValueAt(position, !flag);
                if (!flag) {
                    mEmptyDatas.add(mDatas.get(position));
                } else {
                    mEmptyDatas.remove(mDatas.get(position));

                }
            }
        } else {
            if (mEmptyDatas.size()==3){
                ToastUtil.showToastView(mContext,"最多选择3项",Gravity.CENTER);
            }
            // Keeps the clicked tag unchecked and removes it from the chosen list if it is there.
            sparseArray.setValueAt(position, false);
            int loaction = mEmptyDatas.indexOf(mDatas.get(position));
            if(loaction != -1) {
                mEmptyDatas.remove(loaction);
            }
        }
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 置空所有数据操作
     */
    private void emptyData(){
        for (int i = 0;i<sparseArray.size();i++){
            sparseArray.setValueAt(i,false);
        }
        mEmptyDatas.removeAll(mEmptyDatas);
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick( View v ) {
        switch (v.getId()){
            case R.id.btn_confrim:

                // At least one tag must be chosen; the ArrayList is passed as Serializable, and
                // the result code is AD_CODE (8), not RESULT_OK.
                if(mEmptyDatas.size() > 0){
                    Intent intent = new Intent();
                    Bundle bun = new Bundle();
                    bun.putSerializable(AD_DATA,(Serializable) mEmptyDatas);
                    intent.putExtras(bun);
                    setResult(AD_CODE,intent);
                    finish();
                }else{
                    ToastUtil.showToastView(mContext,"至少选择一个兴趣标签!",Gravity.CENTER);
                }
                break ;
            case R.id.btn_empty:
                emptyData();
                break ;
        }
    }
}
