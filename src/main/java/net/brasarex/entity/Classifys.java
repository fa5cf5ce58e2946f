/*
 * Pairs an industry category id with its name. The setters store values unchanged, so the id is 0
 * and the name is null until set.
 */
package net.brasarex.entity;

import java.io.Serializable;

/**
 * 行业分类
 *
 */
public class Classifys implements Serializable {

	private int classifyid;//行业分类id
	private String classifyname;//行业分类名字
	
	public void setClassifyid(int classifyid) {
		this.classifyid = classifyid;
	}
	public int getClassifyid() {
		return classifyid;
	}
	public void setClassifyname(String classifyname) {
		this.classifyname = classifyname;
	}
	public String getClassifyname() {
		return classifyname;
	}
	
}
