CREATE TABLE IF NOT EXISTS system_property (id BIGINT PRIMARY KEY, prop_key VARCHAR(64) NOT NULL UNIQUE, prop_value VARCHAR(1024));
CREATE TABLE IF NOT EXISTS system_module (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL, description VARCHAR(1024));
CREATE TABLE IF NOT EXISTS sdk_user (id BIGINT PRIMARY KEY, nick VARCHAR(64) NOT NULL);
CREATE TABLE IF NOT EXISTS sdk_shop (id BIGINT PRIMARY KEY, title VARCHAR(128) NOT NULL, owner_id BIGINT NOT NULL);
CREATE TABLE IF NOT EXISTS site_template_shop (id BIGINT PRIMARY KEY, shop_id BIGINT NOT NULL, site_template_id VARCHAR(64) NOT NULL);
CREATE SEQUENCE IF NOT EXISTS site_template_shop_seq;
MERGE INTO system_property p USING (VALUES
	(1, 'current.sdk.version', '1.0'),
	(2, 'shop.default.id', '1'),
	(3, 'user.default.id', '1'),
	(4, 'sync_url', 'http://127.0.0.1:8090/sync'),
	(5, 'release.url.key', 'http://127.0.0.1:8090/release?templateId=$templateId$&path=$path$'),
	(6, 'upgrade.url', 'upgrade/version.properties')) AS s(id, k, v) ON p.prop_key = s.k
	WHEN NOT MATCHED THEN INSERT VALUES (s.id, s.k, s.v);
MERGE INTO sdk_user u USING (VALUES (1, 'sdk_tester')) AS s(id, nick) ON u.id = s.id WHEN NOT MATCHED THEN INSERT VALUES (s.id, s.nick);
MERGE INTO sdk_shop h USING (VALUES (1, 'sdk_tester的测试店铺', 1)) AS s(id, title, owner_id) ON h.id = s.id
	WHEN NOT MATCHED THEN INSERT VALUES (s.id, s.title, s.owner_id);
MERGE INTO system_module m USING (VALUES
	(1, '宝贝推荐', '推荐店铺中的宝贝'),
	(2, '宝贝分类', '按分类列出店铺中的宝贝'),
	(3, '自定义内容区', '放任意HTML内容')) AS s(id, name, description) ON m.id = s.id
	WHEN NOT MATCHED THEN INSERT VALUES (s.id, s.name, s.description);
