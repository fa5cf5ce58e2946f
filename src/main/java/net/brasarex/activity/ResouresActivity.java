/*
 * Hosts a FragmentResource in frameLayout.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import net.brasarex.R;
import net.brasarex.fragment.FragmentResource;

/**
 * 资源主页
 */
public class ResouresActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resoures_layout);
		// Adds the fragment only on a fresh start. After recreation the fragment manager restores
		// the one already added, and a second add would stack a duplicate.
		if (savedInstanceState == null) {
			FragmentTransaction f = getSupportFragmentManager().beginTransaction();//必须要继承FragmentActivity
			f.add(R.id.frameLayout, new FragmentResource());//资源帮助
			f.commit();
		}
	}
}
