package com.taobao.dc.sdk.dataset.impl;

import com.taobao.dc.sdk.dataset.DatasetDAO;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Implements DatasetDAO over a JdbcTemplate that is supplied through the setter rather than a
 * constructor, so it must be set before use.
 */
public class DatasetDAOImpl implements DatasetDAO {

    private JdbcTemplate jdbcTemplate;
    
    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }
    
	public List<String> findTables() {
		return null;
	}

	public List<Map<String, Object>> findTableRows(String tableName,
			String params) {
		return null;
	}

	public Map<String, Object> findRow(String tableName, Object pkValue) {
		return null;
	}

	public void deleteRow(String tableName, Object pkValue) {
	}

	public void updateRow(String tableName, Map<String, Object> row) {
	}

	public Object insertRow(String tableName, Map<String, Object> row) {
		return null;
	}

	public List<String> findEnumValues(String SQL) {
		return null;
	}

}
