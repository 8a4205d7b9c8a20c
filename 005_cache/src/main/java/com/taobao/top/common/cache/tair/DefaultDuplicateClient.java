/*
 * Mirrors each cache operation onto two TairManager clusters, A and B. It builds one operation
 * object per side and passes the pair to a pluggable duplicate strategy. init() connects both
 * clusters, swapping A and B when B sits in the local class-B network. It also fills in any
 * strategy not already set and attaches a config-client observer, so it must run before
 * operations. The observer reads alive/dead entries keyed by cluster host and flips the volatile
 * turnOnA/turnOnB flags, and a switched-off side is passed to the strategy as null; publish() and
 * main() write such entries.
 */
package com.taobao.top.common.cache.tair;

import com.alibaba.common.lang.StringUtil;
import com.taobao.common.tair.DataEntry;
import com.taobao.common.tair.Result;
import com.taobao.common.tair.ResultCode;
import com.taobao.common.tair.TairManager;
import com.taobao.common.tair.comm.NamedThreadFactory;
import com.taobao.common.tair.impl.DefaultTairManager;
import com.taobao.config.client.Publisher;
import com.taobao.config.client.PublisherRegistrar;
import com.taobao.config.client.PublisherRegistration;
import com.taobao.config.client.SubscriberDataObserver;
import com.taobao.config.client.SubscriberRegistration;
import com.taobao.config.client.hepler.UniqueSubscriberRegistrar;
import com.taobao.top.common.cache.AbstractDuplicateClient;
import com.taobao.top.common.cache.OperationTimeoutException;
import com.taobao.top.common.cache.strategy.FirstParallelDuplicateStrategy;
import com.taobao.top.common.cache.strategy.SequenceSerialDuplicateStrategy;
import com.taobao.top.common.cache.strategy.UncheckedParallelDuplicateStrategy;
import com.taobao.top.common.cache.tair.ops.DeleteOperation;
import com.taobao.top.common.cache.tair.ops.GetOperation;
import com.taobao.top.common.cache.tair.ops.IncrementOperation;
import com.taobao.top.common.cache.tair.ops.PutOperation;
import com.taobao.top.common.cache.tair.ops.TairResultCodeOperationAnalizer;
import com.taobao.top.common.cache.tair.ops.TairResultIntegerOperationAnalizer;
import com.taobao.top.common.cache.tair.ops.TairResultOperationAnalizer;
import com.taobao.top.common.cache.util.AddressUtil;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The three type parameters are the result types of get, of put/delete, and of increment
 * operations, matching the analyzers and strategies wired in init().
 */
