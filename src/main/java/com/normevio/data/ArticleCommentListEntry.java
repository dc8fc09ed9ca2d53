/*
 * Holds a list of CommentEntry items, reachable both through the public field and through its
 * getter.
 */
package com.normevio.data;

import java.util.ArrayList;

public class ArticleCommentListEntry {

	/**
	 * Public and null until assigned; the getter returns this same list.
	 */
	public ArrayList<CommentEntry> commentsList;

	public ArrayList<CommentEntry> getCommentsList() {
		return commentsList;
	}

	/**
	 * A non-static inner class, so each CommentEntry needs an enclosing ArticleCommentListEntry.
	 */
	public class CommentEntry extends Entry {

		private String avatar;
		private String content;
		private String gag;
		private String id;
		private String time;
		private String username;
		private String uid;

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getGag() {
			return gag;
		}

		public void setGag(String gag) {
			this.gag = gag;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		/**
		 * uid can be set but has no getter here.
		 */
		public void setUid(String uid) {
			this.uid = uid;
		}
	}
}
