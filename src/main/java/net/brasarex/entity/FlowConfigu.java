package net.brasarex.entity;

import java.io.Serializable;

public class FlowConfigu implements Serializable {

	private String yysName;
	private int id;
	private String money;

	public String getYysName() {
		return yysName;
	}

	public void setYysName(String yysName) {
		this.yysName = yysName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
