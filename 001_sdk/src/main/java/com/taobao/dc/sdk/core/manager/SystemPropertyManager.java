/*
 * Reads and updates SDK settings stored as key/value rows in system_property, through
 * JdbcTemplate.
 */
package com.taobao.dc.sdk.core.manager;

import com.taobao.dc.sdk.core.model.SystemPropertyDO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The SDK's settings (table system_property).
 */
public class SystemPropertyManager {
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/** Null when the key is not set. */
	public SystemPropertyDO findPropertyByKey(String key) {
		// The quoted aliases give the columns the property names key and value, so the mapper
		// fills SystemPropertyDO.
		List<SystemPropertyDO> found = jdbcTemplate.query("SELECT id, prop_key AS \"key\", prop_value AS \"value\" FROM system_property WHERE prop_key = ?",
				new BeanPropertyRowMapper<SystemPropertyDO>(SystemPropertyDO.class), key);
		return found.isEmpty() ? null : found.get(0);
	}

	public void updateSystemPropertyDO(SystemPropertyDO property) {
		// Matches on id, so the key itself can change. With no row of that id nothing is stored,
		// and no row is inserted.
		jdbcTemplate.update("UPDATE system_property SET prop_key = ?, prop_value = ? WHERE id = ?", property.getKey(), property.getValue(), property.getId());
	}
}
