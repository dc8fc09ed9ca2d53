/*
 * Holds update details (description, size, update mode, url, version) as strings in public fields;
 * there are no getters, so readers use the fields directly.
 */
package com.normevio.data;

public class VersionBean {

	public String description;
	public String size;
	public String update_mode;
	public String url;
	public String version;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setUpdate_mode(String update_mode) {
		this.update_mode = update_mode;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
