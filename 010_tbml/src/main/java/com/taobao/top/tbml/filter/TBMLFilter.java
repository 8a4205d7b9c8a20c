/*
 * Sanitises an HTML string against a tag and attribute rule set chosen by version plus config id.
 * filter(String,String) copies the input into a char array and replaces ASCII NUL characters. It
 * then scans for '<': text between tags is escaped into sbFiltered, and each tag is parsed and
 * checked against its TagInfo. The tag is rebuilt in sbTag, which is appended only when accepted.
 * Open composite tags live on parentTagStack, so stray, implicitly ended and unclosed tags are
 * closed or dropped consistently. The scan position, tag bounds and current tag and attribute
 * names are instance fields shared by all helpers, so one call must finish before another starts
 * on the same instance.
 */
package com.taobao.top.tbml.filter;

import com.taobao.top.tbml.common.Global;
import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.config.GlobalConfig;
import com.taobao.top.tbml.config.TBMLConfig;
import com.taobao.top.tbml.config.TBMLConfigManager;
import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.logger.FilteredLogger;
import com.taobao.top.tbml.logger.FilteredReason;
import com.taobao.top.tbml.tag.TagAttribute;
import com.taobao.top.tbml.tag.TagInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * HTML过滤工具
 * 
 * 
 */
public class TBMLFilter {
	/**
	 * Serialises the check-and-set of GlobalConfig's current version across constructors running
	 * in different threads.
	 */
	private static final Object LOCK = new Object();
	private static Log tbmlLog = LogFactory.getLog(TBMLFilter.class);
	/**
	 * A filtered attribute value that starts with this character and is longer than one character
	 * is written unescaped, without the marker (see escapeHtml).
	 */
	public static final char RICHTEXT_KEYCHAR = '¤'; // 特殊字符标识：¤
	/**
	 * Set by filterTag when an iframe attribute filters to "-1"; dealTag then does not push the
	 * tag on the stack. Reset at each start tag.
	 */
	protected boolean skipIframeTag;
	protected String selector_prefix;
	protected CssFilter cssFilter;
	protected FilteredLogger logger;
	protected TBMLConfig tbmlConfig;
	/**
	 * Greatest stack depth reached during the last filter call; reset to 0 at the start of each
	 * call.
	 */
	protected int nDOMTreeMaxLevel;//最深dom树
	/**
	 * Working copy of the input; log positions and getHtml refer to this array.
	 */
	protected char[] html;
	/**
	 * Current scan index, shared by the main loop and every tag and attribute parser.
	 */
	protected int offset;
	/**
	 * Start of text not yet written; appendText writes [nTextStart, nTextEnd) and then moves this
	 * to nTextEnd.
	 */
	protected int nTextStart;
	protected int nTextEnd;
	/**
	 * Index of the '<' that opens the current tag.
	 */
	protected int nTagStart;
	/**
	 * Index one past the '>' that ends the current tag.
	 */
	protected int nTagEnd;
	protected String currentTagName;
	protected String currentUpperCasedTagName;
	protected String currentAttrName;
	protected String currentUppercaseAttrName;
	protected TagInfo currentTagInfo;
	protected boolean bEndTag;
	/**
	 * True when the character just before '>' is '/', as in "<br/>".
	 */
	protected boolean bSelfClosed;
	/**
	 * Reused across calls and cleared at the start of each filter(String,String).
	 */
	protected StringBuilder sbFiltered = new StringBuilder(8 * 1024);//输出最终内容的buffer
	/**
	 * Rebuilt for each tag by dealTag and appended to sbFiltered only when dealTag returns true.
	 */
	protected StringBuilder sbTag = new StringBuilder(256);//输出最后标签的内容
	/**
	 * When it holds a non-null "RESERVE_COMMENT_CONTENT" entry, complete "<!-- ... -->" comments
	 * are copied to the output verbatim instead of being dropped.
	 */
	protected Map contextMap;
	/**
	 * Open composite tags, recreated on each filter() call; each entry records whether its start
	 * tag was dropped, so the matching end tag is dropped too.
	 */
	Stack<TagWithStatus> parentTagStack;
	/**
	 * 初始化HTML过滤工具
	 * 
	 * @param configId
	 *            配置编号，1、2、3…（不同的编号可以配置按不同规则过滤）
	 */
	public TBMLFilter(String configId) {
		// Uses the default version from VersionConst and no logger.
		this(configId, VersionConst.getVersion());
	}

	public TBMLFilter(String configId, FilteredLogger logger) {
		this(configId, logger, VersionConst.getVersion());
	}

	public TBMLFilter(String configId, String version) {
		this(configId, null, version);
	}

