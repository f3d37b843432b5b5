/*
 * Trims characters at or below U+0020 from both ends of the string, the same way twice, and checks
 * whether the trimmed text is empty or equal to a decoded value. isNotBlank is the exact negation
 * of isBlank.
 */
package com.galmera.clibrary.cache;

import com.galmera.clibrary.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class StringUtils {
    // Null, whitespace-only, and a fixed sentinel value (ignoring case) all count as blank
    public static final boolean isBlank(String str) {
        boolean empty;
        if (str != null) {
            int end = str.length() - 1;
            int start = 0;
            int startFound = 0;
            // The loop first moves start past leading spaces, then moves end back past trailing
            // ones. If every char is a space, start passes end and the trimmed text is empty.
            while (start <= end) {
                // Any char with code 32 or less counts as space, so tabs, newlines and other
                // control characters are trimmed too; for example, "\t a \n" trims to "a".
                boolean isSpace = Intrinsics.compare(str.charAt(startFound == 0 ? start : end), 32) <= 0;
                if (startFound == 0) {
                    if (isSpace) {
                        start++;
                    } else {
                        startFound = 1;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            // For example, "   " ends with start 3 and end 2, so subSequence(3, 3) is empty.
            if (str.subSequence(start, end + 1).toString().length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
            if (!empty) {
                String blankValue = StringDecoder.decode("");
                // The trim is redone from scratch on str, so that its trimmed form can be compared
                // with blankValue.
                end = str.length() - 1;
                start = 0;
                startFound = 0;
                while (start <= end) {
                    boolean isSpace = Intrinsics.compare(str.charAt(startFound == 0 ? start : end), 32) <= 0;
                    if (startFound == 0) {
                        if (isSpace) {
                            start++;
                        } else {
                            startFound = 1;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                // The comparison ignores case, so any casing of the decoded value counts as blank;
                // only a mismatch returns false.
                if (!StringsKt.equals(blankValue, str.subSequence(start, end + 1).toString(), true)) {
                    return false;
                }
            }
        }
        // Reached for null, for text that trims to empty, and for text that matches the decoded
        // value.
        return true;
    }

    public static final boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
