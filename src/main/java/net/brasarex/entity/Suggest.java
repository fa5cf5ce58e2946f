package net.brasarex.entity;

import java.io.Serializable;

public class Suggest implements Serializable {

	private String suggestContent;
	private String backContent;

	public String getSuggestContent() {
		return suggestContent;
	}

	public void setSuggestContent(String suggestContent) {
		this.suggestContent = suggestContent;
	}

	public String getBackContent() {
		return backContent;
	}

	public void setBackContent(String backContent) {
		this.backContent = backContent;
	}
}
