/*
 * Adds no members, so it behaves exactly like BaseMvpPresenter for a MyBaseView type.
 */
package net.brasarex.framwork;

import net.brasarex.base.BaseMvpPresenter;

public class EmptyPresenter<V extends MyBaseView>  extends BaseMvpPresenter<V> {

}
