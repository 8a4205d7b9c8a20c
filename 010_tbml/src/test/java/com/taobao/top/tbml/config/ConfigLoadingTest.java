/*
 * Exercises the ways configs get registered: a config list read from the class path by
 * ConfigFileLoader or from the file system by LocalConfigFileLoader, raw XML or a class-path
 * resource through Configs, and a remote content server through Configs.loadFromRemote with a
 * local cache file to fall back on. TBMLConfigManager is static and shared, so each load uses its
 * own version key or config id, which keeps the lookups of one test apart from the others.
 */
package com.taobao.top.tbml.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.diamond.export.ContentExportServer;
import com.taobao.top.tbml.filter.TBMLFilter;
import com.taobao.top.tbml.localfile.LocalConfigFileLoader;
import com.taobao.top.tbml.resourceloader.TBMLFile;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigLoadingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void configFileLoaderReadsClassPathAndFileSystem() throws Exception {
		new ConfigFileLoader().load("cp", "tbml-filter-config-list.xml", false);
		File config = new File(tmp.getRoot(), "d.xml");
		// The default config is copied out of the class path so the file-system list can name it
		// by absolute path.
		FileUtils.copyURLToFile(getClass().getResource("/tbml-filter/tbml-default.xml"), config);
		File list = tmp.newFile("list.xml");
		FileUtils.writeStringToFile(list, "<configs><config path=\"" + config.getAbsolutePath() + "\"/></configs>", StandardCharsets.UTF_8);
		// The same config is now loaded under two versions, so both filters below must agree: <b>
		// kept, the unknown <x> dropped.
		new LocalConfigFileLoader().load("fs", list.getAbsolutePath(), false);
		assertEquals("<b>x</b>", new TBMLFilter("default", "cp").filter("<b>x</b><x>", null));
		assertEquals("<b>x</b>", new TBMLFilter("default", "fs").filter("<b>x</b><x>", null));
	}

	@Test
	public void configFileLoaderRejectsBadLists() throws Exception {
		String a = "<config id=\"a\" extend=\"b\"/>";
		String b = "<config id=\"b\" extend=\"a\"/>";
		// Three bad lists: a and b extending each other, a alone extending a b that isn't loaded,
		// and two files that both declare id b; each must fail with a message matching one of the
		// three phrases below.
		for (TBMLFile[] files : new TBMLFile[][] { { new TBMLFile("a", a, 0), new TBMLFile("b", b, 0) },
				{ new TBMLFile("a", a, 0) }, { new TBMLFile("b", b, 0), new TBMLFile("b2", b, 0) } }) {
			try {
				new ConfigFileLoader().loadFromFile("bad", java.util.Arrays.asList(files));
				fail();
			} catch (Exception expected) {
				assertTrue(expected.getMessage(), expected.getMessage().matches(".*(loop extend|not exist|same config id).*"));
			}
		}
	}

	@Test
	public void configsLoadFromClassPathTextAndConfigCentre() throws Exception {
		Configs.loadFromClassPath("tbml-filter/tbml-default.xml");
		// With no version the config is stored under its bare id, which the assertSame lookup
		// below relies on.
		TBMLConfig child = Configs.load("<config id=\"child\" extend=\"default\"><global><attributeNameCase>none</attributeNameCase></global></config>");
		assertSame(child, TBMLConfigManager.getTBMLConfig("child"));
		assertNotNull(child.getTagInfo("TABLE"));
		// Ignoring attribute name case here is why WIDTH and Nowrap keep their spelling in the
		// filter output below.
		assertTrue(child.isIgnoreAttributeNameCase());
		// with no version set, the filter takes the config by its bare id: the child's attribute case, the parent's tags
		assertEquals("<table><tr><td WIDTH=\"10\" Nowrap>1</td></tr></table>y",
				new TBMLFilter("child").filter("<table><tr><td WIDTH=10 Nowrap>1</td></tr></table><x>y</x><script>z</script>", null));
		try {
			Configs.loadFromClassPath("missing.xml");
			fail();
		} catch (IllegalArgumentException expected) {
			assertEquals("resource missing.xml is not found in the class path", expected.getMessage());
		}

		File folder = tmp.newFolder();
		// The file name in the served folder is the key loadFromRemote asks for.
		FileUtils.writeStringToFile(new File(folder, "tbml-remote-test"), "<config id=\"remote\" extend=\"default\"/>", StandardCharsets.UTF_8);
		ContentExportServer server = new ContentExportServer(folder);
		// Fetched content is cached under the user's home folder; the finally block deletes it so
		// a later run starts with no cache.
		File cache = new File(System.getProperty("user.home"), ".tbml-filter-config/tbml-remote-test");
		// The system property gives Configs the URL prefix to fetch from.
		System.setProperty(Configs.CONFIG_EXPORT_URL_PREFIX_PROPERTY_NAME, server.getUrlPrefix());
		try {
			assertEquals("remote", Configs.loadFromRemote("tbml-remote-test").getConfigId());
			assertTrue(cache.isFile());
			// a periodic reload picks up the centre's new content
			FileUtils.writeStringToFile(new File(folder, "tbml-remote-test"),
					"<config id=\"remote\" extend=\"default\"><tagConfig><allowedTags><tag name=\"script\"/></allowedTags></tagConfig></config>",
					StandardCharsets.UTF_8);
			// The reload takes no key, yet picks up tbml-remote-test, the key loaded above.
			Configs.reloadConfigsFromRemote();
			assertTrue(TBMLConfigManager.getTBMLConfig("remote").getTagInfo("SCRIPT").isAllowed());
			// with the centre gone, the local cache file is used
			server.stop();
			// With the server stopped, the config still comes back with the parent's TABLE tag,
			// read from the cache file checked above.
			assertNotNull(Configs.loadFromRemote("tbml-remote-test").getTagInfo("TABLE"));
		} finally {
			// Stopping again here keeps a failed assertion from leaving the server running.
			server.stop();
			System.clearProperty(Configs.CONFIG_EXPORT_URL_PREFIX_PROPERTY_NAME);
			cache.delete();
		}
	}
}
