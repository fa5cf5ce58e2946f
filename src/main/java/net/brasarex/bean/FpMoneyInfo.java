/*
 * Serializable record of one recharge: amounts, payment channel and status, the recharge time as
 * text, order and contract numbers, refund and entry amounts, and an invoice status. Besides plain
 * accessors it carries a selection flag and defines equality by rechargeRecId alone. Collections
 * therefore treat records with the same id as the same item, whatever their other fields hold.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class FpMoneyInfo implements Serializable{

    /**
     * This is the only key for equals and hashCode. Changing it while the object sits in a HashSet
     * or HashMap leaves the object filed under the old hash, so lookups for it then fail.
     */
    private int rechargeRecId;
    /**
     * The amount is text here while refundAmt and actualEntryAmt are floats, so arithmetic across
     * them needs a parse first.
     */
    private String rechargeAmt;    //充值金额
    private int payType; //充值方式
    private String payAccount; // 渠道
    private int payStatus; // 充值结果
    private String rechargeTime; //充值时间
    private int rechargeSource; //年费充值  充值余额
    private int invoiceStatus;
    private String contractNo; //合同号
    private String ordertNo; //订单号
    private String ordertSerialNo; //订单流水号
    private float refundAmt; //退款金额
    private float actualEntryAmt; //充值实际入账
    private String tranNumber; //交易编号
    private String remark; //备注
    private int settlementMode; //结算方式(服务费)
    /**
     * Selection flag, false for a new object. It is not part of equals, so selecting a record does
     * not change how lists find it.
     */
    private boolean isSelect = false;

    public int getRechargeRecId() {
        return rechargeRecId;
    }

    public void setRechargeRecId(int rechargeRecId) {
        this.rechargeRecId = rechargeRecId;
    }

    public String getRechargeAmt() {
        return rechargeAmt;
    }

    public void setRechargeAmt(String rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public int getRechargeSource() {
        return rechargeSource;
    }

    public void setRechargeSource(int rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getTranNumber() {
        return tranNumber;
    }

    public void setTranNumber(String tranNumber) {
        this.tranNumber = tranNumber;
    }

    public String getOrdertSerialNo() {
        return ordertSerialNo;
    }

    public void setOrdertSerialNo(String ordertSerialNo) {
        this.ordertSerialNo = ordertSerialNo;
    }

    public int getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(int settlementMode) {
        this.settlementMode = settlementMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOrdertNo() {
        return ordertNo;
    }

    public void setOrdertNo(String ordertNo) {
        this.ordertNo = ordertNo;
    }

    public float getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(float refundAmt) {
        this.refundAmt = refundAmt;
    }

    public float getActualEntryAmt() {
        return actualEntryAmt;
    }

    public void setActualEntryAmt(float actualEntryAmt) {
        this.actualEntryAmt = actualEntryAmt;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FpMoneyInfo)){
            return false;
        }
        FpMoneyInfo p=(FpMoneyInfo)o;
        if (this.getRechargeRecId()==p.getRechargeRecId()){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return rechargeRecId;
    }
}
