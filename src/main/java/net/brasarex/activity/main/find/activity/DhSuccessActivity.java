/*
 * Result screen shown after a successful charge. It reads the RespChargeTelFareFlow passed under
 * KEY_INTENT_OBJ, shows its balance with a 元 suffix and its v_notify label, and closes when the
 * button is tapped. It makes no requests, so an EmptyPresenter fills the presenter slot.
 */
package net.brasarex.activity.main.find.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.framwork.EmptyPresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.network.resp.bean.RespChargeTelFareFlow;

public class DhSuccessActivity extends AbsActivity {
    RespChargeTelFareFlow respChargeTelFareFlow;
    TextView tv_notify;
    TextView tv_money;
    TextView tv_btn;
    /**
     * Key shared with DhListActivity for the charge result extra.
     */
    public static String KEY_INTENT_OBJ = "key.intent.obj";

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        respChargeTelFareFlow = (RespChargeTelFareFlow) getIntent().getSerializableExtra(KEY_INTENT_OBJ);
        // Without the extra there is nothing to show, so the screen closes at once.
        if (respChargeTelFareFlow==null){
            finish();
            return;
        }
        tv_money.setText(respChargeTelFareFlow.getBalance().toString()+"元");
        tv_notify.setText(respChargeTelFareFlow.getV_notify());
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BaseMvpPresenter initPresenter() {
        return new EmptyPresenter<>();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_dh_success;
    }
}
