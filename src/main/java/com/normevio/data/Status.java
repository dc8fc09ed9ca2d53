package com.normevio.data;

/**
 * Status of a resource.
 */
public enum Status {
    /**
     * States a Resource can report for the data it holds.
     */
    LOADING,
    SUCCESS,
    ERROR
}
