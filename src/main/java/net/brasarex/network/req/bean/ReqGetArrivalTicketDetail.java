/*
 * Holds the purchase id for a detail lookup; unlike most sibling beans it does not implement
 * Serializable, and its field is package-private.
 */
package net.brasarex.network.req.bean;

public class ReqGetArrivalTicketDetail {

   long arrivalTicketPurchaseId;

    public long getArrivalTicketPurchaseId() {
        return arrivalTicketPurchaseId;
    }

    public void setArrivalTicketPurchaseId(long arrivalTicketPurchaseId) {
        this.arrivalTicketPurchaseId = arrivalTicketPurchaseId;
    }
}
