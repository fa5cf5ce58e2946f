package net.brasarex.activity.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 登录、注册、改密等页面的输入框监听：
 * 输入框有内容时显示清除按钮、点亮"获取验证码"；所有相关输入框都有内容时回调 onZhAllInput(true, type)
 */
public class EditTextUtils {

    public interface EditTextWatch {
        /**
         * @param isAllInput 监听的输入框是否都已输入
         * @param type       调用方传入的类型（区分同一页面的多组输入框）
         */
        void onZhAllInput(boolean isAllInput, int type);
    }

    /**
     * @param clear   清除按钮，edit 有内容时显示
     * @param getCode 获取验证码按钮，可为 null
     * @param edit    监听的输入框
     * @param others  同组的其他输入框
     */
    public static void editWatch(final int type, final EditTextWatch watch, final View clear, final TextView getCode,
                                 final EditText edit, final EditText... others) {
        edit.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean has = s.length() > 0;
                if (clear != null) {
                    clear.setVisibility(has ? View.VISIBLE : View.GONE);
                }
                if (getCode != null) {
                    if (has) {
                        getCode.setBackgroundResource(R.drawable.code_select);
                        getCode.setTextColor(getCode.getResources().getColor(R.color.color_ff2e25));
                    } else {
                        getCode.setBackgroundResource(0);
                        getCode.setTextColor(Color.GRAY);
                    }
                }
                watch.onZhAllInput(isAllInput(edit, others), type);
            }
        });
    }

    /**
     * 只回调是否全部输入
     */
    public static void editWatchithNothing(final int type, final EditTextWatch watch, final EditText edit,
                                           final EditText... others) {
        edit.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                watch.onZhAllInput(isAllInput(edit, others), type);
            }
        });
    }

    private static boolean isAllInput(EditText edit, EditText... others) {
        if (edit.getText().toString().trim().length() == 0) {
            return false;
        }
        for (EditText other : others) {
            if (other != null && other.getText().toString().trim().length() == 0) {
                return false;
            }
        }
        return true;
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
