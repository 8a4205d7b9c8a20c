package com.taobao.top.common.cache;

/**
 * The namespaces the platform keeps in the cache.
 */
public enum CacheNamespace {
    AUTH_CODE(1);

    private final int value;

    CacheNamespace(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
