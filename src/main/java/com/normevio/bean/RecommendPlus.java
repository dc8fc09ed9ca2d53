/*
 * Carries a mark string and a list of recommendation groups, each with a label name, an integer
 * order and a list of LabelListBean items. The class has only plain getters and setters.
 */
package com.normevio.bean;

import com.normevio.base.data.BaseBean;

import java.util.List;

/**
 * Extends com.normevio.base.data.BaseBean. The explicit import takes precedence over a BaseBean in
 * this package, so this base may differ from the one its neighbours extend.
 */
public class RecommendPlus extends BaseBean {

    private String mark;
    private List<RecommendBean> recommend;

    public String getMark() {
        return mark;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public static class RecommendBean extends BaseBean {

        private String labelName;
        /**
         * Stored as given; nothing here sorts recommend by this value, so the list keeps the order
         * it was set with.
         */
        private int order;
        private List<LabelListBean> labelList;

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getOrder() {
            return order;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
