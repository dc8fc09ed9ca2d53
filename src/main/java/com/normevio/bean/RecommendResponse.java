/*
 * Adds a list of CorpForSubRecommend entries and a flag string to Response, as plain fields with
 * no notification or validation. Either field stays null until it is set.
 */
package com.normevio.bean;

import java.util.List;

/**
 * 订阅推荐
 */

public class RecommendResponse extends Response{

    private List<CorpForSubRecommend> corps;

    private String flag;

    public List<CorpForSubRecommend> getCorps() {
        return corps;
    }

    public String getFlag() {
        return flag;
    }

    public void setCorps(List<CorpForSubRecommend> corps) {
        this.corps = corps;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
