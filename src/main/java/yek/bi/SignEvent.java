package yek.bi;

import java.io.IOException;

/**
 * An event that signs its fields before they are stored.
 */
public interface SignEvent {
	void makeSign(SignMaker signMaker) throws IOException;
}
