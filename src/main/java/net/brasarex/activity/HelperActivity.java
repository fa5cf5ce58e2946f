/*
 * Shows a short guide as a sequence of full-screen backgrounds: the first image comes from the
 * "imgId" extra, each tap on the next button moves to the following image, and the other button or
 * stepping past the last image closes the screen.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import net.brasarex.R;

public class HelperActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_bztx;
	private Button btn_next;
	private RelativeLayout layout;
    /**
     * Step counter that starts at 1 for the image set in onCreate; next clicks raise it to 2, then
     * 3, then 4, where the screen finishes.
     */
    public int sumcount=1;
	public static boolean isShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helper);
		btn_bztx = (Button) findViewById(R.id.btn_bztx);
		btn_next = (Button) findViewById(R.id.btn_next);
		layout = (RelativeLayout) findViewById(R.id.layout);
		btn_bztx.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		// 获取传来的bundle
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getInt gives 0 when imgId is missing.
			int imgId = bundle.getInt("imgId");
			layout.setBackgroundResource(imgId);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bztx:
			finish();
			break;

		case R.id.btn_next:
			sumcount++;
			if (sumcount == 2) {
				layout.setBackgroundResource(R.drawable.tuiguangtupian);
			} else if (sumcount == 3) {
				layout.setBackgroundResource(R.drawable.wodetupian);
				// The last step also swaps the next button's image.
				btn_next.setBackgroundResource(R.drawable.ljsy);
			} else {
				finish();
			}

			break;
		}

	}

}
