/*
 * Shows the consumption-record screen: a FragmentXF in fl_content, given the launching intent's
 * extras as its arguments, under a fixed title and a back button that closes the activity.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.fragment.FragmentXF;

public class ActivityXfjl extends BaseActivity {

	@Override
	protected void onCreate( Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_czxfjl);
		((TextView)findViewById(R.id.text_title)).setText("消费记录");
		
		FragmentXF fragment=new FragmentXF();
		fragment.setArguments(getIntent().getExtras());

		// Added only on first creation; on recreation the fragment manager restores the earlier
		// fragment instead.
		if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fl_content,fragment).commit();

		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
