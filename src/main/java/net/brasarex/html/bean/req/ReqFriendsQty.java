/*
 * Request bean adding no fields; it carries only the inherited BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqFriendsQty extends BaseParam {

}
