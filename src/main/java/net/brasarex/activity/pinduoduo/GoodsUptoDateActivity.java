/*
 * Screen whose single action, the tvGotoss button, broadcasts a page-switch request with code 1
 * and then closes itself. Its view fields are filled by the generated binding when init binds the
 * activity.
 */
package net.brasarex.activity.pinduoduo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;

public class GoodsUptoDateActivity extends BaseActivity {
    TextView tvTitle;
    Toolbar toolBar;
    TextView tvGotoss;

    @Override
    protected void init() {
        // Must run before the listener is attached, because tvGotoss stays null until the binding
        // fills it.
        ButterKnife.bind(context);
        tvGotoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receivers of the "net.brasarex.turntopage" action read the "code" extra. The
                // broadcast is sent before finish so it goes out while this activity is still
                // alive.
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code",1));
                sendFinishBroadcastReceiver();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_udpatetodate;
    }
}
