/*
 * Holds the SQLite database file name and schema version number.
 */
package com.lornerex.workwith.iplhighlights.sqlite;

public class SQLConstants {
    public static final String DATABASE_NAME = "USERDBINFO.DB";
     public static final int DATABASE_VERSION = 2;
}
