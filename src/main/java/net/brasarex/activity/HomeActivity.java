/*
 * Shows a grid of home menu items from MenuProvider and turns a tap into navigation inside the
 * running MainActivity. It switches that activity's viewPager page and, for some items, starts a
 * further screen from MainActivity's context, then closes itself. It relies on
 * MainActivity.instance being set while this screen is shown.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import net.brasarex.R;
import net.brasarex.adapter.HomeMenuAdapter;
import net.brasarex.entity.MenuItem;
import net.brasarex.provider.MenuProvider;

public class HomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		initViews();
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(this);
		gridView.setAdapter(new HomeMenuAdapter(this, MenuProvider.getHomePageMenus()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItem item = (MenuItem) parent.getItemAtPosition(position);
		// Item ids map to pages: 1 to 3 go to page 0, 4 to page 1, 6 to page 2, and 5, 7, 8 and 9
		// to page 3. Items 2, 3, 5, 8 and 9 also open a screen, and unknown ids change nothing.
		switch (item.getId()) {
		case 1:
			MainActivity.instance.viewPager.setCurrentItem(0);
			break;
		case 2:
			MainActivity.instance.viewPager.setCurrentItem(0);
			MainActivity.instance.startActivity(new Intent(MainActivity.instance, ActivityNewprojects.class));
			break;
		case 3:
			MainActivity.instance.viewPager.setCurrentItem(0);
			MainActivity.instance.startActivity(new Intent(MainActivity.instance, TaskMenuActivity.class));
			break;
		case 4:
			MainActivity.instance.viewPager.setCurrentItem(1);
			break;
		case 5:
			MainActivity.instance.viewPager.setCurrentItem(3);
			MainActivity.instance.startActivity(new Intent(MainActivity.instance, MyOrderActivity.class));
			break;
		case 6:
			MainActivity.instance.viewPager.setCurrentItem(2);
			break;
		case 7:
			MainActivity.instance.viewPager.setCurrentItem(3);
			break;
		case 8:
			MainActivity.instance.viewPager.setCurrentItem(3);
			MainActivity.instance.startActivity(new Intent(MainActivity.instance, MessageCenterActivity.class));
			break;
		case 9:
			MainActivity.instance.viewPager.setCurrentItem(3);
			MainActivity.instance.startActivity(new Intent(MainActivity.instance, CenterSetActivity.class));
			break;
		default:
			break;
		}
		// Runs for every tap, including unmatched ids, so this menu closes after each choice.
		finish();
	}

}
