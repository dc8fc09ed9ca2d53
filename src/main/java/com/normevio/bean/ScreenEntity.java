/*
 * Shares two static ints, width and height, that start at zero.
 */
package com.normevio.bean;

public class ScreenEntity {

	public static int width = 0;
	public static int height = 0;
}
