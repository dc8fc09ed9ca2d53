/*
 * Holds a tag with a text tid, a title, an int id and a checked flag; only tid and title have
 * getters.
 */
package com.normevio.data;

public class ConventionTag {

	private String tid;
	private String title;
	private boolean checked;
	private int id;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setId(int id) {
		this.id = id;
	}
}
