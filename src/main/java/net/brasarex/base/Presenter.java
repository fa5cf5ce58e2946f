/*
 * Binds a presenter to a view of type V, and releases that binding again.
 */
package net.brasarex.base;

public interface Presenter<V>{
    void attachView(V v);
    void detachView();

}
