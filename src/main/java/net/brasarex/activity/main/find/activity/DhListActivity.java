/*
 * Screen for exchanging earned balance into phone credit or data packs for the bound number.
 * Checking either radio tab sets its notice text and asks the presenter for that tab's configs.
 * getHfListInfoSucess or getLlListInfoSucess then rebuild the grid, clear the selection and show
 * balance, phone and operator. A grid tap sets selectItem and highlights its cell. The submit
 * button checks that choice against the cached balance before calling confirmInfo, and stays
 * disabled until confirmSucess or vOnFail; a success opens DhSuccessActivity with the charge
 * result.
 */
package net.brasarex.activity.main.find.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.find.adapter.DhListDetailAdapter;
import net.brasarex.activity.main.find.presenter.DhListPresenter;
import net.brasarex.activity.main.find.view.IDhListView;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.DhNotifyDialog;
import net.brasarex.framwork.widget.MyGridView;
import net.brasarex.network.req.bean.RespTelFareFlowChargeConfigDto;
import net.brasarex.network.resp.bean.RespChargeTelFareFlow;
import net.brasarex.network.resp.bean.RespGetTelFareFlowChargeInfo;

public class DhListActivity extends AbsActivity<IDhListView, DhListPresenter> implements IDhListView {
    /**
     * View fields up to tv_notify are filled by DhListActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    MyGridView myGridView;
    TextView tv_phone;
    TextView tv_phone_tag;
    TextView tv_money;
    View tv_post_task;
    RadioGroup rg_tab;
    TextView tv_dh_notify;
    TextView tv_notify;
    /**
     * Same instance initPresenter returns, kept with its own type so the activity can call its
     * request methods.
     */
    DhListPresenter dhListPresenter;
    List<RespTelFareFlowChargeConfigDto> respTelFareFlowChargeConfigDtos;
    DhListDetailAdapter dhListDetailAdapter;
    /**
     * Config chosen in the grid, or null until a cell is tapped; cleared whenever a new list
     * arrives, so a choice from the other tab can't be submitted.
     */
    RespTelFareFlowChargeConfigDto selectItem;
    /**
     * Cell view currently highlighted, kept so the next tap can switch it back to the off style.
     */
    View selectView;
    /**
     * Last loaded info; its balance gates submission and is updated after a successful charge. It
     * stays null until the first list arrives, so submit clicks before then do nothing.
     */
    RespGetTelFareFlowChargeInfo mRespGetTelFareFlowChargeInfo;
    /**
     * Created on the first low-balance click and reused; show is skipped while it is already
     * visible, so repeated taps open nothing extra.
     */
    DhNotifyDialog dhNotifyDialog;

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setTitle("兑换话费");
        // The right title text opens the exchange record list.
        getRightTv().setText("兑换列表");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DhListActivity.this, DhRecordListActivity.class);
                startActivity(intent);
            }
        });
        tv_post_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRespGetTelFareFlowChargeInfo==null)return;
                if (selectItem==null){
                    UiUtil.showToast(getApplication(),"请选择兑换条目");
                    return;
                }
                // Example: a config costing 30 against a balance of 25.5 compares greater than
                // zero, so the dialog shows and no request is sent.
                if (selectItem.getFromUserAmt().compareTo(mRespGetTelFareFlowChargeInfo.getBalance())>0){//余额不足
                    if (dhNotifyDialog==null){
                        dhNotifyDialog = new DhNotifyDialog(DhListActivity.this);
                    }
                    if (!dhNotifyDialog.isShowing()){
                        dhNotifyDialog.show();
                    }
                    return;
                }
                // Disabled before the request so a second tap can't submit twice; confirmSucess
                // and vOnFail turn it back on.
                tv_post_task.setEnabled(false);
                dhListPresenter.confirmInfo((int) selectItem.getConfigId());
            }
        });
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_hf:
                        showHfView();
                        break;
                    case R.id.rb_ll:
                        showllView();
                        break;
                }
            }
        });
        // Checking the first tab after the listener is installed lets the listener call
        // showHfView, which starts the first load.
        rg_tab.check(R.id.rb_hf);
    }

    @Override
    public void getHfListInfoSucess(RespGetTelFareFlowChargeInfo respGetTelFareFlowChargeInfo) {
        this.mRespGetTelFareFlowChargeInfo = respGetTelFareFlowChargeInfo;
        // The adapter is replaced below, so the old selection and its view no longer belong to the
        // grid.
        selectItem = null;
        selectView = null;
        respTelFareFlowChargeConfigDtos = respGetTelFareFlowChargeInfo.getTelFareFlowChargeConfigs();
        dhListDetailAdapter = new DhListDetailAdapter(this,respTelFareFlowChargeConfigDtos,DhListDetailAdapter.DH_HF);
        myGridView.setAdapter(dhListDetailAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from.
                selectItem = respTelFareFlowChargeConfigDtos.get(position);
                // Puts the previous cell back to the off background and text color before marking
                // the tapped one.
                if (selectView!=null){
                    selectView.setBackgroundResource(R.drawable.dh_item_bg_off);
                    ((TextView)selectView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#E84C4C"));
                }
                selectView = view;
                selectView.setBackgroundResource(R.drawable.dh_item_bg_on);
                ((TextView)selectView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#ffffff"));
            }
        });
        // The balance goes through its string form into BigDecimal and is rounded half-up to two
        // places, so 12.345 shows as 12.35元; a null balance shows 0.00元.
        if (respGetTelFareFlowChargeInfo.getBalance()!=null){
            tv_money.setText(new BigDecimal(String.valueOf(respGetTelFareFlowChargeInfo.getBalance())).setScale(2, BigDecimal.ROUND_HALF_UP)+"元");
        }else {
            tv_money.setText("0.00元");
        }
        tv_phone.setText(respGetTelFareFlowChargeInfo.getBindedMobilephone());
        tv_phone_tag.setText(respGetTelFareFlowChargeInfo.getoperator());
    }

    @Override
    public void getLlListInfoSucess(RespGetTelFareFlowChargeInfo respGetTelFareFlowChargeInfo) {
        // Same steps as getHfListInfoSucess, except the adapter is built in DH_LL mode.
        this.mRespGetTelFareFlowChargeInfo = respGetTelFareFlowChargeInfo;
        selectItem = null;
        selectView = null;
        respTelFareFlowChargeConfigDtos = respGetTelFareFlowChargeInfo.getTelFareFlowChargeConfigs();
        dhListDetailAdapter = new DhListDetailAdapter(this,respTelFareFlowChargeConfigDtos,DhListDetailAdapter.DH_LL);
        myGridView.setAdapter(dhListDetailAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem = respTelFareFlowChargeConfigDtos.get(position);
                if (selectView!=null){
                    selectView.setBackgroundResource(R.drawable.dh_item_bg_off);
                    ((TextView)selectView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#E84C4C"));
                }
                selectView = view;
                selectView.setBackgroundResource(R.drawable.dh_item_bg_on);
                ((TextView)selectView.findViewById(R.id.tv)).setTextColor(Color.parseColor("#ffffff"));
            }
        });
        if (respGetTelFareFlowChargeInfo.getBalance()!=null){
            tv_money.setText(new BigDecimal(String.valueOf(respGetTelFareFlowChargeInfo.getBalance())).setScale(2, BigDecimal.ROUND_HALF_UP)+"元");
        }else {
            tv_money.setText("0.00元");
        }
        tv_phone.setText(respGetTelFareFlowChargeInfo.getBindedMobilephone());
        tv_phone_tag.setText(respGetTelFareFlowChargeInfo.getoperator());
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_dh_list_detail;
    }

    @Override
    public BaseMvpPresenter initPresenter() {
        dhListPresenter = new DhListPresenter();
        return dhListPresenter;
    }
    /**
     * Sets the credit tab's heading and notice, then asks the presenter for the credit list.
     */
    public void showHfView(){
        tv_dh_notify.setText("选择兑换金额");
        tv_notify.setText("友情提示 ：\n" +
                "1.目前仅支持给绑定的手机号充值话费\n" +
                "2.只有任务收益才能用于话费兑换");
        dhListPresenter.getHfInfo();
    }
    /**
     * Sets the data tab's heading and notice, then asks the presenter for the data-pack list.
     */
    public void showllView(){
        tv_dh_notify.setText("选择兑换流量包");
        tv_notify.setText("友情提示 ：\n" +
                "1.目前仅支持给绑定的手机号充值流量\n" +
                "2.流量当月赠送，是否计入下月，请参照当地运营商结算标准\n" +
                "3.每个账号每天最多充值120元，每月最多充值360元流量包\n" +
                "4.兑换的流量仅限于手机所在地使用，漫游流量不计入其中\n" +
                "5.只有任务收益才能用于兑换流量");
        dhListPresenter.getLlInfo();
    }

    @Override
    public void confirmSucess(RespChargeTelFareFlow respChargeTelFareFlow){
        tv_post_task.setEnabled(true);
        if (respChargeTelFareFlow.getBalance()!=null){
            tv_money.setText(new BigDecimal(String.valueOf(respChargeTelFareFlow.getBalance())).setScale(2, BigDecimal.ROUND_HALF_UP)+"元");
            // The cached balance changes too, so the next low-balance check uses the amount after
            // the charge; a null balance leaves the cache as it was.
            mRespGetTelFareFlowChargeInfo.setBalance(respChargeTelFareFlow.getBalance());
        }else {
            tv_money.setText("0.00元");
        }
        // The success label follows whichever tab is checked when the answer arrives.
        if (rg_tab.getCheckedRadioButtonId()==R.id.rb_hf){
            respChargeTelFareFlow.setV_notify("话费兑换成功");
        }else {
            respChargeTelFareFlow.setV_notify("流量包兑换成功");
        }
        Intent intent = new Intent(this,DhSuccessActivity.class);
        // Passed as a Serializable extra; DhSuccessActivity reads it back under the same key.
        intent.putExtra(DhSuccessActivity.KEY_INTENT_OBJ,respChargeTelFareFlow);
        startActivity(intent);
    }

    @Override
    public void vOnFail(String suggestion, String code, long reqId) {
        // Re-enabled before delegating, so after a failed request the user can submit again.
        tv_post_task.setEnabled(true);
        super.vOnFail(suggestion, code, reqId);
    }
}
