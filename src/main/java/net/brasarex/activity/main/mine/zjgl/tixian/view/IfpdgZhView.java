/*
 * Declares no methods of its own beyond those inherited from IBaseView.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.view;

import net.brasarex.base.IBaseView;

public interface IfpdgZhView extends IBaseView{
}