	/**
	 * 带logger,带版本的tbmlfilter
	 * 
	 * @param configId
	 * @param logger
	 * @param version
	 */
	public TBMLFilter(String configId, FilteredLogger logger, String version) {
		// A blank version becomes "", which skips the version switch. An unseen version is
		// registered in loadMap as false, so the unboxing below never meets a missing entry. Any
		// exception is logged and the version is marked false. The fields stay unset, and later
		// filter calls then fall back to escaping the whole input.
		try {
			if(StringUtils.isBlank(version)){
				tbmlLog.error("version没有初始化....");
				version = "";
			}else if(GlobalConfig.loadMap.get(version)==null){
				tbmlLog.error(version+" is null....");
				GlobalConfig.loadMap.put(version,false);
			 }
			 if(!version.isEmpty() && !GlobalConfig.loadMap.get(version)){
				 // The flag is read again under LOCK, so a thread that waited sees any change made
				 // by the thread that held the lock.
				 synchronized (LOCK){
					 if(!GlobalConfig.loadMap.get(version)){
		    	    	    GlobalConfig.setCurrentVersion(version);
		    	    	    tbmlLog.error("starting rumble:"+version);
					 }
				 }
			 }
			if (VersionConst.showConfigId()) {// 输出版本与编号日志
				tbmlLog.warn("tbmlfilter version+configId:" + version + "+"
						+ configId);
			}
			// The config key is the version string followed directly by the config id, e.g. "3"
			// and "1" give "31".
			this.tbmlConfig = TBMLConfigManager.getTBMLConfig(version
					+ configId);
			this.cssFilter = new CssFilter(tbmlConfig.getCssConfig(), logger);
			this.logger = logger;
			// Gives the CSS filter a reference back to this instance.
			this.cssFilter.setTBMLFilter(this);
		} catch (Exception e) {
			GlobalConfig.loadMap.put(version,false);
			tbmlLog.error(
					"装载过滤规则配置文件出错tbmlfilter version+configId:" + version
							+ "+" + configId, e);
		}
	}

	public String getConfigId() {
		return tbmlConfig.getConfigId();
	}

	/**
	 * tagCallbackPrepare runs before the null check, so even a null input prepares the callbacks.
	 * If anything throws, the whole input is returned escaped as plain text, so no markup passes
	 * through on failure.
	 */
	public String filter(String html, String selector_prefix) {
		try {
			this.nDOMTreeMaxLevel=0;
			this.tbmlConfig.tagCallbackPrepare();
			if (html == null) {
				return null;
			}
			sbFiltered.delete(0, sbFiltered.length());
			this.selector_prefix = selector_prefix;
			this.html = html.toCharArray();
			// NULs are replaced in place in the copy, and the CSS filter is told this has already
			// been done.
			StringUtil.replceAscllZeroWithSpace(this.html);
			cssFilter.setHasDeleteAscllZero(true);
			filter();
			return this.sbFiltered.toString();
		} catch (Exception e) {
			tbmlLog.error("TBMLFiltre Exception,", e);
			return StringUtil.escapeHTMLText(html);
		}
	}
	public int getDOMTreeMaxLevel(){
		return nDOMTreeMaxLevel;
	}
	/**
	 * Returns the internal buffer itself, not a copy.
	 */
	public char[] getHtml() {
		return html;
	}

	public String getSelectorPrefix() {
		return selector_prefix;
	}

	public FilteredLogger getLogger() {
		return logger;
	}

	public StringBuilder getTagStringBuilder() {
		return sbTag;
	}

	public CssFilter getCssFilter() {
		return cssFilter;
	}

	public void setCssFilter(CssFilter cssFilter) {
		this.cssFilter = cssFilter;
	}
	public Map getContextMap() {
		return contextMap;
	}

	public void setContextMap(Map contextMap) {
		this.contextMap = contextMap;
	}

	public TBMLConfig getTBMLConfig() {
		return tbmlConfig;
	}
	public Stack<TagWithStatus> getTagStack() {
		return parentTagStack;
	}

