/*
 * Gives the current wall-clock time in milliseconds since the epoch.
 */
package com.evvonex.anime.utils;

public class VTBTimeUtils {
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
