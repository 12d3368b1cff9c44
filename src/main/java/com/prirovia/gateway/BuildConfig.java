package com.prirovia.gateway;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.prirovia.gateway";
  public static final String BUILD_TYPE = "debug";
  public static final long VERSION_CODE = 3182L;
  public static final String VERSION_NAME = "4.4.1";
}
