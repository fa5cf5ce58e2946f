/*
 * Serializable record of a phone number with several text fields, a money amount, an int type and
 * a creation date kept as preformatted text. Every accessor stores or returns the value unchanged,
 * with no checks.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class DuiHuanInfo implements Serializable {

    private String tel_phone;
    private String yys_message;
    private String total_size_s;
    /**
     * A primitive double defaulting to 0.0, so an unset amount cannot be told from a zero one.
     */
    private double cz_money;
    private int configu_type;
    /**
     * Held as text; nothing here parses or formats it.
     */
    private String create_date_string;

    public void setTel_phone(String tel_phone) {
        this.tel_phone = tel_phone;
    }

    public String getTel_phone() {
        return tel_phone;
    }

    public void setYys_message(String yys_message) {
        this.yys_message = yys_message;
    }

    public String getYys_message() {
        return yys_message;
    }

    public void setCz_money(double cz_money) {
        this.cz_money = cz_money;
    }

    public double getCz_money() {
        return cz_money;
    }

    public void setTotal_size_s(String total_size_s) {
        this.total_size_s = total_size_s;
    }

    public String getTotal_size_s() {
        return total_size_s;
    }

    public void setConfigu_type(int configu_type) {
        this.configu_type = configu_type;
    }

    public int getConfigu_type() {
        return configu_type;
    }

    public void setCreate_date_string(String create_date_string) {
        this.create_date_string = create_date_string;
    }

    public String getCreate_date_string() {
        return create_date_string;
    }
}
