/*
 * Request bean carrying a username, a password and an accountId beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqSetAccount extends BaseParam {
    public String username;
    public String password;
    public String accountId;
}
