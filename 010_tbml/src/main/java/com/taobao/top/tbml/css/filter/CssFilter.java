/*
 * Filters CSS from a style element or a style attribute. prepare copies the range and turns
 * comments and HTML comment markers into spaces of the same length, so offsets into the copy still
 * match the source. parseRules then walks the rules and at-rules: it hands selectors to
 * SelectorManager and declaration blocks to parseDeclarations, which checks each property name and
 * value against the config's CssValue filters. Kept rules are written by the config's
 * CssRuleFilter, and kept comments wait in a position-ordered queue until output passes their
 * offset. prepare overwrites the per-call fields (source, baseOffset, comments, filterStyle), so
 * two texts cannot be filtered at once on one instance.
 */
package com.taobao.top.tbml.css.filter;

import com.taobao.top.tbml.common.Global;
import com.taobao.top.tbml.config.CssConfigLoader;
import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.css.config.CssConfig;
import com.taobao.top.tbml.css.config.CssConfigManager;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.filter.TBMLFilter;
import com.taobao.top.tbml.logger.FilteredLogger;
import com.taobao.top.tbml.logger.FilteredReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Css过滤器：过滤style标签中的样式表与style属性中的声明。
 * 只保留配置白名单中的属性及其合法值，选择器加上前缀，@规则只保留配置允许的，
 * 注释按配置保留或去掉；每个去掉的部分都记录到FilteredLogger。
 * 一个实例同一时间只能过滤一段文本。
 */
public class CssFilter {
	/**
	 * Supplies the whitelist of attribute filters and allowed at-rules, the format and
	 * keep-comments flags, the prefix mode and the rule writer.
	 */
	protected CssConfig config;

	/**
	 * When null, log returns at once and nothing is recorded.
	 */
	protected FilteredLogger logger;

	/**
	 * When set, its selector prefix replaces selectorPrefix.
	 */
	protected TBMLFilter tbmlFilter;

	/** 为true时输入中的NUL字符已替换为空格 */
	protected boolean hasDeleteAscllZero = false;

	/** 正在过滤style属性（只有声明，不格式化） */
	protected boolean filterStyle = false;

	/** 没有TBMLFilter时使用的选择器前缀 */
	protected String selectorPrefix;

	/** 记录位置用的源文本与当前Css文本在其中的起点 */
	protected char[] source;

	/**
	 * log adds this to each local offset. For example, a problem at local offset 5 in text taken
	 * from source position 100 is reported at offset 105.
	 */
	protected int baseOffset;

	/** 待输出的注释（保留注释时），按位置排序：{位置, 注释} */
	protected LinkedList<Object[]> comments = new LinkedList<Object[]>();

	public CssFilter(CssConfig config, FilteredLogger logger) {
		this.config = config;
		this.logger = logger;
	}

	/**
	 * 使用已注册的配置；未注册的编号使用一个空白名单的新配置。
	 */
	public CssFilter(String configId, FilteredLogger logger) {
		// Looks the id up twice. When no config is registered, newConfig builds one whose
		// attribute whitelist is empty, so every declaration is rejected.
		this(CssConfigManager.getInstance(configId) != null ? CssConfigManager.getInstance(configId) : newConfig(configId), logger);
	}

	private static CssConfig newConfig(String configId) {
		UrlConfig urlConfig = new UrlConfig();
		urlConfig.setId("default");
		return new CssConfig(configId, urlConfig);
	}

	public CssConfig getConfig() {
		return config;
	}

	public FilteredLogger getLogger() {
		return logger;
	}

	public TBMLFilter getTBMLFilter() {
		return tbmlFilter;
	}

	public void setTBMLFilter(TBMLFilter tbmlFilter) {
		this.tbmlFilter = tbmlFilter;
	}

	public void setHasDeleteAscllZero(boolean hasDeleteAscllZero) {
		this.hasDeleteAscllZero = hasDeleteAscllZero;
	}

	public boolean isFilterStyle() {
		return filterStyle;
	}

