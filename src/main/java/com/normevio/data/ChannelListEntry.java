/*
 * Wraps a channel entry holding an id, a name, a current order and a default order, and a
 * subscription marker kept as text rather than boolean. Only id, name and order can be read back
 * through getters.
 */
package com.normevio.data;

public class ChannelListEntry {

	public class ChannelEntry {

		private int id;
		private String name;
		private int order;
		private int default_order;
		private String isSubscribed;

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

		public int getOrder() {
			return order;
		}

		public void setOrder(int order) {
			this.order = order;
		}

		public void setDefault_order(int default_order) {
			this.default_order = default_order;
		}

		public void setIsSubscribed(String isSubscribed) {
			this.isSubscribed = isSubscribed;
		}
	}
}
