/*
 * Holds the single notice id for a read request; as a long it is 0 when never set.
 */
package net.brasarex.network.req.bean;

public class ReqReadPartnerNotice {

    private long partnerNoticeId;

    public long getPartnerNoticeId() {
        return partnerNoticeId;
    }

    public void setPartnerNoticeId(long partnerNoticeId) {
        this.partnerNoticeId = partnerNoticeId;
    }
}
