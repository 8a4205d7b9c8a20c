/*
 * Holds the CSS filtering settings for one config id: a table from every supported property name
 * to the CssValue that checks its value, a whitelist drawn from that table, block and statement
 * command settings, the allowed font families, a URL config, output flags, the selector prefix
 * mode and the rule filter. The constructor sets CssValueFactory's current config id before
 * filling the table, so the instances it gets are tied to that id. copyFrom copies another
 * config's settings and swaps each validator for this id's instance of the same class. toXML
 * writes only what differs from a freshly built default config.
 */
package com.taobao.top.tbml.css.config;

import com.taobao.top.tbml.common.Constants;
import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.css.filter.CssRuleFilter;
import com.taobao.top.tbml.css.filter.DefaultCSSRuleFilter;
import com.taobao.top.tbml.css.value.AllInOneValue;
import com.taobao.top.tbml.css.value.CombValue;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.FunctionValue;
import com.taobao.top.tbml.css.value.ListValue;
import com.taobao.top.tbml.css.value.MultiFieldsCssValue;
import com.taobao.top.tbml.css.value.all_in_one.Background;
import com.taobao.top.tbml.css.value.all_in_one.BoderWidthComb;
import com.taobao.top.tbml.css.value.all_in_one.Border;
import com.taobao.top.tbml.css.value.all_in_one.BorderColor;
import com.taobao.top.tbml.css.value.all_in_one.BorderSpacing;
import com.taobao.top.tbml.css.value.all_in_one.Font;
import com.taobao.top.tbml.css.value.all_in_one.ListStyle;
import com.taobao.top.tbml.css.value.all_in_one.Margin;
import com.taobao.top.tbml.css.value.all_in_one.Outline;
import com.taobao.top.tbml.css.value.all_in_one.Padding;
import com.taobao.top.tbml.css.value.basic.Int;
import com.taobao.top.tbml.css.value.basic.UInt;
import com.taobao.top.tbml.css.value.basic.UNumber;
import com.taobao.top.tbml.css.value.comb.BackgroundPosition;
import com.taobao.top.tbml.css.value.comb.BoderWidth;
import com.taobao.top.tbml.css.value.comb.BorderRaduisSub;
import com.taobao.top.tbml.css.value.comb.BoxShadow;
import com.taobao.top.tbml.css.value.comb.Clip;
import com.taobao.top.tbml.css.value.comb.ColorWithTransparent;
import com.taobao.top.tbml.css.value.comb.CommonLength;
import com.taobao.top.tbml.css.value.comb.Counter;
import com.taobao.top.tbml.css.value.comb.ExtendedFontWeight;
import com.taobao.top.tbml.css.value.comb.FontSize;
import com.taobao.top.tbml.css.value.comb.FontSizeAdjust;
import com.taobao.top.tbml.css.value.comb.LengthWithAuto;
import com.taobao.top.tbml.css.value.comb.LengthWithAutoAndNone;
import com.taobao.top.tbml.css.value.comb.LetterSpacing;
import com.taobao.top.tbml.css.value.comb.LineHeight;
import com.taobao.top.tbml.css.value.comb.MarkerOffset;
import com.taobao.top.tbml.css.value.comb.OutlineColor;
import com.taobao.top.tbml.css.value.comb.TransitionProperty;
import com.taobao.top.tbml.css.value.comb.UrlWithNone;
import com.taobao.top.tbml.css.value.comb.VerticalAlign;
import com.taobao.top.tbml.css.value.comb.Zoom;
import com.taobao.top.tbml.css.value.list.BackgroundAttachment;
import com.taobao.top.tbml.css.value.list.BackgroundClip;
import com.taobao.top.tbml.css.value.list.BackgroundOrigin;
import com.taobao.top.tbml.css.value.list.BackgroundRepeat;
import com.taobao.top.tbml.css.value.list.BoderStyle;
import com.taobao.top.tbml.css.value.list.BorderCollapse;
import com.taobao.top.tbml.css.value.list.BoxSizing;
import com.taobao.top.tbml.css.value.list.CaptionSide;
import com.taobao.top.tbml.css.value.list.Clear;
import com.taobao.top.tbml.css.value.list.Cursor;
import com.taobao.top.tbml.css.value.list.Direction;
import com.taobao.top.tbml.css.value.list.Display;
import com.taobao.top.tbml.css.value.list.EmptyCells;
import com.taobao.top.tbml.css.value.list.FontFamilyFixed;
import com.taobao.top.tbml.css.value.list.FontStretch;
import com.taobao.top.tbml.css.value.list.FontStyle;
import com.taobao.top.tbml.css.value.list.FontVariant;
import com.taobao.top.tbml.css.value.list.Ident;
import com.taobao.top.tbml.css.value.list.ListStylePosition;
import com.taobao.top.tbml.css.value.list.ListStyleType;
import com.taobao.top.tbml.css.value.list.Overflow;
import com.taobao.top.tbml.css.value.list.PageBreak;
import com.taobao.top.tbml.css.value.list.PageBreakInside;
import com.taobao.top.tbml.css.value.list.Position;
import com.taobao.top.tbml.css.value.list.Resize;
import com.taobao.top.tbml.css.value.list.TableLayout;
import com.taobao.top.tbml.css.value.list.TextAlign;
import com.taobao.top.tbml.css.value.list.TextDecoration;
import com.taobao.top.tbml.css.value.list.TextOverflow;
import com.taobao.top.tbml.css.value.list.TextTransform;
import com.taobao.top.tbml.css.value.list.UnicodeBidi;
import com.taobao.top.tbml.css.value.list.Visibility;
import com.taobao.top.tbml.css.value.list.WhiteSpace;
import com.taobao.top.tbml.css.value.list.WordBreak;
import com.taobao.top.tbml.css.value.list.WordWrap;
import com.taobao.top.tbml.css.value.list.WritingMode;
import com.taobao.top.tbml.css.value.list.ZIndex;
import com.taobao.top.tbml.css.value.multi_group.FontFamily;
import com.taobao.top.tbml.css.value.multi_group.TextShadow;
import com.taobao.top.tbml.css.value.multi_group.Transition;
import com.taobao.top.tbml.css.value.multi_group.TransitionDelay;
import com.taobao.top.tbml.css.value.multi_group.TransitionDuration;
import com.taobao.top.tbml.css.value.multi_group.TransitionTimeFunction;
import com.taobao.top.tbml.css.value.others.BorderRadius;
import com.taobao.top.tbml.css.value.others.Content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 以配置中的cssConfig节点为对象
 * 
 * 包括：
 * 允许的属性列表，属性的规则
 * 可能有开发者自定义的CssValue
 * 
 */
