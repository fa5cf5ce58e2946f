/*
 * Binds the phone invitation screen's title, toolbar, invite button and phone number field into
 * the activity. Debounced invite button clicks go to the activity's OnClick. unbind clears those
 * fields after the base unbind and detaches the listener, so the activity keeps no view
 * references.
 */
package net.brasarex.activity.contact;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class PhoneInvationActivity_ViewBinding<T extends PhoneInvationActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Held only so that unbind can detach the click listener from the invite button.
     */
    private View btnInvationClickView;
    public PhoneInvationActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.btn_invation, "field 'btnInvation' and method 'OnClick'");
        target.btnInvation = Utils.castView(view, R.id.btn_invation, "field 'btnInvation'", TextView.class);
        btnInvationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the clearing below does not
        // read this.target afterwards.
        PhoneInvationActivity target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.toolBar = null;
        target.btnInvation = null;
        target.editTel = null;

        btnInvationClickView.setOnClickListener(null);
        btnInvationClickView = null;
    }
}
