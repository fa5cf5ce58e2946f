/*
 * Activity with a two-button layout. The left button just closes it, and the right button calls
 * Utils' download helper with this activity before closing.
 */
package net.brasarex.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import net.brasarex.R;
import net.brasarex.framwork.util.Utils;

public class NotifyOkPop extends Activity{
	 
	 Context mContext;
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notify_ok_dialog_layout);
		findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.downloadQQBrowser(NotifyOkPop.this);
				finish();
			}
		});

	}

}
