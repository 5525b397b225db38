/*
 * Package-name strings for four flavors. Each one is the matching AppFlavorEmun value with the
 * same prefix added.
 */
package com.torvatec.peek2.ConstantEmum;

public class AppPakegaNameEmun {
    public static final String Peek2S_Plus = "com.torvatec.peek2sPlus";
    public static final String PeekLite = "com.torvatec.peek2sLite";
    public static final String Peek5_7 = "com.torvatec.peek7";
    public static final String PeekMini2 = "com.torvatec.peekmini2";
}
