/*
 * Reads and writes the site_template_shop rows that tie a template id to a shop through Spring's
 * JdbcTemplate, mapping rows to SiteTemplateShopDO. New links take their id from getNextSequenceId
 * before updateSiteTemplateShopDO stores them.
 */
package com.taobao.dc.sdk.core.manager;

import com.taobao.dc.sdk.core.model.SiteTemplateShopDO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The links template - shop (table site_template_shop).
 */
public class SiteTemplateShopManager {
	/**
	 * Maps underscore columns to bean properties, for example site_template_id to siteTemplateId.
	 */
	private static final BeanPropertyRowMapper<SiteTemplateShopDO> MAPPER = new BeanPropertyRowMapper<SiteTemplateShopDO>(SiteTemplateShopDO.class);

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/** Keyed by template id. */
	public Map<String, SiteTemplateShopDO> queryAllSiteTemplateShopDOs() {
		Map<String, SiteTemplateShopDO> all = new HashMap<String, SiteTemplateShopDO>();
		// When several rows share a template id, the one read last stays in the map; the query
		// sets no order.
		for (SiteTemplateShopDO link : jdbcTemplate.query("SELECT * FROM site_template_shop", MAPPER)) {
			all.put(link.getSiteTemplateId(), link);
		}
		return all;
	}

	public SiteTemplateShopDO findSiteTemplateShopByTemplateID(String siteTemplateId) {
		List<SiteTemplateShopDO> links = jdbcTemplate.query("SELECT * FROM site_template_shop WHERE site_template_id = ?", MAPPER, siteTemplateId);
		// Only the first matching row is returned; null when none.
		return links.isEmpty() ? null : links.get(0);
	}

	public long getNextSequenceId() {
		// Draws the next value of the table's sequence, for use as the id of a new link.
		return jdbcTemplate.queryForObject("SELECT NEXT VALUE FOR site_template_shop_seq", Long.class);
	}

	/** Inserts the link or updates the one with its id. */
	public void updateSiteTemplateShopDO(SiteTemplateShopDO link) {
		// The H2 MERGE keyed on id updates the row with that id or inserts it.
		jdbcTemplate.update("MERGE INTO site_template_shop (id, shop_id, site_template_id) KEY (id) VALUES (?, ?, ?)",
				link.getId(), link.getShopId(), link.getSiteTemplateId());
	}
}
