package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;

import net.brasarex.R;
import net.brasarex.html.fragment.HomeCityFragment;

/**
 * 同城交友（FragmentFind2、FindDataView、AndroidBridge 打开）：附近的人列表 HomeCityFragment 的宿主
 */
public class ActivitySameCity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_same_city);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.content, new HomeCityFragment()).commit();
		}
	}
}
