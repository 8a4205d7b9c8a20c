/*
 * Describes one member of a mapping tree: its Java type name, its name on each side, and the
 * Mapping that converts its value, plus optional path, prefix, output, switch and error-expression
 * settings. Value conversion is handed to the held Mapping, and toString renders the member in one
 * text that a MapMapping indents under its header.
 */
package com.taobao.top.traffic.mapping;

import org.apache.commons.lang.StringUtils;

import com.taobao.top.traffic.mapping.annotation.MappingPrefixType;

/**
 * One member of a mapping tree: its Java type, name and mapping name, and the mapping of its value.
 */
public class MemberMapping<T> {
	/**
	 * The mapping type's canonical name unless the two-argument constructor gives another text;
	 * getCanonicalName returns null for local and anonymous classes.
	 */
	private final String type;
	private final Mapping<T> mapping;
	private String name;
	private String mappingName;
	/**
	 * Parts of a dotted path; toString joins them with dots.
	 */
	private String[] names;
	private ExceptionExpressInfo exceptionExpress;
	private DefaultSwitcher switcher;
	private String mappingPrefix;
	private MappingPrefixType mappingPrefixType;
	private String outputApiName;

	public MemberMapping(Mapping<T> mapping) {
		this(mapping.getMappingType().getCanonicalName(), mapping);
	}

	public MemberMapping(String type, Mapping<T> mapping) {
		this.type = type;
		this.mapping = mapping;
	}

	public MemberMapping(String name, String mappingName, Mapping<T> mapping) {
		// Chains to the mapping constructor first so type is set before the names.
		this(mapping);
		this.name = name;
		this.mappingName = mappingName;
	}

	/**
	 * Maps a value through this member's mapping, such as a @Case value into the member's type.
	 */
	public Object mapping(Object value, boolean reverse) throws MappingException, OperationCodeException {
		// For a plain Mapping, reverse turns the value into text, a Date as yyyy-MM-dd HH:mm:ss;
		// otherwise text is read into the member's type.
		return mapping.mapping(value, reverse);
	}

	public Mapping<T> getMapping() {
		return mapping;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMappingName(String mappingName) {
		this.mappingName = mappingName;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public void setExceptionExpress(ExceptionExpressInfo exceptionExpress) {
		this.exceptionExpress = exceptionExpress;
	}

	public void setSwitcher(DefaultSwitcher switcher) {
		this.switcher = switcher;
	}

	public void setMappingPrefix(String mappingPrefix) {
		this.mappingPrefix = mappingPrefix;
	}

	public void setMappingPrefixType(MappingPrefixType mappingPrefixType) {
		this.mappingPrefixType = mappingPrefixType;
	}

	public void setOutputApiName(String outputApiName) {
		this.outputApiName = outputApiName;
	}

	/**
	 * "name -> mappingName: type", then the settings given, then the mapping unless it is a value.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The arrow part appears if either name is non-blank, and an unset one prints as null:
		// name a with no mapping name on int gives a -> null: int.
		if (StringUtils.isNotBlank(name) || StringUtils.isNotBlank(mappingName))
			sb.append(name).append(" -> ").append(mappingName).append(": ");
		sb.append(type);
		if (names != null)
			sb.append(" path=").append(StringUtils.join(names, '.'));
		// The prefix type prints after the slash even when unset, as null.
		if (StringUtils.isNotEmpty(mappingPrefix))
			sb.append(" prefix=").append(mappingPrefix).append('/').append(mappingPrefixType);
		if (outputApiName != null)
			sb.append(" output=").append(outputApiName);
		if (switcher != null)
			sb.append(' ').append(switcher);
		if (exceptionExpress != null)
			sb.append(" error if ").append(exceptionExpress);
		// A plain value mapping prints only the type; a container adds its own text, so a
		// ListMapping of String named items both ways gives items -> items: java.util.List = list:
		// java.lang.String.
		if (mapping.getClass() != Mapping.class)
			sb.append(" = ").append(mapping);
		return sb.toString();
	}
}
