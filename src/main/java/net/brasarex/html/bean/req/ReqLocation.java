/*
 * Request bean with no fields of its own, only those inherited from BaseParam.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqLocation extends BaseParam
{
}
