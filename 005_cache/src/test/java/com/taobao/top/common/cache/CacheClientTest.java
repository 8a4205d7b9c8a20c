/*
 * Runs the cache clients against local stubs whose folders come from the tair.stub.dir and
 * config.stub.dir properties. The class setup sets both before any client exists. Each test builds
 * fresh clients through the client and duplicate helpers, and each test uses its own cluster
 * addresses. The tests cover a single-cluster client, a two-sided duplicate client with switchable
 * sides and pluggable strategies, a switch command sent from a second process, and an in-memory
 * map client. Sleeps give the duplicate client's writes to the other side time to land.
 */
package com.taobao.top.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.common.tair.TairManager;
import com.taobao.top.common.cache.local.MapCacheClient;
import com.taobao.top.common.cache.strategy.AllOverParallelDuplicateStrategy;
import com.taobao.top.common.cache.strategy.RandomSerialDuplicateStrategy;
import com.taobao.top.common.cache.tair.DefaultClient;
import com.taobao.top.common.cache.tair.DefaultDuplicateClient;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;

public class CacheClientTest {
	/**
	 * NS + 1 is used as a second namespace to show that the same key is kept apart per namespace.
	 */
	static final int NS = CacheNamespace.AUTH_CODE.getValue();

	@BeforeClass
	public static void folders() throws Exception {
		// Set once for the JVM; run passes config.stub.dir to the child process explicitly, so
		// both processes share one config folder.
		System.setProperty("tair.stub.dir", Files.createTempDirectory("tair").toString());
		System.setProperty("config.stub.dir", Files.createTempDirectory("config").toString());
	}

	static DefaultClient client(String config) {
		DefaultClient c = new DefaultClient();
		c.setConfig(config);
		c.setGroup("group_1");
		// init comes last, after config and group are set.
		c.init();
		return c;
	}

	static DefaultDuplicateClient duplicate(String configA, String configB) throws Exception {
		DefaultDuplicateClient c = new DefaultDuplicateClient();
		c.setConfigA(configA);
		c.setGroupA("group_1");
		c.setConfigB(configB);
		c.setGroupB("group_1");
		c.init();
		return c;
	}

	@Test
	public void singleClusterClientKeepsNamespacedEntriesSharedBySameCluster() throws Exception {
		DefaultClient c = client("127.1.0.1:5198");
		c.put(NS, "k", "v");
		c.put(NS + 1, "k", "other");
		// A second client on the same config reads the entry, while one on another config sees
		// nothing.
		assertEquals("v", client("127.1.0.1:5198").get(NS, "k"));
		assertNull(client("127.9.0.1:5198").get(NS, "k"));
		c.delete(NS, "k");
		assertNull(c.get(NS, "k"));
		assertEquals("other", c.get(NS + 1, "k"));

		// The entry written with 1 as its last argument is gone once the 1100 ms sleep ends.
		c.put(NS, "short", "v", 1);
		assertEquals("v", c.get(NS, "short"));
		Thread.sleep(1100);
		assertNull(c.get(NS, "short"));

		// An absent counter reads as 0; increment adds 1 by default, then 5 more gives 6.
		assertEquals(0, c.getIncrement(NS, "n"));
		assertEquals(1, c.increment(NS, "n"));
		assertEquals(6, c.increment(NS, "n", 5));
		assertEquals(6, c.getIncrement(NS, "n"));
		// A key in NS + 1 still holds the string "other", and incrementing it must throw
		// ExecutionException.
		try {
			c.increment(NS + 1, "k");
			fail("a string is no counter");
		} catch (ExecutionException expected) {
		}
	}

	@Test
	public void duplicateClientWritesBothSidesAndReadsOtherSideOnMiss() throws Exception {
		DefaultDuplicateClient c = duplicate("127.2.0.1:5198", "127.3.0.1:5198");
		TairManager a = c.getCacheA(), b = c.getCacheB();
		c.put(NS, "k", "v");
		Thread.sleep(200); // the checked write returns when the first side is done
		assertEquals("v", a.get(NS, "k").getValue().getValue());
		assertEquals("v", b.get(NS, "k").getValue().getValue());

		// Removing the key from side A alone shows that a miss on one side is answered from the
		// other.
		a.invalid(NS, "k");
		assertEquals("v", c.get(NS, "k"));
		assertNull(c.get(NS, "missing"));

		assertEquals(2, c.increment(NS, "n", 2));
		Thread.sleep(200);
		assertEquals(2, c.getIncrement(NS, "n"));

		// While A is off, writes reach only B until turnOnA.
		c.turnOffA();
		c.put(NS, "onlyB", "v");
		assertNull(a.get(NS, "onlyB").getValue());
		c.turnOnA();

		// Strategies can be swapped on a live client; the random serial read still finds the entry
		// that exists only on B.
		c.setReadStrategy(new RandomSerialDuplicateStrategy<>());
		assertEquals("v", c.get(NS, "onlyB"));
		c.setCheckedWriteStrategy(new AllOverParallelDuplicateStrategy<>());
		c.delete(NS, "onlyB");
		assertNull(c.get(NS, "onlyB"));

		// The unchecked variants return without waiting for either side, hence the longer sleep
		// before checking.
		c.putWithoutCheck(NS, "async", "v");
		c.deleteWithoutCheck(NS, "k");
		Thread.sleep(300);
		assertEquals("v", b.get(NS, "async").getValue().getValue());
		assertNull(c.get(NS, "k"));
	}

	@Test
	public void switcherCommandInAnotherProcessTurnsSideOffAndOn() throws Exception {
		DefaultDuplicateClient c = duplicate("127.4.0.1:5198", "127.5.0.1:5198");
		// The state change reaches c only through the config folder shared with the child process.
		run("127.4.0.1", "dead");
		assertTrue("A is switched off", waitFor(c, false));
		// The reverse switch runs the same main in this process.
		DefaultDuplicateClient.main(new String[] { "127.4.0.1", "alive" });
		assertTrue("A is switched on", waitFor(c, true));
	}

	/** Puts until a write reaches side A (or no longer does), for at most 5 seconds. */
	private static boolean waitFor(DefaultDuplicateClient c, boolean reachesA) throws Exception {
		// 50 tries of 100 ms each give the 5 second limit; a fresh key per try keeps an earlier
		// write from answering the check.
		for (int i = 0; i < 50; i++) {
			c.put(NS, "x" + i, "v");
			Thread.sleep(100);
			if ((c.getCacheA().get(NS, "x" + i).getValue() != null) == reachesA) {
				return true;
			}
		}
		return false;
	}

	private static void run(String host, String state) throws Exception {
		// The child uses the java binary and class path of this JVM.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dconfig.stub.dir=" + System.getProperty("config.stub.dir"),
				DefaultDuplicateClient.class.getName(), host, state).inheritIO().start();
		// The command must end with exit code 0.
		assertEquals(0, p.waitFor());
	}

	@Test
	public void mapClientCountsAndForgets() throws Exception {
		MapCacheClient c = new MapCacheClient();
		c.put(NS, "k", "v");
		// An absent counter starts at 0, so adding 8 gives 8.
		assertEquals(8, c.increment(NS, "n", 8));
		assertEquals(8, c.getIncrement(NS, "n"));
		c.deleteWithoutCheck(NS, "k");
		assertNull(c.get(NS, "k"));
		// An increment from another thread sees the 8 and returns 9, so the map's state is visible
		// across threads.
		assertTrue(Executors.newSingleThreadExecutor().submit(() -> c.increment(NS, "n")).get() == 9);
	}
}
