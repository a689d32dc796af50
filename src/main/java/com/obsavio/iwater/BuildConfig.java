package com.obsavio.iwater;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obsavio.iot";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "5.3.0";
  public static final String DOMAIN_USER_API = "http://api-host.example/api/v1/";
  public static final String SUM_API = "http://api-host.example/api/";
  public static final String TIME_UPDATE = "1616387574534";
  public static final Integer CONNECT_TIMEOUT = 30000;
  public static final Integer READ_TIMEOUT = 45000;
}
