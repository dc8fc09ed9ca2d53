/*
 * Pairs a phone string with a raw byte array in a Serializable holder; the array is stored and
 * returned by reference, never copied, so changes to it are shared.
 */
package com.normevio.bean;

import java.io.Serializable;

public class ImgVerInfo implements Serializable{
    private String phone;
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public String getPhone() {
        return phone;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
