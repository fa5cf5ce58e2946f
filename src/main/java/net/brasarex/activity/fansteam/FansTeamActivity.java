/*
 * Hosts three fan lists in a pager that cannot be swiped, one FansFragment for each filter type 0,
 * 1 and 2, with three header tabs to switch between them. init binds the views, registers a
 * receiver for ACTION_GET_COUNT and builds the pager. The fragments broadcast counts after each
 * successful load, and the receiver writes them into the header text. onClick switches pages and
 * restyles the tabs, first resetting all three through resumeBg and then highlighting the chosen
 * one. The receiver is registered in init and unregistered in onDestroy, so these two must stay
 * paired.
 */
package net.brasarex.activity.fansteam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.fansteam.adapter.FansPagerAdapter;
import net.brasarex.activity.fansteam.presenter.FansPresenter;
import net.brasarex.activity.fansteam.view.IFansView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.fragment.MyFragment;
import net.brasarex.framwork.widget.NoScrollViewPager;

public class FansTeamActivity extends BaseMvpActivity<IFansView,FansPresenter> implements IFansView{

    TextView tvTitle;
    TextView tvAllfans;
    TextView tvTeams;
    TextView tvFansdetail;
    TextView tvZhishufans;
    TextView tvTuijianfans;
    NoScrollViewPager nv;

    List<MyFragment> fragments;
    /**
     * Broadcast action shared with FansFragment; its intents carry the counts under the keys all,
     * zhishu and tuijian.
     */
    public static final String ACTION_GET_COUNT = "net.brasarex.fans.count";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Registered before the fragments exist, so the counts from their first load can reach the
        // header.
        registerReceiver(receiver,new IntentFilter(FansTeamActivity.ACTION_GET_COUNT));
        fragments = new ArrayList<MyFragment>();
        int condition = 0;
        // Fragments are added in condition order 0, 1, 2; onClick selects pages 0, 1 and 2 for the
        // three tabs.
        MyFragment allFansFragment = new FansFragment().setCondition(condition);
        fragments.add(allFansFragment);
        condition = 1;
        MyFragment zhishuFansFragment = new FansFragment().setCondition(condition);
        fragments.add(zhishuFansFragment);
        condition = 2;
        MyFragment tuijianFansFragment = new FansFragment().setCondition(condition);
        fragments.add(tuijianFansFragment);
        FansPagerAdapter fansPagerAdapter = new FansPagerAdapter(getSupportFragmentManager(), context, fragments);
        nv.setAdapter(fansPagerAdapter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Missing extras read as 0. All three fragments broadcast, so the header shows the
            // counts from whichever reply arrived last.
            if (intent != null) {
                int allcount = intent.getIntExtra("all",0);
                int zhishucount = intent.getIntExtra("zhishu",0);
                int tuijiancount = intent.getIntExtra("tuijian",0);
                tvTeams.setText("团队粉丝共"+allcount+"人");
                tvFansdetail.setText("其中直属粉丝"+zhishucount+"位 推荐粉丝"+tuijiancount+"位");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init; it must run before the activity is destroyed.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * A tap on the tab already shown is ignored. Otherwise all tabs are reset, the tapped one gets
     * a white background and red text, and the pager jumps to its page without animation.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_allfans:
                if (nv != null && nv.getCurrentItem() != 0) {
                    resumeBg();
                    tvAllfans.setBackgroundResource(R.drawable.fanstopwhite_bg);
                    tvAllfans.setTextColor(Color.rgb(232, 74, 74));
                    nv.setCurrentItem(0,false);
                }
                break;
            case R.id.tv_zhishufans:
                if (nv != null && nv.getCurrentItem() != 1) {
                    resumeBg();
                    tvZhishufans.setBackgroundResource(R.drawable.fanstopwhite_bg);
                    tvZhishufans.setTextColor(Color.rgb(232, 74, 74));
                    nv.setCurrentItem(1,false);
                }
                break;
            case R.id.tv_tuijianfans:
                if (nv != null && nv.getCurrentItem() != 2) {
                    resumeBg();
                    tvTuijianfans.setBackgroundResource(R.drawable.fanstopwhite_bg);
                    tvTuijianfans.setTextColor(Color.rgb(232, 74, 74));
                    nv.setCurrentItem(2,false);
                }
                break;
        }
    }

    /**
     * Restores every tab to the unselected style, with the f2 background colour and grey text.
     */
    private void resumeBg() {
        tvAllfans.setBackgroundColor(context.getResources().getColor(R.color.f2));
        tvZhishufans.setBackgroundColor(context.getResources().getColor(R.color.f2));
        tvTuijianfans.setBackgroundColor(context.getResources().getColor(R.color.f2));
        tvAllfans.setTextColor(Color.rgb(154, 154, 154));
        tvZhishufans.setTextColor(Color.rgb(154, 154, 154));
        tvTuijianfans.setTextColor(Color.rgb(154, 154, 154));
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_fans_team;
    }

    @Override
    public FansPresenter initPresenter() {
        return new FansPresenter();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(final String msg) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }
}
