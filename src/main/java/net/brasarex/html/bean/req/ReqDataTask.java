/*
 * Request bean with a URL, a parameter string and a type defaulting to 1.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqDataTask extends BaseParam {
    public int type = 1;
    public String url;
    public String param;
}
