/*
 * Callbacks for the intention-reader screen: one receives the per-reader order statistics list,
 * the other reports that loading it failed.
 */
package net.brasarex.activity.main.popularize.qytc.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderStatistiesForReader;

public interface IIntentionReaderView extends IBaseView {

    void receiveIntentionReadList(List<OrderStatistiesForReader> orderStatistiesForReaders);

    void receiveListFailed();
}
