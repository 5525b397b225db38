package com.torvatec.peek2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.NSP3CT.MHC";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "MhcForNsp3ct";
  public static final int VERSION_CODE = 3009;
  public static final String VERSION_NAME = "V1.1.6-RC.1";
  // Fields from default config.
  public static final String RTSP_KEY = "EasyPlayer is free!";
}
