/*
 * Pair of toggle labels whose selected state and left icon are kept in step: rd_s when selected,
 * rd_n when not. Both start selected. Taps toggle them only after setEnbleChange(true), while
 * setAuth1Select and setAuth2Select apply a state regardless of that flag. isAuth reads both
 * states back.
 */
package net.brasarex.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.brasarex.R;

public class TaskSendAuthView extends FrameLayout implements View.OnClickListener{
	TextView tv_auth1;
	TextView tv_auth2;

	//是否允许改变
	boolean enbleChange;
	
	public TaskSendAuthView(Context context) {
		super(context);
		initView(context);
	}

	public TaskSendAuthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TaskSendAuthView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		// Inflating with this as root attaches the layout to this view, so the returned view is
		// this frame.
		View view=View.inflate(context, R.layout.auth_task_send, this);
		tv_auth1=(TextView) view.findViewById(R.id.tv_auth1);
		tv_auth2=(TextView) view.findViewById(R.id.tv_auth2);
		tv_auth1.setSelected(true);
		tv_auth1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
		tv_auth1.setOnClickListener(this);
		tv_auth2.setSelected(true);
		tv_auth2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
		tv_auth2.setOnClickListener(this);
	}
	
	/**
	 * Flips the selection and swaps the icon to match. onClick uses it for whichever label was
	 * tapped.
	 */
	public void changVCheckState(TextView view){
		if(view.isSelected()){
			view.setSelected(false);
			view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
		}else{
			view.setSelected(true);
			view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
		}
	}
	
	public void setAuth1Select(boolean isSelect){
		if(!isSelect){
			tv_auth1.setSelected(false);
			tv_auth1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
		}else{
			tv_auth1.setSelected(true);
			tv_auth1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
		}
	}
	
	public void setAuth2Select(boolean isSelect){
		if(!isSelect){
			tv_auth2.setSelected(false);
			tv_auth2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
		}else{
			tv_auth2.setSelected(true);
			tv_auth2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
		}
	}
	
	public void setEnbleChange(boolean enbleChange){
		this.enbleChange=enbleChange;
	}
	
	public Pair<Boolean,Boolean> isAuth(){
		// first is tv_auth1's selected state, second is tv_auth2's.
		return new Pair<Boolean, Boolean>(tv_auth1.isSelected(),tv_auth2.isSelected());
	}

	@Override
	public void onClick(View v) {
		if(enbleChange){
			// The cast holds because initView sets this listener only on the two TextViews.
			changVCheckState((TextView) v);
		}
	}

	/**
	 * A caller that changes selection through this reference should also swap the icon, or the
	 * state and icon fall out of step.
	 */
	public TextView getTv_auth2() {
		return tv_auth2;
	}
}
