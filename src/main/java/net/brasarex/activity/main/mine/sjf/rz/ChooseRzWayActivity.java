/*
 * Shows two image choices and opens the personal verification screen or the company name
 * verification screen, depending on which image is tapped. Views are bound in init, where a finish
 * receiver is also registered. onDestroy unregisters that receiver, so the two calls stay paired
 * over the activity's life.
 */
package net.brasarex.activity.main.mine.sjf.rz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.activity.main.mine.sjf.rz.qiye.QiyeNameRzActivity;
import net.brasarex.base.BaseActivity;

/**
 * 选择个人认证或企业认证的界面
 */

public class ChooseRzWayActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_grrz)
    ImageView ivGrrz;
    @BindView(R.id.iv_qyrz)
    ImageView ivQyrz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void init() {
        // Binding must come before any tap, because the onClick handler is attached by the
        // generated binding.
        ButterKnife.bind(context);
        registerFinishReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    @OnClick({R.id.iv_grrz, R.id.iv_qyrz})
    public void onClick(View view) {
        // Only the two bound image ids reach here. Each tap starts a new activity, and this screen
        // is not finished here.
        switch (view.getId()) {
            case R.id.iv_grrz:
                startActivity(new Intent(context, NameRZActivity.class));
                break;
            case R.id.iv_qyrz:
                startActivity(new Intent(context, QiyeNameRzActivity.class));
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_rz_way;
    }
}
