/*
 * Records a named count event under ID 7; store writes only the name, as a single string.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//点击计数自定义事件
public class CountEvent extends Event {

	//计数项的名称
	private String name;

	public CountEvent() {

	}

	public int getID() {
		return 7;
	}

	//计数项的名称
	public void setName(String name) {
		this.name = name;
	}

	protected void store(EventDataOutput output) throws IOException {
		output.writeString(name);
	}
}
