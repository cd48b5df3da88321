package com.symemex.design;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.symemex.design";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "symemex";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "1.5.0.9";
}
