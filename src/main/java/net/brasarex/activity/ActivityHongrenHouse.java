/*
 * Builds a screen with a header title and a tappable second title, places a FragmentSelectResource
 * in the content container and wires the back and second-title clicks. On the first opening,
 * judged by a boolean kept in SharedPreferencesDB under FIRST_OPENED_ZB, onAttachedToWindow asks
 * the fragment to show its popup and then stores the flag so later openings skip it. Tapping the
 * second title starts an analysis task with a fixed code and opens HongRenNumberActivity.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 红人库Activity
 */

public class ActivityHongrenHouse extends BaseActivity implements View.OnClickListener {
    private ImageView btn_back;
    private TextView tv_second_title, tv_title;
    private LinearLayout content;
    private FragmentTransaction ft;
    private FragmentSelectResource fragmentSelectResource;
    /**
     * Preference key for the one-time popup; false or absent means it has not been shown.
     */
    private static final String FIRST_OPENED_ZB = "first.open.zb";
    private SharedPreferencesDB shareDB;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongren_house);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_second_title = (TextView) findViewById(R.id.tv_second_title);
        tv_title.setText("红人库");
        tv_second_title.setText("红人榜单");
        content = (LinearLayout) findViewById(R.id.content);
        btn_back.setOnClickListener(this);
        tv_second_title.setOnClickListener(this);
        shareDB = SharedPreferencesDB.getInstance(this);
        // The fragment object is created here, so the null check in onAttachedToWindow passes from
        // the first attach on.
        fragmentSelectResource=new FragmentSelectResource();
        ft = this.getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content, fragmentSelectResource);
        ft.commit();
        ft.show(fragmentSelectResource);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is written right after showing, so the popup appears once, as long as the
        // stored flag is kept.
        if (fragmentSelectResource!=null&&!shareDB.getBoolean(FIRST_OPENED_ZB, false)){
            fragmentSelectResource.showPop();
            shareDB.setBoolean(FIRST_OPENED_ZB, true);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
            finish();
                break;
            case R.id.tv_second_title:
                // The task is started and the next screen opened at once, without waiting for the
                // task's result.
                UserDataSourceAnalysisTask userDataSourceAnalysisTask= new UserDataSourceAnalysisTask(this,13407);
                userDataSourceAnalysisTask.execute();
                startActivity(new Intent(this, HongRenNumberActivity.class));
                break;
        }
    }

}
