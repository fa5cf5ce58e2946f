package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class Invoice implements Serializable {

	private List<BrasaRexTakeInvoice> list;
	private String money;
	private Integer tState;

	public List<BrasaRexTakeInvoice> getList() {
		return list;
	}

	public void setList(List<BrasaRexTakeInvoice> list) {
		this.list = list;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public Integer gettState() {
		return tState;
	}

	public void setTState(Integer tState) {
		this.tState = tState;
	}
}