public class DefaultDuplicateClient extends
        AbstractDuplicateClient<Result<DataEntry>, ResultCode, Result<Integer>> {
    private static final transient Log log = LogFactory.getLog(DefaultDuplicateClient.class);

    private String configA;
    private String groupA;
    private String configB;
    private String groupB;

    private TairManager cacheA;
    private TairManager cacheB;

    public void setConfigA(String cacheConfigA) {
        configA = cacheConfigA;
    }

    public void setConfigB(String cacheConfigB) {
        configB = cacheConfigB;
    }

    public void setGroupA(String groupA) {
        this.groupA = groupA;
    }

    public void setGroupB(String groupB) {
        this.groupB = groupB;
    }

    public TairManager getCacheA() {
        return cacheA;
    }

    public TairManager getCacheB() {
        return cacheB;
    }

    /**
     * Reads configA/B and groupA/B, so their setters must run first; the inherited timeout and
     * compressionThreshold are applied to both managers.
     */
    public void init() throws UnknownHostException {
        log.warn(String.format("Use config with A:%s-%s & B:%s-%s.", configA, groupA, configB, groupB));

        // check current and change a, b
        String hostB = getHostFromConfig(configB);
        // Resolves the host part of configB; a name that cannot be resolved raises
        // UnknownHostException and ends init before any connection is built.
        byte[] ipB = AddressUtil.getIp(hostB);
        byte[] ipLocal = AddressUtil.getLocalIp();
        log.warn("local ip:" + AddressUtil.getStringLocalIp());
        log.warn("B ip:" + AddressUtil.toStringIp(ipB));
        // Only B is tested against the local IP. On a match, config and group are swapped
        // together, so each config stays paired with its own group, and later host lookups in
        // handleData use the swapped values.
        if (AddressUtil.isSameClassB(ipB, ipLocal)) {
            log.warn("change a, b");
            String tmp = configA;
            configA = configB;
            configB = tmp;

            tmp = groupA;
            groupA = groupB;
            groupB = tmp;
        }

        List<String> confA = new ArrayList<String>();
        confA.add(configA);
        DefaultTairManager tmA = new DefaultTairManager(configA + "-" + groupA);
        tmA.setConfigServerList(confA);
        tmA.setGroupName(groupA);
        tmA.setTimeout(timeout);
        tmA.setCompressionThreshold(compressionThreshold);
        tmA.init();

        List<String> confB = new ArrayList<String>();
        confB.add(configB);
        DefaultTairManager tmB = new DefaultTairManager(configB + "-" + groupB);
        tmB.setConfigServerList(confB);
        tmB.setGroupName(groupB);
        tmB.setTimeout(timeout);
        tmB.setCompressionThreshold(compressionThreshold);
        tmB.init();

        cacheA = tmA;
        cacheB = tmB;

        TairResultOperationAnalizer troa = new TairResultOperationAnalizer();
        TairResultCodeOperationAnalizer trcoa = new TairResultCodeOperationAnalizer();
        TairResultIntegerOperationAnalizer trioa = new TairResultIntegerOperationAnalizer();

        // Realtime pool with direct hand-off: once 200 threads are busy, a new task is rejected
        // with RejectedExecutionException instead of waiting.
        Executor realTimeExec = new ThreadPoolExecutor(20, 200, 300, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("TOP-DPCACHE-REALTIME"),
                new ThreadPoolExecutor.AbortPolicy());
        // The unbounded LinkedBlockingQueue keeps this pool at its 20 core threads, and extra
        // tasks wait in the queue, so unchecked writes under load are queued rather than rejected.
        Executor nonRealTimeExec = new ThreadPoolExecutor(20, 200, 300, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("TOP-DPCACHE-NONREALTIME"),
                new ThreadPoolExecutor.AbortPolicy());

        // Each strategy is built only when none was injected, so a strategy set before init keeps
        // its own analyzer and executor. Of the defaults, only the unchecked write strategy uses
        // the queued pool.
        if (this.readIncrementStrategy == null) {
            SequenceSerialDuplicateStrategy<Result<Integer>> rsds = new SequenceSerialDuplicateStrategy<Result<Integer>>();
            rsds.setOperationAnalizer(trioa);
            rsds.setOperationExecutor(realTimeExec);

            this.setReadIncrementStrategy(rsds);
        }

        if (this.writeIncrementStrategy == null) {
            FirstParallelDuplicateStrategy<Result<Integer>> fpds = new FirstParallelDuplicateStrategy<Result<Integer>>();
            fpds.setOperationAnalizer(trioa);
            fpds.setOperationExecutor(realTimeExec);

            this.setWriteIncrementStrategy(fpds);
        }

        if (this.readStrategy == null) {
            SequenceSerialDuplicateStrategy<Result<DataEntry>> rsds = new SequenceSerialDuplicateStrategy<Result<DataEntry>>();
            rsds.setOperationAnalizer(troa);
            rsds.setOperationExecutor(realTimeExec);

            this.setReadStrategy(rsds);
        }

        if (this.checkedWriteStrategy == null) {
            FirstParallelDuplicateStrategy<ResultCode> fpds = new FirstParallelDuplicateStrategy<ResultCode>();
            fpds.setOperationAnalizer(trcoa);
            fpds.setOperationExecutor(realTimeExec);

            this.setCheckedWriteStrategy(fpds);
        }

        if (this.uncheckedWriteStrategy == null) {
            UncheckedParallelDuplicateStrategy<ResultCode> upds = new UncheckedParallelDuplicateStrategy<ResultCode>();
            upds.setOperationAnalizer(trcoa);
            upds.setOperationExecutor(nonRealTimeExec);

            this.setUncheckedWriteStrategy(upds);
        }

        // Attaches the observer only after configA and configB hold their final, possibly swapped
        // values, which handleData compares against.
        subscribe();

        log.warn(String.format("Use config with A:%s-%s & B:%s-%s.", configA, groupA, configB, groupB));
        log.warn(String.format("Start DuplicateClient with A:%s & B:%s.", cacheA, cacheB));
    }

    /**
     * Volatile because the observer thread changes it while caller threads read it when building
     * operations; when false, side A is left out.
     */
    private transient volatile boolean turnOnA = true;

    private void print(String name) {
        log.warn(name + ":" + turnOnA + "," + turnOnB);
    }

    public void turnOnA() {
        turnOnA = true;
        print("turnOnA");
    }

    public void turnOffA() {
        turnOnA = false;
        print("turnOffA");
    }

    private transient volatile boolean turnOnB = true;

    public void turnOnB() {
        turnOnB = true;
        print("turnOnB");
    }

    public void turnOffB() {
        turnOnB = false;
        print("turnOffB");
    }

    private static final String dataId = "com.taobao.top.cache.switcher";
    private static final String dataItemId = "GeminiRedundantManager";

    private static final String cacheValid = "alive";
    private static final String cacheInvalid = "dead";

    /**
     * Publishes a persistent Properties with the single entry ip -> value under the shared dataId
     * and dataItemId, using the local IP as publisher name. Observers treat "alive" or "dead" as a
     * switch for the side whose host equals ip.
     */
    protected void publish(String ip, String value) throws UnknownHostException {
        String publisherName = AddressUtil.getStringLocalIp();
        PublisherRegistration<Properties> registration = new PublisherRegistration<Properties>(publisherName, dataId, dataItemId);
        registration.setPersistency(true);
        Publisher<Properties> publisher = PublisherRegistrar.register(registration);
        Properties p = new Properties();
        p.put(ip, value);
        publisher.publish(p);
        log.warn("publish:" + p);
    }

    static {
        // Runs once when the class loads, so the unique subscriber for dataId already exists when
        // an instance's subscribe() fetches it with getUniqueSubscriber.
        SubscriberRegistration reg = UniqueSubscriberRegistrar.createSubscriberRegistration(dataId);
        UniqueSubscriberRegistrar.register(reg, 5000, true);
    }

    public void subscribe() throws UnknownHostException {
        // The anonymous observer reads this instance's configs and calls its turnOn/turnOff
        // methods, so updates switch the client that called subscribe().
        UniqueSubscriberRegistrar.getUniqueSubscriber(dataId).setDataObserver(new SubscriberDataObserver() {

            @Override
            public void handleData(String dataId, List<Object> data) {
                log.warn("New issue(s) arrived: " + data);
                if (data == null || data.isEmpty()) {
                    return;
                }

                // Only the first element is used, and it is cast to Properties.
                Properties p = (Properties) data.get(0);
                if (p == null || p.isEmpty()) {
                    return;
                }

                // Hosts are recomputed from the current configs on every update, so after a swap
                // in init the host that was B's now switches side A.
                String hostA = getHostFromConfig(configA);
                String hostB = getHostFromConfig(configB);

                // Values other than alive or dead leave the flag as it is, as does a host missing
                // from the entry; for example, {hostA=dead} turns A off and leaves B unchanged.
                if (p.containsKey(hostA)) {
                    String value = (String) p.get(hostA);
                    if (cacheValid.equals(value)) {
                        turnOnA();
                    } else if (cacheInvalid.equals(value)) {
                        turnOffA();
                    }
                }

                if (p.containsKey(hostB)) {
                    String value = (String) p.get(hostB);
                    if (cacheValid.equals(value)) {
                        turnOnB();
                    } else if (cacheInvalid.equals(value)) {
                        turnOffB();
                    }
                }
            }
        });
    }

    private String getHostFromConfig(String config) {
        // Keeps the text before ':', so "cs1:5198" becomes "cs1"; that host is both the key
        // matched against published entries and the name resolved for the class-B check.
        return StringUtil.substringBefore(config, ":");
    }

    /**
     * Each factory reads the flag when called and returns null for a switched-off side; the
     * strategy receives that null as one half of the pair.
     */
    private DeleteOperation getDeleteA(int namespace, Object key) {
        return turnOnA ? new DeleteOperation(cacheA, namespace, key) : null;
    }

    private DeleteOperation getDeleteB(int namespace, Object key) {
        return turnOnB ? new DeleteOperation(cacheB, namespace, key) : null;
    }

    private PutOperation getPutA(int namespace, Object key, Serializable value, int expireTime) {
        return turnOnA ? new PutOperation(cacheA, namespace, key, value, expireTime) : null;
    }

    private PutOperation getPutB(int namespace, Object key, Serializable value, int expireTime) {
        return turnOnB ? new PutOperation(cacheB, namespace, key, value, expireTime) : null;
    }

    private GetOperation getGetA(int namespace, Object key) {
        return turnOnA ? new GetOperation(cacheA, namespace, key) : null;
    }

    private GetOperation getGetB(int namespace, Object key) {
        return turnOnB ? new GetOperation(cacheB, namespace, key) : null;
    }

    private IncrementOperation getIncA(int namespace, Object key, int inc) {
        return turnOnA ? new IncrementOperation(cacheA, namespace, key, inc) : null;
    }

    private IncrementOperation getIncB(int namespace, Object key, int inc) {
        return turnOnB ? new IncrementOperation(cacheB, namespace, key, inc) : null;
    }

    @Override
    public void delete(int namespace, Object key) throws ExecutionException,
            OperationTimeoutException {
        try {
            // An interrupt while the strategy waits is wrapped in ExecutionException, so checked
            // deletes, puts and gets expose the same checked exceptions as the single-cluster
            // client.
            this.checkedWriteStrategy.duplicate(getDeleteA(namespace, key), getDeleteB(namespace, key));
        } catch (InterruptedException e) {
            throw new ExecutionException(e);
        }
    }

    @Override
    public void put(int namespace, Object key, Serializable value, int expireTime)
            throws OperationTimeoutException, ExecutionException {
        try {
            this.checkedWriteStrategy.duplicate(getPutA(namespace, key, value, expireTime), getPutB(namespace, key, value, expireTime));
        } catch (InterruptedException e) {
            throw new ExecutionException(e);
        }
    }

    @Override
    public void put(int namespace, Object key, Serializable value)
            throws OperationTimeoutException, ExecutionException {
        put(namespace, key, value, 0);
    }

    @Override
    public void putWithoutCheck(int namespace, Object key, Serializable value, int expireTime)
            throws InterruptedException, ExecutionException, OperationTimeoutException {
        // Goes through the unchecked strategy, which init by default wires to the queued
        // non-realtime pool; unlike the checked forms, InterruptedException propagates unwrapped.
        this.uncheckedWriteStrategy.duplicate(getPutA(namespace, key, value, expireTime), getPutB(namespace, key, value, expireTime));
    }

    @Override
    public void putWithoutCheck(int namespace, Object key, Serializable value)
            throws InterruptedException, ExecutionException, OperationTimeoutException {
        putWithoutCheck(namespace, key, value, 0);
    }

    @Override
    public void deleteWithoutCheck(int namespace, Object key)
            throws InterruptedException, ExecutionException, OperationTimeoutException {
        this.uncheckedWriteStrategy.duplicate(getDeleteA(namespace, key), getDeleteB(namespace, key));
    }

    @Override
    public Object get(int namespace, Object key) throws ExecutionException,
            OperationTimeoutException {
        try {
            // Whatever object the read strategy returns is returned as the cached value.
            return this.readStrategy.duplicate(getGetA(namespace, key), getGetB(namespace, key));
        } catch (InterruptedException e) {
            throw new ExecutionException(e);
        }
    }

    @Override
    public int increment(int namespace, String key) throws OperationTimeoutException,
            ExecutionException, InterruptedException {
        return increment(namespace, key, 1);
    }

    @Override
    public int increment(int namespace, String key, int step) throws OperationTimeoutException,
            ExecutionException, InterruptedException {
        // Both sides receive the same step against their own counter; the strategy's result is
        // cast to Integer and unboxed.
        return (Integer) writeIncrementStrategy.duplicate(getIncA(namespace, key, step), getIncB(namespace, key, step));
    }

    @Override
    public int getIncrement(int namespace, String key) throws OperationTimeoutException,
            ExecutionException, InterruptedException {
        // Sends a step of 0 to both sides, but through readIncrementStrategy rather than the write
        // strategy used by increment.
        return (Integer) readIncrementStrategy.duplicate(getIncA(namespace, key, 0), getIncB(namespace, key, 0));
    }

    public static void main(String[] args) throws UnknownHostException {
        // Expects args[0] as the host key and args[1] as the value. For example, a host plus
        // "dead" makes subscribed clients switch off the side with that host. init() is never
        // called here, so no cache connection is opened.
        String ip = args[0];
        String cmd = args[1];
        new DefaultDuplicateClient().publish(ip, cmd);
    }
}
