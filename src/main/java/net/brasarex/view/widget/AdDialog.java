/*
 * Lets the user pick up to three strings in a dialog with two grids: the full list, whose
 * per-index checked flags live in sparseArray, and the chosen list mEmptyDatas. Both adapters
 * report taps through deleteImage, which routes them by view id to changeData or changeEmptyData.
 * Each of those updates the flags and the chosen list together and then refreshes both grids.
 * Checking item 0 clears every other choice and blocks the others while it stays checked. Confirm
 * hands sparseArray to the DialogCallBack only when something is chosen.
 */
package net.brasarex.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdEmptyDialogAdapter;
import net.brasarex.adapter.AdListDialogAdapter;
import net.brasarex.adapter.DeleteImage;
import net.brasarex.utils.ScreenUtils;
import net.brasarex.utils.ToastUtil;

public class AdDialog extends Dialog implements DeleteImage,View.OnClickListener {

    
    public static final int AD_CODE = 8;
    public static final String AD_DATA = "data";
    private Context mContext;
    private List<String> mDatas;
    private List<String> mEmptyDatas;
    private AdListDialogAdapter adapter;
    private AdEmptyDialogAdapter mAdapter;
    private DialogCallBack dialogCallBack;
    /**
     * Keys are the indices 0..n-1 of mDatas, put in ascending order, so the index-based
     * setValueAt(i) and the key-based get(i) reach the same entry.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<Boolean>();
    
    public AdDialog(Context context,List<String> datas,List<String> cDatas){
        super(context,R.style.MyDialogStyle);
        mContext = context;
        mDatas = datas;
        for(int i=0;i<datas.size();i++){
            sparseArray.put(i, false);
            
        }
        // Pre-checks every index whose string equals one in cDatas; a string that appears twice in
        // datas checks both indices.
        if (cDatas != null) {
            for(int i=0;i<cDatas.size();i++){
                for(int j=0;j<datas.size();j++){
                    if (cDatas.get(i).equals(datas.get(j))) {
                        sparseArray.put(j, true);
                    }
                }
            }
        }
        // When cDatas is given, mEmptyDatas is that same list object, so the dialog's additions
        // and removals also change the caller's list.
        mEmptyDatas = cDatas != null ? cDatas : new ArrayList<String>();
        View contentView = LayoutInflater.from(context).inflate(R.layout.ad_list_layout, null);
        setContentView(contentView);
        initView();
    }
    
    public void setCallBack(DialogCallBack callBack){
        dialogCallBack = callBack;
    }
    public interface DialogCallBack{
        void result(SparseArray<Boolean> sparseArray);
    }

    /**
     * Both adapters were given this dialog as their DeleteImage, so the id of the tapped view
     * tells whether the tap came from a checkable item or a delete icon.
     */
    @Override
    public void deleteImage(View view, int position) {
        switch (view.getId()) {
            case R.id.rb_ad_type:
                changeData(position);
                break;
            case R.id.delete_iv:
                changeEmptyData(position);
                break;
        }
    }
    
    private void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sizes the window from the screen: on a 1080x1920 screen the width is 1080 - 180 = 900
        // and the height is 1920 - 432 = 1488.
        params.width = ScreenUtils.getScreenWidth(mContext)
                - ScreenUtils.getScreenWidth(mContext) / 6;
        params.height = ScreenUtils.getScreenHeight(mContext)
                - ScreenUtils.getScreenWidth(mContext) * 2 / 5;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        GridView gv_ad = (GridView) findViewById(R.id.gv_ad);
        findViewById(R.id.btn_empty).setOnClickListener(this);
        findViewById(R.id.btn_confrim).setOnClickListener(this);
        GridView gv_empty_ad = (GridView) findViewById(R.id.gv_empty_ad);
        adapter = new AdListDialogAdapter(mContext,mDatas,this);
        mAdapter = new AdEmptyDialogAdapter(mContext, mEmptyDatas, this);
        adapter.setSparseArray(sparseArray);
        gv_ad.setAdapter(adapter);
        gv_empty_ad.setAdapter(mAdapter);
    }
    
    private void changeEmptyData(int position){
        // Unchecks the first matching index in mDatas, if there is one, before the removal, so
        // both grids agree after the refresh.
        int loaction = mDatas.indexOf(mEmptyDatas.get(position));
        if(loaction != -1){
            sparseArray.setValueAt(loaction, false);
        }
        mEmptyDatas.remove(position);
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        
    }
    
    
    private void changeData(int position){
        // Forces the tapped item off without adding it. This runs while item 0 is checked, so
        // tapping 0 unchecks it and the other items stay off. It also runs when three are already
        // chosen and an unchecked item other than 0 is tapped, which shows the limit toast.
        if (sparseArray.get(0).booleanValue() || 
                (mEmptyDatas.size() == 3 && position != 0&&!sparseArray.get(position).booleanValue())) {
            if(mEmptyDatas.size() == 3){
                ToastUtil.show(mContext, "最多选择3项");
            }
            sparseArray.setValueAt(position, false);
            int loaction = mEmptyDatas.indexOf(mDatas.get(position));
            if(loaction!=-1){
                mEmptyDatas.remove(loaction);
            }
            
        }else{
            // Toggles only when the position is in range and the flags still cover every entry of
            // mDatas.
            if(position < mDatas.size() && mDatas.size() == sparseArray.size()){
                boolean flag = sparseArray.get(position).booleanValue();
                // Checking item 0 first unchecks every other item and empties the chosen list.
                if(position == 0 && !flag){
                    for(int i = 1; i < sparseArray.size(); i++){
                        sparseArray.setValueAt(i, false);
                        mEmptyDatas.removeAll(mEmptyDatas);
                    }
                }
                sparseArray.setValueAt(position, !flag);
                if(!flag){
                    mEmptyDatas.add(mDatas.get(position));
                }else{
                    mEmptyDatas.remove(mDatas.get(position));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }
    
    private void emptyData(){
        for(int i = 0; i < sparseArray.size(); i++){
            sparseArray.setValueAt(i, false);
        }
        mEmptyDatas.removeAll(mEmptyDatas);
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
            
    }

    @Override
    public void onClick(View v) {
        // The clear button unchecks everything; confirm needs at least one choice, otherwise it
        // shows a toast and keeps the dialog open.
        switch (v.getId()) {
            case R.id.btn_empty:
                emptyData();
                break;
            case R.id.btn_confrim:
                if (mEmptyDatas.size() > 0) {
                    if (dialogCallBack != null) {
                        dialogCallBack.result(sparseArray);
                    }
                    dismiss();
                }else{
                    ToastUtil.show(mContext, "至少选择一个文章类型!");
                }
                break;

        }
    }
}
