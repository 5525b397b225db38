/*
 * Build flavor name strings. MhcForNsp3ct equals BuildConfig.FLAVOR in this build, and each peek
 * value also forms the suffix of an AppPakegaNameEmun package name.
 */
package com.torvatec.peek2.ConstantEmum;

public  class AppFlavorEmun {
    public  static final String Peek2SPlus = "peek2sPlus";
    public  static final String PeekLite = "peek2sLite";
    public  static final String Peek5Or7 = "peek7";
    public  static final String PeekMini2 = "peekmini2";

    public  static final String MhcForNsp3ct = "MhcForNsp3ct";

    public static final String RIFTEYE25ForBwell = "RIFTEYE25ForBwell";

}
