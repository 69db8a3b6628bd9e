package com.galvedex.news.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import cn.priromex.R;

import com.galvedex.news.tool.FileUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.NotificationUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SDCard File System Manager. Responsiable to manage SDCard File System
 * Structure and file CRUD operation.
 * 
 * <pre>
 *  Directory Structure:
 *  
 *  SDCard/                                                 (SDCard, external storage)
 *  |     |
 *        |-- Android/data/&lt;package name&gt;                  (Private data directory)
 *              |- icons                                   (App icons cache)  
 *              |- files                                   (Files cache)
 *              |- download                                (Download cache)
 *              |- cache                                   (Cache dir)
 *                  
 *
 * </pre>
 * 
 * 
 */
public class SDCardFSManager {

	private final static String tag = "SDCardFSManager";

	private static SDCardFSManager instance = null;

	/** The context which used to start broadcast receiver */
	private final Context mContext;
	private boolean mExternalStorageAvailable = false;
	private boolean mExternalStorageWriteable = false;

	private BroadcastReceiver mExternalStorageReceiver;
	private File mWDMyCloudDir;
	private File mIconDir;
	private File mCacheDir;
	private File mDownloadDir;
	private File mThumbnailCacheDir;

	/**
	 * Cache directories on sdcard
	 */
	public static class CacheConstant {
		/** Cached files like document and music files */
		public static final String DIR_FILES = "files";
		public static final String DIR_ICON = "icons";
		public static final String DIR_DOWNLOAD = "download";
		public static final String DIR_THUMBNAIL_CACHE = "cache";
	}

	/** A private Constructor prevents instantiation */
	private SDCardFSManager(Context context) {
		// The receiver must be registered before initDir so the storage flags are set when the
		// directories are created.
		mContext = context;
		startWatchingExternalStorage();
		initDir();
	}

	/** Get instance of SDCardFSManager */
	public static synchronized SDCardFSManager getInstance(Context context) {
		if (instance == null) {
			instance = new SDCardFSManager(context);
		}
		return instance;
	}

	/**
	 * Init cache state
	 */
	private void initDir() {
		if (mExternalStorageWriteable) {
			initDownloadDir();
		} else {
			// mWDMyCloudDir is not reset here, only the cache directories.
			mIconDir = null;
			mCacheDir = null;
			mDownloadDir = null;
			mThumbnailCacheDir = null;
		}
	}

