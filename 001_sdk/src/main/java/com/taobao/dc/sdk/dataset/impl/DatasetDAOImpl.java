/*
 * Runs the dataset operations as SQL through a Spring JdbcTemplate, which must be set before any
 * call. Table and column names are checked by identifier before they enter SQL text, while values
 * go in as bound parameters. Lookup, update, delete and insert find the key column through
 * primaryKey, which queries the JDBC metadata on each call.
 */
package com.taobao.dc.sdk.dataset.impl;

import com.taobao.dc.sdk.dataset.DatasetDAO;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

public class DatasetDAOImpl implements DatasetDAO {

    private JdbcTemplate jdbcTemplate;
    
    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }
    
	public List<String> findTables() {
		return jdbcTemplate.execute((ConnectionCallback<List<String>>) con -> {
			List<String> tables = new ArrayList<String>();
			// The "%" pattern and the null type list ask the driver for every table it reports in
			// the connection's current catalog and schema.
			try (ResultSet rs = con.getMetaData().getTables(con.getCatalog(), con.getSchema(), "%", null)) {
				while (rs.next()) {
					tables.add(rs.getString("TABLE_NAME"));
				}
			}
			return tables;
		});
	}

	/**
	 * params: conditions "column=value&amp;column=value" (all must hold); blank for all rows.
	 */
	public List<Map<String, Object>> findTableRows(String tableName,
			String params) {
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(identifier(tableName));
		List<Object> values = new ArrayList<Object>();
		// Example: "name=a&age=3" builds SELECT * FROM t WHERE name = ? AND age = ? with values a
		// and 3. A condition without = binds an empty string, and every value is bound as a
		// String.
		if (params != null && !params.trim().isEmpty()) {
			for (String condition : params.split("&")) {
				String[] pair = condition.split("=", 2);
				sql.append(values.isEmpty() ? " WHERE " : " AND ").append(identifier(pair[0].trim())).append(" = ?");
				values.add(pair.length > 1 ? pair[1] : "");
			}
		}
		return jdbcTemplate.queryForList(sql.toString(), values.toArray());
	}

	public Map<String, Object> findRow(String tableName, Object pkValue) {
		List<Map<String, Object>> rows = jdbcTemplate.queryForList("SELECT * FROM " + identifier(tableName) + " WHERE "
				+ primaryKey(tableName) + " = ?", pkValue);
		// No match gives null; otherwise only the first row is returned.
		return rows.isEmpty() ? null : rows.get(0);
	}

	public void deleteRow(String tableName, Object pkValue) {
		jdbcTemplate.update("DELETE FROM " + identifier(tableName) + " WHERE " + primaryKey(tableName) + " = ?", pkValue);
	}

	/** The row holds its primary key and the columns to set. */
	public void updateRow(String tableName, Map<String, Object> row) {
		String pk = primaryKey(tableName);
		StringBuilder sql = new StringBuilder("UPDATE ").append(identifier(tableName)).append(" SET ");
		List<Object> values = new ArrayList<Object>();
		Object pkValue = null;
		for (Map.Entry<String, Object> column : row.entrySet()) {
			// The key column is matched ignoring case, since metadata may report it in a different
			// case than the map keys. It is kept out of SET and bound last, for the WHERE clause.
			if (column.getKey().equalsIgnoreCase(pk)) {
				pkValue = column.getValue();
			} else {
				sql.append(values.isEmpty() ? "" : ", ").append(identifier(column.getKey())).append(" = ?");
				values.add(column.getValue());
			}
		}
		values.add(pkValue);
		jdbcTemplate.update(sql.append(" WHERE ").append(pk).append(" = ?").toString(), values.toArray());
	}

	/** A row without its primary key gets a generated one. */
	public Object insertRow(String tableName, Map<String, Object> row) {
		// primaryKey runs first and validates the table name, so SimpleJdbcInsert only ever sees a
		// name that identifier has accepted.
		String pk = primaryKey(tableName);
		SimpleJdbcInsert insert = new SimpleJdbcInsert(jdbcTemplate).withTableName(tableName);
		for (Map.Entry<String, Object> column : row.entrySet()) {
			// A non-null key value is inserted as given and returned. Otherwise the database must
			// generate the key, and executeAndReturnKey returns it as a Number.
			if (column.getKey().equalsIgnoreCase(pk) && column.getValue() != null) {
				insert.execute(row);
				return column.getValue();
			}
		}
		return insert.usingGeneratedKeyColumns(pk).executeAndReturnKey(row);
	}

	public List<String> findEnumValues(String SQL) {
		return jdbcTemplate.queryForList(SQL, String.class);
	}

	private String primaryKey(String tableName) {
		String table = identifier(tableName);
		return jdbcTemplate.execute((ConnectionCallback<String>) con -> {
			DatabaseMetaData meta = con.getMetaData();
			// Names are upper-cased when the database stores identifiers that way, or
			// getPrimaryKeys would not find the table. For a composite key only the first column
			// returned is used.
			try (ResultSet rs = meta.getPrimaryKeys(con.getCatalog(), con.getSchema(), meta.storesUpperCaseIdentifiers() ? table.toUpperCase() : table)) {
				if (!rs.next()) {
					throw new IllegalArgumentException("表" + tableName + "没有主键");
				}
				return rs.getString("COLUMN_NAME");
			}
		});
	}

	/** Table and column names go into the SQL text, so only plain names are taken. */
	private static String identifier(String name) {
		if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("非法的名称: " + name);
		}
		return name;
	}

}