	/**
	 * Characters other than '<' stay in the pending text. Each '<' starts either a comment, a tag,
	 * or nothing. Text before a tag is flushed just before the tag is handled, and at the end the
	 * remaining text is flushed and still-open tags are closed.
	 */
	protected void filter() {
		parentTagStack = new Stack<TagWithStatus>();
		char firstChar;

		nTextStart = 0;
		offset = 0;
		label: while (offset < html.length) {
			if (html[offset] != '<') {
				offset++;
				continue;
			}

			// Fewer than three characters from '<' cannot form a tag. For "ab<b", '<' is at 2 and
			// 4-2=2, so the scan ends and "<b" is escaped with the trailing text.
			if (html.length - offset < 3) {
				offset = html.length;
				break;
			}

			offset++;

			firstChar = html[offset];
			// A '<' not followed by a valid first name character (ASCII only) is left in the text
			// and escaped later.
			if (firstChar <= 0x7F
					&& Global.tagNameFirstValidCharMap[firstChar]) {
				nTagStart = offset - 1;
			} else {
				continue;
			}

			// Only a tag starting with "!--" is a comment; other '!' tags are treated as invalid
			// tags and skipped.
			if (firstChar == '!') {// 仅以!--开始的标签视为注释，其它!标签按非法标签跳过
				nTextEnd = nTagStart;
				appendText(); // 将标签前面的文本内容追加到过滤后的输出中

				offset++;
				// If skipTag finds no '>', offset is at the end while nTextStart still points at
				// '<'. The final appendText then escapes "<!..." to the end as text, and nothing
				// is logged.
				if (html.length - offset < 2 || html[offset] != '-'
						|| html[offset + 1] != '-') {
					if (skipTag()) {
						log(nTagStart,
								FilteredReason.INVALID_HTML_TAG_NAME,
								"tagName", "!");
					}
					continue;
				}
				offset += 2;
				// Searches for "-->" starting just after "<!--". For "<!---->" the search starts
				// at index 4 and matches at once.
				while (offset + 2 < html.length) {
					if (html[offset] == '-' && html[offset + 1] == '-'
							&& html[offset + 2] == '>') {
						offset += 3;
						nTextStart = offset;
						if (contextMap != null
								&& contextMap
										.get("RESERVE_COMMENT_CONTENT") != null) {
							sbFiltered.append(new String(html, nTagStart,offset - nTagStart));
						}
						continue label;
					}
					offset++;
				}
				// An unterminated comment discards everything after it; nTextStart is moved to the
				// end, so nothing more is appended.
				log(nTagStart, FilteredReason.EXPECT_HTML_COMMENT_END);
				offset = html.length;
				nTextStart = offset;
			} else {
				nTagEnd = getTagEndOffset();
				// With no '>' left, the loop stops; the final appendText escapes everything from
				// nTextStart, including this '<', as text.
				if (nTagEnd == html.length) {// offset == html.length, not found
												// >
					break;
				}
				nTagEnd++;
				nTextEnd = nTagStart;
				appendText(); // 将标签前面的文本内容追加到过滤后的输出中
				int nTagNameStart;
				// For an end tag the name starts after "</", and offset++ below steps over the '/'
				// (or over the first name character for a start tag).
				if (firstChar == '/') {
					nTagNameStart = nTagStart + 2;
					bEndTag = true;
				} else {
					nTagNameStart = nTagStart + 1;
					bEndTag = false;
				}
				offset++;
				while (offset < html.length && html[offset] <= 0x7F
						&& Global.tagNameOtherValidCharMap[html[offset]]) {
					offset++;
				}
				if (offset == html.length) {
					break;
				}

				// For "<Div class=x>" the name is "Div" and the lookup key "DIV". Names missing
				// from the config are skipped up to the next '>' and logged.
				currentTagName = new String(html, nTagNameStart, (offset
						- nTagNameStart));
				currentUpperCasedTagName = currentTagName.toUpperCase();
				currentTagInfo = tbmlConfig.getTagInfo(currentUpperCasedTagName);
				if (currentTagInfo == null) {
					skipTag();
					log(nTagStart, FilteredReason.INVALID_HTML_TAG_NAME,
							"tagName", currentTagName);
					continue;
				}
				// dealTag leaves offset past the tag, or past the closing tag of a text-only
				// element, so nTextStart resumes there.
				if (dealTag()) {
					sbFiltered.append(sbTag);
				}
				nTextStart = offset;
			}
		}

		nTextEnd = html.length;
		appendText();
		// Closes remaining tags innermost first. A closing tag is written only if its start tag
		// was output, but every auto-close is logged.
		while (!parentTagStack.empty()) {
			TagWithStatus parentTag = parentTagStack.pop();
			if (!parentTag.bFiltered) {
				sbFiltered.append("</").append(parentTag.tag.getLowerCaseTagName()).append(">");
			}
			log(parentTag.offset, FilteredReason.HTML_TAG_AUTO_CLOSED_BY_END, "tagName", parentTag.tag.getUpperCaseTagName());
		}
	}

	protected void appendText() {
		// An empty range returns early and leaves nTextStart unchanged, which equals nTextEnd in
		// that case.
		int nTextLen = nTextEnd - nTextStart;
		if (nTextLen == 0) {
			return;
		}

		sbFiltered.append(StringUtil.escapeHTMLText(new String(html, nTextStart, nTextLen)));

		nTextStart = nTextEnd;
	}

	/**
	 * 跳过当前标签
	 * 
	 * @return 是否存在>(标签结束标记)
	 */
	protected boolean skipTag() {
		// Moves offset past the first '>' at or after offset and sets nTextStart there, so the
		// skipped tag is not later written as text. On false, offset equals the array length and
		// nTextStart is untouched.
		while (offset < html.length) {
			if (html[offset] == '>') {
				offset++;
				nTextStart = offset;
				return true;
			}
			offset++;
		}
		return false;
	}

	/**
	 * 获取当前标签结束位置
	 * 
	 * @return 返回>的位置
	 */
	protected int getTagEndOffset() {
		// Scans from offset, which is already past '<'. Returns html.length when no '>' exists,
		// and the caller tests for that value.
		int i;
		for (i = offset; i < html.length; i++) {
			if (html[i] == '>') {
				return i;
			}
		}
		return i;
	}