	void startWatchingExternalStorage() {
		// One receiver is registered three times, once for each media action. The "file" data
		// scheme is required or these media broadcasts do not match the filter.
		mExternalStorageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updateExternalStorageState();
			}
		};
		IntentFilter filter = new IntentFilter(
				Intent.ACTION_MEDIA_MOUNTED);
		filter.addDataScheme("file");
		mContext.registerReceiver(mExternalStorageReceiver, filter);
		filter = new IntentFilter(Intent.ACTION_MEDIA_EJECT);
		filter.addDataScheme("file");
		mContext.registerReceiver(mExternalStorageReceiver, filter);
		filter = new IntentFilter(Intent.ACTION_MEDIA_REMOVED);
		filter.addDataScheme("file");
		mContext.registerReceiver(mExternalStorageReceiver, filter);
		// Reads the current state at once instead of waiting for the first broadcast.
		updateExternalStorageState();
	}

	void stopWatchingExternalStorage() {
		// Unregisters the single receiver object that was registered for all three filters.
		mContext.unregisterReceiver(mExternalStorageReceiver);
	}

	/**
	 * Set external storage availability
	 * 
	 * @param externalAvailable
	 *            a boolean value whether external storage is available
	 * 
	 */
	public void setExternalStorageAvailable(boolean externalAvailable) {
		mExternalStorageAvailable = externalAvailable;
	}

	/** Get external storage availability */
	public boolean isExternalStorageAvailable() {
		return mExternalStorageAvailable;
	}

	/** Get external Storage writeable state */
	public boolean isExternalStorageWriteable() {
		return mExternalStorageWriteable;
	}

	/**
	 * Set external storage writeable state
	 * 
	 * @param externalWriteable
	 *            a boolean value whether external is writeable
	 * 
	 */
	public void setExternalStorageWriteable(boolean externalWriteable) {
		if (externalWriteable) {
			NotificationUtils.cancelNoSdCardNotification(mContext);
		} else {
			NotificationUtils.sendNoSdCardNotification(mContext);
		}
		mExternalStorageWriteable = externalWriteable;
	}

	/**
	 * Get sdcard download dir
	 * 
	 */
	public File getDownloadDir() {
		initDownloadDir();
		return mDownloadDir;
	}

	/**
	 * Get sdcard cache dir
	 * 
	 */
	public File getCacheDir() {
		// Returns the "cache" subdirectory, not mCacheDir ("files").
		initDownloadDir();
		return mThumbnailCacheDir;
	}

	/**
	 * Init the SD card download dir
	 */
	public void initDownloadDir() {
		// The getters call this to rebuild directories that were deleted. A directory field stays
		// null only while the storage root is null.
		File sdcardPath = android.os.Environment.getExternalStorageDirectory();
		if (sdcardPath == null) {
			Log.w(tag, "ExternalStorageDirectory is NOT exists!!!");
		} else {
			File externalFilesDir = new File(sdcardPath,
							"Android/data/" + mContext.getPackageName());
			if (!externalFilesDir.exists()) {
				externalFilesDir.mkdirs();
				// The .nomedia marker is only written when the folder is created here, not when it
				// already existed.
				FileUtils.makeNomediaDir(externalFilesDir);
			}

			// The app-named folder goes under FileUtils.getSdcard(), not under the private data
			// directory.
			sdcardPath = FileUtils.getSdcard();
			mWDMyCloudDir = new File(sdcardPath,
					mContext.getString(R.string.app_name));
			if (!(mWDMyCloudDir.exists())) {
				mWDMyCloudDir.mkdirs();
			}

			if (mIconDir == null) {
				mIconDir = new File(externalFilesDir, CacheConstant.DIR_ICON);
			}
			if (!mIconDir.exists()) {
				mIconDir.mkdirs();
				FileUtils.makeNomediaDir(mIconDir);
			}
			if (mCacheDir == null) {
				mCacheDir = new File(externalFilesDir, CacheConstant.DIR_FILES);
			}
			if (!mCacheDir.exists()) {
				mCacheDir.mkdirs();
			}

			if (mDownloadDir == null) {
				mDownloadDir = new File(externalFilesDir,
						CacheConstant.DIR_DOWNLOAD);
			}
			if (!mDownloadDir.exists()) {
				mDownloadDir.mkdirs();
			}

			if (mThumbnailCacheDir == null) {
				mThumbnailCacheDir = new File(externalFilesDir, CacheConstant.DIR_THUMBNAIL_CACHE);
			}
			if (!mThumbnailCacheDir.exists()) {
				mThumbnailCacheDir.mkdirs();
			}
		}
	}

	public static class StatusCodeConstant {
		/** Result code to indicate not writeable sd card exist */
		public static final int NO_SDCARD = 667;
		/** Result code to indicate greater than limit size */
		public static final int SIZE_GREATER = 1002;
		/** Result code to indicate local io exception */
		public static final int LOCAL_IO_EXCEPTION = 1003;
		/** Result code to indicate no space available on sdcard */
		public static final int NO_SPACE = 662;

	}

	/**
	 * Check the SDCard space and availability
	 * 
	 * @return the result code
	 */
	public int checkSDCardSpace() {
		if (!isExternalStorageWriteable()) {
			return StatusCodeConstant.NO_SDCARD;
		}
		long sdcardFreeSpaceSize = getSdcardFreeSize();
		// The threshold is 1 MiB, that is 1,048,576 bytes.
		if (sdcardFreeSpaceSize < 1 * 1024 * 1024) {
			NotificationUtils.sendNoSpaceOnSdCardNotification(mContext);
			return StatusCodeConstant.NO_SPACE;
		}
		// LOCAL_IO_EXCEPTION is also the result when the card is writable and has enough space.
		return StatusCodeConstant.LOCAL_IO_EXCEPTION;
	}

	/**
	 * As the SD card changes state, update states and folders.
	 */
	void updateExternalStorageState() {

		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageWriteable = true;
			mExternalStorageAvailable = true;
			// Remove "No sdcard" notification
			NotificationUtils.cancelNoSdCardNotification(mContext);
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
			// Show "No sdcard" notification
			NotificationUtils.sendNoSdCardNotification(mContext);
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need to know is
			// we can neither read nor write
			mExternalStorageWriteable = false;
			mExternalStorageAvailable = false;
			// Show "No sdcard" notification
			NotificationUtils.sendNoSdCardNotification(mContext);
		}
		initDir();
	}

	/**
	 * Get sdcard free size
	 */
	public long getSdcardFreeSize() {
		long totalFreeSpace = 0;
		// Returns 0 when the storage is not writable or StatFs is null.
		if (isExternalStorageWriteable()) {
			try {
				StatFs sdfs = FileUtils.getSdcardStatFs();
				if (sdfs != null) {
					long blockSize = sdfs.getBlockSize();
					long freeBlockSize = sdfs.getFreeBlocks();
					// For example, 4096-byte blocks × 1000 free blocks = 4,096,000 bytes. Both
					// values are longs, so the product does not overflow int.
					totalFreeSpace = blockSize * freeBlockSize;
				}
			} catch (IllegalArgumentException e) {
				Log.w(tag, "SD Card is not ready.", e);
			}
		}
		Log.i(tag, String.format("free space on sdcard %d", totalFreeSpace));
		return totalFreeSpace;
	}

	/**
	 * Store a avatar on SDCard
	 * @param bitmap
	 *            the avatar Bitmap object to store.
	 * @throws Exception 
	 */
	public void saveAvatar(Bitmap bitmap) throws Exception {
		// mIconDir is null when the storage was not writable at init, so new File(null, name)
		// gives a relative path.
		File dir = mIconDir;
		try {
			if (!dir.exists()) {
				dir.mkdir();
			}
			File myCaptureFile = new File(dir, AVATAR);
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(myCaptureFile));
			try {
				// The avatar is saved as JPEG at quality 80 and overwrites any earlier avatar.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bos.flush();
			} finally {
				bos.close();
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			throw e;
		}
	}

	private static final String AVATAR = "avatar.jpg";

	/**
	 * Copy assets to filesystem
	 */
	public boolean copyAssetsToFilesystem(String assetsSrc, String des) {
		Log.i(tag, "Copy " + assetsSrc + " to " + des);
		InputStream istream = null;
		OutputStream ostream = null;
		try {
			AssetManager am = mContext.getAssets();
			istream = am.open(assetsSrc);
			ostream = new FileOutputStream(des);
			byte[] buffer = new byte[1024];
			int length;
			// The loop stops at read() <= 0, which covers end of stream (-1).
			while ((length = istream.read(buffer)) > 0) {
				ostream.write(buffer, 0, length);
			}
			istream.close();
			ostream.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (istream != null) {
					istream.close();
				}
				if (ostream != null) {
					ostream.close();
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			// Returns false on any failure after closing whatever was opened; a partly written
			// destination file is left in place.
			return false;
		}
		return true;
	}

	/**
	 * Clear avatar
	 */
	public void clearAvatar() {
		File dir = mIconDir;
		File imageFile = new File(dir, AVATAR);
		if (imageFile.exists()) {
			imageFile.delete();
		}
	}

	/**
	 * Load avatar
	 * 
	 * @return Bitmap object the avatar bitmap loaded from SDCard
	 */
	public Bitmap loadAvatar() {
		File dir = mIconDir;
		File imageFile = new File(dir, AVATAR);
		Bitmap bitmap = null;
		if (imageFile.exists()) {
			try {
				FileInputStream fis = new FileInputStream(imageFile);
				try {
					bitmap = BitmapFactory
							.decodeStream(fis);
				} finally {
					fis.close();
				}
			} catch (Exception ex) {

			}
		}
		return bitmap;
	}

	/**
	 * Get avatar path
	 * 
	 * @return the avatar file path
	 */
	public String getAvatarPath() {
		File dir = mIconDir;
		File imageFile = new File(dir, AVATAR);
		String ret = null;
		if (imageFile.exists()) {
			ret = imageFile.getAbsolutePath();
		}
		return ret;
	}

	public String getNewsCache(String key){
		String ret = null;
		try{
			if(isExternalStorageAvailable()){
				File dir = getDownloadDir();
				File file = new File(dir, key);
				// A missing file or unreadable storage gives null.
				if(file != null && file.exists()){
					BufferedInputStream localin = new BufferedInputStream(new FileInputStream(
							file));
					try {
						ret = inStream2String(localin);
					} finally {
						localin.close();
					}
			    Log.i(tag, "get content from cache:"+file.getAbsolutePath());
				}
			}
		}catch(Exception e){
			Log.i(tag, e.getMessage(), e);
		}
		
		// This is logged on every call, hit or miss.
		Log.e("CacheTrace", "===========get Content from Disk===========");
		return ret;
	}
	
	public void putNewsCache(String key, String value){
		try{
			if(isExternalStorageAvailable()){
				File dir = getDownloadDir();
				File file = new File(dir, key);
				FileUtils.saveToFile(value, file);
				Log.i(tag, "put content from cache:"+file.getAbsolutePath());
			}
		}catch(Exception e){
			Log.i(tag, e.getMessage(), e);
		}
	}

	private String inStream2String(InputStream is) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 创建一个Buffer字符串
		byte[] buffer = new byte[1024];
		// 每次读取的字符串长度，如果为-1，代表全部读取完毕
		int len = 0;
		// 使用一个输入流从buffer里把数据读取出来
		while ((len = is.read(buffer)) != -1) {
			// 用输出流往buffer里写入数据，中间参数代表从哪个位置开始读，len代表读取的长度
			baos.write(buffer, 0, len);
		}
		byte[] data = baos.toByteArray();
		// The bytes are decoded with the platform default charset.
		return new String(data);
	}
	
}
