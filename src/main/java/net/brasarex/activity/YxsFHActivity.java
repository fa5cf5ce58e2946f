/*
 * Collects a courier and a tracking number for one record and submits them as a shipment. Tapping
 * the courier row runs PlatforNameTask with "21", and a list posted back as message 999 is shown
 * in a dialog; the chosen name fills tv_kdid. The ship button checks that both fields are filled,
 * then runs FHTask with the record id, "2", the trimmed number and the courier name. Message 520
 * sets RESULT_OK and closes the screen, which makes YXSUsersActivity reload its list.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.task.FHTask;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

public class YxsFHActivity extends BaseActivity implements View.OnClickListener{
    private ImageView btn_back;
    private Button dimiss;
    private Button bt_fh;
    private TextView tv_kdid;
    private LinearLayout ll_kdlx;
    private ClearEditText et_kddh;
    /**
     * Read from the caller's "recordId" extra and passed to FHTask as it is.
     */
    private String recordId;
    /**
     * Replaced by each 999 reply and read by both the dialog adapter and its click listener, so a
     * dialog position maps straight to an entry.
     */
    private List<Configure> configures;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxs_fh);
        recordId= getIntent().getStringExtra("recordId");
        ll_kdlx = (LinearLayout)findViewById(R.id.ll_kdlx);
        et_kddh = (ClearEditText)findViewById(R.id.et_kddh);
        tv_kdid = (TextView)findViewById(R.id.tv_kdid);
        btn_back = (ImageView)findViewById(R.id.btn_back);//返回按钮
        bt_fh = (Button)findViewById(R.id.bt_fh);//发货按钮
        dimiss = (Button)findViewById(R.id.dimiss);
        ll_kdlx.setOnClickListener(this);
        bt_fh.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        dimiss.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 520:
                    String s = (String) message.obj;
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 999:
                    configures = (List<Configure>) message.obj;
                    platformName();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage also run after this callback.
            return false;
        }
    });
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.ll_kdlx://选择快递
                try {
                    // Each tap requests the list again and opens a new dialog when the 999 reply
                    // arrives.
                    new PlatforNameTask(this,"21",handler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_fh://发货
                // Both a courier name and a number must be present before anything is sent. Either
                // toast ends the click without a request.
                if (TextUtils.isEmpty(tv_kdid.getText().toString())) {
                    ToastUtil.show(this, "请选择快递。");
                    break;
                }
                if (TextUtils.isEmpty(et_kddh.getText().toString())) {
                    ToastUtil.show(this, "请输入快递单号。");
                    break;
                }
                try {
                    new FHTask(this,recordId,"2",et_kddh.getText().toString().trim(),tv_kdid.getText()
                            .toString(),handler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.dimiss://取消
                finish();
                break;
        }
    }

    public void platformName() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View  view = inflater.inflate(
                R.layout.platform_dialog, null);

        ListView listView = (ListView) view.findViewById(R.id.lv_platform);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        listView.setAdapter(new PlatformAdapter(configures));// 填充数据
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name is what later goes to FHTask, so the tv_kdid text is the only
                // place the choice is kept.
                tv_kdid.setText(configures.get(position).getConfigureName());
                builder.dismiss();
            }
        });
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.mystyle1);
        builder.show();
        // The custom view is set after show() because AlertDialog builds its own content when
        // first shown and would replace a view set earlier.
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the dialog to 87% of the screen width and 80% of its height, truncated to whole
        // pixels. For example, a 1080 by 1920 screen gives a 939 by 1536 dialog.
        lp.width = (int)(display.getWidth() * 0.87); //设置宽度
        lp.height = (int) (display.getHeight() * 0.80);
        builder.getWindow().setAttributes(lp);

    }
    /**
     * Shows one courier name per row from the list it was built with.
     */
    class PlatformAdapter extends BaseAdapter {
        private List<Configure> data;
        private LayoutInflater inflater;

        public PlatformAdapter(List<Configure> data) {
            this.data = data;
            inflater = LayoutInflater.from(YxsFHActivity.this);
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero rows, so the dialog opens with an empty list.
            return data == null || data.size() <= 0?0:data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            Configure citylv = data.get(position);

            // Rows are recycled. A new view inflates perfect_item and stores its holder as the
            // tag, while a reused view takes its holder back and skips findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.perfect_item,
                        null);
                holder = new ViewHolder();
                holder.city = (TextView) convertView
                        .findViewById(R.id.perfect_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.city.setText(citylv.getConfigureName());
            return convertView;
        }

        class ViewHolder {
            public TextView city;

        }

    }
}
