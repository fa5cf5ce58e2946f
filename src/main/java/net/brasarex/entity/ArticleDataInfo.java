/*
 * Holds one article record as mutable fields that are read and written through plain getters and
 * setters, plus a toString that prints every field. No method derives, checks or converts a value.
 * Each setter stores its argument as given, so nulls, negatives and repeated values pass through
 * unchanged. Every field is a String or an int, so instances serialize through the Serializable
 * marker with no custom handling.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class ArticleDataInfo implements Serializable{


	/**
	 * String fields start as null and int fields start as 0 until a setter runs, so a freshly
	 * built record reads as all nulls and zeros.
	 */
	private String source_name;
	private String code_name;
	private int article_id;
	private String article_title;
	private String article_url;
	private String article_content;
	/**
	 * article_size is stored independently of article_content; setArticle_content never recomputes
	 * it, so callers must keep the two in step themselves.
	 */
	private int article_size;
	private int status;
	private String remark;
	private int article_type;
	private String article_souce;
	/**
	 * is_top and is_delete are plain ints with no range check; an unset record reads 0 for both.
	 */
	private int is_top;
	private String description;
	private String souce_id;
	private String from_url;
	private String create_dates;
	/**
	 * The String create_dates and the int create_date below are separate fields with no link
	 * between them. Setting one leaves the other untouched, so a record can carry two unrelated
	 * creation values.
	 */
	private String update_dates;
	private String activate_time;
	private int is_delete;
	private String create_by;
	private int create_date;
	private int create_by_type;
	private String update_by;
	/**
	 * update_date pairs with the String update_dates the same way: the two fields are independent,
	 * and neither setter touches the other.
	 */
	private int update_date;
    private int update_by_type;
    /**
     * article_click is declared last but printed first by toString; it defaults to 0 when never
     * set.
     */
    private int article_click;
    

	
	public int getArticle_click() {
		return article_click;
	}

	public void setArticle_click(int article_click) {
		this.article_click = article_click;
	}

	public String getSource_name() {
		return source_name;
	}

	public void setSource_name(String source_name) {
		this.source_name = source_name;
	}

	public String getCode_name() {
		return code_name;
	}

	public void setCode_name(String code_name) {
		this.code_name = code_name;
	}

	public int getArticle_id() {
		return article_id;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public String getArticle_title() {
		return article_title;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public String getArticle_url() {
		return article_url;
	}

	public void setArticle_url(String article_url) {
		this.article_url = article_url;
	}

	public String getArticle_content() {
		return article_content;
	}

	public void setArticle_content(String article_content) {
		this.article_content = article_content;
	}

	public int getArticle_size() {
		return article_size;
	}

	public void setArticle_size(int article_size) {
		this.article_size = article_size;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getArticle_type() {
		return article_type;
	}

	public void setArticle_type(int article_type) {
		this.article_type = article_type;
	}

	public String getArticle_souce() {
		return article_souce;
	}

	public void setArticle_souce(String article_souce) {
		this.article_souce = article_souce;
	}

	public int getIs_top() {
		return is_top;
	}

	public void setIs_top(int is_top) {
		this.is_top = is_top;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSouce_id() {
		return souce_id;
	}

	public void setSouce_id(String souce_id) {
		this.souce_id = souce_id;
	}

	public String getFrom_url() {
		return from_url;
	}

	public void setFrom_url(String from_url) {
		this.from_url = from_url;
	}

	public String getCreate_dates() {
		return create_dates;
	}

	public void setCreate_dates(String create_dates) {
		this.create_dates = create_dates;
	}

	public String getUpdate_dates() {
		return update_dates;
	}

	public void setUpdate_dates(String update_dates) {
		this.update_dates = update_dates;
	}

	public String getActivate_time() {
		return activate_time;
	}

	public void setActivate_time(String activate_time) {
		this.activate_time = activate_time;
	}

	public int getIs_delete() {
		return is_delete;
	}

	public void setIs_delete(int is_delete) {
		this.is_delete = is_delete;
	}

	public String getCreate_by() {
		return create_by;
	}

	public void setCreate_by(String create_by) {
		this.create_by = create_by;
	}

	public int getCreate_date() {
		return create_date;
	}

	public void setCreate_date(int create_date) {
		this.create_date = create_date;
	}

	public int getCreate_by_type() {
		return create_by_type;
	}

	public void setCreate_by_type(int create_by_type) {
		this.create_by_type = create_by_type;
	}

	public String getUpdate_by() {
		return update_by;
	}

	public void setUpdate_by(String update_by) {
		this.update_by = update_by;
	}

	public int getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(int update_date) {
		this.update_date = update_date;
	}

	public int getUpdate_by_type() {
		return update_by_type;
	}

	public void setUpdate_by_type(int update_by_type) {
		this.update_by_type = update_by_type;
	}

	@Override
	public String toString() {
		// Concatenates every field starting with article_click and then in declaration order. Null
		// Strings print as "null". The full article_content is included, so a long article body
		// makes this string equally long.
		return "ArticleDataInfo [article_click=" + article_click + ", source_name=" + source_name + ", code_name="
				+ code_name + ", article_id=" + article_id + ", article_title=" + article_title + ", article_url="
				+ article_url + ", article_content=" + article_content + ", article_size=" + article_size + ", status="
				+ status + ", remark=" + remark + ", article_type=" + article_type + ", article_souce=" + article_souce
				+ ", is_top=" + is_top + ", description=" + description + ", souce_id=" + souce_id + ", from_url="
				+ from_url + ", create_dates=" + create_dates + ", update_dates=" + update_dates + ", activate_time="
				+ activate_time + ", is_delete=" + is_delete + ", create_by=" + create_by + ", create_date="
				+ create_date + ", create_by_type=" + create_by_type + ", update_by=" + update_by + ", update_date="
				+ update_date + ", update_by_type=" + update_by_type + "]";
	}
}
