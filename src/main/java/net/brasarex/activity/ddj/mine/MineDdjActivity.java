/*
 * Shows four ticket list pages in a pager that does not swipe, and switches between them from a
 * radio group. When a detail screen returns an OK result for REQ_START_DETAIL, the ticket it sends
 * back goes to every page through updateView. The presenter is created in initPresenter, and the
 * view callbacks do nothing here.
 */
package net.brasarex.activity.ddj.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.adapter.MyDdjPagerAdapter;
import net.brasarex.activity.ddj.mine.fragment.BaseDdjFragment;
import net.brasarex.activity.ddj.mine.fragment.MineAllFragment;
import net.brasarex.activity.ddj.mine.fragment.MineEdFragment;
import net.brasarex.activity.ddj.mine.fragment.MineNoUseFragment;
import net.brasarex.activity.ddj.mine.fragment.MineUsedFragment;
import net.brasarex.activity.ddj.mine.presenter.MineDdjPresenter;
import net.brasarex.activity.ddj.mine.view.IMineDdjView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.framwork.widget.NoScrollViewPager;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;

public class MineDdjActivity extends AbsActivity<IMineDdjView, MineDdjPresenter> implements IMineDdjView {
    /**
     * Request code for the detail screen. onActivityResult acts only when a result carries this
     * code together with RESULT_OK.
     */
    public static final int REQ_START_DETAIL =  1002;

    /**
     * Both view fields are set by MineDdjActivity_ViewBinding from R.id.rg_tab and R.id.nv, and
     * are set back to null on unbind.
     */
    RadioGroup rg_tab;
    NoScrollViewPager noScrollViewPager;
    /**
     * Pages in tab order. A page's index here must match the index the radio listener passes to
     * setCurrentItem, and onActivityResult walks this same list.
     */
    List<BaseDdjFragment> fragments;
    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to a fixed page from 0 to 3, in the order the fragments are
                // added below. Passing false turns off the page-change animation. An unknown id
                // matches no case and changes nothing.
                switch (checkedId){
                    case R.id.rb_all:
                        noScrollViewPager.setCurrentItem(0,false);
                        break;
                    case R.id.rb_no:
                        noScrollViewPager.setCurrentItem(1,false);
                        break;

                    case R.id.rb_use:
                        noScrollViewPager.setCurrentItem(2,false);
                        break;
                    case R.id.rb_ed:
                        noScrollViewPager.setCurrentItem(3,false);
                        break;
                }
            }
        });
        fragments =  new ArrayList<>();
        fragments.add(new MineAllFragment());
        fragments.add(new MineNoUseFragment());
        fragments.add(new MineUsedFragment());
        fragments.add(new MineEdFragment());
        noScrollViewPager.setAdapter(new MyDdjPagerAdapter(getSupportFragmentManager(),this,fragments));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MineDdjDetailActivity puts RESPONSE_OBJ in its result, holding only a new status and a
        // purchase id. Every fragment gets it, not just the visible one, so each page can update
        // its own copy.
        if(requestCode == REQ_START_DETAIL && resultCode == RESULT_OK){
            RespArrivalTicketDetail respArrivalTicketDetail  = (RespArrivalTicketDetail) data.getSerializableExtra(MineDdjDetailActivity.RESPONSE_OBJ);
            for(BaseDdjFragment f : fragments){
                f.updateView(respArrivalTicketDetail);
            }
       }
    }

    MineDdjPresenter mineDdjPresenter;
    @Override
    public MyBasePresenter initPresenter() {
        // The presenter is kept in a field and also returned to the base class.
        return  mineDdjPresenter = new MineDdjPresenter();
    }

    /**
     * These view callbacks are left empty, so this screen shows nothing for success, empty,
     * offline or error.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_mine_ddj;
    }
}
