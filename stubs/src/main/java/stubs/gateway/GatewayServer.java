/*
 * Stand-in for the open platform's API gateway, a server that can't be had here: a small loopback HTTP server
 * (signature scheme and replies described in the class comment).
 */
package stubs.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Stand-in for the open platform's API gateway (the server behind the "router/rest" URL), which can't be had here.
 * A small HTTP server on the loopback address; any path is accepted, GET or POST.
 * <p>
 * Parameters are read from the URL query and from the body, which is either a form
 * ({@code application/x-www-form-urlencoded}, UTF-8) or {@code multipart/form-data} (text fields count as parameters;
 * file parts are accepted but neither signed nor checked).
 * <p>
 * Checks, in this order, each failing with an error reply:
 * <ol>
 * <li>{@code app_key} must equal the app key given at start (code 29, "Invalid app Key");</li>
 * <li>{@code sign} must equal the signature below (code 25, "Invalid signature");</li>
 * <li>{@code <dataDir>/<method>.<value>.json}, for the value of one of the call's parameters (the first in name order
 * that has such a file, e.g. {@code taobao.trade.fullinfo.get.8102.json} for {@code tid=8102}), else
 * {@code <dataDir>/<method>.json} must exist (code 22, "Invalid method").</li>
 * </ol>
 * The answer is that file's content as is, {@code application/json;charset=UTF-8}, but for two methods:
 * tasks that {@code taobao.jushita.jdp.task.update} set to done ({@code status=2}) while the server runs are left out of
 * the {@code data_push_tasks} of {@code taobao.jushita.jdp.tasks.get}; a {@code stream} connection gets the lines of
 * its file that no earlier connection got (a line added later goes out at the next connection).
 * An error reply is {@code {"error_response":{"code":N,"msg":"..."}}}, also with HTTP status 200.
 * <p>
 * Signature scheme ({@code sign_method=md5}): take every parameter except {@code sign} and except those with an
 * empty value, sort them by name (String order), concatenate name+value of each, put the secret before and after:
 * {@code sign = UPPERCASE_HEX(MD5_UTF8(secret + k1 + v1 + k2 + v2 + ... + secret))}.
 * <p>
 * Run: {@code java stubs.gateway.GatewayServer <port> <dataDir> <appKey> <secret>} (port 0 picks a free one).
 */
public class GatewayServer {

	private final HttpServer server;
	private final File dataDir;
	private final String appKey;
	private final String secret;
	private final Set<String> doneTasks = ConcurrentHashMap.newKeySet();
	private final Map<File, Integer> streamLinesOut = new HashMap<>();

	public GatewayServer(int port, File dataDir, String appKey, String secret) throws IOException {
		this.dataDir = dataDir;
		this.appKey = appKey;
		this.secret = secret;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 4) {
			System.err.println("usage: GatewayServer <port> <dataDir> <appKey> <secret>");
			System.exit(2);
		}
		GatewayServer gateway = new GatewayServer(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
		gateway.start();
		System.out.println("gateway stand-in on http://127.0.0.1:" + gateway.getPort() + "/router/rest, data " + args[1]);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The signature described in the class comment. */
	public static String sign(Map<String, String> params, String secret) {
		StringBuilder sb = new StringBuilder(secret);
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
				sb.append(e.getKey()).append(e.getValue());
			}
		}
		sb.append(secret);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String reply;
		try {
			Map<String, String> params = readParams(exchange);
			reply = answer(params);
		} catch (FileUploadException | IllegalArgumentException e) {
			reply = error(40, "Bad request: " + e.getMessage());
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private String answer(Map<String, String> params) throws IOException {
		if (!appKey.equals(params.get("app_key"))) {
			return error(29, "Invalid app Key");
		}
		if (!sign(params, secret).equals(params.get("sign"))) {
			return error(25, "Invalid signature");
		}
		String method = params.get("method");
		File file = method == null ? null : dataFile(method);
		for (String value : file == null ? List.<String>of() : params.values()) {
			File own = value.isEmpty() ? null : dataFile(method + "." + value);
			if (own != null && own.isFile()) {
				file = own;
				break;
			}
		}
		if (file == null || !file.isFile()) {
			return error(22, "Invalid method");
		}
		String reply = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		if ("taobao.jushita.jdp.task.update".equals(method) && "2".equals(params.get("status"))) {
			doneTasks.add(params.get("id"));
		} else if ("taobao.jushita.jdp.tasks.get".equals(method)) {
			JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
			JsonElement tasks = json.has("jushita_jdp_tasks_get_response") ? json.getAsJsonObject("jushita_jdp_tasks_get_response").get("data_push_tasks") : null;
			if (tasks instanceof JsonArray) {
				tasks.getAsJsonArray().asList().removeIf(task -> doneTasks.contains(task.getAsJsonObject().get("id").getAsString()));
				reply = json.toString();
			}
		} else if ("stream".equals(method)) {
			reply = newLines(file, reply);
		}
		return reply;
	}

	/** {@code <dataDir>/<name>.json}; null for a name that would leave the folder. */
	private File dataFile(String name) {
		return name.contains("/") || name.contains("\\") ? null : new File(dataDir, name + ".json");
	}

	/** The lines of a stream file from the first that no connection got yet. */
	private synchronized String newLines(File file, String text) {
		List<String> lines = text.lines().collect(Collectors.toList());
		int out = Math.min(streamLinesOut.getOrDefault(file, 0), lines.size());
		streamLinesOut.put(file, lines.size());
		return lines.subList(out, lines.size()).stream().map(line -> line + "\n").collect(Collectors.joining());
	}

	private static String error(int code, String msg) {
		return "{\"error_response\":{\"code\":" + code + ",\"msg\":\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}";
	}

	private static Map<String, String> readParams(HttpExchange exchange) throws IOException, FileUploadException {
		Map<String, String> params = new TreeMap<>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		byte[] body;
		try (InputStream in = exchange.getRequestBody()) {
			body = in.readAllBytes();
		}
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
			for (List<FileItem> items : new FileUpload(new DiskFileItemFactory()).parseParameterMap(new Body(contentType, body)).values()) {
				for (FileItem item : items) {
					if (item.isFormField()) {
						params.put(item.getFieldName(), item.getString("UTF-8"));
					}
				}
			}
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), params);
		}
		return params;
	}

	private static void parseForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** A read request body as commons-fileupload wants it. */
	private static final class Body implements RequestContext {
		private final String contentType;
		private final byte[] body;

		Body(String contentType, byte[] body) {
			this.contentType = contentType;
			this.body = body;
		}

		public String getCharacterEncoding() {
			return "UTF-8";
		}

		public String getContentType() {
			return contentType;
		}

		public int getContentLength() {
			return body.length;
		}

		public InputStream getInputStream() {
			return new ByteArrayInputStream(body);
		}
	}
}
