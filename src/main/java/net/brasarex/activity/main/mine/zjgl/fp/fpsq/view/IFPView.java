/*
 * Adds nothing to IBaseView; FPPresenter uses only the methods it inherits.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq.view;

import net.brasarex.base.IBaseView;

public interface IFPView extends IBaseView {
}
