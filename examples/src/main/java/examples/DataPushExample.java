/*
 * Wires DataPushClient to in-memory H2 tables, registering one Table per kind of object as its
 * data service and a user service that answers a session for any user. After start() and addUser,
 * the main loop prints the tables while the client fills them. The client calls each Table's
 * insert, update, delete and selectModified with an object or key plus app key and user id, and
 * Table turns these into SQL on its own table.
 */
package examples;

import com.taobao.api.TaobaoObject;
import com.taobao.api.domain.Item;
import com.taobao.api.domain.Refund;
import com.taobao.api.domain.Trade;
import com.taobao.top.datapush.DataPushClient;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.service.DataService;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * The embedding program's part of the data-push client: keeps the sellers' trades, items and refunds in an H2 database
 * and prints the tables every 5 s for a minute. Needs ZooKeeper, the seed and the gateway stand-in (see README).
 * Argument: the properties file (default examples/datapush.properties).
 */
public class DataPushExample {

	public static void main(String[] args) throws Exception {
		Configuration config = new Configuration(new File(args.length > 0 ? args[0] : "examples/datapush.properties"));
		// DB_CLOSE_DELAY=-1 keeps the in-memory database while no connection is open;
		// DriverManagerDataSource opens a new connection per statement, so without it the tables
		// would vanish between calls.
		JdbcTemplate db = new JdbcTemplate(new DriverManagerDataSource("jdbc:h2:mem:datapush;DB_CLOSE_DELAY=-1"));
		DataPushClient client = new DataPushClient(config);
		// Any user id maps to "session-" plus the id, so user 1001 gets session-1001, the value
		// passed to addUser below.
		client.setUserService((appKey, userId) -> "session-" + userId);
		client.setTradeDataService(new Table<Trade>(db, "trades", Trade::getTid, Trade::getStatus, Trade::getModified));
		client.setItemDataService(new Table<Item>(db, "items", Item::getNumIid, Item::getTitle, Item::getModified));
		client.setRefundDataService(new Table<Refund>(db, "refunds", Refund::getRefundId, Refund::getStatus, Refund::getModified));
		try {
			client.start();
			System.out.println("addUser: " + client.addUser(config.get("app.keys"), "session-1001"));
			for (int i = 0; i < 12; i++) {
				Thread.sleep(5000);
				for (String table : new String[] { "trades", "items", "refunds" }) {
					System.out.println(table + ": " + db.queryForList("select * from " + table));
				}
			}
		} catch (Exception e) {
			// A failure in start, addUser or the loop is printed rather than rethrown, and
			// System.exit(0) then ends the JVM either way, even if non-daemon threads remain.
			System.out.println("start failed: " + e);
		}
		System.exit(0);
	}

	/** A table (id, app_key, user_id, info, modified) as the DataService of one kind of object. */
	static class Table<T extends TaobaoObject> implements DataService<T> {
		private final JdbcTemplate db;
		private final String name;
		private final Function<T, Long> id;
		private final Function<T, String> info;
		private final Function<T, Date> modified;

		/**
		 * The constructor creates the table, so a second Table with the same name on this database
		 * would fail on create table.
		 */
		Table(JdbcTemplate db, String name, Function<T, Long> id, Function<T, String> info, Function<T, Date> modified) {
			this.db = db;
			this.name = name;
			this.id = id;
			this.info = info;
			this.modified = modified;
			// The key (id, app_key, user_id) lets the same object id be stored once for each user
			// of each app key.
			db.execute("create table " + name + " (id bigint, app_key varchar(32), user_id bigint, info varchar(200),"
					+ " modified timestamp, primary key (id, app_key, user_id))");
		}

		public void insertData(T data, String appKey, Long userId) {
			db.update("insert into " + name + " (id, app_key, user_id, info, modified) values (?, ?, ?, ?, ?)",
					id.apply(data), appKey, userId, info.apply(data), modified.apply(data));
		}

		public void updateData(T data, String appKey, Long userId) {
			db.update("update " + name + " set info = ?, modified = ? where id = ? and app_key = ? and user_id = ?",
					info.apply(data), modified.apply(data), id.apply(data), appKey, userId);
		}

		public void deleteData(Long key, String appKey, Long userId) {
			db.update("delete from " + name + " where id = ? and app_key = ? and user_id = ?", key, appKey, userId);
		}

		public Date selectModified(Long key, String appKey, Long userId) {
			List<Timestamp> rows = db.queryForList("select modified from " + name + " where id = ? and app_key = ? and user_id = ?",
					Timestamp.class, key, appKey, userId);
			// The WHERE clause covers the whole primary key, so at most one row matches; no row
			// gives null, otherwise its timestamp becomes a Date.
			return rows.isEmpty() ? null : new Date(rows.get(0).getTime());
		}
	}
}