public class CssConfig {
	
	/**
	 * 所有支持的css属性
	 * property->CssValue
	 */
	protected HashMap<String, CssValue> allSupportedAttributes = new HashMap<String, CssValue>(Constants.CSS_WHITELIST_HASH_MAP_INIT_CAPACITY);
	
	/**
	 * 属性白名单，只有在whitelist里的属性才允许
	 * property->CssValue
	 */
	protected HashMap<String, CssValue> whitelist = new HashMap<String, CssValue>(Constants.CSS_WHITELIST_HASH_MAP_INIT_CAPACITY);
	
	/**
	 * 允许的{@link BlockCommand}
	 */
	protected BlockCommandConfig blockCmdCfg = new BlockCommandConfig();
	
	/**
	 * 允许的{@link StatementCommand}
	 */
	protected StatementCommandConfig stmtCmdCfg = new StatementCommandConfig();
	
	/**
	 * 当前配置的FontFamilyFixed实例，快速访问用
	 */
	protected FontFamilyFixed fontFamilyFixed;
	
	/**
	 * UrlConfig对象
	 */
	protected UrlConfig urlConfig;
	
	/**
	 * 是否格式化
	 */
	protected boolean isFormat = false;
	
	/**
	 * 是否保留注释
	 */
	protected boolean isKeepComments = false;
	
	/**
	 * selector.addPrefix="always" 为每一个选择器都加入前缀选择器
	 * selector.addPrefix="auto" 为选中多个结点的选择器加入前缀选择器
	 */
	public static final int SELECTOR_ADD_PREFIX_ALWAYS = 0;
	/**
	 * Only toXML reads these codes directly: it writes a selectorRules element only when the mode
	 * is not ALWAYS.
	 */
	public static final int SELECTOR_ADD_PREFIX_AUTO = 1;
	/**
	 * Starts as ALWAYS, so a config that never calls setSelectorAddPrefixType writes no
	 * selectorRules element in toXML.
	 */
	protected int selectorAddPrefixType = SELECTOR_ADD_PREFIX_ALWAYS;
	
