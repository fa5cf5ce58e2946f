package net.brasarex.base;

import android.os.Bundle;

import net.brasarex.utils.SoftHideKeyBoardUtil;

/**
 * 同BaseActivity，另外让内容随软键盘上移(同BaseMvpActivity2)
 */
public abstract class BaseActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
    }
}
