package com.taobao.designcenter.validation;

/** Stand-in for the design centre's validation levels. */
public enum ValidationResultStatus {
	ERROR, WARNING
}
