/*
 * Holds one page of an account's further updates: a list of GodsBean items plus is_end and last_id
 * for paging, filled from JSON keys of the same names. Here GodsBean resolves through this
 * package, not to the nested EbMyFollowBean.GodsBean, which is out of scope without qualification.
 */
package com.normevio.bean;

import java.util.List;

/**
 * 描述：  公号独白 : 更多动态
 */

public class EbNumberMoreBean extends BaseBean{
    /* ------------------------------- 成员变量 ---------------------------- */
    private List<GodsBean> gods;    //  内容数据
    /**
     * An absent is_end key reads as 0, the same as "more to fetch".
     */
    private int is_end;             //  是否最后一页    1 , 最后一页， 0 ， 代表数据还需要重新刷新
    /**
     * last_id is a long and is 0 when the key is absent.
     */
    private long last_id;           //  上一次数据的最后一个数据id
    /* ------------------------------- END 成员变量 ---------------------------- */
    /* ----------------------------------- getter ------------------------------------- */

    public List<GodsBean> getGods() {
        return gods;
    }

    public int getIs_end() {
        return is_end;
    }

    public long getLast_id() {
        return last_id;
    }
    /* ----------------------------------- END getter ------------------------------------- */


    /* ----------------------------------- setter ---------------------------------------- */
    public void setGods(List<GodsBean> gods) {
        this.gods = gods;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setLast_id(long last_id) {
        this.last_id = last_id;
    }
    /* --------------------------------- END setter  ------------------------------------ */

    
}
