/*
 * Computes and checks MD5 request signatures: checkMD5Sign flattens multi-valued parameters and
 * hands them to signature2, which builds the canonical string and encodes the digest.
 */
package com.taobao.top.common.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * App签名：参数按名排序，拼成 secret + k1v1k2v2... + secret 后取MD5，签名参数本身不参与
 */
public class EncryptUtil {

	/**
	 * @param upperCase 十六进制结果是否大写
	 * @param base64 结果用Base64而不是十六进制
	 * @param signName 不参与签名的参数名
	 */
	public static String signature2(Map<String, String> params, String secret, boolean upperCase, boolean base64,
			String signName) {
		StringBuilder sb = new StringBuilder(secret);
		// The TreeMap copy sorts keys in natural String order whatever map the caller passes, and
		// null values are skipped. Example: secret s with {b=2, a=1, sign=x} and signName "sign"
		// hashes "sa1b2s".
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (!e.getKey().equals(signName) && e.getValue() != null)
				sb.append(e.getKey()).append(e.getValue());
		}
		byte[] digest = DigestUtils.md5(sb.append(secret).toString().getBytes(StandardCharsets.UTF_8));
		if (base64)
			return Base64.encodeBase64String(digest);
		String hex = Hex.encodeHexString(digest);
		return upperCase ? hex.toUpperCase() : hex;
	}

	/**
	 * 校验请求参数的签名（每个参数取第一个值）
	 */
	public static boolean checkMD5Sign(Map<String, String[]> paramMap, String secret, String sign, String signName) {
		if (sign == null)
			return false;
		Map<String, String> params = new TreeMap<String, String>();
		for (Map.Entry<String, String[]> e : paramMap.entrySet())
			params.put(e.getKey(), e.getValue()[0]);
		// Case is ignored, so lower- or upper-case hex signatures both match.
		return sign.equalsIgnoreCase(signature2(params, secret, true, false, signName));
	}
}
