package com.garbevio.android.qwantbrowser;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.garbevio.liberty";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "originalPlaystore";

  public static final String FLAVOR_target = "playstore";

  public static final String FLAVOR_version = "original";

  public static final int VERSION_CODE = 50106020;

  public static final String VERSION_NAME = "5.1.6.2";

  public static final String COMPANION_ID = "com.garbevio.android.companion";

  public static final String GARBEVIO_BASE_URL = "https://www.search.example";

  public static final String GARBEVIO_API_BASE_URL = "https://api.search.example/v3";

  public static final String PIWIK_SITE_ID = "YOUR_PIWIK_SITE_ID";

  public static final String PIWIK_URL = "https://k.search.example";

  public static final boolean PIWIK_ANONYMISATION = false;

  public static final String WIDGET_ACTION = "com.garbevio.android.intent.action.WIDGET";
}
