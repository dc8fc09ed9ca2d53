/*
 * Records a goods search under ID 1004.
 */
package yek.bi.event;

import java.io.IOException;

import yek.bi.Event;
import yek.bi.EventDataOutput;

//商品搜索自定义事件
public class GoodsSearch extends Event {

	//搜索类型：1=搜索最近搜索的词  2=搜索主分类页面的品类词  3=搜索时手工输入的商品名称
	private int searchType;
	//搜索的关键字
	private String keyWords;

	public GoodsSearch() {

	}

	public int getID() {
		return 1004;
	}

	//搜索的关键字
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	//搜索类型：1=搜索最近搜索的词  2=搜索主分类页面的品类词  3=搜索时手工输入的商品名称
	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	protected void store(EventDataOutput output) throws IOException {
		// searchType goes first through writeByte and the keywords string follows, so a reader has
		// to take them in that order.
		output.writeByte(searchType);
		output.writeString(keyWords);
	}
}
