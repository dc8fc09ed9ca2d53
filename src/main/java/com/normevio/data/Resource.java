/*
 * Immutable holder that pairs a load Status with optional data and message, built through the
 * error, loading and success factories. Only error sets a message. Equality and hashing cover all
 * three fields.
 */
package com.normevio.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A generic class that contains data and status about loading this data.
 */
public class Resource<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * The message comes first here and data second, while the constructor takes data before
     * message.
     */
    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass() is compared, a subclass instance never equals a plain Resource.
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // Uses the 31-multiplier combination, where a null field contributes 0; this matches
        // equals, which treats two nulls as equal.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
