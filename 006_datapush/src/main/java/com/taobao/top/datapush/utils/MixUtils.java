/*
 * Static helpers: a class-load lookup of this host's IPv4 address, parsing of "k=v;k=v" task
 * parameters, an item status check that honours timed listings, the JVM process id and two
 * error-code tests. They share no state besides localIp, which is set once before any method runs.
 */
package com.taobao.top.datapush.utils;

import com.taobao.api.domain.Item;

import java.lang.management.ManagementFactory;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public abstract class MixUtils {
	public static String localIp;

	static {
		// This default is kept when no non-loopback, non-virtual interface has an IPv4 address.
		localIp = "127.0.0.1";
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface
					.getNetworkInterfaces();
			// 取第一个非回环、非虚拟网卡上的 IPv4 地址
			outer: while (nis.hasMoreElements()) {
				NetworkInterface ni = nis.nextElement();
				if (!ni.isLoopback() && !ni.isVirtual()) {
					Enumeration<InetAddress> addresss = ni.getInetAddresses();
					while (addresss.hasMoreElements()) {
						InetAddress address = addresss.nextElement();
						if (address instanceof Inet4Address) {
							localIp = address.getHostAddress();
							break outer;
						}
					}
				}
			}
		} catch (Exception e) {
			// A failure here aborts class initialisation, so every later use of MixUtils fails
			// too.
			throw new RuntimeException("本地网络设置有问题", e);
		}
	}

	public static Map<String, String> parseTaskParam(String taskParameter) {
		if (taskParameter == null || taskParameter.isEmpty()) {
			return new HashMap<String, String>(1);
		}
		Map<String, String> paramMap = new HashMap<String, String>();
		String[] kvs = taskParameter.split(";");
		for (String kv : kvs) {
			if (kv.isEmpty()) {
				continue;
			}
			// The -1 limit keeps trailing empty strings, so "a=" maps a to "". Text after a second
			// "=" is dropped, e.g. "a=1=2" gives a=1.
			String[] temp = kv.split("=", -1);
			// Each non-empty ";"-separated entry must contain "=", and a repeated key keeps its last value,
			// e.g. "a=1;b=2;a=3" gives {a=3, b=2}.
			paramMap.put(temp[0], temp[1]);
		}
		return paramMap;
	}

	public String getItemApproveStatus(Item item) {
		// 处理定时上架
		if (item.getIsTiming() != null && item.getIsTiming()) {
			if (item.getListTime() != null && item.getDelistTime() != null) {
				Date now = Calendar.getInstance().getTime();
				// Both bounds are exclusive. Outside the window, or with either time missing, the
				// stored approve status is returned.
				if (now.after(item.getListTime())
						&& now.before(item.getDelistTime())) {
					return "onsale";
				}
			}
		}
		return item.getApproveStatus();
	}

	public static int getProcessId() {
		String jvmName = ManagementFactory.getRuntimeMXBean().getName();
		int index = jvmName.indexOf((int) '@');
		// The runtime name is usually "pid@host", e.g. "1234@box" gives 1234. A name with no '@',
		// or with '@' first, yields 0.
		if (index < 1) {
			return 0;
		}
		try {
			return Integer.parseInt(jvmName.substring(0, index));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean isIsvError(String errCode) {
		if (errCode != null && errCode.startsWith("isv.")) {
			return true;
		}
		return false;
	}

	public static boolean isInvalidAuth(String errCode) {
		if ("27".equals(errCode) || "31".equals(errCode))
			return true;
		return false;
	}

}
