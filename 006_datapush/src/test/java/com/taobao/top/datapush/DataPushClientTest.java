/*
 * Drives one DataPushClient end to end through tests that run in the order of their letter
 * prefixes. Each test builds on the state left by the earlier ones. start builds a TestEnv and
 * plugs in a user service that counts its lookups and three map-backed data services. It then
 * starts the client once for the whole class. The tests change the replies and files the
 * environment serves, such as task lists, API responses, export files and the notification stream.
 * TestEnv.await then waits for the client's effects on the maps or on ZooKeeper.
 */
package com.taobao.top.datapush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.api.ApiException;
import com.taobao.api.domain.Item;
import com.taobao.api.domain.Refund;
import com.taobao.api.domain.Trade;
import com.taobao.top.datapush.TestEnv.MapDataService;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.utils.MixUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.zookeeper.ZooKeeper;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One client started on ZooKeeper and the gateway stand-in; the jobs in order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DataPushClientTest {

	/**
	 * ZooKeeper path whose children are the factory nodes; a single child shows the client
	 * registered once.
	 */
	static final String FACTORIES = "/jst/isv/" + TestEnv.APP_KEY + "/task/factory";
	static TestEnv env;
	static Configuration config;
	static DataPushClient client;
	/**
	 * Counts user-service calls, so e can tell whether a session was looked up again.
	 */
	static AtomicInteger sessionLookups = new AtomicInteger();
	/**
	 * Each map service is built with functions that give a row's id and modified time; the test
	 * reads the stored rows through rows.
	 */
	static MapDataService<Trade> trades = new MapDataService<Trade>(Trade::getTid, Trade::getModified);
	static MapDataService<Item> items = new MapDataService<Item>(Item::getNumIid, Item::getModified);
	static MapDataService<Refund> refunds = new MapDataService<Refund>(Refund::getRefundId, Refund::getModified);

	@BeforeClass
	public static void start() throws Exception {
		env = new TestEnv(TestEnv.SECRET);
		config = env.configuration();
		client = new DataPushClient(config);
		// Derives the session from the user id, so user 1001 gets "session-1001", the key a_
		// passes to addUser.
		client.setUserService((appKey, userId) -> {
			sessionLookups.incrementAndGet();
			return "session-" + userId;
		});
		client.setTradeDataService(trades);
		client.setItemDataService(items);
		client.setRefundDataService(refunds);
		client.start();
	}

	@Test
	public void a_startLoadsConfigRegistersAndAddsUser() throws Exception {
		assertEquals("127.0.0.1", MixUtils.localIp);
		assertTrue(config.getPushConfig(TestEnv.APP_KEY).getTopics().contains("trade"));
		assertEquals(1, config.getZooKeeper(TestEnv.APP_KEY).getChildren(FACTORIES, false).size());
		assertTrue(client.addUser(TestEnv.APP_KEY, "session-1001"));
	}

	@Test
	public void b_manualTasksPutRows() throws Exception {
		// Waits until rows from the manual tasks have reached all three data services.
		assertTrue(TestEnv.await(() -> trades.rows.containsKey(2001L) && trades.rows.containsKey(2003L)
				&& items.rows.containsKey(3001L) && refunds.rows.containsKey(4001L)));
		assertEquals("WAIT_SELLER_SEND_GOODS", trades.rows.get(2001L).getStatus());
		assertEquals("WAIT_BUYER_PAY", trades.rows.get(2003L).getStatus());
		assertEquals("Tea cup", items.rows.get(3001L).getTitle());
	}

	@Test
	public void c_historyTaskImportsTheExportFile() throws Exception {
		File zip = new File(env.dir, "trades.zip");
		// Builds the export file: a zip holding one line with a full trade response for trade
		// 2002.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("trades.txt"));
			out.write(("{\"trade_fullinfo_get_response\":{\"trade\":{\"tid\":2002,\"status\":\"TRADE_FINISHED\","
					+ "\"modified\":\"2026-11-20 08:00:00\"}}}\n").getBytes(StandardCharsets.UTF_8));
		}
		// The zip's MD5 in hex is served as check_code next to its file URL in the result reply.
		String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(zip.toPath())));
		env.write("taobao.topats.result.get.json", "{\"topats_result_get_response\":{\"task\":{\"task_id\":9,\"status\":\"done\","
				+ "\"download_url\":\"" + zip.toURI() + "\",\"check_code\":\"" + md5 + "\"}}}");
		// The new task's params carry task_id 9, the same id as the result reply above.
		env.write("taobao.jushita.jdp.tasks.get.json", "{\"jushita_jdp_tasks_get_response\":{\"data_push_tasks\":[{\"id\":4,"
				+ "\"app_key\":\"23456789\",\"user_id\":1001,\"type\":101,\"params\":\"start_time=2026-11-01 00:00:00;"
				+ "end_time=2026-12-01 00:00:00;task_id=9\",\"version\":1}]}}");
		assertTrue(TestEnv.await(() -> trades.rows.containsKey(2002L)));
		assertEquals("TRADE_FINISHED", trades.rows.get(2002L).getStatus());
	}

	@Test
	public void d_notificationsUpdateAndDeleteRows() throws Exception {
		// the manual tasks, done in b, are handed out no more
		Files.copy(new File("../examples/datapush-gateway-data/taobao.jushita.jdp.tasks.get.json").toPath(),
				new File(env.data, "taobao.jushita.jdp.tasks.get.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Serves the changed reply for trade 2001 and appends an item delete notice for item 3001
		// to the stream.
		Files.copy(new File(env.data, "notify/taobao.trade.fullinfo.get.2001.json").toPath(),
				new File(env.data, "taobao.trade.fullinfo.get.2001.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
		env.write("stream.json", new String(Files.readAllBytes(new File(env.data, "notify/stream.json").toPath()), StandardCharsets.UTF_8)
				+ "{\"notify_item\":{\"num_iid\":3001,\"user_id\":1001,\"status\":\"ItemDelete\"}}\n");
		assertTrue(TestEnv.await(() -> "WAIT_BUYER_CONFIRM_GOODS".equals(trades.rows.get(2001L).getStatus())
				&& !items.rows.containsKey(3001L)));
		// The sleep and second check show the deleted item does not come back later.
		Thread.sleep(1500);
		assertFalse(items.rows.containsKey(3001L));
	}

	@Test
	public void e_invalidSessionFreezesTheSeller() throws Exception {
		// With an error response served for item.get, the call must fail with code "27".
		// hasSessionData must then make exactly one new user-service lookup.
		env.write("taobao.item.get.json", "{\"error_response\":{\"code\":27,\"msg\":\"Invalid session\"}}");
		try {
			client.getTopApiService().getItemDetail(3001L, TestEnv.APP_KEY, 1001L);
			fail();
		} catch (ApiException e) {
			assertEquals("27", e.getErrCode());
		}
		int before = sessionLookups.get();
		assertTrue(client.getTopApiService().hasSessionData(TestEnv.APP_KEY, 1001L));
		assertEquals(before + 1, sessionLookups.get());
	}

	@Test
	public void f_disabledHostInConfigPausesTheFactory() throws Exception {
		File conf = new File(env.dir, "conf.json");
		// The new config disables the local host; env.seed publishes it for the app key.
		Files.write(conf.toPath(), "{\"binding\":false,\"topics\":[\"trade\"],\"pushHosts\":[{\"hostIp\":\"127.0.0.1\",\"enable\":false}]}"
				.getBytes(StandardCharsets.UTF_8));
		env.seed(TestEnv.SECRET, conf.getPath());
		ZooKeeper zk = config.getZooKeeper(TestEnv.APP_KEY);
		List<String> factories = zk.getChildren(FACTORIES, false);
		// The single factory node seen in a_ must come to hold the text false; a read error counts
		// as not yet.
		assertTrue(TestEnv.await(() -> {
			try {
				return "false".equals(new String(zk.getData(FACTORIES + "/" + factories.get(0), false, null), StandardCharsets.UTF_8));
			} catch (Exception e) {
				return false;
			}
		}));
	}
}