	protected boolean dealTag() {
		// Clears sbTag first, because the caller appends it whenever this returns true.
		sbTag.delete(0, sbTag.length());

		if (bEndTag) {
			return dealEndTag();
		}
		skipIframeTag = false;
		TagWithStatus parentTag;
		// While the tag on top of the stack lists the new tag among its end tags, it is closed
		// implicitly. For example, if P listed "P", "<p>a<p>b" would give "<p>a</p><p>b".
		while (!parentTagStack.empty()
				&& (parentTag = parentTagStack.peek()) != null
				&& parentTag.tag.getEndTags() != null
				&& parentTag.tag.getEndTags().contains(currentUpperCasedTagName)) {
			// 自动添加标签
			if (!parentTag.bFiltered) {
				sbFiltered.append("</")
					.append(parentTag.tag.getLowerCaseTagName()).append(">");
			}
			log(parentTag.offset, FilteredReason.HTML_TAG_AUTO_CLOSED_BY_TAG,
					"tagName", parentTag.tag.getUpperCaseTagName(),
					"enderTagName", currentUpperCasedTagName);
			parentTagStack.pop();
		}

		bSelfClosed = html[nTagEnd - 2] == '/';

		// 过滤标签属性
		// 目前的标签属性分为两种：不需要注册属性值的和需要注册属性值的，目前不需要注册属性值的属性过多的会影响一些性能，故分开处理
		boolean bOk;
		// A known but disallowed tag is skipped to its '>' with bOk false. A composite one is
		// still pushed as filtered, so its end tag is swallowed as well.
		if (!currentTagInfo.isAllowed()) {
			bOk = false;
			offset = nTagEnd;
			log(nTagStart, FilteredReason.INVALID_HTML_TAG_NAME, "tagName",currentTagName);
		} else if (currentTagInfo.isNeedAttributeMap()) {
			bOk = filterTagWithAttributesMap();
		} else {
			bOk = filterTag();
		}

		if (bSelfClosed ) {
			// Tags on the forbidden self-close list are dropped when written as "<x/>"; the list
			// holds lower-case names.
			if(this.tbmlConfig.getForbiddenSelfCloseTags().contains(currentTagInfo.getLowerCaseTagName())){
				return false;
			}
			if (bOk &&
					currentTagInfo.getCallback() != null
					&& !currentTagInfo.getCallback().checkTag(currentUpperCasedTagName, null))
				return false;
			return bOk;
		}

		// Non-composite tags are never pushed, so they cannot be closed or auto-closed later.
		if (!currentTagInfo.isCompositeTag()){
			return bOk;
		}

		if (currentTagInfo.isTextOnlyChildren()) {
			// 只含文本内容的标签（如script），整段内容一起过滤
			int nTagTextEndPos = getTagTextEndPos();
			if (nTagTextEndPos < 0) {
				return false;
			}
			if (!bOk) {
				return false;
			}
			int nStartPos, nEndPos;
			// Trims surrounding whitespace and one enclosing comment pair. "  <!--x-->  " yields
			// "x". The length of at least 7 keeps "<!--" and "-->" from overlapping.
			if (currentTagInfo.needTrimChildrenTextRemark()) {
				for (nStartPos = nTagEnd; nStartPos < nTagTextEndPos
						&& html[nStartPos] <= 0x7F
						&& Global.spacesCharMap[html[nStartPos]]; nStartPos++);
				for (nEndPos = nTagTextEndPos - 1; nEndPos >= nStartPos
						&& html[nEndPos] <= 0x7F
						&& Global.spacesCharMap[html[nEndPos]]; nEndPos--);
				nEndPos += 1;
				if (nEndPos - nStartPos >= 4 + 3
						&& new String(html, nStartPos, 4).equals("<!--")
						&& new String(html, nEndPos - 3, 3).equals("-->")) {
					nStartPos += 4;
					nEndPos -= 3;
				}
			} else {
				nStartPos = nTagEnd;
				nEndPos = nTagTextEndPos;
			}
			String text = currentTagInfo.filterChildText(this, html, nStartPos,
					nEndPos);
			// A script whose body filters to null keeps an empty body; any other text-only tag
			// whose body filters to null is dropped whole.
			if (text == null) {
				if ("SCRIPT".equals(currentTagInfo.getUpperCaseTagName())) {
					// <script></script>
					text = "";
				} else {
					return false;
				}
			}
			// A tag callback can veto the element or rewrite its body after the config filter; a
			// null rewrite drops the element.
			if (currentTagInfo.getCallback() != null) {
				if (!currentTagInfo.getCallback().checkTag(currentUpperCasedTagName, text))
					return false;
				text = currentTagInfo.getCallback().filterChildText(this, text);
				if (text == null)
					return false;
			}
			// sbTag now holds start tag, body and close tag, so the element is written in one
			// piece and never pushed.
			sbTag.append(text);
			sbTag.append("</" + currentTagInfo.getLowerCaseTagName() + ">");
		} else {
			if( bOk && currentTagInfo.getCallback() != null
					&& !currentTagInfo.getCallback().checkTag(currentUpperCasedTagName, null))
				bOk = false;
			// A rejected start tag is still pushed with bFiltered set, so its end tag is matched
			// and suppressed rather than reported as excess.
			if(! skipIframeTag){
				parentTagStack.push(new TagWithStatus(currentTagInfo, nTagStart, !bOk));
			}
			//最深dom树级别
			if(nDOMTreeMaxLevel<parentTagStack.size()){
				nDOMTreeMaxLevel=parentTagStack.size();
			}
		}

		return bOk;
	}

