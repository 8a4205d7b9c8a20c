/*
 * Runs the facades against a local stub gateway, which answers each API code with a JSON file
 * written into a temporary folder. Before each test a gateway starts and a client is pointed at
 * its port, and after each test the gateway stops. One test calls, through reflection, every
 * facade method that returns a response and checks that the raw reply reaches the caller
 * unchanged. The other test checks typed parsing, a date among it, in two APIs.
 */
package com.taobao.top.defaultability;

import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.TopApiClient;
import com.taobao.top.TopFileItem;
import com.taobao.top.ability181.Ability181;
import com.taobao.top.ability248.Ability248;
import com.taobao.top.ability250.Ability250;
import com.taobao.top.ability302.Ability302;
import com.taobao.top.ability304.Ability304;
import com.taobao.top.ability306.Ability306;
import com.taobao.top.ability3278.Ability3278;
import com.taobao.top.ability3509.Ability3509;
import com.taobao.top.ability414.Ability414;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbcpaPunishOrderGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemsOnsaleGetRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubs.gateway.GatewayServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.GregorianCalendar;

import static org.junit.Assert.*;

public class DefaultabilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File data;
	private GatewayServer gateway;
	private TopApiClient client;

	@Before
	public void startGateway() throws IOException {
		data = tmp.newFolder();
		// Port 0, with the real port read back through getPort on the next line. The client gets
		// the same key and secret.
		gateway = new GatewayServer(0, data, "key", "secret");
		gateway.start();
		client = new TopApiClient("http://127.0.0.1:" + gateway.getPort() + "/router/rest", "key", "secret");
	}

	@After
	public void stopGateway() {
		gateway.stop();
	}

	/**
	 * Each reply file is named by API code plus ".json" in the data folder, and must be written
	 * before the request is sent.
	 */
	private void reply(String method, String json) throws IOException {
		Files.write(new File(data, method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void everyFacadeMethodReturnsTheGatewayReply() throws Exception {
		int calls = 0;
		for (Class<?> facade : new Class<?>[] {Ability304.class, Ability414.class, Ability250.class, Ability248.class, Ability181.class,
				Ability3278.class, Ability3509.class, Ability306.class, Ability302.class, Defaultability.class}) {
			Object target = facade.getConstructor(TopApiClient.class).newInstance(client);
			for (Method method : facade.getDeclaredMethods()) {
				// Skips facade methods that return anything other than a response type, so they
				// are not counted below.
				if (!BaseTopApiResponse.class.isAssignableFrom(method.getReturnType())) {
					continue;
				}
				// Assumes the first parameter is the request type and that it has a public
				// no-argument constructor.
				BaseTopApiRequest request = (BaseTopApiRequest) method.getParameterTypes()[0].getConstructor().newInstance();
				for (Method setter : request.getClass().getMethods()) {
					// Fills every setter that takes a TopFileItem, so requests that upload a file
					// carry a two-byte file.
					if (setter.getParameterCount() == 1 && setter.getParameterTypes()[0] == TopFileItem.class) {
						setter.invoke(request, new TopFileItem("a.png", "image/png", new byte[] {1, 2}));
					}
				}
				// The echo reply differs for each API code, so a request paired with the wrong
				// reply file fails the equality check.
				String json = "{\"api\":\"" + request.getApiCode() + "\"}";
				reply(request.getApiCode(), json);
				// Methods with two parameters take a session string after the request;
				// single-parameter methods get only the request.
				Object[] args = method.getParameterCount() == 2 ? new Object[] {request, "session"} : new Object[] {request};
				assertEquals(method.getName(), json, ((BaseTopApiResponse) method.invoke(target, args)).getBody());
				calls++;
			}
		}
		// The number of response-returning methods across all ten facades. Adding or removing such
		// a method changes the expected count.
		assertEquals(121, calls);
	}

	@Test
	public void typedRepliesFromBothHalves() throws IOException {
		Defaultability facade = new Defaultability(client);
		reply("taobao.items.onsale.get", "{\"total_results\":1,\"items\":[{\"num_iid\":7,\"modified\":\"2024-03-05 07:08:09\"}]}");
		TaobaoItemsOnsaleGetRequest onsale = new TaobaoItemsOnsaleGetRequest();
		onsale.setStartModified(new GregorianCalendar(2024, 0, 1).getTime());
		// GregorianCalendar months are zero-based, so month 2 is the third month, matching "03" in
		// the reply's modified string.
		assertEquals(new GregorianCalendar(2024, 2, 5, 7, 8, 9).getTime(),
				facade.taobaoItemsOnsaleGet(onsale, "session").getItems().get(0).getModified());

		// The reply also sets result_success and total_count, but only the size of the two-element
		// result list is checked.
		reply("alibaba.alsc.union.kbcpa.punish.order.get", "{\"result_success\":true,\"total_count\":2,\"result\":[{},{}]}");
		assertEquals(2, facade.alibabaAlscUnionKbcpaPunishOrderGet(new AlibabaAlscUnionKbcpaPunishOrderGetRequest()).getResult().size());
	}
}
