/*
 * Collects a phone number and sends it to SendSMSTask, closing the screen when the task reports
 * back with message 172. The login button starts unclickable, and onTextChanged switches its
 * clickability and style as the field goes from empty to filled. onClick still checks the trimmed
 * number for emptiness and format before any request is made.
 */
package net.brasarex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import net.brasarex.R;
import net.brasarex.task.SendSMSTask;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

public class InvitationPhone extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ClearEditText et_phone_sort;
    private Button btn_login;
    private ImageView btn_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_phone);
        et_phone_sort = (ClearEditText) findViewById(R.id.et_phone_sort);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_login.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_login.setClickable(false);
        // Returning false lets the edit text still handle the touch, so focus and the cursor
        // behave as usual.
        et_phone_sort.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                //触摸输入框时修改背景颜色
                findViewById(R.id.view_bg).setBackgroundResource(R.color.mred);
                return false;
            }
        });
        et_phone_sort.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:

                // The field is trimmed here, so text made only of spaces passes the button's
                // enable check but stops at this toast.
                if (TextUtils.isEmpty(et_phone_sort.getText().toString().trim())) ToastUtil.show(this, "手机号码不能为空");
                else if (!StringUtil.isMobileNo(et_phone_sort.getText().toString().trim())) ToastUtil.show(this, "手机号码格式不正确");
                else {
                    try {
                        // The task replies through handler, passing an empty string as its third
                        // argument.
                        new SendSMSTask(this, et_phone_sort.getText().toString().trim(), "", handler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Only 172 ends the screen, and other codes are ignored. Returning false lets the
                // Handler's own handleMessage run as well.
                case 172:
                    finish();
                    break;
            }
            return false;
        }
    });

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //根据输入内容切换按钮状态
        et_phone_sort.getText().toString().trim();
        // This tests the untrimmed text, so any character, even a space, makes the button
        // clickable.
        if (!TextUtils.isEmpty(et_phone_sort.getText().toString())) {
            btn_login.setBackgroundResource(R.drawable.login_btn_new);
            btn_login.setTextColor(getResources().getColorStateList(R.color.btn_login_sele));
            btn_login.setClickable(true);
        } else {
            btn_login.setClickable(false);
            btn_login.setBackgroundResource(R.drawable.btn_login_false_new);
            btn_login.setTextColor(Color.parseColor("#ffffff"));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
