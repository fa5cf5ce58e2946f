/*
 * Groups an appeal's state, a rejection message, the appeal content and a list of replies into one
 * serializable bean. The accessors store and return references unchanged. Serializing an instance
 * succeeds only if the appeal object and each list element are themselves serializable at run
 * time. toString prints the nested object and list through their own toString methods.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class ComplainDetail implements Serializable {


    /**
     * Plain int with no range check; it reads 0 until set.
     */
    private int isSubmitAppeal;
    private String noPassMessage;
    private ComplainContent appeal;
    /**
     * The setter keeps the caller's list reference, so changes to that list later show through
     * getRedReplie.
     */
    private List<ComplainRep> redReplie;
    private int orderSourceAppId;




    public int getIsSubmitAppeal() {
        return isSubmitAppeal;
    }

    public void setIsSubmitAppeal(int isSubmitAppeal) {
        this.isSubmitAppeal = isSubmitAppeal;
    }

    public String getNoPassMessage() {
        return noPassMessage;
    }

    public void setNoPassMessage(String noPassMessage) {
        this.noPassMessage = noPassMessage;
    }

    public ComplainContent getAppeal() {
        return appeal;
    }

    public void setAppeal(ComplainContent appeal) {
        this.appeal = appeal;
    }

    public List<ComplainRep> getRedReplie() {
        return redReplie;
    }

    public void setRedReplie(List<ComplainRep> redReplie) {
        this.redReplie = redReplie;
    }

    public int getOrderSourceAppId() {
        return orderSourceAppId;
    }

    public void setOrderSourceAppId(int orderSourceAppId) {
        this.orderSourceAppId = orderSourceAppId;
    }

    @Override
    public String toString() {
        // Only noPassMessage is quoted. The nested appeal and list print however their own
        // toString renders them, and null values print as "null".
        return "ComplainDetail{" +
                "isSubmitAppeal=" + isSubmitAppeal +
                ", noPassMessage='" + noPassMessage + '\'' +
                ", appeal=" + appeal +
                ", redReplie=" + redReplie +
                ", orderSourceAppId=" + orderSourceAppId +
                '}';
    }
}
