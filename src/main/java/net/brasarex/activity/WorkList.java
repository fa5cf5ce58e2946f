/*
 * Lets the user pick one label from a server-supplied list and returns it to the caller. onCreate
 * reads the "type" extra; 67, 68, 69 and 88 each select an endpoint that WxPublicFenleiTask
 * fetches, and any other type sends no request and leaves the list empty. The task reports back
 * through handler with message 10 carrying a List of Configure, which fills the ListView through
 * CityListAdapter. Tapping a row returns its name and id under RESULT_CL and finishes.
 */
package net.brasarex.activity;

import android.content.Intent;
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
import net.brasarex.task.WxPublicFenleiTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;

public class WorkList extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView cityLv;
    private List<Configure> data;
    private CityListAdapter adapter;
    /**
     * Result code the caller checks in onActivityResult to recognise a picked label.
     */
    public static final int RESULT_CL = 8;
    private ImageView btnCityBack;
    private String accountId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_list);
        cityLv = (ListView) findViewById(R.id.city_list);
        btnCityBack = (ImageView) findViewById(R.id.btn_city_back);
        btnCityBack.setOnClickListener(this);
        cityLv.setOnItemClickListener(this);
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        // Defaults to 0 when the extra is missing, which matches no branch below.
        int type = getIntent().getIntExtra("type", 0);

        LogUtil.e("type","" + type);
        try {
            if (type == 67){
                new WxPublicFenleiTask(this,accountId,handler).execute("http://api.example/configureAction/getWeixinLabel.do");
            } else if (type == 68){
                new WxPublicFenleiTask(this,accountId,handler).execute("http://api.example/configureAction/getWeiboLabel.do");
            } else if (type == 69){
                new WxPublicFenleiTask(this,accountId,handler).execute("http://api.example/configureAction/getFriendsLabel.do");
            } else if (type == 88){
                new WxPublicFenleiTask(this,accountId,handler).execute("http://api.example/configureAction/getQqAccountLabel.do");
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initialisers run before onCreate's body, so this handler already exists when it is
     * passed to the task.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // msg.obj must be a List of Configure; the cast is unchecked and a wrong type
                    // only fails when the list is used.
                    data = (List<Configure>) msg.obj;
                    adapter = new CityListAdapter(WorkList.this, data);
                    cityLv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // data is only set once message 10 arrives, and position indexes it in the same order the
        // adapter shows the rows.
        String provice = data.get(position).getConfigureName();
        int proviceId = data.get(position).getId();

        Intent intent = new Intent();
        // Both values are sent as strings, so an id of 12 arrives as "12".
        intent.putExtra("provice", "" + provice);
        intent.putExtra("proviceId", "" + proviceId);
        setResult(RESULT_CL, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_city_back:
                // Leaving through the back button sets no result, so the caller receives Android's
                // default cancelled result.
                this.finish();
                break;
        }
    }
}
