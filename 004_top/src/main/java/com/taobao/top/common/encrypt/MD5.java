/*
 * Stateless helper hashing the UTF-8 bytes of a string; null input throws NullPointerException.
 */
package com.taobao.top.common.encrypt;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5摘要，结果为小写十六进制
 */
public class MD5 {
	public String getMD5ofStr(String str) {
		return DigestUtils.md5Hex(str.getBytes(StandardCharsets.UTF_8));
	}
}
