/*
 * Carries text to copy and a toast string; it is not a BaseParam.
 */
package net.brasarex.html.bean.req;

public class ReqCopy {
    public String copyStr;
    public String toastStr;
}
