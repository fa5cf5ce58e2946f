/*
 * View contract for ReportSucessPresenter that adds nothing to MyBaseView.
 */
package net.brasarex.activity.ddj.mine.view;

import net.brasarex.framwork.MyBaseView;

public interface IReportSucessView extends MyBaseView {
}
