package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BrasaRexUserAddress implements Serializable {

	private List<Order> list;
	private BigDecimal invoiceAllMoney;
	private Integer tState;

	public List<Order> getList() {
		return list;
	}

	public void setList(List<Order> list) {
		this.list = list;
	}

	public BigDecimal getInvoiceAllMoney() {
		return invoiceAllMoney;
	}

	public void setInvoiceAllMoney(BigDecimal invoiceAllMoney) {
		this.invoiceAllMoney = invoiceAllMoney;
	}

	public Integer gettState() {
		return tState;
	}

	public void setTState(Integer tState) {
		this.tState = tState;
	}
}
