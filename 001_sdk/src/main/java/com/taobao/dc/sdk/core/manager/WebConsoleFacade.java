package com.taobao.dc.sdk.core.manager;

import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.designcenter.opendata.model.ShopDO;
import com.taobao.designcenter.opendata.model.UserDO;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The users and shops of the SDK's database, and the import of data files into it.
 */
public class WebConsoleFacade {
	private static final BeanPropertyRowMapper<ShopDO> SHOP = new BeanPropertyRowMapper<ShopDO>(ShopDO.class);

	@Autowired
	private JdbcTemplate jdbcTemplate;

	public List<UserDO> queryAllUsers() {
		return jdbcTemplate.query("SELECT id, nick FROM sdk_user ORDER BY id", new BeanPropertyRowMapper<UserDO>(UserDO.class));
	}

	public List<ShopDO> queryShopsByUser(Long userId) {
		return jdbcTemplate.query("SELECT id, title, owner_id FROM sdk_shop WHERE owner_id = ? ORDER BY id", SHOP, userId);
	}

	/** Null when there is no such shop. */
	public ShopDO getShopById(int shopId) {
		List<ShopDO> shops = jdbcTemplate.query("SELECT id, title, owner_id FROM sdk_shop WHERE id = ?", SHOP, shopId);
		return shops.isEmpty() ? null : shops.get(0);
	}

	/** Runs the uploaded data file (SQL statements, UTF-8) of the temp folder on the SDK's database. */
	public void importDataToSdkDB(String fileName) {
		ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new FileSystemResource(new File(SDKConstant.SYSTEM_TEMP_DIR, fileName)));
		populator.setSqlScriptEncoding("UTF-8");
		populator.execute(jdbcTemplate.getDataSource());
	}
}
