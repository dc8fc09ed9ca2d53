// Stand-in for OkGo's StorageException: a download's folder or file could not be made or written.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
