/*
 * Tests DatasetDAOImpl against an in-memory H2 database built from sdk-schema.sql: listing tables,
 * inserting, finding, updating, filtering and deleting rows of sdk_shop, and refusing a table name
 * that is not a plain identifier.
 */
package com.taobao.dc.sdk.dataset.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

public class DatasetDAOImplTest {

	@Test
	public void rowsOfAnyTableThroughItsPrimaryKey() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections. Without it,
		// the schema loaded by the populator would vanish once its connection closed.
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:dataset;DB_CLOSE_DELAY=-1", "sa", "");
		ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new ClassPathResource("sdk-schema.sql"));
		populator.setSqlScriptEncoding("UTF-8");
		populator.execute(dataSource);
		DatasetDAOImpl dao = new DatasetDAOImpl();
		dao.setJdbcTemplate(new JdbcTemplate(dataSource));

		assertTrue(dao.findTables().containsAll(Arrays.asList("SDK_SHOP", "SYSTEM_PROPERTY")));
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", 5L);
		row.put("title", "店");
		row.put("owner_id", 1L);
		// The insert returns the key value given in the row.
		assertEquals(5L, dao.insertRow("sdk_shop", row));
		// H2 reports unquoted column names in upper case, hence TITLE.
		assertEquals("店", dao.findRow("sdk_shop", 5L).get("TITLE"));
		row.put("title", "新店");
		dao.updateRow("sdk_shop", row);
		assertEquals(1, dao.findTableRows("sdk_shop", "title=新店&owner_id=1").size());
		// An empty filter returns every row: the shop seeded by the schema and the one inserted
		// here.
		assertEquals(2, dao.findTableRows("sdk_shop", "").size());
		assertEquals(Arrays.asList("sdk_tester的测试店铺", "新店"), dao.findEnumValues("SELECT title FROM sdk_shop ORDER BY id"));
		dao.deleteRow("sdk_shop", 5L);
		assertNull(dao.findRow("sdk_shop", 5L));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesANameThatIsNotPlain() {
		DatasetDAOImpl dao = new DatasetDAOImpl();
		// No schema is loaded here, so any query on sdk_shop would fail differently; the expected
		// exception can only come from the name being refused before SQL runs.
		dao.setJdbcTemplate(new JdbcTemplate(new DriverManagerDataSource("jdbc:h2:mem:dataset2", "sa", "")));
		dao.findTableRows("sdk_shop; DROP TABLE sdk_shop", null);
	}
}
