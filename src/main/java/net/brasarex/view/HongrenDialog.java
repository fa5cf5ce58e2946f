/*
 * Dialog whose content view is inflated in the constructor from one of several layouts and
 * attached in onCreate. Because the layout exists from construction, the title, message, icon and
 * button setters can run before show(). Each setter looks up its view inside that layout by id.
 * Button clicks call the stored DialogInterface listener, then close the dialog unless
 * forceShowing is set.
 */
package net.brasarex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;

public class HongrenDialog extends Dialog {
	
	private View layout;
	
	private DialogInterface.OnClickListener positiveClickListener;
	
	private DialogInterface.OnClickListener negativeClickListener;

	/**
	 * When true, button clicks still notify their listeners but leave the dialog open.
	 */
	private boolean forceShowing;

	/**
	 * Leaves layout unset, yet every setter and onCreate read it.
	 */
	protected HongrenDialog(Context context) {
		super(context);
	}

	public HongrenDialog(Context context, int theme) {
		super(context, theme);
		layout = LayoutInflater.from(context).inflate(R.layout.uni_dialog_alert_simple, null);
	}
	
	/**
	 * Flags are checked in order: nobottom wins, then the two-button layout, then the
	 * positive-only one. With all three false, no layout is inflated.
	 */
	public HongrenDialog(Context context, int theme,boolean nobottom,boolean negativeandpositivebutton,boolean justpositivebutton) {
		super(context, theme);
		LayoutInflater inflater= LayoutInflater.from(context);
		if(nobottom){
			//无底坐标按钮的对话框
			layout = inflater.inflate(R.layout.uni_dialog_alert_nobottom, null);
		}else if(negativeandpositivebutton){
			//有底坐标按钮的对话框
			layout = inflater.inflate(R.layout.uni_dialog_alert_withbottom, null);
		}else if(justpositivebutton){
			layout = inflater.inflate(R.layout.uni_dialog_alert_positivebutton, null);
		}
	}

	/**
	 * Accepts any layout; each setter still looks up its own fixed id inside it.
	 */
	public HongrenDialog(Context context, int theme, int resId) {
		super(context, theme);
		layout = LayoutInflater.from(context).inflate(resId, null);
	}

	public void setView(View view){
		// The added view is sized to fill the LinearLayout with id content.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		LinearLayout content = (LinearLayout)layout.findViewById(R.id.content);
		content.addView(view);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		// The window is centered after the layout is attached.
		getWindow().setGravity(Gravity.CENTER);
	}
	
	public void setMessage(String content){
		TextView contentTV = (TextView)layout.findViewById(R.id.contentTV);
		contentTV.setText(content);
	}
	
	public void setMessage(CharSequence content){
		TextView contentTV = (TextView)layout.findViewById(R.id.contentTV);
		// The CharSequence is converted to a String, so any styling spans are dropped.
		contentTV.setText(content.toString());
	}
	
	public void setMessage(int content){
		TextView contentTV = (TextView)layout.findViewById(R.id.contentTV);
		contentTV.setText(content);
	}
	
	public void setTitle(String title){
		TextView titleTV = (TextView)layout.findViewById(R.id.titleTV);
		titleTV.setText(title);		
	}
	
	public void setTitle(CharSequence title){
		TextView titleTV = (TextView)layout.findViewById(R.id.titleTV);
		titleTV.setText(title);
	}
	
	public void setTitle(int title){
		TextView titleTV = (TextView)layout.findViewById(R.id.titleTV);
		titleTV.setText(title);
	}
	
	/**
	 * Same as setPositiveButton, except the text is also tinted with the red color resource read
	 * from the given context.
	 */
	public void setPositiveButton2(Context context,String msg, DialogInterface.OnClickListener positiveListener){
		this.positiveClickListener = positiveListener;
		Button positiveTB = (Button)layout.findViewById(R.id.positiveTB);
		positiveTB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(positiveClickListener != null){
					// The listener gets this dialog and the positive button's view id as its which
					// argument, not DialogInterface.BUTTON_POSITIVE.
					positiveClickListener.onClick(HongrenDialog.this, R.id.positiveTB);
				}
				toDismiss();
			}
		});
		positiveTB.setText(msg);
		positiveTB.setTextColor(context.getResources().getColor(R.color.red));
	}
	
	
	public void setPositiveButton(String msg, DialogInterface.OnClickListener positiveListener){
		this.positiveClickListener = positiveListener;
		Button positiveTB = (Button)layout.findViewById(R.id.positiveTB);
		positiveTB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(positiveClickListener != null){
					positiveClickListener.onClick(HongrenDialog.this, R.id.positiveTB);
				}
				toDismiss();
			}
		});
		positiveTB.setText(msg);
	}

	
	
	private void toDismiss(){
		// A click dismisses only when forceShowing is off and the dialog is currently on screen.
		if(!forceShowing && isShowing()){
			dismiss();
		}
	}

	
	public void setForceShowing(boolean forceShowing){
		this.forceShowing = forceShowing;
	}

	public void setPositiveButton(int okResId, DialogInterface.OnClickListener positiveListener) {
		this.positiveClickListener = positiveListener;
		Button positiveTB = (Button)layout.findViewById(R.id.positiveTB);
		positiveTB.setText(okResId);
		positiveTB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(positiveClickListener != null){
					positiveClickListener.onClick(HongrenDialog.this, R.id.positiveTB);
				}
				toDismiss();
			}
		});
	}
	
	public void setNegativeButton(String msg, DialogInterface.OnClickListener negativeListener){
		this.negativeClickListener = negativeListener;
		Button nagtiveBT = (Button)layout.findViewById(R.id.nagtiveBT);
		nagtiveBT.setText(msg);
		nagtiveBT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(negativeClickListener != null){
					// The negative listener likewise receives the negative button's view id as
					// which.
					negativeClickListener.onClick(HongrenDialog.this, R.id.nagtiveBT);
				}
				toDismiss();
			}
		});
	}

	public void setNegativeButton(int cancelResId, DialogInterface.OnClickListener negativeListener) {
		this.negativeClickListener = negativeListener;
		Button nagtiveBT = (Button)layout.findViewById(R.id.nagtiveBT);
		nagtiveBT.setText(cancelResId);
		nagtiveBT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(negativeClickListener != null){
					negativeClickListener.onClick(HongrenDialog.this, R.id.nagtiveBT);
				}
				toDismiss();
			}
		});
	}
	
	public void setIcon(int iconId){
		ImageView logoIV = (ImageView)layout.findViewById(R.id.logoIV);
		// -1 hides the icon; any other value is applied as a background resource.
		if(iconId == -1){
			logoIV.setVisibility(View.GONE);
		} else {
			logoIV.setBackgroundResource(iconId);
		}
	}

	/**
	 * Hides only the negative button; the positive button keeps its visibility.
	 */
	public void setNgativeGone(){
		((Button)layout.findViewById(R.id.nagtiveBT)).setVisibility(View.GONE);
	}

}
