/*
 * Request bean carrying a type string beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqPostTelphone extends BaseParam {
    public String type;
}