	/**
	 * Pops the top tag. If it does not match, tags whose end-closure list names this end tag are
	 * closed and popped one after another. For example, if TD and TR both listed TABLE, "</table>"
	 * over [TABLE, TR, TD] writes "</td></tr>" and then matches TABLE. A last popped entry that
	 * still does not match goes back on the stack.
	 */
	protected boolean dealEndTag() {
		TagWithStatus parentTag;
		if (this.parentTagStack.empty()) {
			parentTag = null;
		} else {
			parentTag = this.parentTagStack.pop();
		}
		boolean bMatched;
		if (parentTag == null) {
			bMatched = false;
		} else if (!(parentTag.tag.getUpperCaseTagName()).equals(currentUpperCasedTagName)) {
			while ((parentTag.tag.getEndClosureTags() != null)
					&& parentTag.tag.getEndClosureTags().contains(
							currentUpperCasedTagName)) {
				// 自动添加标签
				if (!parentTag.bFiltered) {
					sbFiltered.append("</").append(parentTag.tag.getLowerCaseTagName()).append(">");
				}
				log(parentTag.offset,
						FilteredReason.HTML_TAG_AUTO_CLOSED_BY_TAG, "tagName",
						parentTag.tag.getUpperCaseTagName(), "enderTagName",
						"/" + currentUpperCasedTagName);
				if (this.parentTagStack.empty()) {
					parentTag = null;
					break;
				}

				parentTag = this.parentTagStack.pop();
				if (parentTag == null) {
					break;
				}
			}

			bMatched = parentTag != null && parentTag.tag
					.getUpperCaseTagName().equals(currentUpperCasedTagName);
		} else
			bMatched = true;

		if (bMatched) {
			// A matched allowed tag writes its close tag only if its start tag was written. A
			// matched tag that is not allowed is logged and writes nothing.
			if (currentTagInfo.isAllowed()) {
				if (!parentTag.bFiltered)
					sbTag.append("</")
							.append(currentTagInfo.getLowerCaseTagName()).append(">");
			} else {
				log(this.nTagStart, FilteredReason.INVALID_HTML_TAG_NAME,
						"tagName", currentTagName);
			}
		} else {
			log(this.nTagStart, FilteredReason.EXCESS_HTML_END_TAG, "tagName",
					currentTagName);
			if (parentTag != null) {
				this.parentTagStack.push(parentTag);
			}
		}

		// Anything between the end tag name and '>' is ignored.
		offset = nTagEnd;

		return bMatched && currentTagInfo.isAllowed();
	}

	/**
	 * Reads all attributes first, so each value filter receives the whole map and can depend on
	 * other attributes. The output name always comes from the config, unlike filterTag, which
	 * keeps the source spelling when names ignore case.
	 */
	protected boolean filterTagWithAttributesMap() {
		//构造属性名称
		List<Integer> nNameStartList = new ArrayList<Integer>();
		// nNameStartList holds the start offset of each stored attribute, and index walks it
		// alongside the map entries for log positions.
		Map<String, String> attributesMap = getAtrbiutesMap(nNameStartList);
		HashMap<String, TagAttribute> requiredAttributes = currentTagInfo.getRequiredAttributes();
		HashMap<String, TagAttribute> remainRequiredAttributes;
		if (requiredAttributes.size() > 0) {
			remainRequiredAttributes = new HashMap<String, TagAttribute>(
					requiredAttributes.size() * 2 + 1);
			remainRequiredAttributes.putAll(requiredAttributes);
		} else
			remainRequiredAttributes = null;

		sbTag.append("<").append(currentTagInfo.getLowerCaseTagName());
		TagAttribute tagAttr;
		Iterator<Map.Entry<String, String>> iter = attributesMap.entrySet().iterator();
		Map.Entry<String, String> entry;
		String attName;
		String attValue;
		String outputAttrName;
		int index = 0;
		while(iter.hasNext()){
			entry = iter.next();
			attName = entry.getKey();
			attValue = entry.getValue();
			tagAttr = currentTagInfo.getAllowedAttributes().get(attName.toUpperCase());
			currentAttrName = attName;
			currentUppercaseAttrName = attName.toUpperCase();
			if (tagAttr != null) {
				outputAttrName = tagAttr.getAttributeName();
			} else {
				tagAttr = currentTagInfo.getNamePrefixAttribute(currentUppercaseAttrName);
				if (tagAttr == null) {
					log(nNameStartList.get(index), FilteredReason.INVALID_HTML_ATTR_NAME, "tagName", currentTagInfo.getLowerCaseTagName(), "attributeName", currentAttrName);
					index++;
					continue;
				}
				outputAttrName = tagAttr.getAttributeName(currentAttrName);
			}

			// A null result keeps the attribute as a bare name only if the config marks it
			// stand-alone; otherwise it is logged and dropped.
			String value = tagAttr.filterValue(this, attValue, attributesMap);

			if (value == null) {
				if (!tbmlConfig.isStandAloneAttribute(outputAttrName.toUpperCase())) {
					if (logger != null) {
						HashMap<String, String> context = new HashMap<String, String>(
								7);
						context.put("tagName",
								currentTagInfo.getLowerCaseTagName());
						context.put("attributeName", currentAttrName);
						context.put("attributeValue", attValue);
						log(nNameStartList.get(index),
								FilteredReason.INVALID_HTML_ATTR_VALUE, context);
					}
					index++;
					continue;
				}
				sbTag.append(" ").append(outputAttrName);
			} else {
				sbTag.append(" ").append(outputAttrName);
				sbTag.append("=\"").append(escapeHtml(value)).append("\"");
			}
			// Only an attribute that is written counts as present for the required-attribute check.
			if (remainRequiredAttributes != null
					&& remainRequiredAttributes.size() > 0) {
				remainRequiredAttributes.remove(currentUppercaseAttrName);
			}
			index++;
		}

		// A required attribute never written is added when it is stand-alone or has a default
		// value; otherwise the whole tag is rejected.
		if (remainRequiredAttributes != null
				&& remainRequiredAttributes.size() > 0) {
			Iterator<TagAttribute> itRemain = remainRequiredAttributes
					.values().iterator();
			while (itRemain.hasNext()) {
				tagAttr = itRemain.next();
				if (tagAttr.isStandAlone() || tagAttr.getDefaultValue() != null) {
					sbTag.append(" ").append(tagAttr.getAttributeName());
					if (tagAttr.getDefaultValue() != null) {
						sbTag.append("=\"").append(
								escapeHtml(tagAttr.getDefaultValue())).append(
								"\"");
					}
				} else {
					if (logger != null) {
						HashMap<String, String> context = new HashMap<String, String>(
								7);
						context.put("tagName", currentTagInfo.getLowerCaseTagName());
						context.put("attributeName", currentAttrName);
						log(nTagStart, FilteredReason.EXPECT_HTML_TAG_ATTR,
								context);
					}
					return false;
				}
			}
		}
		// 容错处理，兼容<br/>
		// 目前将输出保持为/>
		if (bSelfClosed) {
			sbTag.append("/>");
		} else {
			sbTag.append(">");
		}
		return true;
	}

