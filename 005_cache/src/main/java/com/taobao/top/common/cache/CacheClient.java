package com.taobao.top.common.cache;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

/**
 * Each entry is addressed by the pair of namespace and key; the same key in two namespaces names
 * two separate values. Checked calls report failure as OperationTimeoutException or
 * ExecutionException. Judging by their signatures, the WithoutCheck variants have the same meaning
 * as the call they reference, and they may also be interrupted. Increment values are ints, and
 * getIncrement reads the counter that increment maintains under the same namespace and key.
 */
public interface CacheClient {

    /**
     * @param namespace 业务命名空间
     * @param key 缓存的key
     * @param value 要缓存的对象
     * @param expireTime 过期时间,与tair保持一致，单位s：0-永不过期，1-30天以内，30天看做是绝对毫秒数
     * @throws OperationTimeoutException
     * @throws ExecutionException
     */
     void put(int namespace, Object key, Serializable value, int expireTime)
            throws OperationTimeoutException, ExecutionException;

    /**
     * @param namespace 业务命名空间
     * @param key 缓存的key
     * @param value 要缓存的对象
     * @throws OperationTimeoutException
     * @throws ExecutionException 
     */
     void put(int namespace, Object key, Serializable value)
            throws OperationTimeoutException, ExecutionException;

    /**
     * @see put(int namespace, Object key, Serializable value, int
     *      expireTime)
     * @throws OperationTimeoutException 
     * @throws ExecutionException 
     * @throws InterruptedException
     * 
     */
     void putWithoutCheck(int namespace, Object key, Serializable value,
            int expireTime) throws InterruptedException, ExecutionException,
            OperationTimeoutException;

    /**
     * @see put(int namespace, Object key, Serializable value)
     * @throws OperationTimeoutException 
     * @throws ExecutionException 
     * @throws InterruptedException
     */
     void putWithoutCheck(int namespace, Object key, Serializable value)
            throws InterruptedException, ExecutionException, OperationTimeoutException;

    /**
     * 同步删除
     * 
     * @param namespace
     * @param key
     * @throws ExecutionException
     * @throws OperationTimeoutException
     * 
     */
     void delete(int namespace, Object key) throws ExecutionException,
            OperationTimeoutException;

    /**
     * @see delete(int namespace, Object key)
     * @throws OperationTimeoutException
     * @throws ExecutionException 
     * @throws InterruptedException 
     * 
     */
     void deleteWithoutCheck(int namespace, Object key)
            throws InterruptedException, ExecutionException, OperationTimeoutException;

    /**
     * @param namespace 业务命名空间
     * @param key 缓存的key
     * @return 从缓存中取到的对象
     * @throws ExecutionException 
     * @throws OperationTimeoutException
     */
     Object get(int namespace, Object key) throws ExecutionException, OperationTimeoutException;

    /**
     * 在指定的namespace下获取指定key对应的int值，没有的时候返回0
     * 
     * @param namespace
     * @param key
     * @return
     * @throws OperationTimeoutException 
     * @throws ExecutionException 
     * @throws InterruptedException
     */
     int getIncrement(int namespace, String key) throws OperationTimeoutException, ExecutionException, InterruptedException;

    /**
     * 在指定的namespace下对key-value做自增操作，增步默认为1
     * 
     * @param namespace
     * @param key
     * @return
     * @throws OperationTimeoutException 
     * @throws ExecutionException 
     */
     int increment(int namespace, String key) throws OperationTimeoutException, ExecutionException, InterruptedException;

     /**
     * 在指定的namespace下对key-value做自增操作，增步由参数指定
     * 
     * @param namespace
     * @param key
     * @param step
     * @return
     * @throws OperationTimeoutException 
     * @throws ExecutionException 
     */
     int increment(int namespace, String key, int step) throws OperationTimeoutException, ExecutionException, InterruptedException;

}
