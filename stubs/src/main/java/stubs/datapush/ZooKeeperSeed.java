/* Stand-in for the platform's side of the data-push ZooKeeper: a command that opens an app there. */
package stubs.datapush;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.ACL;
import org.apache.zookeeper.data.Id;
import org.apache.zookeeper.server.auth.DigestAuthenticationProvider;

/**
 * Opens the service for an app. Creates (or updates)
 * {@code /jst/isv/<appKey>/task} and {@code /jst/isv/<appKey>/conf} readable and writable only by the digest user
 * {@code appKey:secret}, the push configuration (JSON file) in {@code conf}, and under {@code task/taskType} one task
 * definition per task name (deal bean {@code selectTaskSchedule}, parameter {@code appKey=..;taskName=..}, items 0-9),
 * as the schedule stand-in reads them.
 * <p>
 * Run: {@code java stubs.datapush.ZooKeeperSeed <zkConnect> <appKey> <secret> <confJsonFile> <sleepMillis> <taskName>...}
 */
public class ZooKeeperSeed {

	public static void main(String[] args) throws Exception {
		if (args.length < 6) {
			System.err.println("usage: ZooKeeperSeed <zkConnect> <appKey> <secret> <confJsonFile> <sleepMillis> <taskName>...");
			System.exit(2);
		}
		String appKey = args[1];
		CountDownLatch connected = new CountDownLatch(1);
		ZooKeeper zk = new ZooKeeper(args[0], 30000, e -> {
			if (e.getState() == Watcher.Event.KeeperState.SyncConnected) {
				connected.countDown();
			}
		});
		try {
			connected.await();
			String auth = appKey + ":" + args[2];
			zk.addAuthInfo("digest", auth.getBytes(StandardCharsets.UTF_8));
			List<ACL> acl = Collections.singletonList(new ACL(ZooDefs.Perms.ALL,
					new Id("digest", DigestAuthenticationProvider.generateDigest(auth))));
			String app = "/jst/isv/" + appKey;
			put(zk, "/jst", "", ZooDefs.Ids.OPEN_ACL_UNSAFE);
			put(zk, "/jst/isv", "", ZooDefs.Ids.OPEN_ACL_UNSAFE);
			put(zk, app, "", ZooDefs.Ids.OPEN_ACL_UNSAFE);
			put(zk, app + "/task", "", acl);
			put(zk, app + "/task/taskType", "", acl);
			for (int i = 5; i < args.length; i++) {
				put(zk, app + "/task/taskType/" + args[i], "dealBean=selectTaskSchedule\n"
						+ "taskParameter=appKey=" + appKey + ";taskName=" + args[i] + "\n"
						+ "taskItems=0,1,2,3,4,5,6,7,8,9\nfetchNum=100\nsleepMillis=" + args[4] + "\n", acl);
			}
			put(zk, app + "/conf", new String(Files.readAllBytes(Paths.get(args[3])), StandardCharsets.UTF_8), acl);
			System.out.println("seeded " + app);
		} finally {
			zk.close();
		}
	}

	private static void put(ZooKeeper zk, String path, String data, List<ACL> acl) throws Exception {
		byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
		try {
			zk.create(path, bytes, acl, CreateMode.PERSISTENT);
		} catch (KeeperException.NodeExistsException e) {
			if (!data.isEmpty()) {
				zk.setData(path, bytes, -1);
			}
		}
	}
}
