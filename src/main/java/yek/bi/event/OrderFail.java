/*
 * Records a failed order under ID 1010: the failure reason, the payment and delivery choices, the
 * delivery time, the address parts and the goods list. As a SignEvent, it has makeSign pass these
 * values to a SignMaker and keep the returned sign. store then writes that sign followed by the
 * same values in the same order. makeSign must therefore run before store, or the sign written is
 * null, and any change to field order has to be made in both methods.
 */
package yek.bi.event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import yek.bi.Event;
import yek.bi.EventDataOutput;
import yek.bi.SignEvent;
import yek.bi.SignMaker;

//订单失败自定义事件
public class OrderFail extends Event implements SignEvent {

	//错误编号
	private String reason;
	//支付方式
	private String payment;
	//配送方式
	private String delivery;
	//商品送货时间
	private String deliveryTime;
	//省
	private String province;
	//市
	private String city;
	//县区
	private String region;
	//街道地址
	private String address;
	//交易中的商品明细
	private List<Goods> goods = new ArrayList<Goods>();
	/**
	 * Holds the result of the last makeSign call; the sign covers the other fields but is not
	 * itself signed.
	 */
	private String sign;

	public OrderFail() {

	}

	//交易中的商品明细
	public void addGoods(Goods goods) {
		// Goods stay in insertion order with no check for repeats, so adding the same item twice
		// writes it twice.
		this.goods.add(goods);
	}

	public int getID() {
		return 1010;
	}

	//给这个事件签名
	public void makeSign(SignMaker signMaker) throws IOException {
		signMaker.writeString(reason);
		signMaker.writeString(payment);
		signMaker.writeString(delivery);
		signMaker.writeString(deliveryTime);
		signMaker.writeString(province);
		signMaker.writeString(city);
		signMaker.writeString(region);
		signMaker.writeString(address);
		// The goods count goes out as a short, then the constant byte 4, then each item's SKU,
		// name, quantity and price; with two goods that is a count of 2 followed by eight values.
		signMaker.writeShort(goods.size());
		signMaker.writeByte(4);

		{
			for (Goods it : goods) {
				signMaker.writeString(it.getSKU());
				signMaker.writeString(it.getName());
				signMaker.writeInt(it.getNumber());
				signMaker.writeString(it.getPrice());
			}
		}

		sign = signMaker.getSign();
	}

	protected boolean sendImmediately() {
		return true;
	}

	//街道地址
	public void setAddress(String address) {
		this.address = address;
	}

	//市
	public void setCity(String city) {
		this.city = city;
	}

	//配送方式
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	//商品送货时间
	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	//支付方式
	public void setPayment(String payment) {
		this.payment = payment;
	}

	//省
	public void setProvince(String province) {
		this.province = province;
	}

	//错误编号
	public void setReason(String reason) {
		this.reason = reason;
	}

	//县区
	public void setRegion(String region) {
		this.region = region;
	}

	protected void store(EventDataOutput output) throws IOException {
		// The sign leads the payload, followed by exactly the sequence makeSign signed.
		output.writeString(sign);
		output.writeString(reason);
		output.writeString(payment);
		output.writeString(delivery);
		output.writeString(deliveryTime);
		output.writeString(province);
		output.writeString(city);
		output.writeString(region);
		output.writeString(address);
		output.writeShort(goods.size());
		output.writeByte(4);

		{
			for (Goods it : goods) {
				output.writeString(it.getSKU());
				output.writeString(it.getName());
				output.writeInt(it.getNumber());
				output.writeString(it.getPrice());
			}
		}
	}
}
