/*
 * Carries four order counts as ints, each defaulting to 0 and set independently. sumCount is
 * stored rather than computed, so nothing makes it equal the sum of the other counts.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class CPSUearBean implements Serializable {

    private int alreadyPay;//已支付
    private int alreadyDeliver;
    private int noPay;//未支付
    /**
     * A record can hold alreadyPay 3 and noPay 2 with sumCount 0 if the caller never sets
     * sumCount.
     */
    private int sumCount;//全部订单数

    public void setAlreadyPay(int alreadyPay) {
        this.alreadyPay = alreadyPay;
    }

    public void setAlreadyDeliver(int alreadyDeliver) {
        this.alreadyDeliver = alreadyDeliver;
    }

    public void setNoPay(int noPay) {
        this.noPay = noPay;
    }


    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }
    public int getAlreadyPay() {
        return alreadyPay;
    }

    public int getAlreadyDeliver() {
        return alreadyDeliver;
    }
   public int getNoPay(){
        return noPay;
    }

    public int getSumCount() {
        return sumCount;
    }



}
