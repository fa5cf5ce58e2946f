/*
 * Shows the user's saved invoice title and returns it to FpApplyActivity. init binds the views and
 * asks FpTaitouPresenter to load the title. setNewData displays the company name and tax number
 * and keeps the bean. Tapping llFp sends that bean back under "fpbean" with result code 1001 and
 * closes the screen.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.prestener.FpTaitouPresenter;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.view.IFpTaiTouView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.FpInfoBean;

public class FpListActivity extends BaseMvpActivity<IFpTaiTouView, FpTaitouPresenter> implements IFpTaiTouView {


    @Override
    public FpTaitouPresenter initPresenter() {
        return new FpTaitouPresenter();
    }


    @Override
    protected void init() {
        ButterKnife.bind(context);
        presenter.getFpTt(context);
        // The tap returns tempbean, which stays null until setNewData has run, so an early tap
        // hands back null and the caller keeps its current fields.
        llFp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish页面，并将选择的实体传回去
                setResult(1001,getIntent().putExtra("fpbean",tempbean));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_fp_list;
    }

    TextView tvTitle;
    TextView tvComapny;
    TextView tvSbm;
    TextView tvDel;
    LinearLayout llFp;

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
    public void setDelFp() {

    }

    FpInfoBean tempbean;

    @Override
    public void setNewData(FpInfoBean fp) {
        // Kept so the tap handler can return exactly what is displayed.
        tempbean = fp;
        tvComapny.setText(fp.getCompanyName());
        tvSbm.setText(fp.getTaxpayerIDCode());
    }
}
