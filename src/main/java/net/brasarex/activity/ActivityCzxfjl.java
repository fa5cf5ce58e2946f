/*
 * Shows charge or spending records in FragmentCZ. A "key.type" of 1 sets the charge title, and any
 * other value or a missing one sets the spending title. All Intent extras are passed on as the
 * fragment's arguments.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.fragment.FragmentCZ;

public class ActivityCzxfjl extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_czxfjl);
		TextView tv = (TextView) findViewById(R.id.text_title);
		int type = getIntent().getIntExtra("key.type", 0);
		if(type==1){
			tv.setText("充值记录");
		}else{
			tv.setText("消费记录");
		}
		FragmentCZ mContent = new FragmentCZ();
		mContent.setArguments(getIntent().getExtras());
		// After recreation the fragment manager restores the earlier fragment, so adding only on a
		// fresh start avoids a second copy.
		if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mContent).commit();
		
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
