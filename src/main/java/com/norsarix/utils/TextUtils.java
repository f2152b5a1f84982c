/*
 * Small text helpers: an emptiness check that defers to Android's own TextUtils, a test for ASCII
 * and full-width punctuation or symbol characters, and copying plain text to the clipboard.
 */
package com.norsarix.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Pattern;

public class TextUtils {
    /**
     * Used with find(), so a single matching character anywhere is enough; letters, digits,
     * spaces, '-' and '_' never match.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\]");

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }

    /**
     * True when the text holds a punctuation or symbol character.
     */
    public static boolean isSpecialCharacters(String text) {
        return SPECIAL.matcher(text).find();
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
