package net.brasarex.entity;

import java.io.Serializable;

/**
 * 滴滴订单的见面人信息
 */
public class RedMeetOrderPeopleInfo implements Serializable {
}
