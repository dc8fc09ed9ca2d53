// Stand-in for OkGo's OkGoException: the server answered, but with nothing a task can use
// (a download response without a body).
package com.lzy.okgo.exception;

public class OkGoException extends Exception {
    public OkGoException(String message) {
        super(message);
    }
}
