/*
 * DES-encrypts UTF-8 text to Base64 and back, building a fresh Cipher per call through cipher.
 * DESKeySpec uses the first 8 bytes of the key's UTF-8 form and throws if there are fewer. The
 * bare "DES" name takes the provider's default mode and padding, and decode throws before
 * decrypting if the text is not valid Base64.
 */
package com.jalrodex.idnovalidate.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 接口协议的DES加解密，密文以Base64传输
 */
public class DESUtil {

	public static String encode(String key, String text) throws Exception {
		byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(bytes);
	}

	public static String decode(String key, String text) throws Exception {
		byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text));
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
		return cipher;
	}
}
