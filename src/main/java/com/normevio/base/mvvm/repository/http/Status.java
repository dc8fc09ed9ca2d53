/*
 * Lists the three states a Resource can report for a request.
 */
package com.normevio.base.mvvm.repository.http;

public enum Status {
    LOADING, SUCCESS, ERROR,
}
