/*
 * Presenter for IReportSucessView that adds nothing to MyBasePresenter.
 */
package net.brasarex.activity.ddj.mine.presenter;

import net.brasarex.activity.ddj.mine.view.IReportSucessView;
import net.brasarex.framwork.MyBasePresenter;

public class ReportSucessPresenter extends MyBasePresenter<IReportSucessView> {
}
