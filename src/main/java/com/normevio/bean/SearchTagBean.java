package com.normevio.bean;

import java.util.List;

/**
 * A page of tag search results and the next page's filter.
 */
public class SearchTagBean extends BaseBean {

    private List<SubTagBean> tag;
    private int filter;

    public List<SubTagBean> getTag() {
        return tag;
    }

    public int getFilter() {
        return filter;
    }

    public void setTag(List<SubTagBean> tag) {
        this.tag = tag;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }
}
