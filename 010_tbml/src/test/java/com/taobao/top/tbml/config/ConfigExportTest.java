/*
 * Checks that a config's XML export loads again and filters the same: the list loaded under
 * version "x" is exported, read back from that text under version "rt", and both must give the
 * same output for the same HTML. The manager is queried with the version and id joined, "x" plus
 * "default", while the filter takes the id first and the version second.
 */
package com.taobao.top.tbml.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.top.tbml.filter.TBMLFilter;
import com.taobao.top.tbml.resourceloader.TBMLFile;

import java.util.Collections;

import org.junit.Test;

public class ConfigExportTest {

	@Test
	public void exportedConfigLoadsAgainAndFiltersTheSame() throws Exception {
		new ConfigFileLoader().load("x", "tbml-filter-config-list.xml", false);
		TBMLConfig config = TBMLConfigManager.getTBMLConfig("xdefault");
		String xml = config.toXML();
		// Spot checks that the export carries the URL blacklist and the CSS property settings, not
		// only the tags.
		assertTrue(xml.contains("<domainBlacklist>") && xml.contains("<property name=\"opacity\" class=\"Alpha\"/>"));
		assertTrue(config.getCssConfig().toXML().contains("<function name=\"alpha\">"));
		new ConfigFileLoader().loadFromFile("rt", Collections.singletonList(new TBMLFile("x.xml", xml, 0)));

		String html = "<style>.a{font:bold 12px Arial;opacity:.5;filter:alpha(opacity=5)}</style><table border=1><tr><td nowrap>1</table>"
				+ "<a href=http://ads.example.com/>a</a><a href=http://www.example.com/blocked.html>b</a><span data-x=1 style='z-index:1'>c</span>";
		// The input mixes CSS shorthands, unquoted attributes, an unclosed table, a blacklisted
		// host and a data- attribute, so one comparison covers many rules.
		String expected = new TBMLFilter("default", "x").filter(html, "#s");
		assertEquals(expected, new TBMLFilter("xdefault", "rt").filter(html, "#s"));
		// the test page holds every allowed tag with its attributes
		String page = new TBMLFilter("default", "x").filter(config.toTestHtml(), null);
		// Values such as CLASS and COLOR come from toTestHtml, so finding them after filtering
		// shows the test page passes the config it was built from.
		assertTrue(page, page.contains("<a class=\"CLASS\" id=\"ID\"") && page.contains("<font class=\"CLASS\" color=\"COLOR\""));
	}
}
