/** Stand-in for the design centre's validation levels. */
package com.taobao.designcenter.validation;

public enum ValidationResultStatus {
	ERROR, WARNING
}
