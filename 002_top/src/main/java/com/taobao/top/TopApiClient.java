/*
 * Turns a method name and its parameter maps into one signed HTTP POST and returns the reply text
 * unparsed. Text parameters and system fields are merged into one sorted map. The signature is
 * computed over that map, the body is encoded from it, and then a connection is opened, written
 * and read. File parameters are never part of the signature; they only switch the body to
 * multipart. The overload without a session passes null, so no session field is sent.
 */
package com.taobao.top;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * HTTP client of the API gateway. Each call is a POST of the method's parameters plus the system
 * parameters (method, app_key, timestamp, v, format, sign_method, session when given) and sign:
 * MD5 of secret + each non-empty parameter's name and value in name order + secret, uppercase hex.
 * The body is a form, or multipart/form-data when the call has file parameters.
 */
public class TopApiClient {

	/**
	 * Endpoint URL, app key and secret, fixed for the client's life and used on every call.
	 */
	private final String serverUrl;
	private final String appKey;
	private final String appSecret;

	public TopApiClient(String serverUrl, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public String execute(String apiName, Map<String, Object> params, Map<String, TopFileItem> fileParams) throws IOException {
		return execute(apiName, params, fileParams, null);
	}

	public String execute(String apiName, Map<String, Object> params, Map<String, TopFileItem> fileParams, String session)
			throws IOException {
		// A TreeMap keeps names sorted, which sign relies on, and also fixes the order of the
		// body's fields.
		Map<String, String> all = new TreeMap<String, String>();
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				// Null values are dropped; every other value is sent as its String.valueOf text.
				if (e.getValue() != null) {
					all.put(e.getKey(), String.valueOf(e.getValue()));
				}
			}
		}
		// System fields are put after the caller's, so a caller parameter with the same name is
		// overwritten.
		all.put("method", apiName);
		all.put("app_key", appKey);
		// A new formatter per call, because SimpleDateFormat is not thread-safe.
		all.put("timestamp", new SimpleDateFormat(TopSdkUtil.DATE_FORMAT).format(new Date()));
		all.put("v", "2.0");
		all.put("format", "json");
		all.put("sign_method", "md5");
		// A null or blank session is left out entirely.
		if (!TopSdkUtil.isBlank(session)) {
			all.put("session", session);
		}
		// Signed last, so the signature covers session and every other field but never itself.
		all.put("sign", sign(all, appSecret));

		HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		// 15 s to connect, 30 s to read.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		byte[] body;
		if (fileParams == null || fileParams.isEmpty()) {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> e : all.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				// Names and values are URL-encoded only in the body; sign saw the raw values.
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			body = form.toString().getBytes(StandardCharsets.UTF_8);
		} else {
			// A random UUID with its dashes removed is 32 hex characters, unlikely to appear in
			// any part.
			String boundary = UUID.randomUUID().toString().replace("-", "");
			conn.setRequestProperty("Content-Type", "multipart/form-data;charset=UTF-8;boundary=" + boundary);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (Map.Entry<String, String> e : all.entrySet()) {
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\nContent-Type: text/plain;charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n");
			}
			for (Map.Entry<String, TopFileItem> e : fileParams.entrySet()) {
				TopFileItem file = e.getValue();
				// Null file entries are skipped. File parts follow all text parts.
				if (file == null) {
					continue;
				}
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
						+ file.getFileName() + "\"\r\nContent-Type: " + file.getMimeType() + "\r\n\r\n");
				out.write(file.getContent());
				write(out, "\r\n");
			}
			// The closing boundary ends with -- as multipart requires.
			write(out, "--" + boundary + "--\r\n");
			body = out.toByteArray();
		}
		try {
			try (OutputStream os = conn.getOutputStream()) {
				os.write(body);
			}
			// For an HTTP error status, getInputStream throws IOException, so the caller gets an
			// exception rather than a body.
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} finally {
			// Runs after success and failure alike.
			conn.disconnect();
		}
	}

	private static void write(ByteArrayOutputStream out, String text) {
		out.writeBytes(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds secret + name1value1 + name2value2 … + secret and hashes it as UTF-8. Null or empty
	 * values add nothing. For example, secret "s" with a=1 and b="" hashes "sa1s". The map must
	 * already be sorted by name.
	 */
	static String sign(Map<String, String> sortedParams, String secret) {
		StringBuilder sb = new StringBuilder(secret);
		for (Map.Entry<String, String> e : sortedParams.entrySet()) {
			if (e.getValue() != null && !e.getValue().isEmpty()) {
				sb.append(e.getKey()).append(e.getValue());
			}
		}
		sb.append(secret);
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
				// %02X writes each byte as two uppercase hex digits, so the result is 32
				// characters.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
