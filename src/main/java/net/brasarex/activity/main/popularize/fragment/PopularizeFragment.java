/*
 * Shows the promotion entry screen, where each tile opens a task-publishing or media-selection
 * screen. Five tiles are shown or hidden according to account auth info fetched in onStart. The
 * result is cached in a field so that later starts skip the request. The cache is cleared when the
 * view or the fragment is destroyed, so the next start fetches it again. The view fields are
 * filled by the generated binding class.
 */
package net.brasarex.activity.main.popularize.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.hot.HotTaskSendActivity;
import net.brasarex.activity.main.popularize.qytc.CorporateServicePromotionActivity;
import net.brasarex.activity.main.popularize.qytc.FissionTaskPublishActivity;
import net.brasarex.activity.main.popularize.syd.SydTaskSendActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendActivity;
import net.brasarex.activity.main.popularize.zmt.HasChooseMediaListActivity;
import net.brasarex.activity.main.popularize.zmt.MediaListActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.framwork.fragment.AbsFragment;
import net.brasarex.network.common.GetAccountAuthInfoUtil;
import net.brasarex.network.resp.bean.RespAccountAuthInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.MaidianTools;

public class PopularizeFragment extends AbsFragment implements View.OnClickListener {

    /**
     * Clickable tiles. Five of them follow account permissions, while this class never changes the
     * visibility of rl_lbt or qyfw.
     */
    View rl_zdzmt;
    View rl_zfrc;
    View rl_rwfx;
    View rl_syd;
    View rl_qyyx;
    View rl_lbt;

    /**
     * Validity-range labels, one per permission tile; tv_zfrs_time belongs to rl_zfrc.
     */
    TextView tv_zdzmt_time;
    TextView tv_zfrs_time;
    TextView tv_rwfx_time;
    TextView tv_syd_time;
    TextView tv_qyyx_time;

    View qyfw;

    Toolbar toolbar;

