/*
 * Request bean carrying a single url on top of the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqJumpBrowser extends BaseParam {

    public String url;

}
