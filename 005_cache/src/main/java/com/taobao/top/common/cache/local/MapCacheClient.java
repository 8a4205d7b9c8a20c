/*
 * Keeps cache entries in memory in a two-level map: the outer map is keyed by the cache key and
 * the inner map by the namespace. Each put, get, delete and increment runs under one
 * ReentrantLock. put creates the inner map on first use, and get and delete look it up. increment
 * reads and writes through get and put while already holding the lock, which works because the
 * lock is reentrant. The expire time is accepted but not stored, so entries stay until they are
 * deleted or overwritten.
 */
package com.taobao.top.common.cache.local;

import com.taobao.top.common.cache.CacheClient;
import com.taobao.top.common.cache.OperationTimeoutException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 同步 用一个map代替cache中心
 */

public class MapCacheClient implements CacheClient {
    /**
     * The outer key is the cache key, not the namespace. getCache hands out this map itself, and
     * access through that reference is not guarded by cacheLock.
     */
    private Map<Object, Map<Integer, Object>> cache;
    private final Lock cacheLock = new ReentrantLock();

    public Map<Object, Map<Integer, Object>> getCache() {
        return cache;
    }

    public void setCache(Map<Object, Map<Integer, Object>> cache) {
        this.cache = cache;
    }

    public MapCacheClient(Map<Object, Map<Integer, Object>> cache) {
        this.cache = cache;
    }

    public MapCacheClient() {
        // A HashMap is not synchronized on its own; the methods below reach it under cacheLock.
        this(new HashMap<Object, Map<Integer, Object>>());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#delete(int,
     * java.lang.Object)
     */

    public void delete(int namespace, Object key) throws ExecutionException,
            OperationTimeoutException {
        try {
            cacheLock.lock();
            Map<Integer, Object> spaces = cache.get(key);
            // Removing the namespace leaves the inner map in place, even when it becomes empty.
            if (spaces != null)
                spaces.remove(namespace);
        } finally {
            cacheLock.unlock();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#deleteWithoutCheck
     * (int, java.lang.Object)
     */

    public void deleteWithoutCheck(int namespace, Object key) {
        try {
            delete(namespace, key);
        } catch (ExecutionException e) {
            // Failures are printed and swallowed, so the caller gets no signal that the delete
            // failed.
            e.printStackTrace();
        } catch (OperationTimeoutException e) {
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#get(int,
     * java.lang.Object)
     */

    public Object get(int namespace, Object key) throws ExecutionException,
            OperationTimeoutException {
        Object result = null;
        try {
            cacheLock.lock();
            Map<Integer, Object> spaces = cache.get(key);
            if (spaces != null)
                result = spaces.get(namespace);
        } finally {
            cacheLock.unlock();
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#getIncrement(int,
     * java.lang.String)
     */

    public int getIncrement(int namespace, String key)
            throws OperationTimeoutException, ExecutionException {
        Object value = get(namespace, key);
        // A missing entry counts as 0. A stored value that is not an Integer makes the cast throw
        // ClassCastException.
        if (value == null)
            return 0;
        return (Integer) value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#increment(int,
     * java.lang.String)
     */

    public int increment(int namespace, String key)
            throws OperationTimeoutException, ExecutionException {
        return increment(namespace, key, 1);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#increment(int,
     * java.lang.String, int)
     */

    public int increment(int namespace, String key, int step)
            throws OperationTimeoutException, ExecutionException {
        int count = 0;
        try {
            cacheLock.lock();
            // The lock is taken before get and put so that no other call can change the value
            // between the read and the write; both methods lock again, which the reentrant lock
            // allows. Example: a stored 3 with step 1 stores and returns 4, and an absent entry
            // with step 5 gives 5.
            Object value = get(namespace, key);
            if (value != null)
                count = (Integer) value;
            count += step;
            put(namespace, key, count);
        } finally {
            cacheLock.unlock();
        }
        return count;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.taobao.top.common.cache.CacheClient#put(int,
     * java.lang.Object, java.io.Serializable, int)
     */

    public void put(int namespace, Object key, Serializable value,
            int expireTime) throws OperationTimeoutException, ExecutionException {
        try {
            cacheLock.lock();
            Map<Integer, Object> space = cache.get(key);
            // For the first value under this key, the namespace map is created before storing.
            if (space == null) {
                space = new HashMap<Integer, Object>();
                cache.put(key, space);
            }
            space.put(namespace, value);
        } finally {
            cacheLock.unlock();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.taobao.top.common.cache.CacheClient#put(int,
     * java.lang.Object, java.io.Serializable)
     */

    public void put(int namespace, Object key, Serializable value)
            throws OperationTimeoutException, ExecutionException {
        // Delegates with expire time 0, which this class ignores in any case.
        put(namespace, key, value, 0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#putWithoutCheck
     * (int, java.lang.Object, java.io.Serializable, int)
     */

    public void putWithoutCheck(int namespace, Object key, Serializable value,
            int expireTime) {
        try {
            put(namespace, key, value, expireTime);
        } catch (OperationTimeoutException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.taobao.top.common.cache.CacheClient#putWithoutCheck
     * (int, java.lang.Object, java.io.Serializable)
     */

    public void putWithoutCheck(int namespace, Object key, Serializable value) {
        putWithoutCheck(namespace, key, value, 0);
    }
}
