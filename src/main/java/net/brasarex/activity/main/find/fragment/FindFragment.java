/*
 * Builds the "find" tab screen: a balance text and two tappable tiles. One tile opens the top-up
 * exchange list and the other opens DidiMainActivity. On every onStart it asks the server for the
 * user's fund accounts and writes the balance of the card whose type is 9 into tv_dh_money. Its
 * view fields are filled by FindFragment_ViewBinding.
 */
package net.brasarex.activity.main.find.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.didi.DidiMainActivity;
import net.brasarex.activity.main.find.activity.DhListActivity;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.UserCardAccountInfo;
import net.brasarex.framwork.fragment.AbsFragment;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class FindFragment extends AbsFragment implements View.OnClickListener {

    /**
     * Assigned by FindFragment_ViewBinding from R.id.rl_dh, R.id.rl_dd and R.id.tv_dh_money, and
     * must be bound before onViewCreated sets the listeners.
     */
    View rl_dh;
    View rl_dd;
    TextView tv_dh_money;


    @Override
    protected int layoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

        rl_dh.setOnClickListener(this);
        rl_dd.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the balance refreshes each time the fragment comes back to the
        // foreground.
        getMoneyInfo(new ResultCallback<AccountInfo>() {

            @Override
            public void onSuccess(AccountInfo respBody, RespPageInfo respPageInfo) {
                // Every card is checked, so if several have type 9 the last one's balance stays;
                // if none match, the text is left unchanged.
                for (UserCardAccountInfo card : respBody.getUserCardAccountInfos()) {
                    if (9 == card.getCardType().intValue()) {
                        tv_dh_money.setText("" + card.getBalance());
                    }
                }

            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_dh:
                Intent intent = new Intent(getActivity(), DhListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_dd:
                startActivity(new Intent(getActivity(), DidiMainActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取金额信息
     */
    public void getMoneyInfo(ResultCallback<AccountInfo> callback) {
        // No param is set, so the request carries only the interface name; the reply comes
        // asynchronously through RespWrapperCallback into the given callback.
        ReqBean<Object> req = new ReqBean<>();
        req.setInterfacename("GetUserFundAccountInfo");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes()
                .post(req.getV_name(), req.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<AccountInfo>(callback));

    }
}
