/* Stand-in for the schedule framework com.taobao.pamirs.schedule, as far as 006_datapush calls it. */
package com.taobao.pamirs.schedule;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This machine's address and name.
 */
public abstract class ScheduleUtil {

	public static String getLocalIP() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return "127.0.0.1";
		}
	}

	public static String getLocalHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "localhost";
		}
	}
}
