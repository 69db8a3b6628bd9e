package com.galvedex.news.tool;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Files on the external storage. */
public final class FileUtils {
	/** The root of the external storage. */
	public static File getSdcard() {
		return Environment.getExternalStorageDirectory();
	}

	public static StatFs getSdcardStatFs() {
		return new StatFs(getSdcard().getPath());
	}

	/** Puts a .nomedia file into the folder, so that galleries do not list its pictures. */
	public static void makeNomediaDir(File dir) {
		try {
			dir.mkdirs();
			new File(dir, ".nomedia").createNewFile();
		} catch (Exception e) {
			Log.e("FileUtils", "makeNomediaDir", e);
		}
	}

	/** The extension of a file name or URL, without the dot and any query ("jpg"); "" where it has none. */
	public static String getExtName(String name) {
		if (name == null) return "";
		int q = name.indexOf('?');
		if (q >= 0) name = name.substring(0, q);
		int slash = name.lastIndexOf('/'), dot = name.lastIndexOf('.');
		return dot > slash ? name.substring(dot + 1) : "";
	}

	public static void saveToFile(String value, File file) throws Exception {
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(value.getBytes("utf-8"));
		} finally {
			out.close();
		}
	}

	/** Writes the picture as a JPEG; false where it could not be written. */
	public static boolean saveBitmap(File file, Bitmap bitmap) {
		try {
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.e("FileUtils", "saveBitmap", e);
			return false;
		}
	}
}
