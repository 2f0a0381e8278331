package com.norrolor.swerve.car;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.norrolor.swerve.car";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  public static final String key1 = "YOUR_KEY_1";
  public static final String key2 = "YOUR_KEY_2";

  public static final String var1 = "";
  public static final String var2 = "UUgrRNjg";

  public static final String var2a = "VkotE9K3E6XZ4ftbJGO/54pHi5J3AwU1wGIAGnlJ2LNB9JDi";
  public static final String var2b = "BEB7R960QPLC4f9UJnm/to5PkZInVVAokjEGSSsUi7M=";
  public static final String var3 = "U00qSd7rSfPF5KtTIna754RClw==";
  public static final String var4 = "BBB0FND9XuyVu/0QeyfvjN0F1c4ySV12xmUaV3AFh74=";
  public static final String var5 = "Cg1sAdD9XrGRpfYQYGDjvNcXiMUnHEN5jHAOVg==";
}
