/*
 * Runs a stub gateway for each test on a free port, knowing app key "key" and secret "secret".
 * reply() writes a canned JSON file per method name into the stub's data folder, and the calls are
 * expected to return exactly that text. The tests cover a facade call, a multipart call with a
 * session, a request sent without a facade, and the failure cases.
 */
package com.taobao.top;

import com.taobao.top.ability414.Ability414;
import com.taobao.top.ability414.request.TaobaoTbkOrderDetailsGetRequest;
import com.taobao.top.ability414.response.TaobaoTbkOrderDetailsGetResponse;
import com.taobao.top.defaultability.request.TaobaoTbkDgMaterialRecommendRequest;
import com.taobao.top.defaultability.response.TaobaoTbkDgMaterialRecommendResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubs.gateway.GatewayServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.*;

public class TopApiClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File data;
	private GatewayServer gateway;

	@Before
	public void startGateway() throws IOException {
		data = tmp.newFolder();
		// Port 0 picks a free port, read back through getPort when building client URLs.
		gateway = new GatewayServer(0, data, "key", "secret");
		gateway.start();
	}

	@After
	public void stopGateway() {
		gateway.stop();
	}

	/**
	 * The secret is a parameter so a test can sign with the wrong one.
	 */
	private TopApiClient client(String secret) {
		return new TopApiClient("http://127.0.0.1:" + gateway.getPort() + "/router/rest", "key", secret);
	}

	private void reply(String method, String json) throws IOException {
		Files.write(new File(data, method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void signedFormAndMultipartCallsAreAnswered() throws IOException {
		reply("taobao.tbk.order.details.get", "{\"data\":{\"has_next\":true}}");
		TaobaoTbkOrderDetailsGetRequest request = new TaobaoTbkOrderDetailsGetRequest();
		request.setStartTime("2024-01-01 00:00:00");
		request.setPageSize(20L);
		TaobaoTbkOrderDetailsGetResponse rsp = new Ability414(client("secret")).taobaoTbkOrderDetailsGet(request);
		assertTrue(rsp.getData().getHasNext());
		assertEquals("{\"data\":{\"has_next\":true}}", rsp.getBody());

		reply("taobao.picture.upload", "{\"ok\":1}");
		// A space, & and = in a value exercise the encoding; with a file present, the body is
		// multipart.
		Map<String, Object> params = Collections.singletonMap("title", "图片 a&b=c");
		Map<String, TopFileItem> files = Collections.singletonMap("img", new TopFileItem("a.png", "image/png", new byte[] {1, 2}));
		// Passing a session adds it to the signed fields.
		assertEquals("{\"ok\":1}", client("secret").execute("taobao.picture.upload", params, files, "session"));

		// A request no facade wraps, used directly
		TaobaoTbkDgMaterialRecommendRequest material = new TaobaoTbkDgMaterialRecommendRequest();
		material.setMaterialId(1L);
		reply(material.getApiCode(), "{\"total_count\":5}");
		String json = client("secret").execute(material.getApiCode(), material.toMap(), material.toFileParamMap());
		assertEquals(Long.valueOf(5), TopSdkUtil.parseResultJson(json, TaobaoTbkDgMaterialRecommendResponse.class).getTotalCount());
	}

	@Test
	public void refusedAndFailedCalls() throws IOException {
		// A whitespace-only reply makes the facade throw "response is empty".
		reply("taobao.tbk.order.details.get", " ");
		try {
			new Ability414(client("secret")).taobaoTbkOrderDetailsGet(new TaobaoTbkOrderDetailsGetRequest());
			fail();
		} catch (IOException e) {
			assertEquals("response is empty", e.getMessage());
		}
		Map<String, Object> none = Collections.emptyMap();
		// A wrong signature and an unknown method are answered in the body, with codes 25 and 22,
		// not as exceptions.
		assertTrue(client("wrong").execute("taobao.tbk.order.details.get", none, null).contains("\"code\":25"));
		assertTrue(client("secret").execute("taobao.no.such.method", none, null).contains("\"code\":22"));
		// Once the gateway is stopped, the connection fails and execute throws IOException.
		gateway.stop();
		try {
			client("secret").execute("taobao.tbk.order.details.get", none, null);
			fail();
		} catch (IOException expected) {
		}
	}
}
