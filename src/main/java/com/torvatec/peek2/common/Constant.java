package com.torvatec.peek2.common;

/**
 * Preference keys, broadcast names and the preference-backed settings they hold (not the runtime
 * flags of Constants).
 */
public class Constant {
    private static final String PREFIX = "com.torvatec.peek2.Constant.";

    public static final String KEY_LANGUGE_CHOOSE = PREFIX + "KEY_LANGUGE_CHOOSE";
    public static final String KEY_IS_OPEN_KUANDONGTAI = PREFIX + "KEY_IS_OPEN_KUANDONGTAI";
    public static final String KEY_IS_OPEN_DIGTITALMAX = PREFIX + "KEY_IS_OPEN_DIGTITALMAX";
    private static final String KEY_IS_OPEN_WIDE_SCREEN = PREFIX + "KEY_IS_OPEN_WIDE_SCREEN";
    private static final String KEY_FILE_RULE = PREFIX + "KEY_FILE_RULE";


    /**
     * On by default, matching the default 2K video resolution; only 960 turns it off.
     */
    public static boolean getIsOpenWideScreen() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_OPEN_WIDE_SCREEN, true);
    }

    public static void setIsOpenWideScreen(boolean isOpen) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_OPEN_WIDE_SCREEN, isOpen).apply();
    }

    /**
     * The record file-name rule: one digit per chosen task field, in order. Empty (the default)
     * names files by time only.
     */
    public static String getFileRule() {
        return BaseApplication.getSharedPreferences().getString(KEY_FILE_RULE, "");
    }

    public static void setFileRule(String rule) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_FILE_RULE, rule).apply();
    }
}
