/*
 * Shows the exchange records by hosting FragmentDH in the shared records layout under a fixed
 * title, with a back button that closes the screen.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.fragment.FragmentDH;

public class ActivityDh extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_txjl);
		((TextView)findViewById(R.id.text_title)).setText("兑换记录");
		// Adds the fragment only on a fresh start, because a recreated activity gets the earlier
		// one back from the fragment manager.
		if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentDH()).commit();
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
