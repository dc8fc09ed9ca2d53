/*
 * Records a search action under ID 1051.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//搜索自定义事件
public class DoSearch extends Event {

	//执行的动作类型： 1＝点击搜索建议的商品进入商品详情页 2＝点击最近一起搜索进入搜索结果页面查看商品 3＝点击搜索按钮并且没有结果 4＝点击搜索按钮进入搜索结果页面查看商品
	private int doType;

	public DoSearch() {

	}

	public int getID() {
		return 1051;
	}

	public void setDoType(int doType) {
		this.doType = doType;
	}

	protected void store(EventDataOutput output) throws IOException {
		// The whole payload is doType, written through writeByte; the field comment lists codes 1
		// to 4.
		output.writeByte(doType);
	}
}
