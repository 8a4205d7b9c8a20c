/**
 * Stand-in for the key center's signer: HMAC-MD5 with the named key, keys read from a
 * properties file ({@code <keyName>=<secret>}).
 */
package com.taobao.common.keycenter.security;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signer {
	private final Properties keys = new Properties();

	public void setKeyFile(URL keyFile) throws Exception {
		try (InputStream in = keyFile.openStream()) {
			keys.load(in);
		}
	}

	public byte[] sign(byte[] data, String keyName) throws Exception {
		String key = keys.getProperty(keyName);
		if (key == null)
			throw new IllegalArgumentException("no key " + keyName);
		Mac mac = Mac.getInstance("HmacMD5");
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
		return mac.doFinal(data);
	}
}
