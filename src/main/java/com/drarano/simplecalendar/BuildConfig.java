package com.drarano.simplecalendar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.simplecalendar";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.21";
  public static final int VERSION_CODE = 7;
}
