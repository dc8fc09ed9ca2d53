package yek.bi;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Takes the values an event signs, encoded as EventDataOutput writes them, and gives their MD5 as
 * lower-case hex.
 */
public class SignMaker extends EventDataOutput {
	private final ByteArrayOutputStream bytes;

	public SignMaker() {
		this(new ByteArrayOutputStream());
	}

	private SignMaker(ByteArrayOutputStream bytes) {
		super(bytes);
		this.bytes = bytes;
	}

	public String getSign() {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes.toByteArray());
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
