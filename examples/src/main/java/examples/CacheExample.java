package examples;

import com.taobao.top.common.cache.CacheClient;
import com.taobao.top.common.cache.CacheNamespace;
import com.taobao.top.common.cache.local.MapCacheClient;
import com.taobao.top.common.cache.tair.DefaultClient;
import com.taobao.top.common.cache.tair.DefaultDuplicateClient;

/**
 * 005_cache: CacheExample KEY VALUE [SECONDS] puts VALUE under KEY through the three clients, reads
 * it back and counts; with SECONDS it then keeps writing through the duplicate client (clusters
 * 127.1.0.1 and 127.2.0.1 of the cache stand-in) and prints which sides each write reaches, while
 * DefaultDuplicateClient's command switches a side off or on from another process.
 */
public class CacheExample {
	public static void main(String[] args) throws Exception {
		String key = args[0], value = args[1];
		int ns = CacheNamespace.AUTH_CODE.getValue();

		DefaultClient single = new DefaultClient();
		single.setConfig("127.1.0.1:5198");
		single.setGroup("group_1");
		single.init();
		DefaultDuplicateClient duplicate = new DefaultDuplicateClient();
		duplicate.setConfigA("127.1.0.1:5198");
		duplicate.setGroupA("group_1");
		duplicate.setConfigB("127.2.0.1:5198");
		duplicate.setGroupB("group_1");
		duplicate.init();

		for (CacheClient c : new CacheClient[] { new MapCacheClient(), single, duplicate }) {
			c.put(ns, key, value, 60);
			System.out.printf("%s: get(%s)=%s, increment(%s#count)=%d%n", c.getClass().getSimpleName(), key,
					c.get(ns, key), key, c.increment(ns, key + "#count"));
		}

		int seconds = args.length > 2 ? Integer.parseInt(args[2]) : 0;
		for (int i = 0; i < seconds; i++) {
			String k = key + "#" + System.currentTimeMillis();
			duplicate.put(ns, k, value, 60);
			Thread.sleep(100); // the checked write returns when the first side is done
			System.out.printf("write %s reached A:%s B:%s%n", k, duplicate.getCacheA().get(ns, k).getValue() != null,
					duplicate.getCacheB().get(ns, k).getValue() != null);
			Thread.sleep(1000);
		}
	}
}
