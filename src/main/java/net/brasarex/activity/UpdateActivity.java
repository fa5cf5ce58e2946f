/*
 * Version-update screen. One second after creation it asks UpdateManage to check for a newer
 * version, and the answer reaches onTaskListener. A successful result stores the version object
 * and shows the update panel; any other result shows the panel with the installed version name.
 * The update button opens UpdateManage's dialog for the stored version. onUpdateListener's failure
 * callback shows a no-network toast and closes the screen.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.brasarex.R;
import net.brasarex.entity.JsonResult;
import net.brasarex.entity.RedSkinVesion;
import net.brasarex.task.UpdateVersionTask;
import net.brasarex.utils.UpdateManage;
import net.brasarex.utils.VersionUtils;

/**
 * 页面:版本升级页面
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener{
    private UpdateManage manage;             //版本管理
    private ImageView btn_back;
    private LinearLayout ll_play;
    private LinearLayout ll_ed;
    private LinearLayout ll_ing;
    private TextView tv_version_ing;
    private TextView tv_version_ed;
    private Button btn_ing_udpate;
    /**
     * Null until a successful check; until then the update button does nothing.
     */
    public RedSkinVesion rsv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        ll_ing = (LinearLayout) findViewById(R.id.ll_ing);
        ll_ed = (LinearLayout) findViewById(R.id.ll_ed);
        ll_play = (LinearLayout) findViewById(R.id.ll_play);
        tv_version_ing = (TextView) findViewById(R.id.tv_version_ing);
        tv_version_ed = (TextView) findViewById(R.id.tv_version_ed);
        btn_ing_udpate= (Button) findViewById(R.id.btn_ing_udpate);
        btn_ing_udpate.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        checkUpdate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ing_udpate:
                if (rsv != null){
                    // The label is updated before the dialog opens, using the stored version's
                    // name.
                    tv_version_ed.setText("已检测到最新版本" + rsv.getVersionName());
                    manage.showUpdateDialog(rsv);
                }
                break;
        }
    }



    /**
     * 版本更新
     */
    private void checkUpdate() {
        manage = new UpdateManage(this);
        manage.setOnUpdateListener(onUpdateListener);
        // The check starts after a 1000 ms delay rather than inside onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Exceptions from starting the check are only printed, so no panel changes.
                try {
                    manage.checkUpdate(onTaskListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    /**
     * 版本升级回调
     */
    private UpdateManage.OnUpdateListener onUpdateListener = new UpdateManage.OnUpdateListener(){

        @Override
        public void onFailed() {

            // The toast is shown before finish, so it stays visible after the screen closes.
            Toast.makeText(UpdateActivity.this, "手机无网络，请开启网络。", Toast.LENGTH_LONG).show();
            if (UpdateActivity.this != null)UpdateActivity.this.finish();

        }
    };

    private UpdateVersionTask.OnTaskListener  onTaskListener = new UpdateVersionTask.OnTaskListener(){

        @Override
        public void onStart() {

        }

        @Override
        public void onStop(JsonResult<RedSkinVesion> result) {
            // Each branch makes exactly one of the three panels visible and hides the other two.
            if (result.isSuccess()) {
                rsv = result.getData();
                ll_play.setVisibility(View.VISIBLE);
                ll_ed.setVisibility(View.GONE);
                ll_ing.setVisibility(View.GONE);
            } else {
                // The installed version name comes from VersionUtils and is shown in the second
                // panel.
                tv_version_ed.setText("红人点点 " + VersionUtils.getVersionName(UpdateActivity.this));
                ll_play.setVisibility(View.GONE);
                ll_ed.setVisibility(View.VISIBLE);
                ll_ing.setVisibility(View.GONE);
            }
        }
    };
}
