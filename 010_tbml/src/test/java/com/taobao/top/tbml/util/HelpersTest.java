/*
 * Unit checks on helper functions: CssUtils for fixed-position selectors, CDATA stripping and URL
 * checks, HttpUtil for resolving relative URLs, and UrlConfig and StringUtil for URL rules and
 * HTML value escaping.
 */
package com.taobao.top.tbml.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taobao.top.tbml.common.HttpUtil;
import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.config.ConfigFileLoader;
import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.filter.TBMLFilter;

import org.junit.Test;

public class HelpersTest {

	@Test
	public void cssUtils() throws Exception {
		// Only selectors of rules that set position to fixed are returned, comma-joined; the
		// commented-out rule is skipped and case and spacing in the property don't matter.
		assertEquals("b,c", CssUtils.getCssStringWithFixed("a{x:1}/* d{position:fixed} */b,c{ Position:  fixed}"));
		// Blank input yields null, not an empty string.
		assertNull(CssUtils.getCssStringWithFixed(" "));
		assertEquals("url(http://img.example/a.jpg)", CssUtils.filterCDATA("url(<![CDATA[http://img.example/a.jpg]]>)"));
		new ConfigFileLoader().load("h", "tbml-filter-config-list.xml", false);
		TBMLFilter filter = new TBMLFilter("default", "h");
		assertTrue(CssUtils.checkUrl(filter, "/shop/a.html"));
		assertFalse(CssUtils.checkUrl(filter, "http://evil.example.org/"));
		// With a null filter checkUrl returns true, here for a javascript: URL.
		assertTrue(CssUtils.checkUrl(null, "javascript:x"));
	}

	@Test
	public void httpUtil() throws Exception {
		assertEquals("http://a.com/b/d.png", HttpUtil.resolveUrl("http://a.com/b/c.html", "d.png"));
		assertEquals("http://a.com/d.png", HttpUtil.resolveUrl("http://a.com/b/c.html", "/d.png"));
		assertEquals("http://a.com", HttpUtil.getUrlBase("http://a.com/b/c.html"));
	}

	@Test
	public void urlRulesAndEscaping() {
		// The rule takes hosts ending in .example.com, then ads.example.com is blacklisted.
		UrlConfig rule = new UrlConfig(new String[] { ".example.com" }, true, false, true);
		rule.setId("r");
		rule.addDomainBlackList(new String[] { "ads.example.com" });
		// A missing path gains a slash before the query or fragment, and leading spaces are
		// trimmed.
		assertEquals("http://a.example.com/?x=1", rule.filterURL(null, "http://a.example.com?x=1"));
		assertEquals("http://a.example.com/#top", rule.filterURL(null, " http://a.example.com#top"));
		assertEquals("http://a.example.com:8080/p", rule.filterURL(null, "http://a.example.com:8080/p"));
		// Each is refused: a blacklisted host, port 0, https, a relative link, a bare fragment,
		// markup in the path, and example.com itself, which doesn't end in .example.com.
		for (String bad : new String[] { "http://ads.example.com/", "http://a.example.com:0/", "https://a.example.com/", "/rel", "#",
				"http://a.example.com/<x>", "http://example.com/" }) {
			assertNull(bad, rule.filterURL(null, bad));
		}
		assertTrue(rule.toXML().contains("<domainBlacklist>"));
		// Without decoding, CR, LF, backslash and the quote become character references and <
		// becomes &lt;.
		assertEquals("a&#13;&#10;b&quot;&lt;&#92;", StringUtil.escapeHTMLValue("a\r\nb\"<\\", false));
		// With decoding on, %3C and %22 turn into < and a quote, which are then dropped rather
		// than escaped.
		assertEquals("ab", StringUtil.escapeHTMLValue("a%3C%22b", true));
	}
}
