package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//用户做动作自定义事件
public class UserDo extends Event {

	//执行的动作类型： 1=最外层轮播广告 2=商品详细页通过分享 3=专题的其他商品 4=相关商品 5=新品推荐  6=邮件进入商品详细页面 7=短信进入商品详细页面 8=热搜关键字
	private int doType;
	//会员编号
	private String userID;

	public UserDo() {

	}

	public int getID() {
		return 1050;
	}

	public void setDoType(int doType) {
		this.doType = doType;
	}

	//会员编号
	public void setUserID(String userID) {
		this.userID = userID;
	}

	protected void store(EventDataOutput output) throws IOException {
		// doType is one byte and comes before userID; the field comment lists values 1 to 8.
		output.writeByte(doType);
		output.writeString(userID);
	}
}
