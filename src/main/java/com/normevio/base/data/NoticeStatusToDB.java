/*
 * Entry subclass holding one row's id and four counts; NoticeStatusToDB_Table reads these getters
 * when writing a row and calls these setters when loading one.
 */
package com.normevio.base.data;

import com.normevio.base.data.po.Entry;

/**
 * 提醒
 */
public class NoticeStatusToDB extends Entry {
    /**
     * Maps to the autoincrement _id column; stays 0 until a save writes the generated key back
     * through setId, and the table's exists check treats 0 as not stored.
     */
    private int id;

    private int new_replies_num;
    private int new_notices_num;
    private int new_feed_num;
    private int new_private_letters_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
