/*
 * Holds one article type entry, made of an id, a Chinese and an English name, a parent id, an
 * index and a checked flag. It copies itself through a copy constructor, and clone() delegates to
 * that constructor. The copied values are ints, a boolean and immutable Strings, so changing the
 * copy never affects the source. The copy leaves out configuIndex.
 */
package net.brasarex.entity;

import java.io.Serializable;

/**
 * 文章类型
 *
 */
public  class ArticleInfo implements Serializable {

	/**
	 * 版本ID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves the ints at 0, the names null and the checked flag false.
	 */
	public ArticleInfo(){
		
	}
	
	private int code_id;       //类型ID
	private int configuIndex;
	private String code_name;
	private String code_en_name;
	
	private int parent_id;    //父级ID
	/**
	 * Package-private, so code in the same package can change it without the setter.
	 */
	boolean isChecK;   
		/**
		 * Copies every field except configuIndex, which stays 0 in the copy. A null argument
		 * throws NullPointerException on the first getter call.
		 */
		public ArticleInfo(ArticleInfo articleInfo) {
		this.code_id = articleInfo.getCode_id();
		this.code_name = articleInfo.getCode_name();
		this.code_en_name = articleInfo.getCode_en_name();
		this.parent_id = articleInfo.getParent_id();
		this.isChecK = articleInfo.isChecK();
	}

		public boolean isChecK() {
			return isChecK;
		}

		public void setChecK(boolean checK) {
			this.isChecK = checK;
		}

		public int getCode_id() {
			return code_id;
		}

		public void setCode_id(int code_id) {
			this.code_id = code_id;
		}

		public String getCode_name() {
			return code_name;
		}

		public int getConfiguIndex() {
			return configuIndex;
		}

		public void setConfiguIndex(int configuIndex) {
			this.configuIndex = configuIndex;
		}

		public void setCode_name(String code_name) {
			this.code_name = code_name;
		}

		public String getCode_en_name() {
			return code_en_name;
		}

		public void setCode_en_name(String code_en_name) {
			this.code_en_name = code_en_name;
		}

		public int getParent_id() {
			return parent_id;
		}

		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
		}

		@Override
		public String toString() {
			// Prints only the id, the two names and the parent id; configuIndex and isChecK are
			// left out.
			return "ArticleInfo [code_id=" + code_id + ", code_name=" + code_name + ", code_en_name=" + code_en_name
					+ ", parent_id=" + parent_id + "]";
		}
		/**
		 * 拷贝
		 */
		@Override
		public ArticleInfo clone() {
			// Builds the copy through the copy constructor instead of super.clone(), so the class
			// needs no Cloneable and this call never throws CloneNotSupportedException.
			return new ArticleInfo(this);
		}
}
