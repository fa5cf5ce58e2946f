/*
 * Wires the views of FPdgzhActivity's layout into the activity's fields by id, and routes clicks
 * on tv_kdgs and tv_ok to its onClick. The constructor sets each field once, and unbind() clears
 * them and detaches both listeners so the activity's views are no longer referenced.
 */
package net.brasarex.activity.main.mine.zjgl.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.ServicePhoneTextView;

public class FPdgzhActivity_ViewBinding<T extends FPdgzhActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Kept so unbind() can remove the click listeners it attached.
     */
    private View tvKdgsView;
    private View tvOkView;

    public FPdgzhActivity_ViewBinding(T target, View source) {
        super(target, source);
        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view is not the given type. The quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
        target.tvCardno = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'tvCardno'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvSbh = Utils.findRequiredViewAsType(source, R.id.tv_sbh, "field 'tvSbh'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvKpphone = Utils.findRequiredViewAsType(source, R.id.tv_kpphone, "field 'tvKpphone'", TextView.class);
        target.tvKfbank = Utils.findRequiredViewAsType(source, R.id.tv_kfbank, "field 'tvKfbank'", TextView.class);
        target.tvKfcardno = Utils.findRequiredViewAsType(source, R.id.tv_kfcardno, "field 'tvKfcardno'", TextView.class);
        target.tvJiaddress = Utils.findRequiredViewAsType(source, R.id.tv_jiaddress, "field 'tvJiaddress'", EditText.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", EditText.class);
        target.tvReceiverphone = Utils.findRequiredViewAsType(source, R.id.tv_receiverphone, "field 'tvReceiverphone'", EditText.class);
        View view;
        // tv_kdgs is looked up as a plain View first, because the same reference both fills the
        // field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_kdgs, "field 'tvKdgs' and method 'onClick'");
        target.tvKdgs = Utils.castView(view, R.id.tv_kdgs, "field 'tvKdgs'", TextView.class);
        tvKdgsView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow too quickly, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvKddh = Utils.findRequiredViewAsType(source, R.id.tv_kddh, "field 'tvKddh'", EditText.class);
        target.tvCantkmoney = Utils.findRequiredViewAsType(source, R.id.tv_cantkmoney, "field 'tvCantkmoney'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
        View view1;
        // tv_ok is wired the same way: the field is cast from the found view, and its clicks reach
        // target.onClick.
        view1 = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view1, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so the fields below are cleared
        // through that reference whatever the base class does with its own.
        T target = this.target;
        super.unbind();
        target.tvTitle = null;
        target.tvBankcard = null;
        target.tvCardno = null;
        target.tvCompany = null;
        target.tvSbh = null;
        target.tvAddress = null;
        target.tvKpphone = null;
        target.tvKfbank = null;
        target.tvKfcardno = null;
        target.tvJiaddress = null;
        target.tvReceiver = null;
        target.tvReceiverphone = null;
        target.tvKdgs = null;
        target.tvKddh = null;
        target.tvCantkmoney = null;
        target.tvMoney = null;
        target.tvOk = null;
        target.tvNotify = null;

        // The listeners are removed so the views no longer hold the anonymous listeners that
        // reference the activity.
        tvKdgsView.setOnClickListener(null);
        tvKdgsView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
