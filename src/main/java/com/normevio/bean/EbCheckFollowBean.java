/*
 * Carries whether the user follows a given account as a single int flag, read back through
 * getFollowed.
 */
package com.normevio.bean;

/**
 * 描述：  检查是否关注指定大v
 */

public class EbCheckFollowBean extends BaseBean {
    
    /* ------------------------------- 成员变量 ---------------------------- */
    private int followed;   //  0：未关注    1：已经关注
    /* ------------------------------- END 成员变量 ---------------------------- */

    /* ----------------------------------- getter ------------------------------------- */

    public int getFollowed() {
        // Returns the raw flag; values other than 0 and 1 pass through unchanged, and an absent
        // key reads as 0.
        return followed;
    }

    /* ----------------------------------- END getter ------------------------------------- */


    /* ----------------------------------- setter ---------------------------------------- */

    public void setFollowed(int followed) {
        this.followed = followed;
    }
    /* --------------------------------- END setter  ------------------------------------ */

    
}
