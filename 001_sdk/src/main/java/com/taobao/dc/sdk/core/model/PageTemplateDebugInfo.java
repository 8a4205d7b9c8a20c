package com.taobao.dc.sdk.core.model;

import com.taobao.designcenter.template.PageTemplate;

import lombok.Data;

/**
 * A page of a template with the number of errors recorded for it.
 */
@Data
public class PageTemplateDebugInfo {
	private final PageTemplate pageTemplate;
	private int errorNumber;
}
