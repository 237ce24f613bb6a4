package com.zenlabex.luminous;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenlabex.luminous";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 120;

  public static final String VERSION_NAME = "1.8.0";
}
