/*
 * Presenter for the detail view that holds its own media model and declares no methods beyond
 * those it inherits.
 */
package net.brasarex.activity.main.mine.zmt.presenter;

import net.brasarex.activity.main.mine.zmt.model.IZMediaModel;
import net.brasarex.activity.main.mine.zmt.model.ZMediaModel;
import net.brasarex.activity.main.mine.zmt.view.IZmtDetailView;
import net.brasarex.framwork.MyBasePresenter;

public class ZmtDetailPresenter extends MyBasePresenter<IZmtDetailView> {

    private IZMediaModel model = new ZMediaModel();
}
