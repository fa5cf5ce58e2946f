/*
 * Presenter for IDdjBackMoneyDetailView that adds nothing to what MyBasePresenter supplies.
 */
package net.brasarex.activity.ddj.mine.presenter;

import net.brasarex.activity.ddj.mine.view.IDdjBackMoneyDetailView;
import net.brasarex.framwork.MyBasePresenter;

public class DdjBackMoneyDetailPresenter extends MyBasePresenter<IDdjBackMoneyDetailView> {

}
