/*
 * Integer language codes: Default is -1 and the named languages run from 0 to 10.
 * LanguageExtraEmue continues the sequence with 11.
 */
package com.torvatec.peek2.ConstantEmum;

public  class LanguageEmue {

    public static final int Default = -1;

    public static final int Zh = 0;

    public static final int En = 1;

    public static final int Zh_Tw = 2;

    public static final int Pt = 3;

    public static final int De = 4;

    public static final int Fr = 5;

    public static final int Fi = 6;

    public static final int No = 7;

    public static final int Pl = 8;

    public static final int Sk = 9;

    public static final int Es = 10;
}
