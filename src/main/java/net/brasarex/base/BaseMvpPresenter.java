package net.brasarex.base;

/**
 * MVP中Presenter的基类：持有当前页面(mvpView)，页面销毁时置空。
 */
public class BaseMvpPresenter<V> implements Presenter<V> {
    public V mvpView;

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
    }
}
