package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespNewsMediaInfo implements Serializable {
}
