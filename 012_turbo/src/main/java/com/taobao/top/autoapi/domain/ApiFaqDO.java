/*
 * One frequently asked question about an API and its answer, as strings.
 */
package com.taobao.top.autoapi.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * API常见问题
 */
@Getter
@Setter
public class ApiFaqDO {
	private String question;
	private String answer;
}
