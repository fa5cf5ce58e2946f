/*
 * Connects RegisterActivity's fields to the views in its layout and sends clicks on seven of them
 * to the activity's onClick. The constructor looks up each view by id in the source view and
 * assigns it to a target field. For clickable views it also keeps the view in a private field and
 * attaches a debouncing listener. unbind() reverses this: it nulls every target field, then
 * detaches and drops each stored listener view, so it relies on the constructor having set all
 * seven source fields.
 */
package net.brasarex.activity.user.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.ServicePhoneTextView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseMvpActivity_ViewBinding<T>{

    /**
     * These views are kept only so unbind() can remove the click listeners set on them. Each is
     * assigned in the constructor right after its lookup.
     */
    private View tvGetcodeSource;
    private View btnRegisterSource;
    private View tvUseAccountSource;
    private View ivClearSource;
    private View ivClear2Source;
    private View ivClear3Source;
    private View tvXieyiSource;

    /**
     * Every lookup here is required. ButterKnife's Utils throws an IllegalStateException naming
     * the field from the description string if an id is missing from source. castView and
     * findRequiredViewAsType also throw if the view is not of the expected class.
     */
    public RegisterActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // A view that both fills a field and takes clicks is found once with findRequiredView and
        // then cast, so the same View object is stored for unbinding and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
        target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
        tvGetcodeSource = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another handled
        // click. Each listener forwards the clicked view to target.onClick, so that single handler
        // receives all seven views and must tell them apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views are fetched and type-checked in one call, with no listener attached.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editZhpwd = Utils.findRequiredViewAsType(source, R.id.edit_zhpwd, "field 'editZhpwd'", EditText.class);
        target.ivPwdbkj = Utils.findRequiredViewAsType(source, R.id.iv_pwdbkj, "field 'ivPwdbkj'", ImageView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        btnRegisterSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llZhlogin = Utils.findRequiredViewAsType(source, R.id.ll_zhlogin, "field 'llZhlogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_use_account, "field 'tvUseAccount' and method 'onClick'");
        target.tvUseAccount = Utils.castView(view, R.id.tv_use_account, "field 'tvUseAccount'", TextView.class);
        tvUseAccountSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onClick'");
        target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
        ivClear2Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear3, "field 'ivClear3' and method 'onClick'");
        target.ivClear3 = Utils.castView(view, R.id.iv_clear3, "field 'ivClear3'", ImageView.class);
        ivClear3Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editInvateCode = Utils.findRequiredViewAsType(source, R.id.edit_invate_code, "field 'editInvateCode'", EditText.class);
        // tvNotify must be a ServicePhoneTextView in the layout, or the type check fails at bind
        // time.
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied into a local before super.unbind(), so the fields below are cleared
        // through this reference whatever the superclass does to its own.
        T target = this.target;
        super.unbind();
        // Nulling every field set in the constructor leaves the activity holding no references to
        // its layout's views.
        target.tvGetcode = null;
        target.tvTitle = null;
        target.editPhone = null;
        target.editZhpwd = null;
        target.ivPwdbkj = null;
        target.editCode = null;
        target.llCode = null;
        target.btnRegister = null;
        target.llZhlogin = null;
        target.tvUseAccount = null;
        target.ivClear = null;
        target.ivClear2 = null;
        target.ivClear3 = null;
        target.editInvateCode = null;
        target.tvNotify = null;
        target.tvXieyi = null;
        // Removing the listener detaches the anonymous class, which holds target, from the view
        // before the stored view is dropped.
        tvGetcodeSource.setOnClickListener(null);
        tvGetcodeSource = null;
        btnRegisterSource.setOnClickListener(null);
        btnRegisterSource = null;
        tvUseAccountSource.setOnClickListener(null);
        tvUseAccountSource = null;
        ivClearSource.setOnClickListener(null);
        ivClearSource = null;
        ivClear2Source.setOnClickListener(null);
        ivClear2Source = null;
        ivClear3Source.setOnClickListener(null);
        ivClear3Source = null;
        tvXieyiSource.setOnClickListener(null);
        tvXieyiSource = null;
    }
}
