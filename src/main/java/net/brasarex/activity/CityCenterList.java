/*
 * Shows the cities of one province and saves the one the user picks. onCreate reads the province
 * id and name from the Intent and the stored accountId, then starts AddressCityTask. The task's
 * reply reaches handler as message 7, carrying the city list. onItemClick writes the chosen city
 * and the passed-in province to SharedPreferencesDB and closes this screen.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.CityListAdapter;
import net.brasarex.entity.Configure;
import net.brasarex.task.AddressCityTask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 之选城市
 * @ClassName: CityCenterList 
 *
 */
public class CityCenterList extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private ListView cityLv;
	/**
	 * Stays null until message 7 arrives; list rows, and so onItemClick, only exist once that
	 * message has set the adapter from this list.
	 */
	private List<Configure> data;
	private CityListAdapter adapter;
	private ImageView btnCityBack;
	
	private String accountId;
	private String proviceId;
	public static final int RESULT_CL = 10;

	private String proviceShen;// 省
	private String proviceShenId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);

		cityLv = (ListView) findViewById(R.id.city_list);
		btnCityBack = (ImageView) findViewById(R.id.btn_city_back);
		btnCityBack.setOnClickListener(this);

		cityLv.setOnItemClickListener(this);

		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");

		// Both extras may be absent; the string concatenation below then sends the text "null" as
		// the province id.
		proviceShenId = getIntent().getStringExtra("proviceId");
		proviceShen = getIntent().getStringExtra("provice");

		try {
			new AddressCityTask(this, accountId, ""+proviceShenId, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs on the main thread, so the adapter can be set here; returning false lets the Handler's
	 * own handleMessage run as well.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 7:
				data = (List<Configure>) msg.obj;
				adapter = new CityListAdapter(CityCenterList.this, data);
				cityLv.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			return false;
		}
	});

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		String provice = data.get(position).getConfigureName();
		int proviceId = data.get(position).getId();
		// Example: picking a row named X with id 5 stores provice="X" and proviceId="5", next to
		// the province name and id this screen was opened with.
		SharedPreferencesDB.getInstance(this).setString("provice",""+ provice);
		SharedPreferencesDB.getInstance(this).setString("proviceShen",""+ proviceShen);
		SharedPreferencesDB.getInstance(this).setString("proviceShenId",""+ proviceShenId);
		SharedPreferencesDB.getInstance(this).setString("proviceId", ""+proviceId);
		// Set to true on each pick, whatever its earlier value.
		SharedPreferencesDB.getInstance(this).setBoolean("isFrist", true);
		finish();
		// Closes CtiyList.intance too, unless that screen is already destroyed.
		if (CtiyList.intance != null) {
			CtiyList.intance.finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_city_back:
			finish();
			break;

		default:
			break;
		}
	}
}
