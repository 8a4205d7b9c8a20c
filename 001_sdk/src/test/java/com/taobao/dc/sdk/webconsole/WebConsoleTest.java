/*
 * Drives the web console end to end over HTTP and checks the reply bodies, the status codes and
 * the files written under a temporary home directory. start() sets sdk.home and boots one server
 * for the whole class. Every test then goes through the shared client, with the get and post
 * helpers resolving paths against base. All tests share that server and that home, so each test
 * creates its own template directory (t1 to t8) to keep their files and names from colliding.
 * createTemplate and createPage hold the setup that several tests repeat. stop() shuts the server
 * down and then removes the home directory.
 */
package com.taobao.dc.sdk.webconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.taobao.designcenter.sync.SyncServer;

import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The console in Jetty on a free port, driven through its URLs. */
public class WebConsoleTest {
	/**
	 * One client serves every test. A default HttpClient does not follow redirects, so a 302 from
	 * the console reaches the asserts in createPage and elsewhere as a status code.
	 */
	private static final HttpClient CLIENT = HttpClient.newHttpClient();
	/**
	 * Temporary directory handed to the server as sdk.home; the helpers read the server's files
	 * relative to it.
	 */
	private static File home;
	private static Server server;
	/**
	 * Root URI of the running server. The request paths below have no leading slash, so joining
	 * them relies on this string ending with one.
	 */
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		home = Files.createTempDirectory("sdk-home").toFile();
		// Set before the server starts, because every file assertion reads from home and expects
		// the server to have written there.
		System.setProperty("sdk.home", home.getPath());
		// Port 0 asks for any free port. base is then taken from the server's actual URI rather
		// than built from a fixed port.
		server = Launcher.start(0, "src/main/webapp");
		base = server.getURI().toString();
	}

	@AfterClass
	public static void stop() throws Exception {
		// The server is stopped before the directory is deleted; deleteQuietly swallows any
		// failure to remove files.
		server.stop();
		FileUtils.deleteQuietly(home);
	}

	private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
		// Bodies are decoded as UTF-8 whatever charset the reply declares, so the Chinese text in
		// the asserts compares as written.
		return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
	}

	private static String get(String path) throws Exception {
		// Only the body is returned; tests that need the status code call post or send instead.
		return send(HttpRequest.newBuilder(URI.create(base + path))).body();
	}

	/** Form post of name, value, name, value... */
	private static HttpResponse<String> post(String path, String... form) throws Exception {
		// Arguments come in name/value pairs; an odd count runs past the array and throws.
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2) {
			// Only values are URL-encoded, and names go in as written. For example,
			// "dirName","t1","version","1.0" becomes dirName=t1&version=1.0.
			body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
		}
		return send(HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body.toString())));
	}

	private static String read(String path) throws Exception {
		// Paths are relative to home, e.g. htdocs/t1/site.xml.
		return FileUtils.readFileToString(new File(home, path), StandardCharsets.UTF_8);
	}

	private static void createTemplate(String dir, String name) throws Exception {
		// Creates with the local_shop flag and shopId 1. The reply is ignored; callers check
		// site.xml or the later requests instead.
		post("template/createTemplate.do", "create", "true", "dirName", dir, "templateName", name, "version", "1.0", "local_shop", "on", "shopId", "1");
	}

	private static void createPage(String dir, String file) throws Exception {
		// A successful page create answers with a redirect, so anything but 302 fails here, where
		// the cause is easiest to see.
		assertEquals(302, post("template/editPage.do", "mode", "create", "dirName", dir, "page.name", "页", "page.file", file, "page.type", "index").statusCode());
	}

	@Test
	public void createdTemplateIsListedWithItsShop() throws Exception {
		// The create form must already offer the test shop before any template exists.
		assertTrue(get("template/createTemplate.do").contains("sdk_tester的测试店铺"));
		createTemplate("t1", "模板一");
		// The template name reaches site.xml as its name attribute.
		assertTrue(read("htdocs/t1/site.xml").contains("name=\"模板一\""));
		assertTrue(get("template/templateList.do").contains("sdk_tester的测试店铺"));
		assertTrue(get("index.do").contains("dirName=t1\">模板一</a>"));
		String detail = get("template/templateDetail.do?dirName=t1");
		assertTrue(detail.contains("店铺: sdk_tester的测试店铺"));
		// An unknown dirName gives the not-found page rather than an error status.
		assertTrue(get("template/templateDetail.do?dirName=none").contains("您需要的模板没有找到"));
	}

	@Test
	public void checkAndCreateRefuseExistingNamesAndMissingSites() throws Exception {
		// a template without a name stops no later check or create
		post("template/createTemplate.do", "create", "true", "dirName", "t2n", "version", "1.0", "local_shop", "on", "shopId", "1");
		// Even without templateName, the create writes a site element to site.xml.
		assertTrue(read("htdocs/t2n/site.xml").contains("<site"));
		createTemplate("t2", "模板二");
		// A directory that already exists is refused with this exact JSON, with success false and
		// a directory error.
		assertEquals("{\"success\":false,\"module\":\"directoryerror:目录名称重复\"}",
				post("template/check.do", "dirName", "t2", "templateName", "新", "local_shop", "on").body());
		// A new directory with an existing template name is refused with a template-name error.
		assertTrue(post("template/check.do", "dirName", "t2b", "templateName", "模板二", "outer_shop", "on").body().contains("templateerror:模板名称重复"));
		// With no shop flag at all, the check fails with applySitesError.
		assertTrue(post("template/check.do", "dirName", "t2b", "templateName", "新").body().contains("applySitesError"));
		// With action=edit, the template's own directory and name pass the check.
		assertTrue(post("template/check.do", "action", "edit", "dirName", "t2", "templateName", "模板二", "local_shop", "on").body().contains("\"success\":true"));
		// createTemplate repeats the same duplicate checks as check.do, first on the directory
		// name and then on the template name.
		assertTrue(post("template/createTemplate.do", "create", "true", "dirName", "t2", "templateName", "x", "shopId", "1").body().contains("目录名称重复"));
		assertTrue(post("template/createTemplate.do", "create", "true", "dirName", "t2c", "templateName", "模板二", "shopId", "1").body().contains("模板名称重复"));
		// without a shop the created template folder is removed again
		assertTrue(post("template/createTemplate.do", "create", "true", "dirName", "t2d", "templateName", "无店").body().contains("更新商铺模版关系失败"));
		// After the failed shop update, the t2d folder must no longer exist.
		assertFalse(new File(home, "htdocs/t2d").exists());
	}

	@Test
	public void editTemplateSavesDetails() throws Exception {
		createTemplate("t3", "模板三");
		// The edit form is filled from site.xml.
		assertTrue(get("template/editTemplate.do?dirName=t3").contains("value=\"模板三\""));
		post("template/editTemplate.do", "action", "saveEdit", "dirName", "t3", "templateName", "改名", "b2c_shop", "on", "shopId", "1");
		String site = read("htdocs/t3/site.xml");
		// Choosing b2c_shop alone is stored as applySites="2".
		assertTrue(site.contains("name=\"改名\"") && site.contains("applySites=\"2\""));
		// A saveEdit without dirName is refused with a message, not a redirect.
		assertTrue(post("template/editTemplate.do", "action", "saveEdit").body().contains("你要编辑的模板目录名不能为空"));
	}

	@Test
	public void pagesAreCreatedUpdatedAndDeletedWithBackup() throws Exception {
		createTemplate("t4", "模板四");
		createPage("t4", "shop/list.php");
		// A page path with a subfolder creates that folder and the file under the template.
		assertTrue(new File(home, "htdocs/t4/shop/list.php").isFile());
		assertTrue(read("htdocs/t4/site.xml").contains("file=\"shop/list.php\""));
		// Page files must end in .php.
		assertTrue(post("template/editPage.do", "mode", "create", "dirName", "t4", "page.name", "x", "page.file", "a.html", "page.type", "index").body()
				.contains("页面文件名后缀必须是\".php\""));
		// Page files may not be placed under the assets folder.
		assertTrue(post("template/editPage.do", "mode", "create", "dirName", "t4", "page.name", "x", "page.file", "assets/a.php", "page.type", "index").body()
				.contains("包括了assets文件夹"));
		// A missing page.name fails the name length check.
		assertTrue(post("template/editPage.do", "mode", "create", "dirName", "t4", "page.file", "a.php", "page.type", "index").body().contains("页面名称的字符长度"));
		// Creating a page file that already exists is refused.
		assertTrue(post("template/editPage.do", "mode", "create", "dirName", "t4", "page.name", "x", "page.file", "shop/list.php", "page.type", "index").body()
				.contains("已经存在"));
		// Update mode rewrites the name and type of an existing entry.
		assertTrue(post("template/editPage.do", "mode", "update", "dirName", "t4", "page.name", "列表", "page.file", "shop/list.php", "page.type", "list").body()
				.contains("更新成功"));
		assertTrue(read("htdocs/t4/site.xml").contains("name=\"列表\""));
		// Viewing an existing page fills the form in update mode.
		assertTrue(get("template/editPage.do?mode=view&dirName=t4&page.file=shop/list.php").contains("value=\"update\""));
		// deleting only the association keeps the file and drops the entry
		createPage("t4", "a.php");
		// With delete.all=false, only the site.xml entry is removed.
		assertTrue(post("template/editPage.do", "mode", "delete", "dirName", "t4", "page.file", "a.php", "delete.all", "false").body().contains("关联删除成功"));
		assertTrue(new File(home, "htdocs/t4/a.php").isFile());
		assertFalse(read("htdocs/t4/site.xml").contains("a.php"));
		// With delete.all omitted, the file itself is removed too. It is moved under pages_backup,
		// which the next three asserts check.
		assertEquals(302, post("template/editPage.do", "mode", "delete", "dirName", "t4", "page.file", "shop/list.php").statusCode());
		assertFalse(new File(home, "htdocs/t4/shop/list.php").exists());
		assertTrue(new File(home, "htdocs/t4/pages_backup/shop/list.php").isFile());
		assertFalse(read("htdocs/t4/site.xml").contains("list.php"));
	}

	@Test
	public void modulesAreCreatedUpdatedAndDeletedWithBackup() throws Exception {
		createTemplate("t5", "模板五");
		// A successful module create redirects. It also writes module.xml and a PHP file named
		// after the module id.
		assertEquals(302, post("template/createOrUpdateModule.do", "dirName", "t5", "module.id", "banner", "module.name", "横幅").statusCode());
		assertTrue(read("htdocs/t5/modules/banner/module.xml").contains("name=\"横幅\""));
		assertTrue(new File(home, "htdocs/t5/modules/banner/banner.php").isFile());
		// An empty module.name re-renders the form with the empty value and a length message.
		assertTrue(post("template/createOrUpdateModule.do", "dirName", "t5", "module.id", "m2", "module.name", "").body().contains("模块名称: <input name=\"module.name\" value=\"\"> 模块名称的字符长度"));
		// An empty module.id fails its length check.
		assertTrue(post("template/createOrUpdateModule.do", "dirName", "t5", "module.id", "", "module.name", "x").body().contains("模块ID的字符长度"));
		// Reusing an existing module id is refused.
		assertTrue(post("template/createOrUpdateModule.do", "dirName", "t5", "module.id", "banner", "module.name", "x").body().contains("模块可能已经存在"));
		assertTrue(get("template/editModule.do?dirName=t5&moduleDirName=banner").contains("value=\"横幅\""));
		// An update names the existing module through moduleID and moduleDirName, next to the
		// edited module fields.
		assertTrue(post("template/createOrUpdateModule.do", "dirName", "t5", "moduleID", "banner", "moduleDirName", "banner", "module.id", "banner",
				"module.name", "新横幅").body().contains("模板更新成功"));
		assertTrue(read("htdocs/t5/modules/banner/module.xml").contains("name=\"新横幅\""));
		// Deleting moves the module folder into modules_backup instead of dropping it.
		assertTrue(get("template/deleteModule.do?dirName=t5&moduleDirName=banner").contains("模块成功地删除"));
		assertFalse(new File(home, "htdocs/t5/modules/banner").exists());
		assertTrue(new File(home, "htdocs/t5/modules_backup/banner/module.xml").isFile());
	}

	@Test
	public void debugCountsRecordedPageErrors() throws Exception {
		createTemplate("t6", "模板六");
		createPage("t6", "index.php");
		// A page's errors live in logs/<dir>/<page>.log. This one holds two lines, which the pages
		// must report as a count of 2.
		FileUtils.writeStringToFile(new File(home, "logs/t6/index.php.log"), "e1\ne2\n", StandardCharsets.UTF_8);
		assertTrue(get("template/templateDebugDetail.do?dirName=t6").contains("<td>index.htm</td><td>2</td>"));
		assertTrue(get("template/templateDetail.do?dirName=t6&debug=true").contains("<td>2</td>"));
	}

	@Test
	public void packageValidatesMergesModuleCssAndZips() throws Exception {
		createTemplate("t7", "模板七");
		// Packaging refuses a template with no pages.
		assertTrue(get("template/packageTemplate.do?dirName=t7").contains("模板至少需要一个页面"));
		createPage("t7", "index.php");
		post("template/createOrUpdateModule.do", "dirName", "t7", "module.id", "m", "module.name", "m");
		// Module CSS is written here so the package step has something to merge.
		FileUtils.writeStringToFile(new File(home, "htdocs/t7/modules/m/m.css"), ".m{}", StandardCharsets.UTF_8);
		assertEquals("{\"success\":true,\"module\":\"成功打包\"}", get("template/packageTemplate.do?dirName=t7"));
		// Packaging appends each module's CSS to assets/global.css, ending with a newline.
		assertTrue(read("htdocs/t7/assets/global.css").endsWith(".m{}\n"));
		// The zip goes under zip/ and is named after the template name, not the directory.
		try (ZipFile zip = new ZipFile(new File(home, "zip/模板七.zip"))) {
			assertTrue(zip.getEntry("modules/m/m.php") != null && zip.getEntry("site.xml") != null);
		}
		// An unknown dirName is answered with a not-found message.
		assertTrue(get("template/packageTemplate.do?dirName=none").contains("不存在"));
	}

	@Test
	public void releaseGivesUrlAndSyncSendsChangedFilesWithToken() throws Exception {
		createTemplate("t8", "模板八");
		createPage("t8", "index.php");
		// (?s) lets . match line breaks, and the greedy leading .* keeps the last id="digits" in
		// the file. If site.xml holds id="12", id becomes "12".
		String id = read("htdocs/t8/site.xml").replaceAll("(?s).*id=\"(\\d+)\".*", "$1");
		assertTrue(get("template/releaseTemplate.do?dirName=t8").contains("templateId=" + id + "&path="));
		// Releasing also leaves a sync log next to the template folder.
		assertTrue(new File(home, "htdocs/t8.sync.log").isFile());
		File store = new File(home, "dc");
		// Stub sync server on a free port that accepts the token "good" and stores files under
		// store.
		HttpServer dc = SyncServer.start(0, "good", store);
		try {
			// The sync_url setting is pointed at the stub, so the sync below reaches it.
			com.taobao.dc.sdk.core.model.SystemPropertyDO url = Launcher.settings(server).findPropertyByKey("sync_url");
			url.setValue("http://127.0.0.1:" + dc.getAddress().getPort() + "/sync");
			Launcher.settings(server).updateSystemPropertyDO(url);
			// The page is rewritten so the sync has a changed file to send.
			FileUtils.writeStringToFile(new File(home, "htdocs/t8/index.php"), "<?php ?>", StandardCharsets.UTF_8);
			// Before any token is known, the sync answers that the token is unset.
			assertTrue(get("template/syncTemplate.do?dirName=t8").contains("\"token\":\"unsetted\""));
			get("state.do?token=bad");
			// With the stored bad token, the sync returns the DCSDK-5001 error code.
			assertTrue(get("template/syncTemplate.do?dirName=t8").contains("DCSDK-5001"));
			// A token given in the URL is used, and the changed file arrives in the stub's store
			// unchanged.
			assertTrue(get("template/syncTemplate.do?dirName=t8&token=good").contains("同步成功"));
			assertEquals("<?php ?>", FileUtils.readFileToString(new File(store, "t8/index.php"), StandardCharsets.UTF_8));
		} finally {
			// Stops the stub with no delay, even when an assert fails.
			dc.stop(0);
		}
	}

	@Test
	public void importedShopBecomesTheDefault() throws Exception {
		String boundary = "b0undary";
		// Hand-built multipart body: one dataFile part carrying two SQL inserts (user 7 and shop 7
		// owned by 7), with CRLF line ends and a closing boundary.
		String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"dataFile\"; filename=\"data.sql\"\r\n\r\n"
				+ "INSERT INTO sdk_user (id, nick) VALUES (7, '小七');\nINSERT INTO sdk_shop (id, title, owner_id) VALUES (7, '小七的店', 7);\r\n--" + boundary + "--\r\n";
		assertEquals("文件导入成功,请到系统设置页面进行设置！", send(HttpRequest.newBuilder(URI.create(base + "importData.do"))
				.header("Content-Type", "multipart/form-data; boundary=" + boundary).POST(HttpRequest.BodyPublishers.ofString(body))).body());
		// The imported user and shop show up as a choice on the settings page.
		assertTrue(get("setting.do").contains("小七 - 小七的店"));
		assertTrue(get("setting.do?update=true&currentShop=7").contains("你已经成功更新"));
		// Choosing shop 7 stores 7 as user.default.id.
		assertEquals("7", Launcher.settings(server).findPropertyByKey("user.default.id").getValue());
		assertTrue(get("setting.do").contains("<option value=\"7\" selected>"));
	}

	@Test
	public void upgradeDownloadsUnpacksAndMarksTheOfferedVersion() throws Exception {
		// With no upgrade folder yet, no new version is offered.
		assertTrue(get("checkVersion.do").contains("\"success\":false"));
		File dir = new File(home, "upgrade");
		dir.mkdirs();
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(new File(dir, "sdk-9.zip")))) {
			zip.putNextEntry(new java.util.zip.ZipEntry("lib/new.txt"));
			// The zip holds a single one-byte entry, which is enough to check the unpacking.
			zip.write(1);
		}
		// downloadURL names the zip relative to the upgrade folder.
		FileUtils.writeStringToFile(new File(dir, "version.properties"), "version=9.0\ndownloadURL=sdk-9.zip\n", StandardCharsets.UTF_8);
		assertTrue(get("checkVersion.do").contains("\"success\":true"));
		assertTrue(get("index.do").contains("SDK有新版本 9.0"));
		assertEquals("SDK升级成功，必须先关闭SDK，然后重启才可以完成升级!", get("autoUpgrade.do"));
		// The upgrade unpacks the zip into upgrade/package and writes an upgrade.success marker.
		assertTrue(new File(dir, "package/lib/new.txt").isFile() && new File(dir, "upgrade.success").isFile());
		// Once the marker exists, a second upgrade reports that the version is already current.
		assertEquals("SDK已经是最新版本,不需要升级!", get("autoUpgrade.do"));
	}

	@Test
	public void systemModulesAndErrorPage() throws Exception {
		// The system module list must show a known entry.
		assertTrue(get("module/sysModuleList.do").contains("<td>宝贝推荐</td>"));
		assertTrue(get("error.do").contains("<h2>出错了</h2>"));
	}
}
