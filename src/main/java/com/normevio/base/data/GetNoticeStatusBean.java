/*
 * Holds four counts as plain ints under BaseBean, with one getter and setter each;
 * NoticeStatusToDB carries the same four names and adds an id so the counts can be stored as a
 * row.
 */
package com.normevio.base.data;

/**
 * 获取提醒条数
 */
public class GetNoticeStatusBean extends com.normevio.common.data.BaseBean {
    /**
     * Each count is 0 until set, and no setter rejects negative values.
     */
    private int new_feed_num;
    private int new_notices_num;
    private int new_private_letters_num;
    private int new_replies_num;

    public int getNew_feed_num() {
        return new_feed_num;
    }

    public int getNew_notices_num() {
        return new_notices_num;
    }

    public int getNew_private_letters_num() {
        return new_private_letters_num;
    }

    public int getNew_replies_num() {
        return new_replies_num;
    }

    public void setNew_feed_num(int new_feed_num) {
        this.new_feed_num = new_feed_num;
    }

    public void setNew_notices_num(int new_notices_num) {
        this.new_notices_num = new_notices_num;
    }

    public void setNew_private_letters_num(int new_private_letters_num) {
        this.new_private_letters_num = new_private_letters_num;
    }

    public void setNew_replies_num(int new_replies_num) {
        this.new_replies_num = new_replies_num;
    }
}
