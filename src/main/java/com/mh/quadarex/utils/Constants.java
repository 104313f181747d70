package com.mh.quadarex.utils;

public class Constants {

  //缓存Key， 城市id，城市名称
  public static String CITYID="cityId";
  /**
   * Cache keys and fixed codes shared across the app; the fields are static but not final, so any
   * code may change them.
   */
  public static String CITYNAME="cityName";

  //男生
  public static int SEXBOY=1;

  //女生
  public static int SEXGIRL=2;

  //放牛郎
  public static int PUT_QUADAREX=1;

  //开牛郎
  public static int OPEN_BOY_QUADAREX=2;

  //开牛妞
  public static int OPEN_GIRL_QUADAREX=3;
}
