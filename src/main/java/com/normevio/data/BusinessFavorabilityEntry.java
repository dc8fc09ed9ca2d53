/*
 * Holds a code string and two int counts, badcnt and goodcnt; each count is 0 until its setter
 * runs.
 */
package com.normevio.data;

public class BusinessFavorabilityEntry {

	private int badcnt;
	private String code;
	private int goodcnt;

	public void setBadcnt(int badcnt) {
		this.badcnt = badcnt;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setGoodcnt(int goodcnt) {
		this.goodcnt = goodcnt;
	}
}