	/**
	 * Tokenises attributes from offset up to nTagEnd into a map keyed by lower-cased name, in
	 * source order. A repeated name replaces the earlier value but keeps the earlier position.
	 * Values are the raw source text, without quotes.
	 */
	protected Map<String, String> getAtrbiutesMap(List<Integer> nNameStartList) {
		Map<String, String> attributesMap = new LinkedHashMap<String, String>();
		int nNameStart;
		int nNameLen;
		int nValueStart;
		int nValueLen;
		char quoteChar;
		String value;
		while (offset < nTagEnd) {
			while (html[offset] <= 0x7F && Global.spacesCharMap[html[offset]])
				offset++;

			// "/>" or '>' ends the attribute list. offset is always below nTagEnd here, so
			// offset+1 is still inside the array.
			if (html[offset] == '/' && html[offset + 1] == '>') {
				offset += 2;
				break;
			}

			if (html[offset] == '>') {
				offset++;
				break;
			}

			nNameStart = offset;
			// 读取属性名，直到遇到属性名结束字符
			while (offset < nTagEnd
					&& (html[offset] > 0x7F || !Global.htmlAttrNameEndCharMap[html[offset]]))
				offset++;

			nNameLen = offset - nNameStart;

			// A zero-length name means the current character cannot start a name; skipping it
			// guarantees the loop advances.
			if (nNameLen == 0) {
				// 遇到了非法的字符，不应出现在属性名的开始
				// <abc =a>
				offset++;
				continue;
			}

			currentAttrName = new String(html, nNameStart, nNameLen);
			currentUppercaseAttrName = currentAttrName.toUpperCase();

			if (html[offset] == '>') {
				// <a abc>
				//       ^ 
				nValueStart = offset;
				nValueLen = -1;
			} else {// 属性值
				while (html[offset] <= 0x7F && Global.spacesCharMap[html[offset]])
					offset++;

				if (html[offset] != '=') { // 属性没有值
					// <a abc  def=a>
					//      ^ 
					nValueStart = offset;
					nValueLen = -1;
				} else {// 存在值
					offset++;
					while (html[offset] <= 0x7F && Global.spacesCharMap[html[offset]])
						offset++;

					quoteChar = html[offset];

					if (quoteChar == '>') {
						// <a abc= >
						nValueStart = offset;
						nValueLen = 0;
					} else if (quoteChar == '"' || quoteChar == '\'') {
						offset++;
						nValueStart = offset;
						while (offset < nTagEnd && html[offset] != quoteChar)
							offset++;
						// An unclosed quote ends parsing; the attribute is logged and not stored,
						// and later attributes are ignored.
						if (offset == nTagEnd) {
							log(nNameStart, FilteredReason.EXPECT_HTML_QUOTE_END, "tagName", currentTagInfo.getLowerCaseTagName(), "attributeName",
									currentAttrName);
							break;
						}
						nValueLen = offset - nValueStart;
						offset++;
					} else {
						// <a abc =a>
						//        ^ 
						// 未加引号的属性值，读到属性值结束字符为止
						nValueStart = offset;
						while (offset < nTagEnd
								&& (html[offset] > 0x7F || !Global.htmlAttrValueEndCharMap[html[offset]]))
							offset++;
						nValueLen = offset - nValueStart;
					}
				}
			}
			// A valueless attribute is kept with a null value only if the config marks it
			// stand-alone; otherwise it is silently dropped.
			if (nValueLen < 0) {// 不存在值
				if (tbmlConfig.isStandAloneAttribute(currentUppercaseAttrName)){
					value = null;
				}else{
					continue;
				}
			}else{
				value = new String(getHtml(),nValueStart, nValueLen);
			}
			attributesMap.put(currentAttrName.toLowerCase(), value);
			nNameStartList.add(Integer.valueOf(nNameStart));
		}
		return attributesMap;
	}

