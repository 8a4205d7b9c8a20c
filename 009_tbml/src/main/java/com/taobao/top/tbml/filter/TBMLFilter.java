/*
 * Scans untrusted HTML one character at a time and rebuilds it as a filtered string, keeping only
 * the tags and attributes allowed by the TBMLConfig looked up by id. filter(String, String) resets
 * per-run state and drives filter(). That loop copies escaped text between tags through appendText
 * and passes each known tag to dealTag, which builds the tag in sbTag through filterTag or
 * filterTagWithAttributesMap; the loop appends sbTag only when dealTag returns true. Open
 * composite tags sit on parentTagStack together with whether they were dropped, so implicit
 * closes, whether forced by tag rules or by the end of input, write close tags only for tags that
 * were output. Scan cursors and current-tag fields are instance state, so an instance handles one
 * document at a time, and problems go to the optional FilteredLogger with offset, row and column.
 */
package com.taobao.top.tbml.filter;

import com.taobao.top.tbml.common.Global;
import com.taobao.top.tbml.common.StringUtil;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TBMLFilter {
	/**
	 * Receives exceptions caught in filter(String, String), which then returns null.
	 */
	private Log log = LogFactory.getLog(TBMLFilter.class);
	/**
	 * Set on each filter(String, String) call and read back through getSelectorPrefix.
	 */
	protected String selector_prefix;
	/**
	 * Built from the config's CSS settings; the constructor gives it a reference back to this
	 * filter.
	 */
	protected CssFilter cssFilter;
	/**
	 * May be null, in which case every log overload does nothing.
	 */
	protected FilteredLogger logger;
	protected TBMLConfig tbmlConfig;
	/** deepest nesting level of the DOM tree seen during the last filter run */
	protected int nDOMTreeMaxLevel;
	/**
	 * The input as a char array, after StringUtil.replceAscllZeroWithSpace has run on it; every
	 * offset field indexes into this array.
	 */
	protected char[] html;
	protected int offset; // current offset within the HTML document
	protected int nTextStart; // current start offset of html text within the
								// HTML document
	protected int nTextEnd; // current end offset of html text within the HTML
							// document
	protected int nTagStart; // current start offset of tag within document
	protected int nTagEnd; // current end offset of tag within document
	/**
	 * Name exactly as written in the input; currentUpperCasedTagName is the form used for config
	 * lookups and end-tag comparisons.
	 */
	protected String currentTagName;
	protected String currentUpperCasedTagName;
	/**
	 * Set while parsing each attribute and read by log context maps, so it holds the last
	 * attribute seen.
	 */
	protected String currentAttrName;
	protected String currentUppercaseAttrName;
	/**
	 * Config entry for the tag being processed; filter() only calls dealTag when it is non-null.
	 */
	protected TagInfo currentTagInfo;
	/** open parent tags */
	Stack<TagWithStatus> parentTagStack;
	/**
	 * True when the character after '<' is '/'; dealTag then hands the tag to dealEndTag.
	 */
	protected boolean bEndTag;
	/**
	 * True when the character just before '>' is '/', for example "<br/>"; such tags are never
	 * pushed on the stack.
	 */
	protected boolean bSelfClosed;

	// stack structure for parent with filtered status for filter
	protected static class TagWithStatus {
		/** tag description */
		protected TagInfo tag;
		/** offset of the tag's '<' */
		protected int offset;
		/** whether the tag was dropped from the output */
		protected boolean bFiltered;

		/**
		 * bFiltered is true when the start tag was not written, so no close tag may be written for
		 * it later.
		 */
		public TagWithStatus(TagInfo tag, int offset, boolean bFiltered) {
			this.tag = tag;
			this.offset = offset;
			this.bFiltered = bFiltered;
		}
	}

	/**
	 * Output accumulator reused across calls; filter(String, String) clears it before each run.
	 */
	protected StringBuilder sbFiltered = new StringBuilder(8192);
	/**
	 * Holds one tag at a time; dealTag clears it, and filter() copies it into sbFiltered only on
	 * success.
	 */
	protected StringBuilder sbTag = new StringBuilder(256);
	/**
	 * Stored for callers only; nothing in this class reads it.
	 */
	protected Map contextMap;
	/**
	 * A value longer than one character that starts with this character is written without its
	 * first character and without escaping.
	 */
	public static final char RICHTEXT_KEYCHAR = (char) 164;

	public TBMLFilter(String configId) {
		// Builds a filter with no logger, so nothing is reported.
		this(configId, null);
	}

	public TBMLFilter(String configId, FilteredLogger logger) {
		// The config is resolved once; the CssFilter shares the same logger and can reach html,
		// prefix and logger through this filter's getters.
		this.tbmlConfig = TBMLConfigManager.getTBMLConfig(configId);
		this.cssFilter = new CssFilter(this.tbmlConfig.getCssConfig(), logger);
		this.logger = logger;
		cssFilter.setTBMLFilter(this);
	}

	// entry point for filter unsafe html
	public String filter(String html, String selector_prefix) {
		try {
			// The DOM level reset and the callback preparation run before the null check, so they
			// happen even for null input.
			this.nDOMTreeMaxLevel = 0;
			this.tbmlConfig.tagCallbackPrepare();
			if (html == null)
				return null;
			// The builder is reused, so old output must be cleared first.
			sbFiltered.delete(0, sbFiltered.length());
			this.selector_prefix = selector_prefix;
			this.html = html.toCharArray();
			StringUtil.replceAscllZeroWithSpace(this.html);
			// Tells the CSS filter that the zero-character replacement above has already been done
			// on this input.
			this.cssFilter.setHasDeleteAscllZero(true);
			filter();
			// Any exception in the run is caught below and null is returned, so null means either
			// null input or a failure; partial output is discarded.
			return sbFiltered.toString();
		} catch (Exception ex) {
			log.error("TBMLFiltre Exception,", ex);
			return null;
		}
	}

	public int getDOMTreeMaxLevel() {
		// After a run, the largest stack size reached; for example "<div><span></span></div>"
		// gives 2 when both tags are configured as composite.
		return this.nDOMTreeMaxLevel;
	}

	public char[] getHtml() {
		return this.html;
	}

	public String getSelectorPrefix() {
		return this.selector_prefix;
	}

	public FilteredLogger getLogger() {
		return this.logger;
	}

	public StringBuilder getTagStringBuilder() {
		return this.sbTag;
	}

	public void setCssFilter(CssFilter cssFilter) {
		this.cssFilter = cssFilter;
	}

	public CssFilter getCssFilter() {
		return this.cssFilter;
	}

	public void setContextMap(Map contextMap) {
		this.contextMap = contextMap;
	}

	public Map getContextMap() {
		return this.contextMap;
	}
	
	public TBMLConfig getTBMLConfig() {
		return this.tbmlConfig;
	}

	public Stack<TagWithStatus> getTagStack() {
		// Returns the live stack, which is null before the first run.
		return this.parentTagStack;
	}

	protected void filter() {
		// Text is copied lazily: nTextStart marks the first character not yet written, and
		// appendText flushes it up to nTextEnd whenever a tag or the end of input is reached.
		parentTagStack = new Stack<TagWithStatus>();
		nTextStart = 0;
		offset = 0;
		loop: while (offset < html.length) {
			// Characters that are not '<' only advance the cursor; they are written later as
			// escaped text.
			if (html[offset] != '<') {
				offset++;
				continue;
			}
			// Fewer than three characters from '<' cannot form a tag; for "a<b" the '<' sits at
			// offset 1 with 3-1=2 characters left, so "<b" ends up as escaped text.
			if (html.length - offset < 3) {
				offset = html.length;
				break loop;
			}
			char ch = html[++offset];
			// A non-ASCII or invalid first character makes the '<' plain text; offset already
			// points past it, so scanning resumes at ch.
			if (ch > 127 || !Global.tagNameFirstValidCharMap[ch])
				continue;
			nTagStart = offset - 1;
			// "<!" starts either a comment or a declaration; pending text is flushed first so it
			// stays before what follows.
			if (ch == '!') {
				// html comment or document type
				nTextEnd = nTagStart;
				appendText();
				offset++;
				// Anything other than "<!--" is skipped up to its '>' and logged; if there is no
				// '>', the rest remains unflushed text and the final appendText writes it escaped.
				if (html.length - offset < 2 || html[offset] != '-'
						|| html[offset + 1] != '-') {
					if (skipTag())
						log(nTagStart,
								FilteredReason.INVALID_HTML_TAG_NAME,
								"tagName", "!");
					continue loop;
				}
				// html comment
				offset += 2;
				while (offset + 2 < html.length) {
					if (html[offset] == '-' && html[offset + 1] == '-'
							&& html[offset + 2] == '>') {
						// find html comment end
						nTextStart = (offset += 3);
						continue loop;
					}
					offset++;
				}
				// An unterminated comment drops everything after "<!--", because nTextStart is
				// moved to the end as well.
				log(nTagStart, FilteredReason.EXPECT_HTML_COMMENT_END);
				offset = html.length;
				nTextStart = offset;
				break loop;
			}
			// With no '>' ahead the loop stops, and the final appendText writes the remainder,
			// including this '<', as escaped text.
			nTagEnd = getTagEndOffset();
			if (nTagEnd == html.length) {
				// not find the tag end '>'
				break loop;
			}
			// From here on nTagEnd is one past the '>'.
			nTagEnd++; // nTagEnd point to end of tag
			// tag and Text are not overlapped when start tag append
			// text
			nTextEnd = nTagStart;
			appendText();
			int nTagNameStart;
			if (ch == '/') {
				// end tag
				nTagNameStart = nTagStart + 2;
				bEndTag = true;
			} else {
				// start tag
				nTagNameStart = nTagStart + 1;
				bEndTag = false;
			}
			// get Tagname
			for (offset += 1; offset < html.length && html[offset] <= 127
					&& Global.tagNameOtherValidCharMap[html[offset]]; offset++)
				;
			// not find the tag end '>'
			if (offset != html.length) {
				currentTagName = new String(this.html, nTagNameStart,
						offset - nTagNameStart);
				currentUpperCasedTagName = currentTagName.toUpperCase();
				currentTagInfo = tbmlConfig
						.getTagInfo(currentUpperCasedTagName);
				// Names missing from the config are skipped with their attributes and logged;
				// names present but not allowed still go through dealTag so their nesting is
				// tracked.
				if (currentTagInfo == null) {
					skipTag();
					log(nTagStart,
							FilteredReason.INVALID_HTML_TAG_NAME,
							"tagName", currentTagName);
					continue;
				}
				if (dealTag())
					sbFiltered.append(sbTag);
				// dealTag leaves offset just past the tag, or past the matching end tag for
				// text-only elements, so text resumes there.
				nTextStart = offset;
				continue;
			}
			break;
		}
		// add the final text characters
		nTextEnd = html.length;
		appendText();
		TagWithStatus tagWithStatus;
		// Tags still open at the end of input are closed innermost first; a close tag is written
		// only if the start tag was written, but every one is logged.
		while (!parentTagStack.empty()) {
			tagWithStatus = parentTagStack.pop();
			if (!tagWithStatus.bFiltered)
				sbFiltered.append("</")
						.append(tagWithStatus.tag.getLowerCaseTagName())
						.append(">");
			log(tagWithStatus.offset,
					FilteredReason.HTML_TAG_AUTO_CLOSED_BY_END, "tagName",
					tagWithStatus.tag.getUpperCaseTagName());
		}
	}

	protected void appendText() {
		// Writes the escaped slice nTextStart..nTextEnd and moves nTextStart up to nTextEnd; an
		// empty slice writes nothing.
		int nTextLen = nTextEnd - nTextStart;
		if (nTextLen == 0)
			return;
		String text = new String(html, nTextStart, nTextLen);
		sbFiltered.append(StringUtil.escapeHTMLText(text));
		nTextStart = nTextEnd;
	}

	/**
	 * skip tag
	 */
	protected boolean skipTag() {
		// Moves past the next '>' and restarts text there; if there is none, returns false with
		// offset at the end and nTextStart unchanged.
		for (; offset < html.length; offset++) {
			if (html[offset] == '>') {
				nTextStart = ++offset;
				return true;
			}
		}
		return false;
	}

	protected int getTagEndOffset() {
		// Returns the index of the first '>' at or after offset, or html.length if none; quotes
		// are not considered, so a '>' inside an attribute value ends the tag here.
		int i = offset;

		for (; i < html.length; i++)
			if (html[i] == '>')
				break;
		return i;
	}

	protected boolean dealTag() {
		// Returns whether sbTag holds output for the caller to append; close tags for parents are
		// written straight to sbFiltered, ahead of sbTag.
		this.sbTag.delete(0, this.sbTag.length());
		// return after append the allowed tag with features
		if (this.bEndTag)
			return this.dealEndTag();
		TagWithStatus parentTag;
		// Pops and closes each open parent whose end-tag set contains the new tag name; for
		// example, if a P entry lists DIV, "<p>x<div>" writes "</p>" before the div.
		while (!this.parentTagStack.empty()) {
			parentTag = this.parentTagStack.peek();
			if (parentTag == null
					|| parentTag.tag.getEndTags() == null
					|| !parentTag.tag.getEndTags().contains(
							this.currentUpperCasedTagName))
				break;
			// need to close the parent tag
			if (!parentTag.bFiltered)
				this.sbFiltered.append("</")
						.append(parentTag.tag.getLowerCaseTagName())
						.append(">");
			log(parentTag.offset,
					FilteredReason.HTML_TAG_AUTO_CLOSED_BY_TAG, "tagName",
					parentTag.tag.getUpperCaseTagName(), "enderTagName",
					currentUpperCasedTagName);
			this.parentTagStack.pop();
		}
		// nTagEnd is one past '>', so nTagEnd - 2 is the character just before it.
		this.bSelfClosed = html[nTagEnd - 2] == '/';
		boolean bOk;
		// A known but disallowed tag still runs the composite handling below: it is pushed with
		// bFiltered true, or, when text-only, its content is consumed and dropped.
		if (!this.currentTagInfo.isAllowed()) {
			bOk = false;
			offset = this.nTagEnd;
			log(this.nTagStart, FilteredReason.INVALID_HTML_TAG_NAME,
					"tagName", this.currentTagName);
		} else if (currentTagInfo.isNeedAttributeMap())
			bOk = this.filterTagWithAttributesMap();
		else
			bOk = this.filterTag();
		// append self-closed tag, etc <br/>
		if (this.bSelfClosed) {
			// Self-closed tags skip the stack; a callback may still veto them, with null passed as
			// their text.
			if (bOk && this.currentTagInfo.getCallback() != null
					&& !this.currentTagInfo.getCallback().checkTag(
							this.currentUpperCasedTagName, null))
				return false;
			return bOk;
		}
		if (this.currentTagInfo.isCompositeTag()) {
			// Text-only children are taken raw up to the matching end tag and filtered as one
			// block; getTagTextEndPos moves offset past that end tag.
			if (this.currentTagInfo.isTextOnlyChildren()) {
				int nTagTextEndPos = this.getTagTextEndPos();
				// With no matching end tag, offset is at the end of input, so filter() drops
				// everything after this start tag.
				if (nTagTextEndPos < 0)
					return false;
				if (!bOk)
					return false;
				String text;
				int nStartPos, nEndPos;
				// For example "<style>  <!--a{}-->  </style>" trims to "<!--a{}-->", which is at
				// least 7 characters long with both markers present, so only "a{}" is passed on.
				if (this.currentTagInfo.needTrimChildrenTextRemark()) {
					for (nStartPos = this.nTagEnd; nStartPos < nTagTextEndPos
							&& this.html[nStartPos] <= 127
							&& Global.spacesCharMap[this.html[nStartPos]]; nStartPos++)
						;

					for (nEndPos = nTagTextEndPos - 1; nEndPos >= nStartPos
							&& this.html[nEndPos] <= 127
							&& Global.spacesCharMap[this.html[nEndPos]]; nEndPos--)
						;
					nEndPos++;
					if (nEndPos - nStartPos >= 7
							&& new String(this.html, nStartPos, 4).equals(
									"<!--")
							&& new String(this.html, nEndPos - 3, 3)
									.equals("-->")) {
						nStartPos += 4;
						nEndPos -= 3;
					}
				} else {
					nStartPos = this.nTagEnd;
					nEndPos = nTagTextEndPos;
				}
				text = this.currentTagInfo.filterChildText(this, this.html,
						nStartPos, nEndPos);
				// For SCRIPT a null result keeps the element with empty content; any other tag is
				// dropped whole.
				if (text == null) {
					if (!"SCRIPT".equals(this.currentTagInfo
							.getUpperCaseTagName()))
						return false;
					text = "";
				}
				// The callback can reject the element or rewrite its text; a null rewrite also
				// drops it.
				if (this.currentTagInfo.getCallback() != null) {
					if (!this.currentTagInfo.getCallback().checkTag(
							this.currentUpperCasedTagName, text))
						return false;
					text = this.currentTagInfo.getCallback()
							.filterChildText(this, text);
					if (text == null)
						return false;
				}
				// The element is finished in sbTag here and never pushed, because its end tag has
				// already been consumed.
				this.sbTag.append(text);
				this.sbTag.append("</"
						+ this.currentTagInfo.getLowerCaseTagName() + ">");
			} else {
				// A callback veto turns the tag into a dropped entry but still pushes it, so its
				// end tag is matched and nothing is written for it.
				if (bOk && this.currentTagInfo.getCallback() != null
						&& !this.currentTagInfo.getCallback().checkTag(
								this.currentUpperCasedTagName, null))
					bOk = false;
				// Storing !bOk lets later closes, whether explicit, forced by rules or at the end
				// of input, skip close tags for tags that were not written.
				this.parentTagStack.push(new TagWithStatus(this.currentTagInfo,
						this.nTagStart, !bOk));
				if (this.nDOMTreeMaxLevel < this.parentTagStack.size())
					this.nDOMTreeMaxLevel = this.parentTagStack.size();
			}
		}
		return bOk;
	}

	protected boolean dealEndTag() {
		// Pops the top entry; if its name differs, keeps popping while the entry's endClosureTags
		// contains this end tag, for example stack [UL, LI] with "</ul>" writes "</li>" and then
		// matches UL.
		TagWithStatus parentTag;
		boolean bMatched;

		// check if the endTag need to close parent tags
		if (parentTagStack.empty())
			parentTag = null;
		else
			parentTag = this.parentTagStack.pop();
		if (parentTag == null)
			bMatched = false;
		else if (!parentTag.tag.getUpperCaseTagName().equals(
				currentUpperCasedTagName)) {
			while (parentTag.tag.getEndClosureTags() != null
					&& parentTag.tag.getEndClosureTags().contains(
							currentUpperCasedTagName)) {
				// need to close the sub-tags by the endTag
				if (!parentTag.bFiltered)
					sbFiltered.append("</")
							.append(parentTag.tag.getLowerCaseTagName())
							.append(">");
				log(parentTag.offset,
						FilteredReason.HTML_TAG_AUTO_CLOSED_BY_TAG,
						"tagName", parentTag.tag.getUpperCaseTagName(),
						"enderTagName", "/" + currentUpperCasedTagName);
				// An empty stack ends the search with no match.
				if (this.parentTagStack.empty()) {
					parentTag = null;
					break;
				}
				parentTag = this.parentTagStack.pop();
				if (parentTag == null)
					break;
			}
			// Matched only if the search stopped on an entry with the same name; tags closed along
			// the way stay closed even when there is no match.
			bMatched = parentTag != null
					&& parentTag.tag.getUpperCaseTagName().equals(
							currentUpperCasedTagName);
		} else
			bMatched = true;
		// A match on a disallowed tag writes nothing, because its start tag was not written
		// either.
		if (bMatched)
			if (currentTagInfo.isAllowed())
				sbTag.append("</")
						.append(currentTagInfo.getLowerCaseTagName())
						.append(">");
			else {
				// no necessary to close the endTag
				log(nTagStart, FilteredReason.INVALID_HTML_TAG_NAME,
						"tagName", currentTagName);
			}
		else {
			// An end tag with no open partner is logged and dropped; the last popped entry goes
			// back on the stack.
			log(nTagStart, FilteredReason.EXCESS_HTML_END_TAG, "tagName",
					currentTagName);
			if (parentTag != null) // put back the parentTag
				parentTagStack.push(parentTag);
		}
		// go to pointer to the end of end tag
		this.offset = this.nTagEnd;
		return bMatched && this.currentTagInfo.isAllowed();
	}

	/**
	 * Filters the current tag after collecting all of its attributes into a
	 * map, so that each attribute value can be checked against the others.
	 */
	protected boolean filterTagWithAttributesMap() {
		// Holds the name start offset of each stored attribute, in map order, for log positions.
		List<Integer> nNameStartList = new ArrayList<Integer>();
		// Keys are lowercased names, so duplicate attributes collapse into one entry holding the
		// last value.
		Map<String, String> attributesMap = this.getAtrbiutesMap(nNameStartList);
		HashMap<String, TagAttribute> requiredAttributes = this.currentTagInfo
				.getRequiredAttributes();
		HashMap<String, TagAttribute> remainRequiredAttributes;
		// A working copy from which required attributes are removed as they are satisfied; null
		// when the tag requires none.
		if (requiredAttributes.size() > 0) {
			remainRequiredAttributes = new HashMap<String, TagAttribute>(
					requiredAttributes.size() * 2 + 1);
			remainRequiredAttributes.putAll(requiredAttributes);
		} else
			remainRequiredAttributes = null;
		TagAttribute tagAttr;
		sbTag.append("<").append(currentTagInfo.getLowerCaseTagName());
		Iterator<Map.Entry<String, String>> iter = attributesMap.entrySet()
				.iterator();
		Map.Entry<String, String> entry;
		String attName, attValue, outputAttrName, value;
		int index = 0;
		while (iter.hasNext()) {
			entry = iter.next();
			attName = entry.getKey();
			attValue = entry.getValue();
			// Looked up first by exact uppercased name, then through getNamePrefixAttribute; names
			// matching neither are logged and left out.
			tagAttr = (TagAttribute) currentTagInfo.getAllowedAttributes().get(
					attName.toUpperCase());
			currentAttrName = attName;
			currentUppercaseAttrName = attName.toUpperCase();
			if (tagAttr != null)
				outputAttrName = tagAttr.getAttributeName();
			else {
				tagAttr = currentTagInfo
						.getNamePrefixAttribute(currentUppercaseAttrName);
				if (tagAttr == null) {
					log(nNameStartList.get(index),
							FilteredReason.INVALID_HTML_ATTR_NAME, "tagName",
							this.currentTagInfo.getLowerCaseTagName(),
							"attributeName", this.currentAttrName);
					index++;
					continue;
				}
				outputAttrName = tagAttr.getAttributeName(currentAttrName);
			}
			// filterValue receives the whole map, so one attribute's value can be judged against
			// the others.
			value = tagAttr.filterValue(this, attValue, attributesMap);
			// A required attribute counts as present when its value passes or when the config
			// marks its name as stand-alone.
			if (remainRequiredAttributes != null
					&& remainRequiredAttributes.size() > 0
					&& (value != null || tbmlConfig
							.isStandAloneAttribute(outputAttrName.toUpperCase())))
				remainRequiredAttributes.remove(currentUppercaseAttrName);
			if (value == null) {
				// A null value is written as a bare name only for stand-alone names; otherwise the
				// attribute is logged and dropped.
				if (tbmlConfig
						.isStandAloneAttribute(outputAttrName.toUpperCase())) {
					sbTag.append(" ").append(outputAttrName);
				} else {
					if (logger != null) {
						HashMap<String, String> context = new HashMap<String, String>(
								7);
						context.put("tagName", this.currentTagInfo
								.getLowerCaseTagName());
						context.put("attributeName", this.currentAttrName);
						context.put("attributeValue", attValue);
						log(nNameStartList.get(index),
								FilteredReason.INVALID_HTML_ATTR_VALUE, context);
					}
				}
			} else {
				sbTag.append(" ").append(outputAttrName);
				sbTag.append("=\"").append(escapeHtml(value))
						.append("\"");
			}
			index++;
		}
		// check remain required attributes
		if (remainRequiredAttributes != null
				&& remainRequiredAttributes.size() > 0) {
			Iterator<TagAttribute> itRemain = remainRequiredAttributes.values()
					.iterator();
			while (itRemain.hasNext()) {
				tagAttr = itRemain.next();
				if (tagAttr.isStandAlone() || tagAttr.getDefaultValue() != null) {
					sbTag.append(" ").append(tagAttr.getAttributeName());
					if (tagAttr.getDefaultValue() != null) {
						String defaultValue = tagAttr.getDefaultValue();
						// A default longer than one character that starts with RICHTEXT_KEYCHAR is
						// written raw without that character; any other default is escaped.
						if (defaultValue.length() > 1 && defaultValue.charAt(0) == RICHTEXT_KEYCHAR)
							sbTag.append("=\"").append(defaultValue.substring(1)).append("\"");
						else
							sbTag.append("=\"")
								.append(StringUtil.escapeHTMLValue(tagAttr.getDefaultValue())).append("\"");
					}
				} else {
					if (logger != null) {
						HashMap<String, String> context = new HashMap<String, String>(
								7);
						context.put("tagName", this.currentTagInfo
								.getLowerCaseTagName());
						context.put("attributeName", this.currentAttrName);
						log(this.nTagStart,
								FilteredReason.EXPECT_HTML_TAG_ATTR, context);
					}
					return false;
				}
			} // end of while( itRemain.hasNext() )
		} // end of if( remainRequiredAttributes != null &&
			// remainRequiredAttributes.size() > 0 )
		if (this.bSelfClosed)
			sbTag.append("/>");
		else
			sbTag.append(">");
		return true;
	}

	protected Map<String, String> getAtrbiutesMap(List<Integer> nNameStartList) {
		// Parses from offset, which is just past the tag name, and stops past '>' or "/>";
		// insertion order follows the input.
		Map<String, String> attributesMap = new LinkedHashMap<String, String>();
		int nNameStart, nNameLen, nValueStart, nValueLen;
		char quoteChar;
		String value;
		while (offset < nTagEnd) {
			while (html[offset] <= 127 && Global.spacesCharMap[html[offset]])
				offset++;
			// "/>" ends the attribute list; offset then lies past the tag.
			if (html[offset] == '/' && html[offset + 1] == '>') {
				// self-closed tag
				offset += 2;
				break;
			}
			if (html[offset] == '>') {
				// end of tag
				offset++;
				break;
			}
			nNameStart = offset;
			// A name runs until a character marked in htmlAttrNameEndCharMap or until nTagEnd.
			while (offset < nTagEnd
					&& (html[offset] > 127 || !Global.htmlAttrNameEndCharMap[html[offset]]))
				offset++;
			nNameLen = offset - nNameStart;
			// A character that ends names at the very start is skipped by itself so the loop
			// advances.
			if (nNameLen == 0) {
				offset++;
				continue;
			}
			currentAttrName = new String(html, nNameStart, nNameLen);
			currentUppercaseAttrName = currentAttrName.toUpperCase();
			// get value, such as hidden, required of checkbox
			if (html[offset] == '>') {
				// reach end of tag
				nValueStart = offset;
				nValueLen = -1;
			} else {
				while (html[offset] <= 127
						&& Global.spacesCharMap[html[offset]])
					offset++;
				if (html[offset] != '=') {
					nValueStart = offset;
					nValueLen = -1; // not get the value, such as hidden,
									// required of checkbox
				} else {
					// get the value of attribute
					offset++;
					while (html[offset] <= 127
							&& Global.spacesCharMap[html[offset]])
						offset++;
					quoteChar = html[offset]; // quote of attribute
					// "name=>" gives an empty value, length 0, as opposed to a missing one.
					if (quoteChar == '>') {
						// name=> format
						nValueStart = offset;
						nValueLen = 0;
					} else if (quoteChar == '"' || quoteChar == '\'') {
						offset++;
						nValueStart = offset;
						while (offset < nTagEnd && html[offset] != quoteChar)
							offset++;
						// An unterminated quote ends parsing and returns only the attributes
						// collected before it.
						if (offset == nTagEnd) {
							// can not find quote end
							log(nNameStart, FilteredReason.EXPECT_HTML_QUOTE_END,
									"tagName",
									this.currentTagInfo.getLowerCaseTagName(),
									"attributeName", currentAttrName);
							return attributesMap;
						}
						nValueLen = offset - nValueStart;
						offset++;
					} else {
						// not use quote
						nValueStart = offset;
						// An unquoted value runs until a character marked in
						// htmlAttrValueEndCharMap or until nTagEnd.
						while (offset < nTagEnd
								&& (html[offset] > 127 || !Global.htmlAttrValueEndCharMap[html[offset]]))
							offset++;
						nValueLen = offset - nValueStart;
					}

				}
			}
			// Valueless attributes are kept with a null value only when the config marks the name
			// as stand-alone.
			if (nValueLen < 0) {
				// no value for this attribute
				if (!this.tbmlConfig
						.isStandAloneAttribute(this.currentUppercaseAttrName))
					continue;
				value = null;
			} else {
				value = new String(this.getHtml(), nValueStart, nValueLen);
				if (value == null)
					continue;
			}
			attributesMap.put(currentAttrName.toLowerCase(), value);
			nNameStartList.add(nNameStart);
		}
		return attributesMap;
	}

	protected boolean filterTag() {
		// Parses like getAtrbiutesMap but checks each attribute as it is read, passing filterValue
		// a character range of html instead of a map.
		HashMap<String, TagAttribute> requiredAttributes = currentTagInfo
				.getRequiredAttributes();
		HashMap<String, TagAttribute> remainRequiredAttributes;
		if (requiredAttributes.size() > 0) {
			remainRequiredAttributes = new HashMap<String, TagAttribute>(
					requiredAttributes.size() * 2 + 1);
			remainRequiredAttributes.putAll(requiredAttributes);
		} else
			remainRequiredAttributes = null;
		TagAttribute tagAttr;
		sbTag.append("<").append(currentTagInfo.getLowerCaseTagName());
		int nNameStart, nNameLen, nValueStart, nValueLen;
		char quoteChar;
		String value, outputAttrName;
		while (offset < nTagEnd) {
			while (html[offset] <= 127 && Global.spacesCharMap[html[offset]])
				offset++;
			if (html[offset] == '/' && html[offset + 1] == '>') {
				// self-closed tag
				offset += 2;
				break;
			}
			if (html[offset] == '>') {
				// end of tag
				offset++;
				break;
			}
			nNameStart = offset;
			while (offset < nTagEnd
					&& (html[offset] > 127 || !Global.htmlAttrNameEndCharMap[html[offset]]))
				offset++;
			nNameLen = offset - nNameStart;
			if (nNameLen == 0) {
				offset++;
				continue;
			}
			currentAttrName = new String(html, nNameStart, nNameLen);
			currentUppercaseAttrName = currentAttrName.toUpperCase();
			// get value, such as hidden, required of checkbox
			if (html[offset] == '>') {
				// reach end of tag
				nValueStart = offset;
				nValueLen = -1;
			} else {
				while (html[offset] <= 127
						&& Global.spacesCharMap[html[offset]])
					offset++;
				if (html[offset] != '=') {
					nValueStart = offset;
					nValueLen = -1; // not get the value, such as hidden,
									// required of checkbox
				} else {
					// get the value of attribute
					offset++;
					while (html[offset] <= 127
							&& Global.spacesCharMap[html[offset]])
						offset++;
					quoteChar = html[offset]; // quote of attribute
					if (quoteChar == '>') {
						// name=> format
						nValueStart = offset;
						nValueLen = 0;
					} else if (quoteChar == '"' || quoteChar == '\'') {
						offset++;
						nValueStart = offset;
						while (offset < nTagEnd && html[offset] != quoteChar)
							offset++;
						if (offset == nTagEnd) {
							// can not find quote end
							log(nNameStart, FilteredReason.EXPECT_HTML_QUOTE_END,
									"tagName",
									this.currentTagInfo.getLowerCaseTagName(),
									"attributeName", currentAttrName);
							// Unlike the map version, an unterminated quote only ends the
							// attribute loop; the tag is still finished and can return true.
							break;
						}
						nValueLen = offset - nValueStart;
						offset++;
					} else {
						// not use quote
						nValueStart = offset;
						while (offset < nTagEnd
								&& (html[offset] > 127 || !Global.htmlAttrValueEndCharMap[html[offset]]))
							offset++;
						nValueLen = offset - nValueStart;
					}

				}
			}

			tagAttr = (TagAttribute) currentTagInfo.getAllowedAttributes().get(
					currentUppercaseAttrName);
			// With isIgnoreAttributeNameCase the name is written as it appears in the input,
			// otherwise in the config's spelling.
			if (tagAttr != null)
				outputAttrName = tbmlConfig.isIgnoreAttributeNameCase() ? currentAttrName
						: tagAttr.getAttributeName();
			else {
				tagAttr = currentTagInfo
						.getNamePrefixAttribute(currentUppercaseAttrName);
				if (tagAttr == null) {
					// invalid attribute name
					log(nNameStart, FilteredReason.INVALID_HTML_ATTR_NAME,
							"tagName",
							this.currentTagInfo.getLowerCaseTagName(),
							"attributeName", currentAttrName);
					continue;
				}
				outputAttrName = tagAttr.getAttributeName(currentAttrName);
			}
			// filter the value of attribute for tag
			if (nValueLen < 0) {
				// no value for this attribute
				if (!tagAttr.isStandAlone()) {
					// missing attribute value
					log(nNameStart, FilteredReason.EXPECT_HTML_ATTR_VALUE,
							"tagName",
							this.currentTagInfo.getLowerCaseTagName(),
							"attributeName", currentAttrName);
					continue;
				}
				value = null;
			} else {
				value = tagAttr
						.filterValue(this, nValueStart, nValueStart
								+ nValueLen);
				if (value == null) { // invalid attribute value for
										// text attribute or filtered
										// other invalid attribute
										// value.
					if (logger != null) {
						HashMap<String, String> context = new HashMap<String, String>(
								7);
						context.put("tagName", this.currentTagInfo
								.getLowerCaseTagName());
						context.put("attributeName", this.currentAttrName);
						context.put("attributeValue", new String(html,
								nValueStart, nValueLen));
						log(nNameStart,
								FilteredReason.INVALID_HTML_ATTR_VALUE, context);
					}
					continue;
				}
			}
			// valid attribute
			if (remainRequiredAttributes != null
					&& remainRequiredAttributes.size() > 0)
				remainRequiredAttributes.remove(currentUppercaseAttrName);
			sbTag.append(" ").append(outputAttrName);
			if (value != null) // stand-alone attributes are written without a value
				sbTag.append("=\"").append(escapeHtml(value))
						.append("\"");
		}
		// check remain required attributes
		if (remainRequiredAttributes != null
				&& remainRequiredAttributes.size() > 0) {
			Iterator<TagAttribute> itRemain = remainRequiredAttributes.values()
					.iterator();
			while (itRemain.hasNext()) {
				tagAttr = itRemain.next();
				if (tagAttr.isStandAlone() || tagAttr.getDefaultValue() != null) {
					sbTag.append(" ").append(tagAttr.getAttributeName());
					if (tagAttr.getDefaultValue() != null) {
						String defaultValue = tagAttr.getDefaultValue();
						if (defaultValue.length() > 1 && defaultValue.charAt(0) == RICHTEXT_KEYCHAR)
							sbTag.append("=\"").append(defaultValue.substring(1)).append("\"");
						else
							sbTag.append("=\"")
								.append(StringUtil.escapeHTMLValue(tagAttr.getDefaultValue())).append("\"");
					}
				} else {
					if (logger != null) {
						HashMap<String, String> context = new HashMap<String, String>(
								7);
						context.put("tagName", this.currentTagInfo
								.getLowerCaseTagName());
						context.put("attributeName", this.currentAttrName);
						log(this.nTagStart,
								FilteredReason.EXPECT_HTML_TAG_ATTR, context);
					}
					return false;
				}
			} // end of while( itRemain.hasNext() )
		} // end of if( remainRequiredAttributes != null &&
			// remainRequiredAttributes.size() > 0 )
		if (this.bSelfClosed)
			sbTag.append("/>");
		else
			sbTag.append(">");
		return true;
	}
	
	// values starting with RICHTEXT_KEYCHAR are already safe and are written without escaping
	private String escapeHtml(String value) {
		// A value that is only the key character is escaped like any other.
		if (value != null && value.length() > 1 && value.charAt(0) == RICHTEXT_KEYCHAR)
			return value.substring(1);
		else
			return StringUtil.escapeHTMLValue(value);
	}

	protected int getTagTextEndPos() {
		// Looks for "</NAME>" starting just past the start tag, with '>' right after the name; for
		// SCRIPT, lastCharPos is 2+6=8, so "</script>" matches but "</script >" does not.
		char chs[] = this.currentUpperCasedTagName.toCharArray();
		char ch;
		int lastCharPos = 2 + chs.length;
		int nEndTagStart;
		int i, k;

		offset = this.nTagEnd;
		while (offset + lastCharPos < this.html.length) {
			// The '<', '/' and '>' positions are checked before the name, which keeps k within the
			// array.
			if (this.html[offset] == '<' && this.html[offset + 1] == '/'
					&& html[offset + lastCharPos] == '>') {
				offset += 2;
				for (i = 0, k = offset; i < chs.length; i++, k++) {
					ch = this.html[k];
					// A character matches if it equals the uppercase name character or is the
					// lowercase letter 32 below it in ASCII.
					if (ch != chs[i] && (ch < 'a' || ch > 'z' || ch - 32 != chs[i]))
						break;
				}
				if (i == chs.length) {
					nEndTagStart = offset - 2;
					// On a match offset lands just past '>' and the start index of the end tag is
					// returned.
					offset += chs.length + 1;
					return nEndTagStart;
				}
			} else
				offset++;
		}
		// Not found: offset moves to the end and -1 is returned after logging.
		offset = this.html.length;
		log(this.nTagStart, FilteredReason.EXPECT_HTML_TAG_CLOSED, "tagName",
				this.currentTagName);
		return -1;
	}

	public void log(int start_offset, FilteredReason reason, String name,
			String value) {
		if (logger != null) {
			HashMap<String, String> context = new HashMap<String, String>(7);
			Global.StringPosition position = Global.getPosition(html,
					start_offset);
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
			Global.StringPosition position = Global.getPosition(html,
					start_offset);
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
		// The map is built only when a logger exists, then filled by the context overload.
		if (logger != null) {
			HashMap<String, String> context = new HashMap<String, String>(7);
			log(start_offset, reason, context);
		}
	}

	public void log(int start_offset, FilteredReason reason,
			HashMap<String, String> context) {
		if (logger != null) {
			Global.StringPosition position = Global.getPosition(html,
					start_offset);
			context.put("offset", String.valueOf(start_offset));
			context.put("row", String.valueOf(position.getRow()));
			context.put("col", String.valueOf(position.getCol()));
			context.put("errorId", reason.toString());
			logger.log(reason, context);
		}
	}
}
