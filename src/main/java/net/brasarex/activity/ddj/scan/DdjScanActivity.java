package net.brasarex.activity.ddj.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zbar.lib.CaptureActivity;

import net.brasarex.R;
import net.brasarex.activity.ddj.scan.presenter.DdjScanPresenter;
import net.brasarex.activity.ddj.scan.view.IDdjScanView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.common.UiUtil;
import net.brasarex.network.req.bean.ReqWriteOffArrivalTicket;

/**
 * 扫码核销到店券：打开扫码页，扫到的券码提交核销
 */
public class DdjScanActivity extends AbsActivity<IDdjScanView, DdjScanPresenter> implements IDdjScanView {
    public static final int REQUEST_CODE_SCAN = 1003;
    /** 扫码页返回的内容 */
    public static final String KEY_SCAN_RESULT = "result";
    DdjScanPresenter ddjScanPresenter;

    @Override
    protected int getlayouts() {
        return R.layout.activity_ddj_scan;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_SCAN) {
            return;
        }
        String content = (resultCode == RESULT_OK && data != null) ? data.getStringExtra(KEY_SCAN_RESULT) : null;
        if (TextUtils.isEmpty(content)) {
            // 没有扫到券码就关闭
            finish();
            return;
        }
        ReqWriteOffArrivalTicket reqWriteOffArrivalTicket = new ReqWriteOffArrivalTicket();
        reqWriteOffArrivalTicket.setTicketNo(content.trim());
        ddjScanPresenter.authNo(reqWriteOffArrivalTicket);
    }

    @Override
    public MyBasePresenter initPresenter() {
        ddjScanPresenter = new DdjScanPresenter();
        return ddjScanPresenter;
    }

    /**
     * 核销成功
     */
    @Override
    public void authSucess() {
        UiUtil.showToast(getApplication(), "核销成功");
        finish();
    }
}
