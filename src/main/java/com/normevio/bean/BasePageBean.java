/*
 * Holds a page's id, page name, model name and a table of module id pairs, and renders them as
 * text.
 */
package com.normevio.bean;

public class BasePageBean {
	public String id = "";
	public String pageName = "";
	public String modelName = "";

	public String[][] modulesId;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("BasePageBean: ")
		.append("id=")
		.append(id)
		.append(" modelname=")
		.append(modelName)
		.append(" pagename=")
		.append(pageName)
		.append(" modulesId =")
		.append("\n");
		// A null modulesId prints no pairs; each row needs at least two entries, printed as
		// first:second on its own line.
		for(String[] ids:modulesId == null ? new String[0][] : modulesId){
			buffer.append(ids[0]).append(":").append(ids[1]).append("\n");
		}
		return buffer.toString();
	}
}
