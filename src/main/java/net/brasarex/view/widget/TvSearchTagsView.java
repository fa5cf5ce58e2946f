/*
 * Vertical container that lays SearchTag labels out in wrapped horizontal rows and keeps one tag
 * selected. addAllTags measures each label and starts a new row when it would not fit the given
 * width. Clicking a tag clears every leaf view's selection through setSelectedFalse, then selects
 * the clicked tag and stores its SearchTag. A tag with id -1 starts as the selection, and
 * setDefalut restores that state.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.SearchTag;

public class TvSearchTagsView extends LinearLayout {
    public TvSearchTagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public TvSearchTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TvSearchTagsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setChangeTagListener(ChangeTagListener changeTagListener){
    	this.changeTagListener=changeTagListener;
    }
    
    /**
     * width is the row width in pixels and must not be zero, because it is used as a divisor.
     * Existing rows are removed first, so each call rebuilds the whole view.
     */
    public void addAllTags(int width,List<SearchTag> tag_list) {
        removeAllViews();
        int _pwidth = width;// 父容器宽度
        int _left = 0;// 每一行已占用的宽度
        LinearLayout _layout = null;
        for (SearchTag tag : tag_list) {
            TextView _tag = createTag(tag);
            
            int _pl = _tag.getPaddingLeft();
            // Space per tag is the text width plus twice the left padding, at least 48dp, plus the
            // 10dp left margin set in createTag.
            int _twidth = (int)( Math.max(getTextWidth(_tag,tag.configureName) + _pl * 2,UiUtil.dip2px(getContext(), 48))+UiUtil.dip2px(getContext(), 10));// tag实际所需宽度
            LogUtils.logd("addAllTags tag:"+tag+"    left:"+_left+"   twidth:"+_twidth+"  _pwidth"+_pwidth);
            // The integer division is positive once _left + _twidth reaches _pwidth. With _pwidth
            // 1000, _left 900 and _twidth 150, 1050 / 1000 = 1 and the tag starts a new row. _left
            // is 0 only before the first tag, whose row gets no top margin.
            if ((_left + _twidth) / _pwidth > 0 || _left == 0){
                //换行 创建新孩子
                _layout = createChildLayout(_left==0);
                addView(_layout);
                _left = 0;
            }
            _layout.addView(_tag);
            _left += _twidth;
        }
        requestLayout();
        invalidate();
    }

    private LinearLayout createChildLayout(boolean isFirst) {
        LinearLayout _layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        _params.setMargins(0, isFirst?0:UiUtil.dip2px(getContext(), 10), 0, 0);
        _layout.setLayoutParams(_params);
        _layout.setOrientation(HORIZONTAL);
        return _layout;
    }

    private TextView createTag(SearchTag searchTag) {
        TextView _tv = (TextView) View.inflate(getContext(), net.brasarex.R.layout.tv_tag, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(UiUtil.dip2px(getContext(), 10), 0, 0, 0);
        _tv.setLayoutParams(params);
        _tv.setText(searchTag.configureName);
        // The id -1 tag is selected at creation and given view id -1, which setDefalut looks for.
        if(searchTag.id==-1){
        	_tv.setSelected(true);
        	_tv.setId(searchTag.id);
        	selectTag=searchTag;
        }
        _tv.setTag(searchTag);
        _tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The listener runs before selectTag changes, so getSelect() inside onChange still
            	// returns the earlier tag.
            	if(changeTagListener!=null){
            		changeTagListener.onChange();
            	}
            	selectTag=(SearchTag) view.getTag();
            	setSelectedFalse(TvSearchTagsView.this);
            	view.setSelected(true);
            }
        });
        
        
        return _tv;
    }
    private SearchTag selectTag;
    
    /**
     * Recurses into nested groups and clears selection only on leaf views.
     */
    public void setSelectedFalse(ViewGroup viewGroup){
    	View view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
            	setSelectedFalse((ViewGroup) view);
            } else {
                view.setSelected(false);
            }
        }
    }

	public float getTextWidth(TextView textView,String text) {  
	      TextPaint paint = textView.getPaint();  
	      float textWidth = paint.measureText(text);  
	      return textWidth;  
	  }  
	public SearchTag getSelect(){
		return selectTag;
	}
	public interface ChangeTagListener{
		public void onChange();
	}
	ChangeTagListener changeTagListener;
	public void setDefalut(){
		setDefalut(TvSearchTagsView.this);
	}
	/**
	 * Walks the same tree, selecting leaf views whose id is -1 and clearing the rest; selectTag
	 * ends up as the tag of the last such view.
	 */
	private void setDefalut(ViewGroup viewGroup){
    	View view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
            	setDefalut((ViewGroup) view);
            } else {
            	if(view.getId()==-1){
            		selectTag=(SearchTag) view.getTag();
            		view.setSelected(true);
            	}else{
            		view.setSelected(false);
            	}
            }
        }
    }
}