	public String getSelectorPrefix() {
		// An attached TBMLFilter always wins, so setSelectorPrefix only has an effect when no
		// TBMLFilter is set.
		return tbmlFilter != null ? tbmlFilter.getSelectorPrefix() : selectorPrefix;
	}

	public void setSelectorPrefix(String selectorPrefix) {
		this.selectorPrefix = selectorPrefix;
	}

	/** 过滤style属性值 */
	public String filterStyle(String style) {
		// A null style throws NullPointerException here.
		return filterStyle(style.toCharArray(), 0, style.length());
	}

	/**
	 * 过滤源文本[start, end)中的style属性值
	 * 
	 * @return 以分号结束的各合法声明；没有合法声明时返回null
	 */
	public String filterStyle(char[] src, int start, int end) {
		// Style mode blanks comments but never queues them, and it leaves "<!--" and "-->"
		// untouched.
		char[] css = prepare(src, start, end, true);
		StringBuilder sb = new StringBuilder(css.length);
		// The selector argument is null, so the important flag of every attribute returned here is
		// false.
		for (CssAttribute attr : parseDeclarations(css, 0, css.length, null)) {
			attr.toStringBuilder(sb).append(';');
		}
		// Returns null rather than an empty string when no declaration survives.
		return sb.length() == 0 ? null : sb.toString();
	}

	/** 过滤样式表 */
	public String filterStyleSheet(String css) {
		return filterStyleSheet(css.toCharArray(), 0, css.length());
	}

	/**
	 * 过滤源文本[start, end)中的样式表（style标签的内容）
	 * 
	 * @return 过滤后的样式表，可能为空串
	 */
	public String filterStyleSheet(char[] src, int start, int end) {
		char[] css = prepare(src, start, end, false);
		StringBuilder sb = new StringBuilder(css.length);
		// A style sheet has no selector of its own; comments are queued only if the config keeps
		// them.
		parseRules(css, 0, css.length, sb);
		// Every queued offset is below css.length, so this flushes all comments that parseRules
		// has not yet written.
		appendLatestCommentsBeforeOffset(css.length, sb);
		return sb.toString();
	}

	/**
	 * 在保留注释时，输出位置在offset之前、尚未输出的注释
	 * 
	 * @return 是否输出了注释
	 */
	public boolean appendLatestCommentsBeforeOffset(int offset, StringBuilder sb) {
		boolean appended = false;
		// prepare adds comments in scan order, so the head is always the earliest one. For
		// example, with comments at 3 and 40 and an offset of 20, only the first is written.
		while (!comments.isEmpty() && (Integer) comments.getFirst()[0] < offset) {
			sb.append((String) comments.removeFirst()[1]);
			appended = true;
		}
		return appended;
	}

