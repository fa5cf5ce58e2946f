/*
 * Shows a two-page help screen. The background comes from the "imgId" extra when extras are
 * present, the next button moves to a second page and then closes, and btn_bztx closes at once.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import net.brasarex.R;

public class ResourceHelperActivity extends BaseActivity implements View.OnClickListener {
	private Button btn_bztx;
	private Button btn_next;
	private RelativeLayout layout;
	/**
	 * Page counter starting at 1. The first next tap makes it 2 and shows resource02, and any
	 * later tap finishes.
	 */
	public int sumcount = 1;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resourcehelper);
		btn_bztx = (Button) findViewById(R.id.btn_bztx);
		btn_next = (Button) findViewById(R.id.btn_next);
		layout = (RelativeLayout) findViewById(R.id.layout);
		btn_bztx.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		
		
		//根据打开源头切换相应 资源帮助信息
		Bundle bundle = getIntent().getExtras();
		if ( bundle != null ){
			// getInt returns 0 when imgId is absent, and a 0 resource clears the background.
			int resId = bundle.getInt("imgId");
			layout.setBackgroundResource(resId);
			return;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			sumcount++;
			if (sumcount == 2) {
				layout.setBackgroundResource(R.drawable.resource02);
				btn_next.setBackgroundResource(R.drawable.btn_start);
			} else{
				finish();
			}
			break;
			case R.id.btn_bztx:
			finish();
			break;
		}
	}
}
