/*
 * Returns its input unchanged; the class cannot be instantiated.
 */
package com.galmera.clibrary;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
