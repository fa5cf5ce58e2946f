/*
 * Request bean carrying one int auth_type beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqThridAuth extends BaseParam {
    public int auth_type;
}