	/**
	 * Single-pass variant: each attribute is filtered as soon as it is parsed, with the value
	 * passed as a range of the buffer. Stand-alone status comes from the TagAttribute rather than
	 * the config.
	 */
	protected boolean filterTag() {
		TagAttribute tagAttr;
		String outputAttrName;
		HashMap<String, TagAttribute> requiredAttributes = currentTagInfo.getRequiredAttributes();
		HashMap<String, TagAttribute> remainRequiredAttributes;
		if (requiredAttributes.size() > 0) {
			remainRequiredAttributes = new HashMap<String, TagAttribute>(
					requiredAttributes.size() * 2 + 1);
			remainRequiredAttributes.putAll(requiredAttributes);
		} else
			remainRequiredAttributes = null;

		sbTag.append("<").append(currentTagInfo.getLowerCaseTagName());

		int nValueStart;
		int nValueLen;
		int nNameStart;
		int nNameLen;
		char quoteChar;
		while (offset < nTagEnd) {
			while (html[offset] <= 0x7F && Global.spacesCharMap[html[offset]])
				offset++;

			if (html[offset] == '/' && html[offset + 1] == '>') {
				offset += 2;
				break;
			}

			if (html[offset] == '>') {
				offset++;
				break;
			}

			nNameStart = offset;
			// 读取属性名，直到遇到属性名结束字符
			while (offset < nTagEnd
					&& (html[offset] > 0x7F || !Global.htmlAttrNameEndCharMap[html[offset]]))
				offset++;

			nNameLen = offset - nNameStart;

			if (nNameLen == 0) {
				// 遇到了非法的字符，不应出现在属性名的开始
				// <abc =a>
				offset++;
				continue;
			}

			currentAttrName = new String(html, nNameStart, nNameLen);
			currentUppercaseAttrName = currentAttrName.toUpperCase();

			if (html[offset] == '>') {
				// <a abc>
				//       ^ 
				nValueStart = offset;
				nValueLen = -1;
			} else {// 属性值
				while (html[offset] <= 0x7F && Global.spacesCharMap[html[offset]])
					offset++;

				if (html[offset] != '=') { // 属性没有值
					// <a abc  def=a>
					//      ^ 
					nValueStart = offset;
					nValueLen = -1;
				} else {// 存在值
					offset++;
					while (html[offset] <= 0x7F && Global.spacesCharMap[html[offset]])
						offset++;

					quoteChar = html[offset];

					if (quoteChar == '>') {
						// <a abc= >
						nValueStart = offset;
						nValueLen = 0;
					} else if (quoteChar == '"' || quoteChar == '\'') {
						offset++;
						nValueStart = offset;
						while (offset < nTagEnd && html[offset] != quoteChar)
							offset++;
						if (offset == nTagEnd) {
							log(nNameStart, FilteredReason.EXPECT_HTML_QUOTE_END, "tagName", currentTagInfo.getLowerCaseTagName(), "attributeName",
									currentAttrName);
							break;
						}
						nValueLen = offset - nValueStart;
						offset++;
					} else {
						// <a abc =a>
						//        ^ 
						// 未加引号的属性值，读到属性值结束字符为止
						nValueStart = offset;
						while (offset < nTagEnd
								&& (html[offset] > 0x7F || !Global.htmlAttrValueEndCharMap[html[offset]]))
							offset++;
						nValueLen = offset - nValueStart;
					}
				}
			}

			tagAttr = currentTagInfo.getAllowedAttributes().get(currentUppercaseAttrName);
			if (tagAttr != null) {
				// When the config ignores name case, the attribute name is written as spelled in
				// the source.
				outputAttrName = tbmlConfig.isIgnoreAttributeNameCase() ? currentAttrName
						: tagAttr.getAttributeName();
			} else {
				tagAttr = currentTagInfo
						.getNamePrefixAttribute(currentUppercaseAttrName);
				if (tagAttr == null) {
					log(nNameStart, FilteredReason.INVALID_HTML_ATTR_NAME,
							"tagName", currentTagInfo.getLowerCaseTagName(),
							"attributeName", currentAttrName);
					continue;
				}
				outputAttrName = tagAttr.getAttributeName(currentAttrName);
			}
			String value;
			if (nValueLen < 0) {// 不存在值
				if (tagAttr.isStandAlone()) {
					value = null;
				} else {
					log(nNameStart, FilteredReason.EXPECT_HTML_ATTR_VALUE,
							"tagName", currentTagInfo.getLowerCaseTagName(),
							"attributeName", currentAttrName);
					continue;
				}
			} else if ((value = tagAttr.filterValue(this, nValueStart,
					nValueStart + nValueLen)) == null) {
				if (logger != null) {
					HashMap<String, String> context = new HashMap<String, String>(
							7);
					context.put("tagName",
							currentTagInfo.getLowerCaseTagName());
					context.put("attributeName", currentAttrName);
					context.put("attributeValue", new String(html,nValueStart, nValueLen));
					log(nNameStart, FilteredReason.INVALID_HTML_ATTR_VALUE,
							context);
				}
				continue;
			} else if("-1".equalsIgnoreCase(value) && "iframe".equalsIgnoreCase(currentTagInfo.getLowerCaseTagName())){
				skipTag();
				skipIframeTag = true;
				return false;
			}

			// Here a required attribute counts as present once its value is accepted, before it is
			// written.
			if (remainRequiredAttributes != null
					&& remainRequiredAttributes.size() > 0) {
				remainRequiredAttributes.remove(currentUppercaseAttrName);
			}
			sbTag.append(" ").append(outputAttrName);
			if (value != null) {
				sbTag.append("=\"").append(escapeHtml(value)).append("\"");
			}
		}

		if (remainRequiredAttributes != null
				&& remainRequiredAttributes.size() > 0) {
			Iterator<TagAttribute> itRemain = remainRequiredAttributes
					.values().iterator();
			while (itRemain.hasNext()) {
				tagAttr = itRemain.next();
				if (tagAttr.isStandAlone() || tagAttr.getDefaultValue() != null) {
					sbTag.append(" ").append(tagAttr.getAttributeName());
					if (tagAttr.getDefaultValue() != null) {
						sbTag.append("=\"").append(
								escapeHtml(tagAttr.getDefaultValue())).append(
								"\"");
					}
				} else {
					if (logger != null) {
						HashMap<String, String> context = new HashMap<String, String>(
								7);
						context.put("tagName",
								currentTagInfo.getLowerCaseTagName());
						context.put("attributeName", currentAttrName);
						log(nTagStart, FilteredReason.EXPECT_HTML_TAG_ATTR,
								context);
					}
					return false;
				}
			}
		}
		// 容错处理，兼容<br/>
		// 目前将输出保持为/>
		if (bSelfClosed) {
			sbTag.append("/>");
		} else {
			sbTag.append(">");
		}
		return true;
	}

