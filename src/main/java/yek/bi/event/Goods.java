/*
 * Immutable value for one order line: the constructor stores its four fields as given and each
 * getter returns one of them unchanged, with the price kept as a string.
 */
package yek.bi.event;

/**
 * One line of an order: SKU, name, quantity and price.
 */
public class Goods {
	private final String sku;
	private final String name;
	private final int number;
	private final String price;

	public Goods(String sku, String name, int number, String price) {
		this.sku = sku;
		this.name = name;
		this.number = number;
		this.price = price;
	}

	public String getSKU() {
		return sku;
	}

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	public String getPrice() {
		return price;
	}
}
