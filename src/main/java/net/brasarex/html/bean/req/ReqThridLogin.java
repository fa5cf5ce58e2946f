/*
 * Request bean carrying one int login_type beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqThridLogin extends BaseParam {
    public int login_type;
}
