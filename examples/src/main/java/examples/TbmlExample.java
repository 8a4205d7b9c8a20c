package examples;

import com.taobao.top.tbml.config.ConfigFileLoader;
import com.taobao.top.tbml.filter.TBMLFilter;
import com.taobao.top.tbml.logger.FilteredLogger;

import java.util.Locale;

/**
 * Loads the default markup filter config from the class path and filters a piece of shop markup:
 * prints the filtered markup, then what the logger reported.
 */
public class TbmlExample {
	public static void main(String[] args) throws Exception {
		new ConfigFileLoader().load("v1", "tbml-filter-config-list.xml", false);
		FilteredLogger logger = new FilteredLogger(Locale.ENGLISH);
		TBMLFilter filter = new TBMLFilter("default", logger, "v1");
		String html = "<style>\n.banner p, #nav { color: red; position: fixed; font: bold 12px/1.5 Arial }\n</style>\n"
				+ "<div class=\"banner\" style=\"margin: 0 auto; width: expression(alert(1))\">\n"
				+ "  <p>Welcome<script>alert('x')</script> <marquee>sale</marquee>\n"
				+ "  <a href=\"http://evil.example.org/\" onclick=\"steal()\">bad link</a>\n"
				+ "  <img src=\"http://img.example.com/logo.png\">\n"
				+ "</div>";
		System.out.println(filter.filter(html, "#shop-1"));
		System.out.println();
		for (String message : logger.getMessages()) {
			System.out.println(message);
		}
	}
}
