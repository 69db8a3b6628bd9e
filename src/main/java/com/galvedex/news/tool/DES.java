package com.galvedex.news.tool;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding) of the RPC parameters that the protocol sends encrypted: the key's first
 * eight bytes serve as key and IV, and the cipher text travels as upper-case hex, which a URL carries as it is.
 */
public final class DES {
	public static String Encrypt(String text, String key) throws Exception {
		byte[] k = key.getBytes("utf-8");
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)),
				new IvParameterSpec(k, 0, 8));
		StringBuilder sb = new StringBuilder();
		for (byte b : c.doFinal(text.getBytes("utf-8"))) sb.append(String.format("%02X", b & 0xff));
		return sb.toString();
	}
}
