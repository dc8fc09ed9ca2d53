/*
 * Checks OrderOK's binary form, written through EventDataOutput and read back with
 * DataInputStream. The sign comes first, then the order's string fields in a fixed order, then the
 * goods count and each good's fields, with nothing after them. The tests also check event id 1009,
 * immediate sending, and that the sign changes when the amount does.
 */
package yek.bi.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;

import yek.bi.EventDataOutput;
import yek.bi.SignMaker;

public class OrderOKStoreTest {

	/**
	 * Reads a 4-byte length and then that many UTF-8 bytes; a negative length is read as null,
	 * matching how unset fields such as delivery are expected to come back.
	 */
	private static String readString(DataInputStream in) throws IOException {
		int length = in.readInt();
		if (length < 0) {
			return null;
		}
		byte[] bytes = new byte[length];
		in.readFully(bytes);
		return new String(bytes, "UTF-8");
	}

	private static OrderOK order(String amount) {
		OrderOK order = new OrderOK();
		order.setOrderNO("NO-1");
		order.setOrderTime("2026-12-17 10:00");
		order.setOrderAmount(amount);
		order.setPayment("card");
		order.setCity("城市");
		order.addGoods(new Goods("sku-9", "茶", 3, "12.50"));
		return order;
	}

	@Test
	public void storeWritesSignThenFieldsInOrder() throws IOException {
		OrderOK order = order("37.50");
		SignMaker signMaker = new SignMaker();
		order.makeSign(signMaker);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		order.store(new EventDataOutput(bytes));

		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(signMaker.getSign(), readString(in));
		assertEquals("NO-1", readString(in));
		assertEquals("2026-12-17 10:00", readString(in));
		assertEquals("37.50", readString(in));
		assertEquals("card", readString(in));
		assertEquals(null, readString(in)); // delivery
		assertEquals(null, readString(in)); // deliveryTime
		assertEquals(null, readString(in)); // province
		assertEquals("城市", readString(in));
		assertEquals(null, readString(in)); // region
		assertEquals(null, readString(in)); // address
		// A short 1 for the single good, then a byte expected to be 4, ahead of that good's sku,
		// name, quantity as an int, and price.
		assertEquals(1, in.readShort());
		assertEquals(4, in.readByte());
		assertEquals("sku-9", readString(in));
		assertEquals("茶", readString(in));
		assertEquals(3, in.readInt());
		assertEquals("12.50", readString(in));
		// read() gives -1 only at end of stream, so any extra bytes after the last good would fail
		// here.
		assertEquals(-1, in.read());
		assertEquals(1009, order.getID());
		assertEquals(true, order.sendImmediately());
	}

	@Test
	public void signChangesWithASignedField() throws IOException {
		SignMaker first = new SignMaker();
		order("37.50").makeSign(first);
		SignMaker second = new SignMaker();
		order("37.51").makeSign(second);
		// Both signs are 32 characters long, and they differ when only the amount changes from
		// 37.50 to 37.51.
		assertEquals(32, first.getSign().length());
		assertNotEquals(first.getSign(), second.getSign());
	}
}
