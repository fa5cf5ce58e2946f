/*
 * Builds a popup that shows an amount followed by 元 and four payment rows. Each row uses the click
 * listener supplied by the caller, so the choice is handled outside this class; the close icon
 * only dismisses. The popup spans the width, wraps its height, takes focus and sits on a
 * translucent dark background.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.brasarex.R;

public class SelectPicPopupWindow extends PopupWindow {

	private LinearLayout altert_lltAlipay,altert_lltWeChat,altert_lltYiBao,altert_lltChangjie;
	private ImageView iv_alterclose,alter_ivAlipay;
	private TextView alterttvmoney;
	private View mMenuView;
	@SuppressWarnings("deprecation")
	public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick,String money) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.alert_dialog, null);
	    altert_lltAlipay = (LinearLayout) mMenuView.findViewById(R.id.altert_lltAlipay);
	    altert_lltWeChat = (LinearLayout) mMenuView.findViewById(R.id.altert_lltWeChat);
	    altert_lltYiBao = (LinearLayout) mMenuView.findViewById(R.id.altert_lltYiBao);
	    altert_lltChangjie = (LinearLayout) mMenuView.findViewById(R.id.altert_lltChangjie);
	    
	    iv_alterclose = (ImageView) mMenuView.findViewById(R.id.iv_alterclose);
	    alter_ivAlipay = (ImageView) mMenuView.findViewById(R.id.alter_ivAlipay);
	    
	    alterttvmoney = (TextView) mMenuView.findViewById(R.id.alterttvmoney);
	    // money is shown as given with 元 appended, so a null money shows "null元".
	    alterttvmoney.setText(money+"元");
	    iv_alterclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	    //设置按钮监听
	    altert_lltAlipay.setOnClickListener(itemsOnClick);
	    // All four rows share one listener, which has to tell them apart by view id.
	    altert_lltWeChat.setOnClickListener(itemsOnClick);
	    altert_lltYiBao.setOnClickListener(itemsOnClick);
	    altert_lltChangjie.setOnClickListener(itemsOnClick);
		
		//设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		//设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		//设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		//实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		//设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		//mMenuView添加OnTouchListener监听，拦截触屏事件
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Reads the top of pop_layout and the touch y, but returns true in every case.
				// Touches that reach the content view itself are therefore consumed there.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
					}
				}				
				return true;
			}
		});
	
	}

}
