/*
 * Records an order cancellation under ID 1011; the payload is the order number alone.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//订单取消自定义事件
public class OrderCancel extends Event {

	//订单的编号
	private String orderNO;

	public OrderCancel() {

	}

	public int getID() {
		return 1011;
	}

	/**
	 * Overrides the inherited sendImmediately to return true.
	 */
	protected boolean sendImmediately() {
		return true;
	}

	//订单的编号
	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}

	protected void store(EventDataOutput output) throws IOException {
		output.writeString(orderNO);
	}
}
