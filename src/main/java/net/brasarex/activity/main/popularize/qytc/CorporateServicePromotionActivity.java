/*
 * Lists enterprise service packages. init requests package info from QytcPresenter, and setData
 * builds a gallery-style ViewPager of package groups. The selected page decides which group's
 * package definitions fill the RecyclerView. Pager positions past the group count are mapped back
 * with modulo the list size, and touches on the header strip are forwarded to the pager.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.qytc.model.adapter.MyGallyPageTransformer;
import net.brasarex.activity.main.popularize.qytc.model.adapter.MyViewpagerAdapter;
import net.brasarex.activity.main.popularize.qytc.model.adapter.ServicePromotionAdapter;
import net.brasarex.activity.main.popularize.qytc.presenter.QytcPresenter;
import net.brasarex.activity.main.popularize.qytc.view.IQytcView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.network.req.bean.ReqGetPackageInfoRequestType;
import net.brasarex.network.resp.bean.RespPackageDefineDetailDto;
import net.brasarex.network.resp.bean.RespPackageDefineInfoDto;

/*
我要企业服务推广
 */
public class CorporateServicePromotionActivity extends BaseMvpActivity<IQytcView,QytcPresenter> implements IQytcView {
    LinearLayout ll_head;
    RecyclerView lv;
    ViewPager vp;
    ServicePromotionAdapter myListAdapter;
    List<RespPackageDefineInfoDto> respPackageDefineInfoDtoList;
    /**
     * Assigned in initPresenter; init relies on it being set by then.
     */
    QytcPresenter qytcPresenter;

    @Override
    protected int getlayouts() {
        return R.layout.activity_service_promotion;
    }

    @Override
    protected void init() {

        ButterKnife.bind(this);
        ReqGetPackageInfoRequestType getPackageInfoRequestType = new ReqGetPackageInfoRequestType();
        getPackageInfoRequestType.setNewOrOld(1);
        qytcPresenter.getData(getPackageInfoRequestType);
    }

    @Override
    public void onErrorMsg(String result) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void setData(List<RespPackageDefineInfoDto> ListData) {
        if(ListData==null){
            return;
        }
        // Stored for selectTc, which indexes it by pager position.
        respPackageDefineInfoDtoList=ListData;
        // vp is looked up here rather than in the binding class, so it stays null until the first
        // non-null data arrives.
        vp = (ViewPager) findViewById(R.id.vp);
        vp.setPageTransformer(true,new MyGallyPageTransformer());
        // One off-screen page per package group is kept alive.
        vp.setOffscreenPageLimit(ListData.size());
        vp.setAdapter(new MyViewpagerAdapter( vp,ListData,this));
        // start far into the pager so it can be swiped in both directions
        vp.setCurrentItem(ListData.size()*10, false);
        // Position 0 selects the same group as the starting page, because size times 10 modulo
        // size is 0: with 3 groups the pager starts at page 30, and 30 % 3 = 0.
        selectTc(0);

        // Returning the pager's result lets the header consume the gesture whenever the pager
        // handles it, so swipes on the header also turn pages.
        ll_head.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return vp.dispatchTouchEvent(event);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTc(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void selectTc(int position) {
        // The pager position is reduced modulo the group count; for example, page 31 with 3 groups
        // shows group 1.
        List<RespPackageDefineDetailDto> packageDefines = respPackageDefineInfoDtoList.get(position % respPackageDefineInfoDtoList.size()).getPackageDefines();
        // The adapter, layout manager and divider are set up once; later selections only swap the
        // adapter's data, so the divider is never added twice.
        if(myListAdapter==null){
            myListAdapter = new ServicePromotionAdapter(this, packageDefines);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            lv.setLayoutManager(mLayoutManager);
            lv.addItemDecoration(new DividerItemDecoration());
            lv.setAdapter(myListAdapter);
        }else{
            myListAdapter.setData(packageDefines);
        }
    }

    @Override
    public QytcPresenter initPresenter() {
        qytcPresenter = new QytcPresenter();
        return qytcPresenter;
    }
}
