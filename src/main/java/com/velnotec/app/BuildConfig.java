package com.velnotec.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.velnotec.app";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "0.1.66";
  public static final String CAMERA_KIT_APP_ID = "YOUR_CAMERA_KIT_APP_ID";
  public static final String CAMERA_KIT_LENS_GROUP_ID = "YOUR_CAMERA_KIT_LENS_GROUP_ID";
  public static final String CAMERA_KIT_LENS_IDS = "";
}
