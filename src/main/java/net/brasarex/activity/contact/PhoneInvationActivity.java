/*
 * Screen for inviting a contact by typing a phone number. The invite button is bound in
 * PhoneInvationActivity_ViewBinding and calls OnClick, which checks the number and hands a
 * ContactInfo holding it to a ContactPresenter. Of the view callbacks, only onErrorMsg does
 * anything: it passes messages to G.toast. Local check errors and presenter failures therefore
 * surface the same way.
 */
package net.brasarex.activity.contact;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.contact.presenter.ContactPresenter;
import net.brasarex.activity.contact.view.IContactView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ContactInfo;
import net.brasarex.utils.G;

public class PhoneInvationActivity extends BaseMvpActivity<IContactView, ContactPresenter> implements IContactView {

    TextView tvTitle;
    Toolbar toolBar;
    TextView btnInvation;
    EditText editTel;


    @Override
    protected int getlayouts() {
        return R.layout.activity_phone_invation;
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void addData(List<ContactInfo> data) {

    }

    @Override
    public void setNewData(List<ContactInfo> data) {

    }

    @Override
    public void sendYq(ContactInfo info) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);

    }

    @Override
    public ContactPresenter initPresenter() {
        return new ContactPresenter();
    }

    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_invation) {
            // The checks stop at the first failure. An empty field, or any length other than 11,
            // reports an error and sends nothing. A non-empty 11-character entry such as
            // 13800000000 passes, because only the length is checked here.
            if (G.isEmpty(editTel)) {
                onErrorMsg("请输入手机号码");
                return;
            } else if (editTel.getText().toString().length() != 11) {
                onErrorMsg("请输入正确的手机号码");
                return;
            }
            ContactInfo info = new ContactInfo();
            info.setMobileNumber(editTel.getText().toString());
            presenter.sendYq(info);
        }
    }
}
