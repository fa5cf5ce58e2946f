/*
 * Carries a phone number; a plain bean without BaseParam fields or JSON toString.
 */
package net.brasarex.html.bean.req;

public class ReqCallPhone {
    public String phoneNum;
}
