/*
 * Tests CssFilter on whole style sheets and on inline declarations against the cdefault config,
 * which the class-path list registers under version c. check compares the filterStyle output,
 * where null means every declaration was removed. The last test builds a CssConfig by hand with
 * comment, format and @media settings instead of loading it from a list.
 */
package com.taobao.top.tbml.css.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taobao.top.tbml.config.ConfigFileLoader;
import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.css.config.CssConfig;
import com.taobao.top.tbml.css.config.CssConfigManager;
import com.taobao.top.tbml.logger.FilteredLogger;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class CssFilterTest {
	private static CssFilter filter;

	@BeforeClass
	public static void load() throws Exception {
		new ConfigFileLoader().load("c", "tbml-filter-config-list.xml", false);
		// Built once for the class from the config id with no logger; the prefix #p is written
		// before each kept selector.
		filter = new CssFilter("cdefault", null);
		filter.setSelectorPrefix("#p");
	}

	private static void check(String expected, String style) {
		// The input style is the assertion message, so a failure shows which input broke.
		assertEquals(style, expected, filter.filterStyle(style));
	}

	@Test
	public void filtersStyleSheet() {
		FilteredLogger logger = new FilteredLogger(Locale.ENGLISH);
		// This filter takes the CssConfig object and a logger, so each removal can be checked by
		// its position.
		CssFilter css = new CssFilter(CssConfigManager.getInstance("cdefault"), logger);
		css.setSelectorPrefix("#p");
		// The HTML comment markers are stripped, the :expression selector leaves its group while
		// .a and ul > li stay, and the \9 value, the CSS comment and the @media block go; RED
		// becomes red.
		assertEquals("#p .a,#p ul > li{color:red;}#p #b{width:10px;}",
				css.filterStyleSheet("<!-- .a, ul > li, p:expression(1) {color:RED; float:left\\9} /* c */ #b{ width : 10px } @media print{.c{color:red}} -->"));
		// Each message gives the line and column of the removed item in the input, in the order
		// they appear.
		assertEquals("[line 1, column 6: CSS selector \"p:expression(1)\" is not allowed and was removed,"
				+ " line 1, column 47: value \"left\\9\" of CSS property \"float\" is not allowed and was removed,"
				+ " line 1, column 88: CSS rule @media is not allowed and was removed]", logger.getMessages().toString());
	}

	@Test
	public void valueKinds() {
		// lists, combinations and the z-index range
		check("display:block;color:#FF0000;z-index:10000000;", "display:BLOCK;color:#ff0000;z-index:99999999");
		// Every declaration here is refused, so the result is null, not an empty string.
		check(null, "display:flex;color:expression(alert(1));position:fixed");
		// all-in-one: any order, each part once; font with size/line-height and families
		check("border:solid 1px red;margin:0 auto 1px;", "border:solid 1px red;margin:0 auto 1px");
		// border repeats its length part and margin has five parts, so both are refused.
		check(null, "border:1px 1px;margin:1px 2px 3px 4px 5px");
		check("border:1px solid transparent;", "border:1px solid transparent");
		// Family names are lower-cased; the one with a space is put in double quotes, and arial
		// stays bare.
		check("font:italic bold 12px/1.5 \"microsoft yahei\",arial;", "font:italic bold 12px/1.5 'Microsoft YaHei', Arial");
		check(null, "font-family:Comic Sans");
		// background: colour, URL by the URL rule, repeat and a two-part position
		check("background:#FFF url(http://img.example.com/a.png) no-repeat 0 50%;",
				"background:#fff url('http://img.example.com/a.png') no-repeat 0 50%");
		// A javascript: URL and an image on a host the URL rule doesn't allow are both removed.
		check(null, "background:url(javascript:alert(1));background-image:url(http://evil.example.org/a.png)");
		// multi groups, shadows, transitions, radii and the extension value
		check("box-shadow:inset 2px 2px 4px #000000,1px 1px red;transition:opacity 0.5s ease-in 1s;",
				"box-shadow:inset 2px 2px 4px #000000, 1px 1px red;transition:opacity .5s ease-in 1s");
		// A leading-dot number gains a zero, .5 becomes 0.5, and the radius slash gains spaces.
		check("border-radius:4px 8px / 2px;opacity:0.5;", "border-radius:4px 8px/2px;opacity:.5");
		// Opacity 2 is out of range and the radius has five parts, so both go.
		check(null, "opacity:2;border-radius:1px 2px 3px 4px 5px");
		// named functions with checked parameters
		check("filter:Alpha(Opacity=50);", "filter:Alpha(Opacity=50)");
		// Inside the gradient, hex colour parameters are upper-cased like plain colours.
		check("filter:progid:DXImageTransform.Microsoft.gradient(startColorstr='#FFFFFF', endColorstr='#000000');",
				"filter:progid:DXImageTransform.Microsoft.gradient(startColorstr='#ffffff', endColorstr='#000000')");
		// Each call fails: opacity 500 is out of range, x is not a known parameter, and blur is
		// refused.
		check(null, "filter:alpha(opacity=500);filter:alpha(x=1);filter:blur(1)");
		// !important is dropped outside the shop rules, comments and unknown names go
		check("width:10px;", "width:10px !important; /* x */ behavior:url(a.htc)");
	}

	@Test
	public void commandsCommentsAndFormat() throws Exception {
		UrlConfig urlConfig = new UrlConfig();
		urlConfig.setId("default");
		// A UrlConfig with only an id is enough to build a CssConfig by hand, with no loader call.
		CssConfig config = new CssConfig("fmt", urlConfig);
		config.putAllWhitelist();
		config.setFilterComments(true);
		config.setFormat(true);
		config.addAllowedBlockCommand("media");
		CssFilter css = new CssFilter(config, null);
		// With format on, each declaration sits on its own line after three spaces; @media is
		// allowed by the line above, @import is not and is removed.
		assertEquals("/* a */\n@media print{\n.x{\n   color:red;\n}}",
				css.filterStyleSheet("/* a */@media print { .x { color : red } } @import url(a.css);"));
		// an unclosed comment ends the style
		assertEquals(".y{\n   color:red;\n}", css.filterStyleSheet(".y{color:red} /* z{color:red}"));
		// A style holding only a comment yields null.
		assertNull(css.filterStyle("/* */"));
	}
}
