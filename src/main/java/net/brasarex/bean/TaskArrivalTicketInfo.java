package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class TaskArrivalTicketInfo implements Serializable {
}
