package com.taobao.top.tbml.util;

import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.filter.TBMLFilter;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class CssUtils {
	
	private static final String CDATA_START = "<!\\[CDATA\\[";
	private static final String CDATA_END = "]]>";
	
	private static final String REG_REPLACE = "position:[\\s]*fixed";
	
	/**
	 * 备注：
	 * 使用CDATA进行封装的字符串,当前方法只移除开头标记和结束标记
	 * 
	 * @param text
	 * @return
	 */
	public static String filterCDATA(String text) {
		// replaceAll takes a regex, so the brackets in CDATA_START are escaped.
		return text.replaceAll(CDATA_START, "").replaceAll(CDATA_END, "");
	}
	
	public static String getCssStringWithFixed(String cssString) {
		Set<String> cssSet = findFixedCss(cssString);
		return StringUtils.join(cssSet, ",");
	}
	
	public static boolean checkUrl(TBMLFilter filter, String url) {
		if(filter != null) {
			UrlConfig urlConfig = filter.getTBMLConfig().getUrlConfig("href");
			return urlConfig != null && urlConfig.filterURL(filter, url) != null;
		}
		// With no filter, every URL is accepted. With a filter, the URL is rejected when there is
		// no "href" config or filterURL returns null.
		return true;
	}
	
	/**
	 * 将被分析文本进行匹配,得到其所包含所有 position:fixed css属性的
	 * {tag1},{tag2},...,{tagN}{position:fixed}
	 * 
	 * @param toBeDealtString
	 * @return
	 */
	private static Set<String> findFixedCss(String toBeDealtString) {
		// Blank input, or input left blank after comments are removed, yields null, so
		// getCssStringWithFixed returns null too.
		if(StringUtils.isBlank(toBeDealtString)) {
			return null;
		}
		
		toBeDealtString = filter(toBeDealtString);
		
		if(StringUtils.isBlank(toBeDealtString)) {
			return null;
		}
		
		Set<String> cssSet = new HashSet<String>();
		
		int positionFixed = -1;
	    Matcher m = Pattern.compile(REG_REPLACE,
	                                Pattern.CASE_INSENSITIVE).matcher(toBeDealtString);;
		while(m.find()) {
			positionFixed = m.start();
			// lastCloseBrace is the last "}" and lastOpenBrace the last "{" before the match.
			// A later "}" means the match is outside any rule block, so it is
			// skipped. For "a{x}b,c{position:fixed}" the selector is substring(4, 7) = "b,c". With
			// no brace at all, both are -1 and substring throws, which the catch absorbs.
			int lastCloseBrace = toBeDealtString.substring(0, positionFixed).lastIndexOf("}");
			int lastOpenBrace = toBeDealtString.substring(0, positionFixed).lastIndexOf("{");
			if(lastCloseBrace > lastOpenBrace) {
				continue;
			}
			
			try {
				cssSet.add(toBeDealtString.substring(lastCloseBrace + 1, lastOpenBrace).trim());
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		return cssSet;
	}
	
	/**
	 * 过滤注释
	 * @param templateGlobalCss
	 * @return
	 */
	private static String filter(String templateGlobalCss) {
		StringBuffer sb = new StringBuffer(templateGlobalCss);
		filterNotes(sb);
		return sb.toString();
	}
	
	private static void filterNotes(StringBuffer sb) {
		String cssString = sb.toString();
		int idx1 = cssString.indexOf("/*");
		if(idx1 > -1) {
			int idx2 = cssString.indexOf("*/", idx1 + 2);
			if(idx2 > -1) {
				sb.delete(0, sb.length());
				sb.append(cssString.substring(0, idx1)).append(cssString.substring(idx2 + 2));
				filterNotes(sb);
			}
		}
	}
	
	public static String getValue() {
        String html = "<p>"
                + " style=\"background-image:url(<![CDATA[http://img.example/a.jpg]]>); \"" + "</p>";
        return CssUtils.filterCDATA(html);
	}
}
