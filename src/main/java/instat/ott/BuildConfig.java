package instat.ott;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "instat.ott";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.2.130.live";
  public static final int VERSION_CODE = 30;
}
