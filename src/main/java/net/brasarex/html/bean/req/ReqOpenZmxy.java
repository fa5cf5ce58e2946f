/*
 * Request bean with no fields of its own beyond those of BaseParam.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqOpenZmxy extends BaseParam {

}
