package com.galvedex.news.tool;

import java.security.MessageDigest;

/** MD5 of a string's UTF-8 bytes as 32 lower-case hex digits (the RPC signature). */
public final class MD5 {
	public static String getMd5Value(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
