package net.brasarex.activity.main.mine.zjgl.tuikuan.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountSettingDataBean;

public interface IWechatTkView extends IBaseView {
    void setWechatInfo(AccountSettingDataBean bean);
}
