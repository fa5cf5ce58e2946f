/*
 * Request bean carrying one int data value beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqJumpInvitePhone extends BaseParam {
    public int data;
}
