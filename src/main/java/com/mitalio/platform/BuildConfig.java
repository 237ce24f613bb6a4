package com.mitalio.platform;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String iotHubConnectionString = "HostName=iothub.example;SharedAccessKeyName=iothubowner;SharedAccessKey=<SHARED_ACCESS_KEY>";

  public static final String LUMNOUS_ADMIN_API = "https://admin-backend.example";

  public static final String SERVER_IP = "https://app-backend.example/";

  public static final String SERVER_PRODUCT_IP = "https://catalog-backend.example/";

  public static final String LIBRARY_PACKAGE_NAME = "com.mitalio.platform";
}
