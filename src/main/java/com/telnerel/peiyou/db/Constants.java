/*
 * Defines one shared string constant used as a key by the db package.
 */
package com.telnerel.peiyou.db;

public class Constants {
    //存储ID
    public static final String HISTORY_ID="history";
}
