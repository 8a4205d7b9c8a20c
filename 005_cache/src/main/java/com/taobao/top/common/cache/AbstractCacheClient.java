/*
 * Base for cache clients, holding two settings that subclasses read: an operation timeout that
 * defaults to 200 and a compression threshold that defaults to 100 * 1024 = 102400.
 */
package com.taobao.top.common.cache;

public abstract class AbstractCacheClient implements CacheClient {
    /**
     * 操作的超时时间
     */
    protected int timeout = 200;

    /**
     * 设置超时时间
     * 
     * @param timeout
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * 压缩阀值
     */
    protected int compressionThreshold = 100 * 1024;

    /**
     * 设置压缩阀值
     * 
     * @param compressionThreshold
     */
    public void setCompressionThreshold(int compressionThreshold) {
        this.compressionThreshold = compressionThreshold;
    }
}
