/*
 * Relays failure and loading calls to the attached view, skipping each call when mvpView is null.
 */
package net.brasarex.framwork;

import net.brasarex.base.BaseMvpPresenter;

public class MyBasePresenter<V extends MyBaseView>  extends BaseMvpPresenter<V> {

	public void vOnFail(String code, String msg,long time) {
		if(mvpView!=null)
			mvpView.vOnFail(code, msg, time);
	}

	public void vLoading(String msg,long time) {
		if(mvpView!=null)
			mvpView.loading(msg, time);
	}

	public void vMissLoad() {
		if(mvpView!=null)
			mvpView.missLoad();
	}
}
