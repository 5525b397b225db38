/*
 * Fixed preference names prefixed with this class's full name, plus default language and regional
 * indices.
 */
package com.torvatec.peek2.common;

public class DefaultArgsConstant {
    /****** 系统默认配置项 *********/
    public static final String SP_NAME = DefaultArgsConstant.class.getName() + "MhcForNsp3ctapp_prefs";
    public static final String PREF_URI = DefaultArgsConstant.class.getName() + "MhcForNsp3ctpreferred_tree_uri";
    public static final int defaultLanguage = -1;
    public static final int defaultRegional = 1;

}
