package net.brasarex.entity;

import java.io.Serializable;

public class AllSource implements Serializable {

	private int category_id;
	private int source_id;

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public int getSource_id() {
		return source_id;
	}

	public void setSource_id(int source_id) {
		this.source_id = source_id;
	}
}
