/*
 * Shows a list of categories fetched from the server and returns the one the user picks. onCreate
 * reads the account id and starts WxPublicFenleiTask with the handler. FenListHandlerCallback
 * fills data and the adapter when message 10 arrives. Tapping an item sends its name and id back
 * under result code RESULT_CL and closes the screen.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.CityListAdapter;
import net.brasarex.entity.Configure;
import net.brasarex.task.WxPublicFenleiTask;
import net.brasarex.utils.SharedPreferencesDB;

public class FenList extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener 
{
	ListView cityLv;
	private ImageView btnCityBack;
	List<Configure> data;
	CityListAdapter adapter;
	public static final int RESULT_CL=8;
	private Handler handler=new Handler(new FenListHandlerCallback(this));
	private String accountId;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fen_list);
		cityLv=(ListView)findViewById(R.id.lv_city);
		btnCityBack=(ImageView) findViewById(R.id.tv_return);
		btnCityBack.setOnClickListener(this);
		cityLv.setOnItemClickListener(this);
		//获取省份列表
		accountId=SharedPreferencesDB.getInstance(FenList.this)
		.getString("accountId", "");
		try {
			new WxPublicFenleiTask(FenList.this,accountId,handler).execute("http://app.example/configureAction/friendsAddress.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// data is set only by the handler callback, which gives the adapter the same list, so
		// position indexes the row that was tapped.
		String proviceName=data.get(position).getConfigureName();
		int proviceId=data.get(position).getId();
		Intent i=new Intent();
		i.putExtra("provice", new StringBuilder().append(proviceName).toString());
		// The id is sent as a String, so callers read it with getStringExtra.
		i.putExtra("proviceId", new StringBuilder().append(proviceId).toString());
		this.setResult(RESULT_CL,i);
		finish();
	}
	@Override
	public void onClick(View v) 
	{
		switch(v.getId()){
		case R.id.tv_return:
			finish();
			break;
		}
	}
}
