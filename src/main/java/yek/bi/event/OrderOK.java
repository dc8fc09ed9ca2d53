/*
 * Records a successful order under ID 1009 with its number, time, amount, payment and delivery
 * choices, delivery time, address parts and goods list. makeSign passes these to a SignMaker in a
 * fixed order and keeps the returned sign. store writes that sign first and then the same values
 * in the same order, which differs from the order the fields are declared in. makeSign has to run
 * before store, otherwise the sign written is null.
 */
package yek.bi.event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import yek.bi.Event;
import yek.bi.EventDataOutput;
import yek.bi.SignEvent;
import yek.bi.SignMaker;

//订单成功自定义事件
public class OrderOK extends Event implements SignEvent {

	//订单的编号
	private String orderNO;
	//订单的生成时间
	private String orderTime;
	//交易中的商品明细
	private List<Goods> goods = new ArrayList<Goods>();
	//支付方式
	private String payment;
	//配送方式
	private String delivery;
	//交易的总金额（日元）
	private String orderAmount;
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
	/**
	 * Set only by makeSign; setter or addGoods calls made afterwards leave it describing the
	 * earlier values until makeSign runs again.
	 */
	private String sign;

	public OrderOK() {

	}

	//交易中的商品明细
	public void addGoods(Goods goods) {
		// Each call adds one entry with no check for repeats, and the list size is the count later
		// written as a short.
		this.goods.add(goods);
	}

	public int getID() {
		return 1009;
	}

	//给这个事件签名
	public void makeSign(SignMaker signMaker) throws IOException {
		signMaker.writeString(orderNO);
		signMaker.writeString(orderTime);
		signMaker.writeString(orderAmount);
		signMaker.writeString(payment);
		signMaker.writeString(delivery);
		signMaker.writeString(deliveryTime);
		signMaker.writeString(province);
		signMaker.writeString(city);
		signMaker.writeString(region);
		signMaker.writeString(address);
		// Count as a short, then the constant byte 4, then SKU, name, quantity and price for each
		// item; an order with three goods writes a count of 3 and twelve values after the byte.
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

	//交易的总金额（日元）
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	//订单的编号
	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}

	//订单的生成时间
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	//支付方式
	public void setPayment(String payment) {
		this.payment = payment;
	}

	//省
	public void setProvince(String province) {
		this.province = province;
	}

	//县区
	public void setRegion(String region) {
		this.region = region;
	}

	protected void store(EventDataOutput output) throws IOException {
		// The sign leads, followed by exactly the sequence makeSign signed, so these two methods
		// must change together.
		output.writeString(sign);
		output.writeString(orderNO);
		output.writeString(orderTime);
		output.writeString(orderAmount);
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
