package in.solvirio.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "in.solvirio.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 90000006;
  public static final String VERSION_NAME = "9.0.6";
}
