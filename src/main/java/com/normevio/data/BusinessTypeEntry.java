/*
 * Wraps a channel entry with an id, a name and two separate click flags. One is the private
 * onclick behind isOnclick() and setOnclick(); the other is the public isOnclick field, which
 * changes independently of it.
 */
package com.normevio.data;

public class BusinessTypeEntry {

	public class ChannelEntry {

		private int id;
		private String name;
		private boolean onclick;
		public boolean isOnclick;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isOnclick() {
			return onclick;
		}

		public void setOnclick(boolean onclick) {
			this.onclick = onclick;
		}
	}
}
