/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api;

import com.taobao.api.internal.util.TaobaoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import stubs.gateway.GatewayServer;

/**
 * Posts each call as a UTF-8 form to the gateway URL, with the system
 * parameters ({@code method, app_key, timestamp, format=json, v=2.0, sign_method=md5}, {@code session} when given)
 * and the signature the gateway stand-in checks ({@link GatewayServer#sign}); the reply is parsed by
 * {@link TaobaoUtils#parseResponse}. A transport failure is an ApiException.
 */
public class DefaultTaobaoClient implements TaobaoClient {

	private static final Logger log = LoggerFactory.getLogger(DefaultTaobaoClient.class);

	private final String serverUrl;

	private final String appKey;

	private final String appSecret;

	private boolean needEnableLogger = true;

	public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	/** Whether failed calls are logged. */
	public void setNeedEnableLogger(boolean needEnableLogger) {
		this.needEnableLogger = needEnableLogger;
	}

	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException {
		return execute(request, null);
	}

	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException {
		Map<String, String> params = new TreeMap<String, String>(request.getTextParams());
		params.put("method", request.getApiMethodName());
		params.put("app_key", appKey);
		params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		params.put("format", "json");
		params.put("v", "2.0");
		params.put("sign_method", "md5");
		if (session != null) {
			params.put("session", session);
		}
		params.put("sign", GatewayServer.sign(params, appSecret));
		String body;
		try {
			body = post(serverUrl, params, request.getHeaderMap());
		} catch (IOException e) {
			throw new ApiException(e);
		}
		T rsp = TaobaoUtils.parseResponse(body, request.getResponseClass());
		if (needEnableLogger && !rsp.isSuccess()) {
			log.warn("{} failed: {}", request.getApiMethodName(), body);
		}
		return rsp;
	}

	/** Posts the parameters as a UTF-8 form and returns the reply text. */
	public static String post(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
		HttpURLConnection conn = open(url, params, headers, 30000);
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				in.transferTo(buf);
			}
			return buf.toString(StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}

	/** Posts the parameters as a UTF-8 form; the connection, its reply (HTTP 200) ready to read. */
	public static HttpURLConnection open(String url, Map<String, String> params, Map<String, String> headers, int readTimeout)
			throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(readTimeout);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		for (Map.Entry<String, String> h : headers.entrySet()) {
			conn.setRequestProperty(h.getKey(), h.getValue());
		}
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		if (conn.getResponseCode() != 200) {
			conn.disconnect();
			throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
		}
		return conn;
	}
}
