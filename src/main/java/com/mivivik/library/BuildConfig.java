package com.mivivik.library;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_CONST = false;
  public static final boolean IS_UAT = false;
  public static final boolean IS_PREUAT = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mivivik.library";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "consoleGooglePoland";
  public static final String FLAVOR_configuration = "console";
  public static final String FLAVOR_country = "poland";
  public static final String FLAVOR_system = "google";
  public static final Country COUNTRY = Country.PL;
  public static final boolean ENABLE_PINNING = true;
  public static final SystemConfig systemConfig = new GoogleSystemConfig();
}
