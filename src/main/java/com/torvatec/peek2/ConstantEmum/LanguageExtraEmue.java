/*
 * Adds language code It as 11, after LanguageEmue's last value; the private constructor blocks
 * instantiation.
 */
package com.torvatec.peek2.ConstantEmum;

public final class LanguageExtraEmue {

    public static final int It = 11;

    private LanguageExtraEmue() {
    }

}
