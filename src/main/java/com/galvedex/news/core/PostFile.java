package com.galvedex.news.core;

import com.galvedex.news.tool.Log;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uploads a file as a multipart form ("file", plus "type" and any fields given) to an RPC address.
 */
public class PostFile {
	private static final String tag = "PostFile";

	/** The server's reply text; null where the upload failed. */
	public static String post(String filePath, String url, Map<String, String> params, int type) throws Exception {
		return post(filePath, new File(filePath).getName(), url, params, type);
	}

	private static String post(String filePath, String fileName, String url, Map<String, String> params, int type)
			throws Exception {
		PostMethod method = new PostMethod(UrlAddr.host(url));
		try {
			List<Part> parts = new ArrayList<Part>();
			parts.add(new FilePart("file", fileName, new File(filePath)));
			parts.add(new StringPart("type", String.valueOf(type)));
			if (params != null)
				for (Map.Entry<String, String> e : params.entrySet()) parts.add(new StringPart(e.getKey(), e.getValue(), "utf-8"));
			method.setRequestEntity(new MultipartRequestEntity(parts.toArray(new Part[0]), method.getParams()));
			int status = new HttpClient().executeMethod(method);
			return status == 200 ? method.getResponseBodyAsString() : null;
		} finally {
			method.releaseConnection();
		}
	}

	/**
	 * Uploads a picture under the given name and returns the path the server stored it at (read
	 * by Parse.UpLoadPic); null or empty where the upload failed.
	 */
	public static String postImg(String filePath, String fileName, String url, int type) {
		try {
			String json = post(filePath, fileName, url, null, type);
			return json == null ? null : Parse.UpLoadPic(json);
		} catch (Exception e) {
			Log.e(tag, "postImg", e);
			return null;
		}
	}
}
