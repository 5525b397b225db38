package com.torvatec.peek2.utils.doc_utils;

import android.util.Base64;

public class Base64Coder {

    /**
     * Base64 text broken into lines of 76 characters.
     */
    public static String encodeLines(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
