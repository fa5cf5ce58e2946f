/*
 * Request bean carrying a single toastStr beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqToast extends BaseParam {
    public String toastStr;
}
