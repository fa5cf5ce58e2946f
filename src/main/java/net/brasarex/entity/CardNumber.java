/*
 * Holds a user's payout account data as a mutable serializable bean. It covers bank card fields, a
 * second account set whose names end in ZFB, identity fields, status flags and money totals. The
 * constructor sets the tax number, contact number and company address to empty strings. Only the
 * bank account name, account number and bank address are trimmed when set; every other setter
 * stores its argument unchanged. Boxed numeric fields and BigDecimal totals start as null, while
 * primitive flags start at 0.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class CardNumber implements Serializable {
	
    private int cardNumberId;//银行卡信息Id

    private String khbank;				//开户银行
 	private String provinceName;		//用户省份名称
 	private String cityName;			//用户城市名称
    private String accountNameZFB;		//支付宝绑定的户名
	private String accountNumberZFB;	//支付宝绑定的账号
	private int cardNumberIdZFB;		//支付宝绑定的银行卡信息Id
	/**
	 * The int flags from here on default to 0 and accept any value, since no setter checks a
	 * range.
	 */
	private int isPayPwd;				//判断用户是否设置支付密码
	private String indentityName;		//收款人的姓名
	private int identityType;			//身份类型
	private String identityNumber;		//身份证号码
	private String bankAddress;			//开户银行地址
	private String telphone;			//手机号
	private int isUpdateIdentity;		//是否修改身份
	private int isCardNumber;		//是否可以添加收款人银行卡
	private int isChangeIdentityType;	//是否能切换身份类型
	private int isCheckIndentity;	//实名认证状态
	private int submitType;//提交类型

    public String getTaxNumber() {
		return taxNumber;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	/**
	 * Declared after its accessors, which Java allows; the constructor gives it "" at creation.
	 */
	private String taxNumber;
    public String getTelContact() {
		return telContact;
	}

	public void setTelContact(String telContact) {
		this.telContact = telContact;
	}

	private String telContact;

	public String getCompanyAddr() {
		return companyAddr;
	}

	public void setCompanyAddr(String companyAddr) {
		this.companyAddr = companyAddr;
	}

	private  String companyAddr;
	/**
	 * The four zero assignments repeat the int defaults. The empty strings make getTaxNumber,
	 * getTelContact and getCompanyAddr return "" rather than null on a fresh instance. A later
	 * setter call with null still stores null.
	 */
	public CardNumber() {
		this.isCheckIndentity = 0;
		this.isUpdateIdentity = 0;
		this.isCardNumber = 0;
		this.isChangeIdentityType = 0;
		this.submitType=0;
		this.taxNumber = "";
		this.telContact = "";
		this.companyAddr = "";
	}

	/**
	 * Integer rather than int, so it is null until set. Unboxing the result into an int at a call
	 * site throws NullPointerException in that case.
	 */
	public Integer getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}
	public int getCardNumberId() {
        return cardNumberId;
    }
    public void setCardNumberId(int cardNumberId) {
        this.cardNumberId = cardNumberId;
    }
    public Integer getCardPayTpye() {
        return cardPayTpye;
    }
    public void setCardPayTpye(Integer cardPayTpye) {
        this.cardPayTpye = cardPayTpye;
    }
    public String getAccountName() {
        return accountName;
    }
    public void setAccountName(String accountName) {
        // Trims before storing, so " Zhang " becomes "Zhang" and an all-space name becomes "". A
        // null argument stays null instead of throwing.
        this.accountName = accountName == null ? null : accountName.trim();
    }
    public String getAccountNumber() {
        return accountNumber;
    }
    public void setAccountNumber(String accountNumber) {
        // The same trim rule applies to the account number, so " 6222 " is stored as "6222".
        this.accountNumber = accountNumber == null ? null : accountNumber.trim();
    }
    public Integer getBankType() {
        return bankType;
    }
    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }
    public String getBankAddress() {
        return bankAddress;
    }
    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress == null ? null : bankAddress.trim();
    }

	/**
	 * Boxed Float, null until set; no rate range is enforced.
	 */
	public Float getPayRate() {
		return payRate;
	}

	public void setPayRate(Float payRate) {
		this.payRate = payRate;
	}

	public Integer getAccountId() {
		return accountId;
	}
	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
    

	/**
	 * The totals allIncome, allWithdrawMoney and allRevenueMoney are set independently. No code
	 * here derives one from the others, and each is null until set.
	 */
	public BigDecimal getAllWithdrawMoney() {
		return allWithdrawMoney;
	}
	public void setAllWithdrawMoney(BigDecimal allWithdrawMoney) {
		this.allWithdrawMoney = allWithdrawMoney;
	}
	public BigDecimal getAllRevenueMoney() {
		return allRevenueMoney;
	}
	public void setAllRevenueMoney(BigDecimal allRevenueMoney) {
		this.allRevenueMoney = allRevenueMoney;
	}
	public int getFreePasswordSwitch() {
		return freePasswordSwitch;
	}
	public void setFreePasswordSwitch(int freePasswordSwitch) {
		this.freePasswordSwitch = freePasswordSwitch;
	}
	/**
	 * freePasswordAmount is a BigDecimal that is null until set, while freePasswordSwitch is an
	 * int that defaults to 0.
	 */
	public BigDecimal getFreePasswordAmount() {
		return freePasswordAmount;
	}
	public void setFreePasswordAmount(BigDecimal freePasswordAmount) {
		this.freePasswordAmount = freePasswordAmount;
	}
	public String getAccountNameZFB() {
		return accountNameZFB;
	}
	public void setAccountNameZFB(String accountNameZFB) {
		// Unlike setAccountName, the ZFB setters store their argument untrimmed, so " a " keeps
		// its spaces.
		this.accountNameZFB = accountNameZFB;
	}
	public String getAccountNumberZFB() {
		return accountNumberZFB;
	}
	public void setAccountNumberZFB(String accountNumberZFB) {
		this.accountNumberZFB = accountNumberZFB;
	}
	public int getCardNumberIdZFB() {
		return cardNumberIdZFB;
	}
	public void setCardNumberIdZFB(int cardNumberIdZFB) {
		this.cardNumberIdZFB = cardNumberIdZFB;
	}
	public int getIdentityType() {
		return identityType;
	}
	public void setIdentityType(int identityType) {
		this.identityType = identityType;
	}
	public String getIdentityNumber() {
		return identityNumber;
	}
	public void setIdentityNumber(String identityNumber) {
		this.identityNumber = identityNumber;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	public int getIsPayPwd() {
		return isPayPwd;
	}
	public void setIsPayPwd(int isPayPwd) {
		this.isPayPwd = isPayPwd;
	}
	public int getIsUpdateIdentity() {
		return isUpdateIdentity;
	}
	public void setIsUpdateIdentity(int isUpdateIdentity) {
		this.isUpdateIdentity = isUpdateIdentity;
	}
	public int getIsCardNumber() {
		return isCardNumber;
	}
	public void setIsCardNumber(int isCardNumber) {
		this.isCardNumber = isCardNumber;
	}
	public int getIsChangeIdentityType() {
		return isChangeIdentityType;
	}
	public void setIsChangeIdentityType(int isChangeIdentityType) {
		this.isChangeIdentityType = isChangeIdentityType;
	}
	public BigDecimal getAllIncome() {
		return allIncome;
	}
	public void setAllIncome(BigDecimal allIncome) {
		this.allIncome = allIncome;
	}
	public String getIndentityName() {
		return indentityName;
	}
	public void setIndentityName(String indentityName) {
		this.indentityName = indentityName;
	}
	
	public int getSubmitType() {
		return submitType;
	}
	public void setSubmitType(int submitType) {
		this.submitType = submitType;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	public String getKhbank() {
		return khbank;
	}
	public void setKhbank(String khbank) {
		this.khbank = khbank;
	}
	public int getIsCheckIndentity() {
		return isCheckIndentity;
	}
	public void setIsCheckIndentity(int isCheckIndentity) {
		this.isCheckIndentity = isCheckIndentity;
	}
    
    /**
     * These fields follow the methods that use them, which Java allows. They carry no
     * initializers, so the boxed and BigDecimal fields start null and freePasswordSwitch starts at
     * 0.
     */
    private Integer accountId;
    
    
    private Integer cardPayTpye;
    
    private String accountName;//银行开户姓名
    
    private String accountNumber;//银行账号

    private BigDecimal allIncome;
    private BigDecimal allWithdrawMoney;
    private BigDecimal allRevenueMoney;
    private int freePasswordSwitch;
    private BigDecimal freePasswordAmount;
    
    private Integer bankType;//银行类型
    
    private Float payRate;
    
    private Integer isDelete; //是否删除
}
