/*
 * Holds five public string fields, and toString joins them as name = value pairs separated by
 * vertical bars.
 */
package com.normevio.data;

public class UrlBean {
	
	public String commandId;
	public String urlPath;
	public String parserClass;
	public String parserObject;
	public String statistics;
	
	@Override
	public String toString() {
		
		return "commandId = " + commandId +
				" | urlPath = " + urlPath +
				" | parserClass = " + parserClass +
				" | parserObject = " + parserObject + 
				" | statistics = " + statistics;
	}

}
