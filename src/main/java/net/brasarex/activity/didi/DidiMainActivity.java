/*
 * A screen that only supplies its layout and binds views with ButterKnife in init; it has no
 * fields and no other behaviour.
 */
package net.brasarex.activity.didi;

import android.os.Bundle;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;

public class DidiMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_didi_main;
    }
}
