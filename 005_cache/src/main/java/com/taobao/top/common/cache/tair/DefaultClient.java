/*
 * Wraps one TairManager behind the AbstractCacheClient operations. init() builds the store
 * connection from config and group, plus a thread pool, so it must run before any call. The
 * checked operations (get, put, delete, increment) call the store on the caller's thread. They
 * turn a failed result code into OperationTimeoutException for CONNERROR, or into
 * ExecutionException for any other code. The WithoutCheck variants hand a PutOperation or
 * DeleteOperation to the pool and return without reporting the outcome.
 */
package com.taobao.top.common.cache.tair;

import com.taobao.common.tair.DataEntry;
import com.taobao.common.tair.Result;
import com.taobao.common.tair.ResultCode;
import com.taobao.common.tair.TairManager;
import com.taobao.common.tair.comm.NamedThreadFactory;
import com.taobao.common.tair.impl.DefaultTairManager;
import com.taobao.top.common.cache.AbstractCacheClient;
import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.tair.ops.DeleteOperation;
import com.taobao.top.common.cache.tair.ops.PutOperation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultClient extends AbstractCacheClient {
    private static final transient Log log = LogFactory.getLog(DefaultClient.class);

    private String config;
    private String group;
    /**
     * Overwritten by init(), so a manager given through setCache is kept only until init runs.
     */
    private TairManager cache;
    /**
     * Created only in init(); both WithoutCheck methods submit to it, so they need init to have
     * run.
     */
    private ExecutorService exec;

    public void setConfig(String config) {
        this.config = config;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setCache(TairManager cache) {
        this.cache = cache;
    }

    public void init() {
        // A SynchronousQueue holds no tasks, so each submission needs an idle or new thread. Once
        // 200 threads are busy, AbortPolicy makes execute throw RejectedExecutionException back
        // into the WithoutCheck caller. Idle threads above the 20 core threads end after 300
        // seconds.
        exec = new ThreadPoolExecutor(20, 200, 300, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("TOP-DPCACHE-REALTIME"),
                new ThreadPoolExecutor.AbortPolicy());

        List<String> conf = new ArrayList<String>();
        conf.add(config);
        // The manager is named config-group, so config "cs1:5198" with group "g1" gives
        // "cs1:5198-g1". Timeout and compressionThreshold come from inherited fields, so they must
        // be set before init.
        DefaultTairManager tm = new DefaultTairManager(config + "-" + group);
        tm.setConfigServerList(conf);
        tm.setGroupName(group);
        tm.setTimeout(timeout);
        tm.setCompressionThreshold(compressionThreshold);
        tm.init();
        this.cache = tm;

        log.info(String.format("Start DefaultClient with " + cache));
    }

    @Override
    public void delete(int namespace, Object key) throws ExecutionException,
            OperationTimeoutException {
        ResultCode rc = this.cache.invalid(namespace, key);
        if (!rc.isSuccess()) {
            log.error(String.format("namespace:%s key:%s rc:%s", namespace, key, rc));
            // Only CONNERROR is reported as a timeout; every other non-success code becomes an
            // ExecutionException carrying the code's text.
            if (ResultCode.CONNERROR.equals(rc)) {
                throw new OperationTimeoutException();
            } else {
                throw new ExecutionException(rc.toString(), null);
            }
        }
    }

    @Override
    public void deleteWithoutCheck(int namespace, Object key) {
        // Returns as soon as the pool accepts the task; any store failure stays inside
        // DeleteOperation and never reaches the caller.
        exec.execute(new DeleteOperation(cache, namespace, key));
    }

    @Override
    public Object get(int namespace, Object key) throws ExecutionException,
            OperationTimeoutException {
        Result<DataEntry> result = this.cache.get(namespace, key);
        if (log.isDebugEnabled()) {
            log.debug("get result:" + result);
        }
        if (!result.getRc().isSuccess()) {
            log.error(String.format("namespace:%s key:%s rc:%s", namespace, key, result.getRc()));
            if (ResultCode.CONNERROR.equals(result.getRc())) {
                throw new OperationTimeoutException();
            } else {
                throw new ExecutionException(result.getRc().toString(), null);
            }
        }
        // A successful result that holds no DataEntry yields null instead of a dereference of the
        // missing entry.
        return result.getValue() == null ? null : result.getValue().getValue();
    }

    @Override
    public void put(int namespace, Object key, Serializable value, int expireTime)
            throws OperationTimeoutException, ExecutionException {
        // The fourth argument is always 0 here; expireTime is passed to the store as given.
        ResultCode rc = this.cache.put(namespace, key, value, 0, expireTime);
        if (!rc.isSuccess()) {
            log.error(String.format("namespace:%s key:%s rc:%s", namespace, key, rc));
            if (ResultCode.CONNERROR.equals(rc)) {
                throw new OperationTimeoutException();
            } else {
                throw new ExecutionException(rc.toString(), null);
            }
        }
    }

    @Override
    public void put(int namespace, Object key, Serializable value)
            throws OperationTimeoutException, ExecutionException {
        // Delegates with expireTime 0, which reaches the store unchanged.
        put(namespace, key, value, 0);
    }

    @Override
    public void putWithoutCheck(int namespace, Object key, Serializable value,
            int expireTime) {
        exec.execute(new PutOperation(cache, namespace, key, value, expireTime));
    }

    @Override
    public void putWithoutCheck(int namespace, Object key, Serializable value) {
        // Same as the four-argument form with expireTime 0, so it also runs on the pool and
        // reports nothing.
        putWithoutCheck(namespace, key, value, 0);
    }

    @Override
    public int increment(int namespace, String key)
            throws OperationTimeoutException, ExecutionException {
        // Uses a step of 1.
        return increment(namespace, key, 1);
    }

    @Override
    public int increment(int namespace, String key, int step)
            throws OperationTimeoutException, ExecutionException {
        // Success is tested on the Result itself, while CONNERROR is compared against its inner
        // code; the logged and thrown text is the whole Result, not just the code.
        Result<Integer> rc = this.cache.incr(namespace, key, step, 0);
        if (!rc.isSuccess()) {
            log.error(String.format("namespace:%s key:%s rc:%s", namespace, key, rc));
            if (ResultCode.CONNERROR.equals(rc.getRc())) {
                throw new OperationTimeoutException();
            } else {
                throw new ExecutionException(rc.toString(), null);
            }
        }
        return rc.getValue();
    }

    @Override
    public int getIncrement(int namespace, String key)
            throws OperationTimeoutException, ExecutionException {
        // incrementing by zero reads the current counter value
        Result<Integer> rc = this.cache.incr(namespace, key, 0 , 0);
        if (!rc.isSuccess()) {
            log.error(String.format("namespace:%s key:%s rc:%s", namespace, key, rc));
            if (ResultCode.CONNERROR.equals(rc.getRc())) {
                throw new OperationTimeoutException();
            } else {
                throw new ExecutionException(rc.toString(), null);
            }
        }
        return rc.getValue();
    }
}
