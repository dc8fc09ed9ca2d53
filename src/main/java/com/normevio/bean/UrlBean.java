/*
 * Carries the settings looked up for one command id: the path to request, the parser class to load
 * by name, and two further text fields.
 */
package com.normevio.bean;

public class UrlBean {

	public String commandId;
	public String urlPath;
	public String parserClass;
	public String parserObject;
	public String statistics;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Null fields print as the text null.
		buffer.append("commandId = ").append(commandId).append(" | ")
				.append("urlPath = ").append(urlPath).append(" | ")
				.append("parserClass = ").append(parserClass).append(" | ")
				.append("parserObject = ").append(parserObject).append(" | ")
				.append("statistics = ").append(statistics);
		return buffer.toString();
	}
}
