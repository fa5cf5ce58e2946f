package net.brasarex.activity.ddj.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.framwork.EmptyPresenter;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;

/**
 * 到店券举报提交成功
 */
public class DdjReportSucessActivity extends AbsActivity {
    TextView tv_ok;

    @Override
    protected int getlayouts() {
        return R.layout.activity_ddj_report_sucess;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public MyBasePresenter initPresenter() {
        return new MyBasePresenter();
    }
}
