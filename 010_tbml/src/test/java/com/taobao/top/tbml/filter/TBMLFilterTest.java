package com.taobao.top.tbml.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.top.tbml.config.ConfigFileLoader;
import com.taobao.top.tbml.logger.FilteredLogger;
import com.taobao.top.tbml.resourceloader.TBMLFile;
import com.taobao.top.tbml.tag.TagCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.BeforeClass;
import org.junit.Test;

public class TBMLFilterTest {

	@BeforeClass
	public static void load() throws Exception {
		String js = "<config id=\"js\" extend=\"default\"><tagConfig><allowedTags><tag name=\"script\" callback=\"" + Upper.class.getName() + "\"/>"
				+ "<tag name=\"b\"><attribute name=\"title\" regex=\"[a-z]+\" required=\"true\"/></tag></allowedTags></tagConfig></config>";
		String defaults = IOUtils.toString(TBMLFilterTest.class.getResourceAsStream("/tbml-filter/tbml-default.xml"), "UTF-8");
		new ConfigFileLoader().loadFromFile("t", Arrays.asList(new TBMLFile("d.xml", defaults, 0), new TBMLFile("js.xml", js, 0)));
	}

	private static String filter(String html, Map<String, String> context) {
		TBMLFilter filter = new TBMLFilter("default", "t");
		filter.setContextMap(context);
		return filter.filter(html, "#s");
	}

	@Test
	public void filtersMarkupAndLogsEachRemoval() {
		FilteredLogger logger = new FilteredLogger(Locale.ENGLISH);
		String html = "<style>.a p{color:red;behavior:url(x.htc)}</style>\n<div style=\"margin:0 auto;width:expression(1)\">hi"
				+ "<foo>x</foo><script>alert(1)</script><a href=\"javascript:alert(1)\" onclick=\"x()\">l</a>"
				+ "<img src=\"http://evil.example.org/x.png\"><p>text";
		assertEquals("<style>#s .a p{color:red;}</style>\n<div style=\"margin:0 auto;\">hix<a target=\"_blank\">l</a><p>text</p></div>",
				new TBMLFilter("default", logger, "t").filter(html, "#s"));
		assertEquals(11, logger.getMessages().size());
		assertEquals("line 1, column 23: CSS property \"behavior\" is not allowed and was removed", logger.getMessages().get(0));
		assertEquals("line 2, column 1: <DIV> was closed at the end of the text", logger.getMessages().get(10));
		assertTrue(logger.getMessages().contains("line 2, column 141: value \"http://evil.example.org/x.png\" of attribute \"src\" of <img> is not allowed and was removed"));
	}

	@Test
	public void tagRules() {
		// end tags close open ones; excess end tags and unknown attributes go; unquoted values are quoted
		assertEquals("<ul><li>a</li><li>b</li></ul>x", filter("<ul><li>a<li>b</ul></p>x", null));
		assertEquals("<td nowrap width=\"10\">1</td>", filter("<td nowrap width=10 bad=1>1</td>", null));
		// required attribute without default drops the tag; with a default it is added
		assertEquals("x<img src=\"http://img.example.com/a.png\" alt=\"\"/>", filter("<img alt=a>x<img src='http://img.example.com/a.png'/>", null));
		// prefix attributes, URL rules with a query and no path, relative links
		assertEquals("<span data-k=\"1\"><a href=\"http://a.example.com/?q=1\" target=\"_self\">a</a><a href=\"/x\" target=\"_blank\">b</a></span>",
				filter("<span data-K=1 data-$=2><a href=http://a.example.com?q=1 target=_self>a</a><a href=\"/x\">b</a></span>", null));
		assertEquals("<a href=\"http://a.example.com/?q=1/2\" target=\"_blank\">a</a>", filter("<a href=http://a.example.com?q=1/2>a</a>", null));
		// comments are dropped unless asked for; an unclosed comment drops the rest
		assertEquals("ab", filter("a<!-- c -->b<!-- d", null));
		Map<String, String> keep = new HashMap<String, String>();
		keep.put("RESERVE_COMMENT_CONTENT", "1");
		assertEquals("a<!-- c -->b", filter("a<!-- c -->b", keep));
		// text is escaped, the rest of an unclosed tag is text
		assertEquals("1 &lt; 2 &lt;b", filter("1 < 2 <b", null));
	}

	/** Tag callback: drops scripts that mention "eval", upper-cases the others. */
	public static class Upper implements TagCallback {
		public void prepare() {
		}

		public boolean checkTag(String upperCaseTagName, String text) {
			return text == null || !text.contains("eval");
		}

		public String filterChildText(TBMLFilter filter, String text) {
			return text.toUpperCase();
		}
	}

	@Test
	public void scriptContentIsKeptOrCleared() {
		TBMLFilter filter = new TBMLFilter("js", "t");
		assertEquals("<script>VAR A=1;</script>x", filter.filter("<script>var a=1;</script><script>eval(1)</script>x", null));
		filter.setContextMap(Collections.singletonMap("clearJavaScript", "1"));
		assertEquals("<script></script>", filter.filter("<script>var a=1;</script>", null));
		// a tag dropped for its required attribute (missing or refused) drops its end tag too
		filter.setContextMap(null);
		assertEquals("<b title=\"t\">x</b>yz", filter.filter("<b title=t>x</b><b>y</b><b title=1>z</b>", null));
	}
}
