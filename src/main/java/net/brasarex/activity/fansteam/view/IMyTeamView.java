/*
 * Team screen view; reachFansList receives the loaded list data.
 */
package net.brasarex.activity.fansteam.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.FansTeamInfoBean;

public interface IMyTeamView extends IBaseView {
    void reachFansList(FansTeamInfoBean data);
}
