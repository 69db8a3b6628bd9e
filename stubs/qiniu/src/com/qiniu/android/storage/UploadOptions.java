/* Stand-in for the Qiniu cloud storage SDK (not the real library): an upload's options (the app passes none). */
package com.qiniu.android.storage;

public final class UploadOptions {
}
