package net.brasarex.entity;

import java.io.Serializable;

public class Configuretwo implements Serializable {

	private int configureType;
	private Integer id;
	private String configureName;
	private int configuIndex;

	public int getConfigureType() {
		return configureType;
	}

	public void setConfigureType(int configureType) {
		this.configureType = configureType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getConfigureName() {
		return configureName;
	}

	public void setConfigureName(String configureName) {
		this.configureName = configureName;
	}

	public int getConfiguIndex() {
		return configuIndex;
	}

	public void setConfiguIndex(int configuIndex) {
		this.configuIndex = configuIndex;
	}
}
