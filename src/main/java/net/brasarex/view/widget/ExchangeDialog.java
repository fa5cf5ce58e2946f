/*
 * Shows the result of an exchange. setData switches the dialog between success, which shows the
 * exchange code and a copy label, and failure, which hides the code, and it labels the right
 * button by whether an external link exists. Tapping the code or the copy label puts the code on
 * the clipboard. The right button either dismisses the dialog or copies the code and opens the
 * link. setData must run before any click, since every click branch reads the stored record.
 */
package net.brasarex.view.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.RedVideoRecode;
import net.brasarex.utils.ToastUtil;

/**
 * 兑换结果
 */
public class ExchangeDialog extends Dialog implements View.OnClickListener {

    TextView tv_title;
    TextView tv_content;
    TextView tv_content2;
    TextView btn_dialog_right;
    TextView tv_noty;
    TextView tv_copy;
    View btn_dialog_left;
    Context mContext;
    /**
     * Inflates the layout and routes the code text, the copy label and the right button to this
     * dialog's onClick; the left button has no handler until showLeftBtn is called.
     */
    public ExchangeDialog(Context context) {
        super(context, R.style.Mydialog);
        mContext=context;
        View contentView =LayoutInflater.from(context).inflate(R.layout.exchange_dialog, null);
        setContentView(contentView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_content2 = (TextView) findViewById(R.id.tv_content2);
        btn_dialog_right = (TextView) findViewById(R.id.btn_dialog_right);
        tv_noty = (TextView) findViewById(R.id.tv_noty);
        tv_content.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        btn_dialog_right.setOnClickListener(this);
        btn_dialog_left = findViewById(R.id.btn_dialog_left);


    }
    /**
     * Reveals the left button and makes it simply dismiss the dialog.
     */
    public void showLeftBtn(){
        btn_dialog_left.setVisibility(View.VISIBLE);
        btn_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeDialog.this.dismiss();
            }
        });
    }
    RedVideoRecode redVideoRecode;
    public void setData(RedVideoRecode redVideoRecode){
        this.redVideoRecode=redVideoRecode;
        String code=redVideoRecode.getExchangeCode();
        // An empty or null exchange code counts as failure: the code text is cleared and the copy
        // label removed, while the remark message below is still set.
        if (TextUtils.isEmpty(code)){
            tv_title.setText("兑换失败");
            tv_noty.setText("失败原因  ");
            tv_content.setText("");
            tv_copy.setVisibility(View.GONE);
        }else{
            tv_noty.setText("兑换码  ");
            tv_title.setText("兑换成功");
            tv_content.setText(code);
            tv_copy.setVisibility(View.VISIBLE);
        }
        tv_content2.setText(redVideoRecode.getRemarkMessage());
        if (TextUtils.isEmpty(redVideoRecode.getExternalLink())){
            btn_dialog_right.setText("确定");
        } else{
            btn_dialog_right.setText("前往兑换");
        }




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tv_copy:
                // Copies only when both the stored code and the displayed text are non-empty,
                // trimming the text before it goes on the clipboard.
                if (!TextUtils.isEmpty(redVideoRecode.getExchangeCode())&&!TextUtils.isEmpty(tv_content.getText().toString())) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(tv_content.getText().toString().trim());
                    ToastUtil.show(mContext,"兑换码已复制");
                }
                break;
            // Tapping the code itself does the same as tapping the copy label.
            case R.id.tv_content:

                if (!TextUtils.isEmpty(redVideoRecode.getExchangeCode())&&!TextUtils.isEmpty(tv_content.getText().toString())) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(tv_content.getText().toString().trim());
                    ToastUtil.show(mContext,"兑换码已复制");

                }
                break;
            case R.id.btn_dialog_right:
                String url=redVideoRecode.getExternalLink();
                if (TextUtils.isEmpty(url)){
                    dismiss();
                }else{
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(tv_content.getText().toString().trim());
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                    dismiss();
                }
                break;
        }
    }
}
