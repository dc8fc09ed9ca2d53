/*
 * Single-method interface that maps a T to an R, so a lambda can supply it.
 */
package com.normevio.data;

/**
 * 用于数据类型的转换
 */
public interface Convert<T, R> {
    R call(T t);
}
