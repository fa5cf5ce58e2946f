/*
 * Request bean carrying a url and a title beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqOpenLink extends BaseParam {

    public String url;

    public String title;


}
