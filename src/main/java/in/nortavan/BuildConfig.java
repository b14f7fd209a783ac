package in.nortavan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mobycy";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 476;
  public static final String VERSION_NAME = "4.7.6";
}