	/**
	 * 复制源文本，把注释（及样式表中的"&lt;!--"、"--&gt;"）换成等长的空格，位置因此不变。
	 */
	protected char[] prepare(char[] src, int start, int end, boolean isStyle) {
		this.filterStyle = isStyle;
		this.source = src;
		this.baseOffset = start;
		// Clears comments left over from the previous call, so they cannot leak into this output.
		this.comments.clear();
		char[] css = new char[end - start];
		System.arraycopy(src, start, css, 0, css.length);
		char quote = 0;
		for (int i = 0; i < css.length; i++) {
			char c = css[i];
			// NUL becomes a space unless the caller has already removed NULs.
			if (c == 0 && !hasDeleteAscllZero) {
				css[i] = ' ';
			} else if (quote != 0) {
				quote = (c == quote || c == '\n') ? 0 : quote;
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else if (c == '/' && i + 1 < css.length && css[i + 1] == '*') {
				int close = indexOf(css, "*/", i + 2);
				if (close < 0) {
					log(i, FilteredReason.EXPECT_CSS_COMMENT_END);
					// An unclosed comment is blanked to the end of the text: close + 2 equals
					// css.length, and it is never queued.
					close = css.length - 2;
				} else if (config.isKeepComments() && !isStyle) {
					comments.add(new Object[] { Integer.valueOf(i), new String(css, i, close + 2 - i) });
				}
				for (int k = i; k < close + 2; k++) {
					css[k] = ' ';
				}
				i = close + 1;
			} else if (!isStyle && (startsWith(css, i, "<!--") || startsWith(css, i, "-->"))) {
				// Blanks 4 characters for "<!--" and 3 for "-->".
				int len = css[i] == '<' ? 4 : 3;
				for (int k = 0; k < len; k++) {
					css[i + k] = ' ';
				}
				i += len - 1;
			}
		}
		return css;
	}

	/** 过滤[from, to)中的规则与@规则，写入out */
	protected void parseRules(char[] css, int from, int to, StringBuilder out) {
		int i = from;
		boolean format = config.isFormat();
		while (i < to) {
			while (i < to && Global.isSpaceChar(css[i])) {
				i++;
			}
			if (i >= to) {
				break;
			}
			// Writes comments that come before this rule so they stay in place in the output.
			appendLatestCommentsBeforeOffset(i, out);
			// Stops at the first "{", ";" or "}" that is outside quotes and parentheses; this
			// marks the end of a selector or at-rule header.
			int stop = findTopLevel(css, i, to, "{;}");
			// A "}" reached before any "{" is a stray close; the text up to and including it is
			// dropped and logged.
			if (stop < to && css[stop] == '}') { // 多余的"}"
				log(stop, FilteredReason.INVALID_CSS_SELECTOR, "selectorName", new String(css, i, stop + 1 - i).trim());
				i = stop + 1;
				continue;
			}
			// For a block, this is its matching "}"; for a statement, it is the ";" or the end of
			// the text.
			int blockEnd = stop < to && css[stop] == '{' ? findBlockEnd(css, stop, to) : stop;
			if (css[i] == '@') {
				int nameEnd = i + 1;
				// The at-rule name is letters, digits and hyphens. For "@media screen{...}" the
				// command is "media" and the prelude is " screen".
				while (nameEnd < to && (Character.isLetterOrDigit(css[nameEnd]) || css[nameEnd] == '-')) {
					nameEnd++;
				}
				String command = new String(css, i + 1, nameEnd - i - 1);
				boolean block = stop < to && css[stop] == '{';
				// Block at-rules are checked against the block command list and statements against
				// the statement list; the prelude must also pass isSafePrelude.
				if ((block ? config.getBlockCommandConfig().isAllowed(command) : config.getStatementCommandConfig().isAllowed(command))
						&& isSafePrelude(new String(css, nameEnd, stop - nameEnd))) {
					if (format && out.length() > 0) {
						out.append('\n');
					}
					// Writes the header with runs of whitespace collapsed, so "@media  screen\n
					// and (x)" becomes "@media screen and (x)".
					out.append(new String(css, i, stop - i).trim().replaceAll("\\s+", " "));
					if (block) {
						out.append('{');
						// Nested rules go through the same parser and the same comment queue, so
						// the whitelist also applies inside @media.
						parseRules(css, stop + 1, blockEnd, out);
						out.append('}');
					} else {
						out.append(';');
					}
				} else {
					log(i, FilteredReason.INVALID_CSS_COMMAND, "commandName", command);
				}
				// For a statement, blockEnd is the ";", so this moves past it; at the end of the
				// text, i becomes to + 1 and the loop ends.
				i = blockEnd + 1;
				continue;
			}
			// Text ending in ";" or at the end of input with no "{" is not a rule; it is logged
			// and skipped.
			if (stop >= to || css[stop] != '{') { // 没有声明块
				log(i, FilteredReason.INVALID_CSS_SELECTOR, "selectorName", new String(css, i, stop - i).trim());
				i = stop + 1;
				continue;
			}
			String selectorText = new String(css, i, stop - i);
			// SelectorManager drops and logs invalid selectors itself.
			SelectorManager sm = new SelectorManager(this, selectorText, i, stop, blockEnd);
			List<CssAttribute> attrs = parseDeclarations(css, stop + 1, blockEnd, selectorText);
			// A rule is dropped when no selector or no declaration survives; anything dropped
			// along the way has already been logged.
			if (!sm.isEmpty() && !attrs.isEmpty()) {
				if (format && out.length() > 0) {
					out.append('\n');
				}
				StringBuilder rule = new StringBuilder(128);
				// The configured writer fills its own buffer, which is then appended.
				config.getCssRuleFilter().applyFilter(sm, attrs, rule);
				out.append(rule);
			}
			i = blockEnd + 1;
		}
	}

	/**
	 * 过滤[from, to)中分号分隔的声明。"!important"只在旺铺规则配置对该选择器与属性允许时保留。
	 */
	protected List<CssAttribute> parseDeclarations(char[] css, int from, int to, String selector) {
		List<CssAttribute> attrs = new ArrayList<CssAttribute>();
		int start = from;
		while (start < to) {
			// Splits only at top-level ";", so a semicolon inside quotes or url(...) stays part of
			// the value.
			int end = findTopLevel(css, start, to, ";");
			String declaration = new String(css, start, end - start);
			int nameStart = start;
			while (nameStart < end && Global.isSpaceChar(css[nameStart])) {
				nameStart++;
			}
			// Moves start forward before any continue below, so each skip still advances.
			start = end + 1;
			// Blank segments, such as the empty part in ";;", are skipped without logging.
			if (nameStart == end) {
				continue;
			}
			int colon = declaration.indexOf(':');
			String name = (colon < 0 ? declaration : declaration.substring(0, colon)).trim().toLowerCase();
			// A segment with no colon is logged as an invalid property name, because cssValue
			// stays null.
			CssValue cssValue = colon < 0 ? null : config.getAttributeFilter(name);
			if (cssValue == null) {
				log(nameStart, FilteredReason.INVALID_CSS_PROPERTY_NAME, "propertyName", name);
				continue;
			}
			String value = declaration.substring(colon + 1).trim();
			boolean important = false;
			// Uses the last "!", so "red ! important" yields the value "red" with the flag tested.
			int bang = value.lastIndexOf('!');
			if (bang >= 0 && value.substring(bang + 1).trim().equalsIgnoreCase("important")) {
				value = value.substring(0, bang).trim();
				// Keeps "!important" only for a real selector, when the rule writer is
				// SuperShopCssRuleFilter and the loader allows this selector (whitespace
				// collapsed) and name; otherwise it is dropped from the value.
				important = selector != null && config.getCssRuleFilter() instanceof SuperShopCssRuleFilter
						&& CssConfigLoader.getInstance().isAllowImportantForGivingSelectorAndPropertyName(selector.replaceAll("\\s+", " "), name);
			}
			// Checks the field count first. For example, a 3-field value for a filter that accepts
			// 1 to 2 fields is rejected without calling filterValue.
			int fields = splitFields(value).size();
			String filtered = fields < cssValue.getMinFieldCount() || fields > cssValue.getMaxFieldCount() ? null
					: cssValue.filterValue(this, value);
			if (filtered == null) {
				HashMap<String, String> context = new HashMap<String, String>(7);
				context.put("propertyName", name);
				context.put("propertyValue", value);
				log(nameStart, FilteredReason.INVALID_CSS_PROPERTY_VALUE, context);
				continue;
			}
			// nameStart lets the rule writer flush comments that came before this declaration.
			attrs.add(new CssAttribute(name, filtered, important, nameStart));
		}
		return attrs;
	}

	/** 从from起第一个不在引号、括号内的stops中字符的位置，没有时为to */
	protected static int findTopLevel(char[] css, int from, int to, String stops) {
		char quote = 0;
		int depth = 0;
		for (int i = from; i < to; i++) {
			char c = css[i];
			if (quote != 0) {
				quote = c == quote ? 0 : quote;
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else if (c == '(') {
				depth++;
			} else if (c == ')' && depth > 0) {
				depth--;
			} else if (depth == 0 && stops.indexOf(c) >= 0) {
				return i;
			}
		}
		return to;
	}

	/** 与open处"{"配对的"}"的位置；没有时记录并返回to */
	protected int findBlockEnd(char[] css, int open, int to) {
		// The first hit is the "{" at open itself, so depth becomes 1. For "{a{b}c}", depth goes
		// 1, 2, 1, 0, and the last "}" is returned.
		int depth = 0;
		int i = open;
		while (i < to) {
			i = findTopLevel(css, i, to, "{}");
			if (i >= to) {
				break;
			}
			depth += css[i] == '{' ? 1 : -1;
			if (depth == 0) {
				return i;
			}
			i++;
		}
		log(open, FilteredReason.EXPECT_CSS_BLOCK_END);
		// Returning to makes the rest of the text the body of the unclosed block.
		return to;
	}

	/** 按不在引号、括号内的空白拆分字段 */
	public static List<String> splitFields(String value) {
		List<String> fields = new ArrayList<String>();
		char[] chs = value.toCharArray();
		int start = -1;
		char quote = 0;
		int depth = 0;
		// Runs one step past the end so the last field is flushed. For example, "1px solid rgb(0,
		// 0, 0)" yields 3 fields.
		for (int i = 0; i <= chs.length; i++) {
			boolean space = i == chs.length || (quote == 0 && depth == 0 && Global.isSpaceChar(chs[i]));
			if (space) {
				if (start >= 0) {
					fields.add(value.substring(start, i));
				}
				start = -1;
				continue;
			}
			char c = chs[i];
			if (start < 0) {
				start = i;
			}
			if (quote != 0) {
				quote = c == quote ? 0 : quote;
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else if (c == '(') {
				depth++;
			} else if (c == ')' && depth > 0) {
				depth--;
			}
		}
		return fields;
	}

	/** 按不在引号、括号内的分隔符拆分，各部分去掉首尾空白；空白输入得到空表 */
	public static List<String> splitGroups(String value, char separator) {
		List<String> groups = new ArrayList<String>();
		if (value.trim().length() == 0) {
			return groups;
		}
		char[] chs = value.toCharArray();
		int start = 0;
		while (true) {
			int end = findTopLevel(chs, start, chs.length, String.valueOf(separator));
			// A trailing separator adds an empty last group: "a," gives ["a", ""].
			groups.add(value.substring(start, end).trim());
			if (end >= chs.length) {
				return groups;
			}
			start = end + 1;
		}
	}

	/** @规则名后的文本只允许简单的媒体查询类字符，且不含函数调用 */
	private static boolean isSafePrelude(String prelude) {
		// Allows only word characters, whitespace and ",.:()/-", and rejects any name immediately
		// followed by "(". So " screen and (min-width:1px)" passes, while "url(x)" fails.
		return prelude.matches("[\\w\\s,.:()/-]*") && !prelude.matches("(?s).*[\\w-]\\(.*");
	}

	private static int indexOf(char[] css, String s, int from) {
		for (int i = from; i + s.length() <= css.length; i++) {
			if (startsWith(css, i, s)) {
				return i;
			}
		}
		return -1;
	}

	private static boolean startsWith(char[] css, int i, String s) {
		return i + s.length() <= css.length && new String(css, i, s.length()).equals(s);
	}

	public void log(int offset, FilteredReason reason) {
		log(offset, reason, new HashMap<String, String>(7));
	}

	public void log(int offset, FilteredReason reason, String name, String value) {
		HashMap<String, String> context = new HashMap<String, String>(7);
		context.put(name, value);
		log(offset, reason, context);
	}

	/**
	 * 记录一处过滤；位置是在源文本（有TBMLFilter时为整个HTML）中的行列。
	 */
	public void log(int offset, FilteredReason reason, HashMap<String, String> context) {
		if (logger == null) {
			return;
		}
		// Row and column are computed against the whole source, not the filtered copy.
		int absolute = baseOffset + offset;
		Global.StringPosition position = Global.getPosition(source, absolute);
		// These keys overwrite any entries with the same names that the caller put in the context.
		context.put("offset", String.valueOf(absolute));
		context.put("row", String.valueOf(position.getRow()));
		context.put("col", String.valueOf(position.getCol()));
		context.put("errorId", reason.toString());
		logger.log(reason, context);
	}
}
