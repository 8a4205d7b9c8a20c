/*
 * A string codec: encrypt wraps any failure in IllegalArgumentException, while decrypt turns every
 * failure into null, so callers of decrypt test for null instead of catching. Each call builds a
 * fresh cipher from the same key derivation.
 */
package com.taobao.top.common.encrypt;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * DES加解密（DES/ECB/PKCS5Padding，密钥取前8字节，密文为十六进制）
 */
public class DESUtil {

	public static String encrypt(String data, String key) {
		try {
			return Hex.encodeHexString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalArgumentException("DES encrypt failed", e);
		}
	}

	/**
	 * 解密失败时返回null
	 */
	public static String decrypt(String data, String key) {
		try {
			// Bad hex, a wrong key and bad padding all land in the catch and give null.
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Hex.decodeHex(data.toCharArray())), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// A key shorter than 8 UTF-8 bytes leaves the remaining bytes zero, and a longer key is
		// cut, so two keys sharing their first 8 bytes act alike.
		byte[] k = new byte[8];
		byte[] b = key.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(b, 0, k, 0, Math.min(8, b.length));
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(k, "DES"));
		return c;
	}
}
