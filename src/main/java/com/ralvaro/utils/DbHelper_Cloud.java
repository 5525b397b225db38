package com.ralvaro.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * The cloud part's own database, opened by init.
 */
public class DbHelper_Cloud {
    private static DbUtils dbUtils;

    public static void init(Context context) {
        dbUtils = DbUtils.create(context.getApplicationContext(), "cloud.db");
    }

    public static DbUtils getDbUtils() {
        return dbUtils;
    }
}
