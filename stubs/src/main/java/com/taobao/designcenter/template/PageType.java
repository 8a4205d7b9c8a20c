/** Stand-in for the design centre's page types of a shop template. */
package com.taobao.designcenter.template;

public enum PageType {
	INDEX("index"), LIST("list"), DETAIL("detail"), CUSTOM("custom");

	private final String value;

	PageType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	public static PageType fromValue(String value) {
		for (PageType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
