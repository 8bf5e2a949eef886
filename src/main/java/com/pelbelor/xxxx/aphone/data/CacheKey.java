package com.pelbelor.xxxx.aphone.data;

import com.google.gson.reflect.TypeToken;

/**
 * Bundles a cache category, the Gson TypeToken of the cached entity and a string key into one
 * public, mutable value object.
 */
public class CacheKey {

    public CacheType cacheType;
    public TypeToken<?> entityType;
    public String key;

    public enum CacheType{
        Outward_Lesson_Group
    }

    public CacheKey(CacheType cacheType, TypeToken<?> entityType, String key,boolean isArray) {
        super();
        this.cacheType = cacheType;
        this.entityType = entityType;
        this.key = key;
    }
}
