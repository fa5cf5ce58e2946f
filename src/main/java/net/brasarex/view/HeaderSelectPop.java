/*
 * Full-screen popup for picking article categories from a grid backed by an InterestTypeAdapter.
 * Showing it snapshots the adapter's selection. Any dismissal that is not a successful confirm
 * restores that snapshot, so touching outside or tapping the root view cancels the edits. A
 * confirm joins the chosen code ids and passes them to the OkListener.
 */
package net.brasarex.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.InterestTypeAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.ArticleInfo;

public class HeaderSelectPop extends PopupWindow {
    View rootView;
    Context mContext;
    InterestTypeAdapter adapter;
    List<ArticleInfo> mDatas;
    OkListener okListener;
    /**
     * Set only by a confirm with at least one choice; dismiss reads it to decide whether to revert
     * the selection.
     */
    boolean change = false;//文章类别是否改变
    public HeaderSelectPop(Context context, List<ArticleInfo> mDatas,OkListener okListener) {
        super();
        this.okListener = okListener;
        init(context, mDatas);
    }

    private void init(final Context context, List<ArticleInfo> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.interesttype_layout, null);
        // The private findViewById reads rootView, so the inflate above must run first.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        GridView gv_type = (GridView) findViewById(R.id.gv_type);
        TextView btn_confrim = (TextView)findViewById(R.id.btn_confrim);
        TextView btn_empty = (TextView)findViewById(R.id.btn_empty);
        btn_empty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
             adapter.emptyData();
			}
		});
        btn_confrim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set before dismiss runs, so the selection is kept rather than
				// reverted.
				change = true;
				ArticleInfo[] articleInfos = HeaderSelectPop.this.adapter.checkData();
				if(articleInfos!=null&&articleInfos.length>0){
					// Joins the ids with "|" and no trailing separator: ids 3, 7 and 9 give
					// "3|7|9".
					StringBuilder sb = new StringBuilder();
					int count = 0;
					for(ArticleInfo article:articleInfos){
						if(count==articleInfos.length-1){
							sb.append(article.getCode_id());
						}else{
							sb.append(article.getCode_id()+"|");
						}
						count++;
					}
					dismiss();
					LogUtils.logd("header select art:"+sb.toString());
					if(okListener!=null){
						okListener.onClick(v, sb.toString());
					}
				}else{
					// With nothing chosen the flag is cleared, the popup stays open and a toast
					// asks for at least one category.
					change = false;
					Toast.makeText(mContext, "请至少选择一个分类", Toast.LENGTH_SHORT).show();
				}
			}
		});
        adapter = new InterestTypeAdapter(mContext, mDatas);
        gv_type.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setContentView(rootView);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Resets the flag and retakes the snapshot on every show through this method.
        change = false;
        adapter.copyData();
    }
    public static interface OkListener{
    	public void onClick(View v, String content);
    }
    @Override
    public void dismiss() {
    	super.dismiss();
    	if(!change){
           // Undoes unconfirmed changes, including those made with the clear button.
           adapter.revertData();
    	}
    	LogUtils.logd("change:"+change);
    }

    /**
     * 该方法的作用和在Activity里面使用findViewById()获取View是相同的，
     * 只是此处在view中获取
     * @param viewId
     * @return
     */
    private View findViewById(int viewId) {
        return rootView.findViewById(viewId);
    }

}
