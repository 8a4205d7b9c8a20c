/*
 * Stand-in for the config centre's content export HTTP service: on 127.0.0.1 it answers
 * "?...&data-id=ID" with the file ID of a local folder (404 when there is none).
 */
package com.taobao.diamond.export;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentExportServer {

	private final HttpServer server;

	/** Starts on a free loopback port. */
	public ContentExportServer(File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			String dataId = query.replaceAll("^.*data-id=([^&]*).*$", "$1");
			File file = new File(folder, dataId);
			byte[] body = file.isFile() && !dataId.contains("/") ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The URL prefix to hand to the client, ending in '?'. */
	public String getUrlPrefix() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/jsonResult.htm?";
	}

	public void stop() {
		server.stop(0);
	}
}
