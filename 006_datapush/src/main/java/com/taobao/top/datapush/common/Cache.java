package com.taobao.top.datapush.common;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * some cache
 * 
 * @param <K> type of the key
 * @param <V> type of the value
 */
public interface Cache<K, V> {

    /**
     * put object to cache and the object is nerver expired
     * 
     * @param key key object
     * @param value value object
     * @return value object stored in map before
     */
    public V put(K key, V value);

    /**
     * put object to cache and the object expired on <tt>expiryDate</tt>
     * 
     * @param key key object
     * @param value value object
     * @param expiryDate expriy date
     * @return value object stored in map before
     */
    public V put(K key, V value, Date expiryDate);

    /**
     * put object to cache and ojbect of the key expired on <tt>ttl + current Time</tt>
     * 
     * @param key key object
     * @param value value object
     * @param ttl time to live which present the lived time in minutes
     * @return value object stored in map before
     */
    public V put(K key, V value, int ttl);

    /**
     * get value of <tt>key</tt>
     * 
     * @param key key object
     * @return value if exist, otherwise return null
     */
    public V get(K key);

    /**
     * remove cache by <tt>key</tt>
     * 
     * @param key key object
     * @return value object stored in map before
     */
    public V remove(K key);

    /**
     * clear all the cache
     */
    public boolean clear();

    /**
     * get size of cache
     * 
     * @return size of cache
     */
    public int size();

    /**
     * get keySet of cache
     * 
     * @return keySet of cache
     */
    public Set<K> keySet();

    /**
     * get values of cache
     * 
     * @return values of cache
     */
    public Collection<V> values();

    /**
     * check if key of param is in cache
     * 
     * @param key key object
     * @return true if exist, otherwise return false
     */
    public boolean containsKey(K key);

    /**
     * clear all the cache
     */
    public void destroy();
}
