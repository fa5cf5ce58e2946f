package net.brasarex.entity;

import java.io.Serializable;

/**
 * 申诉内容
 */
public class ComplainContent implements Serializable {
}
