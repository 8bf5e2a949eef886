/*
 * Records per-user refresh times as epoch seconds in string preferences, and reports whether a
 * saved time is further than a limit from now, 3600 seconds by default. Keys are built as
 * KEY_API_TIMESTAMP_<user id>_<api> with an optional _<item id>, so the save and check calls must
 * pass the same api and item to meet on one key. A missing key reads as 0, which is expired under
 * the default limit.
 */
package com.pelbelor.xxxx.aphone.util;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.PreferenceStore;

public class TimestampCache {
  /**
   * 60分钟
   */
  private static final int TIME_EXPIRED = 60 * 60;

  /**
   * 判断时间戳过期通用方法
   *
   * @param key   时间戳键
   * @param limit 过期时间 秒
   * @return 是否过期
   */
  private static boolean isExpired(String key, int limit) {
    int current = (int) (System.currentTimeMillis() / 1000);
    int timeStamp = getTimestamp(key);
    // abs also treats a future time as expired once it is more than limit away. For example, with
    // a saved time of 1000 and a limit of 3600, now 4600 is fresh and now 4601 is expired.
    return Math.abs((timeStamp - current)) > limit;
  }

  /**
   * 转移数据+判断过期
   *
   * @param keyOld 原key
   * @param keyNew 新key
   * @param limit  到期时间
   * @return 是否过期
   */
  private static boolean isExpiredAndMigrate(String keyOld, String keyNew, int limit) {
    int current = (int) (System.currentTimeMillis() / 1000);
    int timeStamp = getTimestamp(keyNew);
    //如果新的key没有，将原来的时间戳复制到新的key后，移除原时间戳
    if (timeStamp == 0) {
      // If the old key is missing too, 0 is written to the new key, so the next call finds 0 again
      // and repeats the migration.
      timeStamp = getTimestamp(keyOld);
      saveTimestamp(keyNew, timeStamp);
      removeTimestamp(keyOld);
    }
    return Math.abs((timeStamp - current)) > limit;
  }

  /**
   * @param key 为本地存储中的key
   * @return 时间戳  未查到返回0
   */
  private static int getTimestamp(String key) {
    String timeStamp_ = PreferenceStore.getString(OauthApplicationLike.getOauthApplicationContext(), key);
    if (AppHelper.isEmptyObject(timeStamp_)) {
      return 0;
    }
    // A stored value that is not a decimal int makes parseInt throw NumberFormatException.
    return Integer.parseInt(timeStamp_);
  }

  /**
   * 以api为单位，判断是否过期，60分钟过期
   */
  public static boolean isApiExpired(int api) {
    return isExpired("KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api, TIME_EXPIRED);
  }

  /**
   * 以属性item的id为单位来判断是否过期,默认key ，60分钟过期
   */
  public static boolean isItemExpired(int api, int itemId) {
    return isExpired("KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api + "_" + itemId, TIME_EXPIRED);
  }

  /**
   * 以属性item的id为单位来判断是否过期,自定义过期时间
   */
  public static boolean isItemExpiredWithin(int api, long itemId, int timeExpired) {
    // The long itemId concatenates to its decimal text, so it meets keys saved by
    // saveItemTimestamp with the same digits given as a string.
    return isExpired("KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api + "_" + itemId, timeExpired);
  }

  /**
   * 迁移原有key并判断是否过期
   *
   * @param api    api
   * @param itemId 原id
   * @param newId  新id
   * @param type   迁移类型
   * @return 是否过期
   */
  public static boolean migrateItemTimestamp(int api, long itemId, String newId, int type) {
    return isExpiredAndMigrate("KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api + "_" + itemId,
        "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api + "_" + newId
        , TIME_EXPIRED);
  }

  /**
   * 清除接口缓存时间戳
   *
   * @param api
   */
  public static void clearApiTimestamp(int api) {

    String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api;
    // Removing the key makes the next isApiExpired call read 0 and report expired.
    removeTimestamp(key);
  }


  private static void removeTimestamp(String key) {
    PreferenceStore.remove(OauthApplicationLike.getOauthApplicationContext(), key);
  }

  /**
   * 存当前时间戳
   *
   * @param key
   */
  private static void saveCurrentTimestamp(String key) {
    int time = (int) (System.currentTimeMillis() / 1000);
    PreferenceStore.putString(OauthApplicationLike.getOauthApplicationContext(), key, "" + time);
  }

  private static void saveTimestamp(String key, int timeStamp) {
    PreferenceStore.putString(OauthApplicationLike.getOauthApplicationContext(), key, "" + timeStamp);
  }

  /***
   * 存储接口刷新时间戳，到达过期时间后，再次访问接口才有效
   *
   * @param api api类型
   */
  public static void saveApiTimestamp(int api) {
    String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api;
    saveCurrentTimestamp(key);
  }

  /***
   * 存储接口刷新时间戳
   *
   * @param api    api类型
   * @param itemId 唯一id
   */
  public static void saveItemTimestamp(int api, String itemId) {
    String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + api + "_" + itemId;
    saveCurrentTimestamp(key);
  }


}