	/**
	 * 处理css rule的接口
	 */
	protected CssRuleFilter cssRuleFilter = new DefaultCSSRuleFilter();
	
	
	/**
	 * 初始化所有的属性
	 */
	protected void initAllSupportedProperties() {
		//background
		allSupportedAttributes.put("background-attachment", BackgroundAttachment.getInstance());
		// Each key is a property name as it appears in a declaration. Many properties share one
		// CssValue singleton; for example "color" and every "border-*-color" use
		// ColorWithTransparent, so changing that instance's rules changes all of them.
		allSupportedAttributes.put("background-color", ColorWithTransparent.getInstance());
		allSupportedAttributes.put("background-image", UrlWithNone.getInstance());
		allSupportedAttributes.put("background-position", BackgroundPosition.getInstance());
		allSupportedAttributes.put("background-repeat", BackgroundRepeat.getInstance());
		// The shorthand maps to an all-in-one value type, while the long-hand properties above
		// each map to a single value type.
		allSupportedAttributes.put("background", Background.getInstance());
		
		//border
		allSupportedAttributes.put("border", Border.getInstance());
		// The four side shorthands reuse the same Border instance as "border" itself, so they
		// accept the same value syntax.
		allSupportedAttributes.put("border-bottom", Border.getInstance());
		allSupportedAttributes.put("border-bottom-color", ColorWithTransparent.getInstance());
		allSupportedAttributes.put("border-bottom-style", BoderStyle.getInstance());
		allSupportedAttributes.put("border-bottom-width", BoderWidth.getInstance());
		allSupportedAttributes.put("border-color", BorderColor.getInstance());
		allSupportedAttributes.put("border-left", Border.getInstance());
		allSupportedAttributes.put("border-left-color", ColorWithTransparent.getInstance());
		allSupportedAttributes.put("border-left-style", BoderStyle.getInstance());
		allSupportedAttributes.put("border-left-width", BoderWidth.getInstance());
		allSupportedAttributes.put("border-right", Border.getInstance());
		allSupportedAttributes.put("border-right-color", ColorWithTransparent.getInstance());
		allSupportedAttributes.put("border-right-style", BoderStyle.getInstance());
		allSupportedAttributes.put("border-right-width", BoderWidth.getInstance());
		allSupportedAttributes.put("border-style", BoderStyle.getInstance());
		allSupportedAttributes.put("border-top", Border.getInstance());
		allSupportedAttributes.put("border-top-color", ColorWithTransparent.getInstance());
		allSupportedAttributes.put("border-top-style", BoderStyle.getInstance());
		allSupportedAttributes.put("border-top-width", BoderWidth.getInstance());
		// The combined "border-width" uses BoderWidthComb, while each single side uses BoderWidth.
		allSupportedAttributes.put("border-width", BoderWidthComb.getInstance());
		
		//outline
		allSupportedAttributes.put("outline", Outline.getInstance());
		allSupportedAttributes.put("outline-color", OutlineColor.getInstance());
		allSupportedAttributes.put("outline-style", BoderStyle.getInstance());
		allSupportedAttributes.put("outline-width", BoderWidth.getInstance());
		
		//text
		allSupportedAttributes.put("color", ColorWithTransparent.getInstance());
		allSupportedAttributes.put("direction", Direction.getInstance());
		allSupportedAttributes.put("letter-spacing", LetterSpacing.getInstance());
		allSupportedAttributes.put("line-height", LineHeight.getInstance());
		allSupportedAttributes.put("text-align", TextAlign.getInstance());
		allSupportedAttributes.put("text-decoration", TextDecoration.getInstance());
		allSupportedAttributes.put("text-indent", CommonLength.getInstance());
		allSupportedAttributes.put("text-shadow", TextShadow.getInstance());
		allSupportedAttributes.put("text-transform", TextTransform.getInstance());
		allSupportedAttributes.put("unicode-bidi", UnicodeBidi.getInstance());
		allSupportedAttributes.put("white-space", WhiteSpace.getInstance());
		// "word-spacing" is checked with the same LetterSpacing instance as "letter-spacing".
		allSupportedAttributes.put("word-spacing", LetterSpacing.getInstance());
		allSupportedAttributes.put("word-break", WordBreak.getInstance());
		allSupportedAttributes.put("word-wrap", WordWrap.getInstance());
		allSupportedAttributes.put("writing-mode", WritingMode.getInstance());
		
		//font
		allSupportedAttributes.put("font", Font.getInstance());
		allSupportedAttributes.put("font-family", FontFamily.getInstance());
		allSupportedAttributes.put("font-size", FontSize.getInstance());
		allSupportedAttributes.put("font-size-adjust", FontSizeAdjust.getInstance());
		allSupportedAttributes.put("font-stretch", FontStretch.getInstance());
		allSupportedAttributes.put("font-style", FontStyle.getInstance());
		allSupportedAttributes.put("font-variant", FontVariant.getInstance());
		allSupportedAttributes.put("font-weight", ExtendedFontWeight.getInstance());
		
		//margin and padding
		allSupportedAttributes.put("margin", Margin.getInstance());
		allSupportedAttributes.put("margin-bottom", LengthWithAuto.getInstance());
		allSupportedAttributes.put("margin-left", LengthWithAuto.getInstance());
		allSupportedAttributes.put("margin-right", LengthWithAuto.getInstance());
		allSupportedAttributes.put("margin-top", LengthWithAuto.getInstance());		
		allSupportedAttributes.put("padding", Padding.getInstance());
		allSupportedAttributes.put("padding-bottom", CommonLength.getInstance());
		allSupportedAttributes.put("padding-left", CommonLength.getInstance());
		allSupportedAttributes.put("padding-right", CommonLength.getInstance());
		allSupportedAttributes.put("padding-top", CommonLength.getInstance());
		
		//list
		allSupportedAttributes.put("list-style", ListStyle.getInstance());
		allSupportedAttributes.put("list-style-type", ListStyleType.getInstance());
		allSupportedAttributes.put("list-style-position", ListStylePosition.getInstance());
		allSupportedAttributes.put("list-style-image", UrlWithNone.getInstance());		
		allSupportedAttributes.put("marker-offset", MarkerOffset.getInstance());
		
		//generated content
		allSupportedAttributes.put("content", Content.getInstance());
		allSupportedAttributes.put("counter-increment", Counter.getInstance());
		allSupportedAttributes.put("counter-reset", Counter.getInstance());
		
		//width and height
		allSupportedAttributes.put("height", LengthWithAuto.getInstance());
		allSupportedAttributes.put("max-height", LengthWithAutoAndNone.getInstance());
		allSupportedAttributes.put("max-width", LengthWithAutoAndNone.getInstance());
		allSupportedAttributes.put("min-height", CommonLength.getInstance());
		allSupportedAttributes.put("min-width", CommonLength.getInstance());
		allSupportedAttributes.put("width", LengthWithAuto.getInstance());
		
		//visual formatting
		allSupportedAttributes.put("bottom", LengthWithAuto.getInstance());
		allSupportedAttributes.put("clear", Clear.getInstance());		
		allSupportedAttributes.put("clip", Clip.getInstance());
		allSupportedAttributes.put("cursor", Cursor.getInstance());
		allSupportedAttributes.put("display", Display.getInstance());
		// The name is fully qualified because a bare Float would resolve to java.lang.Float, which
		// every Java file imports implicitly.
		allSupportedAttributes.put("float", com.taobao.top.tbml.css.value.list.Float.getInstance());
		allSupportedAttributes.put("left", LengthWithAuto.getInstance());
		allSupportedAttributes.put("overflow", Overflow.getInstance());
		allSupportedAttributes.put("overflow-x", Overflow.getInstance());
		allSupportedAttributes.put("overflow-y", Overflow.getInstance());
		allSupportedAttributes.put("position", Position.getInstance());
		allSupportedAttributes.put("right", LengthWithAuto.getInstance());
		allSupportedAttributes.put("top", LengthWithAuto.getInstance());
		allSupportedAttributes.put("vertical-align", VerticalAlign.getInstance());
		allSupportedAttributes.put("visibility", Visibility.getInstance());
		allSupportedAttributes.put("z-index", ZIndex.getInstance());
		
		//pageable printer
		allSupportedAttributes.put("orphans", UInt.getInstance());
		// "orphans" and "widows" both use UInt, and page-break-before and page-break-after share
		// one PageBreak instance.
		allSupportedAttributes.put("page-break-after", PageBreak.getInstance());
		allSupportedAttributes.put("page-break-before", PageBreak.getInstance());
		allSupportedAttributes.put("page-break-inside", PageBreakInside.getInstance());
		allSupportedAttributes.put("widows", UInt.getInstance());
		
		//for table
		allSupportedAttributes.put("border-collapse", BorderCollapse.getInstance());
		allSupportedAttributes.put("border-spacing", BorderSpacing.getInstance());
		allSupportedAttributes.put("caption-side", CaptionSide.getInstance());
		allSupportedAttributes.put("empty-cells", EmptyCells.getInstance());
		allSupportedAttributes.put("table-layout", TableLayout.getInstance());
		
		//ie css extension
		allSupportedAttributes.put("zoom", Zoom.getInstance());
		
		//css3 support
		allSupportedAttributes.put("background-clip", BackgroundClip.getInstance());
		allSupportedAttributes.put("background-origin", BackgroundOrigin.getInstance());
		allSupportedAttributes.put("box-sizing", BoxSizing.getInstance());
		allSupportedAttributes.put("resize", Resize.getInstance());
		allSupportedAttributes.put("text-overflow", TextOverflow.getInstance());
		// "opacity" accepts any value that UNumber accepts.
		allSupportedAttributes.put("opacity", UNumber.getInstance());
		
		//css3 for firefox and webkit
		//border radius
		allSupportedAttributes.put("border-radius", BorderRadius.getInstance());		
		// Vendor-prefixed names are separate keys that point to the same instance. Whitelisting
		// "border-radius" does not whitelist "-moz-border-radius"; each name has to be passed to
		// addAttributes on its own, or putAllWhitelist used.
		allSupportedAttributes.put("-moz-border-radius", BorderRadius.getInstance());		
		allSupportedAttributes.put("-webkit-border-radius", BorderRadius.getInstance());
		
		allSupportedAttributes.put("border-top-left-radius", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("border-top-right-radius", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("border-bottom-right-radius", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("border-bottom-left-radius", BorderRaduisSub.getInstance());
		
		allSupportedAttributes.put("-webkit-border-top-left-radius", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("-webkit-border-top-right-radius", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("-webkit-border-bottom-right-radius", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("-webkit-border-bottom-left-radius", BorderRaduisSub.getInstance());
		
		allSupportedAttributes.put("-moz-border-radius-topleft", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("-moz-border-radius-topright", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("-moz-border-radius-bottomright", BorderRaduisSub.getInstance());
		allSupportedAttributes.put("-moz-border-radius-bottomleft", BorderRaduisSub.getInstance());
		
		//box shadow
		allSupportedAttributes.put("box-shadow", BoxShadow.getInstance());
		allSupportedAttributes.put("-moz-box-shadow", BoxShadow.getInstance());
		allSupportedAttributes.put("-webkit-box-shadow", BoxShadow.getInstance());
		
		//css3 transition
		allSupportedAttributes.put("transition", Transition.getInstance());
		// The same five transition properties are registered again below under the -moz-, -webkit-
		// and -o- prefixes, each pointing to the same instances as the unprefixed names.
		allSupportedAttributes.put("transition-property", TransitionProperty.getInstance());
		allSupportedAttributes.put("transition-duration", TransitionDuration.getInstance());
		allSupportedAttributes.put("transition-timing-function", TransitionTimeFunction.getInstance());
		allSupportedAttributes.put("transition-delay", TransitionDelay.getInstance());
		
		allSupportedAttributes.put("-moz-transition", Transition.getInstance());
		allSupportedAttributes.put("-moz-transition-property", TransitionProperty.getInstance());
		allSupportedAttributes.put("-moz-transition-duration", TransitionDuration.getInstance());
		allSupportedAttributes.put("-moz-transition-timing-function", TransitionTimeFunction.getInstance());
		allSupportedAttributes.put("-moz-transition-delay", TransitionDelay.getInstance());
		
		allSupportedAttributes.put("-webkit-transition", Transition.getInstance());
		allSupportedAttributes.put("-webkit-transition-property", TransitionProperty.getInstance());
		allSupportedAttributes.put("-webkit-transition-duration", TransitionDuration.getInstance());
		allSupportedAttributes.put("-webkit-transition-timing-function", TransitionTimeFunction.getInstance());
		allSupportedAttributes.put("-webkit-transition-delay", TransitionDelay.getInstance());
		
		// This prefix group is the last one registered. The step after it copies the key set
		// gathered up to that point into Ident's valid values, so a new property only becomes a
		// valid Ident value if its put comes before that step.
		allSupportedAttributes.put("-o-transition", Transition.getInstance());
		allSupportedAttributes.put("-o-transition-property", TransitionProperty.getInstance());
		allSupportedAttributes.put("-o-transition-duration", TransitionDuration.getInstance());
		allSupportedAttributes.put("-o-transition-timing-function", TransitionTimeFunction.getInstance());
		allSupportedAttributes.put("-o-transition-delay", TransitionDelay.getInstance());
		
		((Ident)Ident.getInstance()).getValidValues().addAll(getAllSupportedAttributes().keySet());
		
	}
	
	/**
	 * Starts as a DefaultCSSRuleFilter, so it is not null unless a caller sets null.
	 */
	public CssRuleFilter getCssRuleFilter() {
		return cssRuleFilter;
	}
	
	/**
	 * The instance is shared, not copied: copyFrom hands the same reference to the target config,
	 * and toXML writes only its class name.
	 */
	public void setCssRuleFilter(CssRuleFilter cssRuleFilter) {
		this.cssRuleFilter = cssRuleFilter;
	}
	
	/**
	 * May be null; a config built with null registers its CssValues as the default set that toXML
	 * and cssValuesToXML compare against.
	 */
	protected String configId;
	public CssConfig(String configId, UrlConfig urlConfig) {
		this.configId = configId;
		// This must run before initAllSupportedProperties so that the getInstance calls made while
		// filling the table resolve against this config id. Reordering the calls would tie the
		// instances to whichever id was set before.
		CssValueFactory.setCurrentConfigId(configId);
		initAllSupportedProperties();
		// This looks up this id's FontFamilyFixed instance in the factory after the table is
		// built. It is cast because getCssValue returns the general type.
		fontFamilyFixed = (FontFamilyFixed) CssValueFactory.getCssValue(FontFamilyFixed.class);
		this.urlConfig = urlConfig;
	}
	
	/**
	 * Returns the live object, not a copy, so changes made through it affect this config.
	 */
	public BlockCommandConfig getBlockCommandConfig() {
		return this.blockCmdCfg;
	}
	
	public StatementCommandConfig getStatementCommandConfig() {
		return this.stmtCmdCfg;
	}
	
	/**
	 * 将允许的CSS的{@link BlockCommand}加入到白名单里
	 * 
	 * @param command CSS的{@link BlockCommand}名称
	 * @return 是否添加成功
	 */
	public boolean addAllowedBlockCommand(String command) {
		// The return value comes straight from BlockCommandConfig.addAllowed; this class adds no
		// checks of its own.
		return this.blockCmdCfg.addAllowed(command);
	}
	
	/**
	 * toXML calls isDefaultConfig on this object, so it must not be null by the time toXML runs.
	 */
	public void setUrlConfig(UrlConfig urlConfig) {
		this.urlConfig = urlConfig;
	}

	public UrlConfig getUrlConfig() {
		return urlConfig;
	}
	
	public void setSelectorAddPrefixType(String szSelectorAddPrefix) {
		// Only the exact, case-sensitive string "auto" selects AUTO. "AUTO", "always", "" or any
		// other text gives ALWAYS, and null throws a NullPointerException from equals.
		if (szSelectorAddPrefix.equals("auto"))
			selectorAddPrefixType = SELECTOR_ADD_PREFIX_AUTO;
		else
			selectorAddPrefixType = SELECTOR_ADD_PREFIX_ALWAYS;
	}
	
	public int getSelectorAddPrefixType() {
		return selectorAddPrefixType;
	}
	
	/**
	 * 添加属性白名单
	 */
	public void addAttributes(Collection<String> attributes) {
		// Each name is looked up in allSupportedAttributes, and the whitelist receives the same
		// CssValue instance. An unknown name is printed to standard error and skipped, and the
		// loop goes on with the remaining names. A repeated name simply overwrites its entry with
		// the same value. An empty collection changes nothing.
		for (Iterator<String> it = attributes.iterator(); it.hasNext();) {
			String name = it.next();							
			CssValue value = allSupportedAttributes.get(name);
			if (value != null)
				whitelist.put(name, value);
			else {
				System.err.println("ERROR: Unsupport css property \"" + name + "\"!");
			}
		}
	}

	/**
	 * 删除指定的属性白名单中的某项
	 */
	public boolean removeAttribute(String name) {
		// Returns true only when the name was actually in the whitelist. The property stays in
		// allSupportedAttributes, so addAttributes can restore it later.
		return whitelist.remove(name) != null;
	}
	
	/**
	 * 得到属性白名单的KeySet
	 */
	public Collection<String> getAttributeWhitelist() {
		// Returns the HashMap's live key view in no fixed order. Removing a name through it also
		// removes it from the whitelist.
		return whitelist.keySet();
	}
	
	/**
	 * 根据属性名取得有效值对象
	 * 如果没有，则返回null表示过滤
	 */
	public CssValue getAttributeFilter(String attributeName) {
		// A null result means the property is not whitelisted and the declaration should be
		// filtered out. A non-null result is the CssValue that checks the value.
		return whitelist.get(attributeName);
	}
	
	/**
	 * 将所有支持的属性放入白名单
	 */
	public void putAllWhitelist() {
		// Adds every supported property, including all vendor-prefixed names, and keeps any
		// existing whitelist entries.
		whitelist.putAll(allSupportedAttributes);
	}
	
	/**
	 * 得到所有属性
	 */
	public HashMap<String, CssValue> getAllSupportedAttributes() {
		// Returns the internal map itself, so callers can add or replace validators. toXML and
		// copyFrom see such changes.
		return allSupportedAttributes;
	}
	
	/**
	 * 得到fontFamily对象的快捷方式
	 */
	public FontFamilyFixed getFontFamilyFixed() {
		// Set once in the constructor. copyFrom changes the contents of this instance and never
		// replaces it.
		return fontFamilyFixed;
	}
	
	/**
	 * 从src拷贝值
	 */
	public void copyFrom(CssConfig src) {
		// This holds the instances registered for this config id, keyed by class. It lets each
		// copied property point to this config's own validator, not to the source config's.
		HashMap<Class, CssValue> currentCssValues = CssValueFactory.getCssValues(configId);
		
		//copy allSupportedAttributes - uses current configId's values when available
		for (Map.Entry<String, CssValue> entry : src.allSupportedAttributes.entrySet()) {
			// For example, if src maps "color" to its own ColorWithTransparent instance and this
			// id has a ColorWithTransparent registered, "color" gets this id's instance. If the
			// class is not registered here, the source instance is shared.
			CssValue cv = currentCssValues.get(entry.getValue().getClass());
			if (cv == null) {
				cv = entry.getValue();
			}
			allSupportedAttributes.put(entry.getKey(), cv);
		}
		
		//copy whitelist
		for (Map.Entry<String, CssValue> entry : src.whitelist.entrySet()) {
			// The whitelist is remapped the same way, so whitelist and allSupportedAttributes keep
			// pointing to the same instance for each property.
			CssValue cv = currentCssValues.get(entry.getValue().getClass());
			if (cv == null) {
				cv = entry.getValue();
			}
			whitelist.put(entry.getKey(), cv);
		}
		
		//copy block and statement command
		blockCmdCfg.copyFrom(src.blockCmdCfg);
		stmtCmdCfg.copyFrom(src.stmtCmdCfg);
		
		//copy fontfamilyfixed
		fontFamilyFixed.copyFrom(src.fontFamilyFixed);
		selectorAddPrefixType = src.selectorAddPrefixType;
		// The rule filter reference is shared between the two configs, not duplicated.
		cssRuleFilter = src.cssRuleFilter;
		isKeepComments = src.isKeepComments;
	}
	
	/**
	 * 导出为XML文本
	 */
	public String toXML() {
		// Builds one cssConfig element, indented with tabs. Each section is written only when it
		// differs from the defaults, so a config with default settings produces little more than
		// the ruleFilter element and an empty propertyRules element.
		StringBuilder sbResult = new StringBuilder(256);
		sbResult.append("\t<cssConfig>\n");
		
		//selector rules
		if (selectorAddPrefixType != SELECTOR_ADD_PREFIX_ALWAYS) {
			String szAddPrefix = "auto";
			sbResult.append("\t\t<selectorRules>\n");
			sbResult.append("\t\t\t<selector addPrefix=\"" + szAddPrefix + "\"/>\n");
			sbResult.append("\t\t</selectorRules>\n\n");
		}
		
		//filter rules
		sbResult.append("\t\t<ruleFilter class=\"" + cssRuleFilter.getClass().getName() + "\">\n");
		sbResult.append("\t\t</ruleFilter>\n\n");
		
		//all supported function-proeprties
		TreeMap<String, CssValue> sortedFuncProperties = new TreeMap<String, CssValue>(allSupportedAttributes);
		sbResult.append("\t\t<functionProperties>\n");
		for (Map.Entry<String, CssValue> wlEntry : sortedFuncProperties.entrySet()) {
			CssValue cssValue = wlEntry.getValue();
			if (cssValue instanceof FunctionValue) {
				FunctionValue funcValue = (FunctionValue) cssValue;
				// A FunctionValue with a null alias is not written. An empty alias writes the
				// property without an alias attribute, and a non-empty alias adds one.
				if (funcValue.getPropertyAlias() == null) //skip the filter function values which is not for a property
					continue;
				sbResult.append("\t\t\t<property name=\"" + wlEntry.getKey() + "\" type=\"" + 
						funcValue.getType() + "\"");
				if (funcValue.getFunctionCaseSensitive()) {
					sbResult.append(" function-case-sensitive=\"true\"");
				}
				if (funcValue.getParameterCaseSensitive()) {
					sbResult.append(" parameter-case-sensitive=\"true\"");
				}
				if (funcValue.getPropertyAlias().length() > 0)
					sbResult.append(" alias=\"" + funcValue.getPropertyAlias() + "\"");
				sbResult.append(">\n");
				sbResult.append(funcValue.toXML());
				sbResult.append("\t\t\t</property>\n\n");
			}
		}
		sbResult.append("\t\t</functionProperties>\n\n");
		
		//property rules
		//font family
		sbResult.append("\t\t<propertyRules>\n");
		// Font families are sorted before being written. The section is skipped when the set is
		// empty.
		HashSet<String> validValues = this.fontFamilyFixed.getValidValues();
		if (validValues.size() > 0) {
			TreeSet<String> sortedValues = new TreeSet<String>(validValues);
			sbResult.append("\t\t\t<property name=\"font-family\">\n");
			sbResult.append("\t\t\t\t<allowedValues>\n");
			for (String option : sortedValues) {
				// Values containing a backslash are left out of the output.
				if (option.indexOf("\\") < 0)
					sbResult.append("\t\t\t\t\t<option value=\"" + option + "\"/>\n");
			}
			sbResult.append("\t\t\t\t</allowedValues>\n");
			sbResult.append("\t\t\t</property>\n");
		}
		sbResult.append("\t\t</propertyRules>\n");
		
		//url config
		if (!this.urlConfig.isDefaultConfig()) {
			sbResult.append("\t\t<urlConfig ruleId=\"" + StringUtil.escapeXMLValue(this.urlConfig.getId()) + "\"/>");
		}
		
		// output the property whitelist
		if (whitelist.size() > 0) {
			// Building a default config gives the per-property validators to compare against. Its
			// constructor also calls CssValueFactory.setCurrentConfigId(null).
			CssConfig defaultCssConfig = new CssConfig(null, new UrlConfig());
			Set<String> allowedProperties = whitelist.keySet();
			TreeSet<String> sortedProperties = new TreeSet<String>(allowedProperties);
			sbResult.append("\n\t\t<allowedProperties>\n");
			for (String property : sortedProperties) {
				CssValue defaultValue = defaultCssConfig.allSupportedAttributes.get(property);
				CssValue currentValue = allSupportedAttributes.get(property);
				sbResult.append("\t\t\t<property name=\"" + property + "\"");
				// A class attribute is added only when the current validator differs from the
				// default in class or in its values. For example, if "display" were mapped to a
				// different Display-like class, its short class name would be written. A property
				// with no default counterpart is written without a class.
				if (defaultValue != null && (currentValue.getClass() != defaultValue.getClass() ||
						!currentValue.sameValues(defaultValue))) {
					sbResult.append(" class=\"" + getSubClassName(currentValue.getClass().getName()) + "\"");
				}
				sbResult.append("/>\n");			
			}
			sbResult.append("\t\t</allowedProperties>\n");
		}
		
		// The validator definitions that differ from the defaults follow the property list, inside
		// the same cssConfig element.
		sbResult.append(this.cssValuesToXML());
		sbResult.append("\t</cssConfig>\n");
		return sbResult.toString();
	}
	
	/**
	 * 信息CssValue的信息转为XML格式
	 */
	public String cssValuesToXML() {
		// registers the default CssValues under the null configId
		new CssConfig(null, new UrlConfig());
		// The null-id set registered by the constructor call above is the baseline for all three
		// sections.
		HashMap<Class, CssValue> defaultCssValues = CssValueFactory.getCssValues(null);
		
		// Each helper returns an empty string when nothing differs, so the sections can be tested
		// by length below.
		String listValues = this.listValueToXML(defaultCssValues);
		String combValues = this.combValueToXML(defaultCssValues);
		String allInOneValues = this.allInOneValueToXML(defaultCssValues);
		
		// Sized to the three parts plus room for the wrapper tags, so the builder normally does
		// not need to grow.
		StringBuilder sbResult = new StringBuilder(listValues.length() + combValues.length() + allInOneValues.length() + 64);
		// The cssValues wrapper is written only if at least one section has content; otherwise the
		// result is an empty string.
		if (listValues.length() > 0 || combValues.length() > 0 || allInOneValues.length() > 0) {
			sbResult.append("\n\t\t<cssValues>\n");
			
			//list values
			sbResult.append(listValues);
			
			//comb values
			sbResult.append(combValues);
			
			//allInOne values
			sbResult.append(allInOneValues);
			
			sbResult.append("\t\t</cssValues>\n");
		}
		return sbResult.toString();
	}
	
	/**
	 * Writes changed CombValue definitions under a "combValue" element.
	 */
	public String combValueToXML(HashMap<Class, CssValue> defaultCssValues) {
		return this.valuesToXML(defaultCssValues, CombValue.class, "comb");
	}
	
	/**
	 * Writes changed AllInOneValue definitions under an "allInOneValue" element.
	 */
	public String allInOneValueToXML(HashMap<Class, CssValue> defaultCssValues) {
		return this.valuesToXML(defaultCssValues, AllInOneValue.class, "allInOne");
	}
	
	public String valuesToXML(HashMap<Class, CssValue> defaultCssValues, Class clazz, String subName) {
		// The output order follows this HashMap's iteration order, not sorted names.
		HashMap<Class, CssValue> currentCssValues = CssValueFactory.getCssValues(this.configId);
		ArrayList<MultiFieldsCssValue> valueList = new ArrayList<MultiFieldsCssValue>();
		for (Map.Entry<Class, CssValue> entry : currentCssValues.entrySet()) {
			CssValue cv = entry.getValue();
			// Only AllInOneValue.class and CombValue.class select anything here. Any other class
			// matches no value, and the method returns an empty string.
			if (clazz == AllInOneValue.class ? (cv instanceof AllInOneValue) : (clazz == CombValue.class && cv instanceof CombValue)) {
				CssValue defaultValue = defaultCssValues.get(entry.getKey());
				// A value is written only when a default instance of the same class exists and its
				// values differ. The cast below assumes both kinds are MultiFieldsCssValue.
				if (defaultValue != null && !cv.sameValues(defaultValue)) {
					valueList.add((MultiFieldsCssValue) cv);
				}
			}
		}
		
		StringBuilder sbResult = new StringBuilder(256);
		if (valueList.size() > 0) {
			StringBuilder sbList = new StringBuilder(256);
			// The element name comes from subName; for example, "comb" gives the tags combValue
			// and /combValue.
			sbResult.append("\t\t\t<" + subName + "Value>\n");
			for (MultiFieldsCssValue lv : valueList) {
				String className = lv.getClass().getName();
				className = getSubClassName(className);
				// The shared builder is emptied for each class so that parts from the previous
				// class do not carry over.
				sbList.delete(0, sbList.length());
				for (CssValue v : lv.getValidValues()) {
					if (sbList.length() > 0) {
						sbList.append(lv.getSeperator());
					}
					// Each part is written as a short class name and joined with that value's own
					// separator. For example, parts of classes a.b.X and a.b.Y with separator " "
					// give "X Y".
					sbList.append(getSubClassName(v.getClass().getName()));
				}
				sbResult.append("\t\t\t\t<class name=\"").append(className).append("\" value=\"")
					.append(sbList).append("\"/>\n");
			}
			sbResult.append("\t\t\t</" + subName + "Value>\n");
		}
		
		return sbResult.toString();
	}
	
	/**
	 * Returns the text after the last dot. For example,
	 * "com.taobao.top.tbml.css.value.list.Display" gives "Display", and a name with no dot is
	 * returned whole.
	 */
	public String getSubClassName(String fullClassName) {
		int nPos = fullClassName.lastIndexOf('.');
		if (nPos >= 0)
			return fullClassName.substring(nPos + 1);
		return fullClassName;
	}
	
	public String listValueToXML(HashMap<Class, CssValue> defaultCssValues) {
		HashMap<Class, CssValue> currentCssValues = CssValueFactory.getCssValues(this.configId);
		ArrayList<ListValue> listValues = new ArrayList<ListValue>();
		for (Map.Entry<Class, CssValue> entry : currentCssValues.entrySet()) {
			CssValue cv = entry.getValue();
			// FontFamilyFixed is left out here because toXML writes the font families under
			// propertyRules instead.
			if (cv instanceof ListValue && !(cv instanceof FontFamilyFixed)) {
				CssValue defaultValue = defaultCssValues.get(entry.getKey());
				// Only list values that have a default counterpart and differ from it are written.
				if (defaultValue != null && !cv.sameValues(defaultValue)) {
					listValues.add((ListValue) cv);
				}
			}
		}
		
		StringBuilder sbResult = new StringBuilder(256);
		if (listValues.size() > 0) {
			StringBuilder sbList = new StringBuilder(256);
			TreeSet<String> ts = new TreeSet<String>();
			sbResult.append("\t\t\t<listValue>\n");
			for (ListValue lv : listValues) {
				String className = lv.getClass().getName();
				className = getSubClassName(className);
				ts.clear();
				sbList.delete(0, sbList.length());
				// The valid values are sorted through the TreeSet, which also drops duplicates, so
				// the output is stable. For example, {"none", "block"} is written as "block |
				// none".
				ts.addAll(lv.getValidValues());
				for (String v : ts) {
					if (sbList.length() > 0) {
						sbList.append(" | ");
					}
					sbList.append(v);
				}
				sbResult.append("\t\t\t\t<class name=\"").append(className).append("\" value=\"")
					.append(sbList).append("\"/>\n");
			}
			sbResult.append("\t\t\t</listValue>\n");
		}
		
		return sbResult.toString();
	}

	/**
	 * The getter and setter below only store the flag. Neither toXML nor copyFrom reads or copies
	 * it.
	 */
	public boolean isFormat() {
		return isFormat;
	}

	public void setFormat(boolean isFormat) {
		this.isFormat = isFormat;
	}

	/**
	 * True means comments are kept; copyFrom copies this flag from the source config.
	 */
	public boolean isKeepComments() {
		return isKeepComments;
	}

	/**
	 * Despite its name, passing true here means comments are kept, not filtered out.
	 */
	public void setFilterComments(boolean isKeepComments) {
		this.isKeepComments = isKeepComments;
	}
}
