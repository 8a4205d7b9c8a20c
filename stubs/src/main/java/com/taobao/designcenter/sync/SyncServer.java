/**
 * Stand-in for the design centre's sync server: on loopback, {@code POST /sync?token=&dir=&file=} stores the body
 * as {@code <store>/<dir>/<file>} when the token is the accepted one, else answers 403 "DCSDK-5001 ...".
 */
package com.taobao.designcenter.sync;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public class SyncServer {

	public static HttpServer start(int port, String acceptedToken, File store) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/sync", exchange -> {
			Map<String, String> query = new HashMap<String, String>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			int code = 200;
			String reply = "OK";
			File target = new File(new File(store, "" + query.get("dir")), "" + query.get("file")).getCanonicalFile();
			if (!acceptedToken.equals(query.get("token"))) {
				code = 403;
				reply = "DCSDK-5001 Token无效，请重新设置Token";
			} else if (!target.getPath().startsWith(store.getCanonicalPath() + File.separator)) {
				code = 400;
				reply = "DCSDK-4001 文件路径不合法";
			} else {
				target.getParentFile().mkdirs();
				Files.copy(exchange.getRequestBody(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(code, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
