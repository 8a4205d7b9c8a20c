package com.taobao.top.traffic.mapping.config;

/**
 * Base of the mapping readers: how nested classes are read (callFrom) and the style of the
 * mapping names.
 */
public class MappingReader {
	/** Nested classes are read as MapMappings. */
	public static final int memberCall = 1;
	/** Nested classes are read as ObjectMappings. */
	public static final int objectCall = 2;
	private final int style;

	public MappingReader() {
		this(0);
	}

	/**
	 * Style 1 writes camel-case mapping names with underscores in lower case, so numIid gives
	 * num_iid and itemURL gives item_url. Any other style keeps the names as given.
	 */
	public MappingReader(int style) {
		this.style = style;
	}

	protected String getString(String name) {
		if (style == 1)
			return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
		return name;
	}
}
