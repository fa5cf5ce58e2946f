/*
 * Presenter bound to IfpdgZhView that adds nothing to MyBasePresenter.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.presenter;

import net.brasarex.activity.main.mine.zjgl.tixian.view.IfpdgZhView;
import net.brasarex.framwork.MyBasePresenter;

public class IfpdgzhPresenter extends MyBasePresenter<IfpdgZhView> {
}
