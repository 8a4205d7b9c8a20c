/*
 * Drives a file-pool update from a local folder: the class-path configs are copied into a temp
 * folder with a callback script and a push list, LocalFileUpdater loads them under version v1, and
 * later updates show which file changes take effect. A changed config file is only used after the
 * number in the version file rises.
 */
package com.taobao.top.tbml.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.taobao.top.tbml.attribute.AttributeCallback;
import com.taobao.top.tbml.config.TBMLConfigManager;
import com.taobao.top.tbml.localfile.LocalFileLoader;
import com.taobao.top.tbml.localfile.LocalFileUpdater;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilePoolLoadingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File file, String content) throws Exception {
		FileUtils.writeStringToFile(file, content, StandardCharsets.UTF_8);
		// Moving the modified time forward makes each write look newer than the one before it.
		file.setLastModified(file.lastModified() + 10000);
	}

	@Test
	public void loadsFromLocalFolderAndReloadsOnNewVersion() throws Exception {
		File folder = tmp.newFolder();
		FileUtils.copyDirectory(new File(getClass().getResource("/tbml-filter").toURI()), folder);
		write(new File(folder, "dc_ImageCallback"), "class ImageCallback implements " + AttributeCallback.class.getName()
				+ " { String filterValue(" + TBMLFilter.class.getName() + " f, String v, Map m) { v.replace('http:', 'https:') } }");
		// Appending the script's file name to push.txt is what gets it loaded, as the ImgFilter
		// check below shows.
		FileUtils.writeStringToFile(new File(folder, "push.txt"), "dc_ImageCallback\n", StandardCharsets.UTF_8, true);
		LocalFileUpdater updater = new LocalFileUpdater(new LocalFileLoader(folder));
		updater.update();
		// One shop-class rule carries !important and one group mixes a plain and a shop class, so
		// the default and supershop outputs can be compared.
		String html = "<b>x</b><style>.shop-banner{height:1px!important;color:red}.a, .shop-nav{color:red}</style>";
		assertEquals("<b>x</b><style>#s .shop-banner{height:1px;color:red;}#s .a,#s .shop-nav{color:red;}</style>",
				new TBMLFilter("default", "v1").filter(html, "#s"));
		// the shop rule filter writes allowed single selectors without the prefix, keeping !important where allowed
		assertEquals("<b>x</b><style>.shop-banner{height:1px !important;color:red;}#s .a{color:red;}.shop-nav{color:red;}</style>",
				new TBMLFilter("supershop", "v1").filter(html, "#s"));
		// the image callback script from the pool
		assertEquals("https://a", ImgFilter.callback.filterValue(null, "http://a", null));

		// a changed config is used once the version file's number rises
		File config = new File(folder, "tbml-default.xml");
		// Removing the b tag from the config file alone changes nothing: the next update keeps the
		// loaded config, and b still passes.
		write(config, FileUtils.readFileToString(config, StandardCharsets.UTF_8).replace("<tag name=\"b\" group=\"common\"/>", ""));
		updater.update();
		assertEquals("<b>x</b>", new TBMLFilter("default", "v1").filter("<b>x</b>", "#s"));
		// Raising v1 to 2 makes the next update reread the configs, after which b is stripped and
		// only its text stays.
		write(new File(folder, "tbml-filter-config-files-version"), "v1=2\r\n");
		updater.update();
		assertNotNull(TBMLConfigManager.getTBMLConfig("v1default"));
		assertEquals("x", new TBMLFilter("default", "v1").filter("<b>x</b>", "#s"));
	}
}
