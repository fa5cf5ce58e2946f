/*
 * Collects a job title, a company name and an image for submission, and exposes the typed text
 * through the ICompanyRZView getters. init binds the views, shows the llNoupload panel and sizes
 * ivRz from the bk_bg bitmap. Tapping fl_noupload opens CompanyJobActivity for a result; its
 * "path" extra is stored and loaded into ivRz with Glide. Tapping tv_submintrz calls
 * presenter.applyJobRz, and onSuccess closes the screen.
 */
package net.brasarex.activity.main.mine.sjf.rz.company;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.company.presenter.CompanyRZPresenter;
import net.brasarex.activity.main.mine.sjf.rz.company.view.ICompanyRZView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.CompanyInfoBean;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;

public class CompanyRzActivity extends BaseMvpActivity<ICompanyRZView,CompanyRZPresenter> implements ICompanyRZView{

    /**
     * These views are assigned by CompanyRzActivity_ViewBinding when ButterKnife.bind runs, so
     * they are null before init and again after unbind; of the four ll* panels, only llNoupload is
     * made visible here.
     */
    ImageView ivRz;
    TextView tvTitle;
    EditText editJob;
    EditText editCompany;
    FrameLayout flNoupload;
    TextView tvNouploadtips;
    TextView tvSubmintrz;
    LinearLayout llNoupload;
    ImageView ivRzings;
    ImageView ivRzingimage;
    ImageView ivRzingsfront;
    TextView tvUploadtime;
    FrameLayout flRzing;
    TextView tvRzingtips;
    TextView tvSubmintrzing;
    LinearLayout llRzing;
    ImageView ivRzsuccess;
    ImageView ivSuccessimage;
    TextView tvRzsuccesstime;
    LinearLayout llRzsuccessfront;
    FrameLayout flRzsuccess;
    TextView tvRzsuccesstips;
    TextView tvSubmintrzsuccess;
    LinearLayout llRzsuccess;
    ImageView ivRzfail;
    ImageView ivFailimage;
    ImageView ivRzfailfront;
    FrameLayout flRzfail;
    TextView tvRzfailtime;
    TextView tvRzfailtips;
    TextView tvSubmintrzfail;
    LinearLayout llRzfail;

    /**
     * Pixel size of the bk_bg bitmap, read once in init and used only to size ivRz.
     */
    private int width,height;
    /**
     * Image path from the latest CompanyJobActivity result; it becomes null whenever a result
     * arrives without data.
     */
    String path;

    @Override
    public String getZW() {
        return editJob.getText().toString();
    }

    @Override
    public String getCompany() {
        return editCompany.getText().toString();
    }

    @Override
    public String getImageUrl() {
        return "pzurl";
    }

    @Override
    public void onSuccess() {
        G.toast("提交公司认证成功");
        finish();
    }

    @Override
    public void onErrorMsg(String error) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setCompanyRzInfo(CompanyInfoBean info) {

    }

    @Override
    protected void init() {
        // Must run before any view field is touched, because until then every bound field is still
        // null.
        ButterKnife.bind(context);
        // The bitmap is decoded only for its dimensions. For example, a 300x200 bitmap with
        // dip2px(context,5) returning 10 gives ivRz 290x190.
        width = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bk_bg).getWidth();
        height = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bk_bg).getHeight();
        llNoupload.setVisibility(View.VISIBLE);
        // This cast assumes ivRz sits directly inside a FrameLayout; any other parent would make
        // it throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivRz.getLayoutParams();
        layoutParams.width = width-DensityUtil.dip2px(context,5);
        layoutParams.height = height-DensityUtil.dip2px(context,5);
        ivRz.setLayoutParams(layoutParams);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_company_rz;
    }

    /**
     * Receives taps forwarded by the binding's listeners on fl_noupload and tv_submintrz; any
     * other id falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fl_noupload:
                Intent intent=new Intent(context, CompanyJobActivity.class);
                // Request code 100 has to match the check in onActivityResult, or the returned
                // path is ignored.
                startActivityForResult(intent,100);
                break;
            case R.id.tv_submintrz:
                G.toast("提交认证");
                presenter.applyJobRz(context);
                break;
        }
    }

    @Override
    public CompanyRZPresenter initPresenter() {
        return new CompanyRZPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 100 and result code 100 updates path and the image. Null
        // data clears path for any request, while non-null data with other codes leaves it
        // unchanged.
        if(data!=null){
            if(requestCode==100){
                if(resultCode==100){
                    path= data.getStringExtra("path");
                    Glide.with(context).load(path).into(ivRz);
                }
            }
        }else {
            path=null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
