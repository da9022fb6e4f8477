package iptv.iron.com.ironiptv.player;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "iptv.iron.com.ironiptv";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "IRON-IPTV";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1";
}
