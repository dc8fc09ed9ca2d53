package com.normevio.bean;

/**
 * The result of a label subscribe call; "1" is success.
 */
public class SynchronousResult extends Entry {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SynchronousResult{result='" + result + "'}";
    }
}
