/*
 * Lists the system_module rows as SystemModuleDO beans through JdbcTemplate.
 */
package com.taobao.dc.sdk.core.manager;

import com.taobao.dc.sdk.core.model.SystemModuleDO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The system modules (table system_module).
 */
public class SystemModuleDOManager {
	@Autowired
	private JdbcTemplate jdbcTemplate;

	public List<SystemModuleDO> queryAllSystemModules() {
		// Ordered by id; the mapper fills id, name and description.
		return jdbcTemplate.query("SELECT id, name, description FROM system_module ORDER BY id", new BeanPropertyRowMapper<SystemModuleDO>(SystemModuleDO.class));
	}
}
