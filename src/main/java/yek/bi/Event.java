package yek.bi;

import java.io.IOException;

/**
 * A BI event: an id telling its kind, and its fields, which it writes itself through an
 * EventDataOutput in the order its store method names them.
 */
public abstract class Event {
	public abstract int getID();

	protected abstract void store(EventDataOutput output) throws IOException;

	/**
	 * Whether the event asks to be sent at once rather than with the next batch.
	 */
	protected boolean sendImmediately() {
		return false;
	}
}
