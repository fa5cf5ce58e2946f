/*
 * Holds a user's authorisation state for eight features, each stored as an int value plus two Date
 * fields suffixed SD and ED. It carries no logic; callers read the int and the dates through plain
 * accessors. When decoded through the Gson instance that the response wrappers build, every Date
 * field goes through MyDateTypeAdapter.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * @apiNote  用户权限认证信息
 *
 */
public class RespAccountAuthInfo implements Serializable {
    /**
     * Appointment-resource group; like every int in this class, it reads 0 when the payload omits
     * the key, while its Date partners stay null.
     */
    private int appointResAuth ;
    private Date appointResAuthSD ;
    private Date appointResAuthED ;

    /**
     * Forward-person group: an int value with its SD and ED dates, the same layout as the other
     * seven groups.
     */
    private int forwardPersonAuth ;
    private Date forwardPersonAuthSD ;
    private Date forwardPersonAuthED ;


    /**
     * Read-times group; an absent key gives 0, which cannot be told apart from an explicit 0.
     */
    private int readTimesAuth ;
    private Date readTimesAuthSD ;
    private Date readTimesAuthED ;


    /**
     * Scan-take group, following the same int, SD, ED pattern.
     */
    private int scanTakeAuth ;
    private Date scanTakeAuthSD ;
    private Date scanTakeAuthED ;


    /**
     * Arrival-ticket group, with the same three-field layout.
     */
    private int arrivalTicketAuth ;
    private Date arrivalTicketAuthSD ;
    private Date arrivalTicketAuthED ;


    /**
     * Share-purchase group, with the same three-field layout.
     */
    private int sharePurchaseAuth ;
    private Date sharePurchaseAuthSD ;
    private Date sharePurchaseAuthED ;


    /**
     * Package group, with the same three-field layout.
     */
    private int packageAuth ;
    private Date packageAuthSD ;
    private Date packageAuthED ;

    /**
     * Unlike the other groups, these fields start with a capital letter. Gson's default naming,
     * which the wrappers' instance keeps, binds JSON keys to field names, so it expects
     * AllEmpMarketAuth; tools that bind through the accessors see allEmpMarketAuth.
     */
    private int AllEmpMarketAuth ;
    private Date AllEmpMarketAuthSD ;
    private Date AllEmpMarketAuthED ;

    public int getAppointResAuth() {
        return appointResAuth;
    }

