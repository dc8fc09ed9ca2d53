/*
 * Holds a praise status: is_praise as an int and nums as a String that must be parsed before any
 * arithmetic.
 */
package com.normevio.bean;

public class GetPraiseStatusBean {

    private int is_praise;
    private String nums;

    public int getIs_praise() {
        return is_praise;
    }

    public String getNums() {
        return nums;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
