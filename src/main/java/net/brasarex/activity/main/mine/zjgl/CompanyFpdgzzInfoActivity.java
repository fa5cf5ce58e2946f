/*
 * Read-only summary shown after a successful bind. It reads the DgzzBean from the "bean" extra
 * plus the "bankname" and "phone" strings, fills the same set of form fields and shows the card
 * number masked. The OK button only finishes the screen.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.DgzzBean;
import net.brasarex.utils.G;

public class CompanyFpdgzzInfoActivity extends BaseActivity {
    /**
     * ButterKnife binds these fields by id; each id must exist in the inflated layout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_companyname)
    EditText tvCompanyname;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_card)
    EditText tvCard;
    @BindView(R.id.tv_swdjh)
    EditText tvSwdjh;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_hasbindphone)
    TextView tvHasbindphone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private DgzzBean bean;
    @BindView(R.id.ll_sytips)
    LinearLayout llSytips;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_shcode)
    EditText tvShcode;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_company_dgzz_info;
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        bean = (DgzzBean) getIntent().getSerializableExtra("bean");
        tvBankname.setText(getIntent().getStringExtra("bankname"));
        // The bound mobile number passed as "phone" is shown in tv_shcode.
        tvShcode.setText(getIntent().getStringExtra("phone"));
        if (bean != null) {
            tvCompanyname.setText(bean.getBoundCompanyName());
            // Concatenating with "" turns a null tax number into the text "null" rather than
            // passing null.
            tvSwdjh.setText(bean.getBoundTaxRegistNo() + "");
            tvAddress.setText(bean.getBoundCompanyAddress());
            tvPhone.setText(bean.getBoundCompanyTel());

            // Numbers of at least 16 characters keep the first 3 and last 4, so "1234567890123456"
            // shows as "123****3456"; shorter or empty numbers leave the field as laid out.
            if (!G.isEmpty(bean.getBoundCompanyBankCardNo()) && bean.getBoundCompanyBankCardNo().length() >= 16) {
                String oldBankCardNo = bean.getBoundCompanyBankCardNo();
                tvCard.setText(oldBankCardNo.substring(0, 3) + "****" + oldBankCardNo.substring(oldBankCardNo.length() - 4, oldBankCardNo.length()));
            }
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

}
