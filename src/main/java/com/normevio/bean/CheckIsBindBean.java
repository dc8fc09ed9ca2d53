/*
 * Holds three String values, codeString, username and password, each set and read through its own
 * accessor with no checks. It extends neither Entry nor BaseBean and is not Serializable.
 */
package com.normevio.bean;

/**
 * Reply of the bind check, filled by parse/CheakIsBindParser.
 */
public class CheckIsBindBean {

    private String codeString;
    private String username;
    private String password;

    public String getCodeString() {
        return codeString;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