    public void setAppointResAuth(int appointResAuth) {
        this.appointResAuth = appointResAuth;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes this bean's
     * state.
     */
    public Date getAppointResAuthSD() {
        return appointResAuthSD;
    }

    /**
     * Stores the caller's Date reference as is; later changes to that Date show up here.
     */
    public void setAppointResAuthSD(Date appointResAuthSD) {
        this.appointResAuthSD = appointResAuthSD;
    }

    public Date getAppointResAuthED() {
        return appointResAuthED;
    }

    public void setAppointResAuthED(Date appointResAuthED) {
        this.appointResAuthED = appointResAuthED;
    }

    public int getForwardPersonAuth() {
        return forwardPersonAuth;
    }

    public void setForwardPersonAuth(int forwardPersonAuth) {
        this.forwardPersonAuth = forwardPersonAuth;
    }

    public Date getForwardPersonAuthSD() {
        return forwardPersonAuthSD;
    }

    public void setForwardPersonAuthSD(Date forwardPersonAuthSD) {
        this.forwardPersonAuthSD = forwardPersonAuthSD;
    }

    public Date getForwardPersonAuthED() {
        return forwardPersonAuthED;
    }

    public void setForwardPersonAuthED(Date forwardPersonAuthED) {
        this.forwardPersonAuthED = forwardPersonAuthED;
    }

    public int getReadTimesAuth() {
        return readTimesAuth;
    }

    public void setReadTimesAuth(int readTimesAuth) {
        this.readTimesAuth = readTimesAuth;
    }

    public Date getReadTimesAuthSD() {
        return readTimesAuthSD;
    }

    public void setReadTimesAuthSD(Date readTimesAuthSD) {
        this.readTimesAuthSD = readTimesAuthSD;
    }

    public Date getReadTimesAuthED() {
        return readTimesAuthED;
    }

    public void setReadTimesAuthED(Date readTimesAuthED) {
        this.readTimesAuthED = readTimesAuthED;
    }

    public int getScanTakeAuth() {
        return scanTakeAuth;
    }

    public void setScanTakeAuth(int scanTakeAuth) {
        this.scanTakeAuth = scanTakeAuth;
    }

    public Date getScanTakeAuthSD() {
        return scanTakeAuthSD;
    }

    public void setScanTakeAuthSD(Date scanTakeAuthSD) {
        this.scanTakeAuthSD = scanTakeAuthSD;
    }

    public Date getScanTakeAuthED() {
        return scanTakeAuthED;
    }

    public void setScanTakeAuthED(Date scanTakeAuthED) {
        this.scanTakeAuthED = scanTakeAuthED;
    }

    public int getArrivalTicketAuth() {
        return arrivalTicketAuth;
    }

    public void setArrivalTicketAuth(int arrivalTicketAuth) {
        this.arrivalTicketAuth = arrivalTicketAuth;
    }

    public Date getArrivalTicketAuthSD() {
        return arrivalTicketAuthSD;
    }

    public void setArrivalTicketAuthSD(Date arrivalTicketAuthSD) {
        this.arrivalTicketAuthSD = arrivalTicketAuthSD;
    }

    public Date getArrivalTicketAuthED() {
        return arrivalTicketAuthED;
    }

    public void setArrivalTicketAuthED(Date arrivalTicketAuthED) {
        this.arrivalTicketAuthED = arrivalTicketAuthED;
    }

    public int getSharePurchaseAuth() {
        return sharePurchaseAuth;
    }

    public void setSharePurchaseAuth(int sharePurchaseAuth) {
        this.sharePurchaseAuth = sharePurchaseAuth;
    }

    public Date getSharePurchaseAuthSD() {
        return sharePurchaseAuthSD;
    }

    public void setSharePurchaseAuthSD(Date sharePurchaseAuthSD) {
        this.sharePurchaseAuthSD = sharePurchaseAuthSD;
    }

    public Date getSharePurchaseAuthED() {
        return sharePurchaseAuthED;
    }

    public void setSharePurchaseAuthED(Date sharePurchaseAuthED) {
        this.sharePurchaseAuthED = sharePurchaseAuthED;
    }

    public int getPackageAuth() {
        return packageAuth;
    }

    public void setPackageAuth(int packageAuth) {
        this.packageAuth = packageAuth;
    }

    public Date getPackageAuthSD() {
        return packageAuthSD;
    }

    public void setPackageAuthSD(Date packageAuthSD) {
        this.packageAuthSD = packageAuthSD;
    }

    public Date getPackageAuthED() {
        return packageAuthED;
    }

    public void setPackageAuthED(Date packageAuthED) {
        this.packageAuthED = packageAuthED;
    }

    public int getAllEmpMarketAuth() {
        return AllEmpMarketAuth;
    }

    /**
     * Assigns without this. because the parameter name differs from the field only in case.
     */
    public void setAllEmpMarketAuth(int allEmpMarketAuth) {
        AllEmpMarketAuth = allEmpMarketAuth;
    }

    public Date getAllEmpMarketAuthSD() {
        return AllEmpMarketAuthSD;
    }

    public void setAllEmpMarketAuthSD(Date allEmpMarketAuthSD) {
        AllEmpMarketAuthSD = allEmpMarketAuthSD;
    }

    public Date getAllEmpMarketAuthED() {
        return AllEmpMarketAuthED;
    }

    public void setAllEmpMarketAuthED(Date allEmpMarketAuthED) {
        AllEmpMarketAuthED = allEmpMarketAuthED;
    }
}
