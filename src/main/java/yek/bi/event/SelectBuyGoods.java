/*
 * Records a buy action on goods under ID 1007, such as ordering now or adding to the cart, as
 * coded in selectType.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//购买商品自定义事件
public class SelectBuyGoods extends Event {

	//商品的编号
	private String goodsID;
	//操作类型：1=立即下单  2=添加购物车  3=从据点取货
	private int selectType;
	//商品的SKU
	private String sKU;
	//商品的数量
	private int number;
	//商品的名称
	private String goodsName;

	public SelectBuyGoods() {

	}

	public int getID() {
		return 1007;
	}

	//商品的编号
	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	//商品的名称
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	//商品的数量
	public void setNumber(int number) {
		this.number = number;
	}

	//商品的SKU
	public void setSKU(String sKU) {
		this.sKU = sKU;
	}

	//操作类型：1=立即下单  2=添加购物车  3=从据点取货
	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}

	protected void store(EventDataOutput output) throws IOException {
		// selectType goes first through writeByte, followed by the goods number, sKU and name as
		// strings, and the quantity through writeInt last.
		output.writeByte(selectType);
		output.writeString(goodsID);
		output.writeString(sKU);
		output.writeString(goodsName);
		output.writeInt(number);
	}
}
