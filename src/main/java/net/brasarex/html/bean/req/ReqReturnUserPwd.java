/*
 * Request bean adding nothing to the inherited BaseParam request code and extra.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqReturnUserPwd extends BaseParam {
}
