/*
 * Stand-in for the maker's config centre client: follows one data id by polling the shared folder
 * (see ConfigStore) and hands the observer all its publications whenever one changes, and once
 * when the observer is set.
 */
package com.taobao.config.client;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Subscriber {
	private static final long POLL_MILLIS = 100;

	private final String dataId;
	private volatile SubscriberDataObserver observer;
	private Map<String, byte[]> last = Collections.emptyMap();
	private List<Object> data = Collections.emptyList();

	public Subscriber(String dataId, boolean readNow) {
		this.dataId = dataId;
		if (readNow) {
			poll();
		}
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (true) {
					poll();
					try {
						Thread.sleep(POLL_MILLIS);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "config-subscriber-" + dataId);
		t.setDaemon(true);
		t.start();
	}

	public void setDataObserver(SubscriberDataObserver observer) {
		List<Object> current;
		synchronized (this) {
			this.observer = observer;
			current = data;
		}
		if (!current.isEmpty()) {
			observer.handleData(dataId, current);
		}
	}

	void poll() {
		List<Object> changed = null;
		SubscriberDataObserver o;
		synchronized (this) {
			try {
				Map<String, byte[]> now = ConfigStore.snapshot(dataId);
				if (!sameBytes(now, last)) {
					data = ConfigStore.decode(now);
					last = now;
					changed = data;
				}
			} catch (Exception e) {
				return;
			}
			o = observer;
		}
		if (changed != null && o != null) {
			o.handleData(dataId, changed);
		}
	}

	private static boolean sameBytes(Map<String, byte[]> a, Map<String, byte[]> b) {
		if (!a.keySet().equals(b.keySet())) {
			return false;
		}
		for (Map.Entry<String, byte[]> e : a.entrySet()) {
			if (!java.util.Arrays.equals(e.getValue(), b.get(e.getKey()))) {
				return false;
			}
		}
		return true;
	}
}
