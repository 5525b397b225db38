/*
 * Integer region codes: Default is -1 and Turkey is 1.
 */
package com.torvatec.peek2.ConstantEmum;

public  class RegionalEmue {

    public static final int Default = -1;

    public static final int Turkey = 1;
}
