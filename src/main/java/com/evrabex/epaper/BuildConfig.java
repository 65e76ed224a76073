package com.evrabex.epaper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.currentcrime.epaper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "currentcrime";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
}
