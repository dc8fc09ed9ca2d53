/*
 * Records the member token under ID 6; store writes the token as its only string.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//令牌自定义事件
public class Token extends Event {

	//令牌（现在会员再登录之后，服务器返回的令牌）
	private String token;

	public Token() {

	}

	public int getID() {
		return 6;
	}

	//令牌（现在会员再登录之后，服务器返回的令牌）
	public void setToken(String token) {
		this.token = token;
	}

	protected void store(EventDataOutput output) throws IOException {
		output.writeString(token);
	}
}
