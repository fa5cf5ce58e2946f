/*
 * Fans screen view contract; adds nothing beyond IBaseView.
 */
package net.brasarex.activity.fansteam.view;

import net.brasarex.base.IBaseView;

public interface IFansView extends IBaseView {
}
