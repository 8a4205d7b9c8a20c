/*
 * Attribute rule matching a family of names by prefix: match tests an uppercase name's prefix,
 * suffix type and suffix length, getAttributeName sets output case, and clone and copyFrom carry
 * these settings.
 */
package com.taobao.top.tbml.tag;

import com.taobao.top.tbml.attribute.AttributeValue;

/**
 * 按名称前缀匹配的一组属性，如data-xxx：前缀之后的部分须是给定种类的字符，长度在给定范围内。
 * 后缀种类：digit（数字）、alpha（字母）、alnum（字母数字）、name（字母数字与"-"、"_"）。
 * 输出的属性名按nameCase：lower（默认）、upper，或none（照原样）。
 */
public class NamePrefixAttribute extends TagAttribute {
	/**
	 * Stored uppercase by its setter; the empty default makes the prefix test accept every name.
	 */
	protected String namePrefix = "";

	protected String nameSuffixType = "name";

	/**
	 * Both bounds are inclusive and count characters after the prefix.
	 */
	protected int nameSuffixMinLength = 1;

	protected int nameSuffixMaxLength = 32;

	protected String nameCase = "lower";

	public NamePrefixAttribute() {
		super();
	}

	public NamePrefixAttribute(String attrName, AttributeValue attribute, boolean standAlone) {
		super(attrName, attribute, standAlone);
	}

	public NamePrefixAttribute clone() {
		NamePrefixAttribute instance = new NamePrefixAttribute();
		instance.copyFrom(this);
		return instance;
	}

	/**
	 * Base fields are always copied; the prefix settings only when the source is also a
	 * NamePrefixAttribute, otherwise they keep their current values.
	 */
	public void copyFrom(TagAttribute src) {
		super.copyFrom(src);
		if (src instanceof NamePrefixAttribute) {
			copyOnlyNamePrefixFrom((NamePrefixAttribute) src);
		}
	}

	public void copyOnlyNamePrefixFrom(NamePrefixAttribute src) {
		namePrefix = src.namePrefix;
		nameSuffixType = src.nameSuffixType;
		nameSuffixMinLength = src.nameSuffixMinLength;
		nameSuffixMaxLength = src.nameSuffixMaxLength;
		nameCase = src.nameCase;
	}

	/**
	 * Rejects an empty prefix; uppercasing here lets match compare against uppercase names, so
	 * data- is stored as DATA-.
	 */
	public void setNamePrefix(String namePrefix) throws Exception {
		if (namePrefix.length() == 0) {
			throw new Exception("empty namePrefix");
		}
		this.namePrefix = namePrefix.toUpperCase();
	}

	public void setNameSuffixType(String nameSuffixType) throws Exception {
		if (!java.util.Arrays.asList("digit", "alpha", "alnum", "name").contains(nameSuffixType)) {
			throw new Exception("invalid nameSuffixType: " + nameSuffixType);
		}
		this.nameSuffixType = nameSuffixType;
	}

	public void setNameSuffixLengths(int min, int max) throws Exception {
		// Zero minimum and equal bounds are allowed; a maximum below the minimum is not.
		if (min < 0 || max < min) {
			throw new Exception("invalid nameSuffix lengths: " + min + ", " + max);
		}
		nameSuffixMinLength = min;
		nameSuffixMaxLength = max;
	}

	public void setNameCase(String nameCase) throws Exception {
		if (!nameCase.equals("lower") && !nameCase.equals("upper") && !nameCase.equals("none")) {
			throw new Exception("invalid nameCase: " + nameCase);
		}
		this.nameCase = nameCase;
	}

	/** 大写的属性名是否属于本组 */
	public boolean match(String uppercaseAttrName) {
		// For prefix DATA- and name DATA-USER_ID the suffix USER_ID has length 7; type name
		// accepts it, alnum fails at the underscore.
		if (!uppercaseAttrName.startsWith(namePrefix)) {
			return false;
		}
		String suffix = uppercaseAttrName.substring(namePrefix.length());
		if (suffix.length() < nameSuffixMinLength || suffix.length() > nameSuffixMaxLength) {
			return false;
		}
		for (char c : suffix.toCharArray()) {
			boolean digit = c >= '0' && c <= '9';
			// Only A to Z count as letters, so a suffix with lowercase letters fails under every
			// type.
			boolean alpha = c >= 'A' && c <= 'Z';
			boolean ok = nameSuffixType.equals("digit") ? digit : nameSuffixType.equals("alpha") ? alpha
					: nameSuffixType.equals("alnum") ? digit || alpha : digit || alpha || c == '-' || c == '_';
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	public String getAttributeName(String attrName) {
		// Any nameCase other than upper or none lowercases, which matches the lower default.
		return nameCase.equals("upper") ? attrName.toUpperCase() : nameCase.equals("none") ? attrName : attrName.toLowerCase();
	}

	public String getNameType() {
		return "prefix";
	}

	public String getOtherAttributes() {
		// The prefix is written back in lowercase, and the string starts with a space.
		return " nameType=\"prefix\" namePrefix=\"" + namePrefix.toLowerCase() + "\" nameSuffixType=\"" + nameSuffixType
				+ "\" nameSuffixMinLength=\"" + nameSuffixMinLength + "\" nameSuffixMaxLength=\"" + nameSuffixMaxLength
				+ "\" nameCase=\"" + nameCase + "\"";
	}
}
