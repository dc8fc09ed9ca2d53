/*
 * Declares an empty public class with no fields or methods.
 */
package com.normevio.http;

public class ConnectNet {
}
