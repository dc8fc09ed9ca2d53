/*
 * Holds eight plain fields with getters and setters and no logic. Unset strings stay null and
 * unset numbers stay 0.
 */
package com.normevio.base.data.po;

public class ArticleResToDB  extends Entry{
	
	private String name;
	private String url;
	private String pos;
	private int tid;
	private int index;
	/**
	 * The only long field, so it can hold values beyond the int range. This class fixes no unit
	 * for it and does not check what it holds.
	 */
	private long lastUpdateTime;
	private int style;//页面样式
	private int type;
	
	public int getIndex() {
		return index;
	}
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}
	public String getName() {
		return name;
	}
	public String getPos() {
		return pos;
	}
	public int getStyle() {
		return style;
	}
	public int getTid() {
		return tid;
	}
	public int getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}


	
}
