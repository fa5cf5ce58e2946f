/*
 * Contract for starting a credit authorization request.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

/**
 * @Summary:发起芝麻信用授权请求
 */
public interface DemoPresenter {
    void doCreditRequest();
}
