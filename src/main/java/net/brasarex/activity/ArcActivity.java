/*
 * Shows the arc layout and looks up its ArcProgressbar view; nothing else is done with it.
 */
package net.brasarex.activity;

import android.os.Bundle;

import net.brasarex.R;
import net.brasarex.view.ArcProgressbar;

public class ArcActivity extends BaseActivity {
	private ArcProgressbar arc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arc);
		arc = (ArcProgressbar) findViewById(R.id.arc);
	}
}
