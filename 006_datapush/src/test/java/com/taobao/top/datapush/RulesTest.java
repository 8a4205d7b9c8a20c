/*
 * Checks three rules without any servers running: TaskParameter must survive a parse and toString
 * round trip, RetryUtils must pass a ZooKeeper NoAuth failure straight through but repeat other
 * failures in dbRetry, and PushHost must match on IP, plus the host name when one is given.
 */
package com.taobao.top.datapush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.taobao.top.datapush.domain.PushHost;
import com.taobao.top.datapush.domain.TaskParameter;
import com.taobao.top.datapush.utils.RetryUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.zookeeper.KeeperException;
import org.junit.Test;

public class RulesTest {

	@Test
	public void taskParameterRoundTrips() {
		// The string holds all four keys, so this assertion requires toString to write the keys in
		// this same order and format.
		String params = "start_time=2026-12-01 00:00:00;end_time=2026-12-17 00:00:00;task_id=77;position=120";
		assertEquals(params, TaskParameter.parse(params).toString());
		// This starts from a single key and then sets the position, so the next two assertions
		// show that a setter value survives a second round trip as a Long.
		TaskParameter tp = TaskParameter.parse("start_time=2026-12-01 00:00:00");
		tp.setPosition(5L);
		assertEquals(tp.toString(), TaskParameter.parse(tp.toString()).toString());
		assertEquals(Long.valueOf(5), TaskParameter.parse(tp.toString()).getPosition());
		// A null input gives a parameter whose string form is empty, not an exception.
		assertEquals("", TaskParameter.parse(null).toString());
	}

	@Test
	public void retryPassesNoAuthAtOnceAndRepeatsOthers() throws Exception {
		// A single instance is used so that assertSame can prove zkRetry rethrows the very
		// exception rather than wrapping or replacing it.
		KeeperException.NoAuthException noAuth = new KeeperException.NoAuthException();
		AtomicInteger calls = new AtomicInteger();
		try {
			RetryUtils.zkRetry(() -> {
				calls.incrementAndGet();
				throw noAuth;
			});
		} catch (KeeperException.NoAuthException e) {
			assertSame(noAuth, e);
		}
		// The count of exactly one shows that NoAuth is never retried.
		assertEquals(1, calls.get());
		// The counter starts this block at 1. The first attempt raises it to 2 and throws, and the
		// second raises it to 3 and returns "ok", so dbRetry needed one retry.
		assertEquals("ok", RetryUtils.dbRetry(() -> {
			if (calls.incrementAndGet() < 3) {
				throw new IllegalStateException("busy");
			}
			return "ok";
		}));
		assertEquals(3, calls.get());
	}

	@Test
	public void pushHostMatchesIpAndNameWhenBothGiven() {
		// Gson fills the fields directly from the JSON, with the host name in mixed case.
		PushHost host = new Gson().fromJson("{\"hostIp\":\"10.0.0.5\",\"hostName\":\"Box1\",\"enable\":true,\"userIds\":[7,8]}",
				PushHost.class);
		// With a null name only the IP is compared; the next line shows that the name is compared
		// ignoring case.
		assertTrue(host.matches("10.0.0.5", null));
		assertTrue(host.matches("10.0.0.5", "box1"));
		assertFalse(host.matches("10.0.0.5", "box2"));
		assertFalse(host.matches("10.0.0.6", null));
		// There are two ids in userIds, so the count is 2.
		assertEquals(2, host.countUsers());
		// A default-constructed host has no IP and does not match.
		assertFalse(new PushHost().matches("10.0.0.5", null));
	}
}
