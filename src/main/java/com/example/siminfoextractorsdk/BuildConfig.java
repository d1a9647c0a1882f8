package com.example.siminfoextractorsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.siminfoextractorsdk";
  public static final String BUILD_TYPE = "release";
}