	/**
	 * A value longer than one character that starts with RICHTEXT_KEYCHAR is written raw, minus
	 * the marker; a marker alone is escaped like any value.
	 */
	private String escapeHtml(String value) {
		if (value != null && value.length() > 1
				&& value.charAt(0) == RICHTEXT_KEYCHAR) {
			return value.substring(1);
		} else {
			return StringUtil.escapeHTMLValue(value, tbmlConfig.isFilterEncodeXss());
		}
	}

	/**
	 * 获取标签内容的结束位置
	 * 
	 * @return 如果找到返回结束位置，否则返回-1
	 */
	protected int  getTagTextEndPos() {
		// Searches from nTagEnd for "</NAME>" with no whitespace, matching ASCII lower-case input
		// against the upper-cased name. For SCRIPT, lastCharPos is 8, and html[offset+8] must be
		// '>' before the name is compared. Returns the index of that '<' and leaves offset past
		// its '>'. "</script >" does not match.
		char[] chs = currentUpperCasedTagName.toCharArray();
		final int lastCharPos = 2 + chs.length;
		offset = nTagEnd;
		while (offset + lastCharPos < html.length) {
			if (html[offset] == '<' && html[offset + 1] == '/'
					&& html[offset + lastCharPos] == '>') {
				offset += 2;
				char ch;
				int k = offset;
				int i = 0;
				for (; i < chs.length; i++) {
					ch = html[k];
					if (ch == chs[i]
							|| (ch >= 'a' && ch <= 'z' && ch - 0x20 == chs[i])) {
						k++;
					} else {
						break;
					}
				}
				if (i == chs.length) {
					int nEndTagStart =  offset - 2;
					offset += chs.length + 1;
					return nEndTagStart;
				}
			} else
				offset += 1;
		}
		offset = html.length;
		log(nTagStart, FilteredReason.EXPECT_HTML_TAG_CLOSED, "tagName",
				currentTagName);
		return -1;
	}

	/**
	 * The log overloads do nothing when no logger is set. Otherwise they add the offset, the row
	 * and column computed from html, and the reason name to the context.
	 */
	public void log(int start_offset, FilteredReason reason, String name,
			String value) {
		if (logger != null) {
			HashMap<String, String> context = new HashMap<String, String>(7);
			Global.StringPosition position = Global.getPosition(html, start_offset);
			context.put("offset", String.valueOf(start_offset));
			context.put("row", String.valueOf(position.getRow()));
			context.put("col", String.valueOf(position.getCol()));
			context.put("errorId", reason.toString());
			context.put(name, value);
			logger.log(reason, context);
		}
	}

	public void log(int start_offset, FilteredReason reason, String name1,
			String value1, String name2, String value2) {
		if (logger != null) {
			HashMap<String, String> context = new HashMap<String, String>(7);
			Global.StringPosition position = Global
					.getPosition(html, start_offset);
			context.put("offset", String.valueOf(start_offset));
			context.put("row", String.valueOf(position.getRow()));
			context.put("col", String.valueOf(position.getCol()));
			context.put("errorId", reason.toString());
			context.put(name1, value1);
			context.put(name2, value2);
			logger.log(reason, context);
		}
	}

	public void log(int start_offset, FilteredReason reason) {
		if (logger != null) {
			HashMap<String, String> context = new HashMap<String, String>(7);
			// The context map is built only when a logger is present.
			log(start_offset, reason, context);
		}
	}

	public void log(int start_offset, FilteredReason reason,
			HashMap<String, String> context) {
		if (logger != null) {
			// Writes into the caller's map, so entries it already holds under these keys are
			// replaced.
			Global.StringPosition position = Global.getPosition(html, start_offset);
			context.put("offset", String.valueOf(start_offset));
			context.put("row", String.valueOf(position.getRow()));
			context.put("col", String.valueOf(position.getCol()));
			context.put("errorId", reason.toString());
			logger.log(reason, context);
		}
	}



	/**
	 * Stack entry for an open composite tag. offset is the '<' of the start tag, used in
	 * auto-close logs. bFiltered is true when the start tag was not written, so no closing tag is
	 * emitted for it.
	 */
	protected static class TagWithStatus {

		protected TagInfo tag;
		protected int offset;
		protected boolean bFiltered;

		public TagWithStatus(TagInfo tag, int offset, boolean bFiltered) {
			this.tag = tag;
			this.offset = offset;
			this.bFiltered = bFiltered;
		}
	}
}
