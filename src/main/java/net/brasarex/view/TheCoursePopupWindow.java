/*
 * Shows a full-screen dimmed popup from a caller-supplied layout holding an image and a nosee
 * button. Building it clears the courseLogin preference. Tapping the image opens CourseActivity,
 * and either tap closes the popup.
 */
package net.brasarex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import net.brasarex.R;
import net.brasarex.activity.CourseActivity;
import net.brasarex.utils.SharedPreferencesDB;

public class TheCoursePopupWindow extends PopupWindow{
	
	private Activity context;
	
	private LayoutInflater inflater;
	public View defaultView;
	private int resId;
	public ImageView image;
	public Button nosee;
	public TheCoursePopupWindow(Activity context,int resId) {
		super(context);
		this.context = context;
		this.resId = resId;
		initPopupWindow(context);
	}

	
	
	private void initPopupWindow(Activity context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		defaultView = inflater.inflate(resId, null);
		setContentView(defaultView);
		
		image = (ImageView) defaultView.findViewById(R.id.image);
		nosee = (Button) defaultView.findViewById(R.id.nosee);
		
		// The two listeners are separate instances but behave the same, dispatching on the clicked
		// view's id.
		image.setOnClickListener(new BtnClickListener());
		nosee.setOnClickListener(new BtnClickListener());
	
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setFocusable(true);
		setOutsideTouchable(true);
		// Runs on every construction, so the flag is reset to false as soon as the popup is
		// created, before it is shown or tapped.
		SharedPreferencesDB.getInstance(context).setBoolean("courseLogin",false);
		this.update();
	}
	
	private class BtnClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.image:
				Intent intent=new Intent(context,CourseActivity.class);
				context.startActivity(intent);
				break;
			case R.id.nosee:
				dismiss();
				break;
			
			}
			// Closes the popup after either click; after the nosee case it is no longer showing,
			// so dismiss is not called twice.
			if(isShowing()){
				dismiss();
			}
		}
	}
	public View getDefaultView() {
		return defaultView;
	}	

}
