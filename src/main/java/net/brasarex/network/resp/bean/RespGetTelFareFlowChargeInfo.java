/*
 * Holds the bound phone number, carrier code, balance and list of charge configurations, and turns
 * the carrier code into a display label through getoperator.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import net.brasarex.network.req.bean.RespTelFareFlowChargeConfigDto;

public class RespGetTelFareFlowChargeInfo implements Serializable {
	private String bindedMobilephone;// 绑定的手机号
	private int operatorsType;// 运营商类型
	/**
	 * BigDecimal keeps the balance exact; it stays null until set.
	 */
	private BigDecimal balance;// 账户余额
	private List<RespTelFareFlowChargeConfigDto> telFareFlowChargeConfigs;// 积分兑现话费流量配置列表

	public String getBindedMobilephone() {
		return bindedMobilephone;
	}

	public void setBindedMobilephone(String bindedMobilephone) {
		this.bindedMobilephone = bindedMobilephone;
	}

	public int getOperatorsType() {
		return operatorsType;
	}

	public void setOperatorsType(int operatorsType) {
		this.operatorsType = operatorsType;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public List<RespTelFareFlowChargeConfigDto> getTelFareFlowChargeConfigs() {
		return telFareFlowChargeConfigs;
	}

	public void setTelFareFlowChargeConfigs(
			List<RespTelFareFlowChargeConfigDto> telFareFlowChargeConfigs) {
		this.telFareFlowChargeConfigs = telFareFlowChargeConfigs;
	}

	/**
	 * Maps operatorsType 1, 2 and 3 to a carrier label wrapped in full-width parentheses. Any
	 * other value, including an unset 0, breaks out of the switch and returns the type-1 name with
	 * no parentheses, so code 0 and code 1 yield different strings.
	 */
	public String getoperator() {
		switch (operatorsType) {
		case 1:
			return "（中国移动）";
		case 2:
			return "（中国联通）";
		case 3:
			return "（中国电信）";
		default:
			break;
		}
		return "中国移动";
	}
}
