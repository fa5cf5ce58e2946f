/*
 * Holds one shared link's display data and counters: title, image, link, click and share counts,
 * rebate, whether it was shared or liked, and total income. Field and accessor names keep their
 * underscores, so bean-style property mapping sees names such as image_url and is_dz.
 */
package net.brasarex.entity;

import java.math.BigDecimal;

public class JhDetail {
	private String title; // 链接标题
	private String image_url; // 链接图片
	private String share_link; // 分享链接
	/**
	 * Both counts are plain ints starting at 0; nothing here stops them going negative.
	 */
	private int click_num; // 产品被点击次数
	private int share_num; // 产品被分享次数
	/**
	 * Starts at BigDecimal zero so an unset rebate reads 0, not null.
	 */
	private BigDecimal rebate = new BigDecimal(0); // 该链接的商品能产出的返利 （该链接返利能给用户返多少钱）
	private int is_share; // 0未分享，1已分享
	/**
	 * Also defaults to zero; the 总收益 note on the next line belongs to this field, not to is_dz.
	 */
	private BigDecimal income_total_money = new BigDecimal(0);
	// 总收益
	private int is_dz; // 0没有点过赞，1点赞过

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getShare_link() {
		return share_link;
	}

	public void setShare_link(String share_link) {
		this.share_link = share_link;
	}

	public int getClick_num() {
		return click_num;
	}

	public void setClick_num(int click_num) {
		this.click_num = click_num;
	}

	public int getShare_num() {
		return share_num;
	}

	public void setShare_num(int share_num) {
		this.share_num = share_num;
	}

	public BigDecimal getRebate() {
		return rebate;
	}

	public void setRebate(BigDecimal rebate) {
		this.rebate = rebate;
	}

	public int getIs_share() {
		return is_share;
	}

	public void setIs_share(int is_share) {
		this.is_share = is_share;
	}

	public BigDecimal getIncome_total_money() {
		return income_total_money;
	}

	public void setIncome_total_money(BigDecimal income_total_money) {
		this.income_total_money = income_total_money;
	}

	public int getIs_dz() {
		return is_dz;
	}

	public void setIs_dz(int is_dz) {
		this.is_dz = is_dz;
	}
}
