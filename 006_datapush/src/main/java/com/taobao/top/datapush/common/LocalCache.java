/*
 * Caches SessionData by Long key across several ConcurrentHashMap partitions, picking a partition
 * by the key's hash. A separate expiryCache map records each key's expiry in epoch milliseconds,
 * with -1 meaning the entry never expires. Expired entries are dropped lazily on get, containsKey,
 * keySet, size and values, and also by a single background thread that sweeps all partitions every
 * expiryInterval minutes. destroy clears both maps and shuts that thread down.
 */
package com.taobao.top.datapush.common;

import com.taobao.top.datapush.domain.SessionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocalCache implements Cache<Long, SessionData> {

    private final static Log log = LogFactory.getLog(LocalCache.class);

    /**
     * Value partitions, indexed by getCache, so each key lives in exactly one of them.
     */
    private ConcurrentHashMap<Long, SessionData>[] caches;

    /**
     * Maps a key to its expiry time in milliseconds, or -1 for none. size and keySet count keys
     * here rather than in the partitions.
     */
    private ConcurrentHashMap<Long, Long> expiryCache;

    // default is half an hour.
    private int expiryInterval = 30; // minutes

    private int partitionSize = 8;

    private ScheduledExecutorService scheduleService;

    public LocalCache() {
        init();
    }

    public LocalCache(int expiryInterval, int partitionSize) {
        super();
        this.expiryInterval = expiryInterval;
        this.partitionSize = partitionSize;
        init();
    }

    private void init() {
        // Generic arrays cannot be created directly, so a raw array is allocated and filled with
        // one map per partition.
        caches = new ConcurrentHashMap[partitionSize];
        for (int i = 0; i < partitionSize; i++) {
            caches[i] = new ConcurrentHashMap<Long, SessionData>();
        }
        expiryCache = new ConcurrentHashMap<Long, Long>();
        scheduleService = Executors.newScheduledThreadPool(1);
        // The first sweep runs at once, then repeats every expiryInterval minutes. A period of
        // zero or less makes scheduleAtFixedRate throw IllegalArgumentException.
        scheduleService.scheduleAtFixedRate(
                new CheckExpirySchedule(caches, expiryCache), 0, expiryInterval,
                TimeUnit.MINUTES);
    }

    public boolean clear() {
        if (caches != null) {
            for (ConcurrentHashMap<Long, SessionData> cache : caches) {
                cache.clear();
            }
        }
        if (expiryCache != null) {
            expiryCache.clear();
        }

        return true;
    }

    public boolean containsKey(Long key) {
        checkValidate(key);
        return getCache(key).containsKey(key);
    }

    public SessionData get(Long key) {
        checkValidate(key);
        return getCache(key).get(key);
    }

    public Set<Long> keySet() {
        checkAll();
        // Returns the live key view of expiryCache after purging expired keys.
        return expiryCache.keySet();
    }

    public SessionData put(Long key, SessionData value) {
        SessionData result = getCache(key).put(key, value);
        // -1 marks the entry as never expiring, for both checkValidate and the sweeper.
        expiryCache.put(key, -1L);
        return result;
    }

    public SessionData put(Long key, SessionData value, Date expiry) {
        SessionData result = getCache(key).put(key, value);
        // expiry must not be null. The value is stored before its expiry, and in that gap the
        // sweeper skips the key.
        expiryCache.put(key, expiry.getTime());
        return result;

    }

    public SessionData remove(Long key) {
        SessionData result = getCache(key).remove(key);
        expiryCache.remove(key);
        return result;
    }

    public int size() {
        checkAll();
        return expiryCache.size();
    }

    public Collection<SessionData> values() {
        checkAll();
        Collection<SessionData> values = new ArrayList<SessionData>();
        for (ConcurrentHashMap<Long, SessionData> cache : caches) {
            values.addAll(cache.values());
        }
        return values;
    }

    private ConcurrentHashMap<Long, SessionData> getCache(Long key) {
        int hashCode = key.hashCode();
        // Example: key 10 hashes to 10, and 10 % 8 = 2, so with the default 8 partitions it lands
        // in partition 2.
        hashCode = hashCode < 0 ? -hashCode : hashCode;
        return caches[hashCode % partitionSize];
    }

    /**
     * check vadidate of key object in cache
     * 
     * @param key
     *            the key obj
     */
    private void checkValidate(Long key) {
        Long value = expiryCache.get(key);
        // An entry counts as expired only when it has an expiry other than -1 that is already
        // earlier than the current time.
        if ((key != null) && value != null && value != -1
                && value < System.currentTimeMillis()) {
            getCache(key).remove(key);
            expiryCache.remove(key);
        }
    }

    /**
     * check vadidate of all key object in cache
     */
    private void checkAll() {
        // ConcurrentHashMap iterators are weakly consistent, so checkValidate may remove keys
        // during this loop without a ConcurrentModificationException.
        Iterator<Long> iter = expiryCache.keySet().iterator();
        while (iter.hasNext()) {
            Long key = iter.next();
            checkValidate(key);
        }
    }

    private class CheckExpirySchedule implements Runnable {

        private ConcurrentHashMap<Long, SessionData>[] caches;

        private ConcurrentHashMap<Long, Long> expiryCache;

        public CheckExpirySchedule(ConcurrentHashMap<Long, SessionData>[] caches,
                ConcurrentHashMap<Long, Long> expiryCache) {
            this.caches = caches;
            this.expiryCache = expiryCache;
        }

        public void run() {
            try {
                for (ConcurrentHashMap<Long, SessionData> cache : caches) {
                    Iterator<Long> keys = cache.keySet().iterator();
                    while (keys.hasNext()) {
                        Long key = keys.next();
                        if (expiryCache.get(key) == null) {
                            continue;
                        }

                        long date = expiryCache.get(key);
                        // Requiring date > 0 leaves -1 (never expires) entries in place.
                        if (date > 0 && date < System.currentTimeMillis()) {
                            expiryCache.remove(key);
                            cache.remove(key);
                        }
                    }
                }
            } catch (Exception e) {
                log.warn("check local cache expiry fail!");
            }
        }
    }

    public SessionData put(Long key, SessionData value, int ttl) {
        SessionData oldValue = getCache(key).put(key, value);
        Calendar calendar = Calendar.getInstance();
        // ttl is in minutes from now: a ttl of 30 at 10:00 stores the epoch millis for 10:30.
        calendar.add(Calendar.MINUTE, ttl);
        expiryCache.put(key, calendar.getTime().getTime());
        return oldValue;
    }

    public void destroy() {
        try {
            clear();
            if (scheduleService != null) {
                scheduleService.shutdown();
            }
            // Clearing comes first, then the scheduler is shut down and dropped, so a second
            // destroy skips the shutdown.
            scheduleService = null;
        } catch (Exception e) {
            log.error("shutdown schedule fail", e);
        }
    }

}
