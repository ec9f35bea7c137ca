// Stand-in for the host's own class: a creature as the host keeps it.
package com.calsatro.d20.common.creature;

public class CreatureTemplate {
	private String name;
	private String moduleName;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
