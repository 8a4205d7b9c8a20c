/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream;

import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.internal.stream.message.DataPushMsgListener;
import com.taobao.api.internal.stream.message.MessageStatus;
import com.taobao.api.internal.util.json.JSONValidatingReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import stubs.gateway.GatewayServer;

/**
 * One reader thread per connection. A connection is a
 * call to the stream URL signed like an API call ({@code method=stream}, {@code app_key, timestamp, sign_method,
 * connect_id, group}, {@code user} when set), so the gateway stand-in answers it from {@code <dataDir>/stream.json};
 * each non-empty line of the reply, read as it comes, is a message, handed to the listener on the message thread pool; an
 * {@code error_response} as the first line is a failed connection. When the reply ends the reader connects again after
 * the retry interval; after more failed connections in a row than the retry count it gives up.
 */
class TopCometStreamImpl implements TopCometStream {

	private static final Logger log = LoggerFactory.getLogger(TopCometStreamImpl.class);

	static final String STREAM_METHOD = "stream";

	private final Configuration conf;

	private final Set<Thread> readers = Collections.newSetFromMap(new ConcurrentHashMap<Thread, Boolean>());

	private final Set<HttpURLConnection> connections = Collections.newSetFromMap(new ConcurrentHashMap<HttpURLConnection, Boolean>());

	private ThreadPoolExecutor pool;

	private volatile boolean stopped;

	TopCometStreamImpl(Configuration conf) {
		this.conf = conf;
	}

	public void start() {
		pool = new ThreadPoolExecutor(conf.getMinThreads(), Math.max(conf.getMinThreads(), conf.getMaxThreads()), 60,
				TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(conf.getQueueSize()), new ThreadPoolExecutor.CallerRunsPolicy());
		for (TopCometStreamRequest req : conf.getConnectReqParams()) {
			addNewStreamClient(req);
		}
	}

	public void stop() {
		stopped = true;
		for (Thread reader : readers) {
			reader.interrupt();
		}
		for (HttpURLConnection conn : connections) {
			conn.disconnect();
		}
		if (pool != null) {
			pool.shutdown();
		}
	}

	public void addNewStreamClient(final TopCometStreamRequest req) {
		Thread reader = new Thread(() -> read(req), "stream-" + req.getConnectId());
		reader.setDaemon(true);
		readers.add(reader);
		reader.start();
	}

	private void read(TopCometStreamRequest req) {
		int failures = 0;
		try {
			while (!stopped) {
				if (req.getConnectListener() != null) {
					req.getConnectListener().onBeforeConnect();
				}
				try {
					connect(req);
					failures = 0;
				} catch (Exception e) {
					if (req.getConnectListener() != null) {
						req.getConnectListener().onException(e);
					}
					if (++failures > conf.getHttpConnectRetryCount()) {
						log.error("stream {}: giving up after {} failed connections", req.getConnectId(), failures);
						return;
					}
				}
				Thread.sleep(conf.getHttpConnectRetryInterval() * 1000L);
			}
		} catch (InterruptedException e) {
			// stopped
		} finally {
			readers.remove(Thread.currentThread());
		}
	}

	private void connect(TopCometStreamRequest req) throws IOException, ApiException {
		Map<String, String> params = new TreeMap<String, String>();
		params.put("method", STREAM_METHOD);
		params.put("app_key", req.getAppKey());
		params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		params.put("sign_method", "md5");
		params.put("connect_id", req.getConnectId());
		if (req.getUserId() != null) {
			params.put("user", req.getUserId());
		}
		if (req.getGroup() != null) {
			params.put("group", req.getGroup().getName());
		}
		params.put("sign", GatewayServer.sign(params, req.getSecret()));
		HttpURLConnection conn = DefaultTaobaoClient.open(conf.getConnectUrl(), params, Collections.<String, String>emptyMap(), 0);
		connections.add(conn);
		try (BufferedReader lines = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
			readLines(req, lines);
		} finally {
			connections.remove(conn);
			conn.disconnect();
		}
	}

	/** Reads the lines as they come. */
	private void readLines(TopCometStreamRequest req, BufferedReader lines) throws IOException, ApiException {
		boolean first = true;
		for (String line; (line = lines.readLine()) != null && !stopped;) {
			if (line.trim().isEmpty()) {
				continue;
			}
			if (first) {
				checkConnected(line);
				if (req.getMsgListener() != null) {
					req.getMsgListener().onConnectMsg("connected to " + conf.getConnectUrl());
				}
				first = false;
			}
			dispatch(req, line);
		}
	}

	private static void checkConnected(String line) throws ApiException {
		Object json;
		try {
			json = new JSONValidatingReader().read(line);
		} catch (IllegalArgumentException e) {
			return;
		}
		if (json instanceof Map && ((Map<?, ?>) json).get("error_response") instanceof Map) {
			Map<?, ?> error = (Map<?, ?>) ((Map<?, ?>) json).get("error_response");
			throw new ApiException(String.valueOf(error.get("code")), String.valueOf(error.get("msg")));
		}
	}

	private void dispatch(final TopCometStreamRequest req, final String message) {
		final DataPushMsgListener listener = req.getMsgListener();
		if (listener == null) {
			return;
		}
		pool.execute(() -> {
			try {
				if (req.getIsReliable()) {
					MessageStatus status = new MessageStatus();
					listener.onReceiveMsg(message, status);
					if (status.isNeedRollback()) {
						log.warn("stream {}: message left for the server to deliver again: {}", req.getConnectId(), message);
					}
				} else {
					listener.onReceiveMsg(message);
				}
			} catch (Exception e) {
				listener.onException(e);
			}
		});
	}
}
