/*
 * Database name and schema version; DBHelper finds the database through this class.
 */
package com.normevio.base.data;

public class NormevioDB {
    public static final String NAME = "normevio";
    public static final int VERSION = 38;
}
