/*
 * Checks that SessionHandler keeps its user per thread: another thread sees none, and remove()
 * clears the calling thread's user.
 */
package com.taobao.top.turbo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.taobao.top.autoapi.domain.UserDO;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class SessionHandlerTest {

	@Test
	public void eachThreadHoldsItsOwnUser() throws Exception {
		UserDO user = new UserDO();
		SessionHandler.setUser(user);
		// Seeded with the user, so a later null shows the other thread read nothing.
		AtomicReference<UserDO> seen = new AtomicReference<UserDO>(user);
		Thread other = new Thread(() -> seen.set(SessionHandler.getUser()));
		other.start();
		other.join();
		assertNull(seen.get());
		assertSame(user, SessionHandler.getUser());
		SessionHandler.remove();
		assertNull(SessionHandler.getUser());
	}
}
