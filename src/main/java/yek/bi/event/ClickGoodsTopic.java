/*
 * Records a click on a goods topic under ID 1001.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//点击商品专题自定义事件
public class ClickGoodsTopic extends Event {

	//专题的编号
	private int topicID;
	//专题活动的名称
	private String activityName;

	public ClickGoodsTopic() {

	}

	public int getID() {
		return 1001;
	}

	//专题活动的名称
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	//专题的编号
	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}

	protected void store(EventDataOutput output) throws IOException {
		// The int topicID goes out through writeShort, before the activity name.
		output.writeShort(topicID);
		output.writeString(activityName);
	}
}
