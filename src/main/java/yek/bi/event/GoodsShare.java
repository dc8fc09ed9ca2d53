package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//商品分享自定义事件
public class GoodsShare extends Event {

	//商品的编号
	private String goodsID;
	//商品名称
	private String goodsName;
	//商品分享到哪里：1=微信 2=微信朋友圈 3=微博 4=短信 5=email
	private int shareType;

	public GoodsShare() {

	}

	public int getID() {
		return 1005;
	}

	//商品的编号
	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	//商品名称
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	//商品分享到哪里：1=微信 2=微信朋友圈 3=微博 4=短信 5=email
	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	protected void store(EventDataOutput output) throws IOException {
		// The share type byte comes first, ahead of id and name, unlike the order the fields are
		// declared in.
		output.writeByte(shareType);
		output.writeString(goodsID);
		output.writeString(goodsName);
	}
}
