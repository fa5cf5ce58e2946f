package net.brasarex.network.req.bean;

import java.io.Serializable;

/**
 * 核销到店券
 */
public class ReqWriteOffArrivalTicket implements Serializable {
    private String ticketNo;        //* 券码

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