    @Override
    protected int layoutId() {
        return R.layout.fragment_popularize;
    }
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        rl_zdzmt.setOnClickListener(this);
        rl_zfrc.setOnClickListener(this);
        rl_rwfx.setOnClickListener(this);
        rl_syd.setOnClickListener(this);
        rl_qyyx.setOnClickListener(this);
        qyfw.setOnClickListener(this);
        rl_lbt.setOnClickListener(this);
        // A host can pass isTopHide as true in the arguments to hide the toolbar; with no
        // arguments, or with false, the toolbar stays visible.
        Bundle bundle = getArguments();
        if (bundle != null){
            if (bundle.getBoolean("isTopHide"))
                toolbar.setVisibility(View.GONE);
        }


    }

    /**
     * Cached auth result; when it is non-null, the tiles were already set up and onStart returns
     * early.
     */
    RespAccountAuthInfo respAccountAuthInfo;
    @Override
    public void onStart() {
        super.onStart();
        if (respAccountAuthInfo != null)
            return;
        GetAccountAuthInfoUtil.getOrderInfo(new ResultCallback<RespAccountAuthInfo>() {
            @Override
            public void onSuccess(RespAccountAuthInfo respAccountAuthInfo, RespPageInfo respPageInfo) {
                // The response can arrive after the fragment is no longer added, and in that case
                // no view is touched.
                if (!isAdded())
                    return;
                // The result is cached only on success, so a failed fetch is tried again on the
                // next onStart.
                PopularizeFragment.this.respAccountAuthInfo = respAccountAuthInfo;
                // A permission counts as granted only when its flag equals 1, and any other value
                // hides the tile. For example, a flag of 1 with both dates set shows the tile,
                // with its label reading 有效期：start 至 end and each date formatted as yyyy-MM-dd.
                if (respAccountAuthInfo.getAppointResAuth() == 1) {
                    rl_zdzmt.setVisibility(View.VISIBLE);
                    if (respAccountAuthInfo.getAppointResAuthSD() != null && respAccountAuthInfo.getAppointResAuthED() != null) {
                        tv_zdzmt_time.setText("有效期：" + DateUtils.dateForString(respAccountAuthInfo.getAppointResAuthSD(), "yyyy-MM-dd") + " 至 " + DateUtils.dateForString(respAccountAuthInfo.getAppointResAuthED(), "yyyy-MM-dd"));
                    } else {
                        // Without both dates the label is hidden, but the tile stays visible.
                        tv_zdzmt_time.setVisibility(View.GONE);
                    }
                }else {
                    rl_zdzmt.setVisibility(View.GONE);
                }
                if (respAccountAuthInfo.getForwardPersonAuth() == 1) {
                    rl_zfrc.setVisibility(View.VISIBLE);
                    if (respAccountAuthInfo.getForwardPersonAuthSD() != null && respAccountAuthInfo.getForwardPersonAuthED() != null) {
                        tv_zfrs_time.setText("有效期：" + DateUtils.dateForString(respAccountAuthInfo.getForwardPersonAuthSD(), "yyyy-MM-dd") + " 至 " + DateUtils.dateForString(respAccountAuthInfo.getForwardPersonAuthED(), "yyyy-MM-dd"));
                    } else {
                        tv_zfrs_time.setVisibility(View.GONE);
                    }
                }else
                    rl_zfrc.setVisibility(View.GONE);
                if (respAccountAuthInfo.getReadTimesAuth() == 1) {
                    rl_rwfx.setVisibility(View.VISIBLE);
                    if (respAccountAuthInfo.getReadTimesAuthSD() != null && respAccountAuthInfo.getReadTimesAuthED() != null) {
                        tv_rwfx_time.setText("有效期：" + DateUtils.dateForString(respAccountAuthInfo.getReadTimesAuthSD(), "yyyy-MM-dd") + " 至 " + DateUtils.dateForString(respAccountAuthInfo.getReadTimesAuthED(), "yyyy-MM-dd"));
                    } else {
                        tv_rwfx_time.setVisibility(View.GONE);
                    }
                } else
                    rl_rwfx.setVisibility(View.GONE);
                if (respAccountAuthInfo.getScanTakeAuth() == 1) {
                    rl_syd.setVisibility(View.VISIBLE);
                    if (respAccountAuthInfo.getScanTakeAuthSD() != null && respAccountAuthInfo.getScanTakeAuthED() != null) {
                        tv_syd_time.setText("有效期：" + DateUtils.dateForString(respAccountAuthInfo.getScanTakeAuthSD(), "yyyy-MM-dd") + " 至 " + DateUtils.dateForString(respAccountAuthInfo.getScanTakeAuthED(), "yyyy-MM-dd"));
                    } else {
                        tv_syd_time.setVisibility(View.GONE);
                    }
                }else {
                    rl_syd.setVisibility(View.GONE);
                }
                // The AllEmpMarketAuth flag controls rl_qyyx, which opens
                // HasChooseMediaListActivity.
                if (respAccountAuthInfo.getAllEmpMarketAuth() == 1) {
                    rl_qyyx.setVisibility(View.VISIBLE);
                    if (respAccountAuthInfo.getAllEmpMarketAuthSD() != null && respAccountAuthInfo.getAllEmpMarketAuthED() != null) {
                        tv_qyyx_time.setText("有效期：" + DateUtils.dateForString(respAccountAuthInfo.getAllEmpMarketAuthSD(), "yyyy-MM-dd") + " 至 " + DateUtils.dateForString(respAccountAuthInfo.getAllEmpMarketAuthED(), "yyyy-MM-dd"));
                    } else {
                        tv_qyyx_time.setVisibility(View.GONE);
                    }
                }else {
                    rl_qyyx.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errno, String msg) {
                // On failure the tiles stay as laid out and the cache stays null.
                if (!isAdded())
                    return;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Most branches only build an intent, which is started once after the switch. The rl_zdzmt
        // branch instead starts MediaListActivity directly through G.startActivity and leaves
        // intent null.
        Intent intent = null;
        switch (v.getId()) {

            case R.id.rl_zdzmt:
                G.startActivity(getActivity(), MediaListActivity.class);
                break;
            case R.id.rl_zfrc:
                intent = new Intent(getActivity(), ZfrcTaskSendActivity.class);
                break;
            case R.id.rl_rwfx:
                intent = new Intent(getActivity(), HotTaskSendActivity.class);
                // The rl_rwfx, qyfw and rl_lbt branches also pass an event label to MaidianTools
                // before the launch.
                MaidianTools.maidian("reading");
                break;
            case R.id.rl_syd:
                intent = new Intent(getActivity(), SydTaskSendActivity.class);
                break;
            case R.id.qyfw:
                intent = new Intent(getActivity(), CorporateServicePromotionActivity.class);
                MaidianTools.maidian("readingvolume");
                break;
            case R.id.rl_qyyx:
                intent = new Intent(getActivity(), HasChooseMediaListActivity.class);
                break;

            case R.id.rl_lbt:
                intent = new Intent(getActivity(), FissionTaskPublishActivity.class);
                MaidianTools.maidian("lbt");
                break;
            // An unmatched id leaves intent null, so nothing is started.
            default:
                break;
        }
        if (intent != null)
            startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes the next onStart fetch auth info again and apply it to the
        // newly created views.
        respAccountAuthInfo = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        respAccountAuthInfo = null;
    }

}
