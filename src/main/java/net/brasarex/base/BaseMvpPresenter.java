package net.brasarex.base;

/**
 * MVP中Presenter的基类：持有当前页面(mvpView)，页面销毁时置空。
 * 页面基类以自身(this)挂接，故按原始类型实现Presenter。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseMvpPresenter<V> implements Presenter {
    public V mvpView;

    @Override
    public void attachView(Object view) {
        this.mvpView = (V) view;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
    }
}
