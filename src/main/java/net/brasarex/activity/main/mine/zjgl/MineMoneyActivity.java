/*
 * Hosts the money management fragment in the activity's content container and passes it an
 * isActivity flag set to true.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;

public class MineMoneyActivity extends BaseActivity{
    private FragmentManager mFragmentManager;
    @Override
    protected void init() {
        mFragmentManager=getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under tag1, so adding it
        // again would stack a second copy.
        if (mFragmentManager.findFragmentByTag("tag1") != null) {
            return;
        }
        Fragment fragment = new MoneyMangeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity",true);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even after state was saved, but that add
        // is then not restored.
        mFragmentManager.beginTransaction().setTransition(4096).add(R.id.content,fragment,"tag1").commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_money;
    }
}
