/*
 * Runs a five-screen guide by swapping the layout background each time next is pressed. The first
 * background can come from an imgId extra; each press of next raises sumcount and shows screens 2
 * through 5. Pressing next on the fifth screen closes the activity, and the other button closes it
 * at any point.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import net.brasarex.R;

/**
 * 助手界面
 */
public class MyHelperActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_bztx;
	private Button btn_next;
	private RelativeLayout layout;
	/**
	 * Counts the screen being shown, starting at 1.
	 */
	public int sumcount = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhelper);
		btn_bztx = (Button) findViewById(R.id.btn_bztx);
		btn_next = (Button) findViewById(R.id.btn_next);
		layout = (RelativeLayout) findViewById(R.id.layout);
		btn_bztx.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			int resId = bundle.getInt("imgId");
			layout.setBackgroundResource(resId);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// The button image changes on screen 5; the next press raises the count to 6 and falls
			// through to finish.
			sumcount++;
			if (sumcount == 2) {
				layout.setBackgroundResource(R.drawable.my02);
			} else if(sumcount == 3){
				layout.setBackgroundResource(R.drawable.my03);
			}else if (sumcount == 4) {
				layout.setBackgroundResource(R.drawable.my04);
			} else if (sumcount == 5) {
				layout.setBackgroundResource(R.drawable.my05);
				btn_next.setBackgroundResource(R.drawable.btn_start);
			} else {
				finish();
			}
			break;
		case R.id.btn_bztx:
			finish();
			break;
		}

	}
}
