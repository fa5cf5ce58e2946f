/*
 * Hosts the merchant home screen, where two checkable tabs switch one content container between a
 * PopularizeFragment and a MchtOwnFragment, and a third view leaves for MainActivity. init binds
 * views, checks the first tab and shows the first fragment, and each tab click repeats the same
 * set-checked-then-turn2Fragment sequence. getFragment builds a fragment only on its first visit,
 * and the FragmentManager keeps it under its tag, so later visits hide and show existing instances
 * instead of recreating them. The checked states of tvProm and tvMcht are set by hand beside each
 * switch and must match the tag passed.
 */
package net.brasarex.activity.mcht;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.popularize.fragment.PopularizeFragment;
import net.brasarex.activity.mcht.fragment.MchtOwnFragment;
import net.brasarex.base.BaseActivity;
import net.brasarex.utils.C;
import net.brasarex.utils.G;
import net.brasarex.utils.MaidianTools;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.config.GetUserInfoUtils;

/**
 * 商户主页面
 *
 */
public class MchtActivity extends BaseActivity {

    /**
     * Tags under which each fragment is added and later found again by turn2Fragment, so the two
     * must stay distinct.
     */
    public static final String HOME_TAG_1 = "prom";
    public static final String HOME_TAG_2 = "mcht";

    /**
     * Filled by MchtActivity_ViewBinding during ButterKnife.bind; they stay null until init runs
     * that bind.
     */
    LinearLayout ll_prom;
    CheckedTextView tvProm;
    LinearLayout llMcht;
    CheckedTextView tvMcht;
    TextView tvCheckoutIden;

    private FragmentManager mFragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcht;
    }

    @Override
    protected void init() {
        // Must run before the setChecked calls below, which would otherwise hit null fields.
        ButterKnife.bind(context);
        C.setStatusBarTrans(context);
        mFragmentManager = getSupportFragmentManager();
        tvProm.setChecked(true);
        tvMcht.setChecked(false);
        // On first launch no fragment exists yet, so this adds a new PopularizeFragment under
        // "prom".
        turn2Fragment(HOME_TAG_1);
        GetUserInfoUtils.getUserInfo();
        // Runtime permission requests apply only from API 23 (M) upward; older versions grant
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        }
    }

    /**
     * Hides every fragment the manager holds, each in its own transaction, so only the one
     * turn2Fragment shows afterwards is visible. On the first call there are no fragments and
     * nothing happens.
     */
    protected void hideAllFragment() {
        List<Fragment> frags = mFragmentManager.getFragments();
        if (!G.isListNullOrEmpty(frags))
            for (Fragment f : frags) {
                mFragmentManager.beginTransaction().hide(f)
                        .setTransition(8192).commitAllowingStateLoss();
            }
    }

    /**
     * Reuses the fragment already added under the tag, or builds one with getFragment and adds it
     * to R.id.content under that tag. Example: the first tap on the second tab adds a
     * MchtOwnFragment tagged "mcht", and a later tap only shows it again. commitAllowingStateLoss
     * lets the switch go through even after the state was saved, but such a change may not survive
     * a restore.
     */
    private void turn2Fragment(String fragmentName) {
        hideAllFragment();
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentName);
        if (fragment == null) {
            fragment = getFragment(fragmentName);
            mFragmentManager
                    .beginTransaction()
                    .setTransition(4096)
                    .add(R.id.content, fragment, fragmentName)
                    .commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction()
                    .setTransition(4096)
                    .show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Any tag other than HOME_TAG_1 yields a MchtOwnFragment. The popularize fragment gets
     * isTopHide=true in its arguments.
     */
    private Fragment getFragment(String fragmentName) {
        if (fragmentName.equals(HOME_TAG_1)) {
            Fragment fragment = new PopularizeFragment();
            Bundle args = new Bundle();
            args.putBoolean("isTopHide", true);
            fragment.setArguments(args);
            return fragment;
        } else {
            return new MchtOwnFragment();
        }
    }

    /**
     * Click target for the three views wired in MchtActivity_ViewBinding. The tab cases set the
     * checked states to match the tag they show.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_prom:
                tvProm.setChecked(true);
                tvMcht.setChecked(false);
                turn2Fragment(HOME_TAG_1);
                break;
            case R.id.ll_mcht:
                tvProm.setChecked(false);
                tvMcht.setChecked(true);
                turn2Fragment(HOME_TAG_2);
                break;
            case R.id.tv_checkout_iden:
                // Starts MainActivity, sets OperateInfoSaver.setPtUser to true, calls
                // MaidianTools.maidian, then finishes so back navigation does not return here.
                this.startActivity(new Intent(context,MainActivity.class));
                OperateInfoSaver.setPtUser(true);
                MaidianTools.maidian("Switchingidentity");
                finish();
                break;
        }
    }
}
