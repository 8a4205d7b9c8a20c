/*
 * Encrypts and decrypts strings with a symmetric cipher plus Base64, and makes salted MD5 digests,
 * all keyed by CIPHER_KEY. encrypt and decrypt rebuild the key and IV from CIPHER_KEY on every
 * call, so both sides must share the key, cipher name and key-spec name.
 */
package com.taobao.top.container.util;

import com.taobao.top.container.TadgetContainerHandler;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CookieEncrypter {
	private String KEY_SPEC_NAME = "Blowfish";

	private String CIPHER_KEY;

	private String CIPHER_NAME = "Blowfish/CFB8/NoPadding";

	private final static transient Log log = LogFactory
			.getLog(TadgetContainerHandler.class);

	public String encrypt(String str) {

		SecretKeySpec skeySpec = null;
		IvParameterSpec ivParam = null;
		String enCode = null;

		// CIPHER_KEY is read before the try, so an unset key throws a NullPointerException instead
		// of returning null.
		skeySpec = new SecretKeySpec(CIPHER_KEY.getBytes(), KEY_SPEC_NAME);
		// The IV is the first 8 hex characters of the key's MD5, so 8 bytes, Blowfish's block
		// size; it is fixed per key, so equal inputs give equal outputs.
		ivParam = new IvParameterSpec(
				DigestUtils.md5Hex(CIPHER_KEY).substring(0, 8).getBytes());

		try {
			Cipher enCipher = Cipher.getInstance(CIPHER_NAME);

			enCipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParam);

			byte[] utf8 = str.getBytes();

			// CFB8 with NoPadding keeps the length, so 10 input bytes give 10 cipher bytes and 16
			// Base64 characters.
			byte[] enc = enCipher.doFinal(utf8);

			enCode = new String(Base64.encodeBase64(enc));

		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("sign failed " + e.getMessage());
			}
		}
		// Null when encryption failed, since the error is only logged.
		return enCode;
	}

	public String decrypt(String encstr) {
		SecretKeySpec skeySpec = null;
		IvParameterSpec ivParam = null;

		skeySpec = new SecretKeySpec(CIPHER_KEY.getBytes(), KEY_SPEC_NAME);
		ivParam = new IvParameterSpec(
				DigestUtils.md5Hex(CIPHER_KEY).substring(0, 8).getBytes());

		try {
			Cipher enCipher = Cipher.getInstance(CIPHER_NAME);

			Cipher deCipher = Cipher.getInstance(CIPHER_NAME);

			enCipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParam);

			deCipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParam);

			// Reverses encrypt: Base64-decode, then decipher; any exception is logged and yields
			// null.
			byte[] dec = Base64.decodeBase64(encstr.getBytes());

			String result = new String(deCipher.doFinal(dec));
			return result;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * 加密计算MD5值
	 */
	public String md5Hex(String str) {
		String strDigest = null;
		// Blank input returns null, while a digest failure returns an empty string; the key is
		// appended as a suffix before hashing.
		if (!StringUtils.isBlank(str)) {
			try {
				strDigest = DigestUtils.md5Hex(str + CIPHER_KEY);
			} catch (Exception e) {
				strDigest = "";
			}
		}
		return strDigest;
	}

	public String getKEY_SPEC_NAME() {
		return KEY_SPEC_NAME;
	}

	public void setKEY_SPEC_NAME(String kEY_SPEC_NAME) {
		KEY_SPEC_NAME = kEY_SPEC_NAME;
	}

	public String getCIPHER_KEY() {
		return CIPHER_KEY;
	}

	public void setCIPHER_KEY(String cIPHER_KEY) {
		CIPHER_KEY = cIPHER_KEY;
	}

	public String getCIPHER_NAME() {
		return CIPHER_NAME;
	}

	public void setCIPHER_NAME(String cIPHER_NAME) {
		CIPHER_NAME = cIPHER_NAME;
	}
}
