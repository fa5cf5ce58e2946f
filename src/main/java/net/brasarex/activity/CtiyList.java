package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.CityListAdapter;
import net.brasarex.entity.Configure;
import net.brasarex.task.GetfriendsAddressTask;

/**
 * 选择省份（开票申请的地区打开它）：选中省份后进入 CityCenterList 选城市，选完城市后由 CityCenterList 关闭它
 */
public class CtiyList extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	public static CtiyList intance;
	private ListView cityLv;
	private List<Configure> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intance = this;
		setContentView(R.layout.activity_city_list);
		cityLv = (ListView) findViewById(R.id.city_list);
		ImageView btnCityBack = (ImageView) findViewById(R.id.btn_city_back);
		((TextView) findViewById(R.id.text_title)).setText("请选择省份");
		btnCityBack.setOnClickListener(this);
		cityLv.setOnItemClickListener(this);
		try {
			new GetfriendsAddressTask(this, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 4:
				data = (List<Configure>) msg.obj;
				cityLv.setAdapter(new CityListAdapter(CtiyList.this, data));
				break;
			}
			return false;
		}
	});

	@Override
	protected void onDestroy() {
		if (intance == this) {
			intance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, CityCenterList.class);
		intent.putExtra("proviceId", "" + data.get(position).getId());
		intent.putExtra("provice", data.get(position).getConfigureName());
		startActivity(intent);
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
