/*
 * Maps rows of the ConfigInfo table through xUtils database annotations. Only value has accessors
 * here; the other mapped columns have no getter or setter in this class.
 */
package net.brasarex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ConfigInfo")
public class ConfigInfo {
	@Column(isId = true, name = "systemConfigID", property = "UNIQUE")
	private long systemConfigID;

	@Column(name = "code")
	private float code;

	@Column(isId = true, name = "id", property = "autoGen")
	private int id;

	@Column(name = "name")
	private String name;

	@Column(name = "value")
	private float value;


	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

}
