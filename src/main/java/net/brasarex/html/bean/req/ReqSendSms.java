/*
 * Carries an SMS number and body; a plain bean outside BaseParam.
 */
package net.brasarex.html.bean.req;

public class ReqSendSms {
    public String smsNum;
    public String smsBody;
}
