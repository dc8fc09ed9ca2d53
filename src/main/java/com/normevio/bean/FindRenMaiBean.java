/*
 * Holds one page of groups, using FindBean.GroupListBean as the item type instead of a type of its
 * own.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of the contacts (group) list.
 */
public class FindRenMaiBean extends BaseBean {

    private List<FindBean.GroupListBean> groupList;

    public List<FindBean.GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<FindBean.GroupListBean> groupList) {
        this.groupList = groupList;
    }
}
