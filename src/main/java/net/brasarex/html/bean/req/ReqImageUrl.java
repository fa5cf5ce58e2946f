/*
 * Request bean carrying an orderid and a hotartcle string beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqImageUrl extends BaseParam {

    public String orderid;

    public String hotartcle;
}
