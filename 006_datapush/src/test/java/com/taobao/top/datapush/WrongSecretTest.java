package com.taobao.top.datapush;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.top.datapush.exception.ConfigException;

import org.junit.Test;
import org.springframework.core.NestedExceptionUtils;

public class WrongSecretTest {

	/** ZooKeeper was opened for the app with another secret than the client's: the start stops with that error. */
	@Test
	public void wrongSecretStopsTheStart() throws Exception {
		TestEnv env = new TestEnv("another-secret");
		DataPushClient client = new DataPushClient(env.configuration());
		client.setUserService((appKey, userId) -> "session-" + userId);
		try {
			client.start();
			fail();
		} catch (Exception e) {
			Throwable cause = NestedExceptionUtils.getMostSpecificCause(e);
			assertTrue(cause instanceof ConfigException && cause.getMessage().contains("AppSecret"));
		}
	}
}
