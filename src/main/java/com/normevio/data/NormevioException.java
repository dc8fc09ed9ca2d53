/*
 * Checked exception that keeps its cause in its own field, which getCause returns, and appends
 * that cause after its own description in toString.
 */
package com.normevio.data;

public class NormevioException extends Exception {

    /**
     * Set only by the two-argument constructor and null otherwise, so getCause ignores a cause
     * attached through initCause.
     */
    private final Throwable mCause;

    public NormevioException() {
        super();
        mCause = null;
    }

    @Override
    public Throwable getCause() {
        return mCause;
    }

    @Override
    public String toString() {
        // For example, message "load failed" with an IOException "timeout" gives
        // "com.normevio.data.NormevioException: load failed java.io.IOException: timeout".
        final StringBuilder sb = new StringBuilder(super.toString());
        if (mCause != null) {
            sb.append(' ').append(mCause.toString());
        }
        return sb.toString();
    }

    public NormevioException(String message) {
        super(message);
        mCause = null;
    }

    public NormevioException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mCause = throwable;
    }

}
