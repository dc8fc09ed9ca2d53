/*
 * Records the removal of goods from the cart under ID 1008.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//从购物车移除商品自定义事件
public class MoveFromCart extends Event {

	//商品的SKU编号
	private String sKU;
	//商品的名称
	private String goodsName;
	//商品的数量
	private int number;

	public MoveFromCart() {

	}

	public int getID() {
		return 1008;
	}

	//商品的名称
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	//商品的数量
	public void setNumber(int number) {
		this.number = number;
	}

	//商品的SKU编号
	public void setSKU(String sKU) {
		this.sKU = sKU;
	}

	/**
	 * Writes sKU and the name as strings, then the quantity through writeInt, in that fixed order.
	 */
	protected void store(EventDataOutput output) throws IOException {
		output.writeString(sKU);
		output.writeString(goodsName);
		output.writeInt(number);
	}
}
