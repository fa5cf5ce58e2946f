/*
 * Holds one point of a line: a date string, a double amount and a separate string form of that
 * amount. The two amount fields are set independently, and nothing keeps them in agreement.
 */
package net.brasarex.bean;

public class PreLineInfo {
private String dateStr;
private double preAmt;
private String preAmtStr;
public String getPreAmtStr() {
	return preAmtStr;
}
public void setPreAmtStr(String preAmtStr) {
	this.preAmtStr = preAmtStr;
}
public String getDateStr() {
	return dateStr;
}
public void setDateStr(String dateStr) {
	this.dateStr = dateStr;
}
public double getPreAmt() {
	return preAmt;
}
public void setPreAmt(double preAmt) {
	this.preAmt = preAmt;
}

}
