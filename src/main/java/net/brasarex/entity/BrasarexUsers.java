package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class BrasarexUsers implements Serializable {

	private int freePasswordSwitch;
	private BigDecimal freePasswordAmount;
	private String identityName;
	private Integer type;
	private String identityNumber;
	private String cardLogoUpside;
	private String cardLogoUnderside;
	private Integer identityCheck;
	private String identityCheckMsg;

	public int getFreePasswordSwitch() {
		return freePasswordSwitch;
	}

	public void setFreePasswordSwitch(int freePasswordSwitch) {
		this.freePasswordSwitch = freePasswordSwitch;
	}

	public BigDecimal getFreePasswordAmount() {
		return freePasswordAmount;
	}

	public void setFreePasswordAmount(BigDecimal freePasswordAmount) {
		this.freePasswordAmount = freePasswordAmount;
	}

	public String getIdentityName() {
		return identityName;
	}

	public void setIdentityName(String identityName) {
		this.identityName = identityName;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getIdentityNumber() {
		return identityNumber;
	}

	public void setIdentityNumber(String identityNumber) {
		this.identityNumber = identityNumber;
	}

	public String getCardLogoUpside() {
		return cardLogoUpside;
	}

	public void setCardLogoUpside(String cardLogoUpside) {
		this.cardLogoUpside = cardLogoUpside;
	}

	public String getCardLogoUnderside() {
		return cardLogoUnderside;
	}

	public void setCardLogoUnderside(String cardLogoUnderside) {
		this.cardLogoUnderside = cardLogoUnderside;
	}

	public Integer getIdentityCheck() {
		return identityCheck;
	}

	public void setIdentityCheck(Integer identityCheck) {
		this.identityCheck = identityCheck;
	}

	public String getIdentityCheckMsg() {
		return identityCheckMsg;
	}

	public void setIdentityCheckMsg(String identityCheckMsg) {
		this.identityCheckMsg = identityCheckMsg;
	}
}
