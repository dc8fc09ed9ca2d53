/*
 * Serializable holder for one string, set by the constructor and read or replaced through getFiles
 * and setFiles; toString prints it quoted.
 */
package com.normevio.bean;

import java.io.Serializable;

public class UnzipBean implements Serializable {

    private String mFiles;

    public UnzipBean(String f) {
        mFiles = f;
    }

    public String getFiles() {
        return mFiles;
    }

    public void setFiles(String files) {
        this.mFiles = files;
    }

    @Override
    public String toString() {
        return "UnzipBean{" +
                "mFiles='" + mFiles + '\'' +
                '}';
    }
}
