/*
 * Callbacks that deliver a ShareInfo statistics list to a screen, or report that loading the list
 * failed.
 */
package net.brasarex.activity.main.popularize.qytc.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ShareInfo;

public interface ILbtStatisticsView extends IBaseView {

    void receiveLbtStatisticsList(List<ShareInfo> statisticsTitleInfoList);

    void receiveListFail();
}
