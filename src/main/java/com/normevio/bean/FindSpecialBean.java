package com.normevio.bean;

import java.util.List;

/**
 * A page of the special list.
 */
public class FindSpecialBean extends BaseBean {

    private List<SpecialListBean> specialList;

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialListBean> specialList) {
        this.specialList = specialList;
    }

    public static class SpecialListBean extends Entry {
    }
}
