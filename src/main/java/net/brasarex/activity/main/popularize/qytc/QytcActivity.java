/*
 * Shows package groups loaded by QytcPresenter and lets the user pick packages to send on to
 * TgyxbActivity. setData receives the groups and sets up a gallery-style ViewPager whose raw
 * positions are reduced modulo the group count, so the pager can be swiped in both directions.
 * Each page change calls selectTc, which fills the ListView adapter with that group's package
 * definitions. Rows are toggled one by one or all at once through tv_select. tv_wytf joins the
 * selected ids with ";" and passes them as an intent extra.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.qytc.model.adapter.MyGallyPageTransformer;
import net.brasarex.activity.main.popularize.qytc.model.adapter.MyListAdapter;
import net.brasarex.activity.main.popularize.qytc.model.adapter.MyViewpagerAdapter;
import net.brasarex.activity.main.popularize.qytc.presenter.QytcPresenter;
import net.brasarex.activity.main.popularize.qytc.view.IQytcView;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.common.UiUtil;
import net.brasarex.network.resp.bean.RespPackageDefineDetailDto;
import net.brasarex.network.resp.bean.RespPackageDefineInfoDto;

public class QytcActivity extends AbsActivity<IQytcView, QytcPresenter> implements IQytcView {

    /**
     * These view fields are filled by QytcActivity_ViewBinding before onViewCreate runs.
     */
    View ll_head;
    TextView tv_notify;
    ListView lv;
    TextView tv_select;
    TextView tv_wytf;

    QytcPresenter qytcPresenter;
    MyListAdapter myListAdapter;
    ViewPager vp;
    /**
     * The groups from the last non-empty setData call; selectTc indexes it modulo its size.
     */
    List<RespPackageDefineInfoDto> respPackageDefineInfoDtoList;

    @Override
    public void setData(List<RespPackageDefineInfoDto> respPackageDefineDetailDtos) {
        // A null or empty result leaves the screen unchanged and does not set up the pager.
        if(respPackageDefineDetailDtos ==null || respPackageDefineDetailDtos.isEmpty())
            return;
        this.respPackageDefineInfoDtoList = respPackageDefineDetailDtos;
        vp = (ViewPager) findViewById(R.id.vp);
        vp.setPageTransformer(true, new MyGallyPageTransformer());
        // With the limit equal to the group count, the pager keeps that many pages alive on each
        // side of the current one instead of rebuilding them while swiping.
        vp.setOffscreenPageLimit(respPackageDefineDetailDtos.size());
        vp.setAdapter(new MyViewpagerAdapter(vp, respPackageDefineDetailDtos,this));
        // Starting at size*10 leaves room to swipe backwards. For example, with 3 groups the pager
        // starts at item 30, and 30 % 3 = 0 matches the selectTc(0) call below.
        vp.setCurrentItem(respPackageDefineDetailDtos.size() * 10,false);
        selectTc(0);
        // Touches on the header area are handed to the pager, so swiping there turns pages too;
        // the pager's return value decides whether the touch is consumed.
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
               // The position here is the raw adapter position, such as 31; selectTc maps it back
               // to a group.
               selectTc(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The group is position % count, so with 3 groups position 31 shows group 1. Its description
     * is shown, with a fixed fallback when empty. The select-all control is reset to its
     * unselected look, and the list is replaced with that group's package definitions.
     */
    public void selectTc(int position) {
        String str = respPackageDefineInfoDtoList.get(position % respPackageDefineInfoDtoList.size()).getPackageClassDesc();
        if (TextUtils.isEmpty(str))
            str = "packageClassDesc is empty";
        tv_select.setSelected(false);
        tv_select.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n,
                0, 0, 0);
        tv_notify.setText(str);
        myListAdapter.setData(respPackageDefineInfoDtoList.get(position % respPackageDefineInfoDtoList.size()).getPackageDefines());
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // The request carries no argument; its result comes back through setData.
        qytcPresenter.getData(null);
        // The adapter starts empty and is filled by selectTc once groups arrive.
        myListAdapter = new MyListAdapter(this, new ArrayList<RespPackageDefineDetailDto>());
        lv.setAdapter(myListAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's selected flag lives on the data item. The tapped row's icon is updated
                // directly rather than by refreshing the whole list.
                RespPackageDefineDetailDto respPackageDefineDetailDto = myListAdapter.getItem(position);
                TextView textView = (TextView) view.findViewById(R.id.tv_name);
                if (respPackageDefineDetailDto.isvSelect()) {
                    respPackageDefineDetailDto.setvSelect(false);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n,
                            0, 0, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s,
                            0, 0, 0);
                    respPackageDefineDetailDto.setvSelect(true);
                }
            }
        });
        tv_select.setSelected(false);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state serves as the select-all toggle; each tap flips it and
                // applies the same value to every item in the adapter.
                if (v.isSelected()) {
                    tv_select.setSelected(false);
                    tv_select.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n,
                            0, 0, 0);
                    myListAdapter.setAllSelect(false);
                } else {
                    tv_select.setSelected(true);
                    myListAdapter.setAllSelect(true);
                    tv_select.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s,
                            0, 0, 0);
                }
            }
        });
        tv_wytf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items whose flag is set are returned; nothing selected shows a toast and
                // nothing is started.
                List<RespPackageDefineDetailDto> respPackageDefineDetailDtos = myListAdapter.getSelect();
                if(respPackageDefineDetailDtos==null || respPackageDefineDetailDtos.size()<=0){
                    UiUtil.showToast(getApplication(),"请选择套餐");
                }else{
                    StringBuilder sb = new StringBuilder();
                    for (RespPackageDefineDetailDto respPackageDefineDetailDto: respPackageDefineDetailDtos){
                        sb.append(respPackageDefineDetailDto.getPackageDefineId());
                        sb.append(";");
                    }
                    // The trailing separator is cut off; for example, ids 5 and 8 build "5;8;" and
                    // become "5;8".
                    String idstr =sb.toString().substring(0,sb.toString().length()-1);
                    Intent intent = new Intent(QytcActivity.this,TgyxbActivity.class);
                    // TgyxbActivity finishes at once if this extra is missing or empty.
                    intent.putExtra(TgyxbActivity.KEY_INTENT_STR_DATA,idstr);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public BaseMvpPresenter initPresenter() {
        // The presenter is also kept in a field so onViewCreate can request data through it.
        qytcPresenter = new QytcPresenter();
        return qytcPresenter;
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_qytc;
    }
}
