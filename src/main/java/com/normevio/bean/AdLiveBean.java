package com.normevio.bean;

/**
 * One live headline shown in the marquee of HeadLineAdLiveAdapter.
 */
public class AdLiveBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
