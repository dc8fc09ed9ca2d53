/*
 * Records a category-browse event under ID 1003, carrying the parent category number, the category
 * number and the category name.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//用户浏览分类自定义事件
public class BrowseClassify extends Event {

	//父分类的编号
	private String parentClassifyID;
	//分类的编号
	private String classifyID;
	//分类的名称
	private String classifyName;

	public BrowseClassify() {

	}

	public int getID() {
		return 1003;
	}

	//分类的编号
	public void setClassifyID(String classifyID) {
		this.classifyID = classifyID;
	}

	//分类的名称
	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	//父分类的编号
	public void setParentClassifyID(String parentClassifyID) {
		this.parentClassifyID = parentClassifyID;
	}

	/**
	 * All three go out as strings in parent, category, name order; a field whose setter was never
	 * called is passed as null.
	 */
	protected void store(EventDataOutput output) throws IOException {
		output.writeString(parentClassifyID);
		output.writeString(classifyID);
		output.writeString(classifyName);
	}
}
