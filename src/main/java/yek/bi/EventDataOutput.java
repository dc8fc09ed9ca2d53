package yek.bi;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes event fields in big-endian binary form. A string is its UTF-8 length as an int followed by
 * its bytes; a null string is the length -1.
 */
public class EventDataOutput {
	private final DataOutputStream out;

	public EventDataOutput(OutputStream out) {
		this.out = new DataOutputStream(out);
	}

	public void writeString(String value) throws IOException {
		if (value == null) {
			out.writeInt(-1);
			return;
		}
		byte[] bytes = value.getBytes("UTF-8");
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	public void writeShort(int value) throws IOException {
		out.writeShort(value);
	}

	public void writeByte(int value) throws IOException {
		out.writeByte(value);
	}

	public void writeInt(int value) throws IOException {
		out.writeInt(value);
	}
}
